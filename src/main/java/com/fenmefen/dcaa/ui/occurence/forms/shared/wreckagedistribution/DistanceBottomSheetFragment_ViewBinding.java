/*
 * Binds the distance text and done button of a DistanceBottomSheetFragment and clears them in
 * unbind. There is no one-argument constructor: a Fragment has no getWindow, so the caller must
 * pass the inflated root view.
 */
package com.fenmefen.dcaa.ui.occurence.forms.shared.wreckagedistribution;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class DistanceBottomSheetFragment_ViewBinding implements Unbinder {
  private DistanceBottomSheetFragment target;

  @UiThread
  public DistanceBottomSheetFragment_ViewBinding(DistanceBottomSheetFragment target, View source) {
    this.target = target;

    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistanceBottomSheetFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDistance = null;
    target.tvDone = null;
  }
}
