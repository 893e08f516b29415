/*
 * Activity screen that reads an occurrence id from its launch intent and watches the custody view
 * model for three signals. A loading flag shows or hides a progress dialog fragment. An error
 * message appears as a snackbar on the root layout. An expired session opens a dialog, and
 * confirming it opens the login screen and closes this one. No request is started from here, so
 * the observers fire only when something else posts to the view model.
 */
package com.fenmefen.dcaa.ui.occurence.forms.custody;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.ui.occurence.forms.interviews.AddEditInterviewActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

public class AddEditCustodyItem extends BaseActivity implements SessionExpirationListener {
    LoadingProgressBar loadingProgressBar;
    CustodyViewModel viewModel;
    @BindView(R.id.parent)
    LinearLayout parent;
    int occurrenceId;
    private SessionExpirationDialog expirationDialog;

    /**
     * Puts the id under the "occurence_id" extra key. onCreate reads that key back and falls back
     * to -1 when it is absent.
     */
    public static void launch(Context context, int occurrenceId) {
        Intent starter = new Intent(context, AddEditCustodyItem.class);
        starter.putExtra("occurence_id", occurrenceId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_custody_item);
        ButterKnife.bind(this);
        /*get the occurrence id from the activity intent*/
        occurrenceId = getIntent().getIntExtra("occurence_id", -1);
        loadingProgressBar = new LoadingProgressBar();
        /*getting the view model*/
        viewModel = ViewModelProviders.of(this).get(CustodyViewModel.class);
        /*observe live data*/
        AddEditCustodyItem activity = this;
        // ViewModelProviders.of(this) scopes the model to this activity, so it survives
        // configuration changes. Observers tied to this lifecycle stop receiving values once the
        // activity is destroyed.
        viewModel.getLoadingRequest().observe(this, isLoading -> activity.onLoadingStatusChanged(isLoading));
        viewModel.getErrorMessage().observe(this, message -> activity.onErrorReceived(message));
        viewModel.getUserExpired().observe(this, isExpired -> activity.onUserExpired(isExpired));

    }

    /*Messaging*/
    private void onErrorReceived(String message) {
        CommonUtils.showSnackBar(parent, message);
    }

    /*Loading progress*/
    private void onLoadingStatusChanged(Boolean show) {
        // Expects a non-null value, since unboxing a null Boolean throws NullPointerException.
        if (show) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else {
            // dismissAllowingStateLoss lets the dismissal go through even after the activity has
            // saved its state, where a plain dismiss would throw.
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    /*on user expired*/
    private void onUserExpired(Boolean isExpired) {
        if (!isExpired) {
            return;
        }
        // The dialog is created once, on the first expiry signal, and reused after that.
        if (expirationDialog == null) {
            expirationDialog = new SessionExpirationDialog(this);
        }
        // A repeated true value while the dialog is still showing returns here, so the same
        // fragment is never added twice.
        if (expirationDialog.isAdded()) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        expirationDialog.show(ft, LogoutDialog.TAG);
    }

    /*session expiration callback*/
    @Override
    public void onConfirmSessionExpiration() {
        // Login is launched before finish() so the user lands there, and back navigation cannot
        // return to this screen.
        LoginActivity.launch(this);
        finish();
    }
}
