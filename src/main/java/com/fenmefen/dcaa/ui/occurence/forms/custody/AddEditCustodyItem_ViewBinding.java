/*
 * Binds the root LinearLayout of an AddEditCustodyItem screen to its parent field and nulls it in
 * unbind. The lookup uses the window's decor view unless a root is given, and a second unbind
 * throws because the target is already cleared.
 */
package com.fenmefen.dcaa.ui.occurence.forms.custody;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class AddEditCustodyItem_ViewBinding implements Unbinder {
  private AddEditCustodyItem target;

  @UiThread
  public AddEditCustodyItem_ViewBinding(AddEditCustodyItem target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEditCustodyItem_ViewBinding(AddEditCustodyItem target, View source) {
    this.target = target;

    // Throws if R.id.parent is missing or is not a LinearLayout.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEditCustodyItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
  }
}
