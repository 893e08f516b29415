/*
 * Binds the parent layout and the three option TextViews of OccurrenceOptionsBottomSheetFragment
 * by id under a root view, and clears them on unbind.
 */
package com.fenmefen.dcaa.ui.occurence;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class OccurrenceOptionsBottomSheetFragment_ViewBinding implements Unbinder {
  private OccurrenceOptionsBottomSheetFragment target;

  @UiThread
  public OccurrenceOptionsBottomSheetFragment_ViewBinding(
      OccurrenceOptionsBottomSheetFragment target, View source) {
    this.target = target;

    // The bottom_sheet layout becomes parent, which onErrorReceived uses as the snackbar anchor.
    target.parent = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'parent'", LinearLayout.class);
    target.tvTakeOver = Utils.findRequiredViewAsType(source, R.id.tvTakeOver, "field 'tvTakeOver'", TextView.class);
    target.tvNotInterested = Utils.findRequiredViewAsType(source, R.id.tvNotInterested, "field 'tvNotInterested'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OccurrenceOptionsBottomSheetFragment target = this.target;
    // A second unbind throws because target is already null. The fields are then nulled so the
    // fragment releases its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.tvTakeOver = null;
    target.tvNotInterested = null;
    target.tvCancel = null;
  }
}
