/*
 * Shows push messages as rows with title, push time formatted to the second, and task introduction
 * text.
 */
package com.renlelin.www.qyhmobile.adapter.person;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.PushMessageItemBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PushMessageAdapter extends BaseCompatAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (PushMessageItemBean) item);
    }

    public PushMessageAdapter(@LayoutRes int layoutResId, @Nullable List<PushMessageItemBean> data) {
        super(layoutResId, data);
    }

    public PushMessageAdapter(@Nullable List<PushMessageItemBean> data) {
        super(data);
    }

    public PushMessageAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void bindItem(BaseViewHolder helper, PushMessageItemBean item) {
        helper.setText(R.id.tv_push_title, item.getTitle());
        // getPushTime() must be non-null; its epoch milliseconds are formatted as e.g. "2020-01-02
        // 03:04:05" style text.
        helper.setText(R.id.tv_push_time, DateUtils.getDateToString(item.getPushTime().getTime(),"yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.tv_push_content,item.getTaskIntroduction());
    }
}
