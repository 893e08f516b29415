/*
 * Butter Knife binding that fills AttachImageDialog's camera and gallery TextView fields from an
 * inflated view, and nulls them again on unbind. Each id lookup fails if the view is missing or is
 * not a TextView. A second unbind finds the target already cleared and throws.
 */
package com.fenmefen.dcaa.helper.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class AttachImageDialog_ViewBinding implements Unbinder {
  private AttachImageDialog target;

  @UiThread
  public AttachImageDialog_ViewBinding(AttachImageDialog target, View source) {
    this.target = target;

    target.tvCamera = Utils.findRequiredViewAsType(source, R.id.tvCamera, "field 'tvCamera'", TextView.class);
    target.tvGallery = Utils.findRequiredViewAsType(source, R.id.tvGallery, "field 'tvGallery'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachImageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCamera = null;
    target.tvGallery = null;
  }
}
