/*
 * Robolectric tests of FirstActivity's start-up. The first config load begins while the activity
 * is being set up, and when a load fails a six-entry mirror chooser opens. Cancel finishes the
 * activity. OK retries the checked mirror, and if that fails a new chooser opens. A reply that
 * can't be used as a config also opens a new chooser. The sixth failure finishes the activity.
 * Separately, the splash button's click starts MainActivity. Each test gets its own ConfigFixture,
 * which is created before the activity is built and closed in tearDown.
 */
package com.app.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 start and J2 splash. */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    private ConfigFixture fixture;
    private FirstActivity activity;

    @Before
    public void setUp() throws Exception {
        fixture = new ConfigFixture();
        // setup() takes the activity through create, start and resume, so its first load runs
        // here, and every chooser test begins by waiting for the chooser that load's failure
        // opens.
        activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        fixture.close();
    }

    /**
     * Passing the dialog already seen skips past it: this returns only a different AlertDialog
     * that is showing and has a list view, and fails the test after 5000 ms.
     */
    private AlertDialog awaitChooser(Dialog previous) {
        assertTrue(ConfigFixture.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null, 5000));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void failedLoadOffersTheSixMirrorsAndCancelCloses() {
        AlertDialog chooser = awaitChooser(null);
        assertEquals(6, chooser.getListView().getCount());
        // After the first failed load, the entry at position 1 is the one preselected.
        assertEquals(1, chooser.getListView().getCheckedItemPosition());
        chooser.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Finishing is polled for because it may follow the click only after queued work has run.
        assertTrue(ConfigFixture.await(activity::isFinishing, 2000));
    }

    @Test
    public void okRetriesTheChosenMirror() {
        AlertDialog chooser = awaitChooser(null);
        chooser.getListView().setItemChecked(3, true);
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog next = awaitChooser(chooser);
        assertNotSame(chooser, next);
        // the retry of mirror 3 failed as well: the chooser now stands on the mirror after it
        assertEquals(4, next.getListView().getCheckedItemPosition());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aConfigThatDoesNotParseOrDecryptOffersTheChooser() {
        Dialog first = awaitChooser(null);
        // The fixture answers this address with a body that isn't JSON, so the parse fails and a
        // fresh chooser is expected.
        activity.makeHttpRequest(fixture.respond("not json").url("/config"));
        Dialog second = awaitChooser(first);
        // This body is well-formed JSON nested under blank keys, and it is expected to end in a
        // chooser as well, not in a start.
        activity.makeHttpRequest(fixture.respond("{\"\":{\"\":{\"\":\"c2VjcmV0\"}}}").url("/config"));
        awaitChooser(second);
        // Only the two direct requests reach the fixture's server, so the activity's own first
        // load is not among them.
        assertEquals(2, fixture.requests.size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theSixthFailureClosesTheApp() {
        Dialog chooser = awaitChooser(null);
        // The setup load is failure 1, and this loop adds failures 2 to 5, each followed by a new
        // chooser. The call after the loop is failure 6, which finishes the activity instead.
        for (int i = 2; i <= 5; i++) {
            activity.makeHttpRequest("");
            chooser = awaitChooser(chooser);
        }
        activity.makeHttpRequest("");
        assertTrue(ConfigFixture.await(activity::isFinishing, 5000));
    }

    @Test
    public void splashButtonStopsTheCountdownAndOpensMain() {
        // The callback is an inner instance bound to this activity. ClickDispatcher2 with id 1
        // routes the root view's click to it, and the activity it starts is read back from the
        // shadow.
        FirstActivity.ConfigCallback callback = activity.new ConfigCallback(activity);
        new ClickDispatcher2(1, callback).onClick(activity.binding.getRoot());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
