/*
 * Shows a head user's home dashboard: a header for the signed-in user, a drawer of active
 * reminders, a monthly case chart and case totals. onActivityCreated creates the
 * HeadHomeViewModel, subscribes to its LiveData streams and builds the header and reminder list;
 * onResume then asks the view model for fresh data, and each result arrives through one of the
 * on...Received callbacks. When the device is offline, reminders come from the Storo cache under
 * "reminders_list", which onRemindresReceived rewrites after every successful load. Reminder taps
 * are routed to other screens by reminder type; offline, only cached occurrences can be opened.
 */
package com.fenmefen.dcaa.ui.head.fragments.home;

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
import com.androidplot.xy.XYSeries;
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
import com.fenmefen.dcaa.ui.show_notification.assign.AssignNotificationActivity;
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

public class HeadHomeFragment extends Fragment implements View.OnClickListener, SessionExpirationListener, RemindersAdapter.RemindersClickListner {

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
     * Created in onActivityCreated, so onResume and the click handlers depend on that callback
     * having run first.
     */
    private HeadHomeViewModel mViewModel;
    LoadingProgressBar loadingProgressBar;
    private SessionExpirationDialog expirationDialog;
    /**
     * The same list instance is handed to remindersAdapter, so updates must clear and refill it in
     * place and then call notifyDataSetChanged; assigning a new list would leave the adapter
     * showing the old one.
     */
    List<Reminder> reminderList;
    RemindersAdapter remindersAdapter;


    public static HeadHomeFragment newInstance() {
        return new HeadHomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_head_home, container, false);
        // Binds the annotated view fields to rootView; any of these ids missing from the layout
        // fails the bind.
        ButterKnife.bind(this, rootView);


