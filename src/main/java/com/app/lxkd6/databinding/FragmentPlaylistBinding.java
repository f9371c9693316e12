/*
 * Binds the views of the fragment_playlist layout to typed fields. Either inflate overload
 * inflates the layout without attaching it, adds it to the parent when asked, and hands the root
 * to bind. bind looks up the RecyclerView by id and reuses the root itself as the
 * SmartRefreshLayout. If the RecyclerView is absent, bind throws a NullPointerException whose
 * message is a prefix built by stringDecrypt followed by the missing view's resource name.
 */
package com.app.lxkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPlaylistBinding implements ViewBinding {
  /**
   * The root and srl refer to the same object, because bind passes the cast root for both.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentPlaylistBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the view is inflated but attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards makes inflate return the layout's own root rather
    // than the parent, which bind needs to cast.
    View root = inflater.inflate(R.layout.fragment_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root must itself be a SmartRefreshLayout; any other root type throws
      // ClassCastException here.
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

      return new FragmentPlaylistBinding((SmartRefreshLayout) rootView, rv, srl);
    }
    // Reached only through the break, with id still holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("",117) + missingId);
  }

  // Turns each pair of characters into one byte, then undoes a chained XOR.
  public static String stringDecrypt(String encoded, int key) {
    try {
      // Each output byte comes from two input characters, and the integer division drops an odd
      // trailing character.
      int length = encoded.length() / 2;
      char[] chars = encoded.toCharArray();
      byte[] bytes = new byte[length];
      for (int index = 0; index < length; index++) {
        int pos = index * 2;
        // The first character's position in the lookup string gives the high four bits and the
        // second's gives the low four bits.
        int high = "".indexOf(chars[pos]) << 4;
        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
      }
      // For key 117 (0x75) the mask is 0x75 ^ 0x3a = 0x4f. It is applied to every byte after the
      // first, which is unmasked with its own fixed value.
      byte mask = (byte) (key ^ 0x3a);
      byte current = (byte) (bytes[0] ^ 0x38);
      bytes[0] = current;
      for (int index = 1; index < length; index++) {
        current = (byte) (current ^ bytes[index] ^ mask);
        bytes[index] = current;
      }
      return new String(bytes, "");
    } catch (Exception e) {
      // Any exception while decoding is printed and turned into an empty result instead of being
      // thrown.
      e.printStackTrace();
      return "";
    }
  }
}
