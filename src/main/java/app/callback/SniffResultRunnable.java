package app.callback;

import android.text.TextUtils;

import com.app.main.SearchActivity;
import com.app.fragment.SniffWebFragment;
import com.app.fragment.SniffResourceCallback;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Objects;

/**
 * Files one sniffed resource under the fragment's image, video or audio list. values[0] is checked
 * against three markers in that order, and only the first match is used.
 */
public final class SniffResultRunnable implements Runnable {
    public final String pageUrl;
    public final String[] values;
    public final SniffResourceCallback listener;

    public SniffResultRunnable(SniffResourceCallback listener, String[] values, String pageUrl) {
        this.listener = listener;
        this.values = values;
        this.pageUrl = pageUrl;
    }

    @Override
    public final void run() {
        // values[0] is classified and values[1] goes into every stored map. A shorter array throws
        // inside the try and is only printed.
        String[] values = this.values;
        SniffResourceCallback listener = this.listener;
        Objects.requireNonNull(listener);
        try {
            // A null or empty first value adds nothing.
            if (TextUtils.isEmpty((CharSequence)values[0])) {
                return;
            }
            String string = SniffResourceCallback.decryptString("0b09010b0f");
            boolean containsImage = values[0].contains(string);

            String pageUrl = this.pageUrl;
            SniffWebFragment fragment = listener.webClient.fragment;
            // Image entries keep the page URL and values[1] but not values[0], unlike video and
            // audio entries.
            if (containsImage) {
                HashMap map = new HashMap();
                map.put(SniffResourceCallback.decryptString("8b7720556526"), (Object)pageUrl);
                map.put(SniffResourceCallback.decryptString("874c0e4f5832"), (Object)values[1]);
                SniffWebFragment.getImageList(fragment).add(map);
                SearchActivity activity = (SearchActivity)fragment.requireActivity();
                TabLayout layout = activity.getBinding().tabs;
                // Tabs 1, 2 and 3 are fixed per category. The label is built after the add, so the
                // count shown includes the new entry.
                int pos = 1;
                TabLayout.Tab tab = layout.getTabAt(pos);
                Objects.requireNonNull(tab);
                String str1 = SniffResourceCallback.decryptString("877328546303a2")
                        + SniffWebFragment.getImageList(fragment).size() + SniffResourceCallback.decryptString("4b");
                tab.setText(str1);
                ((SearchActivity)fragment.requireActivity()).sniffImageFragment.addItem(map);
            }
            else if (values[0].contains(SniffResourceCallback.decryptString("1412000c07"))) {
                HashMap map = new HashMap();
                map.put(SniffResourceCallback.decryptString("8b7720556526"), (Object)pageUrl);
                map.put(SniffResourceCallback.decryptString("855b07537618"), (Object)values[0]);
                map.put(SniffResourceCallback.decryptString("874c0e4f5832"), (Object)values[1]);
                SniffWebFragment.getVideoList(fragment).add(map);
                SearchActivity activity3 = (SearchActivity)fragment.requireActivity();
                TabLayout layout3 = activity3.getBinding().tabs;
                int pos3 = 2;
                TabLayout.Tab tab3 = layout3.getTabAt(pos3);
                Objects.requireNonNull(tab3);
                String str2 = SniffResourceCallback.decryptString("8a422c62463eb4")
                        + SniffWebFragment.getVideoList(fragment).size() + SniffResourceCallback.decryptString("4b");
                tab3.setText(str2);
                ((SearchActivity)fragment.requireActivity()).sniffVideoFragment.addItem(map);
            } else {
                // A value matching none of the three markers is dropped without notice.
                String string9 = SniffResourceCallback.decryptString("03191c000b");
                if (values[0].contains(string9)) {
                    HashMap map = new HashMap();
                    map.put(SniffResourceCallback.decryptString("8b7720556526"), (Object)pageUrl);
                    map.put(SniffResourceCallback.decryptString("855b07537618"), (Object)values[0]);
                    map.put(SniffResourceCallback.decryptString("874c0e4f5832"), (Object)values[1]);
                    SniffWebFragment.getAudioList(fragment).add(map);
                    SearchActivity activity5 = (SearchActivity)fragment.requireActivity();
                    TabLayout layout5 = activity5.getBinding().tabs;
                    int pos5 = 3;
                    TabLayout.Tab tab5 = layout5.getTabAt(pos5);
                    Objects.requireNonNull(tab5);
                    String str3 = SniffResourceCallback.decryptString("8b7b2157463eb4")
                            + SniffWebFragment.getAudioList(fragment).size() + SniffResourceCallback.decryptString("4b");
                    tab5.setText(str3);
                    ((SearchActivity)fragment.requireActivity()).sniffAudioFragment.addItem(map);
                }
            }
        }
        catch (Exception ex) {
            // Any failure, including requireActivity on a detached fragment or a missing tab, is
            // printed and swallowed, so run never throws.
            ex.printStackTrace();
        }
    }
}
