/*
 * Binds StaffListActivity's staff list, root layout and back image with Butter Knife and clears
 * the three fields in unbind. The one-argument constructor needs the activity's layout set first,
 * and a second unbind throws.
 */
package com.fenmefen.dcaa.ui.more.staff;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class StaffListActivity_ViewBinding implements Unbinder {
  private StaffListActivity target;

  @UiThread
  public StaffListActivity_ViewBinding(StaffListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffListActivity_ViewBinding(StaffListActivity target, View source) {
    this.target = target;

    // The list that a StaffListAdapter would fill; a missing id or non-RecyclerView here throws an
    // error naming the field.
    target.rvStaff = Utils.findRequiredViewAsType(source, R.id.rvStaff, "field 'rvStaff'", RecyclerView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding cleared before the fields are nulled.
    this.target = null;

    target.rvStaff = null;
    target.parent = null;
    target.imgBack = null;
  }
}
