/*
 * Binds the four TextView fields of a custody row holder to views found by id in the row, and
 * clears them again on unbind. All lookups happen once, in the constructor. Each binding can be
 * unbound only once.
 */
package com.fenmefen.dcaa.ui.occurence.forms.custody;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class CustodyAdapter$InterviewsViewHolder_ViewBinding implements Unbinder {
  private CustodyAdapter.InterviewsViewHolder target;

  public CustodyAdapter$InterviewsViewHolder_ViewBinding(CustodyAdapter.InterviewsViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and names
    // the field in the message.
    target.tvPartName = Utils.findRequiredViewAsType(source, R.id.tvPartName, "field 'tvPartName'", TextView.class);
    target.tvPartNumber = Utils.findRequiredViewAsType(source, R.id.tvPartNumber, "field 'tvPartNumber'", TextView.class);
    target.tvDateReceived = Utils.findRequiredViewAsType(source, R.id.tvDateReceived, "field 'tvDateReceived'", TextView.class);
    target.tvDateReturned = Utils.findRequiredViewAsType(source, R.id.tvDateReturned, "field 'tvDateReturned'", TextView.class);
  }

  @Override
  public void unbind() {
    CustodyAdapter.InterviewsViewHolder target = this.target;
    // target is nulled after the first unbind, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPartName = null;
    target.tvPartNumber = null;
    target.tvDateReceived = null;
    target.tvDateReturned = null;
  }
}
