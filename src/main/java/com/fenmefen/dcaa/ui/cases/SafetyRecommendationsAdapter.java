/*
 * Shows a case's safety recommendations in a RecyclerView, one row per list item. Each row shows
 * the involved entity's name, looked up by user id in the entity list, and the recommendation
 * text. It also shows a comment icon, tinted when the comment check list has an entry whose field
 * equals that text, and action-plan controls chosen by the current user type. Tapping a row
 * control opens the edit, action-plan or comments screen for that recommendation and its case id.
 * The constructor stores the three lists as given and does not copy them.
 */
package com.fenmefen.dcaa.ui.cases;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.CommentCheck;
import com.fenmefen.dcaa.data.remote.models.InvolvedEntity;
import com.fenmefen.dcaa.data.remote.models.SafetyRecommendation;
import com.fenmefen.dcaa.ui.cases.actionplan.ActionPlanActivity;
import com.fenmefen.dcaa.ui.cases.actions.recommendation.AddEditSafetyRecommendationActivity;
import com.fenmefen.dcaa.ui.cases.comment.CaseCommentsActivity;
import com.fenmefen.dcaa.utils.AppConstants;

import java.util.List;

public class SafetyRecommendationsAdapter extends RecyclerView.Adapter<SafetyRecommendationsAdapter.SafetyRecommendationsViewHolder> {

    /**
     * The recommendation list must be non-null because getItemCount reads its size. The entity and
     * comment lists may be null, which leaves names blank and icons untinted.
     */
    List<SafetyRecommendation> safetyRecommendationList;
    List<InvolvedEntity> involvedEntityList;
    List<CommentCheck> commentCheckList;
    /**
     * Fixed at construction, so every row takes the same branch of the user-type checks in
     * onBindViewHolder.
     */
    int userType;


    public SafetyRecommendationsAdapter(List<SafetyRecommendation> safetyRecommendationList, int userType, List<InvolvedEntity> involvedEntityList, List<CommentCheck> commentCheckList) {
        this.safetyRecommendationList = safetyRecommendationList;
        this.involvedEntityList = involvedEntityList;
        this.commentCheckList = commentCheckList;
        this.userType = userType;
    }

    @Override
    public SafetyRecommendationsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_safety_recommendation, parent, false);
        return new SafetyRecommendationsViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final SafetyRecommendationsViewHolder holder, int position) {
        // This local is captured by the click lambdas below, so each listener opens the
        // recommendation bound at this position.
        SafetyRecommendation safetyRecommendation = safetyRecommendationList.get(position);

        holder.tvInvolvedEntity.setText(getInvolvedName(safetyRecommendation.getInvolvedEntityID()));
        holder.tvRecommendation.setText(safetyRecommendation.getSafetyRecommendation());

        // The else branch clears the tint because rows are recycled. Without it, a reused row
        // would keep the accent color from an earlier recommendation.
        if(isSafetyHaveComment(safetyRecommendation.getSafetyRecommendation())) {
            holder.iconComment.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorAccent));
        } else {
            holder.iconComment.clearColorFilter();
        }


        // user types 4 and 3 can add or view an action plan; type 2 can only view one and cannot edit
        if (userType == AppConstants.USER_INVOLVED_TYPE || userType == AppConstants.USER_DUTY_TYPE) {
            // A null actionPlanCreated is treated like false: the add layout shows and the view
            // layout is hidden.
            if(safetyRecommendation.getActionPlanCreated() != null) {
                if(safetyRecommendation.getActionPlanCreated()) {
                    holder.viewActionPlanLayout.setVisibility(View.VISIBLE);
                    holder.addActionPlanLayout.setVisibility(View.GONE);
                } else {
                    holder.viewActionPlanLayout.setVisibility(View.GONE);
                    holder.addActionPlanLayout.setVisibility(View.VISIBLE);
                }
            } else {
                holder.viewActionPlanLayout.setVisibility(View.GONE);
                holder.addActionPlanLayout.setVisibility(View.VISIBLE);
            }
        } else if (userType == AppConstants.USER_HEAD_TYPE) {
            // For the head user type the edit link is hidden and only the view layout is toggled.
            // No row ever sets the add layout here, so because userType is the same for all rows,
            // it keeps the visibility the layout defines.
            holder.tvEdit.setVisibility(View.GONE);
            if(safetyRecommendation.getActionPlanCreated() != null) {
                if(safetyRecommendation.getActionPlanCreated()) {
                    holder.viewActionPlanLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.viewActionPlanLayout.setVisibility(View.GONE);
                }
            } else {
                holder.viewActionPlanLayout.setVisibility(View.GONE);
            }
        }

        // Listeners are set again on every bind so that a recycled row opens the recommendation it
        // now shows, not the one it was first bound to.
        holder.tvEdit.setOnClickListener(view -> AddEditSafetyRecommendationActivity.launch(holder.itemView.getContext(), safetyRecommendation, safetyRecommendation.getCaseID()));
        // The same action-plan screen gets true from the add layout and false from the view
        // layout.
        holder.addActionPlanLayout.setOnClickListener(view -> ActionPlanActivity.launch(holder.itemView.getContext(), safetyRecommendation.getSafetyRecommendationsID(),safetyRecommendation.getCaseID(), true));
        holder.viewActionPlanLayout.setOnClickListener(view -> ActionPlanActivity.launch(holder.itemView.getContext(), safetyRecommendation.getSafetyRecommendationsID(),safetyRecommendation.getCaseID(), false));

        // The comments screen receives the recommendation text, the same string
        // isSafetyHaveComment matches against the comment check fields.
        holder.iconComment.setOnClickListener(view -> CaseCommentsActivity.launch(holder.itemView.getContext(), safetyRecommendation.getSafetyRecommendation(), safetyRecommendation.getCaseID()));



    }

    /**
     * Linear scan that returns on the first entry whose field equals the text. equals is called on
     * the text, so it must be non-null, while a null field simply does not match.
     */
    private boolean isSafetyHaveComment(String safetyRecommendation) {
        if(commentCheckList != null) {
            for(int i = 0; i< commentCheckList.size(); i++) {
                if(safetyRecommendation.equals(commentCheckList.get(i).getField())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns first name, one space and last name of the first entity whose usersID equals the id;
     * for example, first "A" and last "B" gives "A B". It returns an empty string when nothing
     * matches or the list is null.
     */
    private String getInvolvedName(int involvedEntityID) {
        if(involvedEntityList != null) {
            for(int i = 0; i< involvedEntityList.size(); i++) {
                if(involvedEntityList.get(i).getUsersID() == involvedEntityID) {
                    return involvedEntityList.get(i).getFirstName()+" "+involvedEntityList.get(i).getLastName();
                }
            }
        }
        return "";
    }

    @Override
    public int getItemCount() {
        // The row count follows the recommendation list alone; the entity and comment lists only
        // decorate rows.
        return safetyRecommendationList.size();
    }


    public class SafetyRecommendationsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvInvolvedEntity)
        TextView tvInvolvedEntity;
        @BindView(R.id.tvEdit)
        TextView tvEdit;
        @BindView(R.id.iconComment)
        ImageView iconComment;
        @BindView(R.id.tvRecommendation)
        TextView tvRecommendation;
        @BindView(R.id.viewActionPlanLayout)
        LinearLayout viewActionPlanLayout;
        @BindView(R.id.addActionPlanLayout)
        LinearLayout addActionPlanLayout;
        @BindView(R.id.imgAddActionPlan)
        ImageView imgAddActionPlan;


        public SafetyRecommendationsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
