/*
 * Binds the five TextViews of a HeadCasesAdapter.CaseViewHolder from its item view by resource id,
 * and clears them on unbind. The constructor writes the holder's fields directly, so those fields
 * must not be private. findRequiredViewAsType fails when a view is missing or has another type,
 * and names the field in its message. Because target is nulled on the first unbind, a second call
 * throws IllegalStateException.
 */
package com.fenmefen.dcaa.ui.head.fragments.database.cases;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class HeadCasesAdapter$CaseViewHolder_ViewBinding implements Unbinder {
  private HeadCasesAdapter.CaseViewHolder target;

  public HeadCasesAdapter$CaseViewHolder_ViewBinding(HeadCasesAdapter.CaseViewHolder target,
      View source) {
    this.target = target;

    target.tvCaseId = Utils.findRequiredViewAsType(source, R.id.tvCaseId, "field 'tvCaseId'", TextView.class);
    target.tvCaseTime = Utils.findRequiredViewAsType(source, R.id.tvCaseTime, "field 'tvCaseTime'", TextView.class);
    target.tvCaseDescription = Utils.findRequiredViewAsType(source, R.id.tvCaseDescription, "field 'tvCaseDescription'", TextView.class);
    target.tvLeadInvestigator = Utils.findRequiredViewAsType(source, R.id.tvLeadInvestigator, "field 'tvLeadInvestigator'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    HeadCasesAdapter.CaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaseId = null;
    target.tvCaseTime = null;
    target.tvCaseDescription = null;
    target.tvLeadInvestigator = null;
    target.tvStatus = null;
  }
}
