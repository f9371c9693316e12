/*
 * Exposes the activity_player layout's back image, card, play and speed buttons, title text and
 * VideoView under a LinearLayout root. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up the six views in a fixed order and constructs an immutable binding. If any
 * view is absent, it throws a NullPointerException naming that view's id.
 */
package com.app.lxkd6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.main.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialButton play;

  @NonNull
  public final MaterialButton speed;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The VideoView class from the imported videoplayer package; the view at R.id.videoview must be
   * that class for the cast in bind to succeed.
   */
  @NonNull
  public final VideoView videoview;

  /**
   * Private, so instances come from bind, which has already checked all six references for null.
   */
  private ActivityPlayerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView back,
      @NonNull MaterialCardView cardOne, @NonNull MaterialButton play,
      @NonNull MaterialButton speed, @NonNull AppCompatTextView title,
      @NonNull VideoView videoview) {
    this.rootView = rootView;
    this.back = back;
    this.cardOne = cardOne;
    this.play = play;
    this.speed = speed;
    this.title = title;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded, so the inflater returns the layout root
    // instead of parent, and bind sees the right view.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order back, cardOne, play, speed, title, videoview fixes which id is reported
    // when more than one is missing.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cardOne;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.play;
      MaterialButton play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.speed;
      MaterialButton speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoview;
      // Like every lookup here, the result type is inferred from the assignment, so a view of
      // another class throws a ClassCastException, not the missing-view error.
      VideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      // Reached only when all six views resolved; the cast needs a LinearLayout root.
      return new ActivityPlayerBinding((LinearLayout) rootView, back, cardOne, play, speed, title, videoview);
    }
    // Example: if play and speed are both missing, play is checked first, so id is R.id.play and
    // the message ends with id/play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
