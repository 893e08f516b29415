package com.fenmefen.dcaa.ui.occurence.forms.shared.notesremarks;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.CheckList;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves the notes and remarks of one checklist entry, as PhotoRemarksViewModel saves its photos.
 */
public class NotesRemarksViewModel extends BaseViewModel {

    AppDataManager appDataManager;
    private final WeakReference<Context> mContext;
    MutableLiveData<String> saveNotesLiveData;

    public NotesRemarksViewModel(@NonNull Application application) {
        super(application);
        mContext = new WeakReference<>(application.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        saveNotesLiveData = new MutableLiveData<>();
    }

    public void saveChecklist(CheckList checkList) {
        loadingRequest.setValue(true);

        try {
            ArrayList<CheckList> checkLists = new ArrayList<>();
            checkLists.add(checkList);
            appDataManager.getAppServices().saveChecklist(checkLists).enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    if (response.isSuccessful()) {
                        loadingRequest.setValue(false);
                        saveNotesLiveData.setValue(response.body());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable throwable) {
                    loadingRequest.setValue(false);
                    errorMessage.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSuccessResponse(AppResponse response) {
        loadingRequest.setValue(false);
    }

    @Override
    protected void onErrorResponse(String errorMessage) {
        loadingRequest.setValue(false);
        this.errorMessage.setValue(errorMessage);
    }

    public MutableLiveData<String> getSaveNotesLiveData() {
        return saveNotesLiveData;
    }
}
