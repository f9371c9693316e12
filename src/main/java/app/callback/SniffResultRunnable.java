/*
 * Records one sniffed resource from a web page in SniffWebFragment's lists and shows it in
 * SearchActivity. values[0] is checked against three marker strings in turn, and the first match
 * picks the image, video or audio list, the tab at index 1, 2 or 3, and the matching sniff
 * fragment. The new entry map is appended to that list, the tab label is rebuilt with the list's
 * new size, and the same map goes to that fragment's addItem. Any exception, including a missing
 * tab, is printed and dropped.
 */
package app.callback;

import android.text.TextUtils;

import com.app.main.SearchActivity;
import com.app.fragment.SniffWebFragment;
import com.app.fragment.SniffResourceCallback;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Objects;

public final class SniffResultRunnable implements Runnable {
    /**
     * Stored in every entry map under the same key, so each entry records the page it came from.
     */
    public final String pageUrl;
    /**
     * values[0] is matched against the markers and values[1] is stored in each entry, so a
     * matching run needs at least two elements.
     */
    public final String[] values;
    public final SniffResourceCallback listener;

    public SniffResultRunnable(SniffResourceCallback listener, String[] values, String pageUrl) {
        this.listener = listener;
        this.values = values;
        this.pageUrl = pageUrl;
    }

    @Override
    public final void run() {
        // Outside the try, so a null listener throws to the caller instead of being caught.
        Objects.requireNonNull(listener);
        try {
            // A null or empty values[0] ends the run with nothing recorded.
            if (TextUtils.isEmpty(values[0])) {
                return;
            }
            String imageMarker = SniffResourceCallback.decryptString("0b09010b0f");
            boolean containsImage = values[0].contains(imageMarker);

            SniffWebFragment fragment = listener.webClient.fragment;
            // The image check runs first, so a values[0] containing more than one marker is filed
            // once, under the earliest branch that matches.
            if (containsImage) {
                // Image entries leave out values[0]; video and audio entries store it under one
                // extra key.
                HashMap map = new HashMap();
                map.put(SniffResourceCallback.decryptString("8b7720556526"), pageUrl);
                map.put(SniffResourceCallback.decryptString("874c0e4f5832"), values[1]);
                SniffWebFragment.getImageList(fragment).add(map);
                SearchActivity activity = (SearchActivity)fragment.requireActivity();
                TabLayout layout = activity.getBinding().tabs;
                int pos = 1;
                TabLayout.Tab tab = layout.getTabAt(pos);
                Objects.requireNonNull(tab);
                // The label is a fixed prefix, the list size after the add, and a fixed suffix;
                // with two earlier images the count shown is 3.
                String label = SniffResourceCallback.decryptString("877328546303a2")
                        + SniffWebFragment.getImageList(fragment).size() + SniffResourceCallback.decryptString("4b");
                tab.setText(label);
                ((SearchActivity)fragment.requireActivity()).sniffImageFragment.addItem(map);
            }
            else if (values[0].contains(SniffResourceCallback.decryptString("1412000c07"))) {
                HashMap map = new HashMap();
                map.put(SniffResourceCallback.decryptString("8b7720556526"), pageUrl);
                map.put(SniffResourceCallback.decryptString("855b07537618"), values[0]);
                map.put(SniffResourceCallback.decryptString("874c0e4f5832"), values[1]);
                SniffWebFragment.getVideoList(fragment).add(map);
                SearchActivity activity = (SearchActivity)fragment.requireActivity();
                TabLayout layout = activity.getBinding().tabs;
                int pos = 2;
                TabLayout.Tab tab = layout.getTabAt(pos);
                Objects.requireNonNull(tab);
                String label = SniffResourceCallback.decryptString("8a422c62463eb4")
                        + SniffWebFragment.getVideoList(fragment).size() + SniffResourceCallback.decryptString("4b");
                tab.setText(label);
                ((SearchActivity)fragment.requireActivity()).sniffVideoFragment.addItem(map);
            } else {
                // Checked only when neither earlier marker matched; if this one fails too, nothing
                // changes.
                String audioMarker = SniffResourceCallback.decryptString("03191c000b");
                if (values[0].contains(audioMarker)) {
                    HashMap map = new HashMap();
                    map.put(SniffResourceCallback.decryptString("8b7720556526"), pageUrl);
                    map.put(SniffResourceCallback.decryptString("855b07537618"), values[0]);
                    map.put(SniffResourceCallback.decryptString("874c0e4f5832"), values[1]);
                    SniffWebFragment.getAudioList(fragment).add(map);
                    SearchActivity activity = (SearchActivity)fragment.requireActivity();
                    TabLayout layout = activity.getBinding().tabs;
                    int pos = 3;
                    TabLayout.Tab tab = layout.getTabAt(pos);
                    Objects.requireNonNull(tab);
                    String label = SniffResourceCallback.decryptString("8b7b2157463eb4")
                            + SniffWebFragment.getAudioList(fragment).size() + SniffResourceCallback.decryptString("4b");
                    tab.setText(label);
                    ((SearchActivity)fragment.requireActivity()).sniffAudioFragment.addItem(map);
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
