/*
 * Connects AnnouncementsActivity's back image, send text, entity list and parent layout to its
 * views, and releases them on unbind.
 */
package com.fenmefen.dcaa.ui.cases.actions.announcements;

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

public class AnnouncementsActivity_ViewBinding implements Unbinder {
  private AnnouncementsActivity target;

  @UiThread
  public AnnouncementsActivity_ViewBinding(AnnouncementsActivity target) {
    // Uses the window's decor view as the search root, so it must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnouncementsActivity_ViewBinding(AnnouncementsActivity target, View source) {
    this.target = target;

    // A missing id or wrong view class throws IllegalStateException carrying the quoted field
    // name.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.rvInvolvedEntities = Utils.findRequiredViewAsType(source, R.id.rvInvolvedEntities, "field 'rvInvolvedEntities'", RecyclerView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementsActivity target = this.target;
    // Bindings are single-use: once target is nulled, another unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the activity holding no views from this binding.
    target.imgBack = null;
    target.tvSend = null;
    target.rvInvolvedEntities = null;
    target.parent = null;
  }
}
