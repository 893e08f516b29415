/*
 * Finds the view request screen's parent layout, request list and add label in a view tree and
 * stores them in the activity's fields. unbind sets those fields back to null. A second call to
 * unbind throws.
 */
package com.fenmefen.dcaa.ui.occurence.forms.viewrequest;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class ViewRequestsSubActivity_ViewBinding implements Unbinder {
  private ViewRequestsSubActivity target;

  @UiThread
  public ViewRequestsSubActivity_ViewBinding(ViewRequestsSubActivity target) {
    // With no root given, the whole window decor view is searched, so the activity's content view
    // must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewRequestsSubActivity_ViewBinding(ViewRequestsSubActivity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.rvRequests = Utils.findRequiredViewAsType(source, R.id.rvRequests, "field 'rvRequests'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewRequestsSubActivity target = this.target;
    // The nulled target marks this binding as spent, so a repeated unbind fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.rvRequests = null;
    target.tvAdd = null;
  }
}
