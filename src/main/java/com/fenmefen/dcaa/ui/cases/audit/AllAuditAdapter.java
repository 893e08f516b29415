/*
 * Shows each Audit as a list row with its auditor and audit organisation name, and passes row taps
 * to an AuditClickListener. The adapter keeps the caller's list object, so the owner can change
 * that list in place and call notifyDataSetChanged to refresh the rows. Each view holder's click
 * handler maps its current adapter position back into the same list before calling the listener.
 */
package com.fenmefen.dcaa.ui.cases.audit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Audit;

import java.util.List;

public class AllAuditAdapter extends RecyclerView.Adapter<AllAuditAdapter.AllAuditViewHolder> {

    List<Audit> auditList;
    AuditClickListener auditClickListener;

    public AllAuditAdapter(List<Audit> auditList, AuditClickListener auditClickListener) {
        this.auditList = auditList;
        this.auditClickListener = auditClickListener;
    }

    public interface AuditClickListener {
        void onAuditClick(Audit audit);

    }


    @NonNull
    @Override
    public AllAuditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_audit, parent, false);
        return new AllAuditViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllAuditViewHolder holder, int position) {
        Audit audit = auditList.get(position);
        holder.tvAuditor.setText(audit.getAuditor());
        holder.tvAuditorOrgName.setText(audit.getAuditOrgName());
    }

    @Override
    public int getItemCount() {
        return auditList.size();
    }

    /**
     * Declared as an inner class so the click handler can reach the adapter's auditList and
     * auditClickListener.
     */
    public class AllAuditViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvAuditorOrgName)
        TextView tvAuditorOrgName;
        @BindView(R.id.tvAuditor)
        TextView tvAuditor;


        public AllAuditViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // NO_POSITION is returned when the row has been removed or the data set is waiting
                // for an update. The click is dropped so auditList is never indexed with -1.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                auditClickListener.onAuditClick(auditList.get(position));
            });
        }
    }
}
