/*
 * Finds each row view by id in a row's root view and assigns it to the matching ViewHolder field;
 * unbind later sets those fields to null.
 */
package com.fenmefen.dcaa.ui.more.generallib;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class GeneralLibraryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GeneralLibraryAdapter.ViewHolder target;

  @UiThread
  public GeneralLibraryAdapter$ViewHolder_ViewBinding(GeneralLibraryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the row layout lacks that id or the view
    // has a different type.
    target.imgItem = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'imgItem'", ImageView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tvItemTitle, "field 'tvItemTitle'", TextView.class);
    target.tvItemDate = Utils.findRequiredViewAsType(source, R.id.tvItemDate, "field 'tvItemDate'", TextView.class);
    target.tvItemExtension = Utils.findRequiredViewAsType(source, R.id.tvItemExtension, "field 'tvItemExtension'", TextView.class);
    target.imgAnalyze = Utils.findRequiredViewAsType(source, R.id.imgAnalyze, "field 'imgAnalyze'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralLibraryAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgItem = null;
    target.tvItemTitle = null;
    target.tvItemDate = null;
    target.tvItemExtension = null;
    target.imgAnalyze = null;
  }
}
