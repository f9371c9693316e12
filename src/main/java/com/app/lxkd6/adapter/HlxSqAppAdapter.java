/*
 * Fills ItemMusicOneBinding rows from HashMaps. One value becomes the song text, and another, read
 * as a number of milliseconds, is formatted into the singer text with a SimpleDateFormat pattern.
 * The keys and the pattern come from stringDecrypt, which undoes a chained XOR over byte pairs
 * read from characters. BaseAdapter drives the calls.
 */
package com.app.lxkd6.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.ItemMusicOneBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class HlxSqAppAdapter extends BaseAdapter<HashMap<String, Object>> {
    public HlxSqAppAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    /**
     * Each row reports its own position as its view type.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
                return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
                return ItemMusicOneBinding.class;
    }

    @SuppressLint("CheckResult")
@Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
		final ItemMusicOneBinding binding = (ItemMusicOneBinding) viewBinding;
		binding.song.setText(
            String.valueOf(item.get(stringDecrypt("", 50)))
        );
        
        
            // The value is parsed as a double and rounded to a long, so "1500.6" becomes 1501 ms
            // for new Date(long). A missing key yields "null", and parseDouble then throws
            // NumberFormatException, which this method does not catch.
            final Date date = new Date(Math.round(Double.parseDouble(String.valueOf(item.get(stringDecrypt("", 50))))));
            // A new SimpleDateFormat is built on every bind, using the default locale and time
            // zone.
            final DateFormat format = new SimpleDateFormat(stringDecrypt("", 50));
            binding.singer.setText(format.format(date));
            
            
    }
    /**
     * Decoding runs from index 0 upward, because each byte needs the decoded byte before it. Any
     * exception is printed and gives an empty string.
     */
    public static String stringDecrypt(String _base, int _key) {  
        try {
            byte[] _byte = new byte[_base.length()/2];
            char[] _chars = _base.toCharArray();
            for (int i = 0; i < _byte.length; i++) {
                _byte[i] = (byte)(("".indexOf(_chars[i*2]) << 4) | "".indexOf(_chars[i*2+1]));
            }
            // For key 50 the mask is 50 ^ 23 = 37. The first byte is only XORed with 6, and every
            // later byte is also XORed with the decoded byte before it.
            byte _mask = (byte)(_key ^ 23);
            _byte[0] = (byte)(6 ^ _byte[0]);
            for (int i = 1; i < _byte.length; i++) {
                _byte[i] = (byte)(_mask ^ _byte[i] ^ _byte[i-1]);
            }
            return new String(_byte, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
