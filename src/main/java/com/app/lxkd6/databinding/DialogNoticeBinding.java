/*
 * Turns the notice dialog layout, whose root is a LinearLayout, into one object holding typed
 * references to its two text views and three buttons. Both inflate overloads inflate that layout
 * and pass the result to bind, and a view inflated elsewhere can be passed to bind directly. bind
 * looks up each child by ID and throws if any is absent, so a binding it returns has all five
 * references set.
 */
package com.app.lxkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.R;
import com.google.android.material.button.MaterialButton;

public final class DialogNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final MaterialButton copy;

  @NonNull
  public final MaterialButton open;

  @NonNull
  public final AppCompatTextView title;

  private DialogNoticeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton close,
      @NonNull AppCompatTextView content, @NonNull MaterialButton copy,
      @NonNull MaterialButton open, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.copy = copy;
    this.open = open;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the call returns the layout's own root, not the
    // parent, which is what bind expects; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // not found, checked in the order close, content, copy, open, title.
    missingId: {
      id = R.id.close;
      // findChildViewById searches below rootView and not rootView itself; assigning its result to
      // this typed local throws ClassCastException if the view found under the ID has another
      // class.
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.copy;
      MaterialButton copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.open;
      MaterialButton open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogNoticeBinding((LinearLayout) rootView, close, content, copy, open, title);
    }
    // getResourceName turns the ID into its full package:type/entry name for the message, and
    // throws Resources.NotFoundException instead if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
