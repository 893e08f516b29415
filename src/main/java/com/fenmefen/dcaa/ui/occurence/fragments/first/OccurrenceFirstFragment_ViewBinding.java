/*
 * Connects the occurrence form's view fields to the widgets of an inflated layout, and later
 * disconnects them. The constructor looks up every widget in the source view by resource id and
 * assigns it, cast to its widget type, to the matching field on the fragment. unbind() reverses
 * this by setting each of those fields to null. The binding is one-shot: after unbind() has
 * cleared the target, a second call throws IllegalStateException.
 */
package com.fenmefen.dcaa.ui.occurence.fragments.first;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class OccurrenceFirstFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It stays set until unbind() runs, and null afterwards
   * means the bindings have already been released.
   */
  private OccurrenceFirstFragment target;

  /**
   * The source is the root view of the fragment's layout. All 23 lookups run eagerly here, so the
   * layout must contain every id listed, and each view must be of the stated class. ButterKnife's
   * findRequiredViewAsType throws if a view is absent or of the wrong type, so one bad id stops
   * the whole binding.
   */
  public OccurrenceFirstFragment_ViewBinding(OccurrenceFirstFragment target, View source) {
    this.target = target;

    // The quoted field description is the text ButterKnife puts in its exception message if this
    // lookup fails.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ScrollView.class);
    target.optionsBtn = Utils.findRequiredViewAsType(source, R.id.optionsBtn, "field 'optionsBtn'", ImageView.class);
    target.btnOnsite = Utils.findRequiredViewAsType(source, R.id.btnOnsite, "field 'btnOnsite'", TextView.class);
    target.tvOccurrenceId = Utils.findRequiredViewAsType(source, R.id.tvOccurrenceId, "field 'tvOccurrenceId'", TextView.class);
    target.edtHeading = Utils.findRequiredViewAsType(source, R.id.edtHeading, "field 'edtHeading'", EditText.class);
    target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edtDescription, "field 'edtDescription'", EditText.class);
    target.tvOccurrenceDate = Utils.findRequiredViewAsType(source, R.id.tvOccurrenceDate, "field 'tvOccurrenceDate'", TextView.class);
    target.tvOccurrenceTime = Utils.findRequiredViewAsType(source, R.id.tvOccurrenceTime, "field 'tvOccurrenceTime'", TextView.class);
    target.spnType = Utils.findRequiredViewAsType(source, R.id.spnType, "field 'spnType'", Spinner.class);
    target.edtLocation = Utils.findRequiredViewAsType(source, R.id.edtLocation, "field 'edtLocation'", EditText.class);
    target.edtCoordinates = Utils.findRequiredViewAsType(source, R.id.edtCoordinates, "field 'edtCoordinates'", EditText.class);
    target.edtNotifiedBy = Utils.findRequiredViewAsType(source, R.id.edtNotifiedBy, "field 'edtNotifiedBy'", EditText.class);
    target.edtRegisteration = Utils.findRequiredViewAsType(source, R.id.edtRegisteration, "field 'edtRegisteration'", EditText.class);
    target.spnManufacturer = Utils.findRequiredViewAsType(source, R.id.spnManufacturer, "field 'spnManufacturer'", Spinner.class);
    target.spnNationality = Utils.findRequiredViewAsType(source, R.id.spnNationality, "field 'spnNationality'", Spinner.class);
    target.edtModel = Utils.findRequiredViewAsType(source, R.id.edtModel, "field 'edtModel'", EditText.class);
    target.spnOperator = Utils.findRequiredViewAsType(source, R.id.spnOperator, "field 'spnOperator'", Spinner.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.edtflightNo = Utils.findRequiredViewAsType(source, R.id.edtflightNo, "field 'edtflightNo'", EditText.class);
    target.spnFlightStatus = Utils.findRequiredViewAsType(source, R.id.spnFlightStatus, "field 'spnFlightStatus'", Spinner.class);
    target.tvFlightDate = Utils.findRequiredViewAsType(source, R.id.tvFlightDate, "field 'tvFlightDate'", TextView.class);
    target.tvFlightTime = Utils.findRequiredViewAsType(source, R.id.tvFlightTime, "field 'tvFlightTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is nulled. The check can then reject a
    // repeated call, while the clearing below still has the fragment to work on.
    OccurrenceFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the fragment keeps no references
    // to this layout's views after unbinding. A new field added to the constructor needs a
    // matching line here.
    target.parent = null;
    target.optionsBtn = null;
    target.btnOnsite = null;
    target.tvOccurrenceId = null;
    target.edtHeading = null;
    target.edtDescription = null;
    target.tvOccurrenceDate = null;
    target.tvOccurrenceTime = null;
    target.spnType = null;
    target.edtLocation = null;
    target.edtCoordinates = null;
    target.edtNotifiedBy = null;
    target.edtRegisteration = null;
    target.spnManufacturer = null;
    target.spnNationality = null;
    target.edtModel = null;
    target.spnOperator = null;
    target.edtEmail = null;
    target.edtPhone = null;
    target.edtflightNo = null;
    target.spnFlightStatus = null;
    target.tvFlightDate = null;
    target.tvFlightTime = null;
  }
}
