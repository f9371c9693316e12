/*
 * Wraps the fragment_sniff_web layout, whose only bound view is its LinearLayoutCompat root, so no
 * child views are looked up. inflate creates the view without attaching it, adds it to the parent
 * only on request, and passes it to bind, which wraps it. The one error path is a null root,
 * reported with a message from stringDecrypt.
 */
package com.app.lxkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.app.main.R;

public final class FragmentSniffWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private FragmentSniffWebBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSniffWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSniffWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root, so bind can cast it.
    View root = inflater.inflate(R.layout.fragment_sniff_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSniffWebBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(stringDecrypt("",0));
    }

    // A root of any other type throws ClassCastException instead of the NullPointerException
    // above.
    return new FragmentSniffWebBinding((LinearLayoutCompat) rootView);
  }

  // Turns each pair of characters into one byte, then undoes a chained XOR.
  public static String stringDecrypt(String encoded, int key) {
    try {
      int length = encoded.length() / 2;
      char[] chars = encoded.toCharArray();
      byte[] bytes = new byte[length];
      for (int index = 0; index < length; index++) {
        int pos = index * 2;
        int high = "".indexOf(chars[pos]) << 4;
        bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
      }
      // For key 0 the mask equals 0x6d itself, since 0 ^ 0x6d = 0x6d.
      byte mask = (byte) (key ^ 0x6d);
      byte current = (byte) (bytes[0] ^ 0x52);
      bytes[0] = current;
      for (int index = 1; index < length; index++) {
        // Each decoded byte depends on the one before it, so bytes must be decoded strictly in
        // order from index 1.
        current = (byte) (current ^ bytes[index] ^ mask);
        bytes[index] = current;
      }
      return new String(bytes, "");
    } catch (Exception e) {
      // Errors are printed and swallowed, which leaves the message empty.
      e.printStackTrace();
      return "";
    }
  }
}
