/*
 * Full-width dialog fragment that invites someone by email with a chosen user type. When the view
 * is created it binds the views, fetches the user types asynchronously and fills the spinner with
 * their names. Send checks that the email is not empty, builds an InviteUserRequest from the
 * email, the current user's id and the selected type, and posts it. A 401 reply opens a
 * session-expired dialog; confirming it returns to login and wipes stored data except the FCM
 * token. Spinner positions match userTypeList indexes one to one, and send relies on that to find
 * the selected type.
 */
package com.fenmefen.dcaa.helper.views;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.UserType;
import com.fenmefen.dcaa.data.remote.request.InviteUserRequest;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteUserDialog extends DialogFragment implements
        AdapterView.OnItemSelectedListener, SessionExpirationListener {
    public static String TAG = "com.fenmefen.dcaa.helper.views.InviteUserDialog";

    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.spnUserType)
    Spinner spnUserType;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.parent)
    LinearLayout parent;

    /**
     * Filled in server order by loadAllUsersTypes. Index i matches spinner position i, which is
     * how onSendClicked maps a selection back to a type id.
     */
    List<UserType> userTypeList;

    AppDataManager appDataManager;

    /**
     * Keeps a reference to the session-expired dialog created on a 401 reply.
     */
    private SessionExpirationDialog expirationDialog;

    public InviteUserDialog(){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, for the FullHeightDialog style
        // to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullHeightDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_invite_user, container, false);
        // Binding must come before the listener setup below, which dereferences tvSend and
        // tvCancel.
        ButterKnife.bind(this, view);

        // The data manager must be set before loadAllUsersTypes runs, because that method calls
        // getAppServices on it.
        appDataManager = AppDataManager.getInstance(getActivity());
        loadAllUsersTypes();

        tvSend.setOnClickListener(v -> onSendClicked());
        tvCancel.setOnClickListener(v -> onCancelClicked());

        return view;
    }


    private void loadAllUsersTypes(){
        // Starts as an empty list, so a send before the types arrive sees size 0 and stops at the
        // position check.
        userTypeList = new ArrayList<>();
        appDataManager.getAppServices().getAllUserType().enqueue(new Callback<List<UserType>>() {
            @Override
            public void onResponse(Call<List<UserType>> call, Response<List<UserType>> response) {
                // A null body still builds the spinner, just with no entries. Only a transport
                // failure reaches onFailure.
                if (response.body() != null) {
                    userTypeList.addAll(response.body());
                }
                initTypesSpinner();
            }

            @Override
            public void onFailure(Call<List<UserType>> call, Throwable t) {
                // On a transport failure the dialog shows a generic message and closes, because no
                // type can be chosen without the list.
                Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                dismiss();
            }
        });
    }

    /**
     * Adds one spinner entry per type name, in list order, so each spinner position stays aligned
     * with its userTypeList index.
     */
    private void initTypesSpinner(){
        List<String> spinnerArray =new ArrayList<>();
        if (userTypeList != null){
            for (int i = 0; i < userTypeList.size(); i++) {
                spinnerArray.add(userTypeList.get(i).getUserTypeName());
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                getActivity(), android.R.layout.simple_spinner_item, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spnUserType.setAdapter(adapter);
        // Each selection triggers onItemSelected, which recolors the item shown.
        spnUserType.setOnItemSelectedListener(this);
    }

    private void onCancelClicked(){
        dismiss();
    }

    private void onSendClicked(){
        String email = edtEmail.getText().toString();
        // Only emptiness is checked, so any non-empty text is sent, including a single space.
        if (TextUtils.isEmpty(email)){
            edtEmail.setError(getString(R.string.error_field_required));
            edtEmail.requestFocus();
            return;
        }
        InviteUserRequest request = new InviteUserRequest();
        request.setEmail(email);
        request.setInvitedByID(CommonUtils.getInstance().getCurrentUser(appDataManager).getUserID());
        // The spinner position indexes userTypeList directly. A position of -1 (nothing selected)
        // or one past the end ends the send with no message; for example, position 0 with an empty
        // list.
        int position = spnUserType.getSelectedItemPosition();
        if (position < 0 || position >= userTypeList.size()) {
            return;
        }
        request.setUserType(userTypeList.get(position).getUserTypeID());
        appDataManager.getAppServices().sendUserInvite(request).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // On success the dialog shows a confirmation and closes. Any other status except
                // 401 leaves the dialog open with no message.
                if (response.isSuccessful()){
                    Toast.makeText(getActivity(), getString(R.string.user_invited), Toast.LENGTH_LONG).show();
                    dismiss();
                } else {
                    // The activity is checked because the reply can arrive after the fragment has
                    // been detached, when getActivity returns null.
                    if (response.code() == 401 && getActivity() != null) {
                        // The lambda routes the dialog's confirmation back to
                        // onConfirmSessionExpiration on this fragment.
                        expirationDialog = new SessionExpirationDialog(() -> onConfirmSessionExpiration());
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        expirationDialog.show(ft, LogoutDialog.TAG);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    /**
     * Colors the item shown in the closed spinner black each time a selection is made. Child 0 is
     * that visible item view.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
        ((TextView) adapterView.getChildAt(0)).setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Launches login, wipes stored data except the FCM token, and finishes the hosting activity.
     * The FCM-updated flag is set false before the wipe.
     */
    @Override
    public void onConfirmSessionExpiration() {
        LoginActivity.launch(getActivity());
        appDataManager.setFCMUpdated(false);
        // The token is read before clearAll and written back after it, so it is the one stored
        // value carried across the wipe.
        String userFCMToken = appDataManager.getUserFCMToken();
        appDataManager.clearAll();
        appDataManager.setUserFCMToken(userFCMToken);
        getActivity().finish();
    }
}
