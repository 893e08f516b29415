/*
 * Shows an admin dashboard of case statistics as two XY plots and three donut pie charts.
 * onActivityCreated subscribes the fragment to the LiveData streams of AdminDashboardViewModel and
 * then sends the four data requests. Each response handler turns its payload into series or
 * segments and adds them to the bound chart views, so the views must be bound in onCreateView
 * before any data arrives. Loading, error and session-expiry streams drive a progress dialog, a
 * snackbar and an expiration dialog; confirming that dialog clears cached data and returns the
 * user to login.
 */
package com.fenmefen.dcaa.ui.more.dashboard.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.androidplot.xy.CatmullRomInterpolator;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYGraphWidget;
import com.androidplot.xy.XYPlot;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.CaseChartItem;
import com.fenmefen.dcaa.data.remote.models.CasesEntitiesIncidents;
import com.fenmefen.dcaa.data.remote.response.CaseFindingsResponse;
import com.fenmefen.dcaa.data.remote.response.CaseOverviewResponse;
import com.fenmefen.dcaa.data.remote.response.DashboardChartResponse;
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
import java.util.Arrays;
import java.util.List;

/**
 * Implements SessionExpirationListener so that the SessionExpirationDialog built in onUserExpired
 * can call back into onConfirmSessionExpiration.
 */
public class DashboardCaseFragment extends Fragment implements SessionExpirationListener {

    /**
     * Scoped to this fragment through ViewModelProviders.of(this) and created in
     * onActivityCreated, so it is null until then.
     */
    private AdminDashboardViewModel mViewModel;

    /**
     * Root layout, used as the anchor view for error snackbars.
     */
    @BindView(R.id.parent)
    LinearLayout parent;
    /**
     * Line chart with four monthly series: reported, solved, in progress and unsolved.
     */
    @BindView(R.id.casePlot)
    XYPlot casePlot;
    /**
     * Bar chart of reported cases per month.
     */
    @BindView(R.id.casesMonthlyPlot)
    XYPlot casesMonthlyPlot;
    @BindView(R.id.casesPieChart)
    PieChart casesPieChart;
    @BindView(R.id.entitiesPieChart)
    PieChart entitiesPieChart;
    @BindView(R.id.casesFindingsChart)
    PieChart casesFindingsChart;

    /**
     * Created in onActivityCreated before the loading observer is registered, so
     * onLoadingStatusChanged always finds it set.
     */
    LoadingProgressBar loadingProgressBar;
    /**
     * Stays null until an expiry is reported, and is kept so onConfirmSessionExpiration can
     * dismiss the dialog that onUserExpired showed.
     */
    private SessionExpirationDialog expirationDialog;

