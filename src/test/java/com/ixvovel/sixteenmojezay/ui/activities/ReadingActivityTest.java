/*
 * Robolectric drives ReadingActivity as the app opens it, through HomeActivity and Navigator, and
 * checks it end to end. The tests cover the first asset scan and its cached page list, numeric
 * page order, the mirrored pager and pages, and saving the page on back or up. They also cover
 * resuming at the saved page and a listed page with no asset. open() waits for the background
 * scan, so every test goes through it before touching the pager.
 */
package com.ixvovel.sixteenmojezay.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ImageView;

import com.ixvovel.sixteenmojezay.R;
import com.ixvovel.sixteenmojezay.navigation.Navigator;
import com.ixvovel.sixteenmojezay.navigation.PreferenceStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * NATIVE graphics mode makes bitmap decoding produce real pixels, which the colour comparisons
 * depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingActivityTest {

    /**
     * Uses the intent Navigator really builds, so the status extra reaches the reading activity
     * exactly as in the app.
     */
    private ReadingActivity open(String status) throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Navigator.getInstance().openReading(home, status);
        Intent intent = shadowOf(home).getNextStartedActivity();
        ReadingActivity reading = Robolectric.buildActivity(ReadingActivity.class, intent).setup().get();
        // the first open scans the assets on a background thread
        for (int i = 0; i < 1000 && reading.viewPager.getAdapter() == null; i++) {
            // Tries at most 1000 times 10 ms, about ten seconds. It sleeps so the background scan
            // can progress and idles so the result it posts to the main thread is applied.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Also runs queued main-thread work on a later open, when the adapter exists at once and
        // the loop body never runs.
        shadowOf(Looper.getMainLooper()).idle();
        return reading;
    }

    /**
     * Builds a page through the adapter directly, without waiting for layout. Each image must have
     * rotationY 180, matching the pager's flip, so the two flips cancel for the picture while the
     * pages run right to left.
     */
    private Bitmap page(ReadingActivity reading, int position) {
        View page = (View) reading.viewPager.getAdapter().instantiateItem(reading.viewPager, position);
        ImageView image = page.findViewById(R.id.image);
        assertEquals(180f, image.getRotationY(), 0f);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    private int assetColour(ReadingActivity reading, String name) throws Exception {
        // The top-left pixel tells apart which asset file a page shows.
        return BitmapFactory.decodeStream(reading.getAssets().open(name)).getPixel(0, 0);
    }

    @Test
    public void startScansPagesOnceInNumberOrder() throws Exception {
        ReadingActivity reading = open("start");
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading ...", shadowOf(dialog).getMessage().toString());
        assertFalse(dialog.isShowing());
        // The stored list is compared as a set, so this checks only that it holds 1 to 10; the
        // order is checked on the pages below.
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10)),
                new HashSet<>(PreferenceStore.loadImageList(reading)));

        assertEquals(10, reading.viewPager.getAdapter().getCount());
        assertEquals(0, reading.viewPager.getCurrentItem());
        assertEquals(180f, reading.viewPager.getRotationY(), 0f);
        assertEquals(assetColour(reading, "1.jpg"), page(reading, 0).getPixel(0, 0));
        assertEquals(assetColour(reading, "2.jpg"), page(reading, 1).getPixel(0, 0));
        // Page 9 showing 10.jpg proves a numeric sort; a text sort would give 1, 10, 2, and so on,
        // putting 10.jpg at position 1.
        assertEquals(assetColour(reading, "10.jpg"), page(reading, 9).getPixel(0, 0));
        // The action bar shows the up arrow that the resume test taps.
        assertTrue((reading.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        ReadingActivity again = open("start");
        // The latest dialog is still the same object, so the second start reused the saved list
        // and made no new loading dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(10, again.viewPager.getAdapter().getCount());
    }

    @Test
    public void resumeOpensOnTheSavedPage() throws Exception {
        ReadingActivity reading = open("start");
        reading.viewPager.setCurrentItem(4);
        // Back saves the current index, here 4, before leaving.
        reading.onBackPressed();
        assertEquals(4, PreferenceStore.loadPageNumber(reading));

        ReadingActivity resumed = open("resume");
        assertEquals(4, resumed.viewPager.getCurrentItem());
        resumed.viewPager.setCurrentItem(6);
        // The toolbar up item also saves, here 6, and reports the click as handled.
        assertTrue(shadowOf(resumed).clickMenuItem(android.R.id.home));
        assertEquals(6, PreferenceStore.loadPageNumber(resumed));
        assertEquals(HomeActivity.class.getName(),
                resumed.getSupportParentActivityIntent().getComponent().getClassName());

        // Any status but "resume", including null, opens at page 0 although 6 is saved.
        assertEquals(0, open(null).viewPager.getCurrentItem());
        assertEquals(0, open("later").viewPager.getCurrentItem());
    }

    @Test
    public void missingPageIsBlank() throws Exception {
        // A list saved before the first open replaces the scan. Saved as 99, 1, it is shown
        // sorted: position 0 is 1.jpg, and position 1 is the absent 99.jpg, whose drawable carries
        // no bitmap.
        PreferenceStore.saveImageList(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList(99, 1)));
        ReadingActivity reading = open("start");
        assertNotNull(page(reading, 0));
        assertNull(page(reading, 1));
    }
}
