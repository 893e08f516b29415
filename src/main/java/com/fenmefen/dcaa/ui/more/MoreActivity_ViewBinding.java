/*
 * Wires MoreActivity's four view fields by looking up their ids under a root view. unbind clears
 * them again, so the activity no longer references those views.
 */
package com.fenmefen.dcaa.ui.more;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class MoreActivity_ViewBinding implements Unbinder {
  private MoreActivity target;

  public MoreActivity_ViewBinding(MoreActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set. MoreActivity
    // does this before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public MoreActivity_ViewBinding(MoreActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type.
    target.languageLayout = Utils.findRequiredViewAsType(source, R.id.languageLayout, "field 'languageLayout'", LinearLayout.class);
    target.logoutLayout = Utils.findRequiredViewAsType(source, R.id.logoutLayout, "field 'logoutLayout'", LinearLayout.class);
    target.tvDCAAVersionBuild = Utils.findRequiredViewAsType(source, R.id.tv_dcaa_version_build, "field 'tvDCAAVersionBuild'", TextView.class);
    target.tvSupportLink = Utils.findRequiredViewAsType(source, R.id.tv_support_link, "field 'tvSupportLink'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageLayout = null;
    target.logoutLayout = null;
    target.tvDCAAVersionBuild = null;
    target.tvSupportLink = null;
  }
}
