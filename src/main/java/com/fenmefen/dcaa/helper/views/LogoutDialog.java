/*
 * A yes/no logout dialog. Its listener comes from the constructor or, when it attaches, from
 * CommonUtils.attachedListener. Each answer closes the dialog before calling the listener; the
 * views are bound in onCreateView and released in onDestroyView.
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
import com.fenmefen.dcaa.helper.listeners.LogoutListener;
import com.fenmefen.dcaa.utils.CommonUtils;

/**
 * Asks to confirm the logout and passes the answer to the listener.
 */
public class LogoutDialog extends DialogFragment {
    public static String TAG = "com.fenmefen.dcaa.helper.views.LogoutDialog";

    TextView tvYes;
    TextView tvNo;

    private LogoutListener listener;
    private Unbinder unbinder;

    public LogoutDialog() {}

    public LogoutDialog(LogoutListener listener) {
        this.listener = listener;
    }

    /**
     * After the system recreates the dialog through the no-arg constructor, listener is null, so a
     * LogoutListener is looked up from this fragment and its context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (listener == null) {
            listener = CommonUtils.attachedListener(this, context, LogoutListener.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_logout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Dismissing runs first; with no listener, a tap only closes the dialog.
        tvYes.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onLogoutYesClicked();
        });
        tvNo.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onLogoutNoClicked();
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the bound views once the dialog's view is destroyed.
        super.onDestroyView();
        unbinder.unbind();
    }
}
