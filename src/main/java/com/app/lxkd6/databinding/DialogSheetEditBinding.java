/*
 * Turns the sheet edit dialog layout, a LinearLayout root holding three buttons, a TextInputLayout
 * and an edit field, into typed references. Both inflate overloads inflate that layout and hand
 * its root to bind, which a caller with an already inflated view can also call directly. bind
 * resolves the five children in a fixed order and either returns a binding with all of them set or
 * throws, naming the first one it could not find.
 */
package com.app.lxkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogSheetEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialButton clear;

  @NonNull
  public final TextInputEditText edit;

  @NonNull
  public final TextInputLayout textInputLayout;

  private DialogSheetEditBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull MaterialButton clear,
      @NonNull TextInputEditText edit, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.clear = clear;
    this.edit = edit;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSheetEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With the null parent passed here, no parent supplies layout params, so the root's own width
    // and height attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSheetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself, as bind requires;
    // any attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_sheet_edit, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException when addView is
    // called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSheetEditBinding bind(@NonNull View rootView) {
    int id;
    // For example, if edit is absent, the lookups for button1, button2 and clear succeed, id is
    // then set to R.id.edit, the break skips the return, and the code after the block reports that
    // ID.
    missingId: {
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.clear;
      MaterialButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.edit;
      TextInputEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      // textInputLayout is looked up as a separate child, although it may hold edit in its own
      // subtree; each lookup searches the whole tree below rootView.
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // Every argument has been checked non-null above; the cast requires the root to be a
      // LinearLayout.
      return new DialogSheetEditBinding((LinearLayout) rootView, button1, button2, clear, edit, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
