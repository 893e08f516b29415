/*
 * Runs the notifier's main screen. onCreate binds the views, observes each LiveData of
 * NotifierViewModel and attaches two RecyclerViews to lists the activity owns. onResume asks the
 * view model for notifications, active reminders and the chat count when online, and each answer
 * returns through an observer that refills a list or the header. Offline, reminders come from the
 * Storo cache that onRemindersReceived writes, and an occurrence reminder opens only if that
 * occurrence is in the cached occurrence list. The logout and session-expiry dialog callbacks send
 * the user to LoginActivity and finish this screen.
 */
package com.fenmefen.dcaa.ui.notifier;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Notification;
import com.fenmefen.dcaa.data.remote.models.Occurence;
import com.fenmefen.dcaa.data.remote.models.Reminder;
import com.fenmefen.dcaa.data.remote.models.User;
import com.fenmefen.dcaa.data.remote.models.chat_room_count.AssignedCaseItem;
import com.fenmefen.dcaa.data.remote.models.chat_room_count.AssignedNotifierItem;
import com.fenmefen.dcaa.data.remote.models.chat_room_count.AssignedOccurrenceItem;
import com.fenmefen.dcaa.data.remote.models.chat_room_count.GeneralItem;
import com.fenmefen.dcaa.data.remote.models.chat_room_count.InvitedCaseItem;
import com.fenmefen.dcaa.data.remote.response.GetChatMessagesCountResponse;
import com.fenmefen.dcaa.data.remote.response.LogoutResponse;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.containers.OccurrenceListItemsContainer;
import com.fenmefen.dcaa.helper.containers.RemindersListItemsContainer;
import com.fenmefen.dcaa.helper.listeners.LogoutListener;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.cases.CaseActivity;
import com.fenmefen.dcaa.ui.create_notification.CreateNotificationStepOneActivity;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.ui.map.CoordiantesActivity;
import com.fenmefen.dcaa.ui.occurence.OccurenceActivity;
import com.fenmefen.dcaa.ui.show_notification.ShowNotificationStepOneActivity;
import com.fenmefen.dcaa.ui.show_notification.assign.AssignNotificationActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;
import com.fenmefen.dcaa.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import st.lowlevel.storo.Storo;

/**
 * Home of the notifier (user type 9): the company's notifications, create a notification, the
 * reminders drawer, the unread chat count and logout.
 */
