/*
 * Binds InvolvedCasesFragment's views with Butter Knife: the constructor finds five views under
 * the given root and stores them in the fragment's fields, and unbind sets them back to null. The
 * root must already hold the inflated layout, and unbind may run only once for each binding.
 */
package com.fenmefen.dcaa.ui.involved.fragments.cases;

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

public class InvolvedCasesFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null here marks the binding as already cleared.
   */
  private InvolvedCasesFragment target;

  @UiThread
  public InvolvedCasesFragment_ViewBinding(InvolvedCasesFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type; the
    // quoted string only names the field in that error.
    target.imgViewUserImg = Utils.findRequiredViewAsType(source, R.id.imgviewUserImage, "field 'imgViewUserImg'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tvUserType, "field 'tvUserType'", TextView.class);
    target.rvCases = Utils.findRequiredViewAsType(source, R.id.rvCases, "field 'rvCases'", RecyclerView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvolvedCasesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgViewUserImg = null;
    target.tvUsername = null;
    target.tvUserType = null;
    target.rvCases = null;
    target.parent = null;
  }
}
