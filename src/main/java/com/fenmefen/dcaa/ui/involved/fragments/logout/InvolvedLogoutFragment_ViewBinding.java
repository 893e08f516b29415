/*
 * Binds the fragment's four annotated view fields to views found by id in the inflated layout, and
 * unbind sets them back to null.
 */
package com.fenmefen.dcaa.ui.involved.fragments.logout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class InvolvedLogoutFragment_ViewBinding implements Unbinder {
  private InvolvedLogoutFragment target;

  public InvolvedLogoutFragment_ViewBinding(InvolvedLogoutFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails binding instead of
    // leaving a null field.
    target.languageLayout = Utils.findRequiredViewAsType(source, R.id.languageLayout, "field 'languageLayout'", LinearLayout.class);
    target.logoutLayout = Utils.findRequiredViewAsType(source, R.id.logoutLayout, "field 'logoutLayout'", LinearLayout.class);
    target.tvDCAAVersionBuild = Utils.findRequiredViewAsType(source, R.id.tv_dcaa_version_build, "field 'tvDCAAVersionBuild'", TextView.class);
    target.tvSupportLink = Utils.findRequiredViewAsType(source, R.id.tv_support_link, "field 'tvSupportLink'", TextView.class);
  }

  @Override
  public void unbind() {
    InvolvedLogoutFragment target = this.target;
    // A second unbind throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageLayout = null;
    target.logoutLayout = null;
    target.tvDCAAVersionBuild = null;
    target.tvSupportLink = null;
  }
}
