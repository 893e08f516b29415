/*
 * Shows OccurrenceHead records as RecyclerView rows with an id, header, creation date, creator,
 * assignee and a colored status strip. The adapter works on the caller's list reference, so the
 * owner must mutate that list and notify the adapter. Each holder binds its views with
 * ButterKnife, and a tap passes the occurrence at the holder's current position to the listener.
 */
package com.fenmefen.dcaa.ui.head.fragments.database.occurrence;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.OccurrenceHead;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.util.List;

public class HeadOccurrenceAdapter extends RecyclerView.Adapter<HeadOccurrenceAdapter.OccurrenceViewHolder> {

    /**
     * Shared with the owner; positions index straight into it.
     */
    List<OccurrenceHead> occurrenceHeadList;
    OccurrenceClickListner occurrenceClickListner;

    public HeadOccurrenceAdapter(List<OccurrenceHead> occurrenceHeadList, OccurrenceClickListner occurrenceClickListner) {
        this.occurrenceHeadList = occurrenceHeadList;
        this.occurrenceClickListner = occurrenceClickListner;
    }

    @Override
    public OccurrenceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // rows itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_head_occurrence, viewGroup, false);
        return new OccurrenceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OccurrenceViewHolder notificationViewHolder, int position) {
        OccurrenceHead occurrenceHead = occurrenceHeadList.get(position);

        notificationViewHolder.tvOccurrenceId.setText(occurrenceHead.getOccurrenceExternalID());
        notificationViewHolder.tvOccurrenceDescription.setText(occurrenceHead.getOccurrenceHeader());
        // The creation value is converted to display text by the shared CommonUtils instance.
        notificationViewHolder.tvOccurrenceTime.setText(CommonUtils.getInstance().getDateFromDateTime(occurrenceHead.getDateCreated()));
        notificationViewHolder.tvCreatedBy.setText(occurrenceHead.getCreatedBy());
        notificationViewHolder.tvAssignedTo.setText(occurrenceHead.getAssignedTo());


        // Level maps to the strip color: 1 green, 2 black, 3 orange, 4 red, and anything else, for
        // example 7, white. Each case sets a color, so recycled rows never carry over an old one.
        switch (occurrenceHead.getOccurrenceLevel()) {
            case 1:
                notificationViewHolder.statusLayout.setBackgroundColor(ContextCompat.getColor(notificationViewHolder.itemView.getContext(), R.color.type_green));
                break;
            case 2:
                notificationViewHolder.statusLayout.setBackgroundColor(ContextCompat.getColor(notificationViewHolder.itemView.getContext(), R.color.black));
                break;
            case 3:
                notificationViewHolder.statusLayout.setBackgroundColor(ContextCompat.getColor(notificationViewHolder.itemView.getContext(), R.color.type_orange));
                break;
            case 4:
                notificationViewHolder.statusLayout.setBackgroundColor(ContextCompat.getColor(notificationViewHolder.itemView.getContext(), R.color.type_red));
                break;
            default:
                notificationViewHolder.statusLayout.setBackgroundColor(ContextCompat.getColor(notificationViewHolder.itemView.getContext(), R.color.white));
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Counts the live shared list, so notified changes by the owner show up.
        return occurrenceHeadList.size();
    }


    /**
     * Inner, not static, so the click handler can use the adapter's list and listener.
     */
    public class OccurrenceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.statusLayout)
        RelativeLayout statusLayout;
        @BindView(R.id.tvOccurrenceId)
        TextView tvOccurrenceId;
        @BindView(R.id.tvOccurrenceTime)
        TextView tvOccurrenceTime;
        @BindView(R.id.tvOccurrenceDescription)
        TextView tvOccurrenceDescription;
        @BindView(R.id.tvCreatedBy)
        TextView tvCreatedBy;
        @BindView(R.id.tvAssignedTo)
        TextView tvAssignedTo;

        public OccurrenceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The position is read on each click, so a recycled holder reports its current item.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // NO_POSITION appears while a removal or data change is pending, and the tap is
                // dropped.
                if (position != RecyclerView.NO_POSITION) {
                    occurrenceClickListner.onViewClicked(occurrenceHeadList.get(position));
                }
            });
        }
    }

    public interface OccurrenceClickListner{
        void onViewClicked(OccurrenceHead occurrenceHead);
    }
}
