/*
 * Shows a list of image files in a RecyclerView, loads each one into its cell with Picasso and
 * passes taps to an AttachImagesClickListener. The list is held by reference, not copied, so the
 * owner must call a notify method after changing it.
 */
package com.fenmefen.dcaa.ui.create_notification.attachments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class ImageAttachAdapter extends RecyclerView.Adapter<ImageAttachAdapter.ViewerViewHolder> {
    List<File> fileList;
    AttachImagesClickListener attachImagesClickListener;
    public ImageAttachAdapter(List<File> fileList, AttachImagesClickListener attachImagesClickListener) {
        this.fileList = fileList;
        this.attachImagesClickListener = attachImagesClickListener;
    }

    @Override
    public ViewerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_image_viewer, parent, false);
        return new ViewerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewerViewHolder holder, int position) {
        // Picasso loads and decodes the file off the main thread and sets the image into the cell
        // when it is done.
        Picasso.get().load(fileList.get(position)).into(holder.imgItem);

    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    /**
     * Non-static, so its click handler can read the adapter's fileList and listener.
     */
    public class ViewerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgItem)
        ImageView imgItem;
        public ViewerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            imgItem.setOnClickListener(view->{
                int position = getAdapterPosition();
                // NO_POSITION occurs when the item was removed or the data changed since the last
                // layout. Returning here avoids calling fileList.get(-1).
                if (position == RecyclerView.NO_POSITION) return;
                attachImagesClickListener.onImageClicked(fileList.get(position));

            });

        }
    }


    public interface AttachImagesClickListener { void onImageClicked(File file); }
}
