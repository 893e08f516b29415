/*
 * RecyclerView adapter that shows each custody item as a row with its part name, part number,
 * received date and returned date. It holds the list passed in by reference, so the owner changes
 * that list in place and then notifies the adapter. Tapping a row opens the flight recovery form
 * for that item. The form receives the item's case id and a custody type chosen by the
 * isOccurrence flag.
 */
package com.fenmefen.dcaa.ui.occurence.forms.custody;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.CustodyItem;
import com.fenmefen.dcaa.ui.occurence.forms.shared.flightrecorder.FlightRecoveryActivity;
import com.fenmefen.dcaa.utils.AppConstants;

import java.util.List;

public class CustodyAdapter extends RecyclerView.Adapter<CustodyAdapter.InterviewsViewHolder> {
    List<CustodyItem> custodyItemList;
    /**
     * Decides which custody type a row tap sends on: true gives CUSTODY_OCCURRENCE, false gives
     * CUSTODY_CASE.
     */
    boolean isOccurrence;

    public CustodyAdapter(List<CustodyItem> custodyItemList, boolean isOccurrence) {
        this.custodyItemList = custodyItemList;
        this.isOccurrence = isOccurrence;
    }

    @NonNull
    @Override
    public InterviewsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still applies its layout params to the inflated view.
        View itemView = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.item_custody, viewGroup, false);
        return new InterviewsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull InterviewsViewHolder interviewsViewHolder, int position) {
        CustodyItem item = custodyItemList.get(position);
        interviewsViewHolder.tvPartName.setText(item.getFPartName());
        interviewsViewHolder.tvPartNumber.setText(item.getFPartNumber());
        interviewsViewHolder.tvDateReceived.setText(item.getFDateRecieved());
        interviewsViewHolder.tvDateReturned.setText(item.getFDateReturned());
        // The listener is set again on every bind, so a recycled holder always opens the item it
        // currently shows, not one from an earlier position.
        interviewsViewHolder.itemView.setOnClickListener(view -> {
            /*1 for occurrence custody items, 2 otherwise*/
            int type = isOccurrence ? AppConstants.CUSTODY_OCCURRENCE : AppConstants.CUSTODY_CASE;
            // Passes the row's own item object and its case id, with the screen title taken from
            // the custody_items string resource.
            FlightRecoveryActivity.launch(interviewsViewHolder.itemView.getContext(), null, interviewsViewHolder.itemView.getContext().getString(R.string.custody_items), -1, item.getFCaseID(), type, item);
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's size directly, so changes to the list show up only after the
        // owner notifies the adapter.
        return custodyItemList.size();
    }

    public class InterviewsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPartName)
        TextView tvPartName;
        @BindView(R.id.tvPartNumber)
        TextView tvPartNumber;
        @BindView(R.id.tvDateReceived)
        TextView tvDateReceived;
        @BindView(R.id.tvDateReturned)
        TextView tvDateReturned;

        /**
         * ButterKnife.bind fills the four fields through the generated binding class; they are
         * usable only after this call.
         */
        public InterviewsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
