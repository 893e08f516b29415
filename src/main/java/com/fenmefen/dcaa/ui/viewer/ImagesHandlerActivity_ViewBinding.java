/*
 * Binds the images screen's list, back image and add-image view into the activity's fields. The
 * decor-view constructor passes the window root to the two-argument one. unbind clears all three
 * fields and may run only once.
 */
package com.fenmefen.dcaa.ui.viewer;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class ImagesHandlerActivity_ViewBinding implements Unbinder {
  private ImagesHandlerActivity target;

  @UiThread
  public ImagesHandlerActivity_ViewBinding(ImagesHandlerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagesHandlerActivity_ViewBinding(ImagesHandlerActivity target, View source) {
    this.target = target;

    target.rvImagesHtml = Utils.findRequiredViewAsType(source, R.id.rvImagesHtml, "field 'rvImagesHtml'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    // tvAddImage is looked up as an ImageView, so the layout must hold an ImageView, or a subclass
    // of it, at this id.
    target.tvAddImage = Utils.findRequiredViewAsType(source, R.id.tvAddImage, "field 'tvAddImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagesHandlerActivity target = this.target;
    // A null target means the fields were already cleared, so this second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImagesHtml = null;
    target.imgBack = null;
    target.tvAddImage = null;
  }
}
