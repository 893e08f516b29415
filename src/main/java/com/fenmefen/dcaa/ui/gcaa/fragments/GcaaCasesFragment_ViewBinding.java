/*
 * Binds the GCAA cases tab's root LinearLayout and case list to the fragment's fields and clears
 * them on unbind. There is only the two-argument constructor, so the caller passes the fragment's
 * inflated root view, and both ids must be under it.
 */
package com.fenmefen.dcaa.ui.gcaa.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class GcaaCasesFragment_ViewBinding implements Unbinder {
  private GcaaCasesFragment target;

  @UiThread
  public GcaaCasesFragment_ViewBinding(GcaaCasesFragment target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.rvCases = Utils.findRequiredViewAsType(source, R.id.rvCases, "field 'rvCases'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GcaaCasesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind throw, so each binding is released only
    // once.
    this.target = null;

    target.parent = null;
    target.rvCases = null;
  }
}
