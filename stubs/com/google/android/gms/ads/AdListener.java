// Stand-in for Google Mobile Ads, which no registry here serves: the callbacks AdView answers with.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
