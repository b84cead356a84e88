/*
 * Wires FontSelectionFragment's recycler and Next button fields to views found by id, and sends
 * debounced taps on Next and Back to onNextBtnClicked and onBackBtnClicked. unbind nulls the
 * fields and removes both listeners, and it throws if called a second time.
 */
package com.cyvivel.logodelight.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvivel.logodelight.R;

public class FontSelectionFragment_ViewBinding implements Unbinder {
  private FontSelectionFragment target;

  /**
   * Kept, like btnBackView, only so unbind can remove the listener.
   */
  private View btnNextView;

  private View btnBackView;

  @UiThread
  public FontSelectionFragment_ViewBinding(final FontSelectionFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_font, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'nextBtn' and method 'onNextBtnClicked'");
    // The Next view serves twice: it is cast to Button for the nextBtn field and also used as the
    // click source.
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
    FontSelectionFragment target = this.target;
    // The first unbind clears target, so any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nextBtn = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
