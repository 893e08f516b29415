/*
 * Plays a splash animation and, when it ends, decides where the launch should go. Logged-out users
 * go to login. Logged-in users first have their FCM token sent to the server once, tracked by a
 * stored flag, and are then routed by user type to one of the role home screens. SplashViewModel
 * supplies the login state, the token update and the user type, and its LiveData drives the
 * loading bar, the error toasts and the routing after the update.
 */
package com.fenmefen.dcaa.ui.splash;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.ui.gcaa.GcaaActivity;
import com.fenmefen.dcaa.ui.head.HeadActivity;
import com.fenmefen.dcaa.ui.investigator.InvestigatorActivity;
import com.fenmefen.dcaa.ui.involved.InvolvedEntityActivity;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.ui.notifier.NotifierActivity;
import com.fenmefen.dcaa.utils.AppConstants;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.av_loader)
    LottieAnimationView animationView;
    SplashViewModel splashViewModel;
    LoadingProgressBar loadingProgressBar;

    /**
     * The flags clear the existing task so the splash becomes the only screen on the stack.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideSystemUI();
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        loadingProgressBar = new LoadingProgressBar();
        splashViewModel = ViewModelProviders.of(this).get(SplashViewModel.class);
        splashViewModel.getLoadingRequest().observe(this, this::onLoadingChanged);
        splashViewModel.getErrorMessage().observe(this, this::onErrorMessageReceived);
        splashViewModel.getUpdateFCMLiveData().observe(this, this::onFCMTokenUpdated);
        animationView.playAnimation();

        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                if (splashViewModel.isUserLogged()) {
                    if (!splashViewModel.isFCMUpdated())
                        splashViewModel.updateFCMToken();
                    else
                        checkNextActivity();
                } else {
                    LoginActivity.launch(SplashActivity.this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    // Routes the logged-in user to the home screen matching their user type
    private void checkNextActivity() {
        // Several types share a screen. Duty and VIP open the investigator home, while head,
        // director, collaborator and admin open the head home. A type matching no branch starts
        // nothing and leaves the splash open.
        if (splashViewModel.getCurrentUserType() == AppConstants.USER_NOTIFIER_TYPE) {
            NotifierActivity.launch(this);
        } else if (splashViewModel.getCurrentUserType() == AppConstants.USER_DUTY_TYPE ||
                splashViewModel.getCurrentUserType() == AppConstants.USER_VIP_TYPE) {
            InvestigatorActivity.launch(this);
        } else if (splashViewModel.getCurrentUserType() == AppConstants.USER_HEAD_TYPE ||
                splashViewModel.getCurrentUserType() == AppConstants.USER_DIRECTOR_TYPE ||
                splashViewModel.getCurrentUserType() == AppConstants.USER_COLLABORATOR_TYPE ||
                splashViewModel.getCurrentUserType() == AppConstants.USER_ADMIN_TYPE) {

            HeadActivity.launch(this);
        } else if (splashViewModel.getCurrentUserType() == AppConstants.USER_INVOLVED_TYPE) {
            InvolvedEntityActivity.launch(this);
        } else if (splashViewModel.getCurrentUserType() == AppConstants.USER_GCAA_TYPE) {
            GcaaActivity.launch(this);
        }
    }

    /**
     * Any error ends the splash after the toast, so a failed token update closes the launch screen
     * instead of routing on.
     */
    private void onErrorMessageReceived(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Shown while the token update is in flight. dismissAllowingStateLoss avoids a throw if the
     * reply lands after state is saved.
     */
    private void onLoadingChanged(Boolean isLoading) {
        if (isLoading) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    /**
     * Routes regardless of the Boolean value. Only a successful response posts here, since
     * failures go to errorMessage.
     */
    private void onFCMTokenUpdated(Boolean isUpdated) {
        checkNextActivity();
    }
}
