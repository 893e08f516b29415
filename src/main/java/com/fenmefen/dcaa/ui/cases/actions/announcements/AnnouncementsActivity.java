/*
 * Shows the involved entities of one case as a checklist, marks those that already have an
 * announcement, and sends an announcement to the checked ones. Data arrives from
 * AnnouncementsViewModel through LiveData. The involved-entities list arrives first and triggers
 * the companies request for the case. The companies result then redraws the rows through the
 * adapter, which shares this activity's two lists. Tapping send passes the adapter's comma-joined
 * IDs to the view model, and success closes the screen with a toast. A 401 from any request opens
 * a session-expiration dialog whose confirmation clears stored data and returns to login.
 */
package com.fenmefen.dcaa.ui.cases.actions.announcements;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Company;
import com.fenmefen.dcaa.data.remote.models.InvolvedEntity;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementsActivity extends BaseActivity implements SessionExpirationListener {

    /**
     * onCreate reads the case ID back under the same "case_id" key and falls back to 0 when the
     * extra is absent.
     */
    public static void launch(Context context, int caseId) {
        Intent intent = new Intent(context, AnnouncementsActivity.class);
        intent.putExtra("case_id", caseId);
        context.startActivity(intent);
    }

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.tvSend)
    TextView tvSend;

    @BindView(R.id.rvInvolvedEntities)
    RecyclerView rvInvolvedEntities;

    @BindView(R.id.parent)
    LinearLayout parent;

    int caseID;

    List<Company> companyList;
    List<InvolvedEntity> involvedEntityList;

    AnnouncementsViewModel viewModel;

    AnnouncementsAdapter announcementsAdapter;

    LoadingProgressBar loadingProgressBar;

    private SessionExpirationDialog expirationDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_announcements);

        ButterKnife.bind(this);

        caseID = getIntent().getIntExtra("case_id", 0);

        loadingProgressBar = new LoadingProgressBar();

        viewModel = ViewModelProviders.of(this)
                .get(AnnouncementsViewModel.class);

        viewModel.getErrorMessage()
                .observe(this, s -> onErrorMessageReceived(s));

        viewModel.getLoadingRequest()
                .observe(this, aBoolean -> onLoadingChanged(aBoolean));

        viewModel.getUserExpired()
                .observe(this, aBoolean -> onUserExpired(aBoolean));

        viewModel.getInvolvedEntitiesLiveData()
                .observe(this, involvedEntities -> onInvolvedEntitiesReceived(involvedEntities));

        viewModel.getCompaniesLiveData()
                .observe(this, companies -> onCompaniesReceived(companies));

        viewModel.getAnnouncementSentLiveData()
                .observe(this, aBoolean -> onAnnouncementSent(aBoolean));

        // initRV needs viewModel already set, because it creates the lists the callbacks above
        // refill and also starts the involved-entities request.
        initRV();

        imgBack.setOnClickListener(v -> finish());

        tvSend.setOnClickListener(v -> onSendClicked());
    }

    /**
     * Finishes the activity whatever the value; the toast appears only for true.
     */
    private void onAnnouncementSent(Boolean aBoolean) {
        if (aBoolean) {
            Toast.makeText(this, getString(R.string.send_announcements_success), Toast.LENGTH_LONG).show();
        }
        finish();
    }

    /**
     * An empty string from the adapter means no row is checked, so a snackbar asks for a selection
     * and nothing is sent.
     */
    private void onSendClicked() {
        String IDs = announcementsAdapter.getSelectedIDsStr();
        if (IDs.equals("")) {
            CommonUtils.showSnackBar(parent, getString(R.string.select_involved));
            return;
        }
        viewModel.sendAnnouncement(caseID, IDs);
    }

    /**
     * The rows are redrawn here: notifyDataSetChanged makes each row show the entities stored
     * earlier and re-check its sent status against these companies.
     */
    private void onCompaniesReceived(List<Company> companies) {
        companyList.clear();
        companyList.addAll(companies);
        announcementsAdapter.notifyDataSetChanged();
    }

    /**
     * Only stores the entities and chains the companies request for caseID; the rows are not
     * redrawn until companies arrive.
     */
    private void onInvolvedEntitiesReceived(List<InvolvedEntity> involvedEntities) {
        involvedEntityList.clear();
        involvedEntityList.addAll(involvedEntities);
        viewModel.getCompanies(caseID);
    }

    /**
     * The adapter keeps these same list instances, so refilling the activity's lists is what
     * fills the rows.
     */
    private void initRV() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvInvolvedEntities.setLayoutManager(linearLayoutManager);
        companyList = new ArrayList<>();
        involvedEntityList = new ArrayList<>();
        announcementsAdapter = new AnnouncementsAdapter(companyList, involvedEntityList);
        rvInvolvedEntities.setAdapter(announcementsAdapter);
        viewModel.getInvolvedEntities();
    }

    /**
     * Ignores false; on true keeps the dialog in expirationDialog so onConfirmSessionExpiration
     * can dismiss it later.
     */
    private void onUserExpired(Boolean aBoolean) {
        if (!aBoolean) return;
        expirationDialog = new SessionExpirationDialog(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        expirationDialog.show(fragmentTransaction, LogoutDialog.TAG);
    }

    private void onLoadingChanged(Boolean aBoolean) {
        if (aBoolean)
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        else
            loadingProgressBar.dismissAllowingStateLoss();
    }

    private void onErrorMessageReceived(String s) {
        CommonUtils.showSnackBar(parent, s);
    }

    /**
     * Expects onUserExpired to have set expirationDialog; it then clears stored data, opens login
     * and closes this screen so it is not left on the back stack.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }
}
