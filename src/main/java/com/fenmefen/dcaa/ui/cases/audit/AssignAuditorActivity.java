/*
 * Lets the user pick an auditor from a spinner and assign that auditor to a case. Each onResume
 * requests the investigator list from the view model. The reply fills usersList and builds a
 * spinner of "first last" names in the same order, so a spinner position indexes straight into
 * usersList. Tapping Assign sends the case ID and the chosen user's ID to the view model. The
 * assignment result shows a success toast when true and closes the screen either way. Error,
 * loading and session-expiry streams go to their own handlers.
 */
package com.fenmefen.dcaa.ui.cases.audit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.User;
import com.fenmefen.dcaa.data.remote.request.GetInvestigatorsRequest;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.List;

public class AssignAuditorActivity extends BaseActivity implements View.OnClickListener, SessionExpirationListener, AdapterView.OnItemSelectedListener {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.spnAuditor)
    Spinner spnAuditor;
    @BindView(R.id.tvAssign)
    TextView tvAssign;
    private SessionExpirationDialog expirationDialog;
    AuditCheckListViewModel viewModel;
    int caseID;
    List<User> usersList = new ArrayList<>();
    LoadingProgressBar loadingProgressBar;
    @BindView(R.id.parent)
    LinearLayout parent;

    /**
     * Writes the case ID under "case_id", the key that onCreate reads back.
     */
    public static void launch(Context context, int caseID) {
        Intent intent = new Intent(context, AssignAuditorActivity.class);
        intent.putExtra("case_id", caseID);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_auditor);
        ButterKnife.bind(this);

        caseID = getIntent().getIntExtra("case_id", 0);

        loadingProgressBar = new LoadingProgressBar();
        viewModel = ViewModelProviders.of(this).get(AuditCheckListViewModel.class);
        viewModel.getErrorMessage().observe(this, this::onErrorMessageReceived);
        viewModel.getLoadingRequest().observe(this, this::onLoadingChanged);
        viewModel.getUserExpired().observe(this, this::onUserExpired);

        // The investigator list is not requested here. onResume does that, after these observers
        // are in place.
        viewModel.getInvestigatorsLiveData().observe(this, this::onInvestigatorsListReceived);
        viewModel.getAssignAuditorLiveData().observe(this, this::onAssignAuditorReceived);


        imgBack.setOnClickListener(this);
        tvAssign.setOnClickListener(this);

    }

    /**
     * Finishes even when isAssigned is false, so a failed assignment closes the screen without the
     * success toast.
     */
    private void onAssignAuditorReceived(Boolean isAssigned) {
        if (isAssigned)
            Toast.makeText(this, getString(R.string.assign_auditor_success), Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // usersList is created with the activity and recreated here on every resume. The result
        // handler and the Assign click both need it to exist.
        usersList = new ArrayList<>();
        viewModel.getInvestigatorsList(new GetInvestigatorsRequest(2));
    }

    /**
     * usersList and the name list are filled from userList in the same order. Keeping that order
     * is what lets onAssignAuditor map a spinner position to a user.
     */
    private void onInvestigatorsListReceived(List<User> userList) {
        this.usersList.clear();
        this.usersList.addAll(userList);
        List<String> operationResults = new ArrayList<>();
        for (int i = 0; i < userList.size(); i++) {
            operationResults.add(userList.get(i).getFirstName() + " " + userList.get(i).getLastName());
        }

        // The same simple_spinner_item layout is used for the closed spinner and for its drop-down
        // rows.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, operationResults);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spnAuditor.setAdapter(dataAdapter);
        spnAuditor.setOnItemSelectedListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == imgBack.getId()) {
            finish();
        } else if (v.getId() == tvAssign.getId()) {
            onAssignAuditor();
        }
    }

    /**
     * Example: with three users loaded and the second one chosen, position is 1 and the ID of
     * usersList.get(1) is sent. A position of -1, which a spinner gives when nothing is selected,
     * or any position outside usersList, such as while the list is empty, returns without sending
     * anything.
     */
    private void onAssignAuditor() {
        int position = spnAuditor.getSelectedItemPosition();
        if (position < 0 || position >= usersList.size())
            return;
        int userID = usersList.get(position).getUserID();
        viewModel.assignAuditor(caseID, userID);
    }


    /**
     * Only true opens the dialog. expirationDialog must be set here before
     * onConfirmSessionExpiration can dismiss it.
     */
    private void onUserExpired(Boolean isExpired) {
        if (isExpired == false)
            return;
        expirationDialog = new SessionExpirationDialog(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        expirationDialog.show(ft, LogoutDialog.TAG);
    }

    private void onLoadingChanged(Boolean isLoading) {
        if (isLoading)
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        else
            loadingProgressBar.dismissAllowingStateLoss();
    }

    private void onErrorMessageReceived(String message) {
        CommonUtils.showSnackBar(parent, message);
    }


    /**
     * Closes the dialog, clears the view model cache and hands over to login, finishing this
     * screen.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }

    /**
     * Recolours the selected item's view, which is child 0 of the spinner, to white each time a
     * selection is made.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        ((TextView) adapterView.getChildAt(0)).setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
