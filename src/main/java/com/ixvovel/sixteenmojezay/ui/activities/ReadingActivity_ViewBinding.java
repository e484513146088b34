/*
 * Binds ReadingActivity's ad view and ViewPager fields by id. The constructor throws an exception
 * naming the field when either id is missing from the layout.
 */
package com.ixvovel.sixteenmojezay.ui.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.ixvovel.sixteenmojezay.R;

public class ReadingActivity_ViewBinding implements Unbinder {
  private ReadingActivity target;

  public ReadingActivity_ViewBinding(ReadingActivity target, View source) {
    this.target = target;


    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Clears both fields; calling unbind a second time throws.
    ReadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;
    target.viewPager = null;

  }
}
