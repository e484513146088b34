/*
 * Robolectric checks each of the home screen's four click targets by performing a real click and
 * reading the intent the activity starts. tap() drains the main looper after every click, because
 * ButterKnife's listener ignores further clicks until its queued reset runs. Without that step,
 * the second tap in a test would start nothing.
 */
package com.ixvovel.sixteenmojezay.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixvovel.sixteenmojezay.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private HomeActivity home;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private Intent tap(int viewId) {
        home.findViewById(viewId).performClick();
        // lets ButterKnife's debouncing listener take the next click
        shadowOf(Looper.getMainLooper()).idle();
        // Gives null if the click started nothing, and the assertions then fail on that null.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void startAndResumeOpenReading() {
        Intent start = tap(R.id.llStart);
        assertEquals(ReadingActivity.class.getName(), start.getComponent().getClassName());
        // Navigator carries the mode string as the "status" extra.
        assertEquals("start", start.getStringExtra("status"));
        Intent resume = tap(R.id.llResume);
        assertEquals(ReadingActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals("resume", resume.getStringExtra("status"));
    }

    @Test
    public void rateOpensStorePage() {
        Intent rate = tap(R.id.ivRate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The expected URI holds because the activity builds it from getPackageName() and the test
        // build uses this package name.
        assertEquals("market://details?id=com.ixvovel.sixteenmojezay", rate.getDataString());
    }

    @Test
    public void shareOffersStoreLink() {
        Intent chooser = tap(R.id.ivShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.ixvovel.sixteenmojezay",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
