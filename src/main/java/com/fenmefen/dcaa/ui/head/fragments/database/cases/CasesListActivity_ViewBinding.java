/*
 * Binds the case list screen's back button, root layout and case RecyclerView into the activity's
 * fields, and nulls them on unbind. Any subclass override of unbind must call this one. The
 * activity must not read the three fields after unbind, when they are null.
 */
package com.fenmefen.dcaa.ui.head.fragments.database.cases;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class CasesListActivity_ViewBinding implements Unbinder {
  private CasesListActivity target;

  @UiThread
  public CasesListActivity_ViewBinding(CasesListActivity target) {
    // The window's decor view is the root, so the activity's content must already be set or each
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CasesListActivity_ViewBinding(CasesListActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.rvCaseList = Utils.findRequiredViewAsType(source, R.id.rvCaseList, "field 'rvCaseList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CasesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.parent = null;
    target.rvCaseList = null;
  }
}
