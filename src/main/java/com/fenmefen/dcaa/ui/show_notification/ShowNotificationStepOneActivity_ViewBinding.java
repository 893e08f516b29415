/*
 * Fills the first notification step's 22 view fields from a view tree: the labels, the six text
 * inputs, the five spinners and the parent layout. The decor-view constructor delegates to the
 * two-argument one, which does every lookup in order. unbind nulls the same fields, and the
 * binding can be unbound only once.
 */
package com.fenmefen.dcaa.ui.show_notification;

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

public class ShowNotificationStepOneActivity_ViewBinding implements Unbinder {
  private ShowNotificationStepOneActivity target;

  @UiThread
  public ShowNotificationStepOneActivity_ViewBinding(ShowNotificationStepOneActivity target) {
    // The window decor view is the search root, so the layout must be attached before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowNotificationStepOneActivity_ViewBinding(ShowNotificationStepOneActivity target, View source) {
    this.target = target;

    // Lookups run top to bottom, and the first id that is missing or holds another view class
    // throws. Every field after it is left unset.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvCoordinates = Utils.findRequiredViewAsType(source, R.id.tvCoordinates, "field 'tvCoordinates'", TextView.class);
    target.tvFlightDate = Utils.findRequiredViewAsType(source, R.id.tvFlightDate, "field 'tvFlightDate'", TextView.class);
    target.tvFlightTime = Utils.findRequiredViewAsType(source, R.id.tvFlightTime, "field 'tvFlightTime'", TextView.class);
    // These six inputs are looked up as EditText, so the layout must hold an EditText, or a
    // subclass of it, at each id.
    target.edtHeading = Utils.findRequiredViewAsType(source, R.id.edtHeading, "field 'edtHeading'", EditText.class);
    target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edtDescription, "field 'edtDescription'", EditText.class);
    target.edtLocation = Utils.findRequiredViewAsType(source, R.id.edtLocation, "field 'edtLocation'", EditText.class);
    target.edtflightNo = Utils.findRequiredViewAsType(source, R.id.edtflightNo, "field 'edtflightNo'", EditText.class);
    target.edtRegisteration = Utils.findRequiredViewAsType(source, R.id.edtRegisteration, "field 'edtRegisteration'", EditText.class);
    target.edtModel = Utils.findRequiredViewAsType(source, R.id.edtModel, "field 'edtModel'", EditText.class);
    // All five choice fields must be Spinner views; giving them adapters and selections is left to
    // the activity.
    target.spnType = Utils.findRequiredViewAsType(source, R.id.spnType, "field 'spnType'", Spinner.class);
    target.spnFlightStatus = Utils.findRequiredViewAsType(source, R.id.spnFlightStatus, "field 'spnFlightStatus'", Spinner.class);
    target.spnOperator = Utils.findRequiredViewAsType(source, R.id.spnOperator, "field 'spnOperator'", Spinner.class);
    target.spnNationality = Utils.findRequiredViewAsType(source, R.id.spnNationality, "field 'spnNationality'", Spinner.class);
    target.spnManufacturer = Utils.findRequiredViewAsType(source, R.id.spnManufacturer, "field 'spnManufacturer'", Spinner.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowNotificationStepOneActivity target = this.target;
    // this.target is nulled before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all 22 fields drops the activity's references into the view tree, so views from a
    // destroyed layout are not used after unbind.
    target.tvNext = null;
    target.imgBack = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvLevel = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.tvCoordinates = null;
    target.tvFlightDate = null;
    target.tvFlightTime = null;
    target.edtHeading = null;
    target.edtDescription = null;
    target.edtLocation = null;
    target.edtflightNo = null;
    target.edtRegisteration = null;
    target.edtModel = null;
    target.spnType = null;
    target.spnFlightStatus = null;
    target.spnOperator = null;
    target.spnNationality = null;
    target.spnManufacturer = null;
    target.parent = null;
  }
}
