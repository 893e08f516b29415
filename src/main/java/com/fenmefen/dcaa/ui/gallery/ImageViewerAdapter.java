/*
 * RecyclerView adapter that loads each image path into a grid tile with Picasso and reports taps
 * to a GalleryImagesClickListener. It stores the list it is given rather than a copy, so
 * updateData changes the caller's list as well.
 */
package com.fenmefen.dcaa.ui.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ImageViewerAdapter extends RecyclerView.Adapter<ImageViewerAdapter.ViewerViewHolder> {

    ArrayList<String> urls;
    GalleryImagesClickListener galleryImagesClickListener;

    public ImageViewerAdapter(ArrayList<String> urls, GalleryImagesClickListener galleryImagesClickListener) {
        this.urls = urls;
        this.galleryImagesClickListener = galleryImagesClickListener;
    }

    /**
     * imagesList must be a different object from urls, because urls is cleared first and a shared
     * list would end up empty.
     */
    public void updateData(ArrayList<String> imagesList) {
        urls.clear();
        urls.addAll(imagesList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_viewer, parent, false);
        return new ViewerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewerViewHolder holder, int position) {
        // Paths are prefixed with the fixed base address. Unlike the full-screen view, no fit() is
        // applied here.
        String url = "https://portal.example/" + urls.get(position);
        Picasso.get().load(url).into(holder.imgItem);
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public class ViewerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgItem)
        ImageView imgItem;

        public ViewerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            imgItem.setOnClickListener(v -> {
                // getAdapterPosition returns NO_POSITION for a holder whose item was removed or is
                // not yet laid out, so such taps are ignored. Otherwise the raw path, without the
                // base address, and its index are reported.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    galleryImagesClickListener.onImageClicked(urls.get(position), position);
                }
            });
        }
    }

    public interface GalleryImagesClickListener {
        void onImageClicked(String imageUrl, int index);
    }
}
