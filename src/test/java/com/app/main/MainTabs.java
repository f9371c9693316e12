package com.app.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Starts MainActivity on a filled config and reaches into its tabs (test support for J3-J8). */
final class MainTabs {
    /**
     * Static helpers only; never instantiated.
     */
    private MainTabs() {
    }

    /**
     * A lanzou entry holds the folder's mirror list and its pinned apps under two hidden keys, both blank here,
     * so one value must read as both: a list of one null is the only non-empty one that does.
     */
    static ArrayList<Object> mirrorsAndPinned() {
        return new ArrayList<>(Collections.singletonList(null));
    }

    /** ConfigFixture.fill(value), with the lanzou and inform entries in the shapes the tabs parse. */
    static void fill(String value) {
        ConfigFixture.fill(value);
        // Overwrites the lanzou entry written by ConfigFixture.fill, so it must run after it.
        FirstActivity.lanzou = ConfigFixture.list(mirrorsAndPinned());
        // The inform entry is a list with one entry, which is itself a list holding the value.
        // With fill("") this gives the blank notice that MainActivityTest expects.
        FirstActivity.inform = ConfigFixture.list(ConfigFixture.list(value));
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The condition never holds, so this always waits the full 300 ms. That lets posted work
        // from startup, such as the sheets and dialogs, run.
        ConfigFixture.await(() -> false, 300);
        return activity;
    }

    /** The first fragment of the type; every tab's pages live in the activity's fragment manager. */
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Fails with the type's name instead of returning null.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Clicks the row at position once the list has scrolled to it and laid it out. */
    static void clickRow(RecyclerView list, int position) {
        // A row off screen has no view holder until it is scrolled to and laid out. If it still
        // has none after 2 s, the next lines throw.
        list.scrollToPosition(position);
        ConfigFixture.await(() -> list.findViewHolderForAdapterPosition(position) != null, 2000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        row.performClick();
    }

    /** Every Intent started from the activity since the last call, in the order they were started. */
    static List<Intent> started(Activity activity) {
        // This also drains the queue: a second call returns only intents started after the first.
        // Tests call it to discard earlier launches.
        List<Intent> intents = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            intents.add(0, intent); // the shadow hands out the latest first
        }
        return intents;
    }

    static String target(Intent intent) {
        // Null for implicit intents, such as plain links opened with ACTION_VIEW.
        return intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
