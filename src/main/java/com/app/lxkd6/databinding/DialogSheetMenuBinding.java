/*
 * Turns the sheet menu layout into typed references to its three buttons under a LinearLayout
 * root. Both inflate overloads end in bind, which looks up cancel, queue and search in that order,
 * returns a binding holding all three, or throws naming the first ID it could not find.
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

public final class DialogSheetMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton queue;

  @NonNull
  public final MaterialButton search;

  private DialogSheetMenuBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cancel,
      @NonNull MaterialButton queue, @NonNull MaterialButton search) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.queue = queue;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSheetMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a root that is not attached to anything,
    // with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSheetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root, not the parent; with a
    // parent given, the root still gets layout params that fit it.
    View root = inflater.inflate(R.layout.dialog_sheet_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSheetMenuBinding bind(@NonNull View rootView) {
    int id;
    // The label is the exit for every failed lookup: the break skips the return, and id keeps the
    // value set just before the lookup that failed.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.queue;
      MaterialButton queue = ViewBindings.findChildViewById(rootView, id);
      if (queue == null) {
        break missingId;
      }

      id = R.id.search;
      MaterialButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; a root that is not a LinearLayout fails
      // the cast here.
      return new DialogSheetMenuBinding((LinearLayout) rootView, cancel, queue, search);
    }
    // The thrown message reads as the prefix followed by the resource name of the missing ID; an
    // ID that these resources do not know throws Resources.NotFoundException from this line
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
