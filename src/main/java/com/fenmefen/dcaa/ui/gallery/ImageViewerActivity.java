/*
 * Lists the images found in a flight's departure-details HTML as a two-column grid, taking that
 * HTML from either an occurrence or a notification passed to launch. Tapping a tile opens
 * FullScreenImageActivity with the same list. A deletion there comes back as an EventBus post that
 * replaces the grid's data. The back button posts the current list on the same bus before closing,
 * and the subscription lasts from onCreate until onDestroy.
 */
package com.fenmefen.dcaa.ui.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Occurence;
import com.fenmefen.dcaa.data.remote.response.NotificationResponse;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ImageViewerActivity extends BaseActivity implements ImageViewerAdapter.GalleryImagesClickListener {

    @BindView(R.id.rvImagesHtml)
    RecyclerView rvImagesHtml;

    @BindView(R.id.imgBack)
    ImageView imgBack;

    int userType = -1;
    boolean isOccurrence;
    NotificationResponse notificationResponse;
    Occurence occurence;
    String htmlText = "";
    ImageViewerAdapter imageViewerAdapter;
    private ArrayList<String> imagesURLs;
    private int currentIndex;

    public static void launch(Context context, int userType, NotificationResponse notificationResponse, Occurence occurence, boolean isOccurence) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra("notification_item", notificationResponse);
        intent.putExtra("user_type", userType);
        intent.putExtra("occurrence_item", occurence);
        intent.putExtra("is_occurrence", isOccurence);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        ButterKnife.bind(this);

        notificationResponse = (NotificationResponse) getIntent().getSerializableExtra("notification_item");
        userType = getIntent().getIntExtra("user_type", -1);
        occurence = (Occurence) getIntent().getSerializableExtra("occurrence_item");
        isOccurrence = getIntent().getBooleanExtra("is_occurrence", false);
        // isOccurrence picks which extra supplies the HTML, so the chosen object must be present
        // in the intent.
        if (isOccurrence)
            htmlText = occurence.getFFlightDetailsDeparture();
        else
            htmlText = notificationResponse.getFlightDetailsDeparture();

        // imagesURLs is handed to the adapter, which stores the reference, so the adapter and this
        // activity share one list object.
        imagesURLs = CommonUtils.getInstance().extractImagesURLs(htmlText);

        initRV(imagesURLs);

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        imgBack.setOnClickListener(v -> {
            EventBus.getDefault().post(imagesURLs);
            finish();
        });
    }

    private void initRV(ArrayList<String> imagesURLs) {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rvImagesHtml.setLayoutManager(layoutManager);
        rvImagesHtml.setNestedScrollingEnabled(false);
        imageViewerAdapter = new ImageViewerAdapter(imagesURLs, this);
        rvImagesHtml.setAdapter(imageViewerAdapter);
    }

    @Subscribe
    public void onMessageEvent(ArrayList<String> imagesList) {
        // update data on deleting image
        if (imagesList == imagesURLs)
            return;
        // Because the adapter shares imagesURLs, updateData then clears and refills that same list
        // again before refreshing the grid.
        imagesURLs.clear();
        imagesURLs.addAll(imagesList);
        imageViewerAdapter.updateData(imagesList);
    }

    @Override
    public void onImageClicked(String imageUrl, int index) {
        currentIndex = index;
        FullScreenImageActivity.launch(this, userType, imagesURLs, index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
