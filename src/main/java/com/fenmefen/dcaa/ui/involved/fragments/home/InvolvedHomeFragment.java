/*
 * Shows the home screen for an involved user: a header with the user's name and a new-notification
 * marker, a list of involved requests, and a list of active reminders, with a drawer opened from
 * the notification icon. onActivityCreated wires LiveData observers on InvolvedHomeViewModel and
 * builds both lists. onResume then asks the view model to fetch requests and reminders when
 * online, or refills only the reminders from the Storo key "reminders_list" when offline. Each
 * fetched reminder list replaces that cache entry, so the offline path shows the last online
 * result. Reminder taps are routed to other screens by reminder type id.
 */
package com.fenmefen.dcaa.ui.involved.fragments.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.InvolvedRequest;
import com.fenmefen.dcaa.data.remote.models.Occurence;
import com.fenmefen.dcaa.data.remote.models.Reminder;
import com.fenmefen.dcaa.data.remote.models.User;
import com.fenmefen.dcaa.helper.containers.OccurrenceListItemsContainer;
import com.fenmefen.dcaa.helper.containers.RemindersListItemsContainer;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.cases.CaseActivity;
import com.fenmefen.dcaa.ui.create_notification.CreateNotificationStepOneActivity;
import com.fenmefen.dcaa.ui.involved.RequestDetailsActivity;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.ui.map.CoordiantesActivity;
import com.fenmefen.dcaa.ui.notifier.RemindersAdapter;
import com.fenmefen.dcaa.ui.occurence.OccurenceActivity;
import com.fenmefen.dcaa.ui.profile.ProfileActivity;
import com.fenmefen.dcaa.ui.show_notification.ShowNotificationStepOneActivity;
import com.fenmefen.dcaa.ui.show_notification.assign.AssignNotificationActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;
import com.fenmefen.dcaa.utils.NetworkUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import st.lowlevel.storo.Storo;

/**
 * Serves as the requests adapter's and reminders adapter's click listener and as the
 * session-expiry dialog's listener, so all of them call back into this fragment.
 */
