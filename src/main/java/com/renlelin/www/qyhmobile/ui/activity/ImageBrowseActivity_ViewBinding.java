/*
 * Binds ImageBrowseActivity's photo view, toolbar, progress bar and save button to its fields, and
 * forwards save-button clicks to the activity's onClick with the clicked view. The constructors
 * must run on the UI thread once the layout exists, since each required lookup throws when an id
 * is absent or of the wrong type. unbind may run only once: a second call finds target null and
 * throws.
 */
package com.renlelin.www.qyhmobile.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.bm.library.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ImageBrowseActivity_ViewBinding implements Unbinder {
  private ImageBrowseActivity target;

  private View clickView;

  @UiThread
  public ImageBrowseActivity_ViewBinding(ImageBrowseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageBrowseActivity_ViewBinding(final ImageBrowseActivity target, View source) {
    this.target = target;

    View view;
    target.pvPic = Utils.findRequiredViewAsType(source, R.id.pv_pic, "field 'pvPic'", PhotoView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pbPicBrowse = Utils.findRequiredViewAsType(source, R.id.pb_pic_browse, "field 'pbPicBrowse'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.fab_save_pic, "field 'fabSavePic' and method 'onClick'");
    target.fabSavePic = Utils.castView(view, R.id.fab_save_pic, "field 'fabSavePic'", FloatingActionButton.class);
    clickView = view;
    // The debouncing listener drops further clicks until the main thread has run its posted
    // re-enable step, which filters out near-simultaneous taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the save button itself, so onClick can tell which view fired.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageBrowseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvPic = null;
    target.toolbar = null;
    target.pbPicBrowse = null;
    target.fabSavePic = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
