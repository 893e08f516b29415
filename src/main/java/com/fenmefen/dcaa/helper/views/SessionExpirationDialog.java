/*
 * Shows a one-button dialog that, once its OK text is tapped, closes itself and then notifies a
 * SessionExpirationListener. The listener comes from the constructor or, if none was given, from
 * CommonUtils.attachedListener at attach time. A showing flag is set in show(transaction, tag) and
 * cleared in onDismiss, so a second show does not stack another copy.
 */
package com.fenmefen.dcaa.helper.views;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.utils.CommonUtils;

/**
 * Tells the user the session expired; OK calls the listener. Not cancelable. Screens show the same
 * instance on every 401, so a show while it is already showing is ignored.
 */
public class SessionExpirationDialog extends DialogFragment {

    TextView tvOk;

    private SessionExpirationListener listener;
    private Unbinder unbinder;
    private boolean showing;

    /**
     * Needed so the framework can recreate the fragment; a recreated instance has no listener
     * until onAttach looks one up.
     */
    public SessionExpirationDialog() {}

    public SessionExpirationDialog(SessionExpirationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (listener == null) {
            listener = CommonUtils.attachedListener(this, context, SessionExpirationListener.class);
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Returns -1 instead of a back stack id when the dialog is already up.
        if (showing) return -1;
        showing = true;
        return super.show(transaction, tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(false);
        View view = inflater.inflate(R.layout.dialog_session_expiration, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvOk.setOnClickListener(v -> {
            dismiss();
            // With a null listener the tap only closes the dialog.
            if (listener != null) listener.onConfirmSessionExpiration();
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        showing = false;
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references bound in onCreateView after the base class has torn the view
        // down.
        unbinder.unbind();
    }
}
