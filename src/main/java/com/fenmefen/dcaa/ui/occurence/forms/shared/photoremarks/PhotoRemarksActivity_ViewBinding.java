/*
 * Finds the PhotoRemarksActivity's title, photo area, photo count, save and remarks views by
 * resource id, assigns them to the activity's fields and clears them on unbind. The one-argument
 * constructor uses the window's decor view as the lookup root. A second unbind throws because the
 * stored target is already null.
 */
package com.fenmefen.dcaa.ui.occurence.forms.shared.photoremarks;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class PhotoRemarksActivity_ViewBinding implements Unbinder {
  private PhotoRemarksActivity target;

  /**
   * The content view must already be set, since every lookup below is required and throws an
   * exception if an id is absent.
   */
  public PhotoRemarksActivity_ViewBinding(PhotoRemarksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoRemarksActivity_ViewBinding(PhotoRemarksActivity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.photosLayout = Utils.findRequiredViewAsType(source, R.id.photosLayout, "field 'photosLayout'", RelativeLayout.class);
    target.imgAttach = Utils.findRequiredViewAsType(source, R.id.imgAttach, "field 'imgAttach'", ImageView.class);
    target.photosCountLayout = Utils.findRequiredViewAsType(source, R.id.photosCountLayout, "field 'photosCountLayout'", LinearLayout.class);
    target.tvPhotosCount = Utils.findRequiredViewAsType(source, R.id.tvPhotosCount, "field 'tvPhotosCount'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.edtRemarks, "field 'edtRemarks'", EditText.class);
  }

  @Override
  public void unbind() {
    // Nulling the target first marks the binding as cleared before the view fields are released.
    PhotoRemarksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.tvTitle = null;
    target.photosLayout = null;
    target.imgAttach = null;
    target.photosCountLayout = null;
    target.tvPhotosCount = null;
    target.tvSave = null;
    target.edtRemarks = null;
  }
}
