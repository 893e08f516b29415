/*
 * Binds LoadingProgressBar's animationView to the av_loader view found in the source, failing if
 * it is missing or not a LottieAnimationView. unbind clears that field and the stored target, so
 * calling it twice throws IllegalStateException.
 */
package com.fenmefen.dcaa.utils;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fenmefen.dcaa.R;

public class LoadingProgressBar_ViewBinding implements Unbinder {
  private LoadingProgressBar target;

  public LoadingProgressBar_ViewBinding(LoadingProgressBar target, View source) {
    this.target = target;

    target.animationView = Utils.findRequiredViewAsType(source, R.id.av_loader, "field 'animationView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    LoadingProgressBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationView = null;
  }
}
