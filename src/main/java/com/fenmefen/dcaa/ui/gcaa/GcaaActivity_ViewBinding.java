/*
 * Binds ten views of the GCAA home screen into the activity's fields and nulls all ten on unbind:
 * tab strip, pager, drawer, reminder list, user name and image, and the notification icon and
 * marker. The decor-view constructor suits an activity whose content is already set, and the
 * two-argument one binds against any other root. Binding and unbinding run on the UI thread, and
 * each binding unbinds at most once.
 */
package com.fenmefen.dcaa.ui.gcaa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class GcaaActivity_ViewBinding implements Unbinder {
  private GcaaActivity target;

  @UiThread
  public GcaaActivity_ViewBinding(GcaaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GcaaActivity_ViewBinding(GcaaActivity target, View source) {
    this.target = target;

    // The field name and the id differ here and on the drawer and user-image lines. A renamed id
    // must be changed in the R.id reference; the quoted text only labels the error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // Typed as a plain View, so any widget under that id passes the type check.
    target.notificationNewView = Utils.findRequiredViewAsType(source, R.id.notification_new_view, "field 'notificationNewView'", View.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.imgViewUserImg = Utils.findRequiredViewAsType(source, R.id.imgviewUserImage, "field 'imgViewUserImg'", ImageView.class);
    target.rvReminders = Utils.findRequiredViewAsType(source, R.id.rvReminders, "field 'rvReminders'", RecyclerView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    // The layout must hold a CircleImageView under this id; a plain ImageView there makes the
    // lookup fail.
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imgMore'", CircleImageView.class);
    target.imgNotificationIcon = Utils.findRequiredViewAsType(source, R.id.imgNotificationIcon, "field 'imgNotificationIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GcaaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.drawerLayout = null;
    target.notificationNewView = null;
    target.parent = null;
    target.imgViewUserImg = null;
    target.rvReminders = null;
    target.tvUsername = null;
    target.imgMore = null;
    target.imgNotificationIcon = null;
  }
}
