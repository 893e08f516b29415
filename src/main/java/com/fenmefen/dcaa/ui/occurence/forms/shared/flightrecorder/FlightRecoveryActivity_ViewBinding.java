/*
 * Looks up the FlightRecoveryActivity's header, date rows and text-entry views by resource id and
 * stores them in the activity's fields, then clears those fields again on unbind. The one-argument
 * constructor searches the activity window's decor view and passes it to the two-argument one,
 * which does all the lookups at once. Unbind may be called only once, since a second call throws.
 */
package com.fenmefen.dcaa.ui.occurence.forms.shared.flightrecorder;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class FlightRecoveryActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private FlightRecoveryActivity target;

  /**
   * Uses the whole window's decor view as the search root, so the activity's content view must
   * already be set or the required lookups below fail.
   */
  public FlightRecoveryActivity_ViewBinding(FlightRecoveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlightRecoveryActivity_ViewBinding(FlightRecoveryActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws an IllegalStateException quoting the field
    // description when the id is not found under the source view, so every one of these ids must
    // exist in the layout.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.dateReceivedLayout = Utils.findRequiredViewAsType(source, R.id.dateReceivedLayout, "field 'dateReceivedLayout'", LinearLayout.class);
    target.tvDateReceived = Utils.findRequiredViewAsType(source, R.id.tvDateReceived, "field 'tvDateReceived'", TextView.class);
    target.dateReturnedLayout = Utils.findRequiredViewAsType(source, R.id.dateReturnedLayout, "field 'dateReturnedLayout'", LinearLayout.class);
    target.tvDateReturned = Utils.findRequiredViewAsType(source, R.id.tvDateReturned, "field 'tvDateReturned'", TextView.class);
    target.edtPartNumber = Utils.findRequiredViewAsType(source, R.id.edtPartNumber, "field 'edtPartNumber'", EditText.class);
    target.edtPartName = Utils.findRequiredViewAsType(source, R.id.edtPartName, "field 'edtPartName'", EditText.class);
    target.edtSerialNumber = Utils.findRequiredViewAsType(source, R.id.edtSerialNumber, "field 'edtSerialNumber'", EditText.class);
    target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edtDescription, "field 'edtDescription'", EditText.class);
    target.edtCompanyName = Utils.findRequiredViewAsType(source, R.id.edtCompanyName, "field 'edtCompanyName'", EditText.class);
    target.edtCompanyEmail = Utils.findRequiredViewAsType(source, R.id.edtCompanyEmail, "field 'edtCompanyEmail'", EditText.class);
    target.edtContactPersonName = Utils.findRequiredViewAsType(source, R.id.edtContactPersonName, "field 'edtContactPersonName'", EditText.class);
  }

  @Override
  public void unbind() {
    // The activity reference is dropped before the fields are cleared, so a second call finds it
    // null and throws instead of clearing the fields again.
    FlightRecoveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field stops the activity from holding the views after unbinding; any later
    // use of these fields in the activity sees null.
    target.parent = null;
    target.tvSave = null;
    target.tvTitle = null;
    target.dateReceivedLayout = null;
    target.tvDateReceived = null;
    target.dateReturnedLayout = null;
    target.tvDateReturned = null;
    target.edtPartNumber = null;
    target.edtPartName = null;
    target.edtSerialNumber = null;
    target.edtDescription = null;
    target.edtCompanyName = null;
    target.edtCompanyEmail = null;
    target.edtContactPersonName = null;
  }
}
