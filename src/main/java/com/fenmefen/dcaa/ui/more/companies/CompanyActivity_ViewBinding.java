/*
 * Binds CompanyActivity's views with Butter Knife: a root layout, back image, title and save
 * texts, and five edit fields for a company's name, phone, contact, email and address. The
 * constructor taking only the activity roots the lookup at its window's decor view, and the
 * two-argument one accepts any root that holds these ids. unbind clears all nine fields and may
 * run only once; a repeat call throws.
 */
package com.fenmefen.dcaa.ui.more.companies;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class CompanyActivity_ViewBinding implements Unbinder {
  private CompanyActivity target;

  @UiThread
  public CompanyActivity_ViewBinding(CompanyActivity target) {
    // Needs setContentView to have run; otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyActivity_ViewBinding(CompanyActivity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvSave is a TextView, so the save action is a text element, and a layout change to another
    // widget type would make this lookup fail.
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    // The five edit fields are all required; a layout without any one of these ids cannot be
    // bound.
    target.edtCompanyName = Utils.findRequiredViewAsType(source, R.id.edtCompanyName, "field 'edtCompanyName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.edtContact = Utils.findRequiredViewAsType(source, R.id.edtContact, "field 'edtContact'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.edtCompanyAddress, "field 'edtCompanyAddress'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing fields is what turns a repeated unbind into an
    // exception.
    this.target = null;

    target.parent = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.edtCompanyName = null;
    target.edtPhone = null;
    target.edtContact = null;
    target.edtEmail = null;
    target.edtCompanyAddress = null;
  }
}
