/*
 * Binds the view fields of DashboardAuditFragment by finding each required id in the inflated view
 * and casting it to the field's type, then sets them back to null in unbind. The constructor runs
 * when ButterKnife.bind is called, and unbind can be called only once.
 */
package com.fenmefen.dcaa.ui.more.dashboard.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidplot.pie.PieChart;
import com.androidplot.xy.XYPlot;
import com.fenmefen.dcaa.R;

public class DashboardAuditFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; it is null once unbind has run.
   */
  private DashboardAuditFragment target;

  @UiThread
  public DashboardAuditFragment_ViewBinding(DashboardAuditFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name is used in that error message.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.totalAuditsYearChart = Utils.findRequiredViewAsType(source, R.id.totalauditsYearChart, "field 'totalAuditsYearChart'", PieChart.class);
    target.completedAuditsYearChart = Utils.findRequiredViewAsType(source, R.id.completedauditsYearChart, "field 'completedAuditsYearChart'", PieChart.class);
    target.auditByCategoryChart = Utils.findRequiredViewAsType(source, R.id.auditByCategoryChart, "field 'auditByCategoryChart'", PieChart.class);
    target.auditPlansPlot = Utils.findRequiredViewAsType(source, R.id.auditPlansPlot, "field 'auditPlansPlot'", XYPlot.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardAuditFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.totalAuditsYearChart = null;
    target.completedAuditsYearChart = null;
    target.auditByCategoryChart = null;
    target.auditPlansPlot = null;
  }
}
