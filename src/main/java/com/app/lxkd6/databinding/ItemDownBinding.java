/*
 * Binds the item_down layout: a MaterialCardView root holding a button, a linear progress
 * indicator and three text views. The cardview field is the root itself, and the other five views
 * are found by id. bind checks them in a fixed order and throws a NullPointerException naming the
 * first absent one. If all five are present, bind casts the root and passes everything to the
 * private constructor.
 */
package com.app.lxkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemDownBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * Points to the same card as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final AppCompatTextView size;

  @NonNull
  public final AppCompatTextView state;

  /**
   * Parameter order is rootView, button, cardview, then the rest; bind must pass arguments in
   * exactly this order.
   */
  private ItemDownBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton button,
      @NonNull MaterialCardView cardview, @NonNull AppCompatTextView name,
      @NonNull LinearProgressIndicator progress, @NonNull AppCompatTextView size,
      @NonNull AppCompatTextView state) {
    this.rootView = rootView;
    this.button = button;
    this.cardview = cardview;
    this.name = name;
    this.progress = progress;
    this.size = size;
    this.state = state;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the card root. A true attachToParent requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownBinding bind(@NonNull View rootView) {
    int id;
    // Order is button, name, progress, size, state. For example, if progress and state are both
    // missing, the error names progress because the block breaks at the first null.
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.state;
      AppCompatTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The child search only looks below the root, so the root card cannot be found by its own
      // id; it is cast here instead.
      MaterialCardView cardview = (MaterialCardView) rootView;

      // cardview is resolved last but goes second in the argument list, to match the constructor.
      return new ItemDownBinding((MaterialCardView) rootView, button, cardview, name, progress, size, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
