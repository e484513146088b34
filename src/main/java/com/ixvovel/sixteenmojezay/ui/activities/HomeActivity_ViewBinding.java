/*
 * Connects HomeActivity to its layout in ButterKnife's binding pattern. The constructor looks up
 * the ad view and four clickable views by id, stores the ad view on the activity, and routes every
 * click to the activity's single onClick, which receives the tapped view to tell them apart.
 * unbind reverses all of this and may be called only once.
 */
package com.ixvovel.sixteenmojezay.ui.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.ixvovel.sixteenmojezay.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View startView;

  private View resumeView;

  private View rateView;

  private View shareView;

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field or method when the layout
    // lacks the id.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.llStart, "method 'onClick'");
    startView = view;
    // The debouncing listener suppresses rapid repeat taps, so onClick does not run several times
    // for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llResume, "method 'onClick'");
    resumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRate, "method 'onClick'");
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target null and throws.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;

    // Clearing the listeners and references lets the activity be collected even if the views
    // outlive the binding.
    startView.setOnClickListener(null);
    startView = null;
    resumeView.setOnClickListener(null);
    resumeView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
