/*
 * Connects InvestigatorMoreFragment's annotated fields to the views in its inflated layout, and
 * disconnects them again. The constructor looks up each of the eight views by id and stores it in
 * the fragment; unbind sets them to null so the fragment no longer holds on to the view hierarchy.
 */
package com.fenmefen.dcaa.ui.investigator.fragments.more;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class InvestigatorMoreFragment_ViewBinding implements Unbinder {
  private InvestigatorMoreFragment target;

  @UiThread
  public InvestigatorMoreFragment_ViewBinding(InvestigatorMoreFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is of another
    // type; the quoted field name goes into that error message.
    target.generalLibraryLayout = Utils.findRequiredViewAsType(source, R.id.generalLibraryLayout, "field 'generalLibraryLayout'", LinearLayout.class);
    target.tasksListLayout = Utils.findRequiredViewAsType(source, R.id.tasksListLayout, "field 'tasksListLayout'", LinearLayout.class);
    target.adminBoardLayout = Utils.findRequiredViewAsType(source, R.id.adminBoardLayout, "field 'adminBoardLayout'", LinearLayout.class);
    target.inviteUserLayout = Utils.findRequiredViewAsType(source, R.id.inviteUserLayout, "field 'inviteUserLayout'", LinearLayout.class);
    target.languageLayout = Utils.findRequiredViewAsType(source, R.id.languageLayout, "field 'languageLayout'", LinearLayout.class);
    target.logoutLayout = Utils.findRequiredViewAsType(source, R.id.logoutLayout, "field 'logoutLayout'", LinearLayout.class);
    target.tvDCAAVersionBuild = Utils.findRequiredViewAsType(source, R.id.tv_dcaa_version_build, "field 'tvDCAAVersionBuild'", TextView.class);
    target.tvSupportLink = Utils.findRequiredViewAsType(source, R.id.tv_support_link, "field 'tvSupportLink'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestigatorMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a second unbind fails the null check
    // above and throws instead of running twice.
    this.target = null;

    target.generalLibraryLayout = null;
    target.tasksListLayout = null;
    target.adminBoardLayout = null;
    target.inviteUserLayout = null;
    target.languageLayout = null;
    target.logoutLayout = null;
    target.tvDCAAVersionBuild = null;
    target.tvSupportLink = null;
  }
}
