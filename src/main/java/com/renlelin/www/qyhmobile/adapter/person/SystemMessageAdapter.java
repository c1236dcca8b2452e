/*
 * Fills each system message row with its type, send time, read state and content, and wires a
 * mark-as-read button for unread messages. convert casts the item and calls bindSystemMessage.
 * When the button is clicked, the message id and the row position, both captured at bind time, go
 * to the IReadBacklogListener given to the three-argument constructor.
 */
package com.renlelin.www.qyhmobile.adapter.person;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.constant.MyMessageConstant;
import com.renlelin.www.qyhmobile.entity.SystemMessageItemBean;
import com.renlelin.www.qyhmobile.listener.IReadBacklogListener;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述：系统消息列表适配器
 */
public class SystemMessageAdapter extends BaseCompatAdapter {
    /**
     * Receives mark-as-read clicks from ReadOnCLickListener; only the three-argument constructor
     * assigns it.
     */
    private IReadBacklogListener readBacklogListener;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        SystemMessageItemBean systemMessageItemBean = (SystemMessageItemBean) item;
        bindSystemMessage(helper, systemMessageItemBean);
    }

    public SystemMessageAdapter(@LayoutRes int layoutResId, @Nullable List<SystemMessageItemBean> data, IReadBacklogListener listener) {
        super(layoutResId, data);
        readBacklogListener = listener;
    }

    public SystemMessageAdapter(@Nullable List data) {
        super(data);
    }

    public SystemMessageAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }


    protected void bindSystemMessage(BaseViewHolder helper, SystemMessageItemBean bean){
        helper.setText(R.id.tv_backlog_type, MyMessageConstant.getTypeFromIndex(bean.getType()));// 消息类型
        // The send time is converted to epoch milliseconds and formatted to the second.
        helper.setText(R.id.tv_backlog_sendtime, DateUtils.getDateToString(bean.getSendTime().getTime(), "yyyy-MM-dd HH:mm:ss"));// 消息时间

        // Status 0 means read: the label shows 已读 and the button is set to GONE, so it takes no
        // space. Any other status means unread and shows the button.
        if (bean.getStatus() == 0) {
            helper.setText(R.id.tv_backlog_status, "已读");// 消息状态
            helper.getView(R.id.bt_read).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_backlog_status, "未读");// 消息状态
            // Each unread bind installs a new listener, which replaces the one a recycled row
            // carried, so a click reports this row's message id.
            helper.getView(R.id.bt_read).setVisibility(View.VISIBLE);
            // 标记已读
            helper.getView(R.id.bt_read).setOnClickListener(new ReadOnCLickListener(bean.getId(), helper.getAdapterPosition()));
        }
        helper.setText(R.id.tv_backlog_notice_content, bean.getRemark());// 消息内容
    }

    /**
     * Stores the message id and adapter position at the moment of binding and forwards both to
     * readBacklogListener when the button is tapped.
     */
    private class ReadOnCLickListener implements View.OnClickListener {
        private int backlogId;
        private int adapterPosition;

        public ReadOnCLickListener(int backlogId, int adapterPosition) {
            this.backlogId = backlogId;
            this.adapterPosition = adapterPosition;
        }

        @Override
        public void onClick(View v) {
            readBacklogListener.readBacklog(backlogId, adapterPosition);
        }
    }
}
