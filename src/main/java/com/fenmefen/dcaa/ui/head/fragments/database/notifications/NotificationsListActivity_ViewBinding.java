/*
 * Binds the notification list screen's back button, root layout and RecyclerView into the
 * activity's fields, and nulls them again on unbind. All three ids are required. The first one
 * that is absent makes the constructor throw, which leaves the fields bound before it set and the
 * later ones untouched.
 */
package com.fenmefen.dcaa.ui.head.fragments.database.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class NotificationsListActivity_ViewBinding implements Unbinder {
  private NotificationsListActivity target;

  @UiThread
  public NotificationsListActivity_ViewBinding(NotificationsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationsListActivity_ViewBinding(NotificationsListActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.rvNotificationsList = Utils.findRequiredViewAsType(source, R.id.rvNotificationsList, "field 'rvNotificationsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationsListActivity target = this.target;
    // A null target means unbind already ran, and the guard throws so that a double release shows
    // up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.parent = null;
    target.rvNotificationsList = null;
  }
}
