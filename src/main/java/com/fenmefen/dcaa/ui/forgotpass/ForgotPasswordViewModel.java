/*
 * Sends a forgot-password request for an email and turns the reply into a user-facing string on
 * forgotPasswordLiveData. It also sets the inherited loadingRequest flag before the call and
 * clears it afterwards. The activity observes both, and the weakly held application context
 * supplies the strings.
 */
package com.fenmefen.dcaa.ui.forgotpass;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.helper.AppResponse;
import com.fenmefen.dcaa.helper.BaseViewModel;

import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordViewModel extends BaseViewModel {

    private final WeakReference<Context> mContext;
    AppDataManager appDataManager;
    MutableLiveData<String> forgotPasswordLiveData;

    public ForgotPasswordViewModel(Application app) {
        super(app);
        // Only the application context is kept, so the view model holds no reference to an
        // activity.
        mContext = new WeakReference<>(app.getApplicationContext());
        appDataManager = AppDataManager.getInstance(mContext.get());
        forgotPasswordLiveData = new MutableLiveData<>();
    }

    @Override
    protected void onSuccessResponse(AppResponse response) {

    }

    @Override
    protected void onErrorResponse(String error) {

    }

    /**
     * Loading is set true before enqueueing and false in both callbacks, so every outcome clears
     * the dialog. Retrofit on Android runs these callbacks on the main thread, which setValue
     * requires.
     */
    public void forgotPassword(String email) {
        loadingRequest.setValue(true);
        appDataManager.getAppServices().userForgotPassword(email).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                loadingRequest.setValue(false);
                // With a null body, such as on an error status, the generic error message is posted.
                if (response.body() != null) {
                    // Only the exact body "true" counts as success. Any other non-null body, for
                    // example "false", posts the failure message.
                    if (response.body().equals("true"))
                        forgotPasswordLiveData.setValue(mContext.get().getString(R.string.forgot_password_success));
                    else
                        forgotPasswordLiveData.setValue(mContext.get().getString(R.string.forgot_password_failure));
                } else {
                    forgotPasswordLiveData.setValue(mContext.get().getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                forgotPasswordLiveData.setValue(mContext.get().getString(R.string.something_went_wrong));
                loadingRequest.setValue(false);
            }
        });
    }

    public MutableLiveData<String> getForgotPasswordLiveData() {
        return forgotPasswordLiveData;
    }
}
