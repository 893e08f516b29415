/*
 * Binds the root layout, the title, the notes and remarks text fields and the save button of a
 * NotesRemarksActivity to its fields, and nulls them in unbind. The one-argument constructor
 * searches the window's decor view, so it must run after the content view is set. A missing id or
 * wrong view class throws with the field name, and calling unbind twice throws too.
 */
package com.fenmefen.dcaa.ui.occurence.forms.shared.notesremarks;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class NotesRemarksActivity_ViewBinding implements Unbinder {
  private NotesRemarksActivity target;

  @UiThread
  public NotesRemarksActivity_ViewBinding(NotesRemarksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotesRemarksActivity_ViewBinding(NotesRemarksActivity target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edtNotes = Utils.findRequiredViewAsType(source, R.id.edtNotes, "field 'edtNotes'", EditText.class);
    target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.edtRemarks, "field 'edtRemarks'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotesRemarksActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.tvTitle = null;
    target.edtNotes = null;
    target.edtRemarks = null;
    target.tvSave = null;
  }
}
