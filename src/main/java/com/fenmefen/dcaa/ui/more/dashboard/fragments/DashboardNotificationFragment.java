/*
 * Shows an admin dashboard of notification statistics: three AndroidPlot bar charts, a donut pie
 * chart and a Google Maps heat map, all fed by LiveData from AdminDashboardViewModel. onCreateView
 * binds the views, hooks up the map fragment and the monthly/yearly switch, and onActivityCreated
 * registers observers before requesting chart data. The heat map list is only requested from
 * onMapReady, so points arrive after the map object exists. Each chart response is cached, and the
 * switch re-runs onNotificationChartReceived on it, which clears and rebuilds every chart for the
 * chosen mode.
 */
package com.fenmefen.dcaa.ui.more.dashboard.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidplot.pie.PieChart;
import com.androidplot.pie.PieRenderer;
import com.androidplot.pie.Segment;
import com.androidplot.pie.SegmentFormatter;
import com.androidplot.util.PixelUtils;
import com.androidplot.xy.BarFormatter;
import com.androidplot.xy.BarRenderer;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYGraphWidget;
import com.androidplot.xy.XYPlot;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.maps.android.heatmaps.Gradient;
import com.google.maps.android.heatmaps.HeatmapTileProvider;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.HeatMapItem;
import com.fenmefen.dcaa.data.remote.models.NMonthlyItem;
import com.fenmefen.dcaa.data.remote.models.NYearlyItem;
import com.fenmefen.dcaa.data.remote.models.NaMonthlyItem;
import com.fenmefen.dcaa.data.remote.models.NaYearlyItem;
import com.fenmefen.dcaa.data.remote.models.NeiItem;
import com.fenmefen.dcaa.data.remote.models.OMonthlyItem;
import com.fenmefen.dcaa.data.remote.models.OYearlyItem;
import com.fenmefen.dcaa.data.remote.response.NotificationsChartResponse;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.ui.more.dashboard.AdminDashboardViewModel;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;
import com.fenmefen.dcaa.utils.WorkaroundMapFragment;

import io.ghyeok.stickyswitch.widget.StickySwitch;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements SessionExpirationListener so the expiration dialog can call back into it, and
 * OnMapReadyCallback to receive the map from the child map fragment.
 */
