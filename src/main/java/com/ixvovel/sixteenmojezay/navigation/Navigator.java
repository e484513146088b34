/*
 * Starts the home and reading screens from any Context through one lazily created shared instance
 * that holds no state.
 */
package com.ixvovel.sixteenmojezay.navigation;

import android.content.Context;
import android.content.Intent;

import com.ixvovel.sixteenmojezay.ui.activities.HomeActivity;
import com.ixvovel.sixteenmojezay.ui.activities.ReadingActivity;

public class Navigator {

    private static Navigator instance;

    public Navigator() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static Navigator getInstance() {
        if (instance == null) {
            instance = new Navigator();
            return instance;
        } else {
            return instance;
        }
    }

    public void openHome(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    public void openReading(Context context, String status) {
        Intent intent = new Intent(context, ReadingActivity.class);
        // ReadingActivity reads this extra: "resume" makes it reopen the saved page, while "start"
        // or any other value starts at the first page.
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

}
