/*
 * Wires the header holder's error and message text views to the views with those ids inside the
 * inflated header layout, and clears them on unbind. The constructor fills both fields, and
 * unbind() may succeed only once.
 */
package com.cyvivel.logodelight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvivel.logodelight.R;

public class LogoRecyclerGridAdapter$SelectLogoHeaderViewHolder_ViewBinding implements Unbinder {
  private LogoRecyclerGridAdapter.SelectLogoHeaderViewHolder target;

  @UiThread
  public LogoRecyclerGridAdapter$SelectLogoHeaderViewHolder_ViewBinding(
      LogoRecyclerGridAdapter.SelectLogoHeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView, so a
    // layout mismatch fails when the holder is built.
    target.errorTv = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'errorTv'", TextView.class);
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.tv_logo_msg, "field 'msgTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoRecyclerGridAdapter.SelectLogoHeaderViewHolder target = this.target;
    // A second unbind() finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorTv = null;
    target.msgTv = null;
  }
}
