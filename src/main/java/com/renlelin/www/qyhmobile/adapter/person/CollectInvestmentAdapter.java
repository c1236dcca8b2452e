/*
 * Binds collected investment-demand rows and routes taps on a phone area to an ICallPhoneListaner.
 * convert forwards to bindInvestment, which fills the name, lower financing limit, release date
 * and contact number. The call area is shown, with a CallPhoneClick attached, only when a number
 * exists. Only the three-argument constructor sets the listener; with the other constructors, taps
 * reach CallPhoneClick and are ignored.
 */
package com.renlelin.www.qyhmobile.adapter.person;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.CollectInvestmentItemBean;
import com.renlelin.www.qyhmobile.listener.ICallPhoneListaner;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class CollectInvestmentAdapter extends BaseCompatAdapter<CollectInvestmentItemBean, BaseViewHolder> {
    /**
     * Receives the number to dial; it stays null unless supplied through the three-argument
     * constructor.
     */
    private ICallPhoneListaner callPhoneListener;

    public CollectInvestmentAdapter(@LayoutRes int layoutResId, @Nullable List<CollectInvestmentItemBean> data,ICallPhoneListaner callPhoneListener) {
        super(layoutResId, data);
        this.callPhoneListener = callPhoneListener;
    }

    public CollectInvestmentAdapter(@Nullable List<CollectInvestmentItemBean> data) {
        super(data);
    }

    public CollectInvestmentAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectInvestmentItemBean item) {
        bindInvestment(holder, item);
    }

    protected void bindInvestment(BaseViewHolder holder, CollectInvestmentItemBean item) {
        holder.setText(R.id.tv_title, item.getCapitalInformationName());
        // Two fixed decimals and no grouping, e.g. 500 becomes "500.00".
        holder.setText(R.id.tv_money, new DecimalFormat("#0.00").format(item.getCapitalFinanceLimitDown()));
        holder.setText(R.id.tv_release_time, DateUtils.getDateToString(item.getCapitalReleaseTime().getTime(), "yyyy-MM-dd"));

        holder.setText(R.id.tv_phone_num, item.getCapitalReleaseContactUserTel());
        // Both branches set the visibility and the listener, so a recycled row never keeps a
        // previous item's call button or handler.
        if (!TextUtils.isEmpty(item.getCapitalReleaseContactUserTel())) {
            holder.getView(R.id.ll_call_phone).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_call_phone).setOnClickListener(new CallPhoneClick(item.getCapitalReleaseContactUserTel()));
        } else {
            holder.getView(R.id.ll_call_phone).setVisibility(View.GONE);
            holder.getView(R.id.ll_call_phone).setOnClickListener(null);
        }
    }

    /**
     * Captures one row's number at bind time, so each row dials its own contact even though the
     * holder views are reused.
     */
    private class CallPhoneClick implements View.OnClickListener {
        private String phoneNumber;

        public CallPhoneClick(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void onClick(View v) {
            // Does nothing when no listener was supplied.
            if (callPhoneListener != null) callPhoneListener.callPhoneNum(phoneNumber);
        }
    }
}
