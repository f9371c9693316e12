/*
 * Drives AppDetailsActivity through Robolectric against a local ConfigFixture. Each test starts
 * the screen with at most one extra value and then checks the header name, the related-apps block,
 * and whether a related row starts a new details screen. It also follows the download button. That
 * button either shows the config's options dialog, whose positive button asks for the storage
 * permission before it opens BrowserDownActivity, or first sends the user to TaskActivity when the
 * lanzou list holds a blank entry. setUp sets up the fixture and FirstActivity.config before each
 * test, and tearDown closes the fixture.
 */
package com.app.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;

import json.JsonParser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J21: app details. Every extra the screen reads has a hidden (blank) name here, so an Intent carries one
 * value for all of them; a related-app row (openRelatedApp) puts the related list last, and that is the value.
 * The detail page's address is that same value, so the page itself cannot load here.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDetailsActivityTest {
    /**
     * Built anew in setUp and closed in tearDown around every test.
     */
    private ConfigFixture fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new ConfigFixture();
        ConfigFixture.fill(fixture.url("/c"));
        // the download options of the config
        FirstActivity.config = ConfigFixture.item(ConfigFixture.item("Get it"));
    }

    @After
    public void tearDown() throws Exception {
        fixture.close();
    }

    /**
     * Serialises count items named app0, app1 and so on into one JSON list string. Per the class
     * comment, that string becomes both the related list and the shown name.
     */
    private static String related(int count) {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(ConfigFixture.item("app" + i));
        }
        return new JsonParser().toJson(list);
    }

    private static AppDetailsActivity start(Intent intent) {
        return Robolectric.buildActivity(AppDetailsActivity.class, intent).setup().get();
    }

    /**
     * The extra key comes from the same stringDecrypt call that the download test passes as the
     * permission name to grant.
     */
    private static AppDetailsActivity startWith(String value) {
        return start(new Intent(RuntimeEnvironment.getApplication(), AppDetailsActivity.class)
                .putExtra(AppDetailsActivity.stringDecrypt("", 2), value));
    }

    /**
     * Waits up to 2000 ms for the RecyclerView to bind a holder at position. The result is not
     * checked, so a holder that never appears comes back as null.
     */
    private static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        ConfigFixture.await(() -> rv.findViewHolderForAdapterPosition(position) != null, 2000);
        return rv.findViewHolderForAdapterPosition(position);
    }

    /**
     * Clicks download and asserts that the latest dialog changed, then idles the main looper
     * before handing the new dialog back.
     */
    private static AlertDialog options(AppDetailsActivity activity) {
        Dialog before = ShadowDialog.getLatestDialog();
        activity.binding.download.performClick();
        assertNotSame(before, ShadowDialog.getLatestDialog());
        // the buttons get their actions in the dialog's show listener
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void headerAndRelatedAppsShowAndARelatedRowOpensItsDetails() {
        String list = related(2);
        AppDetailsActivity first = startWith(list);
        // The two-item list doubles as the name text, so the name equals the JSON string itself.
        assertEquals(list, first.binding.name.getText().toString());
        assertEquals(View.VISIBLE, first.binding.hot.getVisibility());
        assertEquals(2, first.binding.rv.getAdapter().getItemCount());

        // Position 1 is the second related row. Its click starts another AppDetailsActivity whose
        // extras again carry the list, so the new screen shows the same name and the same two
        // rows.
        row(first.binding.rv, 1).itemView.performClick();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(AppDetailsActivity.class.getName(), next.getComponent().getClassName());
        AppDetailsActivity second = start(next);
        assertEquals(list, second.binding.name.getText().toString());
        assertEquals(2, second.binding.rv.getAdapter().getItemCount());
    }

    @Test
    public void withoutARelatedListTheBlockHidesAndALongListShowsFive() {
        // With no extra at all, the related block is GONE.
        AppDetailsActivity none = start(new Intent(RuntimeEnvironment.getApplication(), AppDetailsActivity.class));
        assertEquals(View.GONE, none.binding.hot.getVisibility());
        AppDetailsActivity many = startWith(related(7));
        // Seven related apps give an adapter count of 5.
        assertEquals(5, many.binding.rv.getAdapter().getItemCount());
    }

    @Test
    public void downloadOptionsAskForStorageThenOpenTheBrowserDownloadOrTheLink() {
        String list = related(1);
        AppDetailsActivity activity = startWith(list);
        AlertDialog dialog = options(activity);
        // The message is the option text that setUp put into FirstActivity.config.
        assertEquals("Get it", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // without the storage permission the permission dialog comes first
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // The latest dialog is now a different AlertDialog, the permission request, and the
        // options dialog has closed.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != dialog);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppDetailsActivity.stringDecrypt("", 2));
        // Once the permission is granted, the positive button opens BrowserDownActivity.
        options(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(BrowserDownActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        options(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button starts an activity whose data string is the extra value itself.
        assertEquals(list, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aBlankLanzouEntryAsksForTheTasksUntilTheyAreDone() {
        // A lanzou list with one blank entry makes the download button start TaskActivity instead
        // of showing the options.
        FirstActivity.lanzou = ConfigFixture.list("");
        AppDetailsActivity activity = startWith(related(1));
        activity.binding.download.performClick();
        Intent tasks = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskActivity.class.getName(), tasks.getComponent().getClassName());

        // TaskActivity is built from the very intent that was started, so it gets what the details
        // screen passed on.
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class, tasks).setup().get();
        task.binding.button.performClick();
        assertTrue(task.isFinishing());
        // the marker it wrote lets the download options show
        assertTrue(options(activity).isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
