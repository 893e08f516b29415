/*
 * Fills ActionPlanActivity's view fields from its layout and empties them again. The constructor
 * resolves each id against the source view and writes the match into the activity. unbind nulls
 * the same fields, after which the binding cannot be used again.
 */
package com.fenmefen.dcaa.ui.cases.actionplan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class ActionPlanActivity_ViewBinding implements Unbinder {
  private ActionPlanActivity target;

  @UiThread
  public ActionPlanActivity_ViewBinding(ActionPlanActivity target) {
    // The decor view holds the content set by setContentView, so the activity's layout must be in
    // place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionPlanActivity_ViewBinding(ActionPlanActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing or
    // the view is not of the given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.edtActionPlan = Utils.findRequiredViewAsType(source, R.id.edtActionPlan, "field 'edtActionPlan'", EditText.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.tvApprove = Utils.findRequiredViewAsType(source, R.id.tvApprove, "field 'tvApprove'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.tvViewAudit = Utils.findRequiredViewAsType(source, R.id.tvViewAudit, "field 'tvViewAudit'", TextView.class);
    // The field name and the id differ here: selectDateView is filled from the view with id
    // dateView.
    target.selectDateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'selectDateView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionPlanActivity target = this.target;
    // Clearing target first makes any later unbind fail here instead of touching the activity
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgBack = null;
    target.tvDate = null;
    target.edtActionPlan = null;
    target.tvAdd = null;
    target.parent = null;
    target.tvApprove = null;
    target.tvEdit = null;
    target.tvViewAudit = null;
    target.selectDateView = null;
  }
}
