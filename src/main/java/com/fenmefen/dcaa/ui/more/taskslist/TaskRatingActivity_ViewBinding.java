/*
 * Links each view field of TaskRatingActivity to its view in the inflated layout and later
 * releases those links. The one-argument constructor searches from the window's decor view. unbind
 * drops the stored activity and sets every bound field back to null.
 */
package com.fenmefen.dcaa.ui.more.taskslist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class TaskRatingActivity_ViewBinding implements Unbinder {
  private TaskRatingActivity target;

  /**
   * setContentView must have run first; otherwise the lookups find no views and throw.
   */
  public TaskRatingActivity_ViewBinding(TaskRatingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from the source or the view is not of the requested
   * type, so the layout must contain all thirteen views. The quoted field name is what the error
   * message reports.
   */
  public TaskRatingActivity_ViewBinding(TaskRatingActivity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.rbEmotionalIntelligence = Utils.findRequiredViewAsType(source, R.id.rbEmotionalIntelligence, "field 'rbEmotionalIntelligence'", RatingBar.class);
    target.rbProblemSolving = Utils.findRequiredViewAsType(source, R.id.rbProblemSolving, "field 'rbProblemSolving'", RatingBar.class);
    target.rbCriticalThinking = Utils.findRequiredViewAsType(source, R.id.rbCriticalThinking, "field 'rbCriticalThinking'", RatingBar.class);
    target.rbCommunication = Utils.findRequiredViewAsType(source, R.id.rbCommunication, "field 'rbCommunication'", RatingBar.class);
    target.rbInfoGathering = Utils.findRequiredViewAsType(source, R.id.rbInfoGathering, "field 'rbInfoGathering'", RatingBar.class);
    target.rbLeadershipSkills = Utils.findRequiredViewAsType(source, R.id.rbLeadershipSkills, "field 'rbLeadershipSkills'", RatingBar.class);
    target.rbGeneral = Utils.findRequiredViewAsType(source, R.id.rbGeneral, "field 'rbGeneral'", RatingBar.class);
    target.rbInventory = Utils.findRequiredViewAsType(source, R.id.rbInventory, "field 'rbInventory'", RatingBar.class);
    target.rbProcessPolicy = Utils.findRequiredViewAsType(source, R.id.rbProcessPolicy, "field 'rbProcessPolicy'", RatingBar.class);
    target.rbProject = Utils.findRequiredViewAsType(source, R.id.rbProject, "field 'rbProject'", RatingBar.class);
    target.rbProjectManagerTeamLead = Utils.findRequiredViewAsType(source, R.id.rbProjectManagerTeamLead, "field 'rbProjectManagerTeamLead'", RatingBar.class);
    target.rbProjectMemberTeamMember = Utils.findRequiredViewAsType(source, R.id.rbProjectMemberTeamMember, "field 'rbProjectMemberTeamMember'", RatingBar.class);
  }

  /**
   * The activity reference is cleared before the fields, so a second call finds null and throws
   * instead of running twice.
   */
  @Override
  public void unbind() {
    TaskRatingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.rbEmotionalIntelligence = null;
    target.rbProblemSolving = null;
    target.rbCriticalThinking = null;
    target.rbCommunication = null;
    target.rbInfoGathering = null;
    target.rbLeadershipSkills = null;
    target.rbGeneral = null;
    target.rbInventory = null;
    target.rbProcessPolicy = null;
    target.rbProject = null;
    target.rbProjectManagerTeamLead = null;
    target.rbProjectMemberTeamMember = null;
  }
}
