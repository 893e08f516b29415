/*
 * Wires AllAuditChecklistActivity's back image, checklist RecyclerView, parent layout and no-data
 * text to its views, and unwires them on unbind.
 */
package com.fenmefen.dcaa.ui.cases.audit;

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

public class AllAuditChecklistActivity_ViewBinding implements Unbinder {
  private AllAuditChecklistActivity target;

  @UiThread
  public AllAuditChecklistActivity_ViewBinding(AllAuditChecklistActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllAuditChecklistActivity_ViewBinding(AllAuditChecklistActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException naming the quoted
    // field.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.rvAuditChecklist = Utils.findRequiredViewAsType(source, R.id.rvAuditChecklist, "field 'rvAuditChecklist'", RecyclerView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllAuditChecklistActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity references no bound view, so calling a method on one of these fields
    // throws NullPointerException.
    target.imgBack = null;
    target.rvAuditChecklist = null;
    target.parent = null;
    target.tvNoData = null;
  }
}
