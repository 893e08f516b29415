/*
 * Binds LoginActivity's email and password fields, its sign-in button, the forgot-password text
 * and its root layout with Butter Knife, then clears them again in unbind. Either constructor may
 * bind, but unbind works only once.
 */
package com.fenmefen.dcaa.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or every
    // required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Layout ids and field names differ here (edt_email to emailEdt, email_sign_in_button to
    // submitBtn), so renaming one side needs the other checked.
    target.emailEdt = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'emailEdt'", EditText.class);
    target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'passwordEdt'", EditText.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.email_sign_in_button, "field 'submitBtn'", Button.class);
    target.tvForgotPassword = Utils.findRequiredViewAsType(source, R.id.tv_forgot_pass, "field 'tvForgotPassword'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind call finds null and throws.
    this.target = null;

    target.emailEdt = null;
    target.passwordEdt = null;
    target.submitBtn = null;
    target.tvForgotPassword = null;
    target.parent = null;
  }
}
