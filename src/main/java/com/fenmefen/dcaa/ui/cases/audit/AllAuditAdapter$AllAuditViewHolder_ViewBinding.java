/*
 * Fills the two text fields of an AllAuditViewHolder from its item view and later clears them
 * again. The constructor does the binding, unbind releases it, and unbind may run only once for
 * each binding.
 */
package com.fenmefen.dcaa.ui.cases.audit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class AllAuditAdapter$AllAuditViewHolder_ViewBinding implements Unbinder {
  private AllAuditAdapter.AllAuditViewHolder target;

  public AllAuditAdapter$AllAuditViewHolder_ViewBinding(AllAuditAdapter.AllAuditViewHolder target,
      View source) {
    this.target = target;

    target.tvAuditorOrgName = Utils.findRequiredViewAsType(source, R.id.tvAuditorOrgName, "field 'tvAuditorOrgName'", TextView.class);
    target.tvAuditor = Utils.findRequiredViewAsType(source, R.id.tvAuditor, "field 'tvAuditor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllAuditAdapter.AllAuditViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAuditorOrgName = null;
    target.tvAuditor = null;
  }
}
