/*
 * Binds TasksListActivity's assigned-tasks text, task list, back image, root layout and
 * empty-state text with Butter Knife, and clears the five fields in unbind. Either constructor may
 * bind; the single-argument one needs setContentView first, and a second unbind throws.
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

public class TasksListActivity_ViewBinding implements Unbinder {
  private TasksListActivity target;

  @UiThread
  public TasksListActivity_ViewBinding(TasksListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TasksListActivity_ViewBinding(TasksListActivity target, View source) {
    this.target = target;

    // tvAssignedTasks is required in this layout, while the assigned-tasks screen's binding
    // requires tvMyTasks at this spot.
    target.tvAssignedTasks = Utils.findRequiredViewAsType(source, R.id.tvAssignedTasks, "field 'tvAssignedTasks'", TextView.class);
    // Bound from id rvTasksList, unlike the assigned-tasks binding, which fills a field of the
    // same name from rvAssignedTasksList.
    target.rvTasksList = Utils.findRequiredViewAsType(source, R.id.rvTasksList, "field 'rvTasksList'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TasksListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what lets later unbind calls be detected.
    this.target = null;

    target.tvAssignedTasks = null;
    target.rvTasksList = null;
    target.imgBack = null;
    target.parent = null;
    target.tvNoData = null;
  }
}
