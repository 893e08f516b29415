/*
 * This activity hosts three tabbed fragment pages and an end-side drawer that lists reminders, and
 * it sends reminder actions on to other screens. onCreate binds the views, subscribes to the view
 * model's LiveData streams, builds the reminders list, wires up the drawer and pager, and
 * registers with EventBus. onResume then either asks the view model for active reminders or, when
 * offline, refills the list from the "reminders_list" cache. Fetched reminders return through
 * onRemindresReceived, which refills the shared reminderList in place and rewrites that cache.
 * Session expiry and logout results also arrive through LiveData and lead to the login screen.
 */
package com.fenmefen.dcaa.ui.gcaa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.Occurence;
import com.fenmefen.dcaa.data.remote.models.Reminder;
import com.fenmefen.dcaa.data.remote.models.User;
import com.fenmefen.dcaa.data.remote.response.LogoutResponse;
import com.fenmefen.dcaa.helper.BaseActivity;
import com.fenmefen.dcaa.helper.adapter.ViewPagerAdapter;
import com.fenmefen.dcaa.helper.containers.OccurrenceListItemsContainer;
import com.fenmefen.dcaa.helper.containers.RemindersListItemsContainer;
import com.fenmefen.dcaa.helper.listeners.LogoutListener;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.cases.CaseActivity;
import com.fenmefen.dcaa.ui.gcaa.fragments.GcaaCasesFragment;
import com.fenmefen.dcaa.ui.gcaa.fragments.GcaaNotificationsFragment;
import com.fenmefen.dcaa.ui.gcaa.fragments.GcaaOccurrenceFragment;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.ui.map.CoordiantesActivity;
import com.fenmefen.dcaa.ui.more.MoreActivity;
import com.fenmefen.dcaa.ui.notifier.RemindersAdapter;
import com.fenmefen.dcaa.ui.occurence.OccurenceActivity;
import com.fenmefen.dcaa.ui.show_notification.ShowNotificationStepOneActivity;
import com.fenmefen.dcaa.ui.show_notification.assign.AssignNotificationActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;
import com.fenmefen.dcaa.utils.NetworkUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;

import st.lowlevel.storo.Storo;

/**
 * The activity handles clicks on its two header icons itself. It also receives callbacks from the
 * session-expiry dialog, the reminder rows and the logout dialog.
 */
