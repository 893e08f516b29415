/*
 * Binds library entries to list rows and filters them by the search text. It holds libraryList,
 * the full list shared with the activity, and filteredLibraryList, the rows on screen. The second
 * starts as the same object as the first and is replaced by each filter result. Each row is drawn
 * according to its file type, and the ViewHolder reports taps on the row or the analyze icon to
 * the listener, using the item from the shown list.
 */
package com.fenmefen.dcaa.ui.more.generallib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.GeneralLibrary;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GeneralLibraryAdapter extends RecyclerView.Adapter<GeneralLibraryAdapter.ViewHolder> implements Filterable {

    List<GeneralLibrary> libraryList;
    /**
     * Rows on screen; getItemCount, onBindViewHolder and the click handlers all index this list,
     * not libraryList.
     */
    List<GeneralLibrary> filteredLibraryList;
    OnLibItemClickListener onLibItemClickListener;

    public GeneralLibraryAdapter(List<GeneralLibrary> libraryList, OnLibItemClickListener onLibItemClickListener)
    {
        this.libraryList = libraryList;
        // Both fields point to one list until a non-empty query is filtered, so changes the
        // activity makes to its list show up directly.
        this.filteredLibraryList = libraryList;
        this.onLibItemClickListener = onLibItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_general_lib, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GeneralLibrary generalLibrary = filteredLibraryList.get(position);
        holder.tvItemTitle.setText(generalLibrary.getAttachmentName());
        holder.tvItemDate.setText(CommonUtils.getInstance().getDateFromDateTime(generalLibrary.getDateCreated()));
        holder.tvItemExtension.setText(generalLibrary.getAttachmentFileType());
        // Only jpg and png rows get the analyze icon and a thumbnail loaded by attachment id; for
        // other types, any pending load is cancelled so a late image cannot land in a recycled
        // row.
        if(generalLibrary.getAttachmentFileType().equalsIgnoreCase("jpg") || generalLibrary.getAttachmentFileType().equalsIgnoreCase("png"))
        {
            holder.imgAnalyze.setVisibility(View.VISIBLE);
            Picasso.get().load("https://portal.example/Attachments/ViewImage/"+generalLibrary.getAttachmentID()).into(holder.imgItem);
        }
        else
        {
            holder.imgAnalyze.setVisibility(View.GONE);
            Picasso.get().cancelRequest(holder.imgItem);
        }

        // Clears a white tint left by an earlier mp4 row, because holders are reused.
        holder.imgItem.clearColorFilter();
        // pdf and mp4 rows get fixed icons; the video icon is tinted white.
        if(generalLibrary.getAttachmentFileType().equalsIgnoreCase("pdf"))
        {
            holder.imgItem.setImageResource(R.mipmap.doc);
        }
        else if(generalLibrary.getAttachmentFileType().equalsIgnoreCase("mp4"))
        {
            holder.imgItem.setImageResource(R.mipmap.video);
            holder.imgItem.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return filteredLibraryList.size();
    }

    /********************************* Search Library Items in Adapter **********************/
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // performFiltering runs off the main thread, and publishResults runs on it.
                String queryString = charSequence.toString();
                FilterResults filterResults = new FilterResults();
                // An empty query returns libraryList itself, which makes filteredLibraryList the
                // shared list again.
                if (queryString.isEmpty())
                    filterResults.values = libraryList;
                else {
                    List<GeneralLibrary> filteredList = new ArrayList<>();
                    for (GeneralLibrary item : libraryList) {
                        // Case-insensitive substring match on the name, the file type or the
                        // formatted date; for example, the query "PDF" keeps every row whose type
                        // is "pdf".
                        if (item.getAttachmentName().toLowerCase().contains(queryString.toLowerCase()) ||
                                item.getAttachmentFileType().toLowerCase().contains(queryString.toLowerCase()) ||
                                CommonUtils.getInstance().getDateFromDateTime(item.getDateCreated()).toLowerCase().contains(queryString.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }
                    filterResults.values = filteredList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the list reference rather than copying it, then redraws all rows.
                filteredLibraryList = (ArrayList<GeneralLibrary>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.imgItem)
        ImageView imgItem;
        @BindView(R.id.tvItemTitle)
        TextView tvItemTitle;
        @BindView(R.id.tvItemDate)
        TextView tvItemDate;
        @BindView(R.id.tvItemExtension)
        TextView tvItemExtension;
        @BindView(R.id.imgAnalyze)
        ImageView imgAnalyze;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view ->{
                int position = getAdapterPosition();
                // NO_POSITION occurs when the row is being removed or the data has just changed;
                // the tap is ignored then.
                if (position == RecyclerView.NO_POSITION) return;
                onLibItemClickListener.onLibItemClicked(filteredLibraryList.get(position));
            });

            imgAnalyze.setOnClickListener(view ->{
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                onLibItemClickListener.onAnalyzeClicked(filteredLibraryList.get(position));
            });
        }
    }

    /**
     * Implemented by GeneralLibraryActivity, which opens a viewer or the image analyzer for the
     * tapped item.
     */
    interface OnLibItemClickListener
    {
        public void onLibItemClicked(GeneralLibrary generalLibrary);
        public void onAnalyzeClicked(GeneralLibrary generalLibrary);
    }
}
