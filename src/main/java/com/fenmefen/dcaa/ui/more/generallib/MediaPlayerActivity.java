/*
 * Displays one attachment as either an image or a looping video and lets the user delete it. The
 * intent carries the attachment ID as a string plus a media type. The ID both completes the view
 * URL and, parsed as an integer, names the attachment to delete. Deletion runs through the shared
 * ViewModel, and its LiveData result closes the screen with a toast. The loading, error and
 * session-expiry LiveData drive the same dialogs as the analyzer screen.
 */
package com.fenmefen.dcaa.ui.more.generallib;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;
import com.squareup.picasso.Picasso;

public class MediaPlayerActivity extends BaseActivity implements SessionExpirationListener {

    private GeneralLibraryViewModel viewModel;
    private LoadingProgressBar loadingProgressBar;
    private SessionExpirationDialog expirationDialog;

    MediaController mediaController;
    /**
     * mediaContent holds an attachment ID kept as a string. mediaType picks the view, and
     * "media_image" and "media_video" are the only values handled.
     */
    String mediaContent, mediaType;

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.imgDelete)
    ImageView imgDelete;
    @BindView(R.id.videoview)
    VideoView videoView;
    @BindView(R.id.imageView)
    ImageView imageView;

    public static void launch(Context context, String mediaContent, String mediaType) {
        Intent intent = new Intent(context, MediaPlayerActivity.class);
        intent.putExtra("media_path", mediaContent);
        intent.putExtra("media_type", mediaType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_player);
        ButterKnife.bind(this);

        mediaContent = getIntent().getStringExtra("media_path");
        mediaType = getIntent().getStringExtra("media_type");

        loadingProgressBar = new LoadingProgressBar();
        viewModel = ViewModelProviders.of(this).get(GeneralLibraryViewModel.class);

        //loading progress bar
        viewModel.getLoadingRequest().observe(this, this::onLoadingStatusChanged);
        //error message
        viewModel.getErrorMessage().observe(this, this::onErrorReceived);
        //user expired
        viewModel.getUserExpired().observe(this, this::onUserExpired);

        viewModel.getDeleteFileLiveData().observe(this, message -> {
            onFileDeleted(message);
        });

        // Any other media type loads nothing, but the delete button is wired either way.
        if (mediaType.equals("media_image")) {
            imageView.setVisibility(View.VISIBLE);
            Picasso.get().load("https://portal.example/Attachments/ViewImage/" + mediaContent).into(imageView);
        } else if (mediaType.equals("media_video")) {
            videoView.setVisibility(View.VISIBLE);
            mediaController = new MediaController(this);
            videoView.setMediaController(mediaController);
            Uri videoUri = Uri.parse("https://portal.example/Attachments/ViewImage/" + mediaContent);
            videoView.setVideoURI(videoUri);
            // Playback starts once the stream is prepared, and looping is set on that prepared
            // player so the video repeats.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.setLooping(true);
                    videoView.start();
                }
            });
        }
        imgDelete.setOnClickListener(v -> {
            onDeleteImageClicked();
        });
    }

    /**
     * Runs on every successful delete response. The returned message is not shown; a fixed success
     * toast appears and the screen closes.
     */
    private void onFileDeleted(String message) {
        Toast.makeText(this, getString(R.string.file_deleted_successfully), Toast.LENGTH_LONG).show();
        finish();
    }

    private void onErrorReceived(String errorMsg) {
        CommonUtils.showSnackBar(parent, errorMsg);
    }

    private void onLoadingStatusChanged(Boolean isLoading) {
        if (isLoading) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    /**
     * Ignores false. On true it keeps the dialog in a field for onConfirmSessionExpiration to
     * dismiss.
     */
    private void onUserExpired(Boolean userExpired) {
        if (!userExpired) {
            return;
        }
        expirationDialog = new SessionExpirationDialog(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        expirationDialog.show(ft, LogoutDialog.TAG);
    }

    /**
     * A mediaContent that is not a decimal integer makes parseInt throw NumberFormatException.
     */
    private void onDeleteImageClicked(){
        viewModel.deleteAttachment(Integer.parseInt(mediaContent));
    }

    /**
     * Follows the same sequence as the analyzer screen: clear stored data while keeping the push
     * token, open login, then finish.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();

        viewModel.clearCache();

        LoginActivity.launch(this);
        finish();

    }
}
