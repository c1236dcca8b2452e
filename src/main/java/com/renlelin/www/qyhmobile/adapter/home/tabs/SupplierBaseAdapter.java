/*
 * Fills a supplier card from a SupplierBaseItemBean: company name, industry, a location line and
 * two labelled text blocks. For each row, convert casts the item and passes it to bindSupplier, so
 * every list element must be a SupplierBaseItemBean or the cast throws.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.SupplierBaseItemBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 供应商
 */
public class SupplierBaseAdapter extends BaseCompatAdapter
{
    public SupplierBaseAdapter(@Nullable List data)
    {
        super(data);
    }

    public SupplierBaseAdapter(@LayoutRes int layoutResId)
    {
        super(layoutResId);
    }

    public SupplierBaseAdapter(@LayoutRes int layoutResId, @Nullable List data)
    {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        bindSupplier(helper, (SupplierBaseItemBean) item);
    }

    protected void bindSupplier(BaseViewHolder holder, SupplierBaseItemBean item)
    {
        holder.setText(R.id.tv_name, item.getCompanyName());
        holder.setText(R.id.tv_business_type, item.getIndustryName());
        // Province, city and town are joined with single spaces, so 广东, 深圳 and 南山 become "广东 深圳
        // 南山".
        holder.setText(R.id.tv_area_info, item.getProvinceName() + " " + item.getCityName() + " " + item.getTownName());
        // The fixed prefixes label the main business and company introduction, and the values are
        // appended exactly as returned.
        holder.setText(R.id.tv_business, "主营业务：" + item.getMainBusinesses());
        holder.setText(R.id.tv_company_desc, "公司介绍：" + item.getCompanyRecommend());
    }
}
