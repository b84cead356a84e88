/*
 * Routes clicks on the view with id btn_create_log to MainActivity.onCreateLogoBtnClick through a
 * DebouncingOnClickListener. The clicked view is kept in btnCreateLogoView so unbind can detach
 * the listener later. The single-argument constructor searches the activity's window decor view.
 * unbind may run only once; a second call throws because target is already null.
 */
package com.cyvivel.logodelight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View btnCreateLogoView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_create_log, "method 'onCreateLogoBtnClick'");
    btnCreateLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateLogoBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listener stops later clicks from reaching an activity whose bindings have been
    // cleared.
    btnCreateLogoView.setOnClickListener(null);
    btnCreateLogoView = null;
  }
}
