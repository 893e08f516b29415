/*
 * Lists requests in a RecyclerView, one row each with heading, creation date, recipient,
 * description and status. The adapter reads the caller's list directly, so the caller edits it and
 * notifies the adapter to refresh the rows. Each Holder looks up its five text views once. On a
 * click it reads the tapped request by adapter position and hands it to CreateRequestActivity.
 */
package com.fenmefen.dcaa.ui.occurence.forms.viewrequest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Request;
import com.fenmefen.dcaa.ui.occurence.forms.createrequest.AssociationType;
import com.fenmefen.dcaa.ui.occurence.forms.createrequest.CreateRequestActivity;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.util.List;

/**
 * Request rows of one section. Tapping one opens CreateRequestActivity in view mode; reqOccID is
 * set only on occurrence requests, so a zero one means a case request.
 */
public class RequestsAdapter extends RecyclerView.Adapter<RequestsAdapter.Holder> {

    /**
     * The same list object the constructor received; this class only reads it.
     */
    private final List<Request> requests;

    public RequestsAdapter(List<Request> requests) {
        this.requests = requests;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_request, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Request request = requests.get(position);
        Context context = holder.itemView.getContext();
        holder.tvRequestHeading.setText(request.getRequestHeading());
        // A null creation date shows empty text rather than reaching the date formatter.
        holder.tvRequestDate.setText(request.getRequestDateCreated() == null ? ""
                : CommonUtils.getInstance().getDateFromDateTime(request.getRequestDateCreated()));
        // A null recipient becomes an empty string inside the adapter_request_to template, so the
        // label still shows.
        holder.tvRequestTo.setText(context.getString(R.string.adapter_request_to,
                request.getRequestInfoTo() == null ? "" : request.getRequestInfoTo()));
        holder.tvRequestDescription.setText(request.getRequestDetailsDescription());
        // A true status shows the closed text and false shows the pending one.
        holder.tvRequestStatus.setText(request.isRequestStatus() ? R.string.adapter_request_closed : R.string.adapter_request_pending);
    }

    @Override
    public int getItemCount() {
        return requests.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        final TextView tvRequestHeading, tvRequestDate, tvRequestTo, tvRequestDescription, tvRequestStatus;

        Holder(View view) {
            super(view);
            tvRequestHeading = view.findViewById(R.id.tvRequestHeading);
            tvRequestDate = view.findViewById(R.id.tvRequestDate);
            tvRequestTo = view.findViewById(R.id.tvRequestTo);
            tvRequestDescription = view.findViewById(R.id.tvRequestDescription);
            tvRequestStatus = view.findViewById(R.id.tvRequestStatus);
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // NO_POSITION means the row is gone or the data is being reset, so the tap is
                // dropped instead of indexing the list.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Request request = requests.get(position);
                // Both the first argument and the association type come from reqOccID: 57 gives
                // OCCURRENCE and 0 gives CASE. The occurrence ID, the heading and the request
                // object are passed as they are.
                CreateRequestActivity.launch(v.getContext(), request.getReqOccID(), request.getOccuranceID(),
                        request.getReqOccID() != 0 ? AssociationType.OCCURRENCE : AssociationType.CASE,
                        request.getRequestHeading(), request);
            });
        }
    }
}
