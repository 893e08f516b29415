/*
 * Butter Knife binding that fills SessionExpirationDialog's single OK TextView from an inflated
 * view, and nulls it on unbind. The lookup fails if that id is missing or is not a TextView.
 * Calling unbind twice throws.
 */
package com.fenmefen.dcaa.helper.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class SessionExpirationDialog_ViewBinding implements Unbinder {
  private SessionExpirationDialog target;

  @UiThread
  public SessionExpirationDialog_ViewBinding(SessionExpirationDialog target, View source) {
    this.target = target;

    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tvOk, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SessionExpirationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOk = null;
  }
}
