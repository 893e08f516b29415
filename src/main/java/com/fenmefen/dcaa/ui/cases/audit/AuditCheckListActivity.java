/*
 * Shows one audit checklist as a two-page form and lets users who pass the ownership checks save
 * edits. onCreate creates both page fragments and the pager, connects the view model streams, then
 * loads the checklist for the safety ID passed by launch. The loaded checklist is kept in the
 * auditCheckList field and posted on the default EventBus. Next saves the first page's fields,
 * moves to page two and decides whether Edit is shown. Edit saves the second page and sends the
 * held checklist for update, and back returns to page one before it leaves the screen.
 */
package com.fenmefen.dcaa.ui.cases.audit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.AuditCheckList;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.adapter.ViewPagerAdapter;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.NonSwipeableViewPager;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.cases.audit.fragments.AuditCheckListFirstFragment;
import com.fenmefen.dcaa.ui.cases.audit.fragments.AuditCheckListSecondFragment;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.AppConstants;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import org.greenrobot.eventbus.EventBus;

public class AuditCheckListActivity extends BaseActivity implements View.OnClickListener, SessionExpirationListener {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.viewPager)
    NonSwipeableViewPager viewPager;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    ViewPagerAdapter viewPagerAdapter;

    private AuditCheckListFirstFragment auditCheckListFirstFragment;
    private AuditCheckListSecondFragment auditCheckListSecondFragment;

    private SessionExpirationDialog expirationDialog;
    /**
     * Stays null until the view model delivers a checklist. Next and Edit check for null before
     * using it.
     */
    private AuditCheckList auditCheckList = null;
    int actionPlanSafetyID;
    AuditCheckListViewModel viewModel;
    LoadingProgressBar loadingProgressBar;
    @BindView(R.id.parent)
    LinearLayout parent;

    public static void launch(Context context, int actionPlanSafetyID) {
        Intent intent = new Intent(context, AuditCheckListActivity.class);
        intent.putExtra("safety_id", actionPlanSafetyID);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_check_list);
        ButterKnife.bind(this);
        // Both fragments must exist before setupViewPager, which adds these two instances. The
        // click handlers later call saveFields on the same instances.
        auditCheckListFirstFragment = AuditCheckListFirstFragment.newInstance();
        auditCheckListSecondFragment = AuditCheckListSecondFragment.newInstance();
        setupViewPager();

        loadingProgressBar = new LoadingProgressBar();
        viewModel = ViewModelProviders.of(this).get(AuditCheckListViewModel.class);
        viewModel.getErrorMessage().observe(this, this::onErrorMessageReceived);
        viewModel.getLoadingRequest().observe(this, this::onLoadingChanged);
        viewModel.getUserExpired().observe(this, this::onUserExpired);
        viewModel.getAuditCheckListLiveData().observe(this, this::onAuditChecklistReceived);
        viewModel.getEditAuditCheckListLiveData().observe(this, this::onAuditChecklistEdited);


        actionPlanSafetyID = getIntent().getIntExtra("safety_id", 0);
        // A missing "safety_id" extra gives 0, which is then sent as the checklist ID.
        viewModel.getAuditCheckList(actionPlanSafetyID);


        imgBack.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        tvEdit.setOnClickListener(this);


    }

    /**
     * Closes the screen after the update reply whether or not it succeeded. The toast appears only
     * for true.
     */
    private void onAuditChecklistEdited(Boolean isEdited) {
        if (isEdited)
            Toast.makeText(this, getString(R.string.audit_checklist_edited), Toast.LENGTH_LONG).show();
        finish();

    }

    private void onAuditChecklistReceived(AuditCheckList auditCheckList) {
        setAuditCheckList(auditCheckList);
        // A null checklist is still stored but not posted, so EventBus subscribers only receive a
        // real checklist.
        if (auditCheckList != null)
            EventBus.getDefault().post(auditCheckList);

    }

    private void setupViewPager() {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(auditCheckListFirstFragment, getString(R.string.title_home));
        viewPagerAdapter.addFragment(auditCheckListSecondFragment, getString(R.string.title_home));
        viewPager.setAdapter(viewPagerAdapter);
        // A limit of 2 covers both pages, so neither fragment's view is torn down while the other
        // page is shown.
        viewPager.setOffscreenPageLimit(2);
    }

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

    @Override
    public void onClick(View v) {
        if (v.getId() == imgBack.getId()) {
            onBackPressed();
        } else if (v.getId() == tvNext.getId()) {
            onNextClicked();
        } else if (v.getId() == tvEdit.getId()) {
            onEditClicked();
        }
    }

    /**
     * The second page saves its fields before the update is requested. Nothing happens until a
     * checklist has loaded.
     */
    private void onEditClicked() {
        if(getAuditCheckList() != null){
            auditCheckListSecondFragment.saveFields();
            viewModel.updateAuditCheckList(getAuditCheckList());
        }

    }

    private void onNextClicked() {
        viewPager.setCurrentItem(1);
        tvNext.setVisibility(View.GONE);
        // The first page saves its fields even when no checklist has loaded yet.
        auditCheckListFirstFragment.saveFields();

        // Net effect of the three checks: Edit becomes visible when the checklist's user ID equals
        // the current user's ID. When the IDs differ, Edit is hidden for duty-type users and left
        // as it was for others. Example: a duty-type user with ID 7 viewing a checklist owned by
        // user 9 gets Edit hidden.
        if(getAuditCheckList() != null){
            if(viewModel.getCurrentUserType() == AppConstants.USER_DUTY_TYPE && getAuditCheckList().getUserID() == viewModel.getCurrentUserID())
                tvEdit.setVisibility(View.VISIBLE);
            if(viewModel.getCurrentUserType() == AppConstants.USER_DUTY_TYPE && getAuditCheckList().getUserID() != viewModel.getCurrentUserID())
                tvEdit.setVisibility(View.GONE);
            if(viewModel.getCurrentUserID() == getAuditCheckList().getUserID())
                tvEdit.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onBackPressed() {
        // Edit is hidden on every back press, and onNextClicked decides again whether to show it.
        tvEdit.setVisibility(View.GONE);
        // On page one, back leaves the screen. On page two it returns to page one and brings Next
        // back.
        if (viewPager.getCurrentItem() == 0) {
            super.onBackPressed();
        }else{
            viewPager.setCurrentItem(0);
            tvNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires expirationDialog to have been set by onUserExpired. It then clears the cache, opens
     * login and closes this screen.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }

    public AuditCheckList getAuditCheckList() {
        return auditCheckList;
    }

    public void setAuditCheckList(AuditCheckList auditCheckList) {
        this.auditCheckList = auditCheckList;
    }
}
