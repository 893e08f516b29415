/*
 * Binds ImageAnalyzerActivity's root layout, main image, results and info texts and back image
 * with Butter Knife, then clears them in unbind. The single-argument constructor needs the content
 * view set beforehand, and unbind may only run once for each binding.
 */
package com.fenmefen.dcaa.ui.more.generallib;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class ImageAnalyzerActivity_ViewBinding implements Unbinder {
  private ImageAnalyzerActivity target;

  @UiThread
  public ImageAnalyzerActivity_ViewBinding(ImageAnalyzerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageAnalyzerActivity_ViewBinding(ImageAnalyzerActivity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    // Required lookup; a layout lacking imgMain or holding another widget type under it fails
    // here, not later.
    target.imgMain = Utils.findRequiredViewAsType(source, R.id.imgMain, "field 'imgMain'", ImageView.class);
    // Two separate text views, results and info, are both required even if one is left empty.
    target.tvResults = Utils.findRequiredViewAsType(source, R.id.tvResults, "field 'tvResults'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageAnalyzerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second call finds target null and throws instead of clearing again.
    this.target = null;

    target.parent = null;
    target.imgMain = null;
    target.tvResults = null;
    target.tvInfo = null;
    target.imgBack = null;
  }
}
