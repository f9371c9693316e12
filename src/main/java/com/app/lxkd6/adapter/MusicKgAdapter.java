/*
 * Shows a ranked list of map-backed rows in ItemMusicBangListBinding, each with two text values, a
 * 1-based rank number and a more button. When a listener has been set, the more button hides the
 * keyboard and sends an HTTP GET. The URL is built from the owning MusicKgActivity's current kind,
 * the row's rank and the search box text, and the response goes with the row's map to a
 * DownloadResponseCallback. The adapter also keeps a selected index and notifies rows when it
 * changes.
 */
package com.app.lxkd6.adapter;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.main.DownloadResponseCallback;
import com.app.main.MusicKgActivity;
import com.app.main.R;
import com.app.main.TabCallback;
import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.ItemMusicBangListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpGetRequest;
import util.AppUtils;

public class MusicKgAdapter extends BaseAdapter<HashMap<String, Object>> {
	
	/**
	 * This is null until setOnMoreClickListener is called, and rows bound while it is null get no
	 * click handler on more.
	 */
	private OnMoreClickListener onMoreClickListener;
	public MusicKgAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }
	
	@Override
	public int getItemViewType(int position, HashMap<String, Object> item) {
		return 0;
	}
	
	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
		return ItemMusicBangListBinding.class;
	}
	
	@SuppressLint("ResourceAsColor")
@Override
	public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
		final ItemMusicBangListBinding binding = (ItemMusicBangListBinding) viewBinding;
		binding.name.setText(
            String.valueOf(item.get(stringDecrypt("", 54)))
        );
		binding.content.setText(
            String.valueOf(item.get(stringDecrypt("", 54)))
        );
		// The rank is position plus one, so the first row shows 1.
		binding.text.setText(String.valueOf(position+1));
		// Both texts get the color AppUtils.resolveColor returns for the theme's colorPrimary
		// attribute, with R.color.gray4 also passed.
		binding.name.setTextColor(AppUtils.resolveColor(context,com.google.android.material.R.attr.colorPrimary, R.color.gray4));
        binding.content.setTextColor(AppUtils.resolveColor( context, com.google.android.material.R.attr.colorPrimary, R.color.gray4));
		// The listener is checked at bind time, so setting it later only affects rows bound
		// afterwards.
		if (onMoreClickListener != null) {
            binding.more.setOnClickListener(v -> {
                        // The click is handled by the activity's listener that wraps the listener set here
                        MusicKgActivity.SongClickListener moreListener = (MusicKgActivity.SongClickListener) ((TabCallback) onMoreClickListener).owner;
                        // The listener must be a TabCallback whose owner is a SongClickListener,
                        // or the casts throw ClassCastException when the button is clicked. Its
                        // outer field gives the activity whose state builds the URL.
                        MusicKgActivity activity = moreListener.outer;
				        AppUtils.hideKeyboard(activity.context);
                        HttpGetRequest request = new HttpGetRequest();
                        // The URL is three decoded pieces interleaved with the current kind
                        // (getKinds indexed by getCurrentIndex), the rank position+1 captured at
                        // bind time, and the URL-encoded search text. For example, the row at
                        // position 2 puts 3 in the URL.
                        request.url = MusicKgActivity.SongClickListener.stringDecrypt("")
                                                +MusicKgActivity.getKinds(activity)[MusicKgActivity.getCurrentIndex(activity)]
                                                +MusicKgActivity.SongClickListener.stringDecrypt("")
                                                +(position+1)
                                                +MusicKgActivity.SongClickListener.stringDecrypt("")
                                                +Uri.encode(String.valueOf(activity.binding.textInputEditText1.getText()));
                        // The request is enqueued asynchronously, and DownloadResponseCallback
                        // receives the SongClickListener and this row's map.
                        request.build().enqueue(new DownloadResponseCallback(moreListener, item));
            });
        }
	}
	/**
	 * This does nothing when index is already selected. Otherwise it notifies the old row, then
	 * stores and notifies the new one, so both rebind.
	 */
	@SuppressLint("NotifyDataSetChanged")
	public void setSelection(int index) {
        if (selected != index) {
            notifyItemChanged(selected);
            selected = index;
            notifyItemChanged(selected);
          
        }
    }

    public int getSelection() {
        return selected;
    }

    /**
     * A value of -1 means no row has been selected yet.
     */
    private int selected = -1;
	public void setOnMoreClickListener(OnMoreClickListener l) {
        this.onMoreClickListener = l;
    }
    /**
     * The interface declares no methods, and the click code only tests the listener for null and
     * casts it.
     */
    public interface OnMoreClickListener {
		
	}
	/**
	 * The mask is key ^ 24, so key 54 gives 46. The first byte is XORed with 112, and later ones
	 * are also XORed with the decoded byte before them.
	 */
	public static String stringDecrypt(String _base, int _key) {
        try {
            byte[] _byte = new byte[_base.length()/2];
            char[] _chars = _base.toCharArray();
            for (int i = 0; i < _byte.length; i++) {
                _byte[i] = (byte)(("".indexOf(_chars[i*2]) << 4) | "".indexOf(_chars[i*2+1]));
            }
            byte _mask = (byte)(_key ^ 24);
            _byte[0] = (byte)(112 ^ _byte[0]);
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
