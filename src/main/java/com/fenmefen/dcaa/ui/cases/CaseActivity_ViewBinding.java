/*
 * Copies view references from a layout tree into the fields of a CaseActivity, and later clears
 * them again. The constructor fills every field once, in a fixed order, from the given root view.
 * unbind() nulls the same fields and makes this binding unusable. The two methods share only the
 * target reference, so unbind() can run at most once per binding.
 */
package com.fenmefen.dcaa.ui.cases;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

/**
 * Pairs with CaseActivity as its Unbinder: the activity keeps this object after binding and calls
 * unbind() when its views go away.
 */
public class CaseActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity that receives the views; it is set to null by unbind(), and that null is
     * what marks the binding as cleared.
     */
    private CaseActivity target;

    /**
     * Uses the window's decor view as the root, so every id below is searched in the whole
     * activity window.
     */
    public CaseActivity_ViewBinding(CaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup goes through ButterKnife's findRequiredViewAsType, which fails with an exception
     * naming the quoted field if the id is absent or the view has a different type. A layout
     * change that drops or retypes any of these views therefore fails here, while the activity is
     * being set up.
     */
    public CaseActivity_ViewBinding(CaseActivity target, View source) {
        this.target = target;

        // The ids mostly match the field names, but not everywhere. Keep the id-to-field mapping
        // in step when renaming either side.
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imgMore'", ImageView.class);
        target.tvCaseTitle = Utils.findRequiredViewAsType(source, R.id.tvCaseTitle, "field 'tvCaseTitle'", TextView.class);
        target.optionsBtn = Utils.findRequiredViewAsType(source, R.id.optionsBtn, "field 'optionsBtn'", ImageView.class);
        // The layout id here differs from the field name: the view with id
        // imgAddSafetyRecommendation lands in imgAddRecommendation.
        target.imgAddRecommendation = Utils.findRequiredViewAsType(source, R.id.imgAddSafetyRecommendation, "field 'imgAddRecommendation'", ImageView.class);
        // Same case as above: the list with id rvInvolvedRecommendations is stored in
        // rvRecommendations.
        target.rvRecommendations = Utils.findRequiredViewAsType(source, R.id.rvInvolvedRecommendations, "field 'rvRecommendations'", RecyclerView.class);
        // From here on the views come in pairs, an ImageView icon followed by the LinearLayout of
        // the same section, for each section from summary to appendices. A new section needs both
        // its fields bound here and cleared in unbind().
        target.iconSummary = Utils.findRequiredViewAsType(source, R.id.iconSummary, "field 'iconSummary'", ImageView.class);
        target.summaryLayout = Utils.findRequiredViewAsType(source, R.id.summaryLayout, "field 'summaryLayout'", LinearLayout.class);
        target.iconAbbreviations = Utils.findRequiredViewAsType(source, R.id.iconAbbreviations, "field 'iconAbbreviations'", ImageView.class);
        target.abbreviationsLayout = Utils.findRequiredViewAsType(source, R.id.abbreviationsLayout, "field 'abbreviationsLayout'", LinearLayout.class);
        target.iconFlightHistory = Utils.findRequiredViewAsType(source, R.id.iconFlightHistory, "field 'iconFlightHistory'", ImageView.class);
        target.flightHistoryLayout = Utils.findRequiredViewAsType(source, R.id.flightHistoryLayout, "field 'flightHistoryLayout'", LinearLayout.class);
        target.iconPersonInjures = Utils.findRequiredViewAsType(source, R.id.iconPersonInjures, "field 'iconPersonInjures'", ImageView.class);
        target.personInjuresLayout = Utils.findRequiredViewAsType(source, R.id.personInjuresLayout, "field 'personInjuresLayout'", LinearLayout.class);
        target.iconAircraftDamage = Utils.findRequiredViewAsType(source, R.id.iconAircraftDamage, "field 'iconAircraftDamage'", ImageView.class);
        target.aircraftDamageLayout = Utils.findRequiredViewAsType(source, R.id.aircraftDamageLayout, "field 'aircraftDamageLayout'", LinearLayout.class);
        target.iconDamageScale = Utils.findRequiredViewAsType(source, R.id.iconDamageScale, "field 'iconDamageScale'", ImageView.class);
        target.damageScaleLayout = Utils.findRequiredViewAsType(source, R.id.damageScaleLayout, "field 'damageScaleLayout'", LinearLayout.class);
        target.iconOtherDamage = Utils.findRequiredViewAsType(source, R.id.iconOtherDamage, "field 'iconOtherDamage'", ImageView.class);
        target.otherDamageLayout = Utils.findRequiredViewAsType(source, R.id.otherDamageLayout, "field 'otherDamageLayout'", LinearLayout.class);
        target.iconPersonalInformation = Utils.findRequiredViewAsType(source, R.id.iconPersonalInformation, "field 'iconPersonalInformation'", ImageView.class);
        target.personalInformationLayout = Utils.findRequiredViewAsType(source, R.id.personalInformationLayout, "field 'personalInformationLayout'", LinearLayout.class);
        target.iconMeteorologicalInfo = Utils.findRequiredViewAsType(source, R.id.iconMeteorologicalInfo, "field 'iconMeteorologicalInfo'", ImageView.class);
        target.meteorologicalInfoLayout = Utils.findRequiredViewAsType(source, R.id.meteorologicalInfoLayout, "field 'meteorologicalInfoLayout'", LinearLayout.class);
        target.iconAidsToNavigation = Utils.findRequiredViewAsType(source, R.id.iconAidsToNavigation, "field 'iconAidsToNavigation'", ImageView.class);
        target.aidsToNavigationLayout = Utils.findRequiredViewAsType(source, R.id.aidsToNavigationLayout, "field 'aidsToNavigationLayout'", LinearLayout.class);
        target.iconApron = Utils.findRequiredViewAsType(source, R.id.iconApron, "field 'iconApron'", ImageView.class);
        target.apronLayout = Utils.findRequiredViewAsType(source, R.id.apronLayout, "field 'apronLayout'", LinearLayout.class);
        target.iconFlightRecorders = Utils.findRequiredViewAsType(source, R.id.iconFlightRecorders, "field 'iconFlightRecorders'", ImageView.class);
        target.flightRecordersLayout = Utils.findRequiredViewAsType(source, R.id.flightRecordersLayout, "field 'flightRecordersLayout'", LinearLayout.class);
        target.iconSurvivalAspects = Utils.findRequiredViewAsType(source, R.id.iconSurvivalAspects, "field 'iconSurvivalAspects'", ImageView.class);
        target.survivalAspectsLayout = Utils.findRequiredViewAsType(source, R.id.survivalAspectsLayout, "field 'survivalAspectsLayout'", LinearLayout.class);
        target.iconAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.iconAdditionalInfo, "field 'iconAdditionalInfo'", ImageView.class);
        target.additionalInfoLayout = Utils.findRequiredViewAsType(source, R.id.additionalInfoLayout, "field 'additionalInfoLayout'", LinearLayout.class);
        target.iconAnalysis = Utils.findRequiredViewAsType(source, R.id.iconAnalysis, "field 'iconAnalysis'", ImageView.class);
        target.analysisLayout = Utils.findRequiredViewAsType(source, R.id.analysisLayout, "field 'analysisLayout'", LinearLayout.class);
        target.iconConclusion = Utils.findRequiredViewAsType(source, R.id.iconConclusion, "field 'iconConclusion'", ImageView.class);
        target.conclusionLayout = Utils.findRequiredViewAsType(source, R.id.conclusionLayout, "field 'conclusionLayout'", LinearLayout.class);
        target.iconProbableCause = Utils.findRequiredViewAsType(source, R.id.iconProbableCause, "field 'iconProbableCause'", ImageView.class);
        target.probableCauseLayout = Utils.findRequiredViewAsType(source, R.id.probableCauseLayout, "field 'probableCauseLayout'", LinearLayout.class);
        target.iconAppendices = Utils.findRequiredViewAsType(source, R.id.iconAppendices, "field 'iconAppendices'", ImageView.class);
        target.appendicesLayout = Utils.findRequiredViewAsType(source, R.id.appendicesLayout, "field 'appendicesLayout'", LinearLayout.class);
    }

    /**
     * Releases the activity's references to its views. Every field set in the constructor is set
     * back to null here.
     */
    @Override
    public void unbind() {
        // Reads the target into a local first, so the field can be cleared before the views are
        // released.
        CaseActivity target = this.target;
        // A second call finds the target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the binding's own reference before touching the views, so even a failure further
        // down leaves the binding marked as cleared.
        this.target = null;

        // The list below must match the constructor field for field. A field left out here keeps
        // pointing at its old view after unbind().
        target.parent = null;
        target.imgBack = null;
        target.imgMore = null;
        target.tvCaseTitle = null;
        target.optionsBtn = null;
        target.imgAddRecommendation = null;
        target.rvRecommendations = null;
        target.iconSummary = null;
        target.summaryLayout = null;
        target.iconAbbreviations = null;
        target.abbreviationsLayout = null;
        target.iconFlightHistory = null;
        target.flightHistoryLayout = null;
        target.iconPersonInjures = null;
        target.personInjuresLayout = null;
        target.iconAircraftDamage = null;
        target.aircraftDamageLayout = null;
        target.iconDamageScale = null;
        target.damageScaleLayout = null;
        target.iconOtherDamage = null;
        target.otherDamageLayout = null;
        target.iconPersonalInformation = null;
        target.personalInformationLayout = null;
        target.iconMeteorologicalInfo = null;
        target.meteorologicalInfoLayout = null;
        target.iconAidsToNavigation = null;
        target.aidsToNavigationLayout = null;
        target.iconApron = null;
        target.apronLayout = null;
        target.iconFlightRecorders = null;
        target.flightRecordersLayout = null;
        target.iconSurvivalAspects = null;
        target.survivalAspectsLayout = null;
        target.iconAdditionalInfo = null;
        target.additionalInfoLayout = null;
        target.iconAnalysis = null;
        target.analysisLayout = null;
        target.iconConclusion = null;
        target.conclusionLayout = null;
        target.iconProbableCause = null;
        target.probableCauseLayout = null;
        target.iconAppendices = null;
        target.appendicesLayout = null;
    }
}
