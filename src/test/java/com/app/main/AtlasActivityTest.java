package com.app.main;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J26 atlas. The entry of FirstActivity.atlas_api holds address, GET/POST marker, headers and params under the one
 * blank key, and the screen's two extras (the entry's index, the shared link) share it too: the link is given, the
 * index then reads as 0, and the blank entry is the blank GET+POST API.
 */
@RunWith(RobolectricTestRunner.class)
public class AtlasActivityTest {

    @Test
    public void theAlbumRequestsFailQuietlyAndBackCloses() {
        ConfigFixture.fill("");
        // The link goes under the shared blank key, so the index extra reads from the same key and
        // comes out as 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtlasActivity.class).putExtra("", "an album");
        AtlasActivity activity = Robolectric.buildActivity(AtlasActivity.class, intent).setup().get();
        // The condition never holds, so the looper runs for the whole second while the album
        // requests fail.
        ConfigFixture.await(() -> false, 1000);
        // After the failed requests, the list and the button stay hidden.
        assertEquals(View.GONE, activity.binding.rv.getVisibility());
        assertEquals(View.GONE, activity.binding.fab.getVisibility());
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }
}
