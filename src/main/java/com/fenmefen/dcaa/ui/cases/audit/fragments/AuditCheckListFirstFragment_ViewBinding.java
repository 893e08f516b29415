/*
 * ButterKnife binding for AuditCheckListFirstFragment. The constructor runs when the fragment
 * calls ButterKnife.bind; it looks up each of the nine annotated views in the inflated layout and
 * assigns it to the matching fragment field. The object keeps a reference to the fragment until
 * unbind clears those fields and drops that reference.
 */
package com.fenmefen.dcaa.ui.cases.audit.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class AuditCheckListFirstFragment_ViewBinding implements Unbinder {
    private AuditCheckListFirstFragment target;

    public AuditCheckListFirstFragment_ViewBinding(AuditCheckListFirstFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field, using the quoted
        // description, if the id is missing from the layout or the view is not of the given class.
        target.edtOrganizationName = Utils.findRequiredViewAsType(source, R.id.edtOrganizationName, "field 'edtOrganizationName'", EditText.class);
        target.edtRepresentativeName = Utils.findRequiredViewAsType(source, R.id.edtRepresentativeName, "field 'edtRepresentativeName'", EditText.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
        target.tvOrganizationContactNumber = Utils.findRequiredViewAsType(source, R.id.tvOrganizationContactNumber, "field 'tvOrganizationContactNumber'", TextView.class);
        target.edtAuditorName = Utils.findRequiredViewAsType(source, R.id.edtAuditorName, "field 'edtAuditorName'", EditText.class);
        target.tvAuditorContactNumber = Utils.findRequiredViewAsType(source, R.id.tvAuditorContactNumber, "field 'tvAuditorContactNumber'", TextView.class);
        target.tvAuditDate = Utils.findRequiredViewAsType(source, R.id.tvAuditDate, "field 'tvAuditDate'", TextView.class);
        target.edtAifnNumber = Utils.findRequiredViewAsType(source, R.id.edtAifnNumber, "field 'edtAifnNumber'", EditText.class);
        target.tvAuditNextDate = Utils.findRequiredViewAsType(source, R.id.tvAuditNextDate, "field 'tvAuditNextDate'", TextView.class);
    }

    @Override
    public void unbind() {
        AuditCheckListFirstFragment target = this.target;
        // A second call to unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is set to null so the fragment no longer holds the views of the
        // discarded layout.
        target.edtOrganizationName = null;
        target.edtRepresentativeName = null;
        target.tvPosition = null;
        target.tvOrganizationContactNumber = null;
        target.edtAuditorName = null;
        target.tvAuditorContactNumber = null;
        target.tvAuditDate = null;
        target.edtAifnNumber = null;
        target.tvAuditNextDate = null;
    }
}
