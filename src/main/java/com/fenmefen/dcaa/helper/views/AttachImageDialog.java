/*
 * A two-choice dialog that gets its listener from the constructor or, if none was given, from
 * CommonUtils.attachedListener when it attaches. Each tap closes the dialog and then calls the
 * matching listener method. The view bindings are made in onCreateView and released in
 * onDestroyView.
 */
package com.fenmefen.dcaa.helper.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.helper.listeners.AttachImageListener;
import com.fenmefen.dcaa.utils.CommonUtils;

/**
 * Offers the camera or the gallery as the image source and reports the choice to the listener.
 */
public class AttachImageDialog extends DialogFragment {
    public static String TAG = "com.fenmefen.dcaa.helper.views.AttachImageDialog";

    TextView tvCamera;
    TextView tvGallery;

    private AttachImageListener listener;
    private Unbinder unbinder;

    public AttachImageDialog() {}

    public AttachImageDialog(AttachImageListener listener) {
        this.listener = listener;
    }

    /**
     * When the system recreates the dialog through the no-arg constructor, listener is null, so an
     * AttachImageListener is looked up from this fragment and its context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (listener == null) {
            listener = CommonUtils.attachedListener(this, context, AttachImageListener.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_attach_image, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Dismissing comes first; with no listener, a tap only closes the dialog.
        tvCamera.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCameraClicked();
        });
        tvGallery.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onGalleryClicked();
        });
        return view;
    }

    /**
     * Releases the bound views once the dialog's view is gone, so the fields no longer point at
     * it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
