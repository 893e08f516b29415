/*
 * Binds the twelve views of a CreateRequestActivity form, from its spinners and text fields to the
 * title and done button, onto the activity's fields, and releases them in unbind. The one-argument
 * constructor searches the window's decor view, so it works only once the content view is in
 * place. Each required lookup throws, naming the field, when the id is absent or the view is of
 * another class. A layout change that drops or retypes one of these ids therefore breaks the
 * screen at bind time.
 */
package com.fenmefen.dcaa.ui.occurence.forms.createrequest;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class CreateRequestActivity_ViewBinding implements Unbinder {
  private CreateRequestActivity target;

  @UiThread
  public CreateRequestActivity_ViewBinding(CreateRequestActivity target) {
    // Passes the whole window as the search root to the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateRequestActivity_ViewBinding(CreateRequestActivity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.spnRequestInfo = Utils.findRequiredViewAsType(source, R.id.spnRequestInfo, "field 'spnRequestInfo'", Spinner.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.spnAssociatedSection = Utils.findRequiredViewAsType(source, R.id.spnAssociatedSection, "field 'spnAssociatedSection'", Spinner.class);
    target.spnRequestType = Utils.findRequiredViewAsType(source, R.id.spnRequestType, "field 'spnRequestType'", Spinner.class);
    target.edtHeading = Utils.findRequiredViewAsType(source, R.id.edtHeading, "field 'edtHeading'", EditText.class);
    target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edtDescription, "field 'edtDescription'", EditText.class);
    target.edtAnswerRequest = Utils.findRequiredViewAsType(source, R.id.edtAnswerRequest, "field 'edtAnswerRequest'", EditText.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edtOccurrenceId = Utils.findRequiredViewAsType(source, R.id.edtOccurrenceId, "field 'edtOccurrenceId'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateRequestActivity target = this.target;
    // target marks a live binding: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is set back to null here, so a field added to one list must be added
    // to the other.
    target.parent = null;
    target.spnRequestInfo = null;
    target.edtPhone = null;
    target.spnAssociatedSection = null;
    target.spnRequestType = null;
    target.edtHeading = null;
    target.edtDescription = null;
    target.edtAnswerRequest = null;
    target.tvDone = null;
    target.tvTitle = null;
    target.edtOccurrenceId = null;
    target.edtEmail = null;
  }
}
