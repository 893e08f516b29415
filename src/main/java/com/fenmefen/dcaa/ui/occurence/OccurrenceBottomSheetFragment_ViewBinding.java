/*
 * Binds the seven TextView fields of OccurrenceBottomSheetFragment to views found by id under a
 * root view, and clears them again on unbind.
 */
package com.fenmefen.dcaa.ui.occurence;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class OccurrenceBottomSheetFragment_ViewBinding implements Unbinder {
  private OccurrenceBottomSheetFragment target;

  /**
   * Each lookup throws if the id is missing or the view has another type; the quoted field name
   * goes into that message.
   */
  @UiThread
  public OccurrenceBottomSheetFragment_ViewBinding(OccurrenceBottomSheetFragment target,
      View source) {
    this.target = target;

    target.tvWreckage = Utils.findRequiredViewAsType(source, R.id.tvWreckage, "field 'tvWreckage'", TextView.class);
    target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tvAdmin, "field 'tvAdmin'", TextView.class);
    target.tvCreateRequest = Utils.findRequiredViewAsType(source, R.id.tvCreateRequest, "field 'tvCreateRequest'", TextView.class);
    target.tvViewRequests = Utils.findRequiredViewAsType(source, R.id.tvViewRequests, "field 'tvViewRequests'", TextView.class);
    target.tvInterviews = Utils.findRequiredViewAsType(source, R.id.tvInterviews, "field 'tvInterviews'", TextView.class);
    target.tvCustody = Utils.findRequiredViewAsType(source, R.id.tvCustody, "field 'tvCustody'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  /**
   * Clearing target first means a second call throws instead of nulling the fields twice. Nulling
   * the fields stops the fragment from holding views after they are gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    OccurrenceBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWreckage = null;
    target.tvAdmin = null;
    target.tvCreateRequest = null;
    target.tvViewRequests = null;
    target.tvInterviews = null;
    target.tvCustody = null;
    target.tvCancel = null;
  }
}
