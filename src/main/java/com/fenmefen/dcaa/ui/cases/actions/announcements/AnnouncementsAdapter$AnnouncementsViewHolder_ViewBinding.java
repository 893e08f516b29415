/*
 * Binds the three views of AnnouncementsViewHolder from its item view by ID and clears them again
 * on unbind; each view is looked up as required with the expected type.
 */
package com.fenmefen.dcaa.ui.cases.actions.announcements;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class AnnouncementsAdapter$AnnouncementsViewHolder_ViewBinding implements Unbinder {
  private AnnouncementsAdapter.AnnouncementsViewHolder target;

  public AnnouncementsAdapter$AnnouncementsViewHolder_ViewBinding(
      AnnouncementsAdapter.AnnouncementsViewHolder target, View source) {
    this.target = target;

    target.cbSend = Utils.findRequiredViewAsType(source, R.id.cbSend, "field 'cbSend'", CheckBox.class);
    target.tvInvolvedEntity = Utils.findRequiredViewAsType(source, R.id.tvInvolvedEntity, "field 'tvInvolvedEntity'", TextView.class);
    target.tvSentStatus = Utils.findRequiredViewAsType(source, R.id.tvSentStatus, "field 'tvSentStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    AnnouncementsAdapter.AnnouncementsViewHolder target = this.target;
    // Nulling target before the views are cleared makes a second unbind call throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSend = null;
    target.tvInvolvedEntity = null;
    target.tvSentStatus = null;
  }
}