        // A null toolbar is passed, so the toggle only tracks the drawer's state and shows no
        // toolbar icon.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, null,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        // Brings the toggle's state in line with whether the drawer is currently open.
        toggle.syncState();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Online, three separate requests are fired and their results arrive through the observers
        // set up in onActivityCreated. Offline, only the reminders are restored from the cache, so
        // the chart and totals keep whatever they last showed.
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            mViewModel.getNotiferActiveReminders();
            mViewModel.getDashboardCaseChart();
            mViewModel.getCaseOverview();
        } else {
            if (Storo.contains("reminders_list")) {
                List<Reminder> reminders = Storo.get("reminders_list", RemindersListItemsContainer.class)
                        .execute().getReminderList();
                // reminderList already exists here because initRv runs in onActivityCreated, which
                // the fragment lifecycle calls before onResume.
                reminderList.clear();
                reminderList.addAll(reminders);
                remindersAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadingProgressBar = new LoadingProgressBar();
        mViewModel = ViewModelProviders.of(this).get(HeadHomeViewModel.class);
        // Observers are tied to this fragment's lifecycle, so callbacks stop arriving once it is
        // destroyed.
        mViewModel.getLoadingRequest().observe(this, this::onLoadingStatusChanged);
        mViewModel.getErrorMessage().observe(this, this::onErrorReceived);
        mViewModel.getUserExpired().observe(this, this::onUserExpired);
        mViewModel.getNotiferRemindersLiveData().observe(this, this::onRemindresReceived);
        mViewModel.getDashboardChartLiveData().observe(this, this::onDashboardChartReceived);
        mViewModel.getCaseOverviewLiveData().observe(this, this::onCaseOverviewReceived);

        initUserHeader();
        initRv();
        // onActivityCreated can run more than once for one instance, and EventBus throws if a
        // subscriber registers twice, hence the check; unregistration happens in onDestroy.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        imgNotificationIcon.setOnClickListener(this);
        imgCreateNotification.setOnClickListener(this);
        imgViewUserImg.setOnClickListener(this);

    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvReminders.setLayoutManager(linearLayoutManager);
        // Turning off nested scrolling lets the list scroll along with its parent instead of
        // scrolling by itself.
        rvReminders.setNestedScrollingEnabled(false);
        reminderList = new ArrayList<>();
        remindersAdapter = new RemindersAdapter(reminderList, this);
        rvReminders.setAdapter(remindersAdapter);
    }

    private void onCaseOverviewReceived(CaseOverviewResponse caseOverviewResponse) {
        // Concatenating with "" turns each count into text; passing a bare int to setText would be
        // read as a string resource id.
        tvCasesTotal.setText("" + caseOverviewResponse.getTotal());
        tvCasesSolved.setText("" + caseOverviewResponse.getSolved());
        tvCasesInProgress.setText("" + caseOverviewResponse.getInProgress());
        tvCasesUnsolved.setText("" + caseOverviewResponse.getUnSolved());
        tvCasesMonthly.setText("" + caseOverviewResponse.getMonthly());
    }

    /**
     * Turns four lists of (monthID, cases) pairs into four 12-point line series, where the x value
     * is the month index and the bottom axis labels come from R.array.months.
     */
    private void onDashboardChartReceived(DashboardChartResponse dashboardChartResponse) {
        List<String> months = Arrays.asList(getResources().getStringArray(R.array.months));

        String[] monthsTitle;
        // Copied into an array so the anonymous Format below can index it; the local variable is
        // effectively final and can be captured.
        monthsTitle = new String[months.size()];

        for (int i = 0; i < months.size(); i++){
            monthsTitle[i] = months.get(i);
        }

        // Months missing from the response stay 0. Each monthID must be in 0–11 to index this
        // 12-slot array, and if a month appears twice the later entry wins. For example, reported
        // = [{monthID 2, cases 5}] gives 0,0,5,0,... .
        Number reportedArr[] = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        List<CaseChartItem> reported = dashboardChartResponse.getReported();
        for (int i = 0; i < reported.size(); i++){
            reportedArr[reported.get(i).getMonthID()] = reported.get(i).getCases();
        }

        Number solvedArr[] = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        List<CaseChartItem> solved = dashboardChartResponse.getSolved();
        for (int i = 0; i < solved.size(); i++){
            solvedArr[solved.get(i).getMonthID()] = solved.get(i).getCases();
        }

        Number unSolvedArr[] = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        List<CaseChartItem> unSolved = dashboardChartResponse.getUnSolved();
        for (int i = 0; i < unSolved.size(); i++){
            unSolvedArr[unSolved.get(i).getMonthID()] = unSolved.get(i).getCases();
        }

        Number inProgressArr[] = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        List<CaseChartItem> inProgress = dashboardChartResponse.getInProgress();
        for (int i = 0; i < inProgress.size(); i++){
            inProgressArr[inProgress.get(i).getMonthID()] = inProgress.get(i).getCases();
        }


        // create our series from our array of nums:
        XYSeries series1 = new SimpleXYSeries(
                Arrays.asList(reportedArr),          // SimpleXYSeries takes a List so turn our array into a List
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, // Y_VALS_ONLY means use the element index as the x value
                getString(R.string.total_cases));

        // The series is built the same way as series1, but from solvedArr.
        XYSeries series2 = new SimpleXYSeries(
                Arrays.asList(solvedArr),          // SimpleXYSeries takes a List so turn our array into a List
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, // Y_VALS_ONLY means use the element index as the x value
                getString(R.string.cases_solved));

        XYSeries series3 = new SimpleXYSeries(
                Arrays.asList(inProgressArr),          // SimpleXYSeries takes a List so turn our array into a List
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, // Y_VALS_ONLY means use the element index as the x value
                getString(R.string.cases_progress));

        XYSeries series4 = new SimpleXYSeries(
                Arrays.asList(unSolvedArr),          // SimpleXYSeries takes a List so turn our array into a List
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, // Y_VALS_ONLY means use the element index as the x value
                getString(R.string.cases_unsolved));

        // One color is passed for each of the three color arguments, so a series is drawn in a
        // single color, and null means no point labels.
        LineAndPointFormatter series1Format = new LineAndPointFormatter(ContextCompat.getColor(getActivity(), R.color.light_grey),
                ContextCompat.getColor(getActivity(), R.color.light_grey),
                ContextCompat.getColor(getActivity(), R.color.light_grey),
                null);

        LineAndPointFormatter series2Format = new LineAndPointFormatter(ContextCompat.getColor(getActivity(), R.color.white),
                ContextCompat.getColor(getActivity(), R.color.white),
                ContextCompat.getColor(getActivity(), R.color.white),
                null);

        LineAndPointFormatter series3Format = new LineAndPointFormatter(ContextCompat.getColor(getActivity(), R.color.light_purple),
                ContextCompat.getColor(getActivity(), R.color.light_purple),
                ContextCompat.getColor(getActivity(), R.color.light_purple),
                null);

        LineAndPointFormatter series4Format = new LineAndPointFormatter(ContextCompat.getColor(getActivity(), R.color.colorAccent),
                ContextCompat.getColor(getActivity(), R.color.colorAccent),
                ContextCompat.getColor(getActivity(), R.color.colorAccent),
                null);

        // Centripetal Catmull-Rom interpolation with 10 points per segment draws curves through
        // the monthly points instead of straight segments.
        series1Format.setInterpolationParams(
                new CatmullRomInterpolator.Params(10, CatmullRomInterpolator.Type.Centripetal));

        series2Format.setInterpolationParams(
                new CatmullRomInterpolator.Params(10, CatmullRomInterpolator.Type.Centripetal));

        series3Format.setInterpolationParams(
                new CatmullRomInterpolator.Params(10, CatmullRomInterpolator.Type.Centripetal));

        series4Format.setInterpolationParams(
                new CatmullRomInterpolator.Params(10, CatmullRomInterpolator.Type.Centripetal));

        // replace the xyplot's series with the new ones:
        xyPlot.clear();
        // xyPlot.clear() runs first so that a repeated delivery replaces the four series instead
        // of adding more. The add order decides drawing order: later series are drawn on top.
        xyPlot.addSeries(series1, series1Format);
        xyPlot.addSeries(series2, series2Format);
        xyPlot.addSeries(series3, series3Format);
        xyPlot.addSeries(series4, series4Format);

        xyPlot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).setFormat(new Format() {
            @Override
            public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
                // Rounds the axis value to the nearest index. For example, 3.0 becomes 3, which
                // shows monthsTitle[3]. Any value outside the months array would throw here.
                int i = Math.round(((Number) obj).floatValue());
                return toAppendTo.append(monthsTitle[i]);
            }
            @Override
            public Object parseObject(String source, ParsePosition pos) {
                // Only formatting is used for axis labels; parsing is not supported and returns
                // null.
                return null;
            }
        });


        // The four series are told apart only by color, because the legend is hidden.
        xyPlot.getLegend().setVisible(false);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NotifyRefreshHelper notifyRefreshHelper) {
        // Only refresh events for the head user type are handled. Such an event reloads the
        // reminders, which updates the list through the observer and the cache, and shows the
        // event title as an alert. It runs on the main thread, so UI calls are allowed.
        if (notifyRefreshHelper.getUserType() == AppConstants.USER_HEAD_TYPE) {
            mViewModel.getNotiferActiveReminders();
            CommonUtils.getInstance().showAlertMessage(getActivity(), notifyRefreshHelper.getTitle());
        }
    }

    private void initUserHeader() {
        // Reads the user from the view model, so it must run after mViewModel is assigned.
        User currentUser = mViewModel.getCurrentUser();

        tvUsername.setText(currentUser.getFirstName() + " " + currentUser.getLastName());
        tvHello.setText(getString(R.string.hello) + ", " + currentUser.getFirstName());
        // A user type not in these four branches leaves tvUserType with its layout text.
        if (mViewModel.getCurrentUser().getUserType().intValue() == AppConstants.USER_HEAD_TYPE) {
            tvUserType.setText(getString(R.string.head));
        } else if (mViewModel.getCurrentUser().getUserType().intValue() == AppConstants.USER_DIRECTOR_TYPE) {
            tvUserType.setText(getString(R.string.director));
        } else if (mViewModel.getCurrentUser().getUserType().intValue() == AppConstants.USER_COLLABORATOR_TYPE) {
            tvUserType.setText(getString(R.string.collaborator));
        } else if (mViewModel.getCurrentUser().getUserType().intValue() == AppConstants.USER_ADMIN_TYPE) {
            tvUserType.setText(getString(R.string.admin));
        }

        // This only ever shows the indicator. Opening the end drawer hides it again.
        if (mViewModel.getBadgeCount() != 0) {
            notificationNewView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Errors are shown as a snackbar anchored on the root layout.
     */
    private void onErrorReceived(String message) {
        CommonUtils.showSnackBar(parent, message);
    }

    private void onLoadingStatusChanged(Boolean isLoading) {
        if (isLoading) {
            // The progress dialog is shown through the activity's fragment manager under the tag
            // "show".
            loadingProgressBar.show(getActivity().getSupportFragmentManager(), "show");
        } else {
            // Dismissing while allowing state loss avoids the exception a plain dismiss would
            // throw if the activity had already saved its state.
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    private void onUserExpired(Boolean isExpired) {
        // A false value is ignored, so only a true value shows the dialog.
        if (!isExpired) {
            return;
        }
        // The dialog calls back into onConfirmSessionExpiration, which relies on this field to
        // dismiss it.
        expirationDialog = new SessionExpirationDialog(this);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        expirationDialog.show(fragmentTransaction, LogoutDialog.TAG);
    }

    private void onRemindresReceived(List<Reminder> reminders) {
        // A null result is ignored, so both the shown list and the cache keep their previous
        // contents.
        if (reminders == null) {
            return;
        }
        reminderList.clear();
        reminderList.addAll(reminders);
        remindersAdapter.notifyDataSetChanged();

        //Save to cache
        if (Storo.contains("reminders_list")) {
            // The old entry is removed before the new one is written, so the cache holds only the
            // latest reminder list for the offline path in onResume.
            Storo.delete("reminders_list");
        }
        Storo.put("reminders_list", new RemindersListItemsContainer(reminders)).execute();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by comparing their ids with those of the bound views.
        if (v.getId() == imgNotificationIcon.getId()) {
            // Opening the end drawer clears the in-app count, the indicator and the launcher
            // badge; closing it does none of these.
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawer(GravityCompat.END);
            } else {
                drawerLayout.openDrawer(GravityCompat.END);
                mViewModel.resetNotificationCount();
                notificationNewView.setVisibility(View.GONE);
                ShortcutBadger.removeCount(getActivity());
            }
        } else if (v.getId() == imgCreateNotification.getId()) {
            CreateNotificationStepOneActivity.launch(getActivity(), mViewModel.getCurrentUser().getUserType());
        } else if(v.getId() == imgViewUserImg.getId()){
            ProfileActivity.launch(getActivity());
        }
    }

    @Override
    public void onConfirmSessionExpiration() {
        // Dismisses the dialog, clears the cached data, opens login and finishes the host activity
        // so that Back cannot return to this screen.
        expirationDialog.dismiss();
        mViewModel.clearCache();
        LoginActivity.launch(getActivity());
        getActivity().finish();
    }

    @Override
    public void onTakeMeThereReminder(Reminder reminder) {
        try {
            // Expects a location of the form "first,second", where the first part is passed as
            // longitude and the second as latitude. For example, "31.2,29.9" gives 31.2 and 29.9.
            // With no comma, indexOf returns -1 and substring throws; non-numeric parts make
            // parseDouble throw. Both cases fall to the catch and show the not-formatted message.
            String location = reminder.getLocation();
            if (location == null || location.equals("")) {
                Toast.makeText(getActivity(), getString(R.string.location_not_found), Toast.LENGTH_LONG).show();
            } else {
                int commaIndex = location.indexOf(",");
                String longitude = location.substring(0, commaIndex);
                String latitude = location.substring(commaIndex + 1);
                CoordiantesActivity.launch(getActivity(), Double.parseDouble(longitude), Double.parseDouble(latitude));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            Toast.makeText(getActivity(), getString(R.string.location_not_formatted), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAssignReminder(Reminder reminder) {
        // The assign screen needs the network, so offline this only shows a toast.
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            AssignNotificationActivity.launch(getActivity(), reminder.getFLinkedID());
        } else {
            Toast.makeText(getActivity(), getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onViewReminder(Reminder reminder) {
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            // Reminder type ids are grouped into three destinations: 1, 6, 18 and 12 open the
            // notification screen, 2, 4 and 13 open the occurrence screen, and 11, 9 and 3 open
            // the case screen. Any other id does nothing.
            if (reminder.getFReminderTypeID().intValue() == 1
                    || reminder.getFReminderTypeID().intValue() == 6
                    || reminder.getFReminderTypeID().intValue() == 18
                    || reminder.getFReminderTypeID().intValue() == 12) {
                ShowNotificationStepOneActivity.launch(getActivity(), reminder.getFLinkedID(), mViewModel.getCurrentUser().getUserType());
            } else if (reminder.getFReminderTypeID().intValue() == 2
                    || reminder.getFReminderTypeID().intValue() == 4
                    || reminder.getFReminderTypeID().intValue() == 13) {
                OccurenceActivity.launch(getActivity(), reminder.getFLinkedID(), mViewModel.getCurrentUser().getUserType());
            } else if (reminder.getFReminderTypeID().intValue() == 11
                    || reminder.getFReminderTypeID().intValue() == 9
                    || reminder.getFReminderTypeID().intValue() == 3) {
                // Only the case screen also receives the reminder's note.
                CaseActivity.launch(getActivity(), reminder.getFLinkedID(), reminder.getFNote(), mViewModel.getCurrentUser().getUserType());
            }
        } else {
            // Offline, only occurrence reminders can be opened, and only when the linked
            // occurrence is in the cached "occurrence_list". Otherwise a no-cached-data toast is
            // shown; every other type gets the no-internet toast.
            if (reminder.getFReminderTypeID().intValue() == 2
                    || reminder.getFReminderTypeID().intValue() == 4
                    || reminder.getFReminderTypeID().intValue() == 13) {
                int occurrenceID = reminder.getFLinkedID();
                if (Storo.contains("occurrence_list")) {
                    List<Occurence> occurrenceList = Storo.get("occurrence_list", OccurrenceListItemsContainer.class)
                            .execute().getOccurrenceList();

                    if (getOccurrenceIndexInCache(occurrenceID, occurrenceList) != -1) {
                        OccurenceActivity.launch(getActivity(), reminder.getFLinkedID(), mViewModel.getCurrentUser().getUserType());
                        // Returns early so the fallback toast below is not shown after a
                        // successful launch.
                        return;
                    }
                }
                Toast.makeText(getActivity(), getString(R.string.no_data_cache), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Linear search that returns the index of the first occurrence whose id matches, or -1 if none
     * does or the list is empty.
     */
    private int getOccurrenceIndexInCache(int occurrenceID, List<Occurence> occurrenceList) {
        for (int i = 0; i < occurrenceList.size(); i++) {
            if (occurrenceID == occurrenceList.get(i).getFOccuranceID()) {
                return i;
            }
        }
        return -1;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onActivityCreated, so the bus holds no reference to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
