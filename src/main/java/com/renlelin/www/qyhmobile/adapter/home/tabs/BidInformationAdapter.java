/*
 * Binds tender-notice rows from BidInformationItemBean with four fields: the notice title or a
 * placeholder, the release date as yyyy-MM-dd, the business category, and a platform business-type
 * tag that is hidden for the type 其他.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.BidInformationItemBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @description 功能描述: 招标信息
 */
public class BidInformationAdapter extends BaseCompatAdapter {

    /**
     * @description 功能描述: 招标信息的适配器
     */
    public BidInformationAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public BidInformationAdapter(@Nullable List data) {
        super(data);
    }

    public BidInformationAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindBidInformationItem(helper, (BidInformationItemBean) item);
    }

    protected void bindBidInformationItem(BaseViewHolder helper, BidInformationItemBean item) {
        // An empty notice name shows three dashes instead of a blank title.
        if (StringUtils.isEmpty(item.getNoticeName())) {
            helper.setText(R.id.tv_tendering, "---");
        } else {
            helper.setText(R.id.tv_tendering, item.getNoticeName());  //标题
        }


        // When the release time is null, tv_date is not written. Otherwise the Date is passed to
        // DateUtils as epoch milliseconds.
        if (item.getReleaseTime() != null) {
            helper.setText(R.id.tv_date, DateUtils.getDateToString(item.getReleaseTime().getTime(), "yyyy-MM-dd")); //发布日期
        }
        helper.setText(R.id.tv_business_type, item.getCategoryName()); //业务类型
        // The constant comes first in equals, so a null type name does not throw; a null name is
        // not equal to 其他, so the tag stays visible. Only the exact text 其他 hides the tag.
        if (!"其他".equals(item.getPlatformBusinessTypeName())) {
            helper.setText(R.id.tv_business_platform_type, item.getPlatformBusinessTypeName()); // 标签
            helper.setVisible(R.id.tv_business_platform_type, true);
        } else {
            helper.setVisible(R.id.tv_business_platform_type, false);
        }
    }
}
