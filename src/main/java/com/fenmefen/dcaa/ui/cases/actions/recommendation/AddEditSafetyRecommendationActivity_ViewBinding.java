/*
 * Binds AddEditSafetyRecommendationActivity's seven view fields, from the recommendation text box
 * to the spnInvolved spinner, and clears them on unbind. Lookups run once, in the constructor,
 * against the given source view.
 */
package com.fenmefen.dcaa.ui.cases.actions.recommendation;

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

public class AddEditSafetyRecommendationActivity_ViewBinding implements Unbinder {
  private AddEditSafetyRecommendationActivity target;

  @UiThread
  public AddEditSafetyRecommendationActivity_ViewBinding(AddEditSafetyRecommendationActivity target) {
    // The window's decor view is searched, so the activity's layout has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEditSafetyRecommendationActivity_ViewBinding(AddEditSafetyRecommendationActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException with the quoted field name if the id is
    // not found under source or names a view of another class.
    target.edtRecommendation = Utils.findRequiredViewAsType(source, R.id.edtRecommendation, "field 'edtRecommendation'", EditText.class);
    target.tvDeleteSafety = Utils.findRequiredViewAsType(source, R.id.tvDeleteSafety, "field 'tvDeleteSafety'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.spnInvolved = Utils.findRequiredViewAsType(source, R.id.spnInvolved, "field 'spnInvolved'", Spinner.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEditSafetyRecommendationActivity target = this.target;
    // Fails on a second call because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same set of fields the constructor filled, so none keeps a view after unbinding.
    target.edtRecommendation = null;
    target.tvDeleteSafety = null;
    target.tvSave = null;
    target.tvTitle = null;
    target.imgBack = null;
    target.spnInvolved = null;
    target.parent = null;
  }
}
