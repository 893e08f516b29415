/*
 * Binds the CrewDetailsActivity's back image, title text and three injury count fields to their
 * views, and clears them on unbind. Each lookup is by id in the given root view, so the activity's
 * layout must already be set before binding.
 */
package com.fenmefen.dcaa.ui.crewdetails;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.helper.views.CustomEdittext;
import com.fenmefen.dcaa.helper.views.CustomTextView;

public class CrewDetailsActivity_ViewBinding implements Unbinder {
  private CrewDetailsActivity target;

  public CrewDetailsActivity_ViewBinding(CrewDetailsActivity target) {
    // Uses the window's decor view as the root of the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CrewDetailsActivity_ViewBinding(CrewDetailsActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not of the given type; the quoted
    // text names the field in that error.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tvCrewTitle = Utils.findRequiredViewAsType(source, R.id.tvCrewTitle, "field 'tvCrewTitle'", CustomTextView.class);
    target.edtFatal = Utils.findRequiredViewAsType(source, R.id.edtFatal, "field 'edtFatal'", CustomEdittext.class);
    target.edtSerious = Utils.findRequiredViewAsType(source, R.id.edtSerious, "field 'edtSerious'", CustomEdittext.class);
    target.edtMinor = Utils.findRequiredViewAsType(source, R.id.edtMinor, "field 'edtMinor'", CustomEdittext.class);
  }

  @Override
  public void unbind() {
    CrewDetailsActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvCrewTitle = null;
    target.edtFatal = null;
    target.edtSerious = null;
    target.edtMinor = null;
  }
}
