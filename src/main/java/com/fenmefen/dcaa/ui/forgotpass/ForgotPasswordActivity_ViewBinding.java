/*
 * Binds ForgotPasswordActivity's reset button, email box and parent layout to its views, and
 * clears them on unbind.
 */
package com.fenmefen.dcaa.ui.forgotpass;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Uses the decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    // Field names differ from ids here: resetBtn comes from email_reset_button and emailEdt from
    // edt_email. A missing id or wrong class throws IllegalStateException naming the field.
    target.resetBtn = Utils.findRequiredViewAsType(source, R.id.email_reset_button, "field 'resetBtn'", Button.class);
    target.emailEdt = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'emailEdt'", EditText.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // Throws on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetBtn = null;
    target.emailEdt = null;
    target.parent = null;
  }
}
