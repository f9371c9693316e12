// Stand-in for the Android support library class of this name, which SmartRefreshLayout 2.0.5 (built against the support library) refers to; no registry here serves the support library. No screen of this app is a support-library activity, so it only has to exist.
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final List<Object> fragments = new ArrayList<>();

    /**
     * Always empty in this stub because nothing adds to it. The support library lists the
     * fragments that were added.
     */
    public List<Object> getFragments() {
        return fragments;
    }
}
