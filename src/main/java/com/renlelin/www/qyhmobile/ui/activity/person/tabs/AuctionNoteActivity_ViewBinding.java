/*
 * Binds the toolbar and the read button of AuctionNoteActivity and routes taps on that button to
 * readAuctionNote. The button is also kept in this class, so unbind can remove its listener after
 * nulling the activity's fields.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class AuctionNoteActivity_ViewBinding implements Unbinder {
  private AuctionNoteActivity target;

  private View readAuctionNoteView;

  @UiThread
  public AuctionNoteActivity_ViewBinding(AuctionNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuctionNoteActivity_ViewBinding(final AuctionNoteActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The button is looked up once as a plain View and then cast, so one reference serves both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.bt_auction_note_read, "field 'btAuctionNoteRead' and method 'readAuctionNote'");
    target.btAuctionNoteRead = Utils.castView(view, R.id.bt_auction_note_read, "field 'btAuctionNoteRead'", Button.class);
    readAuctionNoteView = view;
    // The debouncing listener drops a tap that follows another too closely, so a double tap does
    // not write the flag and call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readAuctionNote();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionNoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btAuctionNoteRead = null;

    // Removing the listener stops the button from keeping the activity reachable through the
    // anonymous listener, which captures target.
    readAuctionNoteView.setOnClickListener(null);
    readAuctionNoteView = null;
  }
}
