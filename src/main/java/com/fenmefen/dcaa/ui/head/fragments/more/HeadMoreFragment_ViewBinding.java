/*
 * Connects HeadMoreFragment's annotated fields to the views of its inflated layout and later
 * releases them. The constructor looks up each of the twelve fields by resource id and required
 * type. unbind sets the same twelve fields to null, so the fragment no longer references a
 * discarded view tree. The binding keeps its target so that it can be released only once.
 */
package com.fenmefen.dcaa.ui.head.fragments.more;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class HeadMoreFragment_ViewBinding implements Unbinder {
  private HeadMoreFragment target;

  public HeadMoreFragment_ViewBinding(HeadMoreFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted field name appears in that error.
    target.generalLibraryLayout = Utils.findRequiredViewAsType(source, R.id.generalLibraryLayout, "field 'generalLibraryLayout'", LinearLayout.class);
    target.tasksListLayout = Utils.findRequiredViewAsType(source, R.id.tasksListLayout, "field 'tasksListLayout'", LinearLayout.class);
    target.adminBoardLayout = Utils.findRequiredViewAsType(source, R.id.adminBoardLayout, "field 'adminBoardLayout'", LinearLayout.class);
    target.inviteUserLayout = Utils.findRequiredViewAsType(source, R.id.inviteUserLayout, "field 'inviteUserLayout'", LinearLayout.class);
    target.usersToApproveLayout = Utils.findRequiredViewAsType(source, R.id.usersToApproveLayout, "field 'usersToApproveLayout'", LinearLayout.class);
    target.staffListLayout = Utils.findRequiredViewAsType(source, R.id.staffListLayout, "field 'staffListLayout'", LinearLayout.class);
    target.companyListLayout = Utils.findRequiredViewAsType(source, R.id.companyListLayout, "field 'companyListLayout'", LinearLayout.class);
    target.languageLayout = Utils.findRequiredViewAsType(source, R.id.languageLayout, "field 'languageLayout'", LinearLayout.class);
    target.logoutLayout = Utils.findRequiredViewAsType(source, R.id.logoutLayout, "field 'logoutLayout'", LinearLayout.class);
    target.tvUserRelated = Utils.findRequiredViewAsType(source, R.id.tvUserRelated, "field 'tvUserRelated'", TextView.class);
    target.tvDCAAVersionBuild = Utils.findRequiredViewAsType(source, R.id.tv_dcaa_version_build, "field 'tvDCAAVersionBuild'", TextView.class);
    target.tvSupportLink = Utils.findRequiredViewAsType(source, R.id.tv_support_link, "field 'tvSupportLink'", TextView.class);
  }

  @Override
  public void unbind() {
    HeadMoreFragment target = this.target;
    // Because the target is cleared before the fields are nulled, a second unbind fails with
    // IllegalStateException instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generalLibraryLayout = null;
    target.tasksListLayout = null;
    target.adminBoardLayout = null;
    target.inviteUserLayout = null;
    target.usersToApproveLayout = null;
    target.staffListLayout = null;
    target.companyListLayout = null;
    target.languageLayout = null;
    target.logoutLayout = null;
    target.tvUserRelated = null;
    target.tvDCAAVersionBuild = null;
    target.tvSupportLink = null;
  }
}
