/*
 * Lists playlists as a picture and a name; with header set, position 0 shows a header view
 * instead, so the data item at index 0 is not shown as a playlist. The header's nested list is
 * filled by a network request that ChartsCallback turns into a MusicBangListAdapter. The request
 * fires only while that nested RecyclerView has no adapter, so rebinding after a success does not
 * repeat it, and a failure leaves it empty and lets a later bind try again. The request URL and
 * the JSON keys are values returned by stringDecrypt.
 */
package com.app.music.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.ItemMusicPlaylistBinding;
import com.app.lxkd6.databinding.ItemMusicPlaylistHeaderBinding;
import com.app.main.SwitchClickListener;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import http.HttpGetRequest;
import json.DataException;
import json.JsonParser;
import player.MusicPlayerHolder;
import reflect.TypeToken;
import util.ResponseCallback;

/**
 * Playlist rows (picture and name). With a header, row 0 is the chart list instead, loaded when it
 * is first shown, with a button that plays the queue.
 */
public class MusicPlayListAdapter extends BaseAdapter<HashMap<String, Object>> {

    private final boolean header;

    public MusicPlayListAdapter(ArrayList<HashMap<String, Object>> data, boolean header) {
        super(data);
        this.header = header;
    }

    // Hex-decodes the input, then undoes the chained XOR derived from the key
    public static String stringDecrypt(String encrypted, int key) {
        // Each pair of input characters gives one byte, so an odd-length input drops its last
        // character.
        try {
            int length = encrypted.length() / 2;
            char[] chars = encrypted.toCharArray();
            byte[] bytes = new byte[length];

            for (int i = 0; i < length; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                int low = "".indexOf(chars[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }
            // With key 52 the mask is 0x34 ^ 0x47 = 0x73.
            byte mask = (byte) (key ^ 0x47);
            byte lastDecrypted = (byte) (bytes[0] ^ 0x15);
            bytes[0] = lastDecrypted;
            // Each byte is XORed with the byte already decoded before it and with the mask, so
            // decoding has to run from left to right.
            for (int i = 1; i < length; i++) {
                lastDecrypted = (byte) (lastDecrypted ^ bytes[i] ^ mask);
                bytes[i] = lastDecrypted;
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // For example, with header false position 0 is type 1, an ordinary row.
        return header && position == 0 ? 0 : 1;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return viewType == 0 ? ItemMusicPlaylistHeaderBinding.class : ItemMusicPlaylistBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        if (viewType == 0) {
            ItemMusicPlaylistHeaderBinding binding = (ItemMusicPlaylistHeaderBinding) viewBinding;
            // The play listener is set on every bind, while the chart request below is not.
            binding.play.setOnClickListener(new SwitchClickListener(3, this));
            // Only a header view whose nested list has no adapter yet sends the request, so a
            // bound header is not reloaded.
            if (binding.rv.getAdapter() == null) {
                HttpGetRequest request = new HttpGetRequest();
                request.url = stringDecrypt("", 52);
                // The callback keeps this header's binding so it can fill the nested list when the
                // reply arrives.
                request.build().enqueue(new ChartsCallback(this, binding));
            }
            return;
        }
        ItemMusicPlaylistBinding binding = (ItemMusicPlaylistBinding) viewBinding;
        binding.name.setText(String.valueOf(item.get(stringDecrypt("", 52))));
        Glide.with(context).load(String.valueOf(item.get(stringDecrypt("", 52)))).into(binding.image);
    }

    /** The header's play button: plays the current queue. */
    public static void onPlayClick(MusicPlayListAdapter adapter, View view) {
        // Plays the current queue through the shared controller, which is set only after
        // MusicActivity has connected to the media service.
        MusicPlayerHolder.getInstance().controller.getTransportControls().play();
    }

    /** Fills the header with the charts; a chart click loads its songs into the song list. */
    public static class ChartsCallback extends ResponseCallback {
        public final MusicPlayListAdapter outer;
        public final ItemMusicPlaylistHeaderBinding binding;

        public ChartsCallback(MusicPlayListAdapter outer, ItemMusicPlaylistHeaderBinding binding) {
            super(1);
            this.outer = outer;
            this.binding = binding;
        }

        @Override
        public void onSuccess(int kind, Object result) {
            try {
                // The reply is parsed as a map, and the value under the charts key is then
                // serialized and parsed again to get a list of row maps.
                HashMap<String, Object> map = JsonParser.getInstance().fromJson((String) result, new TypeToken<HashMap<String, Object>>() {}.type);
                ArrayList<HashMap<String, Object>> charts = JsonParser.getInstance().fromJson(JsonParser.getInstance().toJson(map.get(stringDecrypt("", 52))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.type);
                // If the charts are null, requireNonNull throws, and the catch leaves the nested
                // list without an adapter, so the next bind of the header asks again.
                BaseAdapter adapter = new MusicBangListAdapter(Objects.requireNonNull(charts), stringDecrypt("", 52), stringDecrypt("", 52), stringDecrypt("", 52));
                // Chart row clicks are handed to ItemClickListener with this callback.
                adapter.setOnItemClickListener(new com.app.main.ItemClickListener(this, 2));
                binding.rv.setAdapter(adapter);
            } catch (DataException | NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Exception e) {
            // Errors are only printed; the header keeps no adapter, so a later bind retries the
            // request.
            e.printStackTrace();
        }
    }
}
