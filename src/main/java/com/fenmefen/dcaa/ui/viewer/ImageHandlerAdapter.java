/*
 * Feeds a RecyclerView with ImageHelper items, each cell loaded by Picasso either from a local
 * file path or from the attachments base URL plus a relative path. The adapter keeps and edits the
 * very list it was given, so updateData also changes the caller's list. Taps report the item at
 * the holder's current adapter position through the listener.
 */
package com.fenmefen.dcaa.ui.viewer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.ImageHelper;
import com.fenmefen.dcaa.utils.AppConstants;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Image grid cells: a local image loads from its file, a remote one from ATTACHMENTS_BASE_URL +
 * its relative path, as FullImageHandlerActivity does.
 */
public class ImageHandlerAdapter extends RecyclerView.Adapter<ImageHandlerAdapter.Holder> {

    public interface AttachImagesClickListener {
        void onImageClicked(ImageHelper imageHelper);
    }

    /**
     * The constructor stores the caller's list itself, not a copy, so the caller and this adapter
     * share one list.
     */
    private final List<ImageHelper> images;
    private final AttachImagesClickListener listener;

    public ImageHandlerAdapter(List<ImageHelper> images, AttachImagesClickListener listener) {
        this.images = images;
        this.listener = listener;
    }

    /**
     * Refills the held list in place; the copy keeps this safe when data is that same list.
     */
    public void updateData(List<ImageHelper> data) {
        List<ImageHelper> copy = new ArrayList<>(data);
        images.clear();
        images.addAll(copy);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_viewer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ImageHelper image = images.get(position);
        if (image.isLocal()) {
            // fit() waits until the ImageView has a size, then centerCrop fills it fully, trimming
            // the longer side instead of stretching the image.
            Picasso.get().load(new File(image.getImage())).fit().centerCrop().into(holder.imgItem);
        } else {
            Picasso.get().load(AppConstants.ATTACHMENTS_BASE_URL + image.getImage()).fit().centerCrop().into(holder.imgItem);
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        final ImageView imgItem;

        Holder(View view) {
            super(view);
            imgItem = view.findViewById(R.id.imgItem);
            imgItem.setOnClickListener(v -> {
                // The position is read at tap time, so a holder that moved after binding reports
                // the right item. A holder mid-removal reports NO_POSITION and is ignored.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onImageClicked(images.get(position));
                }
            });
        }
    }
}
