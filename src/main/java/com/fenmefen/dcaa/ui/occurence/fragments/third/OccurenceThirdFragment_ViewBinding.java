/*
 * ButterKnife view binder for OccurenceThirdFragment: the constructor copies the options button,
 * five spinners and two text fields from the inflated layout into the fragment's fields, and
 * unbind sets them back to null exactly once.
 */
package com.fenmefen.dcaa.ui.occurence.fragments.third;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class OccurenceThirdFragment_ViewBinding implements Unbinder {
  private OccurenceThirdFragment target;

  public OccurenceThirdFragment_ViewBinding(OccurenceThirdFragment target, View source) {
    this.target = target;

    // If any of these ids is missing from source, or belongs to a view of another class,
    // findRequiredViewAsType throws with the quoted field description.
    target.btnOptions = Utils.findRequiredViewAsType(source, R.id.optionsBtn, "field 'btnOptions'", ImageView.class);
    target.spnAircraft = Utils.findRequiredViewAsType(source, R.id.spnAircraft, "field 'spnAircraft'", Spinner.class);
    target.spnEnvironment = Utils.findRequiredViewAsType(source, R.id.spnEnvironment, "field 'spnEnvironment'", Spinner.class);
    target.spnProperty = Utils.findRequiredViewAsType(source, R.id.spnProperty, "field 'spnProperty'", Spinner.class);
    target.edtDamageDescription = Utils.findRequiredViewAsType(source, R.id.edtDamageDescription, "field 'edtDamageDescription'", EditText.class);
    target.spnOnBoard = Utils.findRequiredViewAsType(source, R.id.spnOnBoard, "field 'spnOnBoard'", Spinner.class);
    target.spnSpillage = Utils.findRequiredViewAsType(source, R.id.spnSpillage, "field 'spnSpillage'", Spinner.class);
    target.edtGoodsDescription = Utils.findRequiredViewAsType(source, R.id.edtGoodsDescription, "field 'edtGoodsDescription'", EditText.class);
  }

  @Override
  public void unbind() {
    OccurenceThirdFragment target = this.target;
    // Because target is cleared below, a second unbind fails here and does not reset the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the view hierarchy be collected while the fragment itself
    // survives.
    target.btnOptions = null;
    target.spnAircraft = null;
    target.spnEnvironment = null;
    target.spnProperty = null;
    target.edtDamageDescription = null;
    target.spnOnBoard = null;
    target.spnSpillage = null;
    target.edtGoodsDescription = null;
  }
}
