/*
 * Backs the audit case RecyclerView with a list owned by the caller, which fills and reorders it
 * and then calls notifyDataSetChanged. Each row shows the case's external ID, header, creation
 * date, creator and assigned auditor. Row taps are sent to an AuditCaseClickListner with the case
 * at the tapped position.
 */
package com.fenmefen.dcaa.ui.head.fragments.database.auditcases;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.AuditCase;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.util.List;

public class AuditCasesAdapter extends RecyclerView.Adapter<AuditCasesAdapter.CaseViewHolder> {
    /**
     * Held by reference, not copied, so changes the caller makes in place appear here once the
     * caller notifies the adapter.
     */
    List<AuditCase> auditCaseList;
    AuditCaseClickListner auditCaseClickListner;

    public AuditCasesAdapter(List<AuditCase> auditCaseList, AuditCaseClickListner auditCaseClickListner) {
        this.auditCaseList = auditCaseList;
        this.auditCaseClickListner = auditCaseClickListner;
    }

    @NonNull
    @Override
    public CaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, because RecyclerView adds the row view to the
        // parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head_audit_case, parent, false);
        return new CaseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CaseViewHolder holder, int position) {
        AuditCase auditCase = auditCaseList.get(position);

        holder.tvCaseId.setText(auditCase.getCaseExternalID());
        holder.tvCaseDescription.setText(auditCase.getCaseHeader());
        // The raw creation value goes through CommonUtils.getDateFromDateTime before display.
        holder.tvCaseTime.setText(CommonUtils.getInstance().getDateFromDateTime(auditCase.getDateCreated()));
        holder.tvLeadInvestigator.setText(auditCase.getCreatedBy());
        holder.tvAssignedAuditor.setText(auditCase.getAuditorAssigned());

    }

    @Override
    public int getItemCount() {
        return auditCaseList.size();
    }

    public interface AuditCaseClickListner {
        void onViewClicked(AuditCase auditCase);
    }

    /**
     * Non-static inner class so the click handler can read the adapter's current list and
     * listener.
     */
    public class CaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCaseId)
        TextView tvCaseId;
        @BindView(R.id.tvCaseTime)
        TextView tvCaseTime;
        @BindView(R.id.tvCaseDescription)
        TextView tvCaseDescription;
        @BindView(R.id.tvLeadInvestigator)
        TextView tvLeadInvestigator;
        @BindView(R.id.tvAssignedAuditor)
        TextView tvAssignedAuditor;

        public CaseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(v -> {
                // The position is read at click time rather than at bind time, so it reflects the
                // list as it is when the row is tapped.
                int position = getAdapterPosition();
                // NO_POSITION means the row no longer maps to a list item, for example while it is
                // being removed, and get would fail on that value.
                if (position == RecyclerView.NO_POSITION) return;
                auditCaseClickListner.onViewClicked(auditCaseList.get(position));
            });

        }


    }
}
