/*
 * Shows the splash layout for 1.5 seconds, then opens the home screen through Navigator and
 * finishes, so pressing back on the home screen does not return here.
 */
package com.ixvovel.sixteenmojezay.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.ixvovel.sixteenmojezay.R;
import com.ixvovel.sixteenmojezay.navigation.Navigator;

public class SplashActivity extends AppCompatActivity {

    private SplashActivity activity;
    /**
     * Created along with the activity, so it posts to the main thread, where onCreate and
     * onDestroy run.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        activity = this;
        ButterKnife.bind(activity);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Navigator.getInstance().openHome(activity);
                finish();
            }
        }, 1500);
    }

    /**
     * Cancels the pending open when the splash is left before the delay ends.
     */
    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message of this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