public class InvolvedHomeFragment extends Fragment implements SessionExpirationListener, View.OnClickListener,
        InvolvedRequestsAdapter.RequestsListItemClickListner , RemindersAdapter.RemindersClickListner{


    /**
     * Backing list handed to involvedRequestsAdapter in initRV; it is cleared and refilled in
     * place, because assigning a new list here would leave the adapter showing the old one.
     */
    List<InvolvedRequest> involvedRequests;
    InvolvedRequestsAdapter involvedRequestsAdapter;

    /**
     * Same in-place rule as involvedRequests, for remindersAdapter; onResume and
     * onRemindresReceived both refill this one list.
     */
    List<Reminder> reminderList;
    RemindersAdapter remindersAdapter;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.imgviewUserImage)
    ImageView imgViewUserImg;
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.tvUserType)
    TextView tvUserType;
    @BindView(R.id.imgCreateNotification)
    CircleImageView imgCreateNotification;
    @BindView(R.id.imgNotificationIcon)
    ImageView imgNotificationIcon;
    @BindView(R.id.rvRequests)
    RecyclerView rvRequests;
    @BindView(R.id.rvReminders)
    RecyclerView rvReminders;

    /**
     * Made visible in initUserHeader when the stored notification count is non-zero, and hidden
     * again when the drawer is opened from the notification icon.
     */
    @BindView(R.id.notification_new_view)
    View notificationNewView;

    private InvolvedHomeViewModel mViewModel;
    private SessionExpirationDialog expirationDialog;

    /**
     * Dialog used as the progress indicator; created in onActivityCreated, so
     * onLoadingStatusChanged must not run before then.
     */
    LoadingProgressBar loadingProgressBar;


    public static InvolvedHomeFragment newInstance() {
        return new InvolvedHomeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_involved_home, container, false);
        // Fills the @BindView fields from the inflated view; drawerLayout is null until this runs.
        ButterKnife.bind(this, view);

        // No toolbar is passed, so the toggle only tracks the drawer's open and closed state;
        // syncState matches it to the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getActivity(), drawerLayout, null,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadingProgressBar = new LoadingProgressBar();

        // Scoped to this fragment, so the same view model and its LiveData survive a configuration
        // change.
        mViewModel = ViewModelProviders.of(this).get(InvolvedHomeViewModel.class);

        // Each observer is tied to this fragment's lifecycle and only delivers values while it is
        // started, which is after this method returns.
        mViewModel.getLoadingRequest().observe(this, loading -> {
            onLoadingStatusChanged(loading);
        });
        mViewModel.getErrorMessage().observe(this, message -> {
            onErrorReceived(message);
        });
        mViewModel.getUserExpired().observe(this, expired -> {
            onUserExpired(expired);
        });
        mViewModel.getInvolvedRequestsLiveData().observe(this, requests -> {
            onRequestsReceived(requests);
        });
        // Notifier reminders
        mViewModel.getNotiferRemindersLiveData().observe(this,reminders -> {
            onRemindresReceived(reminders);
        });

        // initUserHeader reads mViewModel, so it must follow the view model lookup; initRV creates
        // the lists the requests and reminders observers fill, which is safe because those
        // observers cannot deliver until the fragment is started.
        initUserHeader();
        initRV();
        imgCreateNotification.setOnClickListener(this);
        imgNotificationIcon.setOnClickListener(this);
        imgViewUserImg.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Online, both lists are refetched every time the fragment resumes; offline, the requests
        // list is left as it is.
        if (NetworkUtils.isNetworkConnected(getActivity()))
        {
            mViewModel.getRequestsList();
            mViewModel.getActiveReminders();
        } else {
            // Restores reminders saved by onRemindresReceived; with no cache entry the reminders
            // list stays as it was.
            if (Storo.contains("reminders_list")){
                RemindersListItemsContainer reminders =
                        Storo.get("reminders_list", RemindersListItemsContainer.class).execute();
                List<Reminder> reminderListCache = reminders.getReminderList();
                reminderList.clear();
                reminderList.addAll(reminderListCache);
                remindersAdapter.notifyDataSetChanged();
            }
        }
    }

    private void onRemindresReceived(List<Reminder> reminders) {
        // A null list leaves both the shown reminders and the cached copy untouched.
        if (reminders != null) {
            reminderList.clear();
            reminderList.addAll(reminders);
            remindersAdapter.notifyDataSetChanged();

            // Deleting before putting makes the cache hold only the latest list under this key.
            if (Storo.contains("reminders_list")){
                Storo.delete("reminders_list");
            }
            Storo.put("reminders_list", new RemindersListItemsContainer(reminders)).execute();
        }
    }

    private void onRequestsReceived(List<InvolvedRequest> involvedRequests) {
        // Replaces the whole contents, so a list of two requests after one of five shows exactly
        // two rows.
        this.involvedRequests.clear();
        this.involvedRequests.addAll(involvedRequests);
        involvedRequestsAdapter.notifyDataSetChanged();
    }

    private void initUserHeader() {
        User currentUser = mViewModel.getCurrentUser();
        // Builds the display name as first name, one space, last name.
        tvUsername.setText(currentUser.getFirstName() + " " + currentUser.getLastName());

        // Only switches the marker on; a count of 0 leaves the layout's own visibility in place.
        if (mViewModel.getBadgeCount() != 0){
            notificationNewView.setVisibility(View.VISIBLE);
        }

    }

    private void initRV() {
        LinearLayoutManager requestsLayoutManager = new LinearLayoutManager(getActivity());
        requestsLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvRequests.setLayoutManager(requestsLayoutManager);
        involvedRequests = new ArrayList<>();
        involvedRequestsAdapter = new InvolvedRequestsAdapter(involvedRequests, this);
        rvRequests.setAdapter(involvedRequestsAdapter);

        LinearLayoutManager remindersLayoutManager = new LinearLayoutManager(getActivity());
        remindersLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvReminders.setLayoutManager(remindersLayoutManager);
        // Turns off the list's own nested scrolling so it scrolls together with its parent.
        rvReminders.setNestedScrollingEnabled(false);
        reminderList = new ArrayList<>();
        remindersAdapter = new RemindersAdapter(reminderList, this);
        rvReminders.setAdapter(remindersAdapter);


    }

    private void onErrorReceived(String message) {
        CommonUtils.showSnackBar(parent, message);
    }

    private void onLoadingStatusChanged(Boolean show) {
        // Shown through the activity's fragment manager under the tag "show";
        // dismissAllowingStateLoss lets hiding still succeed after the activity has saved its
        // state.
        if (show) {
            loadingProgressBar.show(getActivity().getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    private void onUserExpired(Boolean isExpired) {
        // A false value from the view model is ignored, so only an expired session opens the
        // dialog.
        if (!isExpired) return;
        expirationDialog = new SessionExpirationDialog(this);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        expirationDialog.show(ft, LogoutDialog.TAG);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onConfirmSessionExpiration() {
        // Order matters: the dialog is closed, stored user data is wiped, login is started, then
        // this activity finishes so Back cannot return to the signed-in home screen.
        expirationDialog.dismiss();
        mViewModel.clearCache();
        LoginActivity.launch(getActivity());
        getActivity().finish();
    }

    @Override
    public void onClick(View view) {
        // Matches the clicked view by resource id against the three header views bound in
        // onActivityCreated; other views do nothing.
        if (view.getId() == imgCreateNotification.getId()) {
            CreateNotificationStepOneActivity.launch(getActivity(), mViewModel.getCurrentUser().getUserType());
        } else if (view.getId() == imgNotificationIcon.getId()) {
            // Acts as a toggle on the end-side drawer; only opening it resets the stored count,
            // removes the launcher badge and hides the new-notification marker.
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawer(GravityCompat.END);
            } else {
                drawerLayout.openDrawer(GravityCompat.END);
                mViewModel.resetNotificationCount();
                ShortcutBadger.removeCount(getActivity());
                notificationNewView.setVisibility(View.GONE);
            }
        } else if (view.getId() == imgViewUserImg.getId()) {
            ProfileActivity.launch(getActivity());
        }
    }

    @Override
    public void onViewClicked(InvolvedRequest involvedRequest) {
        RequestDetailsActivity.launch(getActivity(), involvedRequest.getRequestID());
    }

    @Override
    public void onTakeMeThereReminder(Reminder reminder) {
        // Parse failures in the location string are caught below and shown as a formatting
        // message.
        try {
            String loc = reminder.getLocation();
            if (loc == null || loc.equals("")) {
                Toast.makeText(getActivity(),
                        getString(R.string.location_not_found), Toast.LENGTH_LONG).show();
                return;
            }
            // Expects "lat,long": for "24.5,54.3" the comma is at 4, giving 24.5 and 54.3; with no
            // comma indexOf is -1, substring(0, -1) throws, and the catch shows
            // location_not_formatted.
            int commaIndex = loc.indexOf(",");

            String latString = loc.substring(0, commaIndex);
            String longString = loc.substring(commaIndex + 1);
            CoordiantesActivity.launch(getActivity(),
                    Double.parseDouble(latString),
                    Double.parseDouble(longString));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), getString(R.string.location_not_formatted),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAssignReminder(Reminder reminder) {
        // Assigning needs the network; offline the user only gets a toast.
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            AssignNotificationActivity.launch(getActivity(), reminder.getFLinkedID());
        } else {
            Toast.makeText(getActivity(),
                    getString(R.string.no_internet_connection),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onViewReminder(Reminder reminder) {
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            // Type ids 1, 6, 12 and 18 open the notification screen, 2, 4 and 13 the occurrence
            // screen, and 3, 9 and 11 the case screen; any other id does nothing.
            if (reminder.getFReminderTypeID() == 1 ||
                    reminder.getFReminderTypeID() == 6 ||
                    reminder.getFReminderTypeID() == 18 ||
                    reminder.getFReminderTypeID() == 12
            ) {
                ShowNotificationStepOneActivity.launch(getActivity(), reminder.getFLinkedID(),
                        mViewModel.getCurrentUser().getUserType());
            } else if (reminder.getFReminderTypeID() == 2 ||
                    reminder.getFReminderTypeID() == 4 ||
                    reminder.getFReminderTypeID() == 13) {
                OccurenceActivity.launch(getActivity(), reminder.getFLinkedID(), mViewModel.getCurrentUser().getUserType());
            } else if (reminder.getFReminderTypeID() == 11 ||
                    reminder.getFReminderTypeID() == 9 ||
                    reminder.getFReminderTypeID() == 3) {
                CaseActivity.launch(getActivity(),
                        reminder.getFLinkedID(),
                        reminder.getFNote(),
                        mViewModel.getCurrentUser().getUserType());
            }
        } else {
            // Offline, only occurrence reminders (types 2, 4 and 13) can open, and only if that
            // occurrence is in the cached "occurrence_list"; any other type gets the no-connection
            // toast.
            if (reminder.getFReminderTypeID() == 2 ||
                    reminder.getFReminderTypeID() == 4 ||
                    reminder.getFReminderTypeID() == 13) {
                int occurrenceId = reminder.getFLinkedID();
                if (Storo.contains("occurrence_list")) {
                    OccurrenceListItemsContainer occurrenceListItemsContainer =
                        Storo.get("occurrence_list",
                                OccurrenceListItemsContainer.class).execute();
                    List<com.fenmefen.dcaa.data.remote.models.Occurence> occurenceListCache = occurrenceListItemsContainer.getOccurrenceList();
                    int index = getOccurrenceIndexInCache(occurrenceId, occurenceListCache);
                    // The index is used only as an existence check; the activity is still launched
                    // with the reminder's linked id.
                    if (index != -1) {
                        OccurenceActivity.launch(getActivity(), reminder.getFLinkedID(), mViewModel.getCurrentUser().getUserType());
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.no_data_cache), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.no_data_cache), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getActivity(), getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Linear search by occurrence id that returns the first matching position, or -1 for an empty
     * list or no match.
     */
    private int getOccurrenceIndexInCache(int occurenceId, List<com.fenmefen.dcaa.data.remote.models.Occurence> occurenceListCache) {
        for (int i=0; i< occurenceListCache.size(); i++) {
            if (occurenceId == occurenceListCache.get(i).getFOccuranceID()) {
                return i;
            }
        }
        return -1;
    }
}
