/*
 * Connects each of a CaseViewHolder's five TextView fields to the child view with the matching ID
 * inside the row view, and sets them all back to null on unbind. The constructor does the lookups,
 * and unbind may be called only once per binding.
 */
package com.fenmefen.dcaa.ui.head.fragments.database.auditcases;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class AuditCasesAdapter$CaseViewHolder_ViewBinding implements Unbinder {
  private AuditCasesAdapter.CaseViewHolder target;

  @UiThread
  public AuditCasesAdapter$CaseViewHolder_ViewBinding(AuditCasesAdapter.CaseViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the row layout lacks the ID or the view is not a
    // TextView, and the quoted field name appears in that error message.
    target.tvCaseId = Utils.findRequiredViewAsType(source, R.id.tvCaseId, "field 'tvCaseId'", TextView.class);
    target.tvCaseTime = Utils.findRequiredViewAsType(source, R.id.tvCaseTime, "field 'tvCaseTime'", TextView.class);
    target.tvCaseDescription = Utils.findRequiredViewAsType(source, R.id.tvCaseDescription, "field 'tvCaseDescription'", TextView.class);
    target.tvLeadInvestigator = Utils.findRequiredViewAsType(source, R.id.tvLeadInvestigator, "field 'tvLeadInvestigator'", TextView.class);
    target.tvAssignedAuditor = Utils.findRequiredViewAsType(source, R.id.tvAssignedAuditor, "field 'tvAssignedAuditor'", TextView.class);
  }

  @Override
  public void unbind() {
    AuditCasesAdapter.CaseViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaseId = null;
    target.tvCaseTime = null;
    target.tvCaseDescription = null;
    target.tvLeadInvestigator = null;
    target.tvAssignedAuditor = null;
  }
}
