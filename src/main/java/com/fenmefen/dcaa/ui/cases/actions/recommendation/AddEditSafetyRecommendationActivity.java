/*
 * Lets the user add a new safety recommendation to a case, or edit or delete an existing one.
 * `launch` puts the recommendation (null for add) and the case id into the intent. `onCreate`
 * reads them, observes every LiveData stream of `SafeyRecViewModel`, sets the screen up for add or
 * edit, and requests the involved entities. When those arrive, the spinner is filled behind a hint
 * entry and the current entity is preselected. Saving builds or updates the recommendation and
 * sends it to the view model. Each success stream shows a toast and closes the screen, a 401 opens
 * the session expiration dialog, and confirming that dialog clears stored data and opens login.
 */
package com.fenmefen.dcaa.ui.cases.actions.recommendation;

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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.InvolvedEntity;
import com.fenmefen.dcaa.data.remote.models.SafetyRecommendation;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements `SessionExpirationListener` so the expiration dialog can call
 * `onConfirmSessionExpiration`, and `OnItemSelectedListener` to recolour the spinner's selected
 * text.
 */
public class AddEditSafetyRecommendationActivity extends BaseActivity implements SessionExpirationListener, AdapterView.OnItemSelectedListener {

    @BindView(R.id.edtRecommendation)
    EditText edtRecommendation;
    @BindView(R.id.tvDeleteSafety)
    TextView tvDeleteSafety;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.spnInvolved)
    Spinner spnInvolved;
    @BindView(R.id.parent)
    LinearLayout parent;
    /**
     * Null in add mode until `onSaveSafetyRecommendation` creates one; in edit mode it is the
     * object read from the intent and is changed in place before being sent.
     */
    SafetyRecommendation safetyRecommendation;
    SafeyRecViewModel viewModel;
    /**
     * Holds the entities in spinner order, one index behind the spinner because spinner position 0
     * is the hint.
     */
    private List<InvolvedEntity> involvedEntityList;
    LoadingProgressBar loadingProgressBar;
    private SessionExpirationDialog expirationDialog;
    /**
     * Becomes 0 when the intent carries no `case_id` extra.
     */
    int caseID;

    /**
     * Pass null as the recommendation to open the screen in add mode. The object travels as a
     * `Serializable` extra and is read back the same way in `onCreate`.
     */
    public static void launch(Context context, SafetyRecommendation safetyRecommendation, int caseID) {
        Intent intent = new Intent(context, AddEditSafetyRecommendationActivity.class);
        intent.putExtra("safety_item", safetyRecommendation);
        intent.putExtra("case_id", caseID);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_safety_recommendation);

        // Must run before any bound view is touched below.
        ButterKnife.bind(this);
        caseID = getIntent().getIntExtra("case_id", 0);
        safetyRecommendation = (SafetyRecommendation) getIntent().getSerializableExtra("safety_item");
        loadingProgressBar = new LoadingProgressBar();
        // The provider returns the same view model instance across configuration changes of this
        // activity. The observers use the activity as lifecycle owner, so values reach them only
        // while it is active.
        viewModel = ViewModelProviders.of(this).get(SafeyRecViewModel.class);
        viewModel.getErrorMessage().observe(this, this::onErrorMessageReceived);
        viewModel.getLoadingRequest().observe(this, this::onLoadingChanged);
        viewModel.getUserExpired().observe(this, this::onUserExpired);
        viewModel.getInvolvedEntitiesLiveData().observe(this, this::onInvolvedEntitiesReceived);
        viewModel.getAddSafetyRecLiveData().observe(this, this::onAddSafetyReceived);
        viewModel.getEditSafetyRecLiveData().observe(this, this::onEditSafetyReceived);
        viewModel.getDeleteSafetyRecLiveData().observe(this, this::onDeleteSafetyReceived);

        // A null extra means add mode: the save label says add and the delete button is hidden.
        // Otherwise the existing text is shown for editing.
        if (safetyRecommendation == null) {
            tvSave.setText(getString(R.string.add));
            tvTitle.setText(getString(R.string.add_safety_rec));
            tvDeleteSafety.setVisibility(View.GONE);
        } else {
            tvSave.setText(getString(R.string.edit));
            tvTitle.setText(getString(R.string.edit_safety_rec));
            if (safetyRecommendation.getSafetyRecommendation() != null)
                edtRecommendation.setText(safetyRecommendation.getSafetyRecommendation());
        }
        // Created before the request so that `onInvolvedEntitiesReceived` always has a list to
        // clear and fill.
        involvedEntityList = new ArrayList<>();
        // Called after the observers are registered, so the response is delivered to
        // `onInvolvedEntitiesReceived`.
        viewModel.getInvolvedEntities();

        tvSave.setOnClickListener(v -> onSaveSafetyRecommendation());
        tvDeleteSafety.setOnClickListener(v -> onDeleteSafetyRecommendation());
        imgBack.setOnClickListener(v -> finish());
    }

    /**
     * Reacts only to true, which is the only value the view model posts here.
     */
    private void onDeleteSafetyReceived(Boolean b) {

        if (b) {
            Toast.makeText(this, getString(R.string.delete_safety_success), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    private void onDeleteSafetyRecommendation() {
        if (safetyRecommendation != null) {
            viewModel.deleteSafetyRecommendation(safetyRecommendation.getSafetyRecommendationsID());
        }
    }

    /**
     * The returned body is not used; the edited object is only confirmed to the user.
     */
    private void onEditSafetyReceived(SafetyRecommendation safetyRecommendation) {
        Toast.makeText(this, getString(R.string.edit_safety_success), Toast.LENGTH_LONG).show();
        finish();
    }

    private void onAddSafetyReceived(SafetyRecommendation safetyRecommendation) {
        Toast.makeText(this, getString(R.string.add_safety_success), Toast.LENGTH_LONG).show();
        finish();
    }

    private void onSaveSafetyRecommendation() {
        // Position 0 is the hint, so saving is refused until a real entity is picked.
        if (spnInvolved.getSelectedItemPosition() == 0) {
            CommonUtils.showSnackBar(parent, getString(R.string.error_select_involved));
            return;
        }
        // position 0 is the "select involved" hint, so entities are shifted by one
        int involvedID = involvedEntityList.get(spnInvolved.getSelectedItemPosition() - 1).getUsersID();
        String safetyRecommendation = edtRecommendation.getText().toString();
        // Taken from the launch extra, because the field is filled in below and stays set if the
        // request fails.
        boolean isAdd = getIntent().getSerializableExtra("safety_item") == null;
        if (isAdd) {
            this.safetyRecommendation = new SafetyRecommendation();
        }
        this.safetyRecommendation.setInvolvedEntityID(involvedID);
        this.safetyRecommendation.setSafetyRecommendation(safetyRecommendation);
        this.safetyRecommendation.setCaseID(caseID);
        // The user id comes from the stored current user, not from the recommendation being
        // edited.
        this.safetyRecommendation.setUserID(viewModel.getUserID());
        if (isAdd) {
            viewModel.addSafetyRecommendation(this.safetyRecommendation);
        } else
            viewModel.editSafetyRecommendation(this.safetyRecommendation);
    }

    /**
     * Builds one label per entity as "first last (company)" and then puts the hint in front. For
     * example, with entities A and B the spinner shows [hint, A, B], and spinner position 2 maps
     * to list index 1, which is B.
     */
    private void onInvolvedEntitiesReceived(List<InvolvedEntity> involvedEntities) {
        involvedEntityList.clear();
        involvedEntityList.addAll(involvedEntities);
        List<String> involvedEntityStringList = new ArrayList<>();
        for (int i = 0; i < involvedEntities.size(); i++) {
            InvolvedEntity involvedEntity = involvedEntities.get(i);
            String listItem = involvedEntity.getFirstName() + " " + involvedEntity.getLastName() + " (" + involvedEntity.getCompanyName() + ")";
            involvedEntityStringList.add(listItem);
        }
        involvedEntityStringList.add(0, getString(R.string.select_involved));
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, involvedEntityStringList); //selected item will look like a spinner
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spnInvolved.setAdapter(spinnerArrayAdapter);
        spnInvolved.setOnItemSelectedListener(this);
        onSelectInvolved();
    }

    /**
     * Selects the spinner row whose entity id matches the recommendation's involved entity. It
     * does nothing in add mode or when no id matches, and if several entities share the id, the
     * last one wins.
     */
    private void onSelectInvolved() {
        if (safetyRecommendation != null) {
            int involvedEntityID = safetyRecommendation.getInvolvedEntityID();
            for (int i = 0; i < involvedEntityList.size(); i++) {
                InvolvedEntity involvedEntity = involvedEntityList.get(i);
                if (involvedEntity.getUsersID() == involvedEntityID)
                    spnInvolved.setSelection(i + 1);
            }
        }
    }

    /**
     * A false value is ignored; a true value shows the session expiration dialog, which calls back
     * into this activity.
     */
    private void onUserExpired(Boolean expired) {
        if (!expired) return;
        expirationDialog = new SessionExpirationDialog(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        expirationDialog.show(transaction, LogoutDialog.TAG);
    }

    private void onLoadingChanged(Boolean show) {
        if (show) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else {
            // State-loss-tolerant dismissal, so hiding the progress bar does not fail if the
            // activity has already saved its state.
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    private void onErrorMessageReceived(String error) {
        CommonUtils.showSnackBar(parent, error);
    }

    /**
     * Dismisses the dialog, wipes stored data, then opens login and finishes this screen so that
     * back navigation does not return to it.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // `getChildAt(0)` is the view showing the current selection; it is coloured white on every
        // selection, including the hint.
        TextView textView = (TextView) parent.getChildAt(0);
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
