/*
 * Binds an output cell's check-mark view and image view by id into its holder, and clears both on
 * unbind. unbind() works once; later calls throw because target is then null.
 */
package com.cyvivel.logodelight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvivel.logodelight.R;

public class OutputRecyclerGridAdapter$SelectLogoViewHolder_ViewBinding implements Unbinder {
  private OutputRecyclerGridAdapter.SelectLogoViewHolder target;

  @UiThread
  public OutputRecyclerGridAdapter$SelectLogoViewHolder_ViewBinding(
      OutputRecyclerGridAdapter.SelectLogoViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing from source, and logo must also be an ImageView.
    target.checkedView = Utils.findRequiredView(source, R.id.isCheckedIcon, "field 'checkedView'");
    target.logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutputRecyclerGridAdapter.SelectLogoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkedView = null;
    target.logo = null;
  }
}
