/*
 * Binds ViewLogoActivity's imageView to the ZoomImageView with id image and routes clicks on
 * btn_back and btn_download to onBackBtnClicked and onDownloadBtnClicked. Both clicked views are
 * kept in fields so unbind can detach their listeners. The single-argument constructor searches
 * the activity's window decor view. unbind clears the image field, both listeners and the target,
 * and throws IllegalStateException if called again.
 */
package com.cyvivel.logodelight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.otaliastudios.zoom.ZoomImageView;

public class ViewLogoActivity_ViewBinding implements Unbinder {
  private ViewLogoActivity target;

  private View btnBackView;

  private View btnDownloadView;

  @UiThread
  public ViewLogoActivity_ViewBinding(ViewLogoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewLogoActivity_ViewBinding(final ViewLogoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a ZoomImageView, so a layout change fails at
    // bind time instead of at first use.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ZoomImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackBtnClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClicked(p0);
      }
    });
    // The local view variable is reused for the second button; the first one stays reachable
    // through btnBackView.
    view = Utils.findRequiredView(source, R.id.btn_download, "method 'onDownloadBtnClicked'");
    btnDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadBtnClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewLogoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field drops the activity's reference to the view along with the binding.
    target.imageView = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDownloadView.setOnClickListener(null);
    btnDownloadView = null;
  }
}
