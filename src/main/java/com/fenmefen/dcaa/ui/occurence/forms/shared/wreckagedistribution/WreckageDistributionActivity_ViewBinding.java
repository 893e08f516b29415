/*
 * Binds the root LinearLayout of a WreckageDistributionActivity to its parent field and nulls it
 * in unbind. Without an explicit root, the lookup runs in the window's decor view. A missing or
 * mistyped id throws at bind time, and a repeated unbind throws because the target is already
 * cleared.
 */
package com.fenmefen.dcaa.ui.occurence.forms.shared.wreckagedistribution;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class WreckageDistributionActivity_ViewBinding implements Unbinder {
  private WreckageDistributionActivity target;

  @UiThread
  public WreckageDistributionActivity_ViewBinding(WreckageDistributionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WreckageDistributionActivity_ViewBinding(WreckageDistributionActivity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WreckageDistributionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
  }
}
