/*
 * Butter Knife binding that fills ChangeLanguageDialog's title, yes and no TextView fields from an
 * inflated view, and nulls them on unbind. Each lookup fails if its id is missing or is not a
 * TextView.
 */
package com.fenmefen.dcaa.helper.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class ChangeLanguageDialog_ViewBinding implements Unbinder {
  private ChangeLanguageDialog target;

  @UiThread
  public ChangeLanguageDialog_ViewBinding(ChangeLanguageDialog target, View source) {
    this.target = target;

    target.tvLanguageTitle = Utils.findRequiredViewAsType(source, R.id.tvLanguageTitle, "field 'tvLanguageTitle'", TextView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tvYes, "field 'tvYes'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeLanguageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the exception above.
    this.target = null;

    target.tvLanguageTitle = null;
    target.tvYes = null;
    target.tvNo = null;
  }
}
