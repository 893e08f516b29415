/*
 * Binds GeneralLibraryActivity's views with Butter Knife: a search field, an empty-state text, add
 * and back images, the root layout and the library list. The constructor taking only the activity
 * binds from the window's decor view, so the layout must already be set. unbind nulls all six
 * fields once and throws if called again.
 */
package com.fenmefen.dcaa.ui.more.generallib;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class GeneralLibraryActivity_ViewBinding implements Unbinder {
  private GeneralLibraryActivity target;

  @UiThread
  public GeneralLibraryActivity_ViewBinding(GeneralLibraryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralLibraryActivity_ViewBinding(GeneralLibraryActivity target, View source) {
    this.target = target;

    // A required lookup: a missing id or another widget type throws an error that names the field.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    // The list and tvNoData are both bound here; whichever shows is left to the activity.
    target.rvGeneralLibrary = Utils.findRequiredViewAsType(source, R.id.rvGeneralLibrary, "field 'rvGeneralLibrary'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralLibraryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields lets a repeat unbind be detected.
    this.target = null;

    target.edtSearch = null;
    target.tvNoData = null;
    target.imgAdd = null;
    target.parent = null;
    target.imgBack = null;
    target.rvGeneralLibrary = null;
  }
}
