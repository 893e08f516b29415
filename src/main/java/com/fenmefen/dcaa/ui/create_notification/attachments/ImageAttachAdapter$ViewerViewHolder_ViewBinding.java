/*
 * Binds ViewerViewHolder's imgItem from the inflated item view and clears it on unbind.
 * findRequiredViewAsType throws if the view with that id is missing or is not an ImageView.
 */
package com.fenmefen.dcaa.ui.create_notification.attachments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class ImageAttachAdapter$ViewerViewHolder_ViewBinding implements Unbinder {
  private ImageAttachAdapter.ViewerViewHolder target;

  public ImageAttachAdapter$ViewerViewHolder_ViewBinding(ImageAttachAdapter.ViewerViewHolder target,
      View source) {
    this.target = target;

    target.imgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'imgItem'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageAttachAdapter.ViewerViewHolder target = this.target;
    // A second call to unbind fails here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
  }
}
