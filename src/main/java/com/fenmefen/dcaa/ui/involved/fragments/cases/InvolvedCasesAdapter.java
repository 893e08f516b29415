/*
 * Shows involved cases in a list, one row per entry, and reports taps on a row's view link to a
 * listener. The adapter reads the list it was given without copying it, so the owner of that list
 * must change it in place and then notify the adapter. Each row shows a heading and a created-by
 * line, and the holder looks the case up again by its current position when tapped.
 */
package com.fenmefen.dcaa.ui.involved.fragments.cases;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.InvolvedCase;

import java.util.List;

public class InvolvedCasesAdapter extends RecyclerView.Adapter<InvolvedCasesAdapter.InvolvedRequestsViewHolder> {
    /**
     * Shared with the caller, and getItemCount, every bind and every tap read this same instance.
     */
    List<InvolvedCase> involvedCasesList;
    CasesListItemClickListner casesListItemClickListner;

    public InvolvedCasesAdapter(List<InvolvedCase> involvedCasesList, CasesListItemClickListner casesListItemClickListner) {
        this.involvedCasesList = involvedCasesList;
        this.casesListItemClickListner = casesListItemClickListner;
    }

    @NonNull
    @Override
    public InvolvedRequestsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_involved_case, parent,false);
        return new InvolvedRequestsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InvolvedRequestsViewHolder holder, int position) {
        InvolvedCase InvolvedCase = involvedCasesList.get(position);
        holder.tvCaseHeading.setText(InvolvedCase.getCaseHeader());
        // Joins the localized label and the creator with a space, so a label of "Created by" and a
        // creator of "X" gives "Created by X".
        holder.tvCaseBy.setText(holder.itemView.getContext().getString(R.string.created_by)+" "+InvolvedCase.getCreatedBy());
    }

    @Override
    public int getItemCount() {
        return involvedCasesList.size();
    }

    /**
     * An inner class, so the click handler can reach the adapter's list and listener.
     */
    public class InvolvedRequestsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCaseHeading)
        TextView tvCaseHeading;
        @BindView(R.id.tvCaseBy)
        TextView tvCaseBy;
        @BindView(R.id.tvView)
        TextView tvView;

        public InvolvedRequestsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            tvView.setOnClickListener(v -> {
                // The position is read when the tap happens, not at bind time, so a row that has
                // moved still maps to its current case. NO_POSITION, which is returned during
                // removal or before layout, is skipped so the list lookup never gets an invalid
                // index.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    casesListItemClickListner.onViewClicked(involvedCasesList.get(position));
                }
            });
        }
    }

    public interface CasesListItemClickListner {
        void onViewClicked(InvolvedCase involvedCase);
    }
}
