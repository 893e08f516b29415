/*
 * Binds the single save control of CoordiantesActivity with Butter Knife and clears it in unbind.
 */
package com.fenmefen.dcaa.ui.map;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class CoordiantesActivity_ViewBinding implements Unbinder {
  private CoordiantesActivity target;

  @UiThread
  public CoordiantesActivity_ViewBinding(CoordiantesActivity target) {
    // Binds against the decor view, which needs the content view set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoordiantesActivity_ViewBinding(CoordiantesActivity target, View source) {
    this.target = target;

    // Looked up as an ImageView, so the layout element with this id must be an ImageView or a
    // subclass, whatever its name suggests.
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoordiantesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
  }
}
