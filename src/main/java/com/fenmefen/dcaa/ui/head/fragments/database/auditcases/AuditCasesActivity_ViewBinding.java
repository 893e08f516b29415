/*
 * Binds the audit case list screen's back button, case list and root layout into the activity's
 * fields, and clears them on unbind. Creating it with just the activity searches the decor view,
 * which holds these ids only once the content view is set. Subclasses that override unbind must
 * call this one, as @CallSuper requires.
 */
package com.fenmefen.dcaa.ui.head.fragments.database.auditcases;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class AuditCasesActivity_ViewBinding implements Unbinder {
  private AuditCasesActivity target;

  @UiThread
  public AuditCasesActivity_ViewBinding(AuditCasesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditCasesActivity_ViewBinding(AuditCasesActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.rvAuditCaseList = Utils.findRequiredViewAsType(source, R.id.rvAuditCaseList, "field 'rvAuditCaseList'", RecyclerView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fields reachable after this.target is cleared.
    AuditCasesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rvAuditCaseList = null;
    target.parent = null;
  }
}
