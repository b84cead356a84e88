/*
 * Looks up recycler_select_logo in the fragment's root view, stores it in the fragment's
 * recyclerView field, and clears that field again on unbind.
 */
package com.cyvivel.logodelight.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvivel.logodelight.R;

public class SymbolSelectionFragment_ViewBinding implements Unbinder {
  private SymbolSelectionFragment target;

  @UiThread
  public SymbolSelectionFragment_ViewBinding(SymbolSelectionFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_select_logo, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SymbolSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws instead of touching the fragment again.
    this.target = null;

    target.recyclerView = null;
  }
}
