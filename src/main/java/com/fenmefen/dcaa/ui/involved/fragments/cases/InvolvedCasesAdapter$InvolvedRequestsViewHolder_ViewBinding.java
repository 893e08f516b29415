/*
 * Connects the three text views of one case row to the view holder's fields and disconnects them
 * again. The constructor finds each view in the row by its id and stores it on the holder, and
 * unbind nulls those fields and may run only once per binding.
 */
package com.fenmefen.dcaa.ui.involved.fragments.cases;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class InvolvedCasesAdapter$InvolvedRequestsViewHolder_ViewBinding implements Unbinder {
  private InvolvedCasesAdapter.InvolvedRequestsViewHolder target;

  public InvolvedCasesAdapter$InvolvedRequestsViewHolder_ViewBinding(InvolvedCasesAdapter.InvolvedRequestsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails here, with the
    // quoted field name in the error, instead of leaving the field null.
    target.tvCaseHeading = Utils.findRequiredViewAsType(source, R.id.tvCaseHeading, "field 'tvCaseHeading'", TextView.class);
    target.tvCaseBy = Utils.findRequiredViewAsType(source, R.id.tvCaseBy, "field 'tvCaseBy'", TextView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tvView, "field 'tvView'", TextView.class);
  }

  @Override
  public void unbind() {
    InvolvedCasesAdapter.InvolvedRequestsViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because target was already cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaseHeading = null;
    target.tvCaseBy = null;
    target.tvView = null;
  }
}
