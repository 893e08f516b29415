/*
 * Looks up each required view in a root view by resource id and stores it, cast to its declared
 * type, into a field of the activity, then clears all those fields again on unbind. The
 * constructor fills the fields; unbind nulls them and may run only once per binding, since the
 * held target doubles as the "still bound" flag.
 */
package com.fenmefen.dcaa.ui.show_notification;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.helper.views.CustomEdittext;

public class ShowNotificationStepTwoActivity_ViewBinding implements Unbinder {
  /**
   * Held only while bound; null after unbind, and that null is what makes a second unbind fail.
   */
  private ShowNotificationStepTwoActivity target;

  public ShowNotificationStepTwoActivity_ViewBinding(ShowNotificationStepTwoActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched;
    // the content view must already be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ShowNotificationStepTwoActivity_ViewBinding(ShowNotificationStepTwoActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is absent or the view is not of
    // the requested class, and the quoted description names the field in that message; the
    // activity fields must therefore be reachable from this package.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tvOptions = Utils.findRequiredViewAsType(source, R.id.tvOptions, "field 'tvOptions'", TextView.class);
    target.tvArchive = Utils.findRequiredViewAsType(source, R.id.tvArchive, "field 'tvArchive'", TextView.class);
    target.edtDetails = Utils.findRequiredViewAsType(source, R.id.edtDetails, "field 'edtDetails'", EditText.class);
    target.photosLayout = Utils.findRequiredViewAsType(source, R.id.photosLayout, "field 'photosLayout'", LinearLayout.class);
    target.tvPhotosCount = Utils.findRequiredViewAsType(source, R.id.tvPhotosCount, "field 'tvPhotosCount'", TextView.class);
    // The ids here and for the crew and passenger fields carry a tv prefix but are cast to
    // CustomEdittext, so the layout views behind them must be that class for binding to succeed.
    target.edtIntendedDestination = Utils.findRequiredViewAsType(source, R.id.tvIntendedDestination, "field 'edtIntendedDestination'", CustomEdittext.class);
    target.edtActualDestination = Utils.findRequiredViewAsType(source, R.id.tvActualDestination, "field 'edtActualDestination'", CustomEdittext.class);
    target.tvTotalSouls = Utils.findRequiredViewAsType(source, R.id.tvTotalSouls, "field 'tvTotalSouls'", TextView.class);
    target.edtFlightCrew = Utils.findRequiredViewAsType(source, R.id.tvFlightCrew, "field 'edtFlightCrew'", CustomEdittext.class);
    target.edtCabinCrew = Utils.findRequiredViewAsType(source, R.id.tvCabinCrew, "field 'edtCabinCrew'", CustomEdittext.class);
    target.edtPassengers = Utils.findRequiredViewAsType(source, R.id.tvPassengers, "field 'edtPassengers'", CustomEdittext.class);
    target.tvTotalInjured = Utils.findRequiredViewAsType(source, R.id.tvTotalInjured, "field 'tvTotalInjured'", TextView.class);
    target.btnBottomAction = Utils.findRequiredViewAsType(source, R.id.btnBottomAction, "field 'btnBottomAction'", Button.class);
    target.layoutFlightCrew = Utils.findRequiredViewAsType(source, R.id.layoutFlightCrew, "field 'layoutFlightCrew'", LinearLayout.class);
    target.layoutCabinCrew = Utils.findRequiredViewAsType(source, R.id.layoutCabinCrew, "field 'layoutCabinCrew'", LinearLayout.class);
    target.layoutPassengers = Utils.findRequiredViewAsType(source, R.id.layoutPassengers, "field 'layoutPassengers'", LinearLayout.class);
    target.totalSoulsLayout = Utils.findRequiredViewAsType(source, R.id.totalSoulsLayout, "field 'totalSoulsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShowNotificationStepTwoActivity target = this.target;
    // Reads and clears the target before nulling fields, so a repeated call fails fast instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references releases the view hierarchy from the activity; afterwards any use
    // of these fields gets null.
    target.parent = null;
    target.imgBack = null;
    target.tvOptions = null;
    target.tvArchive = null;
    target.edtDetails = null;
    target.photosLayout = null;
    target.tvPhotosCount = null;
    target.edtIntendedDestination = null;
    target.edtActualDestination = null;
    target.tvTotalSouls = null;
    target.edtFlightCrew = null;
    target.edtCabinCrew = null;
    target.edtPassengers = null;
    target.tvTotalInjured = null;
    target.btnBottomAction = null;
    target.layoutFlightCrew = null;
    target.layoutCabinCrew = null;
    target.layoutPassengers = null;
    target.totalSoulsLayout = null;
  }
}
