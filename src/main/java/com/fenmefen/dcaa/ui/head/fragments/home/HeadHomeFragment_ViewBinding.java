/*
 * Connects HeadHomeFragment's view fields to views in its inflated layout and later releases them.
 * The constructor looks up each id in the source view and assigns the result to the matching
 * field; unbind sets all of those fields back to null so they stop referencing the views. The two
 * calls must alternate: once unbind has run, this object is finished.
 */
package com.fenmefen.dcaa.ui.head.fragments.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidplot.xy.XYPlot;
import com.fenmefen.dcaa.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HeadHomeFragment_ViewBinding implements Unbinder {
  private HeadHomeFragment target;

  /**
   * Each lookup is required and typed, so an id missing from source or a view of the wrong class
   * fails here. The description string passed with each lookup names the field in that error.
   */
  public HeadHomeFragment_ViewBinding(HeadHomeFragment target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.imgViewUserImg = Utils.findRequiredViewAsType(source, R.id.imgviewUserImage, "field 'imgViewUserImg'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tvUserType, "field 'tvUserType'", TextView.class);
    target.notificationNewView = Utils.findRequiredView(source, R.id.notification_new_view, "field 'notificationNewView'");
    target.imgNotificationIcon = Utils.findRequiredViewAsType(source, R.id.imgNotificationIcon, "field 'imgNotificationIcon'", ImageView.class);
    target.imgCreateNotification = Utils.findRequiredViewAsType(source, R.id.imgCreateNotification, "field 'imgCreateNotification'", CircleImageView.class);
    target.rvReminders = Utils.findRequiredViewAsType(source, R.id.rvReminders, "field 'rvReminders'", RecyclerView.class);
    target.tvHello = Utils.findRequiredViewAsType(source, R.id.tvHello, "field 'tvHello'", TextView.class);
    target.xyPlot = Utils.findRequiredViewAsType(source, R.id.plot, "field 'xyPlot'", XYPlot.class);
    target.tvCasesTotal = Utils.findRequiredViewAsType(source, R.id.tvCasesTotal, "field 'tvCasesTotal'", TextView.class);
    target.tvCasesSolved = Utils.findRequiredViewAsType(source, R.id.tvCasesSolved, "field 'tvCasesSolved'", TextView.class);
    target.tvCasesInProgress = Utils.findRequiredViewAsType(source, R.id.tvCasesInProgress, "field 'tvCasesInProgress'", TextView.class);
    target.tvCasesUnsolved = Utils.findRequiredViewAsType(source, R.id.tvCasesUnsolved, "field 'tvCasesUnsolved'", TextView.class);
    target.tvCasesMonthly = Utils.findRequiredViewAsType(source, R.id.tvCasesMonthly, "field 'tvCasesMonthly'", TextView.class);
  }

  @Override
  public void unbind() {
    HeadHomeFragment target = this.target;
    // Clearing target marks the binding as used up, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment stops referencing the old view tree.
    // Any code that uses these fields afterward will see null.
    target.parent = null;
    target.drawerLayout = null;
    target.imgViewUserImg = null;
    target.tvUsername = null;
    target.tvUserType = null;
    target.notificationNewView = null;
    target.imgNotificationIcon = null;
    target.imgCreateNotification = null;
    target.rvReminders = null;
    target.tvHello = null;
    target.xyPlot = null;
    target.tvCasesTotal = null;
    target.tvCasesSolved = null;
    target.tvCasesInProgress = null;
    target.tvCasesUnsolved = null;
    target.tvCasesMonthly = null;
  }
}
