/*
 * Binds the four views of OptionsBottomSheetFragment by id from an inflated layout and clears them
 * again on unbind. The constructor looks up each id in source and fails if one is missing or of
 * the wrong type; unbind nulls the same fields and may run only once per binding.
 */
package com.fenmefen.dcaa.ui.show_notification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class OptionsBottomSheetFragment_ViewBinding implements Unbinder {
  private OptionsBottomSheetFragment target;

  @UiThread
  public OptionsBottomSheetFragment_ViewBinding(OptionsBottomSheetFragment target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'parent'", LinearLayout.class);
    target.tvTakeOver = Utils.findRequiredViewAsType(source, R.id.tvTakeOver, "field 'tvTakeOver'", TextView.class);
    target.tvNotInterested = Utils.findRequiredViewAsType(source, R.id.tvNotInterested, "field 'tvNotInterested'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionsBottomSheetFragment target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the fragment.
    this.target = null;

    target.parent = null;
    target.tvTakeOver = null;
    target.tvNotInterested = null;
    target.tvBack = null;
  }
}
