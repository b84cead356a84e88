/*
 * Binds CreateLogoActivity's pager field to the view with id viewpager_create_form, searched under
 * the window decor view when only the activity is given. unbind clears that field and the stored
 * target; a second unbind call throws IllegalStateException because target is already null.
 */
package com.cyvivel.logodelight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvivel.logodelight.ui.NonSwipeViewPager;

public class CreateLogoActivity_ViewBinding implements Unbinder {
  private CreateLogoActivity target;

  @UiThread
  public CreateLogoActivity_ViewBinding(CreateLogoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateLogoActivity_ViewBinding(CreateLogoActivity target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing or the view is not a NonSwipeViewPager, instead of
    // failing on first use.
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewpager_create_form, "field 'pager'", NonSwipeViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateLogoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
  }
}
