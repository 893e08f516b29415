/*
 * Connects a reminder row holder to its inflated item view. The constructor is created by
 * ButterKnife.bind in the holder's constructor; it looks up ten views by id and stores them in the
 * holder's fields, and unbind nulls them again. The holder reads tvTakeMeThere's text colours
 * right after binding, so these lookups must complete before that read.
 */
package com.fenmefen.dcaa.ui.notifier;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class RemindersAdapter$RemindersViewHolder_ViewBinding implements Unbinder {
  private RemindersAdapter.RemindersViewHolder target;

  public RemindersAdapter$RemindersViewHolder_ViewBinding(
      RemindersAdapter.RemindersViewHolder target, View source) {
    this.target = target;

    // Each lookup checks both that the id exists and that the view has the expected class: two
    // RelativeLayouts, seven TextViews and one LinearLayout. A missing view or a wrong class
    // throws here, while the holder is built, rather than later when the field is used.
    target.colorIndicator1 = Utils.findRequiredViewAsType(source, R.id.colorIndicator1, "field 'colorIndicator1'", RelativeLayout.class);
    target.colorIndicator2 = Utils.findRequiredViewAsType(source, R.id.colorIndicator2, "field 'colorIndicator2'", RelativeLayout.class);
    target.tvTimeDiff = Utils.findRequiredViewAsType(source, R.id.tvTimeDiff, "field 'tvTimeDiff'", TextView.class);
    target.tvReminderTitle = Utils.findRequiredViewAsType(source, R.id.tvReminderTitle, "field 'tvReminderTitle'", TextView.class);
    target.tvReminderDescription = Utils.findRequiredViewAsType(source, R.id.tvReminderDescription, "field 'tvReminderDescription'", TextView.class);
    target.tvProceedToSite = Utils.findRequiredViewAsType(source, R.id.tvProceedToSite, "field 'tvProceedToSite'", TextView.class);
    target.tvTakeMeThere = Utils.findRequiredViewAsType(source, R.id.tvTakeMeThere, "field 'tvTakeMeThere'", TextView.class);
    target.tvAssignReminder = Utils.findRequiredViewAsType(source, R.id.tvAssignReminder, "field 'tvAssignReminder'", TextView.class);
    target.tvViewReminder = Utils.findRequiredViewAsType(source, R.id.tvViewReminder, "field 'tvViewReminder'", TextView.class);
    target.actionsView = Utils.findRequiredViewAsType(source, R.id.actionsView, "field 'actionsView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RemindersAdapter.RemindersViewHolder target = this.target;
    // Clearing target first makes unbind single-use; a repeated call throws instead of nulling
    // fields on a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorIndicator1 = null;
    target.colorIndicator2 = null;
    target.tvTimeDiff = null;
    target.tvReminderTitle = null;
    target.tvReminderDescription = null;
    target.tvProceedToSite = null;
    target.tvTakeMeThere = null;
    target.tvAssignReminder = null;
    target.tvViewReminder = null;
    target.actionsView = null;
  }
}
