/*
 * A confirmation dialog whose title and Yes action depend on the language given to the
 * constructor. Nothing restores the language or the listener, so after the system recreates it
 * through the no-arg constructor both are null: the title shows the English text and both buttons
 * only close it.
 */
package com.fenmefen.dcaa.helper.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.helper.listeners.ChangeLanguageListener;

/**
 * Asks to confirm switching to the given language ("ar" or "en"). Yes reports that language, No
 * reports onNoSelected.
 */
public class ChangeLanguageDialog extends DialogFragment {

    TextView tvLanguageTitle;
    TextView tvYes;
    TextView tvNo;

    private String language;
    private ChangeLanguageListener listener;
    private Unbinder unbinder;

    public ChangeLanguageDialog() {}

    public ChangeLanguageDialog(String language, ChangeLanguageListener listener) {
        this.language = language;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_change_language, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Any value other than exactly "ar", null included, counts as English, so "en" and "fr"
        // both show the English title.
        boolean arabic = "ar".equals(language);
        tvLanguageTitle.setText(arabic ? R.string.change_language_ar : R.string.change_language_en);
        tvYes.setOnClickListener(v -> {
            dismiss();
            // The dialog is already dismissed at this point, so a missing listener just leaves it
            // closed.
            if (listener == null) return;
            if (arabic) listener.onArabicSelected();
            else listener.onEnglishSelected();
        });
        tvNo.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onNoSelected();
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the bound views after the view is destroyed.
        super.onDestroyView();
        unbinder.unbind();
    }
}
