/*
 * Looks up the activity's four view fields by id under a root view and assigns them, then clears
 * them again on unbind. If a view is missing or of the wrong type, the lookup throws and names the
 * field. The one-argument constructor uses the activity window's decor view as the root. unbind
 * may run only once; a second call throws because the target has already been cleared.
 */
package com.fenmefen.dcaa.ui.occurence.forms.shared.sketchpad;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.utils.DrawingView;

public class SketchpadActivity_ViewBinding implements Unbinder {
  private SketchpadActivity target;

  @UiThread
  public SketchpadActivity_ViewBinding(SketchpadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SketchpadActivity_ViewBinding(SketchpadActivity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.drawingView = Utils.findRequiredViewAsType(source, R.id.drawingView, "field 'drawingView'", DrawingView.class);
    target.paintLayout = Utils.findRequiredViewAsType(source, R.id.paintLayout, "field 'paintLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SketchpadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.tvSave = null;
    target.drawingView = null;
    target.paintLayout = null;
  }
}
