/*
 * Shows one image from a list in full screen and, for permitted user types, lets the user delete
 * it. The list, the start index and the user type arrive as intent extras from launch. Deleting
 * removes the entry from that list, posts the shortened list on the default EventBus for
 * ImageViewerActivity to pick up, and closes the screen.
 */
package com.fenmefen.dcaa.ui.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.utils.AppConstants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FullScreenImageActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imgSrc)
    ImageView imgSrc;

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.imgDelete)
    ImageView imgDelete;

    int userType;
    int currentIndex;

    ArrayList<String> imagesList;

    public static void launch(Context context, int userType, ArrayList<String> imagesList, int position) {
        Intent intent = new Intent(context, FullScreenImageActivity.class);
        intent.putExtra("user_type", userType);
        intent.putStringArrayListExtra("images_list", imagesList);
        intent.putExtra("image_index", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);
        ButterKnife.bind(this);

        // A missing user type reads as -1, which matches neither restricted type, so the delete
        // button stays visible. A missing index reads as 0.
        userType = getIntent().getIntExtra("user_type", -1);
        currentIndex = getIntent().getIntExtra("image_index", 0);
        imagesList = getIntent().getStringArrayListExtra("images_list");

        prepareView();

        imgBack.setOnClickListener(this);
        imgDelete.setOnClickListener(this);
    }

    private void prepareView() {
        // user types 9 and 2 may not delete images
        if (userType == AppConstants.USER_NOTIFIER_TYPE || userType == AppConstants.USER_HEAD_TYPE) {
            imgDelete.setVisibility(View.GONE);
        }
        // List entries are relative paths joined onto a fixed base address. fit() scales the image
        // to the view's bounds.
        String url = "https://portal.example/" + imagesList.get(currentIndex);
        Picasso.get().load(url).fit().into(imgSrc);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == imgBack.getId())
            finish();
        else if (v.getId() == imgDelete.getId())
            onDeleteImage();
    }

    private void onDeleteImage() {
        // remove(int) drops by position, so with currentIndex 2 in a list of four the third entry
        // is removed and three entries are posted.
        imagesList.remove(currentIndex);
        EventBus.getDefault().post(imagesList);
        finish();
    }
}
