/*
 * Wires a DashboardNotificationFragment to its inflated layout: the constructor looks up eight
 * views in the given root by resource id and stores each, cast to its widget type, in the
 * fragment's matching field, and unbind later sets those same fields back to null. The binding
 * must be built after the layout exists, and unbind can succeed only once per binding.
 */
package com.fenmefen.dcaa.ui.more.dashboard.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidplot.pie.PieChart;
import com.androidplot.xy.XYPlot;
import com.fenmefen.dcaa.R;

import io.ghyeok.stickyswitch.widget.StickySwitch;

public class DashboardNotificationFragment_ViewBinding implements Unbinder {
  private DashboardNotificationFragment target;

  public DashboardNotificationFragment_ViewBinding(DashboardNotificationFragment target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from source or the view is not of the named
    // class, the call throws with the quoted field name in its message rather than leaving the
    // field null.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ScrollView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.stickySwitch = Utils.findRequiredViewAsType(source, R.id.sticky_switch, "field 'stickySwitch'", StickySwitch.class);
    target.tvNotificationsReportedHeader = Utils.findRequiredViewAsType(source, R.id.tvNotificationsReportedHeader, "field 'tvNotificationsReportedHeader'", TextView.class);
    target.totalNotificationsPlot = Utils.findRequiredViewAsType(source, R.id.totalNotificationsPlot, "field 'totalNotificationsPlot'", XYPlot.class);
    target.reportedMonthlyPlot = Utils.findRequiredViewAsType(source, R.id.reportedMonthlyPlot, "field 'reportedMonthlyPlot'", XYPlot.class);
    target.notificationAlertPlot = Utils.findRequiredViewAsType(source, R.id.notificationAlertPlot, "field 'notificationAlertPlot'", XYPlot.class);
    target.entitesPieChart = Utils.findRequiredViewAsType(source, R.id.entitesPieChart, "field 'entitesPieChart'", PieChart.class);
  }

  @Override
  public void unbind() {
    DashboardNotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before nulling the fields means a second unbind hits the check
    // above and throws instead of running again.
    this.target = null;

    target.container = null;
    target.parent = null;
    target.stickySwitch = null;
    target.tvNotificationsReportedHeader = null;
    target.totalNotificationsPlot = null;
    target.reportedMonthlyPlot = null;
    target.notificationAlertPlot = null;
    target.entitesPieChart = null;
  }
}
