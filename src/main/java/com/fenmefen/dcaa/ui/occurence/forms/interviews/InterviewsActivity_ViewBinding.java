/*
 * Binds the root layout, the add button and the interviews list of an InterviewsActivity to its
 * fields and clears them in unbind, which throws if called twice. With one argument, the search
 * root is the window's decor view.
 */
package com.fenmefen.dcaa.ui.occurence.forms.interviews;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class InterviewsActivity_ViewBinding implements Unbinder {
  private InterviewsActivity target;

  @UiThread
  public InterviewsActivity_ViewBinding(InterviewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterviewsActivity_ViewBinding(InterviewsActivity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    // The field is named rvInterview but the layout id is rvInterviews, so renaming either side
    // means changing this line. A missing id throws when the binding is built.
    target.rvInterview = Utils.findRequiredViewAsType(source, R.id.rvInterviews, "field 'rvInterview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.tvAdd = null;
    target.rvInterview = null;
  }
}
