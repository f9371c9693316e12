/*
 * Collects the twelve named views of the activity_music layout beneath a CoordinatorLayout root.
 * They include two ViewPager2 instances, a tab strip, three buttons and a card named sheet. Both
 * inflate paths build the tree and pass it to bind. bind checks that every view exists with the
 * expected class before building the immutable binding. getRoot returns the CoordinatorLayout type
 * itself, not a plain View, so callers get its API without casting.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.main.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMusicBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView artist;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LinearLayout bar;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialButton list;

  @NonNull
  public final MaterialButton menu;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final MaterialButton play;

  @NonNull
  public final MaterialCardView sheet;

  /**
   * A separate pager from viewPager, bound to its own id; the two are distinct objects and neither
   * is derived from the other.
   */
  @NonNull
  public final ViewPager2 sheetViewpager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMusicBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView artist, @NonNull AppCompatImageView back,
      @NonNull LinearLayout bar, @NonNull MaterialCardView cardOne, @NonNull MaterialButton list,
      @NonNull MaterialButton menu, @NonNull AppCompatTextView name, @NonNull MaterialButton play,
      @NonNull MaterialCardView sheet, @NonNull ViewPager2 sheetViewpager, @NonNull TabLayout tabs,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.artist = artist;
    this.back = back;
    this.bar = bar;
    this.cardOne = cardOne;
    this.list = list;
    this.menu = menu;
    this.name = name;
    this.play = play;
    this.sheet = sheet;
    this.sheetViewpager = sheetViewpager;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. The root is returned detached, and its layout_
    // attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. When it is true, the root is added to parent
    // explicitly, which throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicBinding bind(@NonNull View rootView) {
    int id;
    // All twelve lookups share this labeled block. The first null jumps out with id still holding
    // that view's identifier, and later views are not searched.
    missingId: {
      id = R.id.artist;
      AppCompatTextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bar;
      // bar is bound as a LinearLayout. If the view at R.id.bar is another class, the implicit
      // generic cast here throws a ClassCastException, not the missing-view error.
      LinearLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.cardOne;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.list;
      MaterialButton list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.menu;
      MaterialButton menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.play;
      MaterialButton play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.sheet;
      MaterialCardView sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }

      id = R.id.sheetViewpager;
      ViewPager2 sheetViewpager = ViewBindings.findChildViewById(rootView, id);
      if (sheetViewpager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The argument order must mirror the constructor. Three MaterialButton parameters (list,
      // menu, play) sit close together, and swapping them would still compile.
      return new ActivityMusicBinding((CoordinatorLayout) rootView, artist, back, bar, cardOne, list, menu, name, play, sheet, sheetViewpager, tabs, viewPager);
    }
    // Example: if only sheetViewpager is missing, the first eight lookups pass, id is
    // R.id.sheetViewpager at the break, and the message ends with id/sheetViewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
