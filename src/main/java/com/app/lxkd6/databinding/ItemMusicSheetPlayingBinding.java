/*
 * Gathers the play and queue MaterialButtons and the subTitle and title text views, under the
 * LinearLayout root of R.layout.item_music_sheet_playing, into one object. Each inflate overload
 * inflates the tree, attaches it only when asked, and passes it to bind. bind is also the way to
 * wrap a tree inflated elsewhere, and it either returns a binding with all four fields set or
 * throws.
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

public final class ItemMusicSheetPlayingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton play;

  @NonNull
  public final MaterialButton queue;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  private ItemMusicSheetPlayingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton play, @NonNull MaterialButton queue,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.play = play;
    this.queue = queue;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicSheetPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicSheetPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false for the inflater regardless of the flag, so the parent contributes only
    // layout params. A true flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_music_sheet_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicSheetPlayingBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run play, queue, subTitle, title, and a break leaves id at the first
    // missing one. For example, a tree lacking only queue yields a message naming queue.
    missingId: {
      id = R.id.play;
      MaterialButton play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.queue;
      MaterialButton queue = ViewBindings.findChildViewById(rootView, id);
      if (queue == null) {
        break missingId;
      }

      id = R.id.subTitle;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemMusicSheetPlayingBinding((LinearLayout) rootView, play, queue, subTitle, title);
    }
    // getResourceName yields the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
