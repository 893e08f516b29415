/*
 * Displays interviews in a RecyclerView, one item_interview row each, and opens the form screen
 * for a tapped row. The list is held by reference, so the owner's in-place changes appear once it
 * notifies the adapter. isOccurrence decides which id of the interview is passed when a row opens
 * the form.
 */
package com.fenmefen.dcaa.ui.occurence.forms.interviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Interview;

import java.util.List;

public class InterviewsAdapter extends RecyclerView.Adapter<InterviewsAdapter.InterviewsViewHolder> {

    List<Interview> interviewList;
    boolean isOccurrence;

    /**
     * The list is kept, not copied; getItemCount and binding read it directly.
     */
    public InterviewsAdapter(List<Interview> interviewList, boolean isOccurrence) {
        this.interviewList = interviewList;
        this.isOccurrence = isOccurrence;
    }

    @Override
    public InterviewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interview, parent, false);
        return new InterviewsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(InterviewsViewHolder holder, int position) {
        Interview interview = interviewList.get(position);

        holder.tvDateCreated.setText(interview.getDateCreated());
        holder.tvAccidentDate.setText(interview.getDateOfAccident());
        holder.tvLocation.setText(interview.getLocationOfAccident());
        holder.tvName.setText(interview.getIntervieweeName());

        // The listener is set again on each bind because rows are recycled, so a reused view opens
        // the interview it now shows, with the id taken from that interview's occurrence or case
        // field.
        holder.itemView.setOnClickListener(view -> {
            int occurenceId = isOccurrence ? interview.getOccuranceID() : interview.getCaseID();
            AddEditInterviewActivity.launch(holder.itemView.getContext(), occurenceId, interview, isOccurrence);
        });
    }

    @Override
    public int getItemCount() {
        return interviewList.size();
    }

    public class InterviewsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvDateCreated)
        TextView tvDateCreated;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvAccidentDate)
        TextView tvAccidentDate;
        @BindView(R.id.tvLocation)
        TextView tvLocation;

        /**
         * ButterKnife.bind fills the four fields from the row view, and each id must be present in
         * it.
         */
        public InterviewsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
