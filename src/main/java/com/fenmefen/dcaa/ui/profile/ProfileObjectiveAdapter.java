/*
 * Adapts the profile's objectives to rows of the same item_competencies layout used for ratings.
 * Each row shows the objective's category and its total rate on the rating bar. The list is held
 * by reference, so the owner updates it in place and then calls notifyDataSetChanged.
 */
package com.fenmefen.dcaa.ui.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.ObjectivesItem;

import java.util.List;

public class ProfileObjectiveAdapter extends RecyclerView.Adapter<ProfileObjectiveAdapter.MyViewHolder> {
    List<ObjectivesItem> objectivesItems;

    public ProfileObjectiveAdapter(List<ObjectivesItem> objectivesItems) {
        this.objectivesItems = objectivesItems;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_competencies, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ObjectivesItem ratingItem = objectivesItems.get(position);
        // When the total rate is null, the bar is not set and keeps its existing value. The check
        // also keeps a null value from being unboxed in setRating.
        if (ratingItem.getObjectiveTotalRate() != null) {
            holder.rbItemRate.setRating(ratingItem.getObjectiveTotalRate());
        }

        // The row title comes from getCategory, not from an objective name.
        holder.tvItemName.setText(ratingItem.getCategory());
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list on each call, so it reflects the owner's latest
        // refill.
        return objectivesItems.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemName)
        TextView tvItemName;
        @BindView(R.id.rbItemRate)
        RatingBar rbItemRate;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
