/*
 * Wires the change-password screen's three password inputs, submit label, back image and parent
 * layout into the activity's fields. The one-argument constructor passes the window decor view to
 * the two-argument one, which does every lookup. unbind clears the same six fields and may run
 * only once.
 */
package com.fenmefen.dcaa.ui.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The whole window is searched, so setContentView must already have run, or the first lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from source or the
    // view there is not an EditText. A layout change therefore breaks at binding time rather than
    // later.
    target.edtCurrentPassword = Utils.findRequiredViewAsType(source, R.id.edtCurrentPassword, "field 'edtCurrentPassword'", EditText.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edtNewPassword, "field 'edtNewPassword'", EditText.class);
    target.edtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edtConfirmPassword, "field 'edtConfirmPassword'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCurrentPassword = null;
    target.edtNewPassword = null;
    target.edtConfirmPassword = null;
    target.tvSubmit = null;
    target.imgBack = null;
    target.parent = null;
  }
}
