/*
 * Base screen class that adds no behavior: its only override passes the persistable onCreate
 * variant unchanged to AppCompatActivity.
 */
package com.ixvovel.sixteenmojezay.ui.activities;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}
