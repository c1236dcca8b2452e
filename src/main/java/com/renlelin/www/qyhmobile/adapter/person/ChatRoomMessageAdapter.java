/*
 * Binds chat-room list rows: convert forwards to bindChatRoomMessage. That method fills the
 * information name, number and publisher, an unread badge, and a type prefix chosen from the
 * information type.
 */
package com.renlelin.www.qyhmobile.adapter.person;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.ChatRoomMessageItemBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChatRoomMessageAdapter extends BaseCompatAdapter<ChatRoomMessageItemBean, BaseViewHolder> {

    public ChatRoomMessageAdapter(@LayoutRes int layoutResId, @Nullable List<ChatRoomMessageItemBean> data) {
        super(layoutResId, data);
    }

    public ChatRoomMessageAdapter(@Nullable List<ChatRoomMessageItemBean> data) {
        super(data);
    }

    public ChatRoomMessageAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatRoomMessageItemBean item) {
        bindChatRoomMessage(holder, item);
    }

    protected void bindChatRoomMessage(BaseViewHolder holder, ChatRoomMessageItemBean item) {
        holder.setText(R.id.tv_title, item.getInformationName());
        holder.setText(R.id.tv_code, "编号" + item.getInformationNo());
        holder.setText(R.id.tv_release_name, "发布人：" + item.getCreateUserName());
        // The badge is capped at two digits: 150 unread shows "99", and 42 shows "42".
        if (item.getUnreadMessageCount() > 99) {
            holder.setText(R.id.tv_msg_count, "99");
        } else {
            holder.setText(R.id.tv_msg_count, item.getUnreadMessageCount() + "");
        }
        // The badge is hidden when nothing is unread, so a count of 0 is set as text but never
        // seen.
        if (item.getUnreadMessageCount() > 0) holder.setVisible(R.id.tv_msg_count, true);
        else holder.setVisible(R.id.tv_msg_count, false);

        // Only "project" and "capital" write tv_type; any other value leaves that view's current
        // text as it is.
        switch (item.getInformationType()){
            case "project":
                holder.setText(R.id.tv_type, "项目-");
                break;
            case "capital":
                holder.setText(R.id.tv_type, "投资需求-");
                break;
        }
    }
}
