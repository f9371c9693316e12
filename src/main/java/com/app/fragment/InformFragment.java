/*
 * Shows a list that arrives as JSON text in the fragment's arguments and reacts to taps on its
 * rows. The text is parsed into a list of maps and handed to an InformListAdapter on the
 * RecyclerView. The adapter's click listener is a TabCallback built with this fragment, and the
 * static onItemClicked forwards to the private handler. That handler chooses between opening
 * BrowserActivity with two extras copied from the item or launching an Intent whose action and URI
 * come from the item.
 */
package com.app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.main.BrowserActivity;
import com.app.lxkd6.adapter.InformListAdapter;
import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.base.BaseFragment;
import com.app.lxkd6.databinding.FragmentInformBinding;
import com.app.main.MapListTypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import json.JsonParser;

public class InformFragment extends BaseFragment<FragmentInformBinding> {

    /**
     * Replaced by the parsed list on each onInitView that finds arguments; otherwise it stays
     * empty.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    /**
     * Nothing to load later, because all data comes from the arguments in onInitView.
     */
    @Override
    public void lazyLoad() {
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentInformBinding binding, FragmentActivity activityCtx) {
        binding.rv.setItemViewCacheSize(9999);
        // Without arguments no adapter is set, so the list shows nothing.
        if (getArguments() != null) {
            String str = getArguments().getString(stringDecrypt("", 65)); // Retrieving a string from the arguments bundle.
            listmap = new JsonParser().fromJson(str, new MapListTypeToken().type); // Converting the retrieved string to an ArrayList of HashMaps using a JsonParser.
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition()); // Setting up a transition animation to be played when the binding.rv RecyclerView's data set changes.

            BaseAdapter adapter = new InformListAdapter(listmap); // Creating an instance of the InformListAdapter class, passing in the listmap ArrayList as a parameter.
            adapter.setOnItemClickListener(new com.app.main.TabCallback(0, this));
            binding.rv.setAdapter(adapter);
        }
    }

    /**
     * Static entry that reaches the private handler from outside the fragment.
     */
    public static void onItemClicked(InformFragment fragment, View view, HashMap<String, Object> itemData, int position) { fragment.onItemClicked(view, itemData, position); }

    private void onItemClicked(View view, HashMap<String, Object> itemData, int position) {
                // String.valueOf turns a missing or null field into the text "null" instead of
                // throwing, so such items take the else branch.
                if (String.valueOf(itemData.get(stringDecrypt("", 65))).equals(stringDecrypt("", 65))) {
                    Intent intent = new Intent(view.getContext(), BrowserActivity.class);
                    intent.putExtra(stringDecrypt("", 65), String.valueOf(itemData.get(stringDecrypt("", 65))));
                    intent.putExtra(stringDecrypt("", 65), String.valueOf(itemData.get(stringDecrypt("", 65))));
                    startActivity(intent);
                } else {
                    // Parsing or starting can fail, for example when no activity handles the
                    // action; the error is printed and the tap does nothing.
                    try {
                        Uri uri = Uri.parse(String.valueOf(itemData.get(stringDecrypt("", 65))));
                        Intent intent = new Intent();
                        intent.setAction(stringDecrypt("", 65));
                        intent.setData(uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
    }

    public static String stringDecrypt(String encrypted, int offset) {
        try {
            char[] arrChars = encrypted.toCharArray();
            // Two hex characters make one byte, so an odd trailing character is ignored.
            byte[] decrypted = new byte[((arrChars.length) / 2)];

            // Decode hex characters to bytes
            for (int i = 0; i < decrypted.length; i++) {
                int high = "".indexOf(arrChars[(i * 2)]) << 4;
                int low = "".indexOf(arrChars[(i * 2 + 1)]);
                decrypted[i] = (byte) (high | low);
            }

            // Create XOR key dynamically using offset
            int key = offset ^ 62;
            
            // Decrypt bytes in sequence using the given offset
            decrypted[0] = (byte) (decrypted[0] ^ 0x2A);
            for (int i = 1; i < decrypted.length; i++) {
                // Each byte depends on the decoded byte before it, so one bad input byte corrupts
                // everything after it.
                decrypted[i] = (byte) (decrypted[i - 1] ^ decrypted[i] ^ key);
            }
            return new String(decrypted, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
