/*
 * Binds and unbinds the image view of ImageViewerAdapter's view holder, looking it up by id in the
 * item view.
 */
package com.fenmefen.dcaa.ui.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class ImageViewerAdapter$ViewerViewHolder_ViewBinding implements Unbinder {
  private ImageViewerAdapter.ViewerViewHolder target;

  @UiThread
  public ImageViewerAdapter$ViewerViewHolder_ViewBinding(ImageViewerAdapter.ViewerViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the item layout lacks an ImageView with this id.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'imgItem'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewerAdapter.ViewerViewHolder target = this.target;
    // A second unbind fails fast, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
  }
}
