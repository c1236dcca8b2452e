/*
 * Binds tender notice rows showing the notice name, issuing group, release date, main category and
 * an optional secondary platform type. For each row, convert casts the item to TenderingItemBean
 * and passes it to bindTendering, which fills each text view from the bean.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.TenderingItemBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 招采信息
 */
public class TenderingListAdapter extends BaseCompatAdapter
{


    public TenderingListAdapter(@LayoutRes int layoutResId, @Nullable List data)
    {
        super(layoutResId, data);
    }

    public TenderingListAdapter(@Nullable List data)
    {
        super(data);
    }

    public TenderingListAdapter(@LayoutRes int layoutResId)
    {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        bindTendering(helper, (TenderingItemBean) item);
    }

    /**
     * 绑定招采
     */
    protected void bindTendering(BaseViewHolder holder, TenderingItemBean bean)
    {
        // Empty names, as judged by StringUtils.isEmpty, are shown as "---" so the row keeps its
        // height and layout.
        if (StringUtils.isEmpty(bean.getNoticeName())) {
            holder.setText(R.id.tv_tendering, "---");
        } else {
            holder.setText(R.id.tv_tendering, bean.getNoticeName());
        }
        // Same placeholder rule as the notice name, applied to the group name.
        if (StringUtils.isEmpty(bean.getGroupName())) {
            holder.setText(R.id.tv_company_name, "---");
        } else {
            holder.setText(R.id.tv_company_name, bean.getGroupName());
        }

        // The release time is turned into epoch millis and formatted as yyyy-MM-dd, so a time from
        // 1 March 2021 shows as 2021-03-01. When the time is null, tv_date is left unchanged.
        if (null != bean.getReleaseTime()) {
            holder.setText(R.id.tv_date, DateUtils.getDateToString(bean.getReleaseTime().getTime(), "yyyy-MM-dd"));
        }

        //显示主平台行业名
        holder.setText(R.id.tv_business_type, bean.getCategoryName());
        //副平台
        if (!"其他".equals(bean.getPlatformBusinessTypeName())) {
            // The secondary type is shown only when its name is not exactly "其他"; that value hides
            // the label.
            holder.setText(R.id.tv_business_platform_type, bean.getPlatformBusinessTypeName());
            holder.setVisible(R.id.tv_business_platform_type, true);
        } else {
            holder.setVisible(R.id.tv_business_platform_type, false);
        }


    }


}
