/*
 * Connects CreateNotificationStepOneActivity's twenty-two view fields to its layout and
 * disconnects them again. The constructor looks up each id under the source view and stores the
 * typed match in the activity. unbind nulls the same twenty-two fields, and a binding can be
 * unbound only once.
 */
package com.fenmefen.dcaa.ui.create_notification;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class CreateNotificationStepOneActivity_ViewBinding implements Unbinder {
  private CreateNotificationStepOneActivity target;

  @UiThread
  public CreateNotificationStepOneActivity_ViewBinding(CreateNotificationStepOneActivity target) {
    // The one-argument form searches the window's decor view, which holds the layout only after
    // setContentView, so binding earlier makes the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateNotificationStepOneActivity_ViewBinding(CreateNotificationStepOneActivity target, View source) {
    this.target = target;

    // Lookups run in field order and stop at the first failure: a missing id or a view of another
    // class throws IllegalStateException naming the quoted field, leaving later fields unset.
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // The five spinners are bound as Spinner, so a layout that puts another widget under one of
    // these ids fails this check.
    target.spnType = Utils.findRequiredViewAsType(source, R.id.spnType, "field 'spnType'", Spinner.class);
    target.spnOperator = Utils.findRequiredViewAsType(source, R.id.spnOperator, "field 'spnOperator'", Spinner.class);
    target.spnFlightStatus = Utils.findRequiredViewAsType(source, R.id.spnFlightStatus, "field 'spnFlightStatus'", Spinner.class);
    target.spnManufacturer = Utils.findRequiredViewAsType(source, R.id.spnManufacturer, "field 'spnManufacturer'", Spinner.class);
    target.spnNationality = Utils.findRequiredViewAsType(source, R.id.spnNationality, "field 'spnNationality'", Spinner.class);
    // Phone, email and coordinates are looked up as TextView, so any TextView subclass, an
    // EditText included, passes under those ids.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvCoordinates = Utils.findRequiredViewAsType(source, R.id.tvCoordinates, "field 'tvCoordinates'", TextView.class);
    target.tvFlightTime = Utils.findRequiredViewAsType(source, R.id.tvFlightTime, "field 'tvFlightTime'", TextView.class);
    target.tvFlightDate = Utils.findRequiredViewAsType(source, R.id.tvFlightDate, "field 'tvFlightDate'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    // imgBack and parent share id names with other screens' bindings, but each lookup is scoped to
    // this source view.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    // The six text-entry fields must be EditText or a subclass under these ids.
    target.edtflightNo = Utils.findRequiredViewAsType(source, R.id.edtflightNo, "field 'edtflightNo'", EditText.class);
    target.edtModel = Utils.findRequiredViewAsType(source, R.id.edtModel, "field 'edtModel'", EditText.class);
    target.edtRegisteration = Utils.findRequiredViewAsType(source, R.id.edtRegisteration, "field 'edtRegisteration'", EditText.class);
    target.edtHeading = Utils.findRequiredViewAsType(source, R.id.edtHeading, "field 'edtHeading'", EditText.class);
    target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edtDescription, "field 'edtDescription'", EditText.class);
    target.edtLocation = Utils.findRequiredViewAsType(source, R.id.edtLocation, "field 'edtLocation'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateNotificationStepOneActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw here instead of nulling
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field is null, so the activity must not touch them once unbound.
    target.tvLevel = null;
    target.tvDate = null;
    target.tvTime = null;
    target.spnType = null;
    target.spnOperator = null;
    target.spnFlightStatus = null;
    target.spnManufacturer = null;
    target.spnNationality = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvCoordinates = null;
    target.tvFlightTime = null;
    target.tvFlightDate = null;
    target.tvNext = null;
    target.imgBack = null;
    target.parent = null;
    target.edtflightNo = null;
    target.edtModel = null;
    target.edtRegisteration = null;
    target.edtHeading = null;
    target.edtDescription = null;
    target.edtLocation = null;
  }
}
