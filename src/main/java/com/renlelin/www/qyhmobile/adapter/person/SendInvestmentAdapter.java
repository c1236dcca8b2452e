/*
 * Shows investment posts as rows with title, lower finance limit at two decimals, release date and
 * contact phone.
 */
package com.renlelin.www.qyhmobile.adapter.person;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.SendInvestmentItemBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class SendInvestmentAdapter extends BaseCompatAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (SendInvestmentItemBean) item);
    }

    public SendInvestmentAdapter(@LayoutRes int layoutResId, @Nullable List<SendInvestmentItemBean> data) {
        super(layoutResId, data);
    }

    public SendInvestmentAdapter(@Nullable List<SendInvestmentItemBean> data) {
        super(data);
    }

    public SendInvestmentAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void bindItem(BaseViewHolder helper, SendInvestmentItemBean item) {
        helper.setText(R.id.tv_title, item.getInformationName());
        // "#0.00" always gives two decimals and at least one integer digit: 1234.5 becomes
        // "1234.50", 0.5 becomes "0.50". DecimalFormat rounds half-even by default.
        String str = new DecimalFormat("#0.00").format(item.getFinanceLimitDown());
        helper.setText(R.id.tv_money, str );
        // getReleaseTime() must be non-null; only the date part is shown.
        helper.setText(R.id.tv_release_time, DateUtils.getDateToString(item.getReleaseTime().getTime(), "yyyy-MM-dd"));
        helper.setText(R.id.tv_phone_num, item.getReleaseContactUserTel());
    }
}