public class GcaaActivity
        extends BaseActivity
        implements View.OnClickListener, SessionExpirationListener, RemindersAdapter.RemindersClickListner,
        LogoutListener {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.notification_new_view)
    View notificationNewView;
    @BindView(R.id.parent)
    LinearLayout parent;


    ViewPagerAdapter viewPagerAdapter;

    @BindView(R.id.imgviewUserImage)
    ImageView imgViewUserImg;
    @BindView(R.id.rvReminders)
    RecyclerView rvReminders;

    @BindView(R.id.tvUsername)
    TextView tvUsername;

    @BindView(R.id.imgMore)
    CircleImageView imgMore;
    @BindView(R.id.imgNotificationIcon)
    ImageView imgNotificationIcon;

    GcaaViewModel viewModel;
    LoadingProgressBar loadingProgressBar;
    /**
     * This is assigned only when onUserExpired receives true. onConfirmSessionExpiration dismisses
     * it, so it relies on the dialog having been shown first.
     */
    private SessionExpirationDialog expirationDialog;
    private LogoutDialog logoutDialog;

    /**
     * This is the adapter's backing list. It is cleared and refilled in place and never replaced,
     * so the adapter always reads this same list object.
     */
    List<Reminder> reminderList;
    RemindersAdapter remindersAdapter;

    /**
     * Starts the screen with no extras, because the screen reads the user and counts from the view
     * model.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, GcaaActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gcaa);
        ButterKnife.bind(this);

        loadingProgressBar = new LoadingProgressBar();
        viewModel = ViewModelProviders.of(this).get(GcaaViewModel.class);
        // Each observer is bound to this activity's lifecycle, so its callback runs only while the
        // activity is started or resumed.
        viewModel.getLoadingRequest().observe(this, this::onLoadingStatusChanged);
        viewModel.getErrorMessage().observe(this, this::onErrorReceived);
        viewModel.getUserExpired().observe(this, this::onUserExpired);
        viewModel.getLogoutResponseLiveData().observe(this, this::onLogoutReceived);
        viewModel.getRemindersLiveData().observe(this, this::onRemindresReceived);

        // Needs viewModel to be assigned, because the header reads the current user and the stored
        // badge count from it.
        initUserHeader();

        // Must run before onResume and before any reminders arrive, because both the offline
        // refill and onRemindresReceived use reminderList and remindersAdapter, which are created
        // here.
        initRv();

        //drawer
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, null,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle is given no toolbar. syncState aligns its state with whether the drawer is
        // currently open.
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        setupViewPager();
        // The guard skips registration if this instance is already registered, because EventBus
        // throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        imgNotificationIcon.setOnClickListener(this);
        imgMore.setOnClickListener(this);


    }

    @Override
    public void onResume() {
        super.onResume();
        // When online, the result comes back later through onRemindresReceived. When offline, the
        // last cached list is shown instead.
        if (NetworkUtils.isNetworkConnected(this)) {
            viewModel.getActiveReminders();
        } else {
            // With no cached list, the drawer keeps whatever it already shows, which is empty on
            // first launch.
            if (Storo.contains("reminders_list")) {
                RemindersListItemsContainer remindersListItemsContainer = Storo.get(
                        "reminders_list", RemindersListItemsContainer.class)
                        .execute();
                List<Reminder> tempReminderList = remindersListItemsContainer.getReminderList();
                // Clear-then-add keeps the adapter's list instance, so notifyDataSetChanged is
                // enough to redraw it.
                reminderList.clear();
                reminderList.addAll(tempReminderList);
                remindersAdapter.notifyDataSetChanged();
            }
        }
    }


    private void initUserHeader() {
        User user = viewModel.getCurrentUser();
        // String concatenation turns a null name part into the text "null".
        tvUsername.setText(user.getFirstName() + " " + user.getLastName());
        // The new-notification dot is switched on here, from the stored count. Opening the
        // reminders drawer hides it again.
        if (viewModel.getBadgeCount() != 0) {
            notificationNewView.setVisibility(View.VISIBLE);
        }

    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvReminders.setLayoutManager(layoutManager);
        // Turning off nested scrolling makes the list scroll on its own instead of passing scroll
        // events to an enclosing scrolling parent.
        rvReminders.setNestedScrollingEnabled(false);

        reminderList = new ArrayList<>();
        remindersAdapter = new RemindersAdapter(reminderList, this);
        rvReminders.setAdapter(remindersAdapter);


    }

    /**
     * Only a true status leaves the screen. A false status keeps the user here with no message
     * from this method.
     */
    private void onLogoutReceived(LogoutResponse logoutResponse) {
        if (logoutResponse.getStatus()) {
            LoginActivity.launch(this);
            finish();
        }
    }

    private void onErrorReceived(String errorMsg) {
        CommonUtils.showSnackBar(parent, errorMsg);
    }

    /**
     * The same LoadingProgressBar instance is shown and dismissed on each change. Dismissing with
     * state loss avoids an exception if the change arrives after the activity has saved its state.
     */
    private void onLoadingStatusChanged(Boolean showLoading) {
        if (showLoading) {
            loadingProgressBar.show(getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    private void onUserExpired(Boolean showDialog) {
        if (showDialog) {
            // A new dialog is built each time true arrives, and it replaces the one referenced
            // before.
            expirationDialog = new SessionExpirationDialog(this);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            expirationDialog.show(transaction, LogoutDialog.TAG);
        }
    }

    private void onRemindresReceived(List<Reminder> reminderList) {

        // A null list, such as a successful response with no body, is ignored, so both the visible
        // list and the cache stay as they were.
        if (reminderList != null) {
            this.reminderList.clear();
            this.reminderList.addAll(reminderList);
            remindersAdapter.notifyDataSetChanged();
            // cache data
            if (Storo.contains("reminders_list"))
                Storo.delete("reminders_list");
            Storo.put("reminders_list", new RemindersListItemsContainer(reminderList)).execute();
        }
    }


    private void setupViewPager() {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Create Fragments
        viewPagerAdapter.addFragment(GcaaNotificationsFragment.newInstance(), getString(R.string.title_notifications));
        viewPagerAdapter.addFragment(GcaaOccurrenceFragment.newInstance(), getString(R.string.title_occurrences));
        viewPagerAdapter.addFragment(GcaaCasesFragment.newInstance(), getString(R.string.title_cases));
        // Setting the ViewPager For the Tabs
        viewPager.setAdapter(viewPagerAdapter);
        // There are only three pages, so a limit of 3 keeps every page created while the user
        // swipes between tabs.
        viewPager.setOffscreenPageLimit(3);
        // The tab labels come from the titles given to the adapter above.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == imgNotificationIcon.getId()) {
            // Opening the drawer marks notifications as seen. It sets the stored count to 0,
            // removes the launcher badge and hides the dot, so the next initUserHeader finds a
            // count of 0. Closing the drawer changes nothing.
            if (drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.closeDrawer(Gravity.END);
            } else {
                drawerLayout.openDrawer(Gravity.END);
                viewModel.resetNotificationCount();
                ShortcutBadger.removeCount(this);
                notificationNewView.setVisibility(View.GONE);
            }

        } else if (view.getId() == imgMore.getId()) {
            MoreActivity.launch(this);
        }
    }

    /**
     * The cache is cleared before the login screen opens, so that screen starts without the
     * expired session's stored data.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        viewModel.clearCache();
        LoginActivity.launch(this);
        finish();
    }



    /*
     *   Reminders click listeners
     */
    @Override
    public void onTakeMeThereReminder(Reminder reminder) {
        // The location must be "latitude,longitude". For "25.2,55.3", idx is 4, giving "25.2" and
        // "55.3". Without a comma, idx is -1 and substring(0, -1) throws. Non-numeric parts make
        // parseDouble throw. Both cases end in the catch and show the not-formatted message.
        try {
            String coordinates = reminder.getLocation();
            if (coordinates == null || coordinates.equals("")) {
                Toast.makeText(this, getString(R.string.location_not_found), Toast.LENGTH_LONG).show();
                return;
            }

            int idx = coordinates.indexOf(",");
            String latitude = coordinates.substring(0, idx);
            String longitude = coordinates.substring(idx + 1);
            CoordiantesActivity.launch(this, Double.parseDouble(latitude),
                    Double.parseDouble(longitude));
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(this, getString(R.string.location_not_formatted), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Assigning needs the server, so when offline the user only gets a no-connection toast.
     */
    @Override
    public void onAssignReminder(Reminder reminder) {
        if (NetworkUtils.isNetworkConnected(this)) {
            AssignNotificationActivity.launch(this, reminder.getFLinkedID());
        } else {
            Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Online, the reminder type chooses the screen: 1, 6, 18 and 12 open the notification flow; 2,
     * 4 and 13 open an occurrence; 11, 9 and 3 open a case. Any other type does nothing. Offline,
     * only the occurrence types can open, and only if the linked ID appears in the cached
     * "occurrence_list".
     */
    @Override
    public void onViewReminder(Reminder reminder) {
        if (NetworkUtils.isNetworkConnected(this)) {
            // handle types
            if (reminder.getFReminderTypeID() == 1 || reminder.getFReminderTypeID() == 6 ||
                    reminder.getFReminderTypeID() == 18 || reminder.getFReminderTypeID() == 12) {
                ShowNotificationStepOneActivity.launch(this, reminder.getFLinkedID(),
                        viewModel.getCurrentUser().getUserType());
            } else if (reminder.getFReminderTypeID() == 2 || reminder.getFReminderTypeID() == 4 ||
                    reminder.getFReminderTypeID() == 13) {
                OccurenceActivity.launch(this, reminder.getFLinkedID(),
                        viewModel.getCurrentUser().getUserType());
            } else if (reminder.getFReminderTypeID() == 11 || reminder.getFReminderTypeID() == 9 ||
                    reminder.getFReminderTypeID() == 3) {
                // The case screen also receives the reminder's note, which the other two screens
                // do not get.
                CaseActivity.launch(this, reminder.getFLinkedID(), reminder.getFNote(),
                        viewModel.getCurrentUser().getUserType());
            }
        } else {
            if (reminder.getFReminderTypeID() == 2 || reminder.getFReminderTypeID() == 4 ||
                    reminder.getFReminderTypeID() == 13) {
                int occurrenceId = reminder.getFLinkedID();
                if (Storo.contains("occurrence_list")) {
                    OccurrenceListItemsContainer occurrenceListItemsContainer =
                            Storo.get("occurrence_list", OccurrenceListItemsContainer.class).execute();
                    List<Occurence> occurenceList = occurrenceListItemsContainer.getOccurrenceList();
                    // A result of -1 means the occurrence was never cached, so the occurrence
                    // screen would have no data to show offline.
                    int pos = getOccurrenceIndexInCache(occurrenceId, occurenceList);
                    if (pos != -1) {
                        OccurenceActivity.launch(this, reminder.getFLinkedID(),
                                viewModel.getCurrentUser().getUserType());
                    } else {
                        Toast.makeText(this, getString(R.string.no_data_cache), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, getString(R.string.no_data_cache), Toast.LENGTH_LONG).show();
                }
            } else {
                // Notification and case reminders have no offline path here, so every
                // non-occurrence type gets the no-connection toast.
                Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * A linear scan that returns the index of the first occurrence with a matching ID. It returns
     * -1 for an empty list or when nothing matches.
     */
    private int getOccurrenceIndexInCache(int occurrenceId, List<Occurence> occurenceList) {
        for (int i = 0; i < occurenceList.size(); i++) {
            if (occurrenceId == occurenceList.get(i).getFOccuranceID()) {
                return i;
            }
        }
        return -1;
    }


    /*
     *   logout click listeners
     */

    @Override
    public void onLogoutYesClicked() {
        // After the dialog closes, the server result returns through logoutResponseLiveData, and
        // onLogoutReceived then opens the login screen.
        logoutDialog.dismiss();
        viewModel.onLogout();
    }

    @Override
    public void onLogoutNoClicked() {
        logoutDialog.dismiss();
    }

}
