/*
 * Fills InviteUserDialog's five view fields from the inflated view by id and sets them back to
 * null on unbind. Each lookup fails with an error naming the field if the id is missing or the
 * view has a different type.
 */
package com.fenmefen.dcaa.helper.views;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class InviteUserDialog_ViewBinding implements Unbinder {
  private InviteUserDialog target;

  @UiThread
  public InviteUserDialog_ViewBinding(InviteUserDialog target, View source) {
    this.target = target;

    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.spnUserType = Utils.findRequiredViewAsType(source, R.id.spnUserType, "field 'spnUserType'", Spinner.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind throws "Bindings already cleared."
    // instead of running twice; afterwards all five view fields of the dialog are null.
    InviteUserDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtEmail = null;
    target.spnUserType = null;
    target.tvSend = null;
    target.tvCancel = null;
    target.parent = null;
  }
}
