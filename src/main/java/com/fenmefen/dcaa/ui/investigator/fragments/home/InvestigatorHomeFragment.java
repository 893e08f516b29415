/*
 * Drives an investigator's home dashboard: a reminder list in an end-side drawer, a summary of
 * case counts and a twelve-month line chart of cases. onActivityCreated connects the ViewModel's
 * LiveData to the handler methods, and onResume then asks the ViewModel for reminders, chart data
 * and the case overview when a network is available, or reloads reminders from the Storo cache
 * when it is not. Reminders received from the network replace the list the adapter displays and
 * are written back to that cache. Reminder taps open notification, occurrence, case or map
 * screens, and a session expiry sends the user back to login.
 */
package com.fenmefen.dcaa.ui.investigator.fragments.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidplot.xy.CatmullRomInterpolator;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYGraphWidget;
import com.androidplot.xy.XYPlot;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.CaseChartItem;
import com.fenmefen.dcaa.data.remote.models.Occurence;
import com.fenmefen.dcaa.data.remote.models.Reminder;
import com.fenmefen.dcaa.data.remote.models.User;
import com.fenmefen.dcaa.data.remote.response.CaseOverviewResponse;
import com.fenmefen.dcaa.data.remote.response.DashboardChartResponse;
import com.fenmefen.dcaa.helper.NotifyRefreshHelper;
import com.fenmefen.dcaa.helper.containers.OccurrenceListItemsContainer;
import com.fenmefen.dcaa.helper.containers.RemindersListItemsContainer;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.cases.CaseActivity;
import com.fenmefen.dcaa.ui.create_notification.CreateNotificationStepOneActivity;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.ui.map.CoordiantesActivity;
import com.fenmefen.dcaa.ui.notifier.RemindersAdapter;
import com.fenmefen.dcaa.ui.occurence.OccurenceActivity;
import com.fenmefen.dcaa.ui.profile.ProfileActivity;
import com.fenmefen.dcaa.ui.show_notification.ShowNotificationStepOneActivity;
import com.fenmefen.dcaa.utils.AppConstants;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;
import com.fenmefen.dcaa.utils.NetworkUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import st.lowlevel.storo.Storo;

/**
 * Acts as the click listener for the header icons, as the session-expiration callback for its
 * dialog and as the reminder row callback for RemindersAdapter.
 */
public class InvestigatorHomeFragment extends Fragment implements View.OnClickListener, SessionExpirationListener, RemindersAdapter.RemindersClickListner {

