/*
 * Adapter for a RecyclerView list of investment enterprises in which each row shows only the
 * company name; the library calls convert per row and it delegates to bindItem.
 */
package com.renlelin.www.qyhmobile.adapter.need.tabs;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.InvestmentEnterpriseItemBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InvestmentCentralAdapter extends BaseCompatAdapter<InvestmentEnterpriseItemBean, BaseViewHolder> {

    public InvestmentCentralAdapter(@LayoutRes int layoutResId, @Nullable List<InvestmentEnterpriseItemBean> data) {
        super(layoutResId, data);
    }

    public InvestmentCentralAdapter(@Nullable List<InvestmentEnterpriseItemBean> data) {
        super(data);
    }

    public InvestmentCentralAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, InvestmentEnterpriseItemBean item) {
        bindItem(helper, item);
    }

    /**
     * Protected so a subclass can bind more fields; the layout given to a constructor is expected
     * to contain tv_central_title, the one view filled here.
     */
    protected void bindItem(BaseViewHolder helper, InvestmentEnterpriseItemBean item) {
        helper.setText(R.id.tv_central_title, item.getCompanyName());
    }

}
