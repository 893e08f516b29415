/*
 * Looks up the profile screen's name and user-type labels, two lists, change-password label, back
 * image and parent layout, and stores them in the activity's fields. The decor-view constructor
 * delegates to the two-argument one. unbind clears all seven fields and marks the binding as
 * spent.
 */
package com.fenmefen.dcaa.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Searching the window decor view requires the activity's content to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tvUserType, "field 'tvUserType'", TextView.class);
    // Only the two RecyclerViews are found here; giving them adapters and layout managers is left
    // to the activity.
    target.rvAsais = Utils.findRequiredViewAsType(source, R.id.rvAsais, "field 'rvAsais'", RecyclerView.class);
    target.rvObjectives = Utils.findRequiredViewAsType(source, R.id.rvObjectives, "field 'rvObjectives'", RecyclerView.class);
    target.tvChangePassword = Utils.findRequiredViewAsType(source, R.id.tvChangePassword, "field 'tvChangePassword'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    // target is nulled first, so a second unbind throws rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsername = null;
    target.tvUserType = null;
    target.rvAsais = null;
    target.rvObjectives = null;
    target.tvChangePassword = null;
    target.imgBack = null;
    target.parent = null;
  }
}
