/*
 * Connects the annotated view fields of WreckageDropPinActivity to the views in its layout, and
 * disconnects them again. ButterKnife.bind(activity) creates this object through the one-argument
 * constructor, which searches the window's decor view. unbind clears both the activity's fields
 * and this object's reference to the activity.
 */
package com.fenmefen.dcaa.ui.occurence.forms.shared.droppin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class WreckageDropPinActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, which is how a second unbind call is detected.
   */
  private WreckageDropPinActivity target;

  public WreckageDropPinActivity_ViewBinding(WreckageDropPinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException carrying the quoted field description when the ID is
   * missing from source or the view found is not of the expected type.
   */
  public WreckageDropPinActivity_ViewBinding(WreckageDropPinActivity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.edtPinName = Utils.findRequiredViewAsType(source, R.id.edtPinName, "field 'edtPinName'", EditText.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", RelativeLayout.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", RelativeLayout.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", RelativeLayout.class);
    target.view4 = Utils.findRequiredViewAsType(source, R.id.view4, "field 'view4'", RelativeLayout.class);
    target.view5 = Utils.findRequiredViewAsType(source, R.id.view5, "field 'view5'", RelativeLayout.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
    target.icon4 = Utils.findRequiredViewAsType(source, R.id.icon4, "field 'icon4'", ImageView.class);
    target.icon5 = Utils.findRequiredViewAsType(source, R.id.icon5, "field 'icon5'", ImageView.class);
    target.btnAddPhoto = Utils.findRequiredViewAsType(source, R.id.btnAddPhoto, "field 'btnAddPhoto'", Button.class);
    target.btnDeletePin = Utils.findRequiredViewAsType(source, R.id.btnDeletePin, "field 'btnDeletePin'", Button.class);
  }

  @Override
  public void unbind() {
    WreckageDropPinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.tvSave = null;
    target.edtPinName = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.icon1 = null;
    target.icon2 = null;
    target.icon3 = null;
    target.icon4 = null;
    target.icon5 = null;
    target.btnAddPhoto = null;
    target.btnDeletePin = null;
  }
}
