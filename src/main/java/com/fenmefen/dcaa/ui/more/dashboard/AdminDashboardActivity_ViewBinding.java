/*
 * Binds AdminDashboardActivity's tab strip, back image and view pager with Butter Knife, and
 * clears the three fields in unbind. The constructor taking only the activity needs its content
 * view set first, and a second unbind throws.
 */
package com.fenmefen.dcaa.ui.more.dashboard;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;
import com.google.android.material.tabs.TabLayout;

public class AdminDashboardActivity_ViewBinding implements Unbinder {
  private AdminDashboardActivity target;

  @UiThread
  public AdminDashboardActivity_ViewBinding(AdminDashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminDashboardActivity_ViewBinding(AdminDashboardActivity target, View source) {
    this.target = target;

    // TabLayout comes from the Material Components library; the id is "tabs" while the field is
    // tabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    // Uses the support ViewPager class, so a ViewPager2 in the layout would not satisfy this typed
    // lookup.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminDashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the first unbind finds a target; later calls throw.
    this.target = null;

    target.tabLayout = null;
    target.imgBack = null;
    target.viewPager = null;
  }
}
