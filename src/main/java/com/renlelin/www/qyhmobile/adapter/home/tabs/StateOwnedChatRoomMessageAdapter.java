/*
 * Binds chat-room message beans to recycler rows showing a title, a number, the publisher, an
 * unread badge and a type prefix. The raw BaseCompatAdapter passes each item as Object, and
 * convert casts it before handing it to bindItem. The data list must therefore hold only
 * StateOwnedChatRoomMessageItemBean.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.StateOwnedChatRoomMessageItemBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 聊天室消息适配器
 */

public class StateOwnedChatRoomMessageAdapter extends BaseCompatAdapter {

    /**
     * 数据绑定
     *
     * @param helper
     * @param bean
     */
    protected void bindItem(BaseViewHolder helper, StateOwnedChatRoomMessageItemBean bean) {
        helper.setText(R.id.tv_title, bean.getInformationName());
        helper.setText(R.id.tv_code, "编号" + bean.getInformationNo());
        helper.setText(R.id.tv_release_name, "发布人：" + bean.getCreateUserName());
        // Caps the badge text: 150 unread messages show as 99, while 7 show as 7.
        if (bean.getUnreadMessageCount() > 99) {
            helper.setText(R.id.tv_msg_count, "99");
        } else {
            helper.setText(R.id.tv_msg_count, bean.getUnreadMessageCount() + "");
        }
        // Hides the badge at zero, so a row with no unread messages shows no badge.
        if (bean.getUnreadMessageCount() > 0) {
            helper.setVisible(R.id.tv_msg_count, true);
        } else {
            helper.setVisible(R.id.tv_msg_count, false);
        }
        /**
         * project:项目
         * demand:投资需求
         */
        switch (bean.getInformationType()) {
            case "project":
                helper.setText(R.id.tv_type, "项目-");
                break;
            case "demand":
                helper.setText(R.id.tv_type, "投资需求-");
                break;
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (StateOwnedChatRoomMessageItemBean) item);
    }

    public StateOwnedChatRoomMessageAdapter(@LayoutRes int layoutResId,
                                            @Nullable List data) {
        super(layoutResId, data);
    }

    public StateOwnedChatRoomMessageAdapter(@Nullable List data) {
        super(data);
    }

    public StateOwnedChatRoomMessageAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

}
