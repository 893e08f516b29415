/*
 * Turns a list of CaseHead items into item_head_case rows that show the external id, header,
 * creation date, creator and status. The adapter reads the list it was given on every call, so the
 * owner changes what is shown by editing that list and then notifying the adapter. Taps go from
 * each view holder, using the holder's position at the time of the click, to the CaseClickListner
 * supplied at construction.
 */
package com.fenmefen.dcaa.ui.head.fragments.database.cases;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.CaseHead;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.util.List;

public class HeadCasesAdapter extends RecyclerView.Adapter<HeadCasesAdapter.CaseViewHolder>{
    
    /**
     * These fields are package-private, and the inner view holder reads them when a row is
     * clicked.
     */
    List<CaseHead> caseHeadList;
    CaseClickListner caseClickListner;
    
    /**
     * The list is stored as given, not copied.
     */
    public HeadCasesAdapter(List<CaseHead> caseHeadList, CaseClickListner caseClickListner) {
        this.caseHeadList = caseHeadList;
        this.caseClickListner = caseClickListner;
    }
    
    @Override
    public CaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_head_case, viewGroup, false);
        return new CaseViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(CaseViewHolder caseViewHolder, int i) {
        CaseHead caseHead = caseHeadList.get(i);

        caseViewHolder.tvCaseId.setText(caseHead.getCaseExternalID());
        caseViewHolder.tvCaseDescription.setText(caseHead.getCaseHeader());
        // The creation timestamp is reduced to a date by the CommonUtils singleton before it is
        // displayed.
        caseViewHolder.tvCaseTime.setText(CommonUtils.getInstance().getDateFromDateTime(caseHead.getDateCreated()));
        caseViewHolder.tvLeadInvestigator.setText(caseHead.getCreatedBy());
        caseViewHolder.tvStatus.setText(caseHead.getStatus());
    }
    
    @Override
    public int getItemCount() {
        return caseHeadList.size();
    }
    
    public interface CaseClickListner{
        void onViewClicked(CaseHead caseHead);
    }
    
    /**
     * The holder is a non-static inner class so that its click handler can reach caseHeadList and
     * caseClickListner of the enclosing adapter.
     */
    public class CaseViewHolder extends RecyclerView.ViewHolder{
    
        @BindView(R.id.tvCaseId)                TextView tvCaseId;
        @BindView(R.id.tvCaseTime)              TextView tvCaseTime;
        @BindView(R.id.tvCaseDescription)       TextView tvCaseDescription;
        @BindView(R.id.tvLeadInvestigator)      TextView tvLeadInvestigator;
        @BindView(R.id.tvStatus)                TextView tvStatus;
        
        
        public CaseViewHolder(View itemView) {
            super(itemView);
            // This binding fills the five annotated TextViews through the generated
            // HeadCasesAdapter$CaseViewHolder_ViewBinding.
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(v -> {
                // The position is looked up at click time rather than captured in
                // onBindViewHolder, so a recycled holder reports its current row. NO_POSITION
                // occurs while data changes are pending, for example between notifyDataSetChanged
                // and the next layout, and such clicks are ignored.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    caseClickListner.onViewClicked(caseHeadList.get(position));
                }
            });
        }
    }
}
