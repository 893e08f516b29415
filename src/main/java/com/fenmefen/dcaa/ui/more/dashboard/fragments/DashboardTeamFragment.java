/*
 * Shows a team dashboard of four charts built from one team-chart response fetched through an
 * AdminDashboardViewModel scoped to this fragment. Once the activity exists, the fragment
 * subscribes to the view model's loading, error, session-expiry and chart streams and then
 * requests the chart. Loading toggles a progress dialog, errors become a snackbar on the parent
 * layout, and expiry opens a dialog whose confirmation returns the user to login. The chart
 * callback fills two donut pie charts with yearly and monthly task totals and two bar plots with
 * per-user ratings and yearly response rates, labelling each bar with a name or year by its index.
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
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYGraphWidget;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.data.remote.models.TeamResponceItem;
import com.fenmefen.dcaa.data.remote.models.TotalTasksMonthlyItem;
import com.fenmefen.dcaa.data.remote.models.TotalTasksYearlyItem;
import com.fenmefen.dcaa.data.remote.models.UserRatingItem;
import com.fenmefen.dcaa.data.remote.response.TeamChartResponse;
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
 * Implements SessionExpirationListener so the expiration dialog built in onUserExpired can call
 * back into onConfirmSessionExpiration.
 */
public class DashboardTeamFragment extends Fragment implements SessionExpirationListener {

    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.totalTaskYearChart)
    PieChart totalTaskYearChart;
    @BindView(R.id.totalTaskMonthChart)
    PieChart totalTaskMonthChart;
    @BindView(R.id.userRatingPlot)
    XYPlot userRatingPlot;
    @BindView(R.id.responseChart)
    XYPlot responseChart;

    /**
     * Set in onActivityCreated, so it is null before then and every callback that uses it relies
     * on that call having run.
     */
    private AdminDashboardViewModel mViewModel;
    LoadingProgressBar loadingProgressBar;
    /**
     * Held so onConfirmSessionExpiration can dismiss the dialog; it is assigned only when an
     * expiry is reported.
     */
    private SessionExpirationDialog expirationDialog;

    public static DashboardTeamFragment newInstance() {
        return new DashboardTeamFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard_team, container, false);
        // Fills the @BindView fields from the inflated view; they stay null until this runs.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadingProgressBar = new LoadingProgressBar();
        mViewModel = ViewModelProviders.of(this).get(AdminDashboardViewModel.class);

        // Observers use this fragment as lifecycle owner, so values arrive only while it is at
        // least started; they are attached before getTeamChart so the request's loading, error and
        // result updates all reach them.
        mViewModel.getLoadingRequest().observe(this, this::onLoadingStatusChanged);
        mViewModel.getErrorMessage().observe(this, this::onErrorReceived);
        mViewModel.getUserExpired().observe(this, this::onUserExpired);

        mViewModel.getTeamChartResponseLiveData().observe(this, this::onTeamChartReceived);

        mViewModel.getTeamChart();
    }

    private void onTeamChartReceived(TeamChartResponse teamChartResponse) {
        if (teamChartResponse == null) {
            return;
        }
        // Colors cycle through chart_colors: with three colors and five years, segments get colors
        // 0, 1, 2, 0, 1 because the index wraps to zero once it reaches the array length.
        int[] colors = getResources().getIntArray(R.array.chart_colors);
        List<TotalTasksYearlyItem> totalTaskYearly = teamChartResponse.getTotalTasksYearly();
        int yearColorIndex = 0;
        for (int i = 0; i < totalTaskYearly.size(); i++) {
            // The label carries both key and count, e.g. a years value Y with 40 tasks is labelled
            // "Y : 40" and gets a slice sized by 40.
            Segment segment = new Segment(totalTaskYearly.get(i).getYears() + " : " + totalTaskYearly.get(i).getTasks(), totalTaskYearly.get(i).getTasks());
            if (yearColorIndex >= colors.length) {
                yearColorIndex = 0;
            }
            SegmentFormatter segmentFormatter = new SegmentFormatter(colors[yearColorIndex++]);
            totalTaskYearChart.addSegment(segment, segmentFormatter);
        }
        // The renderer is null-checked before turning the pie into a donut whose hole is 20
        // percent of its size.
        if (totalTaskYearChart.getRenderer(PieRenderer.class) != null) {
            totalTaskYearChart.getRenderer(PieRenderer.class).setDonutSize(.2f, PieRenderer.DonutMode.PERCENT);
        }
        // Months reuse the same palette with their own index, so the month chart starts again at
        // the first color.
        List<TotalTasksMonthlyItem> totalTaskMonthly = teamChartResponse.getTotalTasksMonthly();

        int monthColorIndex = 0;
        for (int i = 0; i < totalTaskMonthly.size(); i++) {
            Segment segment = new Segment(totalTaskMonthly.get(i).getMonth() + " : " + totalTaskMonthly.get(i).getTasks(), totalTaskMonthly.get(i).getTasks());
            if (monthColorIndex >= colors.length) {
                monthColorIndex = 0;
            }
            SegmentFormatter segmentFormatter = new SegmentFormatter(colors[monthColorIndex]);
            monthColorIndex++;
            totalTaskMonthChart.addSegment(segment, segmentFormatter);
        }
        if (totalTaskMonthChart.getRenderer(PieRenderer.class) != null) {
            totalTaskMonthChart.getRenderer(PieRenderer.class).setDonutSize(.2f, PieRenderer.DonutMode.PERCENT);
        }

        List<UserRatingItem> userRating = teamChartResponse.getUserRating();

        // With no ratings the method stops here, so the response-rate chart below also stays empty
        // even when response data exists.
        if (userRating.size() == 0) return;

        final List<String> namesList = new ArrayList<>();
        for(int i=0;i<userRating.size();i++)
        {
            namesList.add(userRating.get(i).getName());
        }
        // pad short data so the bar chart always has at least three slots
        if (namesList.size() < 3) {
            // Padding adds exactly two names, so one rating gives three slots (name, name1, name2)
            // and two ratings give four; the extra names pair with the zero ratings added below.
            namesList.add(userRating.get(0).getName() + "1");
            namesList.add(userRating.get(0).getName() + "2");
        }

        List<Number> ratingList = new ArrayList<>();

        for(int i=0;i<userRating.size();i++)
        {
            ratingList.add(userRating.get(i).getRate());
        }
        if (ratingList.size() < 3) {
            ratingList.add(0);
            ratingList.add(0);
        }

        // Y_VALS_ONLY gives each rating its list index as x, which the label formatter below uses
        // to find the matching name.
        XYSeries series = new SimpleXYSeries(ratingList, SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "");

        BarFormatter barFormatter = new BarFormatter(ContextCompat.getColor(getActivity(), R.color.colorAccent), Color.BLACK);
        userRatingPlot.addSeries(series, barFormatter);
        // Bars are a fixed 25 dp wide no matter how many there are.
        userRatingPlot.getRenderer(BarRenderer.class).setBarGroupWidth(BarRenderer.BarGroupWidthMode.FIXED_WIDTH, PixelUtils.dpToPix(25));

        userRatingPlot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).setFormat(new Format() {
            @Override
            public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
                // The axis passes x as a Number; rounding it to an int picks the name at that
                // index, so x 1.0 labels the second bar.
                int i = Math.round(((Number) obj).floatValue());
                toAppendTo.append(namesList.get(i));
                return toAppendTo;
            }

            @Override
            public Object parseObject(String source, ParsePosition pos) {
                // Labels are only formatted for display, so parsing returns null.
                return null;
            }
        });
        // The series has an empty title, so the legend is hidden.
        userRatingPlot.getLegend().setVisible(false);

        List<TeamResponceItem> responce = teamChartResponse.getResponce();


        if (userRating.size() == 0) return;

        final List<String> rateYears = new ArrayList<>();
        // The response chart gets a series only when the response list is non-empty; otherwise it
        // is left blank.
        if (responce != null && !responce.isEmpty()) {
            for(int i=0;i<responce.size();i++)
            {
                rateYears.add("" + responce.get(i).getYears());
            }
            if (rateYears.size() < 3) {
                // Padding years count up from the first entry, e.g. a single year Y becomes Y,
                // Y+1, Y+2 with rates r, 0, 0.
                rateYears.add(""+(responce.get(0).getYears() + 1));
                rateYears.add(""+(responce.get(0).getYears() + 2));
            }

            List<Number> rateValues = new ArrayList<>();
            for(int i=0;i<responce.size();i++)
            {
                rateValues.add(responce.get(i).getRate());
            }
            if (rateValues.size() < 3) {
                rateValues.add(0);
                rateValues.add(0);
            }

            XYSeries responseSeries = new SimpleXYSeries(rateValues, SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, "");

            // Reuses the rating plot's BarFormatter, so both bar charts use the accent fill with
            // black borders.
            responseChart.addSeries(responseSeries, barFormatter);
            if (responseChart.getRenderer(BarRenderer.class) != null) {
                responseChart.getRenderer(BarRenderer.class).setBarGroupWidth(BarRenderer.BarGroupWidthMode.FIXED_WIDTH, PixelUtils.dpToPix(25));
            }

            responseChart.getGraph().getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).setFormat(new Format() {
                @Override
                public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
                    int i = Math.round(((Number) obj).floatValue());
                    toAppendTo.append(rateYears.get(i));
                    return toAppendTo;
                }

                @Override
                public Object parseObject(String source, ParsePosition pos) {
                    return null;
                }
            });

            responseChart.getLegend().setVisible(false);
        }
    }

    private void onErrorReceived(String msg) {
        CommonUtils.showSnackBar(parent, msg);
    }

    private void onLoadingStatusChanged(Boolean isLoading) {
        if (isLoading) {
            // The progress dialog goes on the activity's fragment manager under tag "show";
            // dismissAllowingStateLoss lets it close even after the activity state has been saved.
            loadingProgressBar.show(getActivity().getSupportFragmentManager(), "show");
        } else {
            loadingProgressBar.dismissAllowingStateLoss();
        }
    }

    private void onUserExpired(Boolean isExpired) {
        if (!isExpired) {
            return;
        }
        // Passing this as listener routes confirmation to onConfirmSessionExpiration; the dialog
        // is kept in a field so that method can dismiss it.
        expirationDialog = new SessionExpirationDialog(this);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        expirationDialog.show(transaction, LogoutDialog.TAG);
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
        // Reached only after onUserExpired has set expirationDialog. The cache is cleared before
        // the login screen starts, and finishing the host activity keeps back navigation from
        // returning to the dashboard.
        expirationDialog.dismiss();
        mViewModel.clearCache();
        LoginActivity.launch(getActivity());
        getActivity().finish();
    }
}
