/*
 * Binds the header row's msgTv to the TextView with id tv_logo_msg, searching the item view handed
 * over by HeaderViewHolder's constructor. unbind clears the field and the target; once they are
 * cleared, another unbind call throws IllegalStateException.
 */
package com.cyvivel.logodelight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvivel.logodelight.R;

public class FontRecyclerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private FontRecyclerAdapter.HeaderViewHolder target;

  @UiThread
  public FontRecyclerAdapter$HeaderViewHolder_ViewBinding(FontRecyclerAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.msgTv = Utils.findRequiredViewAsType(source, R.id.tv_logo_msg, "field 'msgTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FontRecyclerAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTv = null;
  }
}
