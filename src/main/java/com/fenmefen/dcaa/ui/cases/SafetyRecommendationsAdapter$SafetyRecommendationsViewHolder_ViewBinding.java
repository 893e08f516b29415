/*
 * Binds the seven view fields of a SafetyRecommendationsViewHolder to views found by id in the row
 * layout, and unbind sets those fields back to null.
 */
package com.fenmefen.dcaa.ui.cases;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class SafetyRecommendationsAdapter$SafetyRecommendationsViewHolder_ViewBinding implements Unbinder {
  private SafetyRecommendationsAdapter.SafetyRecommendationsViewHolder target;

  /**
   * findRequiredViewAsType throws if the id is missing from source or the view has another type.
   * The quoted field name appears in that error message.
   */
  public SafetyRecommendationsAdapter$SafetyRecommendationsViewHolder_ViewBinding(
      SafetyRecommendationsAdapter.SafetyRecommendationsViewHolder target, View source) {
    this.target = target;

    target.tvInvolvedEntity = Utils.findRequiredViewAsType(source, R.id.tvInvolvedEntity, "field 'tvInvolvedEntity'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.iconComment = Utils.findRequiredViewAsType(source, R.id.iconComment, "field 'iconComment'", ImageView.class);
    target.tvRecommendation = Utils.findRequiredViewAsType(source, R.id.tvRecommendation, "field 'tvRecommendation'", TextView.class);
    target.viewActionPlanLayout = Utils.findRequiredViewAsType(source, R.id.viewActionPlanLayout, "field 'viewActionPlanLayout'", LinearLayout.class);
    target.addActionPlanLayout = Utils.findRequiredViewAsType(source, R.id.addActionPlanLayout, "field 'addActionPlanLayout'", LinearLayout.class);
    target.imgAddActionPlan = Utils.findRequiredViewAsType(source, R.id.imgAddActionPlan, "field 'imgAddActionPlan'", ImageView.class);
  }

  @Override
  public void unbind() {
    SafetyRecommendationsAdapter.SafetyRecommendationsViewHolder target = this.target;
    // A second unbind fails: the first call sets target to null, so the next one finds null here
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the holder is dropped before its fields are cleared, so this binding no
    // longer keeps the holder alive.
    this.target = null;

    target.tvInvolvedEntity = null;
    target.tvEdit = null;
    target.iconComment = null;
    target.tvRecommendation = null;
    target.viewActionPlanLayout = null;
    target.addActionPlanLayout = null;
    target.imgAddActionPlan = null;
  }
}
