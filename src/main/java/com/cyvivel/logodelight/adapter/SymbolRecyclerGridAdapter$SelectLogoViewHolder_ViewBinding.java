/*
 * Binds a symbol cell's check-mark view and image view by id into its holder, and clears them on
 * unbind. Only the first unbind() succeeds, because it nulls target.
 */
package com.cyvivel.logodelight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvivel.logodelight.R;

public class SymbolRecyclerGridAdapter$SelectLogoViewHolder_ViewBinding implements Unbinder {
  private SymbolRecyclerGridAdapter.SelectLogoViewHolder target;

  @UiThread
  public SymbolRecyclerGridAdapter$SelectLogoViewHolder_ViewBinding(
      SymbolRecyclerGridAdapter.SelectLogoViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing from source, and logo must also be an ImageView.
    target.checkedView = Utils.findRequiredView(source, R.id.isCheckedIcon, "field 'checkedView'");
    target.logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SymbolRecyclerGridAdapter.SelectLogoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkedView = null;
    target.logo = null;
  }
}
