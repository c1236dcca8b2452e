/*
 * Hosts the wallet screen. It enables swipe-back, colors the status bar colorPrimary with light
 * text, sets up an untitled toolbar and loads MyWalletRootFragment into fl_container. It first
 * opens the auction note screen if the user has not read it.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.MyWalletRootFragment;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

/**
 *  我的钱包Activity
 */
public class MyWalletActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, this.getResources().getColor(R.color.colorPrimary));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);
        // While the stored readAuctionNote flag is false or absent, AuctionNoteActivity opens on
        // top with a custom transition. Nothing here sets the flag, so the note shows on every
        // visit until other code stores true.
        if (!SpUtils.getBoolean(this, "readAuctionNote", false)){
            startActivity(new Intent(this, AuctionNoteActivity.class));
            overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
        }
        // The fragment loads whether or not the note screen was started, so the wallet is already
        // in place under it.
        loadRootFragment(R.id.fl_container, MyWalletRootFragment.newInstance());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }
}
