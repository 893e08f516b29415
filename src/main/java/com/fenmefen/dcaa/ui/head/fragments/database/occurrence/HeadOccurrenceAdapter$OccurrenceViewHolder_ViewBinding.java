/*
 * Fills the six view fields of an occurrence row holder by finding each view by id in the row and
 * casting it, and empties them on unbind. All lookups happen in the constructor, and unbind works
 * only once.
 */
package com.fenmefen.dcaa.ui.head.fragments.database.occurrence;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class HeadOccurrenceAdapter$OccurrenceViewHolder_ViewBinding implements Unbinder {
  private HeadOccurrenceAdapter.OccurrenceViewHolder target;

  public HeadOccurrenceAdapter$OccurrenceViewHolder_ViewBinding(
      HeadOccurrenceAdapter.OccurrenceViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, and the quoted field name
    // appears in that error.
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", RelativeLayout.class);
    target.tvOccurrenceId = Utils.findRequiredViewAsType(source, R.id.tvOccurrenceId, "field 'tvOccurrenceId'", TextView.class);
    target.tvOccurrenceTime = Utils.findRequiredViewAsType(source, R.id.tvOccurrenceTime, "field 'tvOccurrenceTime'", TextView.class);
    target.tvOccurrenceDescription = Utils.findRequiredViewAsType(source, R.id.tvOccurrenceDescription, "field 'tvOccurrenceDescription'", TextView.class);
    target.tvCreatedBy = Utils.findRequiredViewAsType(source, R.id.tvCreatedBy, "field 'tvCreatedBy'", TextView.class);
    target.tvAssignedTo = Utils.findRequiredViewAsType(source, R.id.tvAssignedTo, "field 'tvAssignedTo'", TextView.class);
  }

  @Override
  public void unbind() {
    HeadOccurrenceAdapter.OccurrenceViewHolder target = this.target;
    // The first call nulls target, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusLayout = null;
    target.tvOccurrenceId = null;
    target.tvOccurrenceTime = null;
    target.tvOccurrenceDescription = null;
    target.tvCreatedBy = null;
    target.tvAssignedTo = null;
  }
}
