/*
 * Binds UsersToApproveActivity's root layout, back image, user list and empty-state text with
 * Butter Knife. Either constructor fills the four fields, and unbind sets them to null once; a
 * second unbind throws.
 */
package com.fenmefen.dcaa.ui.more.approve;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class UsersToApproveActivity_ViewBinding implements Unbinder {
  private UsersToApproveActivity target;

  @UiThread
  public UsersToApproveActivity_ViewBinding(UsersToApproveActivity target) {
    // Delegates with the window's decor view, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsersToApproveActivity_ViewBinding(UsersToApproveActivity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    // The RecyclerView that shows the approval rows; tvNoData below is bound regardless, and any
    // switching between the two is left to the activity.
    target.rvUsersToApprove = Utils.findRequiredViewAsType(source, R.id.rvUsersToApprove, "field 'rvUsersToApprove'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsersToApproveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Guards against double clearing: only the first unbind gets a non-null target.
    this.target = null;

    target.parent = null;
    target.imgBack = null;
    target.rvUsersToApprove = null;
    target.tvNoData = null;
  }
}
