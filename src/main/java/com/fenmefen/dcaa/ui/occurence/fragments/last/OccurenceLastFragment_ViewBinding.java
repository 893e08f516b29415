/*
 * Fills the fragment's seven bound view fields with views looked up by id in the inflated layout,
 * and sets them back to null on unbind.
 */
package com.fenmefen.dcaa.ui.occurence.fragments.last;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class OccurenceLastFragment_ViewBinding implements Unbinder {
  private OccurenceLastFragment target;

  public OccurenceLastFragment_ViewBinding(OccurenceLastFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.btnOptions = Utils.findRequiredViewAsType(source, R.id.optionsBtn, "field 'btnOptions'", ImageView.class);
    target.edtSummaryDesc = Utils.findRequiredViewAsType(source, R.id.edtSummaryDesc, "field 'edtSummaryDesc'", EditText.class);
    target.edtActionTaken = Utils.findRequiredViewAsType(source, R.id.edtActionTaken, "field 'edtActionTaken'", EditText.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", LinearLayout.class);
    target.spnInvestigators = Utils.findRequiredViewAsType(source, R.id.spnInvestigators, "field 'spnInvestigators'", Spinner.class);
    target.btnAssign = Utils.findRequiredViewAsType(source, R.id.btnAssign, "field 'btnAssign'", Button.class);
  }

  @Override
  public void unbind() {
    OccurenceLastFragment target = this.target;
    // The target is cleared before the fields, so a second unbind fails here and does not touch
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.btnOptions = null;
    target.edtSummaryDesc = null;
    target.edtActionTaken = null;
    target.headLayout = null;
    target.spnInvestigators = null;
    target.btnAssign = null;
  }
}
