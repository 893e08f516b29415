/*
 * Connects the six view fields of DashboardCaseFragment to views in an inflated layout and
 * disconnects them again. The constructor looks up each view by id and type and fails if one is
 * missing. unbind nulls every field and rejects a second call.
 */
package com.fenmefen.dcaa.ui.more.dashboard.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidplot.pie.PieChart;
import com.androidplot.xy.XYPlot;
import com.fenmefen.dcaa.R;

public class DashboardCaseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs, so it also serves as the flag that shows whether unbind has
   * already run.
   */
  private DashboardCaseFragment target;

  public DashboardCaseFragment_ViewBinding(DashboardCaseFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted field name is used in
    // that error message.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.casePlot = Utils.findRequiredViewAsType(source, R.id.casePlot, "field 'casePlot'", XYPlot.class);
    target.casesMonthlyPlot = Utils.findRequiredViewAsType(source, R.id.casesMonthlyPlot, "field 'casesMonthlyPlot'", XYPlot.class);
    target.casesPieChart = Utils.findRequiredViewAsType(source, R.id.casesPieChart, "field 'casesPieChart'", PieChart.class);
    target.entitiesPieChart = Utils.findRequiredViewAsType(source, R.id.entitiesPieChart, "field 'entitiesPieChart'", PieChart.class);
    target.casesFindingsChart = Utils.findRequiredViewAsType(source, R.id.casesFindingsChart, "field 'casesFindingsChart'", PieChart.class);
  }

  @Override
  public void unbind() {
    DashboardCaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.parent = null;
    target.casePlot = null;
    target.casesMonthlyPlot = null;
    target.casesPieChart = null;
    target.entitiesPieChart = null;
    target.casesFindingsChart = null;
  }
}
