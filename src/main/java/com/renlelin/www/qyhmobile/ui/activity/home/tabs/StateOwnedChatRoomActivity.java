/*
 * Runs a chat room screen for one project or demand conversation: it loads message history, lets
 * the user send messages and polls for new ones every five seconds. initView sets up the list and
 * asks the presenter for the first page. updateContentList then fills or prepends history. sendMsg
 * adds an entry at once, and sendChatRoomEnd later sets its status. startPingReq starts a timer
 * whose ticks request new messages, which are delivered to pingReqEnd. messageList is the list the
 * adapter shows, so every change to it is followed by a notify or a new adapter.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.StateOwnedMsgAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedChatRoomContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedMsgBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedMsgItemBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedPingReqBean;
import com.renlelin.www.qyhmobile.entity.UnStateOwnedChatRoomMsgEB;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.StateOwnedChatRoomPresenter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StateOwnedChatRoomActivity extends BaseMVPCompatActivity<StateOwnedChatRoomContract.StateOwnedChatRoomPresenter>
        implements StateOwnedChatRoomContract.IStateOwnedChatRoomView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_partner_title)
    TextView tvPartnerTitle;

    @BindView(R.id.pb_wait)
    ProgressBar pbWait;

    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;

    @BindView(R.id.tv_partner_unread)
    TextView tvPartnerUnread;

    @BindView(R.id.et_input_msg)
    EditText etInputMsg;

    /**
     * type selects which history list updateContentList reads (1 for the project list, 2 for the
     * demand list). unreadCount holds the unread number from the first page that reported any, and
     * it is used to find where unread messages start.
     */
    private int type, unreadCount = 0;
    private int chatRoomId;
    private String title, date, code, releaseName, fromActivity;
    private PingReqTimer pingReqTimer;

    private int userId;
    private String userName;

    private StateOwnedMsgAdapter msgAdapter;
    private List<StateOwnedMsgItemBean> messageList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Both flags flip to false on the first page reporting unread messages, so the banner and the
     * global unread decrement happen at most once per screen.
     */
    private boolean firstLoad = true, firstUnreadLoad = true;

    @OnClick(R.id.tv_partner_title)
    public void toStateOwnedProject() {
        // Only these two source strings are handled; any other fromActivity does nothing. Coming
        // from details, going back avoids stacking a second details screen. Coming from the
        // message list, the details screen opens with the same extras this screen received.
        switch (fromActivity) {
            case "stateOwnedPNDetails":
                onBackPressed();
                break;
            case "stateOwnedChatRoomMessage":
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putString("date", date);
                bundle.putInt("id", chatRoomId);
                bundle.putString("code", code);
                bundle.putString("title", title);
                bundle.putString("releaseName", releaseName);
                bundle.putString("fromActivity", fromActivity);
                startNewActivity(StateOwnedDetailsActivity.class, bundle);
                break;
        }
    }

    @OnClick(R.id.tv_partner_unread)
    public void unRead() {
        tvPartnerUnread.setVisibility(View.GONE);
        // Scrolls to the item unreadCount places from the end; for example, 30 items with 5 unread
        // goes to position 25.
        rvMsg.smoothScrollToPosition(msgAdapter.getItemCount() - unreadCount);
    }

    @OnClick(R.id.tv_send_msg)
    public void sendMsg() {
        String content = etInputMsg.getText().toString().trim();
        if (!StringUtils.isEmpty(content)) {
            etInputMsg.setText("");
            StateOwnedMsgItemBean msg = new StateOwnedMsgItemBean();
            // Status 2 marks a message shown before the send result arrives. sendChatRoomEnd
            // changes it to 1 or -1.
            msg.setSendStatus(2);
            msg.setUserId(userId);
            msg.setUserName(userName);
            msg.setMessageContent(content);
            msg.setAvatarPath(SpUtils.getString("userHeadImg", ""));
            messageList.add(msg);
            msgAdapter.notifyDataSetChanged();
            rvMsg.scrollToPosition(msgAdapter.getItemCount() - 1);
            // The new message's index is passed along so that sendChatRoomEnd can find it again by
            // position.
            presenter.sendChatRoom(type, userId, chatRoomId, content, messageList.size() - 1);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            // User identity comes from stored preferences, not from the intent. The id falls back
            // to 0 if it was never stored.
            userId = SpUtils.getInt("userId", 0);
            userName = SpUtils.getString("userName", "");
            type = intent.getIntExtra("type", 0);
            chatRoomId = intent.getIntExtra("id", 0);
            title = intent.getStringExtra("title");
            date = intent.getStringExtra("date");
            code = intent.getStringExtra("code");
            releaseName = intent.getStringExtra("releaseName");
            fromActivity = intent.getStringExtra("fromActivity");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this cancel the timer would keep ticking after the screen is destroyed, and each
        // tick would still call the presenter.
        if (pingReqTimer != null) {
            pingReqTimer.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_chat_room;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);
        tvPartnerTitle.setText(title);
        initAdapter();
        // 24 hours (86,400,000 ms) of 5-second ticks, about 17,280 polls. The timer is only
        // created here and starts later, in startPingReq.
        pingReqTimer = new PingReqTimer(1000 * 60 * 60 * 24, 5000L);
        presenter.loadChatRoom(userId, chatRoomId, type);
    }

    private void initAdapter() {
        msgAdapter = new StateOwnedMsgAdapter(messageList, userId, this);
        layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation anchored to the bottom of the list.
        layoutManager.setStackFromEnd(true);
        rvMsg.setLayoutManager(layoutManager);
        rvMsg.setAdapter(msgAdapter);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return StateOwnedChatRoomPresenter.newInstance();
    }

    @Override
    public void showWait() {
        pbWait.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWait() {
        pbWait.setVisibility(View.GONE);
    }

    @Override
    public void startPingReq() {
        pingReqTimer.start();
    }

    @Override
    public void updateContentList(StateOwnedMsgBean msgBean) {
        //未读消息提示
        if (firstUnreadLoad && msgBean.getUnreadNumber() > 0) {
            tvPartnerUnread.setText("您有" + msgBean.getUnreadNumber() + "条未读消息");
            tvPartnerUnread.setVisibility(View.VISIBLE);
            unreadCount = msgBean.getUnreadNumber();
            firstUnreadLoad = false;
        }
        //首次进入聊天室时从未读总数中减去本聊天室的未读数
        if (firstLoad && msgBean.getUnreadNumber() > 0) {
            updateUnreadCount(msgBean.getUnreadNumber());
            firstLoad = false;
        }

        //展示聊天内容
        if (messageList.size() > 0) {
            switch (type) {
                case 1:
                    messageList.addAll(0, msgBean.getProjectMessageList().getResults());
                    msgAdapter.notifyDataSetChanged();
                    // Puts the last prepended item at the top edge so the reader's place is kept;
                    // for example, 20 added items puts index 19 at the top. A type other than 1 or
                    // 2 adds nothing.
                    layoutManager.scrollToPositionWithOffset(msgBean.getProjectMessageList().getResults().size() - 1, 0);
                    break;
                case 2:
                    messageList.addAll(0, msgBean.getDemandMessageList().getResults());
                    msgAdapter.notifyDataSetChanged();
                    layoutManager.scrollToPositionWithOffset(msgBean.getDemandMessageList().getResults().size() - 1, 0);
                    break;
            }
        } else {
            // On the first page, the fetched list object itself becomes messageList (type 1 takes
            // the project list, anything else the demand list). A new adapter is needed because
            // the old one still holds the previous list.
            messageList = type == 1 ?
                    msgBean.getProjectMessageList().getResults() : msgBean.getDemandMessageList().getResults();
            msgAdapter = new StateOwnedMsgAdapter(messageList, userId, this);
            rvMsg.setAdapter(msgAdapter);
            rvMsg.scrollToPosition(msgAdapter.getItemCount() - 1);
            //设置滚动监听
            rvMsg.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    //向上滑动到头时
                    if (!rvMsg.canScrollVertically(-1)) {
                        presenter.loadMoreChatRoom(userId, chatRoomId, type, unreadCount);
                    }

                    //未读消息提示
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int pos = layoutManager.findFirstVisibleItemPosition();
                    // Hides the banner once the first unread item (itemCount minus unreadCount)
                    // becomes the first visible row. This is the same position that unRead scrolls
                    // to.
                    if (unreadCount > 0
                            && tvPartnerUnread.getVisibility() == View.VISIBLE
                            && msgAdapter.getItemCount() - unreadCount == pos)
                        tvPartnerUnread.setVisibility(View.GONE);
                }
            });
        }
    }

    private void updateUnreadCount(int unreadNum) {
        //未读消息个数更新
        int num = SpUtils.getInt("unStateOwnedChatRoomNum", 0) - unreadNum;
        SpUtils.putInt("unStateOwnedChatRoomNum", num);
        UnStateOwnedChatRoomMsgEB unPartnerChatRoomMsgEB = new UnStateOwnedChatRoomMsgEB();
        unPartnerChatRoomMsgEB.setUnstateOwnedChatRoomMsgNum(num);
        // Posted as a sticky event, so subscribers that register later still receive the latest
        // count.
        EventBus.getDefault().postSticky(unPartnerChatRoomMsgEB);
    }

    @Override
    public void pingReqEnd(StateOwnedPingReqBean pingReqBean) {
        // Plays the device's default notification sound for each poll result that reaches this
        // method.
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone ringTone = RingtoneManager.getRingtone(getApplicationContext(), notification);
        ringTone.play();

        // New messages are added at the end, and the list then moves to the last item.
        messageList.addAll(pingReqBean.getMessages());
        msgAdapter.notifyDataSetChanged();
        layoutManager.scrollToPositionWithOffset(msgAdapter.getItemCount() - 1, 0);
    }

    @Override
    public void sendChatRoomEnd(ResultCodeBean resultCodeBean, int pos) {
        // A code of "1" maps to status 1, and any other code sets -1. pos is the index that
        // sendMsg recorded.
        if ("1".equals(resultCodeBean.getCode())) {
            messageList.get(pos).setSendStatus(1);
        } else {
            messageList.get(pos).setSendStatus(-1);
        }
        msgAdapter.notifyDataSetChanged();
        rvMsg.scrollToPosition(msgAdapter.getItemCount() - 1);
    }

    /**
     * Used only as a repeating tick source. Every onTick, starting with one right at start, asks
     * the presenter to poll. onFinish does nothing, so polling stops after 24 hours.
     */
    private class PingReqTimer extends CountDownTimer {

        public PingReqTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            presenter.pingReq(type, userId, chatRoomId);
        }

        @Override
        public void onFinish() {
        }
    }

}
