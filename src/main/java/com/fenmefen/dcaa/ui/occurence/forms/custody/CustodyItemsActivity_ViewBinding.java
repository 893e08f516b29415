/*
 * Binds the root layout, the custody items RecyclerView, the add button and the title of a
 * CustodyItemsActivity to its fields, and clears all four in unbind. When no root is passed,
 * lookups start from the window's decor view, so the content view must already be set. A missing
 * id or a view of another class throws at bind time, with the field's name in the message.
 */
package com.fenmefen.dcaa.ui.occurence.forms.custody;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class CustodyItemsActivity_ViewBinding implements Unbinder {
  private CustodyItemsActivity target;

  @UiThread
  public CustodyItemsActivity_ViewBinding(CustodyItemsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustodyItemsActivity_ViewBinding(CustodyItemsActivity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.rvCustodyItems = Utils.findRequiredViewAsType(source, R.id.rvCustodyItems, "field 'rvCustodyItems'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustodyItemsActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.rvCustodyItems = null;
    target.tvAdd = null;
    target.tvTitle = null;
  }
}
