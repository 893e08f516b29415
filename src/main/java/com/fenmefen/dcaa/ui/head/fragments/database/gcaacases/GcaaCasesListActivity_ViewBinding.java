/*
 * Binds the GCAA case list screen's back button, root layout and RecyclerView to the activity's
 * fields by layout id, and releases them on unbind. The two constructors differ only in the root
 * they search: the decor view, or a view the caller passes in. Both must be called on the UI
 * thread.
 */
package com.fenmefen.dcaa.ui.head.fragments.database.gcaacases;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class GcaaCasesListActivity_ViewBinding implements Unbinder {
  private GcaaCasesListActivity target;

  @UiThread
  public GcaaCasesListActivity_ViewBinding(GcaaCasesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GcaaCasesListActivity_ViewBinding(GcaaCasesListActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    // A view with this id that is not a RecyclerView fails the type check and stops the binding.
    target.rvGcaaCaseList = Utils.findRequiredViewAsType(source, R.id.rvGcaaCaseList, "field 'rvGcaaCaseList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GcaaCasesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.parent = null;
    target.rvGcaaCaseList = null;
  }
}
