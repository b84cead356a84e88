/*
 * Binds TextInputFragment's three views and two button handlers to a given view root, and undoes
 * that in unbind. The constructor looks up each required view by id, failing if one is absent. It
 * routes clicks on back and next through debouncing listeners to the fragment's methods. unbind
 * clears the fields and listeners and may run only once.
 */
package com.cyvivel.logodelight.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvivel.logodelight.R;

public class TextInputFragment_ViewBinding implements Unbinder {
  private TextInputFragment target;

  /**
   * Kept so that unbind can detach the click listeners it installed.
   */
  private View btnBackView;
  private View btnNextView;

  @UiThread
  public TextInputFragment_ViewBinding(final TextInputFragment target, View source) {
    this.target = target;

    target.companyNameEt = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'companyNameEt'", EditText.class);
    target.companySloganEt = Utils.findRequiredViewAsType(source, R.id.et_company_slogan, "field 'companySloganEt'", EditText.class);
    target.businessTypeAt = Utils.findRequiredViewAsType(source, R.id.auto_business_types, "field 'businessTypeAt'", AutoCompleteTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackBtnClicked'");
    btnBackView = view;
    // The debouncing listener collapses rapid repeated taps, so one burst of clicks reaches the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNextBtnClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextBtnClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TextInputFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call hit the exception above.
    this.target = null;

    target.companyNameEt = null;
    target.companySloganEt = null;
    target.businessTypeAt = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
