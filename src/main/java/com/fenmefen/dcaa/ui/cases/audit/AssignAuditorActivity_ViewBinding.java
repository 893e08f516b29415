/*
 * Ties AssignAuditorActivity's back image, auditor spinner, assign text and parent layout to its
 * views, and releases them on unbind.
 */
package com.fenmefen.dcaa.ui.cases.audit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class AssignAuditorActivity_ViewBinding implements Unbinder {
  private AssignAuditorActivity target;

  @UiThread
  public AssignAuditorActivity_ViewBinding(AssignAuditorActivity target) {
    // Uses the decor view as the search root, which holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignAuditorActivity_ViewBinding(AssignAuditorActivity target, View source) {
    this.target = target;

    // Missing ids or mismatched view classes throw IllegalStateException with the quoted field
    // name.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.spnAuditor = Utils.findRequiredViewAsType(source, R.id.spnAuditor, "field 'spnAuditor'", Spinner.class);
    target.tvAssign = Utils.findRequiredViewAsType(source, R.id.tvAssign, "field 'tvAssign'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignAuditorActivity target = this.target;
    // Guards against unbinding twice: target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor set.
    target.imgBack = null;
    target.spnAuditor = null;
    target.tvAssign = null;
    target.parent = null;
  }
}
