/*
 * Binds a logo cell's check-mark view and image view by id from the item layout into its holder,
 * and releases them on unbind. After one unbind() the binding holds no target, and any further
 * call throws.
 */
package com.cyvivel.logodelight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvivel.logodelight.R;

public class LogoRecyclerGridAdapter$SelectLogoViewHolder_ViewBinding implements Unbinder {
  private LogoRecyclerGridAdapter.SelectLogoViewHolder target;

  @UiThread
  public LogoRecyclerGridAdapter$SelectLogoViewHolder_ViewBinding(
      LogoRecyclerGridAdapter.SelectLogoViewHolder target, View source) {
    this.target = target;

    // checkedView is looked up as a plain View, so any widget with that id passes, while logo must
    // be an ImageView; both lookups throw if the id is absent.
    target.checkedView = Utils.findRequiredView(source, R.id.isCheckedIcon, "field 'checkedView'");
    target.logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoRecyclerGridAdapter.SelectLogoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkedView = null;
    target.logo = null;
  }
}
