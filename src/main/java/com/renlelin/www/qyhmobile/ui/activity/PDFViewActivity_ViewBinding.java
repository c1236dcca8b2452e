/*
 * Binds PDFViewActivity's toolbar, page list and error text to the views found in its layout, and
 * clears those fields again on unbind. A view that is absent or of another type makes binding fail
 * at once.
 */
package com.renlelin.www.qyhmobile.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class PDFViewActivity_ViewBinding implements Unbinder {
  private PDFViewActivity target;

  @UiThread
  public PDFViewActivity_ViewBinding(PDFViewActivity target) {
    // With no source view given, lookups start from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFViewActivity_ViewBinding(PDFViewActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvPdfPages = Utils.findRequiredViewAsType(source, R.id.rv_pdf_pages, "field 'rvPdfPages'", RecyclerView.class);
    target.tvPdfError = Utils.findRequiredViewAsType(source, R.id.tv_pdf_error, "field 'tvPdfError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFViewActivity target = this.target;
    // unbind may run only once; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvPdfPages = null;
    target.tvPdfError = null;
  }
}