public class DashboardNotificationFragment extends Fragment implements
        SessionExpirationListener, OnMapReadyCallback {

    /**
     * Created in onActivityCreated and reused for every loading change: shown when the view model
     * reports loading and dismissed when it reports done.
     */
    LoadingProgressBar loadingProgressBar;
    /**
     * Set only when an expiration is reported; onConfirmSessionExpiration dismisses it, so that
     * callback relies on onUserExpired having run first.
     */
    private SessionExpirationDialog expirationDialog;
    private AdminDashboardViewModel mViewModel;

    @BindView(R.id.totalNotificationsPlot)
    XYPlot totalNotificationsPlot;

    @BindView(R.id.container)
    ScrollView container;

    @BindView(R.id.reportedMonthlyPlot)
    XYPlot reportedMonthlyPlot;

    @BindView(R.id.notificationAlertPlot)
    XYPlot notificationAlertPlot;

    @BindView(R.id.entitesPieChart)
    PieChart entitesPieChart;

    @BindView(R.id.parent)
    LinearLayout parent;

    @BindView(R.id.sticky_switch)
    StickySwitch stickySwitch;

    @BindView(R.id.tvNotificationsReportedHeader)
    TextView tvNotificationsReportedHeader;

    /**
     * Null until onMapReady; onHeatMapReceived draws on it, which works because the heat map
     * request is only issued from onMapReady.
     */
    GoogleMap mMap;
    private HeatmapTileProvider mProvider;
    private TileOverlay mOverlay;
    /**
     * Last chart response received, kept so toggling the switch can rebuild the charts without a
     * new request.
     */
    private NotificationsChartResponse notificationsChartResponse = null;
    /**
     * Selects which branch of onNotificationChartReceived runs; it starts true, so the first
     * render uses the monthly lists.
     */
    boolean isMonthly = true;

    public static DashboardNotificationFragment newInstance() {
        return new DashboardNotificationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must supply every view bound here and a WorkaroundMapFragment with id map,
        // since the fragment lookup result is cast and used without a check.
        View view = inflater.inflate(R.layout.fragment_dashboard_notification, container, false);
        ButterKnife.bind(this, view);
        WorkaroundMapFragment mapFragment = (WorkaroundMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // When the map fragment's listener fires, the enclosing ScrollView is told not to
        // intercept touch events, so gestures on the map move the map instead of scrolling the
        // page; this.container is needed because the parameter named container shadows the field.
        mapFragment.setListener(() -> this.container.requestDisallowInterceptTouchEvent(true));
        // The map is delivered asynchronously to onMapReady.
        mapFragment.getMapAsync(this);
        stickySwitch.setOnSelectedChangeListener((direction, text) -> {
            // Right selects yearly and any other direction monthly, and the header text follows;
            // if a response has already arrived the charts are rebuilt from it at once, otherwise
            // the new mode applies when the first response comes.
            if (direction.name().equalsIgnoreCase("Right")) {
                isMonthly = false;
                tvNotificationsReportedHeader.setText(getString(R.string.notifications_reported_yearly));
            } else {
                isMonthly = true;
                tvNotificationsReportedHeader.setText(getString(R.string.notifications_reported_monthly));
            }
            if (notificationsChartResponse != null) {
                onNotificationChartReceived(notificationsChartResponse);
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The progress dialog is created before the observers are registered because the loading
        // observer uses it straight away.
        loadingProgressBar = new LoadingProgressBar();
        // The view model is scoped to this fragment, so its LiveData and cache live as long as the
        // fragment does.
        mViewModel = ViewModelProviders.of(this).get(AdminDashboardViewModel.class);

        mViewModel.getLoadingRequest().observe(this, this::onLoadingStatusChanged);
        mViewModel.getErrorMessage().observe(this, this::onErrorReceived);
        mViewModel.getUserExpired().observe(this, this::onUserExpired);
        mViewModel.getNotificationsChartLiveData().observe(this, this::onNotificationChartReceived);
        mViewModel.getHeatMapListLiveData().observe(this,this::onHeatMapReceived);
        // Chart data is requested once all observers are in place; the heat map list is requested
        // separately, from onMapReady.
        mViewModel.getNotificationChart();
    }

    /**
     * Turns each item's coordinates string into a LatLng, builds a heat map tile overlay from the
     * points and moves the camera to the first one. Null or empty input, or input whose
     * coordinates are all empty, draws nothing.
     */
    private void onHeatMapReceived(List<HeatMapItem> heatMapItems) {
        ArrayList<LatLng> latLngsList=new ArrayList<>();
        if(heatMapItems!=null && !heatMapItems.isEmpty()) {
            for (int i = 0; i < heatMapItems.size(); i++) {
                String coordinates = heatMapItems.get(i).getCoordinates();
                if(!TextUtils.isEmpty(coordinates)) {
                    // Splits at the first comma: "24.5,54.3" gives latitude 24.5 and longitude
                    // 54.3; everything after the comma is parsed as the longitude.
                    int indexOfComma = coordinates.indexOf(",");
                    double latitude = Double.parseDouble(coordinates.substring(0, indexOfComma));
                    double longitude = Double.parseDouble(coordinates.substring(indexOfComma + 1));
                    LatLng latLng = new LatLng(latitude, longitude);
                    latLngsList.add(latLng);
                }
            }

            if (latLngsList.isEmpty()) {
                return;
            }

            // Two-stop gradient: green starting at intensity 0.2, red at full intensity 1.0.
            final int[] COLORS = new int[] {Color.rgb(102, 225, 0), Color.rgb(255, 0, 0)};
            Gradient gradient = new Gradient(COLORS, new float[]{0.2f, 1f});

            mProvider = new HeatmapTileProvider.Builder()
                    .data(latLngsList)
                    .gradient(gradient)
                    .build();

            // Each call adds a further overlay to the map; mOverlay keeps only the newest one.
            mOverlay = mMap.addTileOverlay(new TileOverlayOptions().tileProvider(mProvider));
            if(latLngsList.size() != 0) {
                // Centres on the first parsed point at zoom level 5 rather than fitting the camera
                // to all points.
                CameraUpdate update = CameraUpdateFactory
                        .newLatLngZoom(latLngsList.get(0), 5);
                mMap.animateCamera(update);
            }
        }
    }

    /**
     * Caches the response, clears all four charts and refills them from either the monthly or the
     * yearly lists, then redraws. Clearing first is what lets the switch call this again and again
     * without stacking duplicate series or segments.
     */
    private void onNotificationChartReceived(NotificationsChartResponse notificationsChartResponse) {
        this.notificationsChartResponse = notificationsChartResponse;
        totalNotificationsPlot.clear();
        reportedMonthlyPlot.clear();
        notificationAlertPlot.clear();
        entitesPieChart.clear();
        if (isMonthly) {
            // Monthly branch; the pie data from getNei is handled the same way in both branches,
            // only the three bar plots change with the mode.
            List<NMonthlyItem> nMonthly = notificationsChartResponse.getNMonthly();
            List<String> months = Arrays.asList(getResources().getStringArray(R.array.months));

            // Twelve zero slots, one per month; each item's monthID is used directly as the index,
            // so it must be 0 to 11, and months with no item stay 0. For example, an item with
            // monthID 2 and 5 notifications puts 5 in the third slot.
            Number[] notificationMonths = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
            for (int i = 0; i < nMonthly.size(); i++) {
                notificationMonths[nMonthly.get(i).getMonthID()] = nMonthly.get(i).getNotifications();
            }
            // create our dataset
            SimpleXYSeries series1 = new SimpleXYSeries(
                    Arrays.asList(notificationMonths),          // SimpleXYSeries takes a List so turn our array into a List
                    SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,    // Y_VALS_ONLY means use the element index as the x value
                    getString(R.string.total_notifications));                             // Set the display title of the series

            // This formatter is reused for the totals on totalNotificationsPlot and for the alert
            // plot, so all three draw in the accent colour.
            BarFormatter series1Format = new BarFormatter(ContextCompat.getColor(getActivity(), R.color.colorAccent), Color.BLACK);

            // add a new series' to the xyplot:
            reportedMonthlyPlot.addSeries(series1, series1Format);

            // Bars get a fixed 25dp width instead of a width derived from the plot size.
            reportedMonthlyPlot.getRenderer(BarRenderer.class).setBarGroupWidth(BarRenderer.BarGroupWidthMode.FIXED_WIDTH, PixelUtils.dpToPix(25));

            // Customize bottom axis labels
            reportedMonthlyPlot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).setFormat(new Format() {

                @Override
                public StringBuffer format(Object obj, @NonNull StringBuffer toAppendTo, @NonNull FieldPosition pos) {
                    // The axis hands x values over as Numbers; rounding turns a tick of 2.0 into
                    // index 2, the third name in the months array.
                    int i = Math.round(((Number) obj).floatValue());
                    toAppendTo.append(months.get(i));
                    return toAppendTo;
                }

                @Override
                public Object parseObject(String source, @NonNull ParsePosition pos) {
                    return null;
                }


            });

            List<OMonthlyItem> oMonthly = notificationsChartResponse.getOMonthly();

            // Same twelve-slot layout as the notification totals, indexed by monthID, for the site
            // investigation counts.
            Number[] occurrenceMonths = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
            for (int i = 0; i < oMonthly.size(); i++) {
                occurrenceMonths[oMonthly.get(i).getMonthID()] = oMonthly.get(i).getNotifications();
            }
            // create our dataset
            SimpleXYSeries series2 = new SimpleXYSeries(
                    Arrays.asList(occurrenceMonths),          // SimpleXYSeries takes a List so turn our array into a List
                    SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,    // Y_VALS_ONLY means use the element index as the x value
                    getString(R.string.site_investigation));                             // Set the display title of the series

            BarFormatter series2Format = new BarFormatter(ContextCompat.getColor(getActivity(), R.color.light_purple), Color.BLACK);

            // add a new series' to the xyplot:
            totalNotificationsPlot.addSeries(series2, series2Format);
            // series1 is the same object already added to reportedMonthlyPlot, so both plots show
            // identical totals; here it is drawn beside the site investigation series, which is
            // added first.
            totalNotificationsPlot.addSeries(series1, series1Format);

            if (totalNotificationsPlot.getRenderer(BarRenderer.class) != null) {
                // 15dp bars, narrower than the 25dp used on the single-series plots.
                totalNotificationsPlot.getRenderer(BarRenderer.class).setBarGroupWidth(BarRenderer.BarGroupWidthMode.FIXED_WIDTH, PixelUtils.dpToPix(15));
            }

            // Customize bottom axis labels
            totalNotificationsPlot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).setFormat(new Format() {

                @Override
                public StringBuffer format(Object obj, @NonNull StringBuffer toAppendTo, @NonNull FieldPosition pos) {
                    int i = Math.round(((Number) obj).floatValue());
                    toAppendTo.append(months.get(i));
                    return toAppendTo;
                }

                @Override
                public Object parseObject(String source, @NonNull ParsePosition pos) {
                    return null;
                }


            });


            List<NaMonthlyItem> naMonthly = notificationsChartResponse.getNaMonthly();

            List<String> alertLabels = new ArrayList<>();
            for (int i = 0; i < naMonthly.size(); i++) {
                alertLabels.add(naMonthly.get(i).getAlert());
            }
            // With one or two alerts, two extra labels are appended by concatenating 1 and 2 to
            // the first alert's text, so "High" yields "High1" and "High2"; an empty list gets no
            // labels.
            if (!alertLabels.isEmpty() && alertLabels.size() < 3) {
                alertLabels.add(naMonthly.get(0).getAlert() + 1);
                alertLabels.add(naMonthly.get(0).getAlert() + 2);
            }


            List<Integer> alertCounts = new ArrayList<>();
            for (int i = 0; i < naMonthly.size(); i++) {
                alertCounts.add(naMonthly.get(i).getNotifications());
            }

            // Counts are padded with two zeros whenever there are fewer than three, even when
            // empty: one alert with 7 notifications becomes [7, 0, 0], two alerts grow to four
            // entries, none gives [0, 0].
            if (alertCounts.size() < 3) {
                alertCounts.add(0);
                alertCounts.add(0);
            }


            SimpleXYSeries series3 = new SimpleXYSeries(
                    alertCounts,
                    SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,    // Y_VALS_ONLY means use the element index as the x value
                    getString(R.string.total_notifications));                             // Set the display title of the series

            // The alert bars reuse series1Format, the accent colour and black border.
            notificationAlertPlot.addSeries(series3, series1Format);

            if (notificationAlertPlot.getRenderer(BarRenderer.class) != null) {
                notificationAlertPlot.getRenderer(BarRenderer.class).setBarGroupWidth(BarRenderer.BarGroupWidthMode.FIXED_WIDTH, PixelUtils.dpToPix(25));
            }

            // Customize bottom axis labels
            notificationAlertPlot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).setFormat(new Format() {

                @Override
                public StringBuffer format(Object obj, @NonNull StringBuffer toAppendTo, @NonNull FieldPosition pos) {
                    int i = Math.round(((Number) obj).floatValue());
                    // Labels come from alertLabels, so an x index must stay below its size.
                    if (i < alertLabels.size()) {
                        toAppendTo.append(alertLabels.get(i));
                    }
                    return toAppendTo;
                }

                @Override
                public Object parseObject(String source, @NonNull ParsePosition pos) {
                    return null;
                }


            });

            // The legend is hidden on the alert plot; the bottom-axis labels name the bars
            // instead.
            notificationAlertPlot.getLegend().setVisible(false);

            // Colour palette read from resources and cycled across the pie segments.
            int[] colorsArray = getResources().getIntArray(R.array.chart_colors);

            List<NeiItem> nei = notificationsChartResponse.getNei();
            int colorIndex=0;
            for (int i = 0; i < nei.size(); i++) {
                // The label joins company name, a dash, the years value, " : " and the case count;
                // the case count is also the segment's value, so slice size follows cases.
                Segment s = new Segment(nei.get(i).getCompanyName() + "-" + nei.get(i).getYears() + " : " + nei.get(i).getCases(), nei.get(i).getCases());
                // Wraps back to the first colour after the last: with 5 colours, segments 0 to 6
                // get colours 0, 1, 2, 3, 4, 0, 1.
                if(colorIndex>colorsArray.length-1){
                    colorIndex=0;
                }
                SegmentFormatter sf = new SegmentFormatter(colorsArray[colorIndex]);
                colorIndex++;

                entitesPieChart.addSegment(s, sf);
            }


            //customize our donut size:
            if (entitesPieChart.getRenderer(PieRenderer.class) != null) {
                // The donut size is set to 0.20 in percent mode, and only when the pie actually
                // has a PieRenderer.
                entitesPieChart.getRenderer(PieRenderer.class).setDonutSize(0.20f, PieRenderer.DonutMode.PERCENT);
            }
        } else {

            // Yearly branch: bar positions follow list order, and labels are built from each
            // item's years value instead of a fixed month table.
            List<NYearlyItem> nYearly = notificationsChartResponse.getNYearly();
            // With no yearly totals the method returns here, before any series is added and before
            // the redraw calls at the end, so the charts stay cleared.
            if(nYearly.size()==0){
                return;
            }
            List<String> notificationYears = new ArrayList<>();
            for (int i = 0; i < nYearly.size(); i++) {
                notificationYears.add(nYearly.get(i).getYears() + "");
            }
            // Pads to at least three labels using the first item's years value with 1 and 2 added;
            // counts below are padded under the same condition, so labels and counts always have
            // equal length here.
            if (notificationYears.size() < 3) {
                notificationYears.add(nYearly.get(0).getYears() + 1 + "");
                notificationYears.add(nYearly.get(0).getYears() + 2 + "");
            }


            List<Integer> numbersToBeDisplayed = new ArrayList<>();
            for (int i = 0; i < nYearly.size(); i++) {
                numbersToBeDisplayed.add(nYearly.get(i).getNotifications());
            }

            // Padded exactly like the labels above, so every bar index has a label: one item with
            // 9 notifications becomes [9, 0, 0].
            if (numbersToBeDisplayed.size() < 3) {
                numbersToBeDisplayed.add(0);
                numbersToBeDisplayed.add(0);
            }


            // create our dataset
            SimpleXYSeries series1 = new SimpleXYSeries(
                    numbersToBeDisplayed,
                    SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,    // Y_VALS_ONLY means use the element index as the x value
                    getString(R.string.total_notifications));                             // Set the display title of the series

            BarFormatter series1Format = new BarFormatter(ContextCompat.getColor(getActivity(), R.color.colorAccent), Color.BLACK);

            // add a new series' to the xyplot:
            reportedMonthlyPlot.addSeries(series1, series1Format);

            // Despite its name, this plot shows the yearly totals in this branch.
            reportedMonthlyPlot.getRenderer(BarRenderer.class).setBarGroupWidth(BarRenderer.BarGroupWidthMode.FIXED_WIDTH, PixelUtils.dpToPix(25));

            // Customize bottom axis labels
            reportedMonthlyPlot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).setFormat(new Format() {

                @Override
                public StringBuffer format(Object obj, @NonNull StringBuffer toAppendTo, @NonNull FieldPosition pos) {
                    int i = Math.round(((Number) obj).floatValue());
                    // Year labels come from notificationYears, indexed by the rounded x value.
                    toAppendTo.append(notificationYears.get(i) + "");
                    return toAppendTo;
                }

                @Override
                public Object parseObject(String source, @NonNull ParsePosition pos) {
                    return null;
                }


            });

            List<OYearlyItem> oYearly = notificationsChartResponse.getOYearly();

            // These labels come from the occurrence list, not the notification list, and label the
            // bottom axis of totalNotificationsPlot, so both yearly lists are read as lining up by
            // index.
            List<String> occurrenceYears = new ArrayList<>();
            for (int i = 0; i < oYearly.size(); i++) {
                occurrenceYears.add(oYearly.get(i).getYears() + "");
            }
            // Labels are only padded when non-empty, while the counts below are padded even when
            // empty, so the formatter must check the index against the label count.
            if (!occurrenceYears.isEmpty() && occurrenceYears.size() < 3) {
                occurrenceYears.add(oYearly.get(0).getYears() + 1 + "");
                occurrenceYears.add(oYearly.get(0).getYears() + 2 + "");
            }


            List<Integer> occurrenceCounts = new ArrayList<>();
            for (int i = 0; i < oYearly.size(); i++) {
                occurrenceCounts.add(oYearly.get(i).getNotifications());
            }

            // Same padding rule as the totals: fewer than three entries get two trailing zeros.
            if (occurrenceCounts.size() < 3) {
                occurrenceCounts.add(0);
                occurrenceCounts.add(0);
            }


            // create our dataset
            SimpleXYSeries series2 = new SimpleXYSeries(
                    occurrenceCounts,
                    SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,    // Y_VALS_ONLY means use the element index as the x value
                    getString(R.string.site_investigation));                             // Set the display title of the series

            BarFormatter series2Format = new BarFormatter(ContextCompat.getColor(getActivity(), R.color.light_purple), Color.BLACK);

            // add a new series' to the xyplot:
            totalNotificationsPlot.addSeries(series2, series2Format);
            // series1, the yearly totals, is shared with reportedMonthlyPlot and drawn here beside
            // the occurrence series.
            totalNotificationsPlot.addSeries(series1, series1Format);

            if (totalNotificationsPlot.getRenderer(BarRenderer.class) != null) {
                totalNotificationsPlot.getRenderer(BarRenderer.class).setBarGroupWidth(BarRenderer.BarGroupWidthMode.FIXED_WIDTH, PixelUtils.dpToPix(15));
            }

            // Customize bottom axis labels
            totalNotificationsPlot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).setFormat(new Format() {

                @Override
                public StringBuffer format(Object obj, @NonNull StringBuffer toAppendTo, @NonNull FieldPosition pos) {
                    int i = Math.round(((Number) obj).floatValue());
                    // Ticks past the last label print nothing, for example when the occurrence
                    // list is empty but its counts were padded to [0, 0].
                    if (i < occurrenceYears.size()) {
                        toAppendTo.append(occurrenceYears.get(i));
                    }
                    return toAppendTo;
                }

                @Override
                public Object parseObject(String source, @NonNull ParsePosition pos) {
                    return null;
                }


            });

            List<NaYearlyItem> naYearly = notificationsChartResponse.getNaYearly();

            List<String> alertLabels = new ArrayList<>();
            for (int i = 0; i < naYearly.size(); i++) {
                alertLabels.add(naYearly.get(i).getAlert());
            }
            // Yearly alert labels follow the monthly rule: text concatenated with 1 and 2, only
            // when one or two alerts exist.
            if (!alertLabels.isEmpty() && alertLabels.size() < 3) {
                alertLabels.add(naYearly.get(0).getAlert() + 1);
                alertLabels.add(naYearly.get(0).getAlert() + 2);
            }


            List<Integer> alertCounts = new ArrayList<>();
            for (int i = 0; i < naYearly.size(); i++) {
                alertCounts.add(naYearly.get(i).getNotifications());
            }

            if (alertCounts.size() < 3) {
                alertCounts.add(0);
                alertCounts.add(0);
            }


            SimpleXYSeries series3 = new SimpleXYSeries(
                    alertCounts,
                    SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,    // Y_VALS_ONLY means use the element index as the x value
                    getString(R.string.total_notifications));                             // Set the display title of the series

            // The alert bars again reuse series1Format, the accent colour.
            notificationAlertPlot.addSeries(series3, series1Format);

            if (notificationAlertPlot.getRenderer(BarRenderer.class) != null) {
                notificationAlertPlot.getRenderer(BarRenderer.class).setBarGroupWidth(BarRenderer.BarGroupWidthMode.FIXED_WIDTH, PixelUtils.dpToPix(25));
            }

            // Customize bottom axis labels
            notificationAlertPlot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).setFormat(new Format() {

                @Override
                public StringBuffer format(Object obj, @NonNull StringBuffer toAppendTo, @NonNull FieldPosition pos) {
                    int i = Math.round(((Number) obj).floatValue());
                    if (i < alertLabels.size()) {
                        toAppendTo.append(alertLabels.get(i));
                    }
                    return toAppendTo;
                }

                @Override
                public Object parseObject(String source, @NonNull ParsePosition pos) {
                    return null;
                }


            });

            notificationAlertPlot.getLegend().setVisible(false);

            // Pie segments are built exactly as in the monthly branch, from the same getNei list.
            int[] colorsArray = getResources().getIntArray(R.array.chart_colors);

            List<NeiItem> nei = notificationsChartResponse.getNei();
            int colorIndex = 0;
            for (int i = 0; i < nei.size(); i++) {
                Segment s = new Segment(nei.get(i).getCompanyName() + "-" + nei.get(i).getYears() + " : " + nei.get(i).getCases(), nei.get(i).getCases());
                if (colorIndex > colorsArray.length - 1) {
                    colorIndex = 0;
                }
                SegmentFormatter sf = new SegmentFormatter(colorsArray[colorIndex]);
                colorIndex++;

                entitesPieChart.addSegment(s, sf);
            }


            //customize our donut size:
            if (entitesPieChart.getRenderer(PieRenderer.class) != null) {
                entitesPieChart.getRenderer(PieRenderer.class).setDonutSize(0.20f, PieRenderer.DonutMode.PERCENT);
            }

        }
        // Every chart is redrawn once its series are in place; the early return for empty yearly
        // data skips these calls.
        totalNotificationsPlot.redraw();
        reportedMonthlyPlot.redraw();
        notificationAlertPlot.redraw();
        entitesPieChart.redraw();


    }

    /**
     * Error text is shown as a snackbar anchored on the root layout.
     */
    private void onErrorReceived(String error) {
        CommonUtils.showSnackBar(parent, error);
    }

    /**
     * True shows the shared progress dialog on the activity's fragment manager under the tag
     * "show"; false dismisses it allowing state loss, so dismissal does not throw after the
     * activity has saved its state.
     */
    private void onLoadingStatusChanged(Boolean load) {
        if (load) {
            loadingProgressBar.show(getActivity().getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    /**
     * Only a true value acts; the dialog receives this fragment as its listener, so confirming it
     * calls onConfirmSessionExpiration.
     */
    private void onUserExpired(Boolean isExpired) {
        if (!isExpired) {
            return;
        }
        expirationDialog = new SessionExpirationDialog(this);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // The dialog is shown under LogoutDialog.TAG on the activity's fragment manager.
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

    /**
     * Dismisses the dialog, clears the view model's cache, then opens the login screen and
     * finishes the host activity; expirationDialog must already have been set by onUserExpired.
     */
    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        mViewModel.clearCache();
        LoginActivity.launch(getActivity());
        getActivity().finish();
    }

    /**
     * Stores the map before asking for heat map data, so onHeatMapReceived finds mMap set when the
     * list arrives, and turns on the map's zoom buttons.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        mViewModel.getHeatMapList();

        mMap.getUiSettings().setZoomControlsEnabled(true);
    }
}
