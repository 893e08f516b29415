/*
 * Binds the GCAA notifications tab's root layout and notification list to the fragment's fields by
 * id, and sets both back to null on unbind. No constructor here reads a window, so the fragment
 * supplies its own inflated view as the source.
 */
package com.fenmefen.dcaa.ui.gcaa.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class GcaaNotificationsFragment_ViewBinding implements Unbinder {
  private GcaaNotificationsFragment target;

  @UiThread
  public GcaaNotificationsFragment_ViewBinding(GcaaNotificationsFragment target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    // A missing or wrongly typed rvNotifications view stops the binding with an exception naming
    // the field.
    target.rvNotifications = Utils.findRequiredViewAsType(source, R.id.rvNotifications, "field 'rvNotifications'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GcaaNotificationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.rvNotifications = null;
  }
}
