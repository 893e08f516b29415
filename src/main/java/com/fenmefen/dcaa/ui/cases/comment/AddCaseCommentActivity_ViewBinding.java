/*
 * Binds AddCaseCommentActivity's nine view fields, among them the type spinner, the internal and
 * external radio buttons with their group, the comment box and the submit text, and clears them on
 * unbind. Lookups happen once, in the constructor, against the source view.
 */
package com.fenmefen.dcaa.ui.cases.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class AddCaseCommentActivity_ViewBinding implements Unbinder {
  private AddCaseCommentActivity target;

  @UiThread
  public AddCaseCommentActivity_ViewBinding(AddCaseCommentActivity target) {
    // The decor view is the search root, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCaseCommentActivity_ViewBinding(AddCaseCommentActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is missing
    // under source or the view is of another class.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.spnType = Utils.findRequiredViewAsType(source, R.id.spnType, "field 'spnType'", Spinner.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.typeView, "field 'typeView'", LinearLayout.class);
    // The radio buttons and their group are bound as separate fields; each must exist under its
    // own id.
    target.rdInternal = Utils.findRequiredViewAsType(source, R.id.rdInternal, "field 'rdInternal'", RadioButton.class);
    target.rdExternal = Utils.findRequiredViewAsType(source, R.id.rdExternal, "field 'rdExternal'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCaseCommentActivity target = this.target;
    // Binding is single-use: after the first unbind target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.imgBack = null;
    target.spnType = null;
    target.typeView = null;
    target.rdInternal = null;
    target.rdExternal = null;
    target.radioGroup = null;
    target.edtComment = null;
    target.tvSubmit = null;
  }
}
