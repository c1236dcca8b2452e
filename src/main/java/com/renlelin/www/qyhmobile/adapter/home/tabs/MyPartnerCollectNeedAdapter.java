/*
 * Binds a collected demand record into a recycled list row: a fixed recommend icon, the title,
 * demand type, amount, release date and two badges. convert casts each data object to
 * PartnerCollectNeedItemBean, so the list must hold only that type or a ClassCastException
 * follows.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.constant.NeedConstant;
import com.renlelin.www.qyhmobile.entity.PartnerCollectNeedItemBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 需求
 */

public class MyPartnerCollectNeedAdapter extends BaseCompatAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillNeedItem(helper, (PartnerCollectNeedItemBean) item);
    }

    public MyPartnerCollectNeedAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public MyPartnerCollectNeedAdapter(@Nullable List data) {
        super(data);
    }

    public MyPartnerCollectNeedAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void fillNeedItem(BaseViewHolder helper, PartnerCollectNeedItemBean item){

        helper.setImageResource(R.id.iv_recommend, R.drawable.icon_recommend_exclusive);

        helper.setText(R.id.tv_title, item.getInformationName());

        helper.setText(R.id.tv_nee_type, NeedConstant.getNeedType(item.getInformationKind()));

        // A positive lower financing limit is shown with its unit, e.g. 50 becomes "50万元起"; zero
        // or less shows "见详情".
        if(item.getFinanceLimitDown() > 0){
            helper.setText(R.id.tv_money, item.getFinanceLimitDown()+"万元起");
        }else {
            helper.setText(R.id.tv_money, "见详情");
        }

        helper.setText(R.id.tv_nee_money_type, NeedConstant.getNeedMoneyType(item.getInvestKind()));

        // releaseTime is read without a null check, so every item must carry one.
        helper.setText(R.id.tv_time, DateUtils.getDateToString(item.getReleaseTime().getTime(), "yyyy-MM-dd"));

        // Only the value 1 shows a badge. Both branches set visibility, so a recycled row drops
        // the previous item's badge.
        if(item.getIsPromote() == 1){
            helper.getView(R.id.tv_promote).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_promote).setVisibility(View.GONE);
        }

        if(item.getIsCollect() == 1){
            helper.getView(R.id.tv_collect).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_collect).setVisibility(View.GONE);
        }

    }
}
