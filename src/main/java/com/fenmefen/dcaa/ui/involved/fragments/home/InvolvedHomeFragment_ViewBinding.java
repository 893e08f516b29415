/*
 * Binds InvolvedHomeFragment's views with Butter Knife. The constructor fills ten fragment fields
 * from the root view it is given, and unbind clears the same ten fields. The drawer, both request
 * and reminder lists, the notification icons and a plain marker view are all required, so the
 * layout behind source must contain every id here. Call the constructor after inflation and unbind
 * exactly once.
 */
package com.fenmefen.dcaa.ui.involved.fragments.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InvolvedHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it both as the object to clear and as the
   * guard against a second call.
   */
  private InvolvedHomeFragment target;

  @UiThread
  public InvolvedHomeFragment_ViewBinding(InvolvedHomeFragment target, View source) {
    this.target = target;

    // A missing id or a wrong type fails at once here with an error naming the field, rather than
    // later as a null or cast failure in the fragment.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.imgViewUserImg = Utils.findRequiredViewAsType(source, R.id.imgviewUserImage, "field 'imgViewUserImg'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tvUserType, "field 'tvUserType'", TextView.class);
    // CircleImageView comes from the hdodenhof library and extends ImageView, so the layout must
    // use that exact widget or a subclass.
    target.imgCreateNotification = Utils.findRequiredViewAsType(source, R.id.imgCreateNotification, "field 'imgCreateNotification'", CircleImageView.class);
    target.imgNotificationIcon = Utils.findRequiredViewAsType(source, R.id.imgNotificationIcon, "field 'imgNotificationIcon'", ImageView.class);
    target.rvRequests = Utils.findRequiredViewAsType(source, R.id.rvRequests, "field 'rvRequests'", RecyclerView.class);
    target.rvReminders = Utils.findRequiredViewAsType(source, R.id.rvReminders, "field 'rvReminders'", RecyclerView.class);
    // Typed only as View, so any widget with this id satisfies the lookup.
    target.notificationNewView = Utils.findRequiredViewAsType(source, R.id.notification_new_view, "field 'notificationNewView'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvolvedHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes any later call throw, so a binding
    // cannot be cleared twice.
    this.target = null;

    target.drawerLayout = null;
    target.parent = null;
    target.imgViewUserImg = null;
    target.tvUsername = null;
    target.tvUserType = null;
    target.imgCreateNotification = null;
    target.imgNotificationIcon = null;
    target.rvRequests = null;
    target.rvReminders = null;
    target.notificationNewView = null;
  }
}
