/*
 * Wires each view field of the activity to the view with the matching ID under a root view, and
 * clears those fields again on unbind. Every lookup goes through Utils.findRequiredViewAsType,
 * which fails at bind time when the ID is missing from the layout or the view is not of the stated
 * class. The activity's fields are assigned directly, so they must stay non-private and this class
 * must stay in the same package.
 */
package com.fenmefen.dcaa.ui.occurence.forms.wreckage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class WreckageMappingActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields; nulled by unbind to mark the binding as cleared.
   */
  private WreckageMappingActivity target;

  public WreckageMappingActivity_ViewBinding(WreckageMappingActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole content the activity
    // set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public WreckageMappingActivity_ViewBinding(WreckageMappingActivity target, View source) {
    this.target = target;

    // The root layout, which the activity uses as the snackbar anchor for error messages.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    // Its text is forwarded to most of the editor screens the activity launches.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Rows are bound in the order layout, checkbox, remarks text view; the layout receives clicks
    // while the other two are filled from fetched entries.
    target.siteSafetyLayout = Utils.findRequiredViewAsType(source, R.id.siteSafetyLayout, "field 'siteSafetyLayout'", LinearLayout.class);
    target.cbSiteSafety = Utils.findRequiredViewAsType(source, R.id.cbSiteSafety, "field 'cbSiteSafety'", CheckBox.class);
    target.tvSiteSafetyRemarks = Utils.findRequiredViewAsType(source, R.id.tvSiteSafetyRemarks, "field 'tvSiteSafetyRemarks'", TextView.class);
    target.initialSurveyLayout = Utils.findRequiredViewAsType(source, R.id.initialSurveyLayout, "field 'initialSurveyLayout'", LinearLayout.class);
    target.cbInitialSurvey = Utils.findRequiredViewAsType(source, R.id.cbInitialSurvey, "field 'cbInitialSurvey'", CheckBox.class);
    target.tvInitialSurveyRemarks = Utils.findRequiredViewAsType(source, R.id.tvInitialSurveyRemarks, "field 'tvInitialSurveyRemarks'", TextView.class);
    target.sitePhotographyLayout = Utils.findRequiredViewAsType(source, R.id.sitePhotographyLayout, "field 'sitePhotographyLayout'", LinearLayout.class);
    target.cbSitePhotography = Utils.findRequiredViewAsType(source, R.id.cbSitePhotography, "field 'cbSitePhotography'", CheckBox.class);
    target.tvSitePhotographyRemarks = Utils.findRequiredViewAsType(source, R.id.tvSitePhotographyRemarks, "field 'tvSitePhotographyRemarks'", TextView.class);
    target.initialWreckageLayout = Utils.findRequiredViewAsType(source, R.id.initialWreckageLayout, "field 'initialWreckageLayout'", LinearLayout.class);
    target.cbInitialWreckage = Utils.findRequiredViewAsType(source, R.id.cbInitialWreckage, "field 'cbInitialWreckage'", CheckBox.class);
    target.tvWreckageDistributionAccident = Utils.findRequiredViewAsType(source, R.id.tvWreckageDistributionAccident, "field 'tvWreckageDistributionAccident'", TextView.class);
    target.documentHumanLayout = Utils.findRequiredViewAsType(source, R.id.documentHumanLayout, "field 'documentHumanLayout'", LinearLayout.class);
    target.cbDocumentHuman = Utils.findRequiredViewAsType(source, R.id.cbDocumentHuman, "field 'cbDocumentHuman'", CheckBox.class);
    target.tvDocumentHuman = Utils.findRequiredViewAsType(source, R.id.tvDocumentHuman, "field 'tvDocumentHuman'", TextView.class);
    target.flightRecoveryLayout = Utils.findRequiredViewAsType(source, R.id.flightRecoveryLayout, "field 'flightRecoveryLayout'", LinearLayout.class);
    // The field name and the layout ID differ here; the description string names the field, so a
    // failed lookup reports the field rather than the ID.
    target.cbFlightRecorder = Utils.findRequiredViewAsType(source, R.id.cbFlightRecovery, "field 'cbFlightRecorder'", CheckBox.class);
    target.tvFlightRecorder = Utils.findRequiredViewAsType(source, R.id.tvFlightRecorder, "field 'tvFlightRecorder'", TextView.class);
    target.initialExaminationSystemsLayout = Utils.findRequiredViewAsType(source, R.id.initialExaminationSystemsLayout, "field 'initialExaminationSystemsLayout'", LinearLayout.class);
    target.cbInitialExaminationSystems = Utils.findRequiredViewAsType(source, R.id.cbInitialExaminationSystems, "field 'cbInitialExaminationSystems'", CheckBox.class);
    target.tvInitialExaminationSystems = Utils.findRequiredViewAsType(source, R.id.tvInitialExaminationSystems, "field 'tvInitialExaminationSystems'", TextView.class);
    target.initialExaminationStructuresLayout = Utils.findRequiredViewAsType(source, R.id.initialExaminationStructuresLayout, "field 'initialExaminationStructuresLayout'", LinearLayout.class);
    target.cbInitialExaminationStructures = Utils.findRequiredViewAsType(source, R.id.cbInitialExaminationStructures, "field 'cbInitialExaminationStructures'", CheckBox.class);
    target.tvInitialExaminationStructures = Utils.findRequiredViewAsType(source, R.id.tvInitialExaminationStructures, "field 'tvInitialExaminationStructures'", TextView.class);
    target.initialExaminationEngineLayout = Utils.findRequiredViewAsType(source, R.id.initialExaminationEngineLayout, "field 'initialExaminationEngineLayout'", LinearLayout.class);
    target.cbInitialExaminationEngine = Utils.findRequiredViewAsType(source, R.id.cbInitialExaminationEngine, "field 'cbInitialExaminationEngine'", CheckBox.class);
    target.tvInitialExaminationEngine = Utils.findRequiredViewAsType(source, R.id.tvInitialExaminationEngine, "field 'tvInitialExaminationEngine'", TextView.class);
    // The sketchpad row has only its layout and checkbox, with no remarks view.
    target.sketchpadLayout = Utils.findRequiredViewAsType(source, R.id.sketchpadLayout, "field 'sketchpadLayout'", LinearLayout.class);
    target.cbSketchpad = Utils.findRequiredViewAsType(source, R.id.cbSketchpad, "field 'cbSketchpad'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before clearing makes a second unbind throw
    // IllegalStateException instead of silently running again.
    WreckageMappingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views go with the layout; the activity must not touch any
    // bound field after this point.
    target.parent = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.siteSafetyLayout = null;
    target.cbSiteSafety = null;
    target.tvSiteSafetyRemarks = null;
    target.initialSurveyLayout = null;
    target.cbInitialSurvey = null;
    target.tvInitialSurveyRemarks = null;
    target.sitePhotographyLayout = null;
    target.cbSitePhotography = null;
    target.tvSitePhotographyRemarks = null;
    target.initialWreckageLayout = null;
    target.cbInitialWreckage = null;
    target.tvWreckageDistributionAccident = null;
    target.documentHumanLayout = null;
    target.cbDocumentHuman = null;
    target.tvDocumentHuman = null;
    target.flightRecoveryLayout = null;
    target.cbFlightRecorder = null;
    target.tvFlightRecorder = null;
    target.initialExaminationSystemsLayout = null;
    target.cbInitialExaminationSystems = null;
    target.tvInitialExaminationSystems = null;
    target.initialExaminationStructuresLayout = null;
    target.cbInitialExaminationStructures = null;
    target.tvInitialExaminationStructures = null;
    target.initialExaminationEngineLayout = null;
    target.cbInitialExaminationEngine = null;
    target.tvInitialExaminationEngine = null;
    target.sketchpadLayout = null;
    target.cbSketchpad = null;
  }
}
