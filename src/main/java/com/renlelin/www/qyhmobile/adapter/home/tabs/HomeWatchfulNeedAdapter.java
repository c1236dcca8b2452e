/*
 * Binds NewNeedItemBean rows for a BaseCompatAdapter list. convert casts each item, then
 * bindNeedItem writes the title, the need type and money type looked up through NeedConstant, a
 * starting amount and the release date.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.constant.NeedConstant;
import com.renlelin.www.qyhmobile.entity.NewNeedItemBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeWatchfulNeedAdapter extends BaseCompatAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Any item that is not a NewNeedItemBean throws ClassCastException here.
        bindNeedItem(helper, (NewNeedItemBean) item);
    }

    public HomeWatchfulNeedAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public HomeWatchfulNeedAdapter(@Nullable List data) {
        super(data);
    }

    public HomeWatchfulNeedAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void bindNeedItem(BaseViewHolder holder, NewNeedItemBean bean){
        holder.setText(R.id.tv_title, bean.getInformationName());
        holder.setText(R.id.tv_nee_type, NeedConstant.getNeedType(bean.getInformationKind()));
        // Only a positive lower bound is shown as an amount, so 30 gives "30万元起"; zero or a
        // negative value shows "见详情".
        if(bean.getFinanceLimitDown() > 0){
            holder.setText(R.id.tv_money, bean.getFinanceLimitDown()+"万元起");
        }else {
            holder.setText(R.id.tv_money, "见详情");
        }
        holder.setText(R.id.tv_nee_money_type, NeedConstant.getNeedMoneyType(bean.getInvestKind()));
        // The date is written only when it is present and not the epoch, formatted as yyyy-MM-dd.
        if(bean.getReleaseTime() != null && bean.getReleaseTime().getTime() != 0){
            holder.setText(R.id.tv_time, DateUtils.getDateToString(bean.getReleaseTime().getTime(), "yyyy-MM-dd"));
        }
    }
}
