/*
 * Screen for writing a comment on one case and sending it through CaseCommentViewModel. onCreate
 * reads the case id and field from the launching intent, subscribes to the view model's error,
 * loading, session-expiry and comment-added streams, and fills the type spinner. Users whose type
 * equals USER_INVOLVED_TYPE see neither the type spinner nor the audience radio buttons.
 * Submitting builds an AddCommentRequest, and the screen closes only when the view model reports
 * the comment was added; a 401 leads through a session dialog back to login.
 */
package com.fenmefen.dcaa.ui.cases.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Comment;
import com.fenmefen.dcaa.data.remote.request.AddCommentRequest;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.AppConstants;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.util.Arrays;

public class AddCaseCommentActivity extends BaseActivity implements View.OnClickListener, SessionExpirationListener, AdapterView.OnItemSelectedListener {

    CaseCommentViewModel viewModel;
    Comment comment = null;
    private SessionExpirationDialog expirationDialog;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.spnType)
    Spinner spnType;
    @BindView(R.id.typeView)
    LinearLayout typeView;
    @BindView(R.id.rdInternal)
    RadioButton rdInternal;
    @BindView(R.id.rdExternal)
    RadioButton rdExternal;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.edtComment)
    EditText edtComment;

    String field;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    LoadingProgressBar loadingProgressBar;
    /**
     * Case being commented on; -1 when the intent carried no case_id extra.
     */
    int caseID;

    /**
     * Only the case id and field are passed; onCreate reads them back under the same extra keys.
     */
    public static void launch(Context context, String field, int caseID) {
        Intent intent=new Intent(context, AddCaseCommentActivity.class);
        intent.putExtra("case_id",caseID);
        intent.putExtra("field",field);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_case_comment);
        ButterKnife.bind(this);
        caseID = getIntent().getIntExtra("case_id", -1);
        field = getIntent().getStringExtra("field");
        comment = (Comment) getIntent().getSerializableExtra("comment");
        loadingProgressBar = new LoadingProgressBar();

        // The view model is scoped to this activity, and each LiveData observer is delivered
        // values only while the activity is at least started.
        viewModel = ViewModelProviders.of(this).get(CaseCommentViewModel.class);
        viewModel.getErrorMessage().observe(this, this::onErrorMessageReceived);
        viewModel.getLoadingRequest().observe(this, this::onLoadingChanged);
        viewModel.getUserExpired().observe(this, this::onUserExpired);
        viewModel.getAddCommentLiveData().observe(this, this::onCommentAdded);

        initTypeSpinner();
        // Involved users choose no type or audience, so both controls are hidden; onAddComment
        // fills those request fields with fixed values for them.
        if (viewModel.getUserType() == AppConstants.USER_INVOLVED_TYPE) {

            radioGroup.setVisibility(View.GONE);
            typeView.setVisibility(View.GONE);
        }

        imgBack.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    /**
     * A false value is ignored and the screen stays open; failures arrive through the error or
     * expiry streams instead.
     */
    private void onCommentAdded(Boolean added) {
        if (added) {
            Toast.makeText(this, getString(R.string.comment_added_successfully), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Spinner positions map to request comment types in onAddComment, shifted down by one; this
     * activity is also the selection listener so it can restyle the shown item.
     */
    private void initTypeSpinner () {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, Arrays.asList(getResources().getStringArray(R.array.comment_type)));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spnType.setAdapter(adapter);
        spnType.setOnItemSelectedListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == imgBack.getId()) {
            finish();
        } else if (view.getId() == tvSubmit.getId()) {
            onAddComment();
        }
    }

    private void onAddComment() {
        String strComment = edtComment.getText().toString();
        // Position 0 of the comment_type array acts as the unselected prompt, so it blocks
        // submission for the users who are shown the spinner (type 4 is not).
        if (viewModel.getUserType() != AppConstants.USER_INVOLVED_TYPE && spnType.getSelectedItemPosition() == 0) {
            CommonUtils.showSnackBar(parent, getString(R.string.select_comment_type));
            return;
        }

        // The text is sent as typed, even if empty, and the date, author name and user id are
        // taken at submit time.
        AddCommentRequest request = new AddCommentRequest();
        request.setCommentDate(CommonUtils.getInstance().getCurrentDateTime());
        request.setCommentText(strComment);
        request.setCommentBy(viewModel.getUserName());
        request.setCommentGuid("");
        request.setUserID(viewModel.getUserId());
        request.setLinkedId(caseID);
        request.setLinkedTyped(2);
        request.setField(field);
        if (viewModel.getUserType() != AppConstants.USER_INVOLVED_TYPE) {
            // Drops the prompt slot: spinner position 1 becomes comment type 0, position 3 becomes
            // type 2.
            request.setCommentType(spnType.getSelectedItemPosition()-1);
            // Internal maps to audience 1 and external to 0; if neither radio button is checked,
            // no audience is set on the request.
            if (rdInternal.isChecked()) {
                request.setCommentAudience(1);
            } else if (rdExternal.isChecked()) {
                request.setCommentAudience(0);
            }
        } else {
            // Involved users always send a null type and audience 0.
            request.setCommentType(null);
            request.setCommentAudience(0);
        }

        // The outcome arrives later through the observers registered in onCreate, not from this
        // call.
        viewModel.addComment(request);
    }

    /**
     * Only a true value opens the dialog; its confirmation comes back through
     * onConfirmSessionExpiration.
     */
    private void onUserExpired(Boolean isExpired) {
        if (!isExpired)
            return;

        expirationDialog = new SessionExpirationDialog(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        expirationDialog.show(ft, LogoutDialog.TAG);
    }

    /**
     * Follows the view model's loading flag, which is set true before each request and false in
     * every callback; dismissing allows state loss so it works even after the activity state is
     * saved.
     */
    private void onLoadingChanged(Boolean isShow) {
        if (isShow) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    private void onErrorMessageReceived(String message) {
        CommonUtils.showSnackBar(parent, message);
    }

    /**
     * Relies on expirationDialog having been created by onUserExpired. Clears stored session data
     * except the push token, opens login, then closes this screen.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }

    /**
     * getChildAt(0) is the view showing the current selection; it is recoloured white on every
     * selection.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        ((TextView) adapterView.getChildAt(0)).setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
