/*
 * Binds the two views of a ProfileObjectiveAdapter row holder. The constructor looks up the rating
 * bar and name text in the inflated row and assigns them to the holder. unbind releases both
 * fields and rejects a second call.
 */
package com.fenmefen.dcaa.ui.profile;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class ProfileObjectiveAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ProfileObjectiveAdapter.MyViewHolder target;

  public ProfileObjectiveAdapter$MyViewHolder_ViewBinding(
      ProfileObjectiveAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks the id or the view has another type.
    target.rbItemRate = Utils.findRequiredViewAsType(source, R.id.rbItemRate, "field 'rbItemRate'", RatingBar.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileObjectiveAdapter.MyViewHolder target = this.target;
    // After the first unbind, target is null, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbItemRate = null;
    target.tvItemName = null;
  }
}
