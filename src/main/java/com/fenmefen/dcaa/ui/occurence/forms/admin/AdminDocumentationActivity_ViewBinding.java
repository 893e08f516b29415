/*
 * Wires the activity's annotated view fields to views in its layout and clears them again. The
 * constructor looks up each id under a root view, checks its type and assigns the field, and
 * unbind nulls the same fields and drops the activity reference. The field names and ids here must
 * stay in step with the @BindView declarations in AdminDocumentationActivity.
 */
package com.fenmefen.dcaa.ui.occurence.forms.admin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

/**
 * One instance serves a single bind-and-unbind cycle.
 */
public class AdminDocumentationActivity_ViewBinding implements Unbinder {
  private AdminDocumentationActivity target;

  public AdminDocumentationActivity_ViewBinding(AdminDocumentationActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public AdminDocumentationActivity_ViewBinding(AdminDocumentationActivity target, View source) {
    // The target is kept so that unbind can reach the same fields later.
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view has another
    // type, naming the field through the description string. A layout change that breaks a binding
    // therefore surfaces at bind time.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Each checklist row binds as a group of three: its container, its checkbox and its remark
    // text, matching the activity's seven rows.
    target.eyeWitnessLayout = Utils.findRequiredViewAsType(source, R.id.eyeWitnessLayout, "field 'eyeWitnessLayout'", LinearLayout.class);
    target.cbEyeWitness = Utils.findRequiredViewAsType(source, R.id.cbEyeWitness, "field 'cbEyeWitness'", CheckBox.class);
    target.tvEyeWitness = Utils.findRequiredViewAsType(source, R.id.tvEyeWitness, "field 'tvEyeWitness'", TextView.class);
    target.weatherDocumentsLayout = Utils.findRequiredViewAsType(source, R.id.weatherDocumentsLayout, "field 'weatherDocumentsLayout'", LinearLayout.class);
    target.cbWeatherDocuments = Utils.findRequiredViewAsType(source, R.id.cbWeatherDocuments, "field 'cbWeatherDocuments'", CheckBox.class);
    target.tvWeatherDocuments = Utils.findRequiredViewAsType(source, R.id.tvWeatherDocuments, "field 'tvWeatherDocuments'", TextView.class);
    target.airTrafficLayout = Utils.findRequiredViewAsType(source, R.id.airTrafficLayout, "field 'airTrafficLayout'", LinearLayout.class);
    target.cbAirTraffic = Utils.findRequiredViewAsType(source, R.id.cbAirTraffic, "field 'cbAirTraffic'", CheckBox.class);
    target.tvAirTraffic = Utils.findRequiredViewAsType(source, R.id.tvAirTraffic, "field 'tvAirTraffic'", TextView.class);
    target.securePertinentLayout = Utils.findRequiredViewAsType(source, R.id.securePertinentLayout, "field 'securePertinentLayout'", LinearLayout.class);
    target.cbSecurePertinent = Utils.findRequiredViewAsType(source, R.id.cbSecurePertinent, "field 'cbSecurePertinent'", CheckBox.class);
    target.tvSecurePertinent = Utils.findRequiredViewAsType(source, R.id.tvSecurePertinent, "field 'tvSecurePertinent'", TextView.class);
    target.maintenanceDocumentsLayout = Utils.findRequiredViewAsType(source, R.id.maintenanceDocumentsLayout, "field 'maintenanceDocumentsLayout'", LinearLayout.class);
    target.cbMaintenanceDocuments = Utils.findRequiredViewAsType(source, R.id.cbMaintenanceDocuments, "field 'cbMaintenanceDocuments'", CheckBox.class);
    target.tvMaintenanceDocuments = Utils.findRequiredViewAsType(source, R.id.tvMaintenanceDocuments, "field 'tvMaintenanceDocuments'", TextView.class);
    target.crewMemberMedicalLayout = Utils.findRequiredViewAsType(source, R.id.crewMemberMedicalLayout, "field 'crewMemberMedicalLayout'", LinearLayout.class);
    target.cbCrewMemberMedical = Utils.findRequiredViewAsType(source, R.id.cbCrewMemberMedical, "field 'cbCrewMemberMedical'", CheckBox.class);
    target.tvCrewMemberMedical = Utils.findRequiredViewAsType(source, R.id.tvCrewMemberMedical, "field 'tvCrewMemberMedical'", TextView.class);
    target.secureRescueLayout = Utils.findRequiredViewAsType(source, R.id.secureRescueLayout, "field 'secureRescueLayout'", LinearLayout.class);
    target.cbSecureRescue = Utils.findRequiredViewAsType(source, R.id.cbSecureRescue, "field 'cbSecureRescue'", CheckBox.class);
    target.tvSecureRescue = Utils.findRequiredViewAsType(source, R.id.tvSecureRescue, "field 'tvSecureRescue'", TextView.class);
  }

  @Override
  public void unbind() {
    AdminDocumentationActivity target = this.target;
    // A second unbind throws, since the first call clears the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the view references the activity holds, so any later use of these
    // fields sees null.
    target.parent = null;
    target.imgBack = null;
    target.tvSave = null;
    target.tvTitle = null;
    target.eyeWitnessLayout = null;
    target.cbEyeWitness = null;
    target.tvEyeWitness = null;
    target.weatherDocumentsLayout = null;
    target.cbWeatherDocuments = null;
    target.tvWeatherDocuments = null;
    target.airTrafficLayout = null;
    target.cbAirTraffic = null;
    target.tvAirTraffic = null;
    target.securePertinentLayout = null;
    target.cbSecurePertinent = null;
    target.tvSecurePertinent = null;
    target.maintenanceDocumentsLayout = null;
    target.cbMaintenanceDocuments = null;
    target.tvMaintenanceDocuments = null;
    target.crewMemberMedicalLayout = null;
    target.cbCrewMemberMedical = null;
    target.tvCrewMemberMedical = null;
    target.secureRescueLayout = null;
    target.cbSecureRescue = null;
    target.tvSecureRescue = null;
  }
}
