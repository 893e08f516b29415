/*
 * Fills the four text views of an interview row from the row view by id, each cast to TextView,
 * and clears them again in unbind; a missing id throws an exception naming the field, and a second
 * unbind throws because the target is already null.
 */
package com.fenmefen.dcaa.ui.occurence.forms.interviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class InterviewsAdapter$InterviewsViewHolder_ViewBinding implements Unbinder {
  private InterviewsAdapter.InterviewsViewHolder target;

  public InterviewsAdapter$InterviewsViewHolder_ViewBinding(InterviewsAdapter.InterviewsViewHolder target,
      View source) {
    this.target = target;

    target.tvDateCreated = Utils.findRequiredViewAsType(source, R.id.tvDateCreated, "field 'tvDateCreated'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAccidentDate = Utils.findRequiredViewAsType(source, R.id.tvAccidentDate, "field 'tvAccidentDate'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    InterviewsAdapter.InterviewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateCreated = null;
    target.tvName = null;
    target.tvAccidentDate = null;
    target.tvLocation = null;
  }
}
