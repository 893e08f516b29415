/*
 * Binds the marker sheet's five views. The constructor finds each required view by id in the
 * inflated layout, casts it to the field's type and assigns it to the fragment, and unbind clears
 * those fields again. The fragment's fields must stay non-private for these assignments to
 * compile.
 */
package com.fenmefen.dcaa.ui.occurence.forms.shared.wreckagedistribution;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class MarkerBottomSheetFragment_ViewBinding implements Unbinder {
  private MarkerBottomSheetFragment target;

  public MarkerBottomSheetFragment_ViewBinding(MarkerBottomSheetFragment target, View source) {
    this.target = target;

    // Fails when the id is missing from the layout or the view has another type, and names the
    // quoted field in the message.
    target.tvWreckageName = Utils.findRequiredViewAsType(source, R.id.tvWreckageName, "field 'tvWreckageName'", TextView.class);
    target.imgEditWreckage = Utils.findRequiredViewAsType(source, R.id.imgEditWreckage, "field 'imgEditWreckage'", ImageView.class);
    target.tvSetPointA = Utils.findRequiredViewAsType(source, R.id.tvSetPointA, "field 'tvSetPointA'", TextView.class);
    target.tvSetPointB = Utils.findRequiredViewAsType(source, R.id.tvSetPointB, "field 'tvSetPointB'", TextView.class);
    target.tvViewPhotos = Utils.findRequiredViewAsType(source, R.id.tvViewPhotos, "field 'tvViewPhotos'", TextView.class);
  }

  @Override
  public void unbind() {
    MarkerBottomSheetFragment target = this.target;
    // Unbinding works only once: target is cleared first, so a second call throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWreckageName = null;
    target.imgEditWreckage = null;
    target.tvSetPointA = null;
    target.tvSetPointB = null;
    target.tvViewPhotos = null;
  }
}
