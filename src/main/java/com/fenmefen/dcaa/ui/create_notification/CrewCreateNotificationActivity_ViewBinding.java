/*
 * Binds the activity's five view fields. The one-argument constructor searches the window's decor
 * view and the two-argument one searches a given view. unbind clears the same fields and the
 * stored target.
 */
package com.fenmefen.dcaa.ui.create_notification;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.helper.views.CustomEdittext;
import com.fenmefen.dcaa.helper.views.CustomTextView;

public class CrewCreateNotificationActivity_ViewBinding implements Unbinder {
  private CrewCreateNotificationActivity target;

  public CrewCreateNotificationActivity_ViewBinding(CrewCreateNotificationActivity target) {
    // The decor view is the window's root, so ids anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public CrewCreateNotificationActivity_ViewBinding(CrewCreateNotificationActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, and the
    // quoted field name appears in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tvCrewTitle = Utils.findRequiredViewAsType(source, R.id.tvCrewTitle, "field 'tvCrewTitle'", CustomTextView.class);
    target.edtFatal = Utils.findRequiredViewAsType(source, R.id.edtFatal, "field 'edtFatal'", CustomEdittext.class);
    target.edtSerious = Utils.findRequiredViewAsType(source, R.id.edtSerious, "field 'edtSerious'", CustomEdittext.class);
    target.edtMinor = Utils.findRequiredViewAsType(source, R.id.edtMinor, "field 'edtMinor'", CustomEdittext.class);
  }

  @Override
  public void unbind() {
    CrewCreateNotificationActivity target = this.target;
    // A second unbind fails here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvCrewTitle = null;
    target.edtFatal = null;
    target.edtSerious = null;
    target.edtMinor = null;
  }
}
