/*
 * Binds each annotated view field of CreateNotificationStepTwoActivity by finding the view by its
 * id in a source view and casting it to the field's type. Binding fails if a required view is
 * missing or has the wrong type, and the quoted field name shows up in the error. The unbind
 * method drops the target and clears every bound field, and it can be called only once.
 */
package com.fenmefen.dcaa.ui.create_notification;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

/**
 * Keeps the activity so that unbind can clear the same fields this constructor filled.
 */
public class CreateNotificationStepTwoActivity_ViewBinding implements Unbinder {
  private CreateNotificationStepTwoActivity target;

  public CreateNotificationStepTwoActivity_ViewBinding(CreateNotificationStepTwoActivity target) {
    // For an activity, the window's decor view is used as the root that the views are searched
    // under.
    this(target, target.getWindow().getDecorView());
  }

  public CreateNotificationStepTwoActivity_ViewBinding(CreateNotificationStepTwoActivity target,
      View source) {
    this.target = target;

    // The ids come from the activity's layout, so this layout must be set before binding runs, as
    // onCreate does by calling setContentView first.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.edtDetails = Utils.findRequiredViewAsType(source, R.id.edtDetails, "field 'edtDetails'", EditText.class);
    target.photosLayout = Utils.findRequiredViewAsType(source, R.id.photosLayout, "field 'photosLayout'", LinearLayout.class);
    target.edtIntendedDestination = Utils.findRequiredViewAsType(source, R.id.edtIntendedDestination, "field 'edtIntendedDestination'", EditText.class);
    target.edtActualDestination = Utils.findRequiredViewAsType(source, R.id.edtActualDestination, "field 'edtActualDestination'", EditText.class);
    target.totalSoulsLayout = Utils.findRequiredViewAsType(source, R.id.totalSoulsLayout, "field 'totalSoulsLayout'", LinearLayout.class);
    target.tvTotalSouls = Utils.findRequiredViewAsType(source, R.id.tvTotalSouls, "field 'tvTotalSouls'", TextView.class);
    target.layoutFlightCrew = Utils.findRequiredViewAsType(source, R.id.layoutFlightCrew, "field 'layoutFlightCrew'", LinearLayout.class);
    target.tvFlightCrew = Utils.findRequiredViewAsType(source, R.id.tvFlightCrew, "field 'tvFlightCrew'", TextView.class);
    target.layoutCabinCrew = Utils.findRequiredViewAsType(source, R.id.layoutCabinCrew, "field 'layoutCabinCrew'", LinearLayout.class);
    target.tvCabinCrew = Utils.findRequiredViewAsType(source, R.id.tvCabinCrew, "field 'tvCabinCrew'", TextView.class);
    target.layoutPassengers = Utils.findRequiredViewAsType(source, R.id.layoutPassengers, "field 'layoutPassengers'", LinearLayout.class);
    target.tvPassengers = Utils.findRequiredViewAsType(source, R.id.tvPassengers, "field 'tvPassengers'", TextView.class);
    target.tvTotalInjured = Utils.findRequiredViewAsType(source, R.id.tvTotalInjured, "field 'tvTotalInjured'", TextView.class);
    // The field name differs from its id here: submitBtn is bound to the view with the id
    // btnBottomAction.
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.btnBottomAction, "field 'submitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    CreateNotificationStepTwoActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is dropped first, before the fields are cleared, which is what makes
    // a later call hit the check above.
    this.target = null;

    // Nulling every view field stops the activity from keeping references to views after
    // unbinding.
    target.parent = null;
    target.imgBack = null;
    target.edtDetails = null;
    target.photosLayout = null;
    target.edtIntendedDestination = null;
    target.edtActualDestination = null;
    target.totalSoulsLayout = null;
    target.tvTotalSouls = null;
    target.layoutFlightCrew = null;
    target.tvFlightCrew = null;
    target.layoutCabinCrew = null;
    target.tvCabinCrew = null;
    target.layoutPassengers = null;
    target.tvPassengers = null;
    target.tvTotalInjured = null;
    target.submitBtn = null;
  }
}
