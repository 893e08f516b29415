/*
 * Binds LanguageActivity's Arabic and English check boxes and its back image with Butter Knife,
 * and clears them in unbind. Either constructor may bind, and unbind runs only once.
 */
package com.fenmefen.dcaa.ui.more.language;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  @UiThread
  public LanguageActivity_ViewBinding(LanguageActivity target) {
    // Looks up views under the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
    this.target = target;

    // Both check boxes are required; nothing here links them, so keeping only one checked is left
    // to the activity.
    target.arabicCheckbox = Utils.findRequiredViewAsType(source, R.id.arabicCheckbox, "field 'arabicCheckbox'", CheckBox.class);
    target.englishCheckbox = Utils.findRequiredViewAsType(source, R.id.englishCheckbox, "field 'englishCheckbox'", CheckBox.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Any later unbind throws.
    this.target = null;

    target.arabicCheckbox = null;
    target.englishCheckbox = null;
    target.imgBack = null;
  }
}
