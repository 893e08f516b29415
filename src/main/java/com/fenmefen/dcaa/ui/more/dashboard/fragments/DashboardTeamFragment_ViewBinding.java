/*
 * Connects a DashboardTeamFragment to its inflated layout: the constructor finds five views by id
 * in source and assigns each, typed as LinearLayout, PieChart or XYPlot, to the fragment field the
 * chart code draws into, and unbind clears the same fields again. The target reference is dropped
 * on unbind so the binding can be unbound only once.
 */
package com.fenmefen.dcaa.ui.more.dashboard.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidplot.pie.PieChart;
import com.androidplot.xy.XYPlot;
import com.fenmefen.dcaa.R;

public class DashboardTeamFragment_ViewBinding implements Unbinder {
  private DashboardTeamFragment target;

  public DashboardTeamFragment_ViewBinding(DashboardTeamFragment target, View source) {
    this.target = target;

    // Lookups are required: a missing id or mismatched view type makes construction throw rather
    // than leave a field null.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.totalTaskYearChart = Utils.findRequiredViewAsType(source, R.id.totalTaskYearChart, "field 'totalTaskYearChart'", PieChart.class);
    target.totalTaskMonthChart = Utils.findRequiredViewAsType(source, R.id.totalTaskMonthChart, "field 'totalTaskMonthChart'", PieChart.class);
    target.userRatingPlot = Utils.findRequiredViewAsType(source, R.id.userRatingPlot, "field 'userRatingPlot'", XYPlot.class);
    target.responseChart = Utils.findRequiredViewAsType(source, R.id.responseChart, "field 'responseChart'", XYPlot.class);
  }

  @Override
  public void unbind() {
    DashboardTeamFragment target = this.target;
    // A null target means unbind already ran, so the repeat call throws IllegalStateException
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.totalTaskYearChart = null;
    target.totalTaskMonthChart = null;
    target.userRatingPlot = null;
    target.responseChart = null;
  }
}
