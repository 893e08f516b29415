/*
 * Shows audit statistics from the view model as three donut pie charts and one bar plot, and
 * reacts to the view model's loading, error and session-expiry signals. onCreateView binds the
 * views, and onActivityCreated then subscribes to the view model's live data and asks it to fetch
 * the chart data, which arrives in onAuditChartReceived. The loading state shows or hides a
 * progress dialog, and errors appear as a snackbar over the bound parent layout. An expired
 * session opens a dialog whose confirmation clears the view model's cache and opens the login
 * screen.
 */
package com.fenmefen.dcaa.ui.more.dashboard.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.ApYearlyItem;
import com.fenmefen.dcaa.data.remote.models.AuditCatItem;
import com.fenmefen.dcaa.data.remote.models.CompletedAuditsItem;
import com.fenmefen.dcaa.data.remote.models.TotalAuditsItem;
import com.fenmefen.dcaa.data.remote.response.AuditChartResponse;
import com.fenmefen.dcaa.helper.listeners.SessionExpirationListener;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.ui.more.dashboard.AdminDashboardViewModel;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.fenmefen.dcaa.utils.LoadingProgressBar;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements SessionExpirationListener so the expiration dialog, which is given this fragment, can
 * call back into onConfirmSessionExpiration.
 */
public class DashboardAuditFragment extends Fragment implements SessionExpirationListener {

    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so it is created in
     * onActivityCreated and is null before then.
     */
    private AdminDashboardViewModel mViewModel;
    /**
     * Set only in onUserExpired and kept so that onConfirmSessionExpiration can dismiss the same
     * dialog it showed.
     */
    private SessionExpirationDialog expirationDialog;

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.totalauditsYearChart)
    PieChart totalAuditsYearChart;
    @BindView(R.id.completedauditsYearChart)
    PieChart completedAuditsYearChart;
    @BindView(R.id.auditByCategoryChart)
    PieChart auditByCategoryChart;
    @BindView(R.id.auditPlansPlot)
    XYPlot auditPlansPlot;

    /**
     * Created in onActivityCreated before the loading observer is registered, so
     * onLoadingStatusChanged always finds it set.
     */
    LoadingProgressBar loadingProgressBar;

    public static DashboardAuditFragment newInstance() {
        return new DashboardAuditFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dashboard_audit, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadingProgressBar = new LoadingProgressBar();
        mViewModel = ViewModelProviders.of(this).get(AdminDashboardViewModel.class);
        mViewModel.getLoadingRequest().observe(
                this, this::onLoadingStatusChanged
        );

        mViewModel.getErrorMessage().observe(
                this, this::onErrorReceived
        );

        mViewModel.getUserExpired().observe(
                this, this::onUserExpired
        );

        mViewModel.getAuditChartDataLiveData().observe(this, this::onAuditChartReceived);

        // The fetch is started only after every observer is registered, so the loading, error and
        // chart results all reach their handlers.
        mViewModel.getAuditChart();
    }

    /**
     * Fills each pie chart with one segment per item and then builds the bar series; a null
     * response leaves every chart untouched.
     */
    private void onAuditChartReceived(AuditChartResponse auditChartResponse) {
        if(auditChartResponse == null)
            return;

        // The three pie loops share this palette and cycle through it, so with 4 colors six items
        // get colors 0, 1, 2, 3, 0, 1.
        int[] colorScheme = getResources().getIntArray(R.array.chart_colors);


        List<TotalAuditsItem> totalAuditsItemList = auditChartResponse.getTotalAudits();
        int currentTotalAuditsColorIndex = 0;

        for (int i = 0; i < totalAuditsItemList.size(); i++) {
            // Each segment is labelled "year : count" and sized by the count, so a year of 2019
            // with 12 audits shows as "2019 : 12".
            Segment totalAuditSegment = new Segment(totalAuditsItemList.get(i).getYears() + " : " + totalAuditsItemList.get(i).getAudits(), totalAuditsItemList.get(i).getAudits());

            // The index is reset before it is used, which keeps it inside the palette for lists
            // longer than the color array.
            if(currentTotalAuditsColorIndex >= colorScheme.length){
                currentTotalAuditsColorIndex = 0;
            }

            SegmentFormatter totalAuditsSegF = new SegmentFormatter(colorScheme[currentTotalAuditsColorIndex]);
            currentTotalAuditsColorIndex++;
            totalAuditsYearChart.addSegment(totalAuditSegment, totalAuditsSegF);
        }

        // Turns the pie into a donut whose hole is 20 percent of the chart; the null check skips
        // this when the chart has no pie renderer.
        if(totalAuditsYearChart.getRenderer(PieRenderer.class) != null) {
            totalAuditsYearChart.getRenderer(PieRenderer.class).setDonutSize(0.2f, PieRenderer.DonutMode.PERCENT);
        }


        List<CompletedAuditsItem> completedAuditsItemList = auditChartResponse.getCompletedAudits();
        int currentCompletedAuditsColorIndex = 0;

        for (int i = 0; i < completedAuditsItemList.size(); i++) {
            Segment completedAuditSegment = new Segment(completedAuditsItemList.get(i).getYears() + " : " + completedAuditsItemList.get(i).getAudits(), completedAuditsItemList.get(i).getAudits());

            if(currentCompletedAuditsColorIndex >= colorScheme.length){
                currentCompletedAuditsColorIndex = 0;
            }

            SegmentFormatter completedAuditsSegF = new SegmentFormatter(colorScheme[currentCompletedAuditsColorIndex]);
            currentCompletedAuditsColorIndex++;
            completedAuditsYearChart.addSegment(completedAuditSegment, completedAuditsSegF);
        }

        if(completedAuditsYearChart.getRenderer(PieRenderer.class) != null) {
            completedAuditsYearChart.getRenderer(PieRenderer.class).setDonutSize(0.2f, PieRenderer.DonutMode.PERCENT);
        }


        List<AuditCatItem> auditCatItemList = auditChartResponse.getAuditCat();
        int currentAuditCatColorIndex = 0;

        for (int i = 0; i < auditCatItemList.size(); i++) {
            // Category items use the same year and count labelling as the two per-year charts.
            Segment auditCatSegment = new Segment(auditCatItemList.get(i).getYears() + " : " + auditCatItemList.get(i).getAudits(), auditCatItemList.get(i).getAudits());

            if(currentAuditCatColorIndex >= colorScheme.length){
                currentAuditCatColorIndex = 0;
            }

            SegmentFormatter auditCatSegF = new SegmentFormatter(colorScheme[currentAuditCatColorIndex]);
            currentAuditCatColorIndex++;
            auditByCategoryChart.addSegment(auditCatSegment, auditCatSegF);
        }

        if(auditByCategoryChart.getRenderer(PieRenderer.class) != null) {
            auditByCategoryChart.getRenderer(PieRenderer.class).setDonutSize(0.2f, PieRenderer.DonutMode.PERCENT);
        }


        List<ApYearlyItem> apYearlyItemList = auditChartResponse.getApYearly();

        // With no action-plan rows the method stops here, after the pie charts are filled, and the
        // bar plot stays empty.
        if(apYearlyItemList.size() == 0){
            return;
        }

        List<String> years = new ArrayList<>();
        for (int i = 0; i < apYearlyItemList.size(); i++) {
            years.add(apYearlyItemList.get(i).getYears() + "");
        }
        // pad short series with following years and empty bars up to three
        for (int y = apYearlyItemList.size(); y < 3; y++) {
            // Continues the series after the last year: for a single item from 2020, y=1 gives
            // 2020+1-1+1=2021 and y=2 gives 2022.
            years.add((apYearlyItemList.get(apYearlyItemList.size() - 1).getYears() + y - apYearlyItemList.size() + 1) + "");
        }

        List<Integer> apCount = new ArrayList<>();
        for (int i = 0; i < apYearlyItemList.size(); i++) {
            apCount.add(apYearlyItemList.get(i).getAudits());
        }
        // Zero counts match the padded years, so years and apCount have the same length and label
        // index i belongs to bar i.
        while(apCount.size() < 3) {
            apCount.add(0);
        }

        // Y_VALS_ONLY makes the x values the list indices 0, 1, 2 and so on, which the bottom
        // label format below maps back to years.
        SimpleXYSeries series = new SimpleXYSeries(apCount, SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, getString(R.string.action_plan));

        // The bars are filled with the accent color and drawn with a black border.
        BarFormatter formatter = new BarFormatter(ContextCompat.getColor(getActivity(), R.color.colorAccent), Color.BLACK);

        auditPlansPlot.addSeries(series, formatter);

        BarRenderer renderer = auditPlansPlot.getRenderer(BarRenderer.class);

        // The 25 dp group width is converted to pixels for the renderer.
        renderer.setBarGroupWidth(BarRenderer.BarGroupWidthMode.FIXED_WIDTH, PixelUtils.dpToPix(25));

        // Replaces the numeric bottom-axis labels with year strings: the x value is rounded to the
        // nearest index, so 1.0 prints years.get(1).
        auditPlansPlot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).setFormat(new Format() {
            @Override
            public StringBuffer format(Object obj, @NonNull StringBuffer toAppendTo, @NonNull FieldPosition pos) {
                Number num = (Number) obj;
                int i = Math.round(num.floatValue());
                toAppendTo.append(years.get(i));
                return toAppendTo;
            }

            @Override
            public Object parseObject(String source, @NonNull ParsePosition pos) {
                return null;
            }
        });

    }
    /**
     * Shows the message as a snackbar anchored to the bound parent layout.
     */
    private void onErrorReceived(String s) {
        CommonUtils.showSnackBar(parent, s);
    }


    /**
     * True shows the progress dialog through the activity's fragment manager under the tag "show";
     * false dismisses it with state loss allowed, so the dismiss still goes through after the
     * activity has saved its state.
     */
    private void onLoadingStatusChanged(Boolean loadingStatus) {
        if (loadingStatus) {
            loadingProgressBar.show(
                    getActivity().getSupportFragmentManager()
                    , "show"
            );
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    /**
     * Only a true value opens the dialog; it is shown in a new transaction under LogoutDialog.TAG.
     */
    private void onUserExpired(Boolean isExpired) {
        if (!isExpired)
            return;

        expirationDialog = new SessionExpirationDialog(this);
        FragmentTransaction transaction = getActivity()
                .getSupportFragmentManager()
                .beginTransaction();
        expirationDialog.show(transaction, LogoutDialog.TAG);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onConfirmSessionExpiration() {
        expirationDialog.dismiss();
        mViewModel.clearCache();
        LoginActivity.launch(getActivity());
        getActivity().finish();
    }
}
