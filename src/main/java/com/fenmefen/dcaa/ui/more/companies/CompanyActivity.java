/*
 * Form for creating a company or editing an existing one, chosen by whether launch passed a
 * Company. Edit mode fills the five fields from the passed object. On save, name, contact and
 * email must be non-empty. A new AddCompanyRequest then goes to addCompany, or the same Company
 * object is updated in place and sent to updateCompany. Results come back through
 * CompanyListViewModel's add and update LiveData, and each shows a toast and closes the form.
 * Loading, errors and 401 expiry are handled with a spinner dialog, a snack bar, and an expiration
 * dialog that clears stored data and goes to login.
 */
package com.fenmefen.dcaa.ui.more.companies;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Company;
import com.fenmefen.dcaa.data.remote.request.AddCompanyRequest;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

public class CompanyActivity extends BaseActivity implements SessionExpirationListener {

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.edtCompanyName)
    EditText edtCompanyName;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.edtContact)
    EditText edtContact;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtCompanyAddress)
    EditText edtCompanyAddress;
    LoadingProgressBar loadingProgressBar;
    private SessionExpirationDialog expirationDialog;
    CompanyListViewModel viewModel;
    /**
     * Set once in onCreate: company holds the intent extra, where null means add mode, and isAdd
     * records that choice for onSaveClicked.
     */
    boolean isAdd = false;
    Company company = null;

    /**
     * Pass null to open in add mode. A non-null Company is stored under the key "company" and read
     * back in onCreate with getSerializableExtra.
     */
    public static void launch(Context context, Company company) {
        Intent i = new Intent(context, CompanyActivity.class);
        i.putExtra("company", company);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company);
        ButterKnife.bind(this);

        loadingProgressBar = new LoadingProgressBar();
        viewModel = ViewModelProviders.of(this).get(CompanyListViewModel.class);
        viewModel.getLoadingRequest().observe(this, show -> onLoadingStatusChanged(show));
        viewModel.getErrorMessage().observe(this, message -> onErrorReceived(message));
        viewModel.getUserExpired().observe(this, isExpired -> onUserExpired(isExpired));
        viewModel.getAddCompanyLiveData().observe(this, company -> onAddCompanySuccess(company));
        viewModel.getUpdateCompanyLiveData().observe(this, company -> onUpdateCompanySuccess(company));

        company = (Company) getIntent().getSerializableExtra("company");
        if (company == null) {
            isAdd = true;
            tvTitle.setText(getString(R.string.add_company));
        } else {
            tvTitle.setText(getString(R.string.edit_details));

            // Each field is filled only when its value is non-null; otherwise the EditText stays
            // empty.
            if (company.getFName() != null) {
                edtCompanyName.setText(company.getFName());
            }
            if (company.getFPhone() != null) {
                edtPhone.setText(company.getFPhone());
            }
            if (company.getFContact() != null) {
                edtContact.setText(company.getFContact());
            }
            if (company.getFEmail() != null) {
                edtEmail.setText(company.getFEmail());
            }
            if (company.getFAddress() != null) {
                edtCompanyAddress.setText(company.getFAddress());
            }
        }

        imgBack.setOnClickListener(v -> finish());
        tvSave.setOnClickListener(v -> onSaveClicked());

    }

    /**
     * Reads all five fields as typed, with no trimming. The checks run in the order name, contact,
     * email and stop at the first empty one, which gets the error and the focus. Phone and address
     * may be empty. For example, a blank name and a blank email flag only the name until it is
     * filled.
     */
    private void onSaveClicked() {
        String companyName = edtCompanyName.getText().toString();
        String phone = edtPhone.getText().toString();
        String contact = edtContact.getText().toString();
        String email = edtEmail.getText().toString();
        String address = edtCompanyAddress.getText().toString();

        if (TextUtils.isEmpty(companyName)) {
            edtCompanyName.setError(getString(R.string.error_field_required));
            edtCompanyName.requestFocus();
            return;
        } else if (TextUtils.isEmpty(contact)) {
            edtContact.setError(getString(R.string.error_field_required));
            edtContact.requestFocus();
            return;
        } else if (TextUtils.isEmpty(email)) {
            edtEmail.setError(getString(R.string.error_field_required));
            edtEmail.requestFocus();
            return;
        }

        if (isAdd) {
            // This local variable shadows the company field: add mode builds a fresh request and
            // leaves the field null.
            AddCompanyRequest company = new AddCompanyRequest();
            company.setFName(companyName);
            company.setFPhone(phone);
            company.setFContact(contact);
            company.setFEmail(email);
            company.setFAddress(address);

            viewModel.addCompany(company);
        } else {
            // Edit mode writes the new values onto the Company read from the intent and sends that
            // object, so its other properties go with the update unchanged.
            company.setFName(companyName);
            company.setFPhone(phone);
            company.setFContact(contact);
            company.setFEmail(email);
            company.setFAddress(address);

            viewModel.updateCompany(company);
        }

    }

    /**
     * Both success handlers ignore the returned company and close the form; CompanyListActivity
     * fetches its list again in onResume when it comes back into view.
     */
    private void onUpdateCompanySuccess(Company company) {
        Toast.makeText(this, getString(R.string.company_updated), Toast.LENGTH_LONG).show();
        finish();
    }

    private void onAddCompanySuccess(Company company) {
        Toast.makeText(this, getString(R.string.company_added), Toast.LENGTH_LONG).show();
        finish();
    }

    private void onErrorReceived(String errorMessage) {
        CommonUtils.showSnackBar(parent, errorMessage);
    }

    /**
     * True shows the spinner under tag "show" and false dismisses it; dismissAllowingStateLoss
     * lets the dismiss run even after state is saved.
     */
    private void onLoadingStatusChanged(Boolean isLoading) {
        if (isLoading) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    /**
     * A false value is ignored; true opens the expiration dialog under LogoutDialog.TAG.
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
     * On confirm: dismiss the dialog, clear stored data while keeping the FCM token, open login
     * and finish this form.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }
}
