/*
 * Attaches CaseCheckListBottomSheetFragment's three text fields to views inside a given view and
 * later detaches them; unbind may run only once.
 */
package com.fenmefen.dcaa.ui.cases;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class CaseCheckListBottomSheetFragment_ViewBinding implements Unbinder {
  private CaseCheckListBottomSheetFragment target;

  @UiThread
  public CaseCheckListBottomSheetFragment_ViewBinding(CaseCheckListBottomSheetFragment target, View source) {
    this.target = target;

    // Each lookup fails with an IllegalStateException naming the quoted field when the id is
    // absent from source or the view has another type.
    target.tvInterviews = Utils.findRequiredViewAsType(source, R.id.tvInterviews, "field 'tvInterviews'", TextView.class);
    target.tvCustody = Utils.findRequiredViewAsType(source, R.id.tvCustody, "field 'tvCustody'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseCheckListBottomSheetFragment target = this.target;
    // A second unbind throws here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInterviews = null;
    target.tvCustody = null;
    target.tvCancel = null;
  }
}
