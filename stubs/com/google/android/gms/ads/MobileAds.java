// Stand-in for Google Mobile Ads, which no registry here serves: keeps the app id it is given.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    static String appId;

    /**
     * Unlike the real SDK, nothing starts here; the id only gates AdView loads.
     */
    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
    }
}
