/*
 * Lists the companies fetched by CompanyListViewModel in a vertical RecyclerView, with an add
 * button that opens CompanyActivity in add mode. The fetch runs in onResume rather than onCreate.
 * The list therefore loads on first display and again each time the screen resumes, for example
 * after returning from the form. Each result replaces the contents of the adapter's list in place.
 * Loading, errors and 401 expiry are handled with a spinner dialog, a snack bar, and an expiration
 * dialog that leads to login.
 */
package com.fenmefen.dcaa.ui.more.companies;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Company;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.ArrayList;
import java.util.List;

public class CompanyListActivity extends BaseActivity implements SessionExpirationListener {

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.imgAdd)
    ImageView imgAdd;
    @BindView(R.id.rvCompanies)
    RecyclerView rvCompanies;
    LoadingProgressBar loadingProgressBar;
    private SessionExpirationDialog expirationDialog;
    CompanyListViewModel viewModel;
    CompanyListAdapter companyListAdapter;
    /**
     * Created in initRV and given to the adapter; onCompanyListReceived clears and refills this
     * same instance.
     */
    List<Company> companyList;

    public static void launch(Context context) {
        Intent i = new Intent(context, CompanyListActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_list);
        ButterKnife.bind(this);

        loadingProgressBar = new LoadingProgressBar();
        viewModel = ViewModelProviders.of(this).get(CompanyListViewModel.class);
        viewModel.getLoadingRequest().observe(this, show -> onLoadingStatusChanged(show));
        viewModel.getErrorMessage().observe(this, message -> onErrorReceived(message));
        viewModel.getUserExpired().observe(this, isExpired -> onUserExpired(isExpired));
        viewModel.getCompanyListLiveData().observe(this, companyList -> onCompanyListReceived(companyList));

        initRV();

        imgBack.setOnClickListener(v -> finish());
        imgAdd.setOnClickListener(v -> {
            // A null company makes CompanyActivity open in add mode.
            CompanyActivity.launch(this, null);
        });
    }

    /**
     * Fetching here instead of in onCreate reloads the list whenever the screen returns to the
     * foreground, which picks up companies added in CompanyActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        viewModel.getCompanyList();
    }

    private void initRV() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvCompanies.setLayoutManager(manager);

        companyList = new ArrayList<>();
        companyListAdapter = new CompanyListAdapter(companyList);
        rvCompanies.setAdapter(companyListAdapter);
    }

    /**
     * The parameter shadows the field; the this-qualified calls update the adapter's list, then
     * notifyDataSetChanged redraws every row.
     */
    private void onCompanyListReceived(List<Company> companyList) {
        this.companyList.clear();
        this.companyList.addAll(companyList);
        companyListAdapter.notifyDataSetChanged();
    }

    private void onErrorReceived(String errorMessage) {
        CommonUtils.showSnackBar(parent, errorMessage);
    }

    /**
     * True shows the spinner under tag "show" and false dismisses it; dismissAllowingStateLoss
     * allows a dismiss after state is saved.
     */
    private void onLoadingStatusChanged(Boolean isLoading) {
        if (isLoading) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    /**
     * Only a true value opens the expiration dialog; false returns at once.
     */
    private void onUserExpired(Boolean isExpired) {
        if (!isExpired) {
            return;
        }

        expirationDialog = new SessionExpirationDialog(this);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        expirationDialog.show(ft, LogoutDialog.TAG);
    }

    /**
     * Confirm path: dismiss the dialog, clear stored data through the view model, launch login,
     * and finish so this list does not stay on the back stack.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }
}
