/*
 * Inflates item_case_comment rows and fills them from the list, position by position. Each Holder
 * finds its three TextViews once, so later binds only set text.
 */
package com.fenmefen.dcaa.ui.cases.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Comment;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.util.List;

/**
 * Rows of a comment thread: author, date and text. The caller's list is kept by reference.
 */
public class CaseCommentsAdapter extends RecyclerView.Adapter<CaseCommentsAdapter.Holder> {

    /**
     * Changes made by the caller show only after it notifies the adapter; getItemCount reads this
     * list's size directly.
     */
    private final List<Comment> comments;

    public CaseCommentsAdapter(List<Comment> comments) {
        this.comments = comments;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_case_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Comment comment = comments.get(position);
        holder.tvCommentBy.setText(comment.getCommentBy());
        // A null date yields an empty string, so a recycled row never keeps the previous comment's
        // date.
        holder.tvCommentDate.setText(comment.getCommentDate() == null ? ""
                : CommonUtils.getInstance().getDateFromDateTime(comment.getCommentDate()));
        holder.tvCommentText.setText(comment.getCommentText());
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvCommentBy, tvCommentDate, tvCommentText;

        /**
         * Lookups run once per inflated row, not on every bind.
         */
        Holder(View view) {
            super(view);
            tvCommentBy = view.findViewById(R.id.tvCommentBy);
            tvCommentDate = view.findViewById(R.id.tvCommentDate);
            tvCommentText = view.findViewById(R.id.tvCommentText);
        }
    }
}
