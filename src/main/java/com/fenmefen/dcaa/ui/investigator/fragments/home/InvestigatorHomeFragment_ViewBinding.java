/*
 * Connects InvestigatorHomeFragment's @BindView fields to the views of its inflated layout. The
 * constructor, called through ButterKnife.bind, looks up each view by its resource id inside the
 * given root view and assigns it to the matching fragment field, and unbind later sets all of
 * those fields back to null. Because the lookups are required ones, a layout that lacks one of
 * these ids fails at bind time rather than later in the fragment.
 */
package com.fenmefen.dcaa.ui.investigator.fragments.home;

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

/**
 * Holds the fragment only between binding and unbind, so it can clear the same fields it set.
 */
public class InvestigatorHomeFragment_ViewBinding implements Unbinder {
  private InvestigatorHomeFragment target;

  /**
   * Each required lookup throws if the id is absent from the source view or the view has the wrong
   * type, using the quoted field description in the error message.
   */
  public InvestigatorHomeFragment_ViewBinding(InvestigatorHomeFragment target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.imgViewUserImg = Utils.findRequiredViewAsType(source, R.id.imgviewUserImage, "field 'imgViewUserImg'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tvUserType, "field 'tvUserType'", TextView.class);
    // The field is declared as a plain View, so the lookup needs no type cast.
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
    InvestigatorHomeFragment target = this.target;
    // A second unbind finds target already null and throws, so unbinding is allowed once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the fragment's references to the old view hierarchy once it is no
    // longer in use.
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
