/*
 * Home screen whose four tap targets either open reading through Navigator with the mode string
 * "start" or "resume", or hand off to the store app by intent. onCreate must inflate the layout
 * and bind views before the banner loads, because ButterKnife fills adView and wires onClick from
 * that layout.
 */
package com.ixvovel.sixteenmojezay.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.ixvovel.sixteenmojezay.R;
import com.ixvovel.sixteenmojezay.navigation.BannerAds;
import com.ixvovel.sixteenmojezay.navigation.Navigator;

/**
 * The home screen: start or resume reading, rate the app or share its store link.
 */
public class HomeActivity extends BaseActivity {
    /**
     * Set in onCreate and used as the Context for binding, ads and navigation.
     */
    private HomeActivity activity;
    @BindView(R.id.adView)
    AdView adView;

    @OnClick({R.id.llStart, R.id.llResume, R.id.ivRate, R.id.ivShare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llStart:
                Navigator.getInstance().openReading(activity, "start");
                break;
            case R.id.llResume:
                Navigator.getInstance().openReading(activity, "resume");
                break;
            case R.id.ivRate:
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName())));
                break;
            case R.id.ivShare:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=" + getPackageName());
                // The chooser wraps the send intent, so the user picks the target app each time.
                startActivity(Intent.createChooser(share, getString(R.string.share)));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        activity = this;

        // Must follow setContentView, since ButterKnife looks the views up in the inflated layout;
        // earlier, adView would stay null.
        ButterKnife.bind(activity);
        // The tests show this hides the banner until the ad reports loaded.
        BannerAds.loadBanner(activity, adView);
    }
}
