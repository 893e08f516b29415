/*
 * Binds the GCAA occurrence tab's root layout and occurrence list into the fragment's fields and
 * nulls them on unbind. Construct it on the UI thread with the fragment's root view; unbind
 * releases the target and may be called only once.
 */
package com.fenmefen.dcaa.ui.gcaa.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class GcaaOccurrenceFragment_ViewBinding implements Unbinder {
  private GcaaOccurrenceFragment target;

  @UiThread
  public GcaaOccurrenceFragment_ViewBinding(GcaaOccurrenceFragment target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    // The quoted field name only labels the error thrown when the id is not found.
    target.rvOccurrences = Utils.findRequiredViewAsType(source, R.id.rvOccurrences, "field 'rvOccurrences'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GcaaOccurrenceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.rvOccurrences = null;
  }
}