    private InvestigatorHomeViewModel mViewModel;

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.imgviewUserImage)
    ImageView imgViewUserImg;
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.tvUserType)
    TextView tvUserType;
    @BindView(R.id.notification_new_view)
    View notificationNewView;
    @BindView(R.id.imgNotificationIcon)
    ImageView imgNotificationIcon;
    @BindView(R.id.imgCreateNotification)
    CircleImageView imgCreateNotification;
    @BindView(R.id.rvReminders)
    RecyclerView rvReminders;
    @BindView(R.id.tvHello)
    TextView tvHello;
    @BindView(R.id.plot)
    XYPlot xyPlot;

    @BindView(R.id.tvCasesTotal)
    TextView tvCasesTotal;
    @BindView(R.id.tvCasesSolved)
    TextView tvCasesSolved;
    @BindView(R.id.tvCasesInProgress)
    TextView tvCasesInProgress;
    @BindView(R.id.tvCasesUnsolved)
    TextView tvCasesUnsolved;
    @BindView(R.id.tvCasesMonthly)
    TextView tvCasesMonthly;

    /**
     * This is the same list instance handed to RemindersAdapter, so handlers clear and refill it
     * in place and then call notifyDataSetChanged rather than replacing the reference.
     */
    List<Reminder> reminderList;
    RemindersAdapter remindersAdapter;

    LoadingProgressBar loadingProgressBar;

    /**
     * Kept in a field so that onConfirmSessionExpiration can dismiss the same dialog that
     * onUserExpired showed.
     */
    private SessionExpirationDialog expirationDialog;

    public static InvestigatorHomeFragment newInstance() {
        return new InvestigatorHomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_investigator_home, container, false);
        // Fills every @BindView field through InvestigatorHomeFragment_ViewBinding; no bound view
        // may be touched before this line.
        ButterKnife.bind(this, view);

        // The toolbar argument is null, so the toggle only listens to drawer events and does not
        // attach a hamburger icon to a toolbar.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(getActivity(),
                drawerLayout, null, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The ViewModel must exist before initUserHeader, which reads the current user and badge
        // count from it.
        mViewModel = ViewModelProviders.of(this).get(InvestigatorHomeViewModel.class);

        // Observers are registered here, before onResume issues the first requests, so the first
        // responses are not missed.
        mViewModel.getLoadingRequest().observe(this, this::onLoadingStatusChanged);
        mViewModel.getErrorMessage().observe(this, this::onErrorReceived);
        mViewModel.getUserExpired().observe(this, this::onUserExpired);
        mViewModel.getNotiferRemindersLiveData().observe(this, this::onRemindresReceived);

        mViewModel.getDashboardChartLiveData().observe(this, this::onDashboardChartReceived);
        mViewModel.getCaseOverviewLiveData().observe(this, this::onCaseOverviewReceived);

        loadingProgressBar = new LoadingProgressBar();

        initUserHeader();
        // initRv creates reminderList and the adapter; onResume and onRemindresReceived rely on
        // both being non-null.
        initRv();

        // EventBus throws on a second registration of the same subscriber, so the check guards
        // against a repeated onActivityCreated on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        imgNotificationIcon.setOnClickListener(this);
        imgCreateNotification.setOnClickListener(this);
        imgViewUserImg.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Online, all three requests go out and their results arrive through the observers;
        // offline, only reminders can be shown, from the last cached copy, and the chart and
        // counts keep what they showed before.
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            mViewModel.getNotiferActiveReminders();

            mViewModel.getDashboardCaseChart();
            mViewModel.getCaseOverview();
        } else {
            if (Storo.contains("reminders_list")) {
                // This local list shadows the field; the field is cleared and refilled so that the
                // adapter keeps the same list reference.
                List<Reminder> reminderList = Storo.get("reminders_list",
                        RemindersListItemsContainer.class).execute().getReminderList();
                this.reminderList.clear();
                this.reminderList.addAll(reminderList);
                remindersAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated so the bus holds no reference to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the handler can start a request and show an alert directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NotifyRefreshHelper notifyRefreshHelper) {
        // Events for other user types are ignored; a matching event reloads the reminders and
        // shows its title as an alert.
        if(notifyRefreshHelper.getUserType() == AppConstants.USER_DUTY_TYPE) {
            mViewModel.getNotiferActiveReminders();

            CommonUtils.getInstance().showAlertMessage(getActivity(), notifyRefreshHelper.getTitle());
        }
    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        rvReminders.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so the list scrolls with its parent instead of on its own.
        rvReminders.setNestedScrollingEnabled(false);

        reminderList = new ArrayList<>();
        remindersAdapter = new RemindersAdapter(reminderList, this);
        rvReminders.setAdapter(remindersAdapter);
    }

    private void initUserHeader() {
        User user = mViewModel.getCurrentUser();
        tvUsername.setText(user.getFirstName() + " " + user.getLastName());
        tvHello.setText(getString(R.string.hello) + ", " + user.getFirstName());

        // The new-notification dot is only ever made visible here; onClick hides it again when the
        // drawer is opened.
        if (mViewModel.getBadgeCount() != 0) {
            notificationNewView.setVisibility(View.VISIBLE);
        }
    }

    private void onCaseOverviewReceived(CaseOverviewResponse caseOverviewResponse) {
        tvCasesTotal.setText("" + caseOverviewResponse.getTotal());
        tvCasesSolved.setText("" + caseOverviewResponse.getSolved());
        tvCasesInProgress.setText("" + caseOverviewResponse.getInProgress());
        tvCasesUnsolved.setText("" + caseOverviewResponse.getUnSolved());
        tvCasesMonthly.setText("" + caseOverviewResponse.getMonthly());
    }

    private void onDashboardChartReceived(DashboardChartResponse dashboardChartResponse) {

       // Chart labels are looked up in this list by x index, so it is expected to have an entry
       // for each of the twelve indexes 0 to 11.
       List<String> months = Arrays.asList( getResources().getStringArray(R.array.months));

        String[] monthsArray = new String[months.size()];
        for (int i=0; i < months.size(); i++) {
            monthsArray[i] = months.get(i);
        }

        // Reported cases
        Number[] reportedCases = new Number[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        List<CaseChartItem> caseChartItemList = dashboardChartResponse.getReported();
        for (int i = 0; i < caseChartItemList.size(); i++) {
            // When two items share a monthID, the later one overwrites the earlier count.
            reportedCases[caseChartItemList.get(i).getMonthID()] = caseChartItemList.get(i).getCases();
        }
        // Solved cases
        Number[] solvedCases = new Number[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        List<CaseChartItem> caseChartItemSolvedList = dashboardChartResponse.getSolved();
        for (int i = 0; i < caseChartItemSolvedList.size(); i++) {
            solvedCases[caseChartItemSolvedList.get(i).getMonthID()] = caseChartItemSolvedList.get(i).getCases();
        }
        // Unsolved cases
        Number[] unSolvedCases = new Number[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        List<CaseChartItem> caseChartItemUnSolvedList = dashboardChartResponse.getUnSolved();
        for (int i = 0; i < caseChartItemUnSolvedList.size(); i++) {
            unSolvedCases[caseChartItemUnSolvedList.get(i).getMonthID()] = caseChartItemUnSolvedList.get(i).getCases();
        }

        // In-progress cases
        Number[] inProgressCases = new Number[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        List<CaseChartItem> caseChartItemInProgressList = dashboardChartResponse.getInProgress();
        for (int i = 0; i < caseChartItemInProgressList.size(); i++) {
            inProgressCases[caseChartItemInProgressList.get(i).getMonthID()] = caseChartItemInProgressList.get(i).getCases();
        }


        // With Y_VALS_ONLY the x value of each point is its array index, so month slot 3 is drawn
        // at x = 3.
        SimpleXYSeries series1 = new SimpleXYSeries(Arrays.asList(reportedCases),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,
                getString(R.string.total_cases));
        SimpleXYSeries series2 = new SimpleXYSeries(Arrays.asList(solvedCases),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,
                getString(R.string.cases_solved));
        SimpleXYSeries series3 = new SimpleXYSeries(Arrays.asList(inProgressCases),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,
                getString(R.string.cases_progress));
        SimpleXYSeries series4 = new SimpleXYSeries(Arrays.asList(unSolvedCases),
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,
                getString(R.string.cases_unsolved));


        // The arguments are line, vertex and fill colours, all the same per series, and null for
        // the point label formatter, so no value labels are drawn.
        LineAndPointFormatter series1Format = new LineAndPointFormatter(ContextCompat.getColor(getActivity(), R.color.light_grey), ContextCompat.getColor(getActivity(), R.color.light_grey), ContextCompat.getColor(getActivity(), R.color.light_grey), null);
        LineAndPointFormatter series2Format = new LineAndPointFormatter(ContextCompat.getColor(getActivity(), R.color.white), ContextCompat.getColor(getActivity(), R.color.white), ContextCompat.getColor(getActivity(), R.color.white), null);
        LineAndPointFormatter series3Format = new LineAndPointFormatter(ContextCompat.getColor(getActivity(), R.color.light_purple), ContextCompat.getColor(getActivity(), R.color.light_purple), ContextCompat.getColor(getActivity(), R.color.light_purple), null);
        LineAndPointFormatter series4Format = new LineAndPointFormatter(ContextCompat.getColor(getActivity(), R.color.colorAccent), ContextCompat.getColor(getActivity(), R.color.colorAccent), ContextCompat.getColor(getActivity(), R.color.colorAccent), null);

        // Centripetal Catmull-Rom interpolation draws a smooth curve through the twelve points,
        // with 10 interpolated points per segment.
        series1Format.setInterpolationParams(new CatmullRomInterpolator.Params(10, CatmullRomInterpolator.Type.Centripetal));
        series2Format.setInterpolationParams(new CatmullRomInterpolator.Params(10, CatmullRomInterpolator.Type.Centripetal));
        series3Format.setInterpolationParams(new CatmullRomInterpolator.Params(10, CatmullRomInterpolator.Type.Centripetal));
        series4Format.setInterpolationParams(new CatmullRomInterpolator.Params(10, CatmullRomInterpolator.Type.Centripetal));

        // Clearing first keeps a repeated chart response from stacking a second set of four series
        // on the plot.
        xyPlot.clear();
        xyPlot.addSeries(series1, series1Format);
        xyPlot.addSeries(series2, series2Format);
        xyPlot.addSeries(series3, series3Format);
        xyPlot.addSeries(series4, series4Format);

        // Turns each bottom-axis x value into a month name: the value is rounded to the nearest
        // whole number and used as an index, so 2.0 becomes months.get(2).
        xyPlot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).setFormat(new Format() {
            @Override
            public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
                int i = Math.round(((Number) obj).floatValue());
                toAppendTo.append(months.get(i));
                return toAppendTo;
            }

            // The axis only formats labels and never parses them back, so parsing returns null.
            @Override
            public Object parseObject(String source, ParsePosition pos) {
                return null;
            }
        });

        xyPlot.getLegend().setVisible(false);

    }

    private void onErrorReceived(String errorMsg) {
        CommonUtils.showSnackBar(parent, errorMsg);
    }

    /**
     * True shows the progress dialog under the tag "show"; false dismisses it, allowing state loss
     * so that dismissing after the activity has saved its state does not throw.
     */
    private void onLoadingStatusChanged(Boolean indicator) {
        if (indicator) {
            loadingProgressBar.show(getActivity().getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    private void onUserExpired(Boolean isExpired) {

        // The LiveData can also carry false, which is ignored, so the dialog only appears on an
        // actual expiry.
        if (!isExpired) return;

        expirationDialog = new SessionExpirationDialog(this);

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        expirationDialog.show(transaction, LogoutDialog.TAG);
    }

    /**
     * A null list leaves the shown reminders and the cache untouched; otherwise the displayed list
     * is replaced and the same reminders become the offline copy that onResume reads.
     */
    private void onRemindresReceived(List<Reminder> reminders) {
        if (reminders != null) {
            reminderList.clear();
            reminderList.addAll(reminders);
            remindersAdapter.notifyDataSetChanged();

            if (Storo.contains("reminders_list")) {
                // The old cache entry is deleted before the new one is stored under the same key.
                Storo.delete("reminders_list");
            }

            Storo.put("reminders_list", new RemindersListItemsContainer(reminders)).execute();
        }
    }

    @Override
    public void onClick(View view) {
        // Views are matched by id; the notification icon toggles the end-side drawer, and only
        // opening it resets the ViewModel's notification count, the launcher badge and the
        // new-item dot.
        if (view.getId() == imgNotificationIcon.getId()) {
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawer(GravityCompat.END);
            } else {
                drawerLayout.openDrawer(GravityCompat.END);
                mViewModel.resetNotificationCount();
                ShortcutBadger.removeCount(getActivity());
                notificationNewView.setVisibility(View.GONE);
            }
        } else if (view.getId() == imgCreateNotification.getId()) {
            CreateNotificationStepOneActivity.launch(getActivity(), mViewModel.getCurrentUser().getUserType());
        } else if (view.getId() == imgViewUserImg.getId()) {
            ProfileActivity.launch(getActivity());
        }
    }

    /**
     * Dismisses the dialog first, then clears the cached data, opens the login screen and finishes
     * the hosting activity so the user cannot navigate back to it.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        mViewModel.clearCache();
        LoginActivity.launch(getActivity());
        getActivity().finish();
    }

    @Override
    public void onTakeMeThereReminder(Reminder reminder) {
        // A missing or empty location is ignored silently, while a malformed one is caught below
        // and reported with a toast.
        try {
            String location = reminder.getLocation();
            if (location == null || location.equals("")) return;

            // location is stored as "latitude,longitude"
            int indexOfComma = location.indexOf(",");
            String latitude = location.substring(0, indexOfComma);
            String longitude = location.substring(indexOfComma + 1);

            CoordiantesActivity.launch(getActivity(), Double.parseDouble(latitude),
                    Double.parseDouble(longitude));

        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(getActivity(), getString(R.string.location_not_formatted), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onViewReminder(Reminder reminder) {

        // Online, the reminder type ID selects a notification, occurrence or case screen for the
        // linked ID, and type IDs not listed open nothing.
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            if (reminder.getFReminderTypeID() == 1 ||
                    reminder.getFReminderTypeID() == 6 ||
                    reminder.getFReminderTypeID() == 18 ||
                    reminder.getFReminderTypeID() == 12) {
                ShowNotificationStepOneActivity.launch(getActivity(), reminder.getFLinkedID(), mViewModel.getCurrentUser().getUserType());
            } else if (reminder.getFReminderTypeID() == 2 ||
                    reminder.getFReminderTypeID() == 4 ||
                    reminder.getFReminderTypeID() == 13) {
                OccurenceActivity.launch(getActivity(), reminder.getFLinkedID(), mViewModel.getCurrentUser().getUserType());
            } else if (reminder.getFReminderTypeID() == 11 ||
                    reminder.getFReminderTypeID() == 9 ||
                    reminder.getFReminderTypeID() == 3) {
                CaseActivity.launch(getActivity(), reminder.getFLinkedID(),
                        reminder.getFNote(), mViewModel.getCurrentUser().getUserType());
            }
        } else {
            // Offline, only the occurrence group of type IDs can open, and only when the linked
            // occurrence is in the cached occurrence list; every other type gets the no-connection
            // toast.
            if (reminder.getFReminderTypeID() == 2 ||
                    reminder.getFReminderTypeID() == 4 ||
                    reminder.getFReminderTypeID() == 13) {

                int occurrenceID = reminder.getFLinkedID();

                if (Storo.contains("occurrence_list")) {

                    int occurrenceIndex = getOccurrenceIndexInCache(occurrenceID, Storo.get("occurrence_list",
                            OccurrenceListItemsContainer.class).execute().getOccurrenceList());

                    if (occurrenceIndex != -1) {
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
     * Linear search returning the index of the first occurrence whose ID matches, or -1 when none
     * does; for ID 42 in a list with IDs 7 and 42 it returns 1.
     */
    private int getOccurrenceIndexInCache(int occurenceId, List<Occurence> occurenceList) {
        for (int i = 0; i < occurenceList.size(); i++) {
            if (occurenceId == occurenceList.get(i).getFOccuranceID()) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public void onAssignReminder(Reminder reminder) {

    }
}
