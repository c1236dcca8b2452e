/*
 * Hosts the state-owned chat-room message fragment in a swipe-back screen with a red status bar.
 * initView styles the window and toolbar, then loads StateOwnedChatRoomMessageFragment into the
 * fl_container view of activity_partner_message.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs.StateOwnedChatRoomMessageFragment;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

public class StateOwnedMessageActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_message;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);

        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        // An empty title is passed, so this call sets no toolbar title text.
        initToolbar(toolbar, "", false);

        loadRootFragment(R.id.fl_container, StateOwnedChatRoomMessageFragment.newInstance());
    }

}
