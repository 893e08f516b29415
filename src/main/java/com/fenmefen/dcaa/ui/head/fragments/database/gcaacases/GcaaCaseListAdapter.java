/*
 * Shows a list of GCAACase items as item_head_gcaa_case rows, each holding the header and the name
 * of whoever took the case over. The list is kept by reference, so the owning activity edits it
 * and then calls notifyDataSetChanged. Row taps are looked up by the holder's current adapter
 * position and passed to the GcaaCaseClickListner given at construction.
 */
package com.fenmefen.dcaa.ui.head.fragments.database.gcaacases;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.GCAACase;

import java.util.List;

public class GcaaCaseListAdapter extends RecyclerView.Adapter<GcaaCaseListAdapter.GCAACaseViewHolder> {
    
    /**
     * Package-private, so the inner view holder can read the list and the listener when handling a
     * click.
     */
    List<GCAACase> gcaaCaseList;
    GcaaCaseClickListner gcaaCaseClickListner;

    public GcaaCaseListAdapter(List<GCAACase> gcaaCaseList, GcaaCaseClickListner gcaaCaseClickListner) {
        this.gcaaCaseList = gcaaCaseList;
        this.gcaaCaseClickListner = gcaaCaseClickListner;
    }

    @Override
    public GCAACaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head_gcaa_case, parent, false);
        return new GCAACaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GCAACaseViewHolder holder, int position)
    {
        // position comes from RecyclerView and lies between 0 and getItemCount minus one for the
        // current list.
        GCAACase gcaaCase = gcaaCaseList.get(position);
        holder.tvCaseHeader.setText(gcaaCase.getHeader());
        holder.tvTakenOverBy.setText(gcaaCase.getTakenOverBy());
    }

    @Override
    public int getItemCount() {
        return gcaaCaseList.size();
    }

    /**
     * A non-static inner class, so each holder's click handler can use the enclosing adapter's
     * list and listener.
     */
    public class GCAACaseViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvCaseHeader)                TextView tvCaseHeader;
        @BindView(R.id.tvTakenOverBy)               TextView tvTakenOverBy;

        public GCAACaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(v -> {
                // Resolving the position on click keeps recycled holders correct. Clicks made
                // while the holder has no position, such as during a pending data change, are
                // dropped instead of indexing the list with -1.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    gcaaCaseClickListner.onViewClicked(gcaaCaseList.get(position));
                }
            });
        }
    }
    
    public interface GcaaCaseClickListner{
        void onViewClicked(GCAACase gcaaCase);
    }
}
