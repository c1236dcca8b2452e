/*
 * Lays out a chat list in which each message appears on either the receiving side or the sending
 * side, depending on whether its user id matches the current user. onBindViewHolder fills one row
 * in steps: it decides whether a time header is shown, sets the send-status indicators, then loads
 * the avatar and text for the chosen side. For the header it calls lastShownTimeBefore, which
 * replays the five-minute rule over all earlier messages. The header therefore depends only on the
 * shared message list, never on which rows were bound before. Views are set on both branches
 * because holders are recycled across positions.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.StateOwnedMsgItemBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StateOwnedMsgAdapter extends RecyclerView.Adapter<StateOwnedMsgAdapter.ViewHolder> {
    /**
     * The list is stored as given; getItemCount and binding read it directly, so changes to it
     * need a notify call on the adapter.
     */
    private List<StateOwnedMsgItemBean> messages;
    /**
     * This is the time of the last message whose timestamp was shown. It is worked out again from
     * the earlier messages on each bind, so whether a header appears does not depend on bind order.
     */
    private long lastSendTime;
    private Context context;
    private int currentUserId;

    /**
     * Holds the views of one row, looked up once in the constructor so that binding does not
     * search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout revLayout;
        RelativeLayout sendLayout;
        TextView revText;
        TextView sendText;
        TextView revName;
        TextView sendName;
        CircleImageView revHead;
        CircleImageView sendHead;
        ProgressBar sendProgress;
        ImageView sendErrorIcon;
        TextView dateText;

        public ViewHolder(View view) {
            super(view);
            revLayout = view.findViewById(R.id.rev_layout);
            sendLayout = view.findViewById(R.id.send_layout);
            revText = view.findViewById(R.id.rev_tv);
            sendText = view.findViewById(R.id.send_tv);
            revName = view.findViewById(R.id.tv_receive_name);
            sendName = view.findViewById(R.id.tv_send_name);
            revHead = view.findViewById(R.id.cv_receive_head);
            sendHead = view.findViewById(R.id.cv_send_head);
            sendProgress = view.findViewById(R.id.pb_send);
            sendErrorIcon = view.findViewById(R.id.iv_send_err);
            dateText = view.findViewById(R.id.tv_date);
        }
    }

    public StateOwnedMsgAdapter(List<StateOwnedMsgItemBean> messages, int currentUserId, Context context) {
        this.messages = messages;
        this.currentUserId = currentUserId;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_message_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StateOwnedMsgItemBean msg = messages.get(position);
        if (msg.getSendTime() != null) {
            // Example with times 10:00, 10:03, 10:07 and 10:20: the replay shows 10:00, skips
            // 10:03 (three minutes), and shows 10:07 (seven minutes after 10:00). Binding 10:20
            // therefore compares against 10:07 and gets a header.
            lastSendTime = lastShownTimeBefore(position);
            // The comparison is strict, so a gap of exactly 300000 ms shows no header; Math.abs
            // also gives a header to a message dated well before the last shown one.
            if (Math.abs(lastSendTime - msg.getSendTime().getTime()) > 5 * 60 * 1000) {// 超过5分钟显示
                lastSendTime = msg.getSendTime().getTime();
                if (DateUtils.isToday(DateUtils.getDateToString(msg.getSendTime().getTime(), "yyyy-MM-dd"))) {// 如果是今天则显示时：分
                    holder.dateText.setText(DateUtils.getDateToString(msg.getSendTime().getTime(), "HH:mm"));
                } else {// 如果不是今天则显示月：日：时：分
                    holder.dateText.setText(DateUtils.getDateToString(msg.getSendTime().getTime(), "MM月dd日 HH:mm"));
                }
            } else {
                // The text is cleared rather than the view hidden, so a recycled row never keeps
                // an old header.
                holder.dateText.setText("");
            }
        } else {
            // Messages without a send time never get a header, and the replay skips them too.
            holder.dateText.setText("");
        }
        // Each case sets both indicators, so a recycled row never keeps the status of the message
        // it showed before.
        switch (msg.getSendStatus()) {
            case 1:// 成功
                holder.sendProgress.setVisibility(View.GONE);
                holder.sendErrorIcon.setVisibility(View.GONE);
                break;
            case 2:// 发送中
                holder.sendProgress.setVisibility(View.VISIBLE);
                holder.sendErrorIcon.setVisibility(View.GONE);
                break;
            case -1:// 失败
                holder.sendErrorIcon.setVisibility(View.VISIBLE);
                holder.sendProgress.setVisibility(View.GONE);
                break;
            default:
                holder.sendProgress.setVisibility(View.GONE);
                holder.sendErrorIcon.setVisibility(View.GONE);
                break;
        }

        // Messages from any other user id go to the receiving layout; the current user's own
        // messages go to the sending layout.
        if (msg.getUserId() != currentUserId) {// 接收的消息
            // An empty path shows the default icon and clears the tag, so a later bind with a real
            // path always loads it.
            if ("".equals(msg.getAvatarPath())) {
                holder.revHead.setImageResource(R.drawable.header_icon);
                holder.revHead.setTag(null);
            } else {
                // The view's tag remembers the path last loaded into it; when a recycled view
                // already shows this path, the load is skipped.
                if (!msg.getAvatarPath().equals(holder.revHead.getTag())) {
                    // The tag is cleared before into(), because Glide keeps its own request in the
                    // plain view tag; the path is written back only after the load has started.
                    holder.revHead.setTag(null);
                    // A path without an http prefix is taken as relative and joined to the files
                    // base address; for example, a/b.png becomes the base followed by a/b.png.
                    if (!msg.getAvatarPath().startsWith("http")
                            && !msg.getAvatarPath().startsWith("https")) {
                        Glide.with(context).load("http://app.example/files/" + msg.getAvatarPath()).error(R.drawable.header_icon).dontAnimate().into(holder.revHead);
                    } else {
                        Glide.with(context).load(msg.getAvatarPath()).error(R.drawable.header_icon).dontAnimate().into(holder.revHead);
                    }
                    holder.revHead.setTag(msg.getAvatarPath());
                }
            }

            holder.revName.setText(msg.getUserName());
            holder.revLayout.setVisibility(View.VISIBLE);
            holder.sendLayout.setVisibility(View.GONE);
            holder.revText.setText(msg.getMessageContent());
        } else {
            // Same avatar handling as on the receiving side, using the sending head view.
            if ("".equals(msg.getAvatarPath())) {
                holder.sendHead.setImageResource(R.drawable.header_icon);
                holder.sendHead.setTag(null);
            } else {
                if (!msg.getAvatarPath().equals(holder.sendHead.getTag())) {
                    holder.sendHead.setTag(null);
                    if (!msg.getAvatarPath().startsWith("http")
                            && !msg.getAvatarPath().startsWith("https")) {
                        Glide.with(context).load("http://app.example/files/" + msg.getAvatarPath()).error(R.drawable.header_icon).dontAnimate().into(holder.sendHead);
                    } else {
                        Glide.with(context).load(msg.getAvatarPath()).error(R.drawable.header_icon).dontAnimate().into(holder.sendHead);
                    }
                    holder.sendHead.setTag(msg.getAvatarPath());
                }
            }

            holder.sendName.setText(msg.getUserName());
            holder.revLayout.setVisibility(View.GONE);
            holder.sendLayout.setVisibility(View.VISIBLE);
            holder.sendText.setText(msg.getMessageContent());
        }
    }

    /**
     * Returns the time of the last header among positions 0 to position-1. It starts from 0, so
     * the first timed message gets a header for any date after the first five minutes of the
     * epoch. Each bind walks all earlier messages, so the cost grows with position.
     */
    private long lastShownTimeBefore(int position) {
        long last = 0;
        for (int i = 0; i < position; i++) {
            StateOwnedMsgItemBean earlier = messages.get(i);
            if (earlier.getSendTime() != null
                    && Math.abs(last - earlier.getSendTime().getTime()) > 5 * 60 * 1000) {
                last = earlier.getSendTime().getTime();
            }
        }
        return last;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
