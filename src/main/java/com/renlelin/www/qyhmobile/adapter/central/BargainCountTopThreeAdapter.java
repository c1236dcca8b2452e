/*
 * Binds the top three companies by deal count, one row per company showing its rank, its name and
 * its count.
 */
package com.renlelin.www.qyhmobile.adapter.central;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.BargainCountTopThreeBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BargainCountTopThreeAdapter extends BaseCompatAdapter {

    public BargainCountTopThreeAdapter(@LayoutRes
                                               int layoutResId, @Nullable
                                               List data) {
        super(layoutResId, data);
    }

    public BargainCountTopThreeAdapter(@Nullable
                                               List data) {
        super(data);
    }

    public BargainCountTopThreeAdapter(@LayoutRes
                                               int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be CompanyChengjiaoCountBean instances, or the cast fails on bind.
        bindItem(helper,  (BargainCountTopThreeBean.CompanyChengjiaoCountBean) item);
    }

    protected void bindItem(BaseViewHolder holder, BargainCountTopThreeBean.CompanyChengjiaoCountBean item){
        // The rank comes from the row's layout position, not from the bean, so the data must
        // already be in rank order: position 0 shows "NO.1" and position 2 shows "NO.3".
        holder.setText(R.id.tv_ranking,"NO."+ (holder.getLayoutPosition()+1));
        holder.setText(R.id.tv_company_name,item.getName());
        // Concatenating with an empty string turns the count into the text shown in the number
        // view.
        holder.setText(R.id.tv_number,""+item.getCount());
    }


}
