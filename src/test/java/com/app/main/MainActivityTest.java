/*
 * Robolectric tests of MainActivity's shell: the four tabs, whose titles come from
 * R.array.main_tabs, plus the update and notice BottomSheetDialogs and the storage-permission
 * AlertDialog. MainTabs.fill sets every config value to one string, and that string picks which
 * sheets appear. "x" brings only the optional update sheet, "" brings a forced update plus a
 * notice, and "1.0" brings no sheet. The shown helper filters Robolectric's record of shown
 * dialogs by class, so sheets are reached in the order they were shown.
 */
package com.app.main;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3: MainActivity's four tabs, its update and notice sheets and the storage-permission dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Dialogs of the given class, in the order they were shown. A dismissed dialog stays in the
     * list, which is why the tests check isShowing separately.
     */
    private static List<Dialog> shown(Class<? extends Dialog> type) {
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                dialogs.add(dialog);
            }
        }
        return dialogs;
    }

    /**
     * Returns null if the sheet has no view with this id.
     */
    private static View button(Dialog sheet, int id) {
        return sheet.findViewById(id);
    }

    @Test
    public void fourTabsAnUpdateSheetThatOpensItsLinkAndThePermissionDialog() {
        MainTabs.fill("x");
        MainActivity activity = MainTabs.start();
        String[] titles = activity.getResources().getStringArray(R.array.main_tabs);
        assertEquals(4, activity.binding.tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], activity.binding.tabs.getTabAt(i).getText().toString());
        }
        // config version "x" is not this app's "1.0": the optional update sheet shows, no notice sheet
        List<Dialog> sheets = shown(BottomSheetDialog.class);
        // A single sheet, the optional update.
        assertEquals(1, sheets.size());
        Dialog update = sheets.get(0);
        assertTrue(update.isShowing());
        // Open dismisses the optional sheet and starts an ACTION_VIEW on the link "x".
        button(update, R.id.open).performClick();
        assertFalse(update.isShowing());
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("x", link.getDataString());
        // The storage-permission AlertDialog is showing as well.
        assertTrue(shown(AlertDialog.class).get(0).isShowing());
    }

    @Test
    public void theOptionalUpdateSheetCopiesItsLinkAndCloses() {
        MainTabs.fill("x");
        MainActivity activity = MainTabs.start();
        Dialog update = shown(BottomSheetDialog.class).get(0);
        // Copy puts the link on the clipboard and leaves the sheet open. Only close dismisses it.
        button(update, R.id.copy).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("x", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(update.isShowing());
        button(update, R.id.close).performClick();
        assertFalse(update.isShowing());
    }

    @Test
    public void aForcedUpdateStaysOpenAndTheNoticeWithoutLinkOnlyCloses() {
        // a blank config value is the forced-update and notice-on switch (their literals are blank too)
        MainTabs.fill("");
        MainActivity activity = MainTabs.start();
        List<Dialog> sheets = shown(BottomSheetDialog.class);
        // The update sheet is shown before the notice, so it comes first in the list.
        assertEquals(2, sheets.size());
        Dialog update = sheets.get(0);
        Dialog notice = sheets.get(1);
        // A forced update can't be cancelled and hides its close button. Open starts the link but
        // leaves the sheet up.
        assertFalse(shadowOf(update).isCancelable());
        assertEquals(View.GONE, button(update, R.id.close).getVisibility());
        button(update, R.id.open).performClick();
        assertTrue(update.isShowing());
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        // A notice with no link hides open and copy, so only close is left.
        assertEquals(View.GONE, button(notice, R.id.open).getVisibility());
        assertEquals(View.GONE, button(notice, R.id.copy).getVisibility());
        button(notice, R.id.close).performClick();
        assertFalse(notice.isShowing());
    }

    @Test
    public void thisVersionShowsNoSheetAndThePermissionDialogAsksOrCloses() {
        MainTabs.fill("1.0");
        MainActivity activity = MainTabs.start();
        assertTrue(shown(BottomSheetDialog.class).isEmpty());
        AlertDialog permission = (AlertDialog) shown(AlertDialog.class).get(0);
        // The positive button dismisses the dialog and requests read and write storage, in that
        // order.
        permission.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(permission.isShowing());
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        // Calling getPermission again opens a new dialog, the latest one, and its negative button
        // just closes it.
        MainActivity.getPermission(activity);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(again.isShowing());
    }
}
