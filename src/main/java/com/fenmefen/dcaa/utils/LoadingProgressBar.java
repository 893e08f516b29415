/*
 * Shows the dialog_loading layout on a transparent window and binds its views with ButterKnife
 * while that view exists. The showing flag is set before super.show and cleared before
 * super.dismissAllowingStateLoss. Only those two overrides read or change the flag.
 */
package com.fenmefen.dcaa.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.fenmefen.dcaa.R;

/**
 * Non-cancelable loader dialog. Screens call show on every "loading" signal and dismiss on every
 * "done", so a show while shown and a dismiss while not shown do nothing.
 */
public class LoadingProgressBar extends DialogFragment {

    LottieAnimationView animationView;

    private Unbinder unbinder;
    private boolean showing;

    public LoadingProgressBar() {}

    @Override
    public void show(FragmentManager manager, String tag) {
        if (showing) return;
        showing = true;
        super.show(manager, tag);
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (!showing) return;
        showing = false;
        super.dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Back presses and outside taps cannot close the loader, so the code that showed it has to
        // dismiss it.
        setCancelable(false);
        // The window background is made transparent so only the layout's own content shows. The
        // null checks skip this when the fragment has no dialog or window yet.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_loading, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView, which must have run so that unbinder is set.
        unbinder.unbind();
    }
}
