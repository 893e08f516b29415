/*
 * Connects the form activity's view fields to the views in its layout and releases them again. The
 * one-argument constructor uses the window's decor view as the lookup root, and the two-argument
 * one finds each id, casts it to the declared type and stores it in the matching field of the
 * target. unbind clears the target reference and all eleven fields.
 */
package com.fenmefen.dcaa.ui.occurence.forms.interviews;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class AddEditInterviewActivity_ViewBinding implements Unbinder {
  private AddEditInterviewActivity target;

  public AddEditInterviewActivity_ViewBinding(AddEditInterviewActivity target) {
    // The decor view contains the whole content layout, so every id looked up below can be reached
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public AddEditInterviewActivity_ViewBinding(AddEditInterviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if an id is absent, so the layout
    // ids and these fields must stay in step.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.edtInterviewerName = Utils.findRequiredViewAsType(source, R.id.edtInterviewerName, "field 'edtInterviewerName'", EditText.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'", EditText.class);
    target.tvDateOfAccident = Utils.findRequiredViewAsType(source, R.id.tvDateOfAccident, "field 'tvDateOfAccident'", TextView.class);
    target.tvAccidentTime = Utils.findRequiredViewAsType(source, R.id.tvAccidentTime, "field 'tvAccidentTime'", TextView.class);
    target.edtOrganizationName = Utils.findRequiredViewAsType(source, R.id.edtOrganizationName, "field 'edtOrganizationName'", EditText.class);
    target.edtDesignation = Utils.findRequiredViewAsType(source, R.id.edtDesignation, "field 'edtDesignation'", EditText.class);
    target.edtAccidentLocation = Utils.findRequiredViewAsType(source, R.id.edtAccidentLocation, "field 'edtAccidentLocation'", EditText.class);
    target.edtIntervieweeName = Utils.findRequiredViewAsType(source, R.id.edtIntervieweeName, "field 'edtIntervieweeName'", EditText.class);
    target.edtStatement = Utils.findRequiredViewAsType(source, R.id.edtStatement, "field 'edtStatement'", EditText.class);
  }

  @Override
  public void unbind() {
    AddEditInterviewActivity target = this.target;
    // A second unbind throws, because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.tvSubmit = null;
    target.edtInterviewerName = null;
    target.edtPhoneNumber = null;
    target.tvDateOfAccident = null;
    target.tvAccidentTime = null;
    target.edtOrganizationName = null;
    target.edtDesignation = null;
    target.edtAccidentLocation = null;
    target.edtIntervieweeName = null;
    target.edtStatement = null;
  }
}
