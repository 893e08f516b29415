/*
 * Binds TaskActivity's view fields to their views by id and clears them again on unbind. The
 * one-argument constructor searches from the activity window's decor view; the two-argument one
 * looks up each id under the given root and casts it to the field's type. A missing view or a
 * wrong type fails with the field name in the message. unbind works once: it drops its target
 * first and then nulls every bound field.
 */
package com.fenmefen.dcaa.ui.more.taskslist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  public TaskActivity_ViewBinding(TaskActivity target) {
    // The decor view is the window's top view, so every id in the activity's content layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public TaskActivity_ViewBinding(TaskActivity target, View source) {
    this.target = target;

    // Each lookup needs the view to exist and have the given type; the quoted field name
    // identifies which binding failed.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
    target.tvAssignedByInfo = Utils.findRequiredViewAsType(source, R.id.tvAssignedByInfo, "field 'tvAssignedByInfo'", TextView.class);
    target.tvAssignedBy = Utils.findRequiredViewAsType(source, R.id.tvAssignedBy, "field 'tvAssignedBy'", TextView.class);
    target.tvAssignDate = Utils.findRequiredViewAsType(source, R.id.tvAssignDate, "field 'tvAssignDate'", TextView.class);
    target.edtDetails = Utils.findRequiredViewAsType(source, R.id.edtDetails, "field 'edtDetails'", EditText.class);
    target.edtResponse = Utils.findRequiredViewAsType(source, R.id.edtResponse, "field 'edtResponse'", EditText.class);
    target.swTaskFinish = Utils.findRequiredViewAsType(source, R.id.swTaskFinish, "field 'swTaskFinish'", Switch.class);
    target.tvProceedToRating = Utils.findRequiredViewAsType(source, R.id.tvProceedToRating, "field 'tvProceedToRating'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskActivity target = this.target;
    // A second call finds target already null from the first call and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; task, viewModel and the other fields that are not bound are
    // left as they are.
    target.parent = null;
    target.imgBack = null;
    target.tvDone = null;
    target.tvAssignedByInfo = null;
    target.tvAssignedBy = null;
    target.tvAssignDate = null;
    target.edtDetails = null;
    target.edtResponse = null;
    target.swTaskFinish = null;
    target.tvProceedToRating = null;
  }
}
