/*
 * Finds the fragment's five rows in the inflated view by id, assigns them to its fields, and
 * clears those fields again on unbind.
 */
package com.fenmefen.dcaa.ui.investigator.fragments.database;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class InvestigatorDatabaseFragment_ViewBinding implements Unbinder {
  private InvestigatorDatabaseFragment target;

  public InvestigatorDatabaseFragment_ViewBinding(InvestigatorDatabaseFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the view or the view found is not a
    // LinearLayout; the quoted field name goes into that error message.
    target.notificationListView = Utils.findRequiredViewAsType(source, R.id.notificationListView, "field 'notificationListView'", LinearLayout.class);
    target.occurrenceListView = Utils.findRequiredViewAsType(source, R.id.occurrenceListView, "field 'occurrenceListView'", LinearLayout.class);
    target.caseListView = Utils.findRequiredViewAsType(source, R.id.caseListView, "field 'caseListView'", LinearLayout.class);
    target.caseAuditListView = Utils.findRequiredViewAsType(source, R.id.caseAuditListView, "field 'caseAuditListView'", LinearLayout.class);
    target.casesGcaaListView = Utils.findRequiredViewAsType(source, R.id.casesGcaaListView, "field 'casesGcaaListView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind hits the null check and throws instead of
    // running again. The fragment's fields are then set to null so it no longer holds the views.
    InvestigatorDatabaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationListView = null;
    target.occurrenceListView = null;
    target.caseListView = null;
    target.caseAuditListView = null;
    target.casesGcaaListView = null;
  }
}
