/*
 * Binds AttachImagesActivity's add-image view, image RecyclerView and back image, and clears them
 * on unbind.
 */
package com.fenmefen.dcaa.ui.create_notification.attachments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class AttachImagesActivity_ViewBinding implements Unbinder {
  private AttachImagesActivity target;

  @UiThread
  public AttachImagesActivity_ViewBinding(AttachImagesActivity target) {
    // Searches the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttachImagesActivity_ViewBinding(AttachImagesActivity target, View source) {
    this.target = target;

    // tvAddImage is looked up as an ImageView, so the view under that id must be an ImageView or
    // subclass despite its tv prefix.
    target.tvAddImage = Utils.findRequiredViewAsType(source, R.id.tvAddImage, "field 'tvAddImage'", ImageView.class);
    target.rvImagesHtml = Utils.findRequiredViewAsType(source, R.id.rvImagesHtml, "field 'rvImagesHtml'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachImagesActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddImage = null;
    target.rvImagesHtml = null;
    target.imgBack = null;
  }
}
