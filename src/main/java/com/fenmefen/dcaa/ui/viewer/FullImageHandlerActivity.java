/*
 * Shows one image from a list full-screen and lets the user close it or delete it. launch packs
 * the list and a start index into the Intent, onCreate reads both back, loads that image with
 * Picasso and registers on the default EventBus. Deleting removes the entry at the index, posts
 * the shortened list as an ImageHelperContainer for the opening screen to pick up, and finishes;
 * onDestroy unregisters.
 */
package com.fenmefen.dcaa.ui.viewer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.ImageHelper;
import com.fenmefen.dcaa.data.remote.models.ImageHelperContainer;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.utils.AppConstants;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FullImageHandlerActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imgSrc)
    ImageView imgSrc;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgDelete)
    ImageView imgDelete;
    /**
     * Position in imagesList of the image shown; falls back to 0 when the IMAGE_INDEX extra is
     * absent.
     */
    int currentIndex;
    int userType;
    ArrayList<ImageHelper> imagesList;

    public static void launch(Context context, ArrayList<ImageHelper> imagesList, int imageIndex) {
        Intent intent = new Intent(context, FullImageHandlerActivity.class);
        intent.putExtra(AppConstants.IMAGES_LIST, imagesList);
        intent.putExtra(AppConstants.IMAGE_INDEX, imageIndex);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image_handler);
        ButterKnife.bind(this);
        currentIndex = getIntent().getIntExtra(AppConstants.IMAGE_INDEX, 0);
        imagesList = (ArrayList<ImageHelper>) getIntent().getSerializableExtra(AppConstants.IMAGES_LIST);
        prepareView();

        // EventBus throws if the same object registers twice, so registration only happens when it
        // is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        imgBack.setOnClickListener(this);
        imgDelete.setOnClickListener(this);
    }

    private void prepareView() {
        // Local entries hold a file path and are read from disk; other entries hold a
        // server-relative value that is appended to ATTACHMENTS_BASE_URL. fit() scales the bitmap
        // to the ImageView's measured size.
        if (imagesList.get(currentIndex).isLocal()) {
            File file = new File(imagesList.get(currentIndex).getImage());
            Picasso.get()
                    .load(file)
                    .fit()
                    .into(imgSrc);
        } else {
            Picasso.get()
                    .load(AppConstants.ATTACHMENTS_BASE_URL + imagesList.get(currentIndex).getImage())
                    .fit()
                    .into(imgSrc);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == imgBack.getId()) {
            finish();
        } else if (v.getId() == imgDelete.getId()) {
            onDeleteImage();
        }
    }

    private void onDeleteImage() {
        // remove(int) drops the element at currentIndex, and the post happens before finish so
        // subscribers such as ImagesHandlerActivity replace their list with this one.
        imagesList.remove(currentIndex);
        EventBus.getDefault().post(new ImageHelperContainer(imagesList));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
