/*
 * Binds the four views of an involved-request row to the matching InvolvedRequestsViewHolder
 * fields by resource id, and nulls them again on unbind. Each lookup is required, so a row layout
 * lacking one of these ids fails when the holder is built.
 */
package com.fenmefen.dcaa.ui.involved.fragments.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class InvolvedRequestsAdapter$InvolvedRequestsViewHolder_ViewBinding implements Unbinder {
  private InvolvedRequestsAdapter.InvolvedRequestsViewHolder target;

  @UiThread
  public InvolvedRequestsAdapter$InvolvedRequestsViewHolder_ViewBinding(
      InvolvedRequestsAdapter.InvolvedRequestsViewHolder target, View source) {
    this.target = target;

    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
    target.tvRequestHeading = Utils.findRequiredViewAsType(source, R.id.tvRequestHeading, "field 'tvRequestHeading'", TextView.class);
    target.tvRequestBy = Utils.findRequiredViewAsType(source, R.id.tvRequestBy, "field 'tvRequestBy'", TextView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tvView, "field 'tvView'", TextView.class);
  }

  @Override
  public void unbind() {
    InvolvedRequestsAdapter.InvolvedRequestsViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind call hit the check above.
    this.target = null;

    target.statusLayout = null;
    target.tvRequestHeading = null;
    target.tvRequestBy = null;
    target.tvView = null;
  }
}