public class NotifierActivity extends BaseActivity implements View.OnClickListener, SessionExpirationListener,
        LogoutListener, NotifierNotificationsAdapter.NotificationsClickListner, RemindersAdapter.RemindersClickListner {

    DrawerLayout drawerLayout;
    LinearLayout parent;
    TextView tvUsername;
    TextView tvChatCount;
    View imgNotificationIcon;
    View imgCreateNotification;
    View tvLogout;

    NotifierViewModel viewModel;
    LoadingProgressBar loadingProgressBar;
    private SessionExpirationDialog expirationDialog;
    private LogoutDialog logoutDialog;

    /**
     * Owned by the activity and handed to the adapter. It is cleared and refilled in place and the
     * adapter is then notified, so the adapter always reads the current rows.
     */
    List<Notification> notificationList = new ArrayList<>();
    NotifierNotificationsAdapter notificationsAdapter;
    /**
     * Uses the same in-place pattern as notificationList and is filled either from the server or,
     * offline, from the cache.
     */
    List<Reminder> reminderList = new ArrayList<>();
    RemindersAdapter remindersAdapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, NotifierActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifier);
        drawerLayout = findViewById(R.id.drawer_layout);
        parent = findViewById(R.id.parent);
        tvUsername = findViewById(R.id.tvUsername);
        tvChatCount = findViewById(R.id.tvChatCount);
        imgNotificationIcon = findViewById(R.id.imgNotificationIcon);
        imgCreateNotification = findViewById(R.id.imgCreateNotification);
        tvLogout = findViewById(R.id.tvLogout);

        loadingProgressBar = new LoadingProgressBar();
        viewModel = ViewModelProviders.of(this).get(NotifierViewModel.class);
        // Each observer is tied to this activity's lifecycle, so answers reach the views only
        // while the screen is started.
        viewModel.getLoadingRequest().observe(this, this::onLoadingStatusChanged);
        viewModel.getErrorMessage().observe(this, this::onErrorReceived);
        viewModel.getUserExpired().observe(this, this::onUserExpired);
        viewModel.getLogoutResponseLiveData().observe(this, this::onLogoutReceived);
        viewModel.getNotiferNotificationsLiveData().observe(this, this::onNotificationsReceived);
        viewModel.getNotiferRemindersLiveData().observe(this, this::onRemindersReceived);
        viewModel.getChatMessagesCountResponseLiveData().observe(this, this::onChatCountReceived);

        // Expects a logged-in user; a null current user would throw here.
        User user = viewModel.getCurrentUser();
        tvUsername.setText(user.getFirstName() + " " + user.getLastName());
        // Shows the count saved by the last onChatCountReceived until a fresh one arrives. This
        // matters offline, because then no count request is made.
        showChatCount(viewModel.getMessageCount());

        RecyclerView rvNotifications = findViewById(R.id.rvNotifications);
        rvNotifications.setLayoutManager(new LinearLayoutManager(this));
        notificationsAdapter = new NotifierNotificationsAdapter(notificationList, this);
        rvNotifications.setAdapter(notificationsAdapter);

        RecyclerView rvReminders = findViewById(R.id.rvReminders);
        rvReminders.setLayoutManager(new LinearLayoutManager(this));
        remindersAdapter = new RemindersAdapter(reminderList, this);
        rvReminders.setAdapter(remindersAdapter);

        imgNotificationIcon.setOnClickListener(this);
        imgCreateNotification.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When online, all three requests go out on every resume, so coming back from another
        // screen refreshes both lists and the count.
        if (NetworkUtils.isNetworkConnected(this)) {
            User user = viewModel.getCurrentUser();
            viewModel.getNotiferNotifications();
            viewModel.getNotiferActiveReminders();
            viewModel.getChatMessagesCount(user.getUserID(), user.getUserType());
        } else if (Storo.contains("reminders_list")) {
            setReminders(Storo.get("reminders_list", RemindersListItemsContainer.class).execute().getReminderList());
        }
    }

    private void onNotificationsReceived(List<Notification> notifications) {
        // A null value is ignored, so the rows already shown stay.
        if (notifications == null)
            return;
        notificationList.clear();
        notificationList.addAll(notifications);
        notificationsAdapter.notifyDataSetChanged();
    }

    private void onRemindersReceived(List<Reminder> reminders) {
        if (reminders == null)
            return;
        setReminders(reminders);
        // The old entry is removed before the new list is stored. This keeps a single cached copy
        // under reminders_list, which onResume reads when offline.
        if (Storo.contains("reminders_list"))
            Storo.delete("reminders_list");
        Storo.put("reminders_list", new RemindersListItemsContainer(reminders)).execute();
    }

    /**
     * Both the online and offline paths use this, so the drawer list is refreshed the same way
     * either way.
     */
    private void setReminders(List<Reminder> reminders) {
        reminderList.clear();
        reminderList.addAll(reminders);
        remindersAdapter.notifyDataSetChanged();
    }

    /**
     * Unread count = sum over every chat room list; stored so the header shows it on the next start.
     */
    private void onChatCountReceived(GetChatMessagesCountResponse response) {
        if (response == null)
            return;
        // Example: two assigned cases with 2 and 3 unread, one general room with 1 and every other
        // list null gives 2 + 3 + 1 = 6.
        int count = 0;
        for (AssignedCaseItem item : nonNull(response.getAssignedCase()))
            count += item.getUnRead();
        for (AssignedNotifierItem item : nonNull(response.getAssignedNotifier()))
            count += item.getUnRead();
        for (AssignedOccurrenceItem item : nonNull(response.getAssignedOccurrence()))
            count += item.getUnRead();
        for (InvitedCaseItem item : nonNull(response.getInvitedCase()))
            count += item.getUnRead();
        // Invited occurrences use the same item type as invited cases, and their unread counts are
        // added the same way.
        for (InvitedCaseItem item : nonNull(response.getInvitedOccurrence()))
            count += item.getUnRead();
        for (GeneralItem item : nonNull(response.getGeneral()))
            count += item.getUnRead();
        viewModel.setMessageCount(count);
        showChatCount(count);
    }

    /**
     * Turns a missing list into an empty one, so the loops above skip it instead of throwing.
     */
    private static <T> List<T> nonNull(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    private void showChatCount(int count) {
        // The count is the format argument of the unread_messages string resource.
        tvChatCount.setText(getString(R.string.unread_messages, count));
    }

    private void onLogoutReceived(LogoutResponse logoutResponse) {
        // Only a true status leaves the screen; a false one keeps the user here, and this method
        // shows no message.
        if (logoutResponse.getStatus()) {
            LoginActivity.launch(this);
            finish();
        }
    }

    private void onErrorReceived(String errorMsg) {
        // Errors appear in a snackbar anchored to the root layout.
        CommonUtils.showSnackBar(parent, errorMsg);
    }

    private void onLoadingStatusChanged(Boolean showLoading) {
        // The progress dialog is shown under the tag "show". dismissAllowingStateLoss lets it
        // close even after the activity has saved its state.
        if (showLoading)
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        else
            loadingProgressBar.dismissAllowingStateLoss();
    }

    private void onUserExpired(Boolean expired) {
        // Reminders and chat count may both answer 401: one dialog is enough.
        if (!expired || expirationDialog != null)
            return;
        expirationDialog = new SessionExpirationDialog(this);
        expirationDialog.show(getSupportFragmentManager().beginTransaction(), LogoutDialog.TAG);
    }

    @Override
    public void onConfirmSessionExpiration() {
        // The view model's cache is cleared before leaving. LoginActivity then opens and this
        // screen finishes, so Back cannot return to it.
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Clicked views are told apart by identity. The notification icon opens or closes the
        // drawer on the END edge, depending on its current state.
        if (view == imgNotificationIcon) {
            if (drawerLayout.isDrawerOpen(GravityCompat.END))
                drawerLayout.closeDrawer(GravityCompat.END);
            else
                drawerLayout.openDrawer(GravityCompat.END);
        } else if (view == imgCreateNotification) {
            CreateNotificationStepOneActivity.launch(this, viewModel.getCurrentUser().getUserType());
        } else if (view == tvLogout) {
            // A new dialog is created on each tap and kept in the field, so the Yes and No
            // callbacks can dismiss it.
            logoutDialog = new LogoutDialog(this);
            logoutDialog.show(getSupportFragmentManager().beginTransaction(), LogoutDialog.TAG);
        }
    }

    @Override
    public void onViewClicked(Notification notification) {
        ShowNotificationStepOneActivity.launch(this, notification.getNotificationID(),
                viewModel.getCurrentUser().getUserType());
    }

    @Override
    public void onLogoutYesClicked() {
        logoutDialog.dismiss();
        // The result arrives later through onLogoutReceived.
        viewModel.onLogout();
    }

    @Override
    public void onLogoutNoClicked() {
        logoutDialog.dismiss();
    }

    @Override
    public void onTakeMeThereReminder(Reminder reminder) {
        try {
            String coordinates = reminder.getLocation();
            // A null or empty location stops with a not-found toast before any parsing.
            if (coordinates == null || coordinates.equals("")) {
                Toast.makeText(this, getString(R.string.location_not_found), Toast.LENGTH_LONG).show();
                return;
            }
            // The string is split at its first comma: "24.5,54.3" gives idx 4, latitude 24.5 and
            // longitude 54.3. With no comma, idx is -1 and substring throws, so the catch shows
            // the not-formatted toast. A non-numeric part fails the same way.
            int idx = coordinates.indexOf(",");
            CoordiantesActivity.launch(this, Double.parseDouble(coordinates.substring(0, idx)),
                    Double.parseDouble(coordinates.substring(idx + 1)));
        } catch (Exception ex) {
            Toast.makeText(this, getString(R.string.location_not_formatted), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAssignReminder(Reminder reminder) {
        // Assigning needs the network; offline, the tap only shows a toast.
        if (NetworkUtils.isNetworkConnected(this))
            AssignNotificationActivity.launch(this, reminder.getFLinkedID());
        else
            Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onViewReminder(Reminder reminder) {
        int type = reminder.getFReminderTypeID();
        int userType = viewModel.getCurrentUser().getUserType();
        // Occurrence reminders are types 2, 4 and 13, and they are the only ones that can open
        // offline.
        boolean occurrence = type == 2 || type == 4 || type == 13;
        if (NetworkUtils.isNetworkConnected(this)) {
            // Online, types 1, 6, 18 and 12 open the notification and occurrence types open the
            // occurrence. Types 11, 9 and 3 open the case with the reminder's note, and any other
            // type does nothing.
            if (type == 1 || type == 6 || type == 18 || type == 12)
                ShowNotificationStepOneActivity.launch(this, reminder.getFLinkedID(), userType);
            else if (occurrence)
                OccurenceActivity.launch(this, reminder.getFLinkedID(), userType);
            else if (type == 11 || type == 9 || type == 3)
                CaseActivity.launch(this, reminder.getFLinkedID(), reminder.getFNote(), userType);
        } else if (!occurrence) {
            // Offline, every non-occurrence type, known or not, gets the no-internet toast.
            Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
        } else if (isOccurrenceCached(reminder.getFLinkedID())) {
            // Example: an offline type 4 reminder linked to occurrence 57 opens only if 57 is in
            // the cached occurrence list; otherwise the no-cache toast shows.
            OccurenceActivity.launch(this, reminder.getFLinkedID(), userType);
        } else {
            Toast.makeText(this, getString(R.string.no_data_cache), Toast.LENGTH_LONG).show();
        }
    }

    private boolean isOccurrenceCached(int occurrenceId) {
        // Without a cached occurrence list nothing can open offline, so the answer is false.
        if (!Storo.contains("occurrence_list"))
            return false;
        List<Occurence> occurrences = Storo.get("occurrence_list", OccurrenceListItemsContainer.class)
                .execute().getOccurrenceList();
        // A linear search by occurrence ID, where the first match is enough.
        for (Occurence occurence : occurrences) {
            if (occurence.getFOccuranceID() == occurrenceId)
                return true;
        }
        return false;
    }
}
