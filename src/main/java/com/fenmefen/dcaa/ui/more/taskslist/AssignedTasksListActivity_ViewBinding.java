/*
 * Binds AssignedTasksListActivity's task list, root layout, back image, my-tasks text and
 * empty-state text with Butter Knife, and clears all five in unbind. The single-argument
 * constructor roots lookups at the window's decor view, so the layout must already be set, and
 * unbind works only once.
 */
package com.fenmefen.dcaa.ui.more.taskslist;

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

public class AssignedTasksListActivity_ViewBinding implements Unbinder {
  private AssignedTasksListActivity target;

  @UiThread
  public AssignedTasksListActivity_ViewBinding(AssignedTasksListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignedTasksListActivity_ViewBinding(AssignedTasksListActivity target, View source) {
    this.target = target;

    // The layout id is rvAssignedTasksList while the field is rvTasksList; the same field name in
    // TasksListActivity maps to a different id.
    target.rvTasksList = Utils.findRequiredViewAsType(source, R.id.rvAssignedTasksList, "field 'rvTasksList'", RecyclerView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    // tvMyTasks is required here, while TasksListActivity's binding requires tvAssignedTasks in
    // its place.
    target.tvMyTasks = Utils.findRequiredViewAsType(source, R.id.tvMyTasks, "field 'tvMyTasks'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignedTasksListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeat unbind finds target null and throws.
    this.target = null;

    target.rvTasksList = null;
    target.parent = null;
    target.imgBack = null;
    target.tvMyTasks = null;
    target.tvNoData = null;
  }
}
