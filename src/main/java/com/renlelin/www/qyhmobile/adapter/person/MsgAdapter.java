/*
 * Chat message list that draws each PartnerMsgItemBean in either the received half or the sent
 * half of one shared row layout, chosen by comparing the message's user id with the current
 * user's. A row gets a time label only when it is more than five minutes from the last labelled
 * message above it, which onBindViewHolder gets from lastLabelTimeBefore. The send status drives a
 * progress spinner and an error icon. Avatars load with Glide, and the image view's tag remembers
 * the path so an unchanged avatar is not loaded again.
 */
package com.renlelin.www.qyhmobile.adapter.person;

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
import com.renlelin.www.qyhmobile.entity.PartnerMsgItemBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.ViewHolder> {
    private List<PartnerMsgItemBean> messages;

    /**
     * Messages whose user id differs from this value are drawn as received; equal ids are drawn as
     * sent.
     */
    private int currentUserId;

    private Context context;

    /**
     * Send time of the last message that showed a date label. It is worked out again from the
     * earlier messages on each bind, so which rows get a label does not depend on bind order.
     */
    private long lastSendTime;

    /**
     * One inflated row holds both halves, and binding shows one and hides the other, so the same
     * holder can be reused for either direction.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout receiveLayout;
        RelativeLayout sendLayout;
        TextView receiveText;
        TextView sendText;
        TextView receiveNameText;
        TextView sendNameText;
        CircleImageView receiveHead;
        CircleImageView sendHead;
        TextView dateText;
        ProgressBar sendProgress;
        ImageView sendErrorIcon;

        public ViewHolder(View view) {
            super(view);

            receiveLayout = ((RelativeLayout) view.findViewById(R.id.rev_layout));
            sendLayout = ((RelativeLayout) view.findViewById(R.id.send_layout));
            receiveText = ((TextView) view.findViewById(R.id.rev_tv));
            sendText = ((TextView) view.findViewById(R.id.send_tv));
            receiveNameText =((TextView) view.findViewById(R.id.tv_receive_name));
            sendNameText = ((TextView) view.findViewById(R.id.tv_send_name));
            receiveHead =((CircleImageView) view.findViewById(R.id.cv_receive_head));
            sendHead = ((CircleImageView) view.findViewById(R.id.cv_send_head));
            sendProgress = ((ProgressBar) view.findViewById(R.id.pb_send));
            sendErrorIcon = ((ImageView) view.findViewById(R.id.iv_send_err));
            dateText = ((TextView) view.findViewById(R.id.tv_date));
        }
    }

    public MsgAdapter(List<PartnerMsgItemBean> messages,int currentUserId, Context context) {
        this.messages = messages;

        this.currentUserId = currentUserId;

        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_message_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PartnerMsgItemBean partnerMsgItemBean = messages.get(position);

        // Messages without a send time never get a label, and lastLabelTimeBefore also skips them
        // when it walks earlier rows.
        if(partnerMsgItemBean.getSendTime() != null) {
            lastSendTime = lastLabelTimeBefore(position);
            // The threshold is 1000*60*5 = 300000 ms, five minutes. Example: messages at 10:00,
            // 10:03, 10:06 and 10:12 give labels on 10:00 (compared with 0), 10:06 (six minutes
            // after 10:00) and 10:12 (six minutes after 10:06), but not on 10:03.
            if (Math.abs(lastSendTime - partnerMsgItemBean.getSendTime().getTime()) > 1000 * 60 * 5) {
                lastSendTime = partnerMsgItemBean.getSendTime().getTime();

                String chatTime;
                // A message sent today shows only HH:mm; older messages also show the month and
                // day.
                if (DateUtils.isToday(DateUtils.getDateToString(partnerMsgItemBean.getSendTime().getTime(),"yyyy-MM-dd"))){
                    chatTime = DateUtils.getDateToString(partnerMsgItemBean.getSendTime().getTime(), "HH:mm");
                }else {
                    chatTime = DateUtils.getDateToString(partnerMsgItemBean.getSendTime().getTime(), "MM月dd日 HH:mm");
                }

                holder.dateText.setText(chatTime);
            }else {
                holder.dateText.setText("");
            }
        }else {
            holder.dateText.setText("");
        }

        // Every branch sets both indicators, so a reused row never keeps the spinner or error icon
        // of the message it showed before.
        switch (partnerMsgItemBean.getSendStatus()){
            case 1://接收成功
                holder.sendProgress.setVisibility(View.GONE);
                holder.sendErrorIcon.setVisibility(View.GONE);
                break;
            case 2://发送中
                holder.sendProgress.setVisibility(View.VISIBLE);
                holder.sendErrorIcon.setVisibility(View.GONE);
                break;
            case -1://发送失败
                holder.sendErrorIcon.setVisibility(View.VISIBLE);
                holder.sendProgress.setVisibility(View.GONE);
                break;
            default://其他
                holder.sendProgress.setVisibility(View.GONE);
                holder.sendErrorIcon.setVisibility(View.GONE);
                break;
        }

        if(partnerMsgItemBean.getUserId() != currentUserId){//接收消息

            // An empty path shows the default icon and clears the tag, so a later real path will
            // load. Otherwise the tag holds the path last requested for this view, and a matching
            // tag skips the Glide call, so rebinding the same avatar starts no new load.
            if("".equals(partnerMsgItemBean.getAvatarPath())){
                holder.receiveHead.setImageResource(R.drawable.header_icon);
                holder.receiveHead.setTag(null);
            }else if(!partnerMsgItemBean.getAvatarPath().equals(holder.receiveHead.getTag())){
                holder.receiveHead.setTag(null);
                // Paths that start with http are used as full URLs, and any other path is appended
                // to the file-server prefix. dontAnimate turns off Glide's transition for this
                // load.
                if(partnerMsgItemBean.getAvatarPath().startsWith("http") || partnerMsgItemBean.getAvatarPath().startsWith("https")){
                    Glide.with(context)
                            .load(partnerMsgItemBean.getAvatarPath())
                            .error(R.drawable.header_icon)
                            .dontAnimate()
                            .into(holder.receiveHead);
                }else {
                    Glide.with(context)
                            .load("http://app.files-host.example/files/"+partnerMsgItemBean.getAvatarPath())
                            .error(R.drawable.header_icon)
                            .dontAnimate()
                            .into(holder.receiveHead);
                }
                holder.receiveHead.setTag(partnerMsgItemBean.getAvatarPath());
            }
            holder.receiveNameText.setText(partnerMsgItemBean.getUserName());

            holder.receiveLayout.setVisibility(View.VISIBLE);
            holder.sendLayout.setVisibility(View.GONE);
            holder.receiveText.setText(partnerMsgItemBean.getMessageContent());
        }else {
            // The sent half repeats the received half's avatar logic, using sendHead and its own
            // tag.
            if("".equals(partnerMsgItemBean.getAvatarPath())){
                holder.sendHead.setImageResource(R.drawable.header_icon);
                holder.sendHead.setTag(null);
            }else if(!partnerMsgItemBean.getAvatarPath().equals(holder.sendHead.getTag())){
                holder.sendHead.setTag(null);
                if(partnerMsgItemBean.getAvatarPath().startsWith("http") || partnerMsgItemBean.getAvatarPath().startsWith("https")){
                    Glide.with(context)
                            .load(partnerMsgItemBean.getAvatarPath())
                            .error(R.drawable.header_icon)
                            .dontAnimate()
                            .into(holder.sendHead);
                }else{
                    Glide.with(context)
                            .load("http://app.files-host.example/files/"+partnerMsgItemBean.getAvatarPath())
                            .error(R.drawable.header_icon)
                            .dontAnimate()
                            .into(holder.sendHead);
                }
                holder.sendHead.setTag(partnerMsgItemBean.getAvatarPath());
            }
            holder.sendNameText.setText(partnerMsgItemBean.getUserName());

            holder.receiveLayout.setVisibility(View.GONE);
            holder.sendLayout.setVisibility(View.VISIBLE);
            holder.sendText.setText(partnerMsgItemBean.getMessageContent());
        }
    }

    /**
     * Replays the labelling rule over rows 0 to position-1, starting from 0, so the first timed
     * message is compared against zero. Returns the time of the last labelled row, or 0 if there
     * is none. Each call starts again from the top, so its work grows with position.
     */
    private long lastLabelTimeBefore(int position) {
        long last = 0;
        for (int i = 0; i < position; i++) {
            PartnerMsgItemBean bean = messages.get(i);
            if (bean.getSendTime() != null
                    && Math.abs(last - bean.getSendTime().getTime()) > 1000 * 60 * 5) {
                last = bean.getSendTime().getTime();
            }
        }
        return last;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }



}
