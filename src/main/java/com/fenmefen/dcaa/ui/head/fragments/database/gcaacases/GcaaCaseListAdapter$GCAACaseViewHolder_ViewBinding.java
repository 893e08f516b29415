/*
 * Binds the two TextViews of a GcaaCaseListAdapter.GCAACaseViewHolder by resource id and nulls
 * them on unbind. Both fields are written directly, so they must stay non-private. A missing or
 * mistyped view makes binding fail with the field named. unbind may succeed only once, because the
 * second call finds target null and throws.
 */
package com.fenmefen.dcaa.ui.head.fragments.database.gcaacases;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class GcaaCaseListAdapter$GCAACaseViewHolder_ViewBinding implements Unbinder {
  private GcaaCaseListAdapter.GCAACaseViewHolder target;

  public GcaaCaseListAdapter$GCAACaseViewHolder_ViewBinding(
      GcaaCaseListAdapter.GCAACaseViewHolder target, View source) {
    this.target = target;

    target.tvCaseHeader = Utils.findRequiredViewAsType(source, R.id.tvCaseHeader, "field 'tvCaseHeader'", TextView.class);
    target.tvTakenOverBy = Utils.findRequiredViewAsType(source, R.id.tvTakenOverBy, "field 'tvTakenOverBy'", TextView.class);
  }

  @Override
  public void unbind() {
    GcaaCaseListAdapter.GCAACaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaseHeader = null;
    target.tvTakenOverBy = null;
  }
}
