/*
 * Renders involved requests as RecyclerView rows with the request text, a "requested by" line and
 * a status colour, and forwards taps on a row's view button to a RequestsListItemClickListner. The
 * adapter stores the list it is given rather than a copy, so the owner changes rows by mutating
 * that list and calling notifyDataSetChanged. Row views are bound through ButterKnife in the
 * holder's constructor.
 */
package com.fenmefen.dcaa.ui.involved.fragments.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.InvolvedRequest;

import java.util.List;

public class InvolvedRequestsAdapter extends RecyclerView.Adapter<InvolvedRequestsAdapter.InvolvedRequestsViewHolder> {


    /**
     * The caller's list itself; getItemCount and click lookups read it directly, so it must not be
     * replaced.
     */
    List<InvolvedRequest> involvedRequestList;
    RequestsListItemClickListner requestsListItemClickListner;

    public InvolvedRequestsAdapter(List<InvolvedRequest> involvedRequestList, RequestsListItemClickListner requestsListItemClickListner) {
        this.involvedRequestList = involvedRequestList;
        this.requestsListItemClickListner = requestsListItemClickListner;
    }

    @NonNull
    @Override
    public InvolvedRequestsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_involved_request,
                viewGroup, false);
        return new InvolvedRequestsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull InvolvedRequestsViewHolder holder, int i) {
        InvolvedRequest involvedRequest = involvedRequestList.get(i);
        holder.tvRequestHeading.setText(involvedRequest.getRequest());
        // Prefixes the requester with the requested_by string and a space.
        holder.tvRequestBy.setText(holder.itemView.getContext().getString(R.string.requested_by) + " " + involvedRequest.getRequestedBy());
        // "Pending" turns the status strip red and "Closed" green; any other status sets no colour
        // here.
        if (involvedRequest.getStatus().equals("Pending")) {
            holder.statusLayout.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.reminder_red));
        } else if (involvedRequest.getStatus().equals("Closed")) {
            holder.statusLayout.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.reminder_green));
        }
    }

    @Override
    public int getItemCount() {
        return involvedRequestList.size();
    }

    /**
     * Inner, not static, so the click handler can read the adapter's list and listener.
     */
    public class InvolvedRequestsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.statusLayout)
        RelativeLayout statusLayout;
        @BindView(R.id.tvRequestHeading)
        TextView tvRequestHeading;
        @BindView(R.id.tvRequestBy)
        TextView tvRequestBy;
        @BindView(R.id.tvView)
        TextView tvView;

        public InvolvedRequestsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            tvView.setOnClickListener(v -> {
                   int position = getAdapterPosition();
                   // getAdapterPosition returns NO_POSITION while the row is being removed or
                   // rebound, so such taps are dropped rather than indexing the list.
                   if (position != RecyclerView.NO_POSITION) {
                       requestsListItemClickListner.onViewClicked(involvedRequestList.get(position));
                   }
            });
        }
    }

    /**
     * Implemented by the home fragment, which opens the request's details screen.
     */
    public interface RequestsListItemClickListner {
        void onViewClicked(InvolvedRequest involvedRequest);
    }
}
