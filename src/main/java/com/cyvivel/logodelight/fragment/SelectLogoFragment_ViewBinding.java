/*
 * Binds SelectLogoFragment's recycler, progress view, content container and Next button to views
 * found by id in the given layout, and routes debounced taps on Next and Back to the fragment's
 * handlers. unbind nulls those fields and detaches both listeners. A second unbind throws, because
 * target is cleared on the first.
 */
package com.cyvivel.logodelight.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvivel.logodelight.R;

public class SelectLogoFragment_ViewBinding implements Unbinder {
  private SelectLogoFragment target;

  private View btnNextView;

  private View btnBackView;

  @UiThread
  public SelectLogoFragment_ViewBinding(final SelectLogoFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_select_logo, "field 'recyclerView'", RecyclerView.class);
    // The fragment declares progressBar as a plain View, so no type cast is requested for it.
    target.progressBar = Utils.findRequiredView(source, R.id.progress, "field 'progressBar'");
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'contentRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'nextBtn' and method 'onNextBtnClicked'");
    // The Next view is both the nextBtn field, cast to Button, and the source of its click
    // listener.
    target.nextBtn = Utils.castView(view, R.id.btn_next, "field 'nextBtn'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextBtnClicked(p0);
      }
    });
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
    SelectLogoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.contentRl = null;
    target.nextBtn = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
