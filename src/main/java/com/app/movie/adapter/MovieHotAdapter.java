/*
 * Binds rows of hot lists, each showing a title and its own list of films fetched when the row is
 * bound. onBindView sets the title and sends a GET request whose address is built from a value in
 * the row's map. SectionCallback parses the reply and puts a MusicBangListAdapter on that row's
 * RecyclerView. Every bind sends a new request, so a row that is bound again fetches its films
 * again.
 */
package com.app.movie.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.ItemMovieHotBinding;
import com.app.main.PlayerCallback;
import com.app.music.adapter.MusicBangListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import http.HttpGetRequest;
import json.DataException;
import json.JsonParser;
import reflect.TypeToken;
import util.ResponseCallback;

/**
 * Hot lists: each row is a titled list whose films are loaded when the row is shown. A film click
 * searches for it by title.
 */
public class MovieHotAdapter extends BaseAdapter<HashMap<String, Object>> {

    public MovieHotAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    // Hex-decodes the input, then undoes the chained XOR derived from the key
    public static String stringDecrypt(String encrypted, int key) {
        try {
            int length = encrypted.length() / 2;
            char[] chars = encrypted.toCharArray();
            byte[] bytes = new byte[length];

            for (int i = 0; i < length; i++) {
                int high = "".indexOf(chars[i * 2]) << 4;
                int low = "".indexOf(chars[i * 2 + 1]);
                bytes[i] = (byte) (high | low);
            }
            // For example, key 38 gives 0x26 ^ 0x66 = 0x40.
            byte mask = (byte) (key ^ 0x66);
            byte lastDecrypted = (byte) (bytes[0] ^ 0x3a);
            bytes[0] = lastDecrypted;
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
        // Every row uses the same layout.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMovieHotBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemMovieHotBinding binding = (ItemMovieHotBinding) viewBinding;
        binding.title.setText(String.valueOf(item.get("title")));
        HttpGetRequest request = new HttpGetRequest();
        // The address is a decoded prefix, the value from the row map, and a decoded suffix; a
        // missing value is joined in as "null".
        request.url = stringDecrypt("", 38) + item.get(stringDecrypt("", 38)) + stringDecrypt("", 38);
        // The callback holds this row's binding, so the reply fills this row's inner list.
        request.build().enqueue(new SectionCallback(this, binding));
    }

    /** Fills one row with its films. */
    public static class SectionCallback extends ResponseCallback {
        /**
         * Not read by the shown methods of the callback.
         */
        public final MovieHotAdapter outer;
        public final ItemMovieHotBinding binding;

        public SectionCallback(MovieHotAdapter outer, ItemMovieHotBinding binding) {
            super(1);
            this.outer = outer;
            this.binding = binding;
        }

        @Override
        public void onSuccess(int kind, Object result) {
            try {
                // The reply is parsed as a map, and then one field is converted back to JSON and
                // parsed again as a list of film maps.
                HashMap<String, Object> map = JsonParser.getInstance().fromJson((String) result, new TypeToken<HashMap<String, Object>>() {}.type);
                ArrayList<HashMap<String, Object>> films = JsonParser.getInstance().fromJson(JsonParser.getInstance().toJson(map.get(stringDecrypt("", 38))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.type);
                // A null list makes requireNonNull throw, which is caught below, so the row keeps
                // its title and shows no films.
                BaseAdapter adapter = new MusicBangListAdapter(Objects.requireNonNull(films), "title", stringDecrypt("", 38), stringDecrypt("", 38));
                adapter.setOnItemClickListener(new PlayerCallback(0, this));
                binding.rv.setAdapter(adapter);
            } catch (DataException | NullPointerException e) {
                // After a parse failure, the row's inner list gets no adapter.
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Exception e) {
            // A request failure is only logged, and the row stays without films.
            e.printStackTrace();
        }
    }
}
