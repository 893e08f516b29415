/*
 * Fills the six view fields of a notification row holder by finding each view by resource id in
 * the row and casting it to the field's type, and empties them again on unbind. The constructor
 * does all the lookups at once, and unbind may be called only once per binding.
 */
package com.fenmefen.dcaa.ui.head.fragments.database.notifications;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class HeadNotificationsAdapter$NotifierViewHolder_ViewBinding implements Unbinder {
  private HeadNotificationsAdapter.NotifierViewHolder target;

  public HeadNotificationsAdapter$NotifierViewHolder_ViewBinding(
      HeadNotificationsAdapter.NotifierViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the id is absent from source or the view is not of the requested class,
    // and the quoted field name is used in that error message.
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
    target.tvNotificationId = Utils.findRequiredViewAsType(source, R.id.tvNotificationId, "field 'tvNotificationId'", TextView.class);
    target.tvNotificationTime = Utils.findRequiredViewAsType(source, R.id.tvNotificationTime, "field 'tvNotificationTime'", TextView.class);
    target.tvNotificationDescription = Utils.findRequiredViewAsType(source, R.id.tvNotificationDescription, "field 'tvNotificationDescription'", TextView.class);
    target.tvCreatedBy = Utils.findRequiredViewAsType(source, R.id.tvCreatedBy, "field 'tvCreatedBy'", TextView.class);
    target.tvAssignedTo = Utils.findRequiredViewAsType(source, R.id.tvAssignedTo, "field 'tvAssignedTo'", TextView.class);
  }

  @Override
  public void unbind() {
    HeadNotificationsAdapter.NotifierViewHolder target = this.target;
    // The first unbind nulls target, so a second call fails here instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding no longer holds the
    // holder.
    this.target = null;

    target.statusLayout = null;
    target.tvNotificationId = null;
    target.tvNotificationTime = null;
    target.tvNotificationDescription = null;
    target.tvCreatedBy = null;
    target.tvAssignedTo = null;
  }
}
