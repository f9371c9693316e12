// Stand-in for the Android support library class of this name, which SmartRefreshLayout 2.0.5 (built against the support library) refers to; no registry here serves the support library. It hands on to its AndroidX counterpart.
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
