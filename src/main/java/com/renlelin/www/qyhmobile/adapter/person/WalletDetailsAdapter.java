/*
 * Binds one wallet transaction per row, showing trade type, amount, payer, payment time, auction
 * type and available balance. convert casts each item to WalletDetailsItemBean and calls
 * bindWalletDetails. That method maps the pay type and change-information type codes to labels
 * through WalletConstant and formats the payment time as yyyy-MM-dd HH:mm:ss.
 */
package com.renlelin.www.qyhmobile.adapter.person;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.constant.WalletConstant;
import com.renlelin.www.qyhmobile.entity.WalletDetailsItemBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述：钱包明细列表适配器
 */
public class WalletDetailsAdapter extends BaseCompatAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        WalletDetailsItemBean walletDetailsItemBean = (WalletDetailsItemBean) item;
        bindWalletDetails(helper, walletDetailsItemBean);
    }

    public WalletDetailsAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public WalletDetailsAdapter(@Nullable List data) {
        super(data);
    }

    public WalletDetailsAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void bindWalletDetails(BaseViewHolder helper, WalletDetailsItemBean bean){
        helper.setText(R.id.tv_pay_type, WalletConstant.getPayType(bean.getPayType()));// 交易类型
        // The amount, payer name and balance go into their views unchanged; only the type codes
        // and the time are converted before display.
        helper.setText(R.id.tv_pay_amount, bean.getPayAmount());// 交易金额
        helper.setText(R.id.tv_apply_name, bean.getPayUserName());// 付款人
        helper.setText(R.id.tv_pay_time, DateUtils.getDateToString(bean.getPaymentTime(), "yyyy-MM-dd HH:mm:ss"));// 交易时间
        // The auction label is derived from the change-information type code, not from a separate
        // auction field.
        helper.setText(R.id.tv_auction_type, WalletConstant.getAuctionType(bean.getChangeInformationType()));// 拍卖类型
        helper.setText(R.id.tv_credit, bean.getAvailableBalance());// 可用余额
    }
}
