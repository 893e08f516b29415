/*
 * Binds the occurrence list screen's RecyclerView, root layout and back button into the activity's
 * fields, looking each one up by id under the given root, and nulls them on unbind. Both
 * constructors and unbind are marked for the UI thread.
 */
package com.fenmefen.dcaa.ui.head.fragments.database.occurrence;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class OccurrenceListActivity_ViewBinding implements Unbinder {
  private OccurrenceListActivity target;

  @UiThread
  public OccurrenceListActivity_ViewBinding(OccurrenceListActivity target) {
    // The decor view spans the whole window, so this form finds any id placed by an earlier
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OccurrenceListActivity_ViewBinding(OccurrenceListActivity target, View source) {
    this.target = target;

    target.rvOccurrenceList = Utils.findRequiredViewAsType(source, R.id.rvOccurrenceList, "field 'rvOccurrenceList'", RecyclerView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OccurrenceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so a repeated call hits the guard above.
    this.target = null;

    target.rvOccurrenceList = null;
    target.parent = null;
    target.imgBack = null;
  }
}
