/*
 * Fills and clears the view fields of a CaseBottomSheetFragment from its inflated sheet layout.
 * The constructor binds all thirteen fields, and unbind() nulls them and blocks any second call.
 */
package com.fenmefen.dcaa.ui.cases;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

/**
 * Has only the constructor taking a root view, because the fragment binds against its inflated
 * content view, not a window.
 */
public class CaseBottomSheetFragment_ViewBinding implements Unbinder {
    private CaseBottomSheetFragment target;

    public CaseBottomSheetFragment_ViewBinding(CaseBottomSheetFragment target, View source) {
        this.target = target;

        // The sheet's root uses id bottom_sheet but is stored in the field named parent, which the
        // fragment uses as the snackbar anchor. Any missing id or wrong view type throws while the
        // sheet's view is being created.
        target.parent = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'parent'", LinearLayout.class);
        target.tvViewCase = Utils.findRequiredViewAsType(source, R.id.tvViewCase, "field 'tvViewCase'", TextView.class);
        target.tvCreateRequest = Utils.findRequiredViewAsType(source, R.id.tvCreateRequest, "field 'tvCreateRequest'", TextView.class);
        target.tvViewRequests = Utils.findRequiredViewAsType(source, R.id.tvViewRequests, "field 'tvViewRequests'", TextView.class);
        target.tvApproveDraft = Utils.findRequiredViewAsType(source, R.id.tvApproveDraft, "field 'tvApproveDraft'", TextView.class);
        target.tvSubmitDraft = Utils.findRequiredViewAsType(source, R.id.tvSubmitDraft, "field 'tvSubmitDraft'", TextView.class);
        target.tvApproveFinal = Utils.findRequiredViewAsType(source, R.id.tvApproveFinal, "field 'tvApproveFinal'", TextView.class);
        target.tvSendBack = Utils.findRequiredViewAsType(source, R.id.tvSendBack, "field 'tvSendBack'", TextView.class);
        target.tvAllAudit = Utils.findRequiredViewAsType(source, R.id.tvAllAudit, "field 'tvAllAudit'", TextView.class);
        target.tvAssignAuditor = Utils.findRequiredViewAsType(source, R.id.tvAssignAuditor, "field 'tvAssignAuditor'", TextView.class);
        target.tvAnnouncements = Utils.findRequiredViewAsType(source, R.id.tvAnnouncements, "field 'tvAnnouncements'", TextView.class);
        target.tvCancelCase = Utils.findRequiredViewAsType(source, R.id.tvCancelCase, "field 'tvCancelCase'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
    }

    /**
     * Must clear the same thirteen fields that the constructor sets. Once this has run, the
     * fragment's click and visibility code can no longer touch the views.
     */
    @Override
    public void unbind() {
        CaseBottomSheetFragment target = this.target;
        // The target is set to null on the first call, so a repeated unbind() fails here instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parent = null;
        target.tvViewCase = null;
        target.tvCreateRequest = null;
        target.tvViewRequests = null;
        target.tvApproveDraft = null;
        target.tvSubmitDraft = null;
        target.tvApproveFinal = null;
        target.tvSendBack = null;
        target.tvAllAudit = null;
        target.tvAssignAuditor = null;
        target.tvAnnouncements = null;
        target.tvCancelCase = null;
        target.tvBack = null;
    }
}