    public static DashboardCaseFragment newInstance() {
        return new DashboardCaseFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_dashboard_case, container, false);
        // Fills the @BindView fields from the inflated view, which every chart handler below
        // depends on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadingProgressBar = new LoadingProgressBar();
        mViewModel = ViewModelProviders.of(this).get(AdminDashboardViewModel.class);
        // Each observer uses the fragment as its lifecycle owner, so updates are delivered only
        // while it is started and stop when it is destroyed.
        mViewModel.getLoadingRequest().observe(this, this::onLoadingStatusChanged);
        mViewModel.getErrorMessage().observe(this, this::onErrorReceived);
        mViewModel.getUserExpired().observe(this, this::onUserExpired);
        mViewModel.getDashboardChartLiveData().observe(this, this::onDashboardChartReceived);
        mViewModel.getCaseOverviewLiveData().observe(this, this::onCasesOverviewReceived);
        mViewModel.getCaseEntitiesIncidentsLiveData().observe(this, this::onCaseEntitiesReceived);
        mViewModel.getCaseFindingsLiveData().observe(this, this::onCaseFindingsReceived);
        // The requests are sent only after every observer is registered; each result then reaches
        // its handler through the matching LiveData.
        mViewModel.getDashboardCaseChart();
        mViewModel.getCaseOverview();
        mViewModel.getCaseEntitiesIncidents();
        mViewModel.getCaseFindings();
    }

    /**
     * Builds the findings donut from five category counts. Each segment is labelled with the
     * category string, " : " and the count, and sized by that same count, so a technical count of
     * 4 gives a slice labelled with R.string.technical_findings followed by " : 4".
     */
    private void onCaseFindingsReceived(CaseFindingsResponse caseFindingsResponse) {
        // A null response leaves the chart as it is.
        if (caseFindingsResponse == null) return;
        Segment s1 = new Segment(getString(R.string.human_findings) + " : " + caseFindingsResponse.getHumanFindings(), caseFindingsResponse.getHumanFindings());
        Segment s2 = new Segment(getString(R.string.natural_findings) + " : " + caseFindingsResponse.getNaturalFindings(), caseFindingsResponse.getNaturalFindings());
        Segment s3 = new Segment(getString(R.string.operational_findings) + " : " + caseFindingsResponse.getOperationalFindings(), caseFindingsResponse.getOperationalFindings());
        Segment s4 = new Segment(getString(R.string.other_findings) + " : " + caseFindingsResponse.getOtherFindings(), caseFindingsResponse.getOtherFindings());
        Segment s5 = new Segment(getString(R.string.technical_findings) + " : " + caseFindingsResponse.getTechnicalFindings(), caseFindingsResponse.getTechnicalFindings());
        // Colors chart1 to chart5 are tied to fixed categories, so each category keeps the same
        // color on every response.
        SegmentFormatter sf1 = new SegmentFormatter(ContextCompat.getColor(getActivity(), R.color.chart1));
        SegmentFormatter sf2 = new SegmentFormatter(ContextCompat.getColor(getActivity(), R.color.chart2));
        SegmentFormatter sf3 = new SegmentFormatter(ContextCompat.getColor(getActivity(), R.color.chart3));
        SegmentFormatter sf4 = new SegmentFormatter(ContextCompat.getColor(getActivity(), R.color.chart4));
        SegmentFormatter sf5 = new SegmentFormatter(ContextCompat.getColor(getActivity(), R.color.chart5));

        // Segments are appended rather than replaced, so each call adds five segments to whatever
        // the chart already holds.
        casesFindingsChart.addSegment(s1, sf1);
        casesFindingsChart.addSegment(s2, sf2);
        casesFindingsChart.addSegment(s3, sf3);
        casesFindingsChart.addSegment(s4, sf4);
        casesFindingsChart.addSegment(s5, sf5);

        // A donut size of 0.20 in PERCENT mode cuts a hole in the middle and turns the pie into a
        // ring.
        casesFindingsChart.getRenderer(PieRenderer.class).setDonutSize(0.20f, PieRenderer.DonutMode.PERCENT);
    }

    /**
     * One segment per entity, labelled with the company name and its case count and sized by that
     * count.
     */
    private void onCaseEntitiesReceived(List<CasesEntitiesIncidents> casesEntitiesIncidents) {

        // An empty list draws nothing.
        if (!casesEntitiesIncidents.isEmpty()) {
            int[] pieColors = getResources().getIntArray(R.array.chart_colors);
            int index = 0;
            for (int i = 0; i < casesEntitiesIncidents.size(); i++) {
                Segment s1 = new Segment(casesEntitiesIncidents.get(i).getCompanyName() + " : " + casesEntitiesIncidents.get(i).getCases(), casesEntitiesIncidents.get(i).getCases());
                // cycle through the palette when there are more entities than colors
                if (index >= pieColors.length) index = 0;

                // With a palette of 5 colors, for example, the sixth entity resets index to 0 and
                // reuses the first color.
                SegmentFormatter sf1 = new SegmentFormatter(pieColors[index]);
                index++;
                entitiesPieChart.addSegment(s1, sf1);
            }
            // Applied once, after all segments have been added.
            entitiesPieChart.getRenderer(PieRenderer.class).setDonutSize(0.20f, PieRenderer.DonutMode.PERCENT);
        }
    }

    /**
     * Builds the overview donut from three segments for total, in progress and solved, each
     * labelled with its count in the same way as the findings chart.
     */
    private void onCasesOverviewReceived(CaseOverviewResponse caseOverviewResponse) {
        if (caseOverviewResponse == null) return;
        Segment s1 = new Segment(getString(R.string.total) + " : " + caseOverviewResponse.getTotal(), caseOverviewResponse.getTotal());
        Segment s2 = new Segment(getString(R.string.inProgress) + " : " + caseOverviewResponse.getInProgress(), caseOverviewResponse.getInProgress());
        Segment s3 = new Segment(getString(R.string.solved) + " : " + caseOverviewResponse.getSolved(), caseOverviewResponse.getSolved());
        SegmentFormatter sf1 = new SegmentFormatter(ContextCompat.getColor(getActivity(), R.color.chart1));
        SegmentFormatter sf2 = new SegmentFormatter(ContextCompat.getColor(getActivity(), R.color.chart2));
        SegmentFormatter sf3 = new SegmentFormatter(ContextCompat.getColor(getActivity(), R.color.chart3));

        casesPieChart.addSegment(s1, sf1);
        casesPieChart.addSegment(s2, sf2);
        casesPieChart.addSegment(s3, sf3);

        casesPieChart.getRenderer(PieRenderer.class).setDonutSize(0.20f, PieRenderer.DonutMode.PERCENT);
    }

    /**
     * Spreads each list of per-month counts into a 12-slot array indexed by monthID, then plots
     * these arrays as lines and the reported counts as bars.
     */
    private void onDashboardChartReceived(DashboardChartResponse dashboardChartResponse) {
        // Effectively final so the anonymous label formatters below can capture it; index i holds
        // the label for x value i.
        final List<String> months = Arrays.asList(getResources().getStringArray(R.array.months));
        // A month with no item stays 0, so every series always has 12 points. Each monthID must be
        // between 0 and 11, and a later item with the same monthID overwrites an earlier one. For
        // example, items (month 2, 5 cases) and (month 7, 1 case) give 0,0,5,0,0,0,0,1,0,0,0,0.
        Number[] reportedByMonth = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        List<CaseChartItem> reported = dashboardChartResponse.getReported();
        for (int i = 0; i < reported.size(); i++) {
            reportedByMonth[reported.get(i).getMonthID()] = reported.get(i).getCases();
        }

        Number[] solvedByMonth = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        List<CaseChartItem> solved = dashboardChartResponse.getSolved();
        for (int i = 0; i < solved.size(); i++) {
            solvedByMonth[solved.get(i).getMonthID()] = solved.get(i).getCases();
        }
        Number[] unsolvedByMonth = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        List<CaseChartItem> unSolved = dashboardChartResponse.getUnSolved();
        for (int i = 0; i < unSolved.size(); i++) {
            unsolvedByMonth[unSolved.get(i).getMonthID()] = unSolved.get(i).getCases();
        }
        Number[] inProgressByMonth = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        List<CaseChartItem> inProgress = dashboardChartResponse.getInProgress();
        for (int i = 0; i < inProgress.size(); i++) {
            inProgressByMonth[inProgress.get(i).getMonthID()] = inProgress.get(i).getCases();
        }

        // With Y_VALS_ONLY, each value's array index becomes its x value, so x runs from 0 to 11
        // and lines up with the months labels.
        SimpleXYSeries casesReportedGrey = new SimpleXYSeries(Arrays.asList(reportedByMonth), SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, getString(R.string.total_cases));
        SimpleXYSeries casesSolvedWhite = new SimpleXYSeries(Arrays.asList(solvedByMonth), SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, getString(R.string.cases_solved));
        SimpleXYSeries casesProgressPurple = new SimpleXYSeries(Arrays.asList(inProgressByMonth), SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, getString(R.string.cases_progress));
        SimpleXYSeries casesNotSolvedBlue = new SimpleXYSeries(Arrays.asList(unsolvedByMonth), SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, getString(R.string.cases_unsolved));

        // Line, vertex and fill share one color per series; the null last argument is the
        // point-label formatter, so no values are printed at the points.
        LineAndPointFormatter series1Format = new LineAndPointFormatter(
                ContextCompat.getColor(getActivity(), R.color.light_grey),
                ContextCompat.getColor(getActivity(), R.color.light_grey), ContextCompat.getColor(getActivity(), R.color.light_grey), null);

        LineAndPointFormatter series2Format = new LineAndPointFormatter(ContextCompat.getColor(getActivity(), R.color.white),
                ContextCompat.getColor(getActivity(), R.color.white), ContextCompat.getColor(getActivity(), R.color.white), null);
        LineAndPointFormatter series3Format = new LineAndPointFormatter(ContextCompat.getColor(getActivity(), R.color.light_purple),
                ContextCompat.getColor(getActivity(), R.color.light_purple), ContextCompat.getColor(getActivity(), R.color.light_purple), null);
        LineAndPointFormatter series4Format = new LineAndPointFormatter(ContextCompat.getColor(getActivity(), R.color.colorAccent),
                ContextCompat.getColor(getActivity(), R.color.colorAccent), ContextCompat.getColor(getActivity(), R.color.colorAccent), null);

        // Centripetal Catmull-Rom interpolation with 10 points per segment smooths each line
        // between the monthly values.
        series1Format.setInterpolationParams(new CatmullRomInterpolator.Params(10, CatmullRomInterpolator.Type.Centripetal));
        series2Format.setInterpolationParams(new CatmullRomInterpolator.Params(10, CatmullRomInterpolator.Type.Centripetal));
        series3Format.setInterpolationParams(new CatmullRomInterpolator.Params(10, CatmullRomInterpolator.Type.Centripetal));
        series4Format.setInterpolationParams(new CatmullRomInterpolator.Params(10, CatmullRomInterpolator.Type.Centripetal));

        casePlot.addSeries(casesReportedGrey, series1Format);
        casePlot.addSeries(casesSolvedWhite, series2Format);
        casePlot.addSeries(casesProgressPurple, series3Format);
        casePlot.addSeries(casesNotSolvedBlue, series4Format);

        // Maps each tick value on the bottom axis to a month name.
        casePlot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).setFormat(new Format() {
            @Override
            public StringBuffer format(Object o, StringBuffer stringBuffer, FieldPosition fieldPosition) {
                // x values are month indexes into the months array
                int i = Math.round(((Number) o).floatValue());
                // The value is rounded first, so a tick computed as 2.9999 still maps to index 3.
                stringBuffer.append(months.get(i));
                return stringBuffer;
            }

            @Override
            public Object parseObject(String s, ParsePosition parsePosition) {
                // Returns null, so no value is ever parsed back from a label.
                return null;
            }
        });
        // With the legend hidden, the series titles given above do not appear on this plot.
        casePlot.getLegend().setVisible(false);


        // Reuses reportedByMonth, so the bars show the same counts as the grey line.
        SimpleXYSeries casesMonthly = new SimpleXYSeries(Arrays.asList(reportedByMonth), SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, getString(R.string.cases_reported));

        // Bars are filled with the accent color and outlined in black.
        BarFormatter series1BarFormatter = new BarFormatter(ContextCompat.getColor(getActivity(), R.color.colorAccent),
                Color.BLACK);
        casesMonthlyPlot.addSeries(casesMonthly, series1BarFormatter);
        // Each bar group gets a fixed width of 25 dp converted to pixels, instead of a width
        // derived from the plot size.
        casesMonthlyPlot.getRenderer(BarRenderer.class).setBarGroupWidth(
                BarRenderer.BarGroupWidthMode.FIXED_WIDTH, PixelUtils.dpToPix(25));
        // Uses the same month mapping as the line chart, because the x values here are also the
        // indexes 0 to 11.
        casesMonthlyPlot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).setFormat(new Format() {
            @Override
            public StringBuffer format(Object o, StringBuffer stringBuffer, FieldPosition fieldPosition) {
                // x values are month indexes into the months array
                int i = Math.round(((Number) o).floatValue());
                stringBuffer.append(months.get(i));
                return stringBuffer;
            }

            @Override
            public Object parseObject(String s, ParsePosition parsePosition) {
                return null;
            }
        });
    }

    private void onErrorReceived(String message) {
        // Shows the message as a snackbar anchored to the root layout.
        CommonUtils.showSnackBar(parent, message);
    }

    /**
     * True shows the progress dialog under the tag "show" on the activity's fragment manager.
     * False dismisses it with dismissAllowingStateLoss, which does not throw if the activity's
     * state has already been saved.
     */
    private void onLoadingStatusChanged(Boolean showLoading) {
        if (showLoading) {
            loadingProgressBar.show(getActivity().getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    private void onUserExpired(Boolean userExpired) {
        // A false value is ignored, so the dialog appears only when expiry is reported as true.
        if (!userExpired) return;
        // Passes this fragment as the listener so that confirming the dialog reaches
        // onConfirmSessionExpiration.
        expirationDialog = new SessionExpirationDialog(this);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        expirationDialog.show(fragmentTransaction, LogoutDialog.TAG);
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
        // Dismisses the dialog first, then clears the view model's cache, starts login and
        // finishes the host activity, which removes it from the back stack so Back does not return
        // to the dashboard.
        expirationDialog.dismiss();
        mViewModel.clearCache();
        LoginActivity.launch(getActivity());
        getActivity().finish();
    }
}
