package com.fenmefen.dcaa.helper;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Base of the screens' ViewModels: the loading, error and session-expired states the screens
 * observe, and the parsing of raw replies into the AppResponse type a request asks for.
 */
public abstract class BaseViewModel extends AndroidViewModel {

    protected final MutableLiveData<Boolean> loadingRequest = new MutableLiveData<>(false);
    protected final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    protected final MutableLiveData<Boolean> userExpired = new MutableLiveData<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Parses a successful raw reply with Gson into the TypeToken's type and hands it to
     * onSuccessResponse. A 401 marks the session as expired; any other failure, or a null response
     * (the call itself failed), goes to onErrorResponse.
     */
    public void onResponse(Response<ResponseBody> response, TypeToken typeToken, Object extra) {
        String error = getApplication().getString(R.string.something_went_wrong);
        try {
            if (response == null) {
                onErrorResponse(error);
            } else if (response.code() == 401) {
                loadingRequest.setValue(false);
                userExpired.setValue(true);
            } else if (!response.isSuccessful() || response.body() == null) {
                onErrorResponse(error);
            } else {
                AppResponse parsed = new Gson().fromJson(response.body().string(), typeToken.getType());
                if (parsed == null) {
                    onErrorResponse(error);
                } else {
                    onSuccessResponse(parsed);
                }
            }
        } catch (Exception e) {
            onErrorResponse(error);
        }
    }

    protected abstract void onSuccessResponse(AppResponse appResponse);

    protected abstract void onErrorResponse(String message);

    public MutableLiveData<Boolean> getLoadingRequest() {
        return loadingRequest;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<Boolean> getUserExpired() {
        return userExpired;
    }
}
