/*
 * Connects FinalLogoFragment's bound fields to views found by id in the inflated layout, and
 * routes back-button taps through a debounced listener to onBackBtnClicked; unbind reverses both.
 * The lookups are required, so a missing id fails during binding instead of leaving a null field.
 */
package com.cyvivel.logodelight.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvivel.logodelight.R;

public class FinalLogoFragment_ViewBinding implements Unbinder {
  private FinalLogoFragment target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View btnBackView;

  @UiThread
  public FinalLogoFragment_ViewBinding(final FinalLogoFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_select_logo, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.errorTv = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'errorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackBtnClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinalLogoFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.errorTv = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
