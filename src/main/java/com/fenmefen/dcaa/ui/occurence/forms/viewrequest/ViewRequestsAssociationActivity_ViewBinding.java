/*
 * Binds the view fields of a ViewRequestsAssociationActivity to views in its layout, and releases
 * them again. The one-argument constructor uses the activity's window decor view as the search
 * root and passes it to the two-argument constructor. That constructor looks up each id under the
 * root with ButterKnife's Utils.findRequiredViewAsType and writes the result into the activity's
 * field. unbind undoes this: it clears the stored activity reference, then nulls every field the
 * constructor set. Most fields come in pairs, a LinearLayout for one section and a TextView for
 * that section's answers, alongside a root layout, two ScrollViews and an add text view.
 */
package com.fenmefen.dcaa.ui.occurence.forms.viewrequest;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class ViewRequestsAssociationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept so unbind can reach its fields; it is set back to null by unbind, and
   * that null is how a second unbind call is detected.
   */
  private ViewRequestsAssociationActivity target;

  /**
   * The decor view is the top of the activity window's view tree, so every id in the content view
   * set by setContentView can be found under it; this must run after setContentView, or the
   * lookups find nothing.
   */
  @UiThread
  public ViewRequestsAssociationActivity_ViewBinding(ViewRequestsAssociationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewRequestsAssociationActivity_ViewBinding(ViewRequestsAssociationActivity target,
      View source) {
    // Stored first, so that unbind later clears the fields of this same activity.
    this.target = target;

    // Each lookup finds the view with that id under source and casts it to the given class. A
    // missing id or a view of another type throws an IllegalStateException whose message uses the
    // quoted field description, so a layout lacking any of these ids fails here at bind time
    // rather than at first use.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    // The quoted description only feeds the error message, so it should stay equal to the field it
    // describes when fields are renamed.
    target.occScrollview = Utils.findRequiredViewAsType(source, R.id.occScrollview, "field 'occScrollview'", ScrollView.class);
    target.caseScrollview = Utils.findRequiredViewAsType(source, R.id.caseScrollview, "field 'caseScrollview'", ScrollView.class);
    // Only the view reference is bound here; no click listener is attached, so any action on tvAdd
    // has to be set up by the activity itself.
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    // From here on each section follows the same pattern: its layout, then its answers text view.
    // Adding a section means adding both ids to the layout, the fields to the activity, a lookup
    // here and a matching null assignment in unbind.
    target.airTrafficLayout = Utils.findRequiredViewAsType(source, R.id.airTrafficLayout, "field 'airTrafficLayout'", LinearLayout.class);
    target.tvAirTrafficAnswers = Utils.findRequiredViewAsType(source, R.id.tvAirTrafficAnswers, "field 'tvAirTrafficAnswers'", TextView.class);
    target.pilotInformationLayout = Utils.findRequiredViewAsType(source, R.id.pilotInformationLayout, "field 'pilotInformationLayout'", LinearLayout.class);
    target.tvPilotInformationAnswers = Utils.findRequiredViewAsType(source, R.id.tvPilotInformationAnswers, "field 'tvPilotInformationAnswers'", TextView.class);
    target.flightDetailsLayout = Utils.findRequiredViewAsType(source, R.id.flightDetailsLayout, "field 'flightDetailsLayout'", LinearLayout.class);
    target.tvFlightDetailsAnswers = Utils.findRequiredViewAsType(source, R.id.tvFlightDetailsAnswers, "field 'tvFlightDetailsAnswers'", TextView.class);
    target.intendedDestinationLayout = Utils.findRequiredViewAsType(source, R.id.intendedDestinationLayout, "field 'intendedDestinationLayout'", LinearLayout.class);
    target.tvIntendedDestinationAnswers = Utils.findRequiredViewAsType(source, R.id.tvIntendedDestinationAnswers, "field 'tvIntendedDestinationAnswers'", TextView.class);
    target.actualDestinationLayout = Utils.findRequiredViewAsType(source, R.id.actualDestinationLayout, "field 'actualDestinationLayout'", LinearLayout.class);
    target.tvActualDestinationAnswers = Utils.findRequiredViewAsType(source, R.id.tvActualDestinationAnswers, "field 'tvActualDestinationAnswers'", TextView.class);
    target.dangerousGoodsLayout = Utils.findRequiredViewAsType(source, R.id.dangerousGoodsLayout, "field 'dangerousGoodsLayout'", LinearLayout.class);
    target.tvDangerousGoodsAnswers = Utils.findRequiredViewAsType(source, R.id.tvDangerousGoodsAnswers, "field 'tvDangerousGoodsAnswers'", TextView.class);
    target.summaryDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.summaryDescriptionLayout, "field 'summaryDescriptionLayout'", LinearLayout.class);
    target.tvSummerDescriptionAnswers = Utils.findRequiredViewAsType(source, R.id.tvSummerDescriptionAnswers, "field 'tvSummerDescriptionAnswers'", TextView.class);
    target.postActionLayout = Utils.findRequiredViewAsType(source, R.id.postActionLayout, "field 'postActionLayout'", LinearLayout.class);
    target.tvPostActionAnswers = Utils.findRequiredViewAsType(source, R.id.tvPostActionAnswers, "field 'tvPostActionAnswers'", TextView.class);
    target.historyFlightLayout = Utils.findRequiredViewAsType(source, R.id.historyFlightLayout, "field 'historyFlightLayout'", LinearLayout.class);
    target.tvFlightHistory = Utils.findRequiredViewAsType(source, R.id.tvFlightHistory, "field 'tvFlightHistory'", TextView.class);
    target.damageToAircraftLayout = Utils.findRequiredViewAsType(source, R.id.damageToAircraftLayout, "field 'damageToAircraftLayout'", LinearLayout.class);
    target.tvDamageToAircraft = Utils.findRequiredViewAsType(source, R.id.tvDamageToAircraft, "field 'tvDamageToAircraft'", TextView.class);
    target.meteorologicalInfoLayout = Utils.findRequiredViewAsType(source, R.id.meteorologicalInfoLayout, "field 'meteorologicalInfoLayout'", LinearLayout.class);
    target.tvMeteorologicalInfo = Utils.findRequiredViewAsType(source, R.id.tvMeteorologicalInfo, "field 'tvMeteorologicalInfo'", TextView.class);
    target.aidsToNavigationLayout = Utils.findRequiredViewAsType(source, R.id.aidsToNavigationLayout, "field 'aidsToNavigationLayout'", LinearLayout.class);
    target.tvAidsToNavigation = Utils.findRequiredViewAsType(source, R.id.tvAidsToNavigation, "field 'tvAidsToNavigation'", TextView.class);
    target.communicationLayout = Utils.findRequiredViewAsType(source, R.id.communicationLayout, "field 'communicationLayout'", LinearLayout.class);
    target.tvCommunication = Utils.findRequiredViewAsType(source, R.id.tvCommunication, "field 'tvCommunication'", TextView.class);
    target.aerodromInfoLayout = Utils.findRequiredViewAsType(source, R.id.aerodromInfoLayout, "field 'aerodromInfoLayout'", LinearLayout.class);
    target.tvAerodromInfo = Utils.findRequiredViewAsType(source, R.id.tvAerodromInfo, "field 'tvAerodromInfo'", TextView.class);
    target.flightRecorderLayout = Utils.findRequiredViewAsType(source, R.id.flightRecorderLayout, "field 'flightRecorderLayout'", LinearLayout.class);
    target.tvFlightRecorder = Utils.findRequiredViewAsType(source, R.id.tvFlightRecorder, "field 'tvFlightRecorder'", TextView.class);
    target.wreckageImpactLayout = Utils.findRequiredViewAsType(source, R.id.wreckageImpactLayout, "field 'wreckageImpactLayout'", LinearLayout.class);
    target.tvWreckageImpact = Utils.findRequiredViewAsType(source, R.id.tvWreckageImpact, "field 'tvWreckageImpact'", TextView.class);
    target.medicalPathologicalLayout = Utils.findRequiredViewAsType(source, R.id.medicalPathologicalLayout, "field 'medicalPathologicalLayout'", LinearLayout.class);
    target.tvMedicalPathological = Utils.findRequiredViewAsType(source, R.id.tvMedicalPathological, "field 'tvMedicalPathological'", TextView.class);
    target.fireLayout = Utils.findRequiredViewAsType(source, R.id.fireLayout, "field 'fireLayout'", LinearLayout.class);
    target.tvFireAnswers = Utils.findRequiredViewAsType(source, R.id.tvFireAnswers, "field 'tvFireAnswers'", TextView.class);
    target.testsResearchLayout = Utils.findRequiredViewAsType(source, R.id.testsResearchLayout, "field 'testsResearchLayout'", LinearLayout.class);
    target.tvTestsResearchAnswers = Utils.findRequiredViewAsType(source, R.id.tvTestsResearchAnswers, "field 'tvTestsResearchAnswers'", TextView.class);
    target.organazationalLayout = Utils.findRequiredViewAsType(source, R.id.organazationalLayout, "field 'organazationalLayout'", LinearLayout.class);
    target.tvOrganazationalAnswers = Utils.findRequiredViewAsType(source, R.id.tvOrganazationalAnswers, "field 'tvOrganazationalAnswers'", TextView.class);
    target.otherObservationLayout = Utils.findRequiredViewAsType(source, R.id.otherObservationLayout, "field 'otherObservationLayout'", LinearLayout.class);
    target.tvOtherObservationAnswers = Utils.findRequiredViewAsType(source, R.id.tvOtherObservationAnswers, "field 'tvOtherObservationAnswers'", TextView.class);
    target.contributoryFactorsLayout = Utils.findRequiredViewAsType(source, R.id.contributoryFactorsLayout, "field 'contributoryFactorsLayout'", LinearLayout.class);
    target.tvContributoryFactorsAnswers = Utils.findRequiredViewAsType(source, R.id.tvContributoryFactorsAnswers, "field 'tvContributoryFactorsAnswers'", TextView.class);
    target.safetyRecommendationsLayout = Utils.findRequiredViewAsType(source, R.id.safetyRecommendationsLayout, "field 'safetyRecommendationsLayout'", LinearLayout.class);
    target.tvSafetyRecommendationsAnswers = Utils.findRequiredViewAsType(source, R.id.tvSafetyRecommendationsAnswers, "field 'tvSafetyRecommendationsAnswers'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this implementation so these fields still get
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ViewRequestsAssociationActivity target = this.target;
    // A second unbind, or an unbind after the reference was cleared, throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled; once that happens this binder holds
    // nothing of the activity.
    this.target = null;

    // After these assignments the activity's fields read as null, so unbind may only be called
    // once the activity no longer touches any of these views.
    target.parent = null;
    target.occScrollview = null;
    target.caseScrollview = null;
    target.tvAdd = null;
    target.airTrafficLayout = null;
    target.tvAirTrafficAnswers = null;
    target.pilotInformationLayout = null;
    target.tvPilotInformationAnswers = null;
    target.flightDetailsLayout = null;
    target.tvFlightDetailsAnswers = null;
    target.intendedDestinationLayout = null;
    target.tvIntendedDestinationAnswers = null;
    target.actualDestinationLayout = null;
    target.tvActualDestinationAnswers = null;
    target.dangerousGoodsLayout = null;
    target.tvDangerousGoodsAnswers = null;
    target.summaryDescriptionLayout = null;
    target.tvSummerDescriptionAnswers = null;
    target.postActionLayout = null;
    target.tvPostActionAnswers = null;
    target.historyFlightLayout = null;
    target.tvFlightHistory = null;
    target.damageToAircraftLayout = null;
    target.tvDamageToAircraft = null;
    target.meteorologicalInfoLayout = null;
    target.tvMeteorologicalInfo = null;
    target.aidsToNavigationLayout = null;
    target.tvAidsToNavigation = null;
    target.communicationLayout = null;
    target.tvCommunication = null;
    target.aerodromInfoLayout = null;
    target.tvAerodromInfo = null;
    target.flightRecorderLayout = null;
    target.tvFlightRecorder = null;
    target.wreckageImpactLayout = null;
    target.tvWreckageImpact = null;
    target.medicalPathologicalLayout = null;
    target.tvMedicalPathological = null;
    target.fireLayout = null;
    target.tvFireAnswers = null;
    target.testsResearchLayout = null;
    target.tvTestsResearchAnswers = null;
    target.organazationalLayout = null;
    target.tvOrganazationalAnswers = null;
    target.otherObservationLayout = null;
    target.tvOtherObservationAnswers = null;
    target.contributoryFactorsLayout = null;
    target.tvContributoryFactorsAnswers = null;
    target.safetyRecommendationsLayout = null;
    target.tvSafetyRecommendationsAnswers = null;
  }
}
