/*
 * Binds five views of an OccurenceActivity layout to the activity's fields and clears them again.
 * The one-argument constructor searches the window's decor view, so the content view must be set
 * first; the two-argument one searches any given root. Each lookup throws, naming the field, if
 * the id is missing or the view has another type. unbind nulls every field and throws if called a
 * second time.
 */
package com.fenmefen.dcaa.ui.occurence;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.helper.views.NonSwipeableViewPager;

public class OccurenceActivity_ViewBinding implements Unbinder {
  private OccurenceActivity target;

  @UiThread
  public OccurenceActivity_ViewBinding(OccurenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OccurenceActivity_ViewBinding(OccurenceActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NonSwipeableViewPager.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tvHome, "field 'tvHome'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OccurenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.imgBack = null;
    target.viewPager = null;
    target.tvHome = null;
    target.tvNext = null;
    target.parent = null;
  }
}
