/*
 * Binds the assign screen's parent layout, assign label, investigator spinner, instructions input,
 * proceed-to-site switch and back image into the activity's fields. The decor-view constructor
 * hands the window root to the two-argument one. unbind clears the six fields, and a second call
 * throws.
 */
package com.fenmefen.dcaa.ui.show_notification.assign;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class AssignNotificationActivity_ViewBinding implements Unbinder {
  private AssignNotificationActivity target;

  @UiThread
  public AssignNotificationActivity_ViewBinding(AssignNotificationActivity target) {
    // The window decor view is searched, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssignNotificationActivity_ViewBinding(AssignNotificationActivity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.tvAssign = Utils.findRequiredViewAsType(source, R.id.tvAssign, "field 'tvAssign'", TextView.class);
    target.spnInvestigators = Utils.findRequiredViewAsType(source, R.id.spnInvestigators, "field 'spnInvestigators'", Spinner.class);
    target.edtInstructions = Utils.findRequiredViewAsType(source, R.id.edtInstructions, "field 'edtInstructions'", EditText.class);
    // The switch is checked against SwitchCompat, so a plain platform Switch at this id fails the
    // type check and throws.
    target.switchProceedToSite = Utils.findRequiredViewAsType(source, R.id.switchProceedToSite, "field 'switchProceedToSite'", SwitchCompat.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignNotificationActivity target = this.target;
    // A null target means unbind already ran, so this call fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.tvAssign = null;
    target.spnInvestigators = null;
    target.edtInstructions = null;
    target.switchProceedToSite = null;
    target.imgBack = null;
  }
}
