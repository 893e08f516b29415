/*
 * Binds CaseCommentsActivity's parent layout, back image, empty-list text, comment RecyclerView
 * and add text, and clears them on unbind.
 */
package com.fenmefen.dcaa.ui.cases.comment;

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

public class CaseCommentsActivity_ViewBinding implements Unbinder {
  private CaseCommentsActivity target;

  @UiThread
  public CaseCommentsActivity_ViewBinding(CaseCommentsActivity target) {
    // Binds against the window's decor view, which holds the content only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseCommentsActivity_ViewBinding(CaseCommentsActivity target, View source) {
    this.target = target;

    // Any id missing under source, or a view of another class, throws IllegalStateException with
    // the quoted field name.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.tvNoComments = Utils.findRequiredViewAsType(source, R.id.tvNoComments, "field 'tvNoComments'", TextView.class);
    target.rvCaseComments = Utils.findRequiredViewAsType(source, R.id.rvCaseComments, "field 'rvCaseComments'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseCommentsActivity target = this.target;
    // Fails on a repeat call, as target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all five fields set in the constructor.
    target.parent = null;
    target.imgBack = null;
    target.tvNoComments = null;
    target.rvCaseComments = null;
    target.tvAdd = null;
  }
}
