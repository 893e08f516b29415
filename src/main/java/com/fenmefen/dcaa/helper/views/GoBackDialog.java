/*
 * A yes/no dialog. Its listener comes from the constructor or, if none was given, from
 * CommonUtils.attachedListener when it attaches. Each answer closes the dialog before calling the
 * matching listener method; views are bound in onCreateView and released in onDestroyView.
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
import com.fenmefen.dcaa.helper.listeners.GoBackListener;
import com.fenmefen.dcaa.utils.CommonUtils;

/**
 * Asks to confirm leaving the occurrence form and passes the answer to the listener.
 */
public class GoBackDialog extends DialogFragment {
    public static String TAG = "com.fenmefen.dcaa.helper.views.GoBackDialog";

    TextView tvYes;
    TextView tvNo;

    private GoBackListener listener;
    private Unbinder unbinder;

    public GoBackDialog() {}

    public GoBackDialog(GoBackListener listener) {
        this.listener = listener;
    }

    /**
     * After the system recreates the dialog through the no-arg constructor, listener is null, so a
     * GoBackListener is looked up from this fragment and its context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (listener == null) {
            listener = CommonUtils.attachedListener(this, context, GoBackListener.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_go_back, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Dismissing runs first; with no listener, a tap only closes the dialog.
        tvYes.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onBackYesClicked();
        });
        tvNo.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onBackNoClicked();
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the bound views so the fields drop them once the view is destroyed.
        super.onDestroyView();
        unbinder.unbind();
    }
}
