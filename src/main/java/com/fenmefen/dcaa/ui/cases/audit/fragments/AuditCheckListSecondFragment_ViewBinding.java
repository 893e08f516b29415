/*
 * Wires six views of a fragment's layout into that fragment's fields and releases them again. The
 * constructor looks up each id in the given root view, cast to the field's widget type, and fails
 * with an exception naming the field if a view is absent. unbind() later sets each of these fields
 * to null so the fragment no longer holds the views.
 */
package com.fenmefen.dcaa.ui.cases.audit.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class AuditCheckListSecondFragment_ViewBinding implements Unbinder {
  private AuditCheckListSecondFragment target;

  public AuditCheckListSecondFragment_ViewBinding(AuditCheckListSecondFragment target,
      View source) {
    this.target = target;

    target.edtChecklistSafetyRec = Utils.findRequiredViewAsType(source, R.id.edtChecklistSafetyRec, "field 'edtChecklistSafetyRec'", EditText.class);
    target.edtActionPlan = Utils.findRequiredViewAsType(source, R.id.edtActionPlan, "field 'edtActionPlan'", EditText.class);
    target.spnFindings = Utils.findRequiredViewAsType(source, R.id.spnFindings, "field 'spnFindings'", Spinner.class);
    target.edtFindings = Utils.findRequiredViewAsType(source, R.id.edtFindings, "field 'edtFindings'", EditText.class);
    target.edtObservation = Utils.findRequiredViewAsType(source, R.id.edtObservation, "field 'edtObservation'", EditText.class);
    target.edtAuthorComments = Utils.findRequiredViewAsType(source, R.id.edtAuthorComments, "field 'edtAuthorComments'", EditText.class);
  }

  @Override
  public void unbind() {
    AuditCheckListSecondFragment target = this.target;
    // A second unbind() finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtChecklistSafetyRec = null;
    target.edtActionPlan = null;
    target.spnFindings = null;
    target.edtFindings = null;
    target.edtObservation = null;
    target.edtAuthorComments = null;
  }
}
