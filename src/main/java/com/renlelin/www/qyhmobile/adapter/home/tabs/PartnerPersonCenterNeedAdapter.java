/*
 * Binds PartnerNeedItemBean rows for a list where each row has share and cancel-promote buttons.
 * convert casts each item and passes it to bindItem. bindItem fills the badge, title, need and
 * money types, finance limit and date, and attaches a fresh NeedOnClickListener to tv_share and to
 * tv_cancel_promote. When tapped, that listener dispatches by view id to the
 * PartnerSharePromoteListener given through setmShareListener. That listener must be set before
 * either button is tapped, because onClick calls it without a null check.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.constant.NeedConstant;
import com.renlelin.www.qyhmobile.entity.PartnerNeedItemBean;
import com.renlelin.www.qyhmobile.listener.PartnerSharePromoteListener;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PartnerPersonCenterNeedAdapter extends BaseCompatAdapter {
    private PartnerSharePromoteListener shareListener;

    /**
     * Replaces any earlier listener. NeedOnClickListener reads this field at click time, so rows
     * bound before this call still use the new listener.
     */
    public void setmShareListener(PartnerSharePromoteListener callBack) {
        this.shareListener = callBack;
    }

    public PartnerPersonCenterNeedAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public PartnerPersonCenterNeedAdapter(@Nullable List data) {
        super(data);
    }

    public PartnerPersonCenterNeedAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper,(PartnerNeedItemBean)item);
    }

    protected void bindItem(BaseViewHolder helper, PartnerNeedItemBean item){

        // Unlike the other need adapters, the default branch shows icon_recommend_self, so every
        // row gets a badge.
        switch (item.getRecommendType()) {
            case 1:
                //专属推荐
                helper.setImageResource(R.id.iv_recommend, R.drawable.icon_recommend_exclusive);
                break;
            case 2:
                helper.setImageResource(R.id.iv_recommend, R.drawable.icon_recommend_qy);
                break;
            default:
                helper.setImageResource(R.id.iv_recommend, R.drawable.icon_recommend_self);
                break;
        }
        helper.setText(R.id.tv_title,item.getInformationName());
        helper.setText(R.id.tv_nee_type, NeedConstant.getNeedType(item.getInformationKind()));
        // A positive limit such as 150 shows "150万元起"; zero or less shows "见详情".
        if (item.getFinanceLimitDown() > 0) {
            helper.setText(R.id.tv_money, item.getFinanceLimitDown() + "万元起");
        } else {
            helper.setText(R.id.tv_money, "见详情");
        }


        helper.setText(R.id.tv_nee_money_type, NeedConstant.getNeedMoneyType(item.getInvestKind()));
        // getReleaseTime() must not be null here, because getTime() is called on it directly.
        helper.setText(R.id.tv_time, DateUtils.getDateToString(item.getReleaseTime()
                .getTime(), "yyyy-MM-dd"));
        //分享点击事件
        helper.getView(R.id.tv_share).setOnClickListener(new NeedOnClickListener(item.getInformationName(),
                item.getId(),
                helper.getAdapterPosition(), item.getInformationName()));
        //取消推广点击事件
        helper.getView(R.id.tv_cancel_promote).setOnClickListener(new NeedOnClickListener(item.getInformationName(), item.getPromoteId(),
                helper.getAdapterPosition(), item.getInformationName()));

    }




    /**
     * A new instance is made on every bind for each button. The share button gets item.getId() as
     * itemId, while cancel-promote gets item.getPromoteId(). Both receive getInformationName() as
     * shareName and as title. The position is the getAdapterPosition() value read at bind time.
     */
    private class NeedOnClickListener implements View.OnClickListener {

        private String shareName;
        private int itemId;
        private int position;
        private String title;

        public NeedOnClickListener(String shareName, int itemId, int position, String title) {
            this.shareName = shareName;
            this.itemId = itemId;
            this.position = position;
            this.title = title;
        }

        @Override
        public void onClick(View v) {
            // Dispatching by view id lets one class serve both buttons; a click from any other
            // view does nothing.
            int id = v.getId();
            if (id == R.id.tv_cancel_promote) {
                shareListener.cancelPromote(itemId, position);
            } else if (id == R.id.tv_share) {
                // The final argument passed to shareExec is always an empty string.
                shareListener.shareExec(shareName, itemId, title, "");
            }
        }
    }
}
