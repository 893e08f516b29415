/*
 * Adapts the profile's rating items to rows of the item_competencies layout, each with a category
 * title and a rating bar. The adapter keeps the caller's list by reference and reads it on every
 * size and bind call. Changes therefore appear only after the caller mutates that list and calls
 * notifyDataSetChanged.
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
import com.fenmefen.dcaa.data.remote.models.ProfileUserRatingItem;

import java.util.List;

public class ProfileAsaisAdapter extends RecyclerView.Adapter<ProfileAsaisAdapter.MyViewHolder> {
    List<ProfileUserRatingItem> profileUserRatingItems;

    public ProfileAsaisAdapter(List<ProfileUserRatingItem> profileUserRatingItems) {
        this.profileUserRatingItems = profileUserRatingItems;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_competencies, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ProfileUserRatingItem ratingItem = profileUserRatingItems.get(position);
        // A null rating leaves the bar at whatever value it already holds. The check keeps a null
        // value from being unboxed in setRating.
        if (ratingItem.getFRating() != null) {
            holder.rbItemRate.setRating(ratingItem.getFRating());
        }

        holder.tvItemName.setText(ratingItem.getFCategoryTitle());
    }

    @Override
    public int getItemCount() {
        // The count comes from the shared list at call time, so it follows clear and addAll made
        // by the owner.
        return profileUserRatingItems.size();
    }

    /**
     * The holder is an inner class; ButterKnife fills tvItemName and rbItemRate from the row view
     * in its constructor.
     */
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
