/*
 * Butter Knife binding that fills LogoutDialog's yes and no TextView fields from an inflated view,
 * and nulls them on unbind. A lookup fails if the id is missing or has another view type. A second
 * unbind throws.
 */
package com.fenmefen.dcaa.helper.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class LogoutDialog_ViewBinding implements Unbinder {
  private LogoutDialog target;

  @UiThread
  public LogoutDialog_ViewBinding(LogoutDialog target, View source) {
    this.target = target;

    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tvYes, "field 'tvYes'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYes = null;
    target.tvNo = null;
  }
}
