/*
 * Binds the three views of one font row to FontViewHolder: checkedView to isCheckedIcon, ivFont to
 * iv_font as an ImageView, and parent to parentll as a LinearLayout. It searches the row's own
 * item view, since each RecyclerView row is bound separately. unbind nulls all three fields and
 * the target, and a second call throws IllegalStateException.
 */
package com.cyvivel.logodelight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvivel.logodelight.R;

public class FontRecyclerAdapter$FontViewHolder_ViewBinding implements Unbinder {
  private FontRecyclerAdapter.FontViewHolder target;

  @UiThread
  public FontRecyclerAdapter$FontViewHolder_ViewBinding(FontRecyclerAdapter.FontViewHolder target,
      View source) {
    this.target = target;

    // checkedView is only shown or hidden, so it is looked up as a plain View with no type check.
    target.checkedView = Utils.findRequiredView(source, R.id.isCheckedIcon, "field 'checkedView'");
    target.ivFont = Utils.findRequiredViewAsType(source, R.id.iv_font, "field 'ivFont'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parentll, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FontRecyclerAdapter.FontViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkedView = null;
    target.ivFont = null;
    target.parent = null;
  }
}
