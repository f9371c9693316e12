// Stand-in for the Android support library class of this name, which SmartRefreshLayout 2.0.5 (built against the support library) refers to; no registry here serves the support library. It hands on to its AndroidX counterpart.
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
