/*
 * Lets the user pick an investigator for a notification and submit the assignment with optional
 * instructions and a proceed-to-site flag. onCreate wires observers on AssignViewModel's LiveData
 * and then requests the investigator list. onInvestigatorsReceived fills a spinner whose first
 * entry is a placeholder, and onAssign maps the chosen position back to a User and sends an
 * AddOccurenceRequest. Results come back through LiveData: success opens HeadActivity and closes
 * this screen, a 401 shows a session-expiration dialog whose confirmation clears stored data and
 * returns to login, and other errors appear as snackbars.
 */
package com.fenmefen.dcaa.ui.show_notification.assign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.User;
import com.fenmefen.dcaa.data.remote.request.AddOccurenceRequest;
import com.fenmefen.dcaa.data.remote.request.GetInvestigatorsRequest;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.head.HeadActivity;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.List;

public class AssignNotificationActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, SessionExpirationListener {

    AssignViewModel viewModel;

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.tvAssign)
    TextView tvAssign;

    @BindView(R.id.spnInvestigators)
    Spinner spnInvestigators;

    @BindView(R.id.edtInstructions)
    EditText edtInstructions;

    @BindView(R.id.switchProceedToSite)
    SwitchCompat switchProceedToSite;

    /**
     * Created in onCreate and shown or dismissed only through onLoadingStatusChanged.
     */
    LoadingProgressBar loadingProgressBar;

    @BindView(R.id.imgBack)
    ImageView imgBack;

    private SessionExpirationDialog expirationDialog;
    /**
     * Holds the users as received. Index i here matches spinner position i + 1, because
     * investigatorsNamesList carries a placeholder at position 0.
     */
    private List<User> investigatorsList;
    List<String> investigatorsNamesList;
    /**
     * Read from the "notification_id" extra in onCreate. It is -1 when the activity was started
     * without that extra, and it is passed unchanged into the AddOccurenceRequest.
     */
    int notificationId;

    /**
     * Entry point for this screen. The id travels as the "notification_id" extra that onCreate
     * reads back.
     */
    public static void launch(Context context, int notificationId) {
        Intent intent = new Intent(context, AssignNotificationActivity.class);
        intent.putExtra("notification_id", notificationId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_notification);
        ButterKnife.bind(this);
        loadingProgressBar = new LoadingProgressBar();
        notificationId = getIntent().getIntExtra("notification_id", -1);
        viewModel = ViewModelProviders.of(this).get(AssignViewModel.class);
        viewModel.getLoadingRequest().observe(this, this::onLoadingStatusChanged);
        viewModel.getErrorMessage().observe(this, this::onErrorReceived);
        viewModel.getUserExpired().observe(this, this::onUserExpired);
        viewModel.getInvestigatorsLiveData().observe(this, this::onInvestigatorsReceived);
        viewModel.getIsAssignedLiveData().observe(this, this::onAssignedSuccessfully);
        // Issued after the observers are in place, so the loading bar, error snackbar and spinner
        // all react to this request's outcome.
        viewModel.getInvestigatorsList(new GetInvestigatorsRequest(2));
        tvAssign.setOnClickListener(this);
        imgBack.setOnClickListener(this);
    }

    /**
     * Only true triggers anything. On success the head screen is opened and finish removes this
     * form from the back stack.
     */
    private void onAssignedSuccessfully(Boolean isAssigned) {
        if (isAssigned) {
            Toast.makeText(this, getString(R.string.assign_success), Toast.LENGTH_LONG).show();
            HeadActivity.launch(this);
            finish();
        }
    }

    /**
     * Builds display names as first name, a space, then last name, and inserts the placeholder at
     * index 0. For users A B and C D, the spinner shows [placeholder, A B, C D].
     */
    private void onInvestigatorsReceived(List<User> investigators) {
        investigatorsList = investigators;
        investigatorsNamesList = new ArrayList<>();
        for (int i = 0; i < investigators.size(); i++) {
            investigatorsNamesList.add(investigators.get(i).getFirstName() + " " + investigators.get(i).getLastName());
        }
        investigatorsNamesList.add(0, getString(R.string.select_investigator));
        initInvestigatorsSpinner();
    }

    private void onErrorReceived(String message) {
        CommonUtils.showSnackBar(parent, message);
    }

    /**
     * dismissAllowingStateLoss lets the bar close even when the response arrives after the
     * activity state has been saved, where a plain dismiss would throw.
     */
    private void onLoadingStatusChanged(Boolean show) {
        if (show) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();

        }
    }

    /**
     * Ignores false. The dialog is kept in expirationDialog so that onConfirmSessionExpiration can
     * dismiss it later.
     */
    private void onUserExpired(Boolean isExpired) {
        if (!isExpired)
            return;
        expirationDialog = new SessionExpirationDialog(this);
        FragmentTransaction manager = getSupportFragmentManager().beginTransaction();

        expirationDialog.show(manager, LogoutDialog.TAG);
    }


    private void initInvestigatorsSpinner() {
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, investigatorsNamesList);
        // The drop-down rows reuse the same simple layout as the closed spinner.
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spnInvestigators.setAdapter(arrayAdapter);
        spnInvestigators.setOnItemSelectedListener(this);
    }

    /**
     * Both views share this listener and are told apart by id: back closes the screen, and assign
     * validates and submits.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == imgBack.getId()) {
            finish();
        } else if (view.getId() == tvAssign.getId()) {
            onAssign();
        }
    }

    /**
     * Validates before sending. A missing or empty list gives a generic error, and position 0, the
     * placeholder, asks the user to pick someone.
     */
    private void onAssign() {
        if (investigatorsList == null || investigatorsList.size() == 0) {
            CommonUtils.showSnackBar(parent, getString(R.string.something_went_wrong));
            return;
        }
        if (spnInvestigators.getSelectedItemPosition() == 0) {
            CommonUtils.showSnackBar(parent, getString(R.string.error_select_investigator));
            return;
        }

        // Position 0 is the "select investigator" placeholder, so shift by one
        Integer investigatorId = investigatorsList.get(spnInvestigators.getSelectedItemPosition() - 1).getUserID();
        // Whitespace-only input becomes an empty string. Otherwise the untrimmed text is sent, so
        // "  check engine " keeps its spaces.
        String instructions = edtInstructions.getText().toString().trim().length() > 0 ? edtInstructions.getText().toString() : "";
        // The request takes the switch as an int flag: 1 when checked, 0 otherwise.
        int isProceedToSite = switchProceedToSite.isChecked() ? 1 : 0;
        AddOccurenceRequest request = new AddOccurenceRequest(notificationId, investigatorId, viewModel.getCurrentUserId(), instructions, isProceedToSite);
        viewModel.addOccurence(request);
    }

    /**
     * parent.getChildAt(0) is the view showing the current selection in the closed spinner.
     * Recoloring it on every selection keeps the shown text white.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ((TextView) parent.getChildAt(0)).setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Called from the session-expiration dialog. It clears stored data through the view model,
     * then opens login and closes this screen.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }
}
