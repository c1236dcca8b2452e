/*
 * Shows the auction notes page and remembers in shared preferences, under the key readAuctionNote,
 * whether the user has confirmed reading it. initView reads that flag to show or hide the confirm
 * button, and readAuctionNote writes it before closing.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

public class AuctionNoteActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bt_auction_note_read)
    Button btAuctionNoteRead;

    @OnClick(R.id.bt_auction_note_read)
    public void readAuctionNote() {
        // The flag is stored before finish, so the next opening of this page reads true and hides
        // the button.
        SpUtils.putBoolean(this, "readAuctionNote", true);
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setSwipeBackEnable(true);
        // 设置状态栏颜色
        StatusBarUtils.setColor(this, getResources().getColor(R.color.colorPrimary));
        //设置状态栏文字颜色
        StatusBarUtils.setStatusBarTextColor(this, false);

        initToolbar(toolbar, "", false);

        // When nothing has been stored yet, the default false applies and the confirm button is
        // shown.
        if (SpUtils.getBoolean(this, "readAuctionNote", false)) {
            btAuctionNoteRead.setVisibility(View.GONE);
        } else {
            btAuctionNoteRead.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auction_note;
    }
}
