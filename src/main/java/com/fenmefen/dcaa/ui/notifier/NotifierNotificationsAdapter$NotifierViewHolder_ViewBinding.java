/*
 * Fills the four TextView fields of a notification row holder from its inflated item view, and can
 * later clear them. ButterKnife.bind in the holder's constructor creates this binder, so the
 * lookups finish before that constructor attaches its click listener.
 */
package com.fenmefen.dcaa.ui.notifier;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class NotifierNotificationsAdapter$NotifierViewHolder_ViewBinding implements Unbinder {
  private NotifierNotificationsAdapter.NotifierViewHolder target;

  public NotifierNotificationsAdapter$NotifierViewHolder_ViewBinding(
      NotifierNotificationsAdapter.NotifierViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once with an exception naming the field if the layout lacks the id or
    // the view is not a TextView.
    target.tvNotificationId = Utils.findRequiredViewAsType(source, R.id.tvNotificationId, "field 'tvNotificationId'", TextView.class);
    target.tvNotificationDescription = Utils.findRequiredViewAsType(source, R.id.tvNotificationDescription, "field 'tvNotificationDescription'", TextView.class);
    target.tvNotificationTime = Utils.findRequiredViewAsType(source, R.id.tvNotificationTime, "field 'tvNotificationTime'", TextView.class);
    target.tvViewNotification = Utils.findRequiredViewAsType(source, R.id.tvViewNotification, "field 'tvViewNotification'", TextView.class);
  }

  @Override
  public void unbind() {
    NotifierNotificationsAdapter.NotifierViewHolder target = this.target;
    // The target field doubles as a bound flag, so a second unbind throws instead of clearing an
    // already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotificationId = null;
    target.tvNotificationDescription = null;
    target.tvNotificationTime = null;
    target.tvViewNotification = null;
  }
}
