/*
 * Loads one banner ad into a given AdView: the view is hidden, the ads SDK is initialized with the
 * id from string resources, and a default request is sent. A listener then shows the view on
 * success or logs the error code on failure. Nothing is returned, so the outcome shows only
 * through the view's visibility.
 */
package com.ixvovel.sixteenmojezay.navigation;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.ixvovel.sixteenmojezay.R;

public class BannerAds {

    /**
     * The banner stays GONE until onAdLoaded() runs, so a failed load leaves no empty space in the
     * layout.
     */
    public static void loadBanner(Context context, AdView adView) {
        adView.setVisibility(View.GONE);
        MobileAds.initialize(context, context.getString(R.string.admob_ad_id_banner));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // The log tag is the caller's simple class name, such as ReadingActivity.
                Log.e(context.getClass().getSimpleName(), "Ad Error Code " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
                Log.e(context.getClass().getSimpleName(), "Ad loaded Successfully");
            }
        });
    }

}
