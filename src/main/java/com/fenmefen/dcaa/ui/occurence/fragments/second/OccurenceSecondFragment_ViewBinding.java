/*
 * ButterKnife view binder for OccurenceSecondFragment: the constructor looks up each view in the
 * inflated layout by resource id and stores it in the fragment's matching field, and unbind later
 * sets every one of those fields back to null. Construction needs the layout to exist already, and
 * unbind may run only once per binder, because it clears the stored fragment reference as it goes.
 */
package com.fenmefen.dcaa.ui.occurence.fragments.second;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class OccurenceSecondFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private OccurenceSecondFragment target;

  public OccurenceSecondFragment_ViewBinding(OccurenceSecondFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
    // from source or the view is not of the requested class, so a layout lacking any of these
    // sixteen views fails here instead of leaving a null field.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ScrollView.class);
    target.btnOptions = Utils.findRequiredViewAsType(source, R.id.optionsBtn, "field 'btnOptions'", ImageView.class);
    target.edtDetails = Utils.findRequiredViewAsType(source, R.id.edtDetails, "field 'edtDetails'", EditText.class);
    target.photosLayout = Utils.findRequiredViewAsType(source, R.id.photosLayout, "field 'photosLayout'", LinearLayout.class);
    target.tvPhotosCount = Utils.findRequiredViewAsType(source, R.id.tvPhotosCount, "field 'tvPhotosCount'", TextView.class);
    target.edtIntendedDestination = Utils.findRequiredViewAsType(source, R.id.edtIntendedDestination, "field 'edtIntendedDestination'", EditText.class);
    target.edtActualDestination = Utils.findRequiredViewAsType(source, R.id.edtActualDestination, "field 'edtActualDestination'", EditText.class);
    target.totalSoulsLayout = Utils.findRequiredViewAsType(source, R.id.totalSoulsLayout, "field 'totalSoulsLayout'", LinearLayout.class);
    target.tvTotalSouls = Utils.findRequiredViewAsType(source, R.id.tvTotalSouls, "field 'tvTotalSouls'", TextView.class);
    target.layoutFlightCrew = Utils.findRequiredViewAsType(source, R.id.layoutFlightCrew, "field 'layoutFlightCrew'", LinearLayout.class);
    target.edtFlightCrew = Utils.findRequiredViewAsType(source, R.id.edtFlightCrew, "field 'edtFlightCrew'", TextView.class);
    target.layoutCabinCrew = Utils.findRequiredViewAsType(source, R.id.layoutCabinCrew, "field 'layoutCabinCrew'", LinearLayout.class);
    target.edtCabinCrew = Utils.findRequiredViewAsType(source, R.id.edtCabinCrew, "field 'edtCabinCrew'", TextView.class);
    target.layoutPassengers = Utils.findRequiredViewAsType(source, R.id.layoutPassengers, "field 'layoutPassengers'", LinearLayout.class);
    target.edtPassengers = Utils.findRequiredViewAsType(source, R.id.edtPassengers, "field 'edtPassengers'", TextView.class);
    target.edtTotalInjured = Utils.findRequiredViewAsType(source, R.id.edtTotalInjured, "field 'edtTotalInjured'", TextView.class);
  }

  @Override
  public void unbind() {
    OccurenceSecondFragment target = this.target;
    // A second unbind call ends here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so this binder no longer holds the fragment.
    this.target = null;

    // Dropping the view references lets the destroyed view hierarchy be collected while the
    // fragment instance lives on.
    target.parent = null;
    target.btnOptions = null;
    target.edtDetails = null;
    target.photosLayout = null;
    target.tvPhotosCount = null;
    target.edtIntendedDestination = null;
    target.edtActualDestination = null;
    target.totalSoulsLayout = null;
    target.tvTotalSouls = null;
    target.layoutFlightCrew = null;
    target.edtFlightCrew = null;
    target.layoutCabinCrew = null;
    target.edtCabinCrew = null;
    target.layoutPassengers = null;
    target.edtPassengers = null;
    target.edtTotalInjured = null;
  }
}
