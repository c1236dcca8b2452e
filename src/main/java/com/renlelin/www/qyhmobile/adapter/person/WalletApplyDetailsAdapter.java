/*
 * Binds one wallet application record per row, showing its type, amount, application time, status
 * and handling time. convert casts the item and calls bindWalletApplyDetails. That method turns
 * the numeric type and state codes into labels through WalletConstant and formats timestamps as
 * yyyy-MM-dd HH:mm:ss.
 */
package com.renlelin.www.qyhmobile.adapter.person;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.constant.WalletConstant;
import com.renlelin.www.qyhmobile.entity.WalletApplyDetailsItemBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述：钱包申请明细列表适配器
 */
public class WalletApplyDetailsAdapter extends BaseCompatAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        WalletApplyDetailsItemBean walletDetailsItemBean = (WalletApplyDetailsItemBean) item;
        bindWalletApplyDetails(helper, walletDetailsItemBean);
    }

    public WalletApplyDetailsAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public WalletApplyDetailsAdapter(@Nullable List data) {
        super(data);
    }

    public WalletApplyDetailsAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void bindWalletApplyDetails(BaseViewHolder helper, WalletApplyDetailsItemBean bean){
        helper.setText(R.id.tv_apply_type, WalletConstant.getApplyType(bean.getApplyType()));// 申请类型
        // The amount is placed in the view exactly as the bean returns it, with no formatting.
        helper.setText(R.id.tv_apply_amount, bean.getAmount());// 申请金额
        helper.setText(R.id.tv_apply_time, DateUtils.getDateToString(bean.getApplyTime(), "yyyy-MM-dd HH:mm:ss"));// 申请时间
        helper.setText(R.id.tv_apply_status, WalletConstant.getApplyStatus(bean.getState()));// 申请状态
        // An auditor time of 0 marks a request that has not been handled and shows 未处理 instead of
        // a date. Any nonzero value is formatted the same way as the application time.
        if (bean.getAuditorTime() == 0L) {// 审核时间
            helper.setText(R.id.tv_apply_handle_time, "未处理");
        } else {
            helper.setText(R.id.tv_apply_handle_time, DateUtils.getDateToString(bean.getAuditorTime(), "yyyy-MM-dd HH:mm:ss"));
        }
    }
}
