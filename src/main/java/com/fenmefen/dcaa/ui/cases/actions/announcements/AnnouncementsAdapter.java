/*
 * Renders one checkbox row per involved entity, shows a sent label when the entity's company ID
 * appears in the companies list, and stores each checkbox change back on the entity. Both lists
 * are the activity's own instances, filled in place, so the adapter reads whatever the activity
 * last put there. getSelectedIDsStr later reads the selection flags to build the send request.
 */
package com.fenmefen.dcaa.ui.cases.actions.announcements;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Company;
import com.fenmefen.dcaa.data.remote.models.InvolvedEntity;

import java.util.List;

public class AnnouncementsAdapter extends RecyclerView.Adapter<AnnouncementsAdapter.AnnouncementsViewHolder> {

    List<Company> companyList;
    List<InvolvedEntity> involvedEntityList;

    public AnnouncementsAdapter(List<Company> companyList, List<InvolvedEntity> involvedEntityList) {
        this.companyList = companyList;
        this.involvedEntityList = involvedEntityList;
    }

    @NonNull
    @Override
    public AnnouncementsAdapter.AnnouncementsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_announcement, parent, false);
        return new AnnouncementsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AnnouncementsAdapter.AnnouncementsViewHolder holder, int position) {
        // Rows come only from involvedEntityList; companyList only decides whether the sent label
        // shows.
        InvolvedEntity involvedEntity = involvedEntityList.get(position);

        holder.tvInvolvedEntity.setText(involvedEntity.getFirstName() + " " + involvedEntity.getLastName());

        if (isInvolvedSent(involvedEntity.getCompanyID()))
            holder.tvSentStatus.setVisibility(View.VISIBLE);
        else
            holder.tvSentStatus.setVisibility(View.GONE);

        // The listener is removed before setChecked because a recycled holder still carries the
        // listener from its previous row. That listener would otherwise write this entity's
        // checked state onto the earlier entity.
        holder.cbSend.setOnCheckedChangeListener(null);
        holder.cbSend.setChecked(involvedEntity.isSelected());
        // The listener captures the bind-time position and writes the checked state to that
        // entity's selected flag.
        holder.cbSend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    involvedEntityList.get(position).setSelected(true);
                else
                    involvedEntityList.get(position).setSelected(false);
            }
        });
    }

    /**
     * Joins the company IDs of selected entities in list order with commas and no spaces. For
     * example, selected entities with company IDs 4 and 9 give "4,9". With none selected the
     * result is the empty string the activity checks for, and repeated IDs are kept.
     */
    public String getSelectedIDsStr() {
        String IDs = "";
        for (int i = 0; i < involvedEntityList.size(); i++) {
            if (involvedEntityList.get(i).isSelected()) {
                if (IDs.equals("")) {
                    IDs += involvedEntityList.get(i).getCompanyID();
                } else {
                    IDs += ("," + involvedEntityList.get(i).getCompanyID());
                }
            }
        }
        return IDs;
    }

    /**
     * Linear scan that returns true at the first company whose FCompanyID equals the given ID and
     * false for an empty list.
     */
    private boolean isInvolvedSent(int companyID) {
        for (int i = 0; i < companyList.size(); i++) {
            if (companyList.get(i).getFCompanyID() == companyID)
                return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return involvedEntityList.size();
    }

    public class AnnouncementsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvInvolvedEntity)
        TextView tvInvolvedEntity;

        @BindView(R.id.tvSentStatus)
        TextView tvSentStatus;

        @BindView(R.id.cbSend)
        CheckBox cbSend;

        public AnnouncementsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
