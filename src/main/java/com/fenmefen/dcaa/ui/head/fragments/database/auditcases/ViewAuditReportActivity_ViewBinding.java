/*
 * Binds the audit report screen's WebView, back button and root layout into the activity's fields
 * by id, and sets them to null on unbind. The field is named webView but its id is webview, so a
 * search for one spelling misses the other. Construct and unbind on the UI thread.
 */
package com.fenmefen.dcaa.ui.head.fragments.database.auditcases;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmefen.dcaa.R;

public class ViewAuditReportActivity_ViewBinding implements Unbinder {
  private ViewAuditReportActivity target;

  @UiThread
  public ViewAuditReportActivity_ViewBinding(ViewAuditReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewAuditReportActivity_ViewBinding(ViewAuditReportActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAuditReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once the target is cleared, calling unbind again throws IllegalStateException instead of
    // touching the activity.
    this.target = null;

    target.webView = null;
    target.imgBack = null;
    target.parent = null;
  }
}
