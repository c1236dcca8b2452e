/*
 * Binds list rows to PartnerNeedItemBean records: convert casts each item and passes it to
 * bindItem. bindItem sets the recommend badge, the title, and the need type and money type looked
 * up through NeedConstant. It also sets the starting finance limit, the release date and the
 * promote and collect tags. Any entry of another type makes the cast in convert throw
 * ClassCastException.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.constant.NeedConstant;
import com.renlelin.www.qyhmobile.entity.PartnerNeedItemBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartnerExclusiveNeedListAdapter extends BaseCompatAdapter {
    public PartnerExclusiveNeedListAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public PartnerExclusiveNeedListAdapter(@Nullable List data) {
        super(data);
    }

    public PartnerExclusiveNeedListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper,(PartnerNeedItemBean)item);
    }

    protected void bindItem(BaseViewHolder helper, PartnerNeedItemBean item){
        // Only recommend types 1 and 2 write iv_recommend; any other value leaves its image as it
        // was.
        switch (item.getRecommendType()) {
            case 1:
                helper.setImageResource(R.id.iv_recommend, R.drawable.icon_recommend_exclusive);
                break;
            case 2:
                helper.setImageResource(R.id.iv_recommend, R.drawable.icon_recommend_qy);
                break;
            default:
                break;
        }
        helper.setText(R.id.tv_title,item.getInformationName());
        helper.setText(R.id.tv_nee_type, NeedConstant.getNeedType(item.getInformationKind()));
        // A positive limit such as 300 shows "300万元起"; zero or less shows "见详情".
        if (item.getFinanceLimitDown() > 0) {
            helper.setText(R.id.tv_money, item.getFinanceLimitDown() + "万元起");
        } else {
            helper.setText(R.id.tv_money, "见详情");
        }

        helper.setText(R.id.tv_nee_money_type,NeedConstant.getNeedMoneyType(item.getInvestKind()));
        // getReleaseTime() must not be null, because getTime() is called on it without a check.
        helper.setText(R.id.tv_time,DateUtils.getDateToString(item.getReleaseTime().getTime(),"yyyy-MM-dd"));


        //标签是否显示
        if (item.getIsPromote() == 1) {
            helper.getView(R.id.tv_promote).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_promote).setVisibility(View.GONE);
        }
        // Each tag is set to VISIBLE or GONE in both branches, so a reused row never keeps a tag
        // from the item it showed before.
        if (item.getIsCollect() == 1) {
            helper.getView(R.id.tv_collect).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_collect).setVisibility(View.GONE);
        }
    }
}
