/*
 * Binds the TotalSoulsActivity's back image and three count fields to their views in the layout,
 * and clears them again on unbind. Binding must happen after the layout is set, because every view
 * is looked up by id in the window's view tree.
 */
package com.fenmefen.dcaa.ui.create_notification.souls;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.helper.views.CustomEdittext;

public class TotalSoulsActivity_ViewBinding implements Unbinder {
  private TotalSoulsActivity target;

  public TotalSoulsActivity_ViewBinding(TotalSoulsActivity target) {
    // Uses the window's decor view as the root of the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public TotalSoulsActivity_ViewBinding(TotalSoulsActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not of the given type; the quoted
    // text names the field in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.edtFlightCrew = Utils.findRequiredViewAsType(source, R.id.edtFlightCrew, "field 'edtFlightCrew'", CustomEdittext.class);
    target.edtCabinCrew = Utils.findRequiredViewAsType(source, R.id.edtCabinCrew, "field 'edtCabinCrew'", CustomEdittext.class);
    target.edtPassengers = Utils.findRequiredViewAsType(source, R.id.edtPassengers, "field 'edtPassengers'", CustomEdittext.class);
  }

  @Override
  public void unbind() {
    TotalSoulsActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.edtFlightCrew = null;
    target.edtCabinCrew = null;
    target.edtPassengers = null;
  }
}
