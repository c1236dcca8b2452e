/*
 * Runs one partner chat room. initData takes the signed-in user from SpUtils and the room from the
 * extras, initView builds the list and asks the presenter for the latest messages, and the
 * presenter answers through the view callbacks. messageList is shared with MsgAdapter, and every
 * callback edits it and then notifies the adapter. The first loaded page replaces the list and
 * attaches the scroll listener that asks for older pages; later pages are put in front. Polling
 * through PingReqTimer starts only when the presenter calls startPingReq and stops in onDestroy.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.person.MsgAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.person.tabs.PartnerChatRoomContract;
import com.renlelin.www.qyhmobile.entity.PartnerMsgBean;
import com.renlelin.www.qyhmobile.entity.PartnerMsgItemBean;
import com.renlelin.www.qyhmobile.entity.PingReqBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.PartnerChatRoomPresenter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 合伙人项目/需求聊天室: 加载历史消息, 滑到顶部加载更早的一页, 每5秒轮询新消息,
 * 发出的消息先显示, 结果返回后再标记成功或失败.
 * type 1 项目, 2 需求(资金).
 */
public class PartnerChatRoomActivity extends BaseMVPCompatActivity<PartnerChatRoomContract.PartnerChatRoomPresenter>
        implements PartnerChatRoomContract.IPartnerChatRoomView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_partner_title)
    TextView tvPartnerTitle;

    @BindView(R.id.pb_wait)
    ProgressBar pbWait;

    @BindView(R.id.rv_msg)
    RecyclerView rvMsg;

    @BindView(R.id.et_input_msg)
    EditText etInputMsg;

    /**
     * 1 for a project room, 2 for a demand room; it decides which message list of a load response
     * is read.
     */
    private int type;
    /**
     * Room id sent with every load, poll and send request; 0 when the extra is missing or cannot
     * be parsed.
     */
    private int chatRoomId;
    private String title, date, code, releaseName, fromActivity;
    /**
     * Created in initView before the first load, so startPingReq always finds it.
     */
    private PingReqTimer pingReqTimer;

    private int userId;
    private String userName;

    private MsgAdapter msgAdapter;
    /**
     * The adapter reads this list; the first loaded page replaces it as a whole.
     */
    private List<PartnerMsgItemBean> messageList = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    @OnClick(R.id.tv_partner_title)
    public void toPartnerDetails() {
        if (fromActivity == null)
            return;
        // Any other source, or none, makes the title click do nothing.
        switch (fromActivity) {
            case "partnerPNDetails":
                // 从详情页进入, 返回详情页即可
                onBackPressed();
                break;
            case "chatRoomMessage":
                // Opens the details page with the same extras keys this page received, passing the
                // room id as "id".
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putString("date", date);
                bundle.putInt("id", chatRoomId);
                bundle.putString("code", code);
                bundle.putString("title", title);
                bundle.putString("releaseName", releaseName);
                bundle.putString("fromActivity", fromActivity);
                startNewActivity(PartnerDetailsActivity.class, bundle);
                break;
        }
    }

    @OnClick(R.id.tv_send_msg)
    public void sendMsg() {
        // The text is trimmed before the emptiness check, so surrounding spaces are never sent.
        String content = etInputMsg.getText().toString().trim();
        if (!StringUtils.isEmpty(content)) {
            etInputMsg.setText("");
            PartnerMsgItemBean msg = new PartnerMsgItemBean();
            // 2 发送中, 结果返回后 1 成功 / -1 失败
            msg.setSendStatus(2);
            msg.setUserId(userId);
            msg.setUserName(userName);
            msg.setMessageContent(content);
            msg.setAvatarPath(SpUtils.getString("userHeadImg", ""));
            // The message is shown at once, before the server answers.
            messageList.add(msg);
            msgAdapter.notifyDataSetChanged();
            rvMsg.scrollToPosition(msgAdapter.getItemCount() - 1);
            // The new message's index travels with the request so sendChatRoomEnd can find it
            // again; e.g. with 12 messages already shown, the new one is index 12.
            presenter.sendChatRoom(type, userId, chatRoomId, content, messageList.size() - 1);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        userId = SpUtils.getInt("userId", 0);
        userName = SpUtils.getString("userName", "");
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            type = extras.getInt("type", 0);
            // 聊天室列表传入的id是字符串, 详情页传入的是int
            Object id = extras.get("id");
            // An Integer 42 is used as is, the string " 42 " parses to 42, "abc" falls back to 0,
            // and a missing id leaves chatRoomId at 0.
            if (id instanceof Integer) {
                chatRoomId = (Integer) id;
            } else if (id != null) {
                try {
                    chatRoomId = Integer.parseInt(id.toString().trim());
                } catch (NumberFormatException e) {
                    chatRoomId = 0;
                }
            }
            title = extras.getString("title");
            date = extras.getString("date");
            code = extras.getString("code");
            releaseName = extras.getString("releaseName");
            fromActivity = extras.getString("fromActivity");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further polls once the page is gone.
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
        // 24小时内每5秒轮询一次, 首次加载成功后才开始
        pingReqTimer = new PingReqTimer(1000 * 60 * 60 * 24, 5000L);
        presenter.loadChatRoom(userId, chatRoomId, type);
    }

    private void initAdapter() {
        msgAdapter = new MsgAdapter(messageList, userId, this);
        layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation at the bottom, next to the input.
        layoutManager.setStackFromEnd(true);
        rvMsg.setLayoutManager(layoutManager);
        rvMsg.setAdapter(msgAdapter);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PartnerChatRoomPresenter.newInstance();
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
    public void updateContentList(PartnerMsgBean msgBean) {
        // Type 1 reads the project message list; any other type reads the capital list.
        List<PartnerMsgItemBean> results = type == 1 ?
                msgBean.getProjectMessageList().getResults() : msgBean.getCapitalMessageList().getResults();
        // A non-empty list means this response is an older page requested by the scroll listener.
        if (messageList.size() > 0) {
            // 更早的一页放到列表最前面
            messageList.addAll(0, results);
            msgAdapter.notifyDataSetChanged();
            // Scrolls so the newest message of the prepended page sits at the top; e.g. with 10
            // older messages inserted at 0..9, position 9 is shown first and the reader stays near
            // where they were.
            layoutManager.scrollToPositionWithOffset(results.size() - 1, 0);
        } else {
            // The first page becomes the list object itself, so a new adapter is built over it,
            // since the old adapter still holds the previous list.
            messageList = results;
            msgAdapter = new MsgAdapter(messageList, userId, this);
            rvMsg.setAdapter(msgAdapter);
            rvMsg.scrollToPosition(msgAdapter.getItemCount() - 1);
            // The listener is attached only after the first page, so older pages are not requested
            // before there is anything to page back from.
            rvMsg.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    //向上滑动到头时
                    if (!rvMsg.canScrollVertically(-1)) {
                        presenter.loadMoreChatRoom(userId, chatRoomId, type, 0);
                    }
                }
            });
        }
    }

    @Override
    public void pingReqEnd(PingReqBean pingReqBean) {
        // A poll with no new messages changes nothing and plays no sound.
        if (pingReqBean.getMessages() == null || pingReqBean.getMessages().size() < 1)
            return;
        // The default notification sound plays once for each poll that brings messages;
        // getRingtone may return null, hence the check.
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone ringTone = RingtoneManager.getRingtone(getApplicationContext(), notification);
        if (ringTone != null) {
            ringTone.play();
        }
        messageList.addAll(pingReqBean.getMessages());
        msgAdapter.notifyDataSetChanged();
        layoutManager.scrollToPositionWithOffset(msgAdapter.getItemCount() - 1, 0);
    }

    @Override
    public void sendChatRoomEnd(ResultCodeBean resultCodeBean, int pos) {
        // Indexes outside the current list are ignored instead of throwing.
        if (pos < 0 || pos >= messageList.size())
            return;
        // Only code "1" marks the message sent (1); any other code, including null, marks it
        // failed (-1).
        if ("1".equals(resultCodeBean.getCode())) {
            messageList.get(pos).setSendStatus(1);
        } else {
            messageList.get(pos).setSendStatus(-1);
        }
        msgAdapter.notifyDataSetChanged();
        rvMsg.scrollToPosition(msgAdapter.getItemCount() - 1);
    }

    /**
     * Drives polling: each tick asks the presenter for new messages in this room; onFinish does
     * nothing, so polling simply ends after 24 hours.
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
