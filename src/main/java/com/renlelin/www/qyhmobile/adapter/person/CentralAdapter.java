/*
 * Binds rows for a list of CentralItemBean entries and shows only the company name in the title
 * view. convert is the list library's per-row hook and forwards to bindCentral. bindCentral is
 * where any further row fields would be written.
 */
package com.renlelin.www.qyhmobile.adapter.person;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.CentralItemBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CentralAdapter extends BaseCompatAdapter<CentralItemBean, BaseViewHolder> {

    public CentralAdapter(@LayoutRes int layoutResId, @Nullable List<CentralItemBean> data) {
        super(layoutResId, data);
    }

    public CentralAdapter(@Nullable List<CentralItemBean> data) {
        super(data);
    }

    public CentralAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, CentralItemBean item) {
        bindCentral(holder, item);
    }

    protected void bindCentral(BaseViewHolder holder, CentralItemBean item) {
        holder.setText(R.id.tv_central_title, item.getCompanyName());
    }
}
