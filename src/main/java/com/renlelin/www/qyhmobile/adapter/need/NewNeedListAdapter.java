/*
 * Binds need-list rows for a RecyclerView adapter built on BaseCompatAdapter. The library calls
 * convert once for each bound row, and convert forwards to bindItem. bindItem fills the row layout
 * with the title, the need type and investment kind mapped through NeedConstant, a price text and
 * a formatted release date.
 */
package com.renlelin.www.qyhmobile.adapter.need;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.constant.NeedConstant;
import com.renlelin.www.qyhmobile.entity.NewNeedItemBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewNeedListAdapter extends BaseCompatAdapter<NewNeedItemBean, BaseViewHolder> {


    public NewNeedListAdapter(@LayoutRes int layoutResId, @Nullable List<NewNeedItemBean> data) {
        super(layoutResId, data);
    }

    public NewNeedListAdapter(@Nullable List<NewNeedItemBean> data) {
        super(data);
    }

    public NewNeedListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, NewNeedItemBean item) {
        bindItem(helper, item);
    }

    /**
     * Protected, so a subclass can replace the row binding while convert still routes to it.
     */
    protected void bindItem(BaseViewHolder helper, NewNeedItemBean item) {
        helper.setText(R.id.tv_title, item.getInformationName());
        helper.setText(R.id.tv_nee_type, NeedConstant.getNeedType(item.getInformationKind()));
        // A lower finance limit above zero, such as 100, shows "100万元起"; zero or below shows
        // "见详情".
        if(item.getFinanceLimitDown()>0){
            helper.setText(R.id.tv_money,item.getFinanceLimitDown()+"万元起");
        }else {
            helper.setText(R.id.tv_money,"见详情");
        }
        helper.setText(R.id.tv_nee_money_type, NeedConstant.getNeedMoneyType(item.getInvestKind()));
        // The date is written only for a non-null release time whose epoch milliseconds are
        // nonzero, formatted by DateUtils as year-month-day.
        if (item.getReleaseTime() != null && item.getReleaseTime().getTime() != 0) {
            helper.setText(R.id.tv_time, DateUtils.getDateToString(item.getReleaseTime().getTime(), "yyyy-MM-dd"));
        }
    }
}
