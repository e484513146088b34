/*
 * Robolectric checks that BannerAds hides the home banner while a load is pending and shows it
 * only after the ad view reports success. It also checks that the banner stays hidden with no
 * active network. Both rely on the AdView stub answering from the main looper, so the looper is
 * idled before each final check.
 */
package com.ixvovel.sixteenmojezay.navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.ixvovel.sixteenmojezay.R;
import com.ixvovel.sixteenmojezay.ui.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerAdsTest {

    @Test
    public void bannerShowsOnceTheAdLoads() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AdView banner = home.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());

        BannerAds.loadBanner(home, banner);
        // loadBanner hides the view at once, before the stub's posted answer runs.
        assertEquals(View.GONE, banner.getVisibility());
        // Running the queued main-looper task delivers onAdLoaded, which makes the banner visible
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void bannerStaysGoneWithoutNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is removed before the activity is built, so the onCreate load fails and
        // never shows the banner.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AdView banner = home.findViewById(R.id.adView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());
    }
}
