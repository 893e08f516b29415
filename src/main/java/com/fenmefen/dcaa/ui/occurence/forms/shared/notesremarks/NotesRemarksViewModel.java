package com.fenmefen.dcaa.ui.occurence.forms.shared.notesremarks;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fenmefen.dcaa.ui.occurence.forms.shared.photoremarks.PhotoRemarksViewModel;

/**
 * Saves the notes and remarks of one checklist entry: the same checklist save as PhotoRemarksViewModel.
 */
public class NotesRemarksViewModel extends PhotoRemarksViewModel {

    public NotesRemarksViewModel(@NonNull Application application) {
        super(application);
    }
}
