/*
 * Lists the user's property rental requests with two row layouts chosen by business status.
 * ISCANCEL, AUDITING and ISREJECT get a compact audit row with a coloured status. ISING and ISDONE
 * get a full row with type, area, acreage and rent range. BaseMultiItemQuickAdapter picks the
 * layout from each item's type, while fillRentalItem switches on getBusinessStatus. The two values
 * must therefore agree, or the view ids set here will be missing from the inflated layout.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.constant.PropertyRentalConstant;
import com.renlelin.www.qyhmobile.entity.MyPropertyAskRentalItemBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 物业租赁
 */

public class MyPropertyAskRentalAdapter extends BaseMultiItemQuickAdapter {

    public static final int ISCANCEL = 1;
    public static final int AUDITING = 2;//审核中
    public static final int ISING = 3;//开展中
    public static final int ISREJECT = 4;//已驳回
    public static final int ISDONE = 5;//已完成

    /**
     * Five statuses map onto two layouts: ISING and ISDONE share the full row, and the other three
     * share the audit row.
     */
    public MyPropertyAskRentalAdapter(@Nullable List data) {
        super(data);
        addItemType(ISING, R.layout.adapter_property_ask_leasing_item);
        addItemType(ISDONE, R.layout.adapter_property_ask_leasing_item);
        addItemType(AUDITING, R.layout.adapter_property_leasing_item_audit);
        addItemType(ISCANCEL, R.layout.adapter_property_leasing_item_audit);
        addItemType(ISREJECT, R.layout.adapter_property_leasing_item_audit);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillRentalItem(helper, (MyPropertyAskRentalItemBean) item);
    }

    /**
     * 填充item租赁
     */
    protected void fillRentalItem(BaseViewHolder helper, MyPropertyAskRentalItemBean item) {

        switch (item.getBusinessStatus()) {
            case ISCANCEL:
            case AUDITING:
            case ISREJECT:
                helper.setText(R.id.tv_title, item.getInformationName());
                // Audit rows prefix the submission date with a label, and createTime must be
                // non-null.
                helper.setText(R.id.tv_date, "提交日期：" + DateUtils.getDateToString(item.getCreateTime().getTime(), "yyyy-MM-dd"));
                // The nested switch only colours tv_status for each status; the label text comes
                // from PropertyRentalConstant just below.
                switch (item.getBusinessStatus()) {
                    case ISCANCEL:
                        helper.setTextColor(R.id.tv_status, ResourcesUtils.getColor(R.color.color_777777));
                        break;
                    case AUDITING:
                        helper.setTextColor(R.id.tv_status, ResourcesUtils.getColor(R.color.color_f5923a));
                        break;
                    case ISREJECT:
                        helper.setTextColor(R.id.tv_status, ResourcesUtils.getColor(R.color.qyh_red));
                        break;
                }
                helper.setText(R.id.tv_status, PropertyRentalConstant.getBusinessStatus(item.getBusinessStatus()));
                break;
            case ISING:
            case ISDONE:
                helper.setText(R.id.tv_title, item.getInformationName());
                helper.setText(R.id.type, PropertyRentalConstant.getPropertyType(item.getInformationType()));
                helper.setText(R.id.tv_area, item.getProvinceName());
                helper.setText(R.id.tv_acreage, item.getConstructionAreaDown());
                // Rent range examples: down "10" with up empty gives "10万~700万+"; down "0" with up
                // "50" gives "0（面议）~50万"; down empty with up "50" gives "~50万"; both empty give
                // "面议".
                if (StringUtils.isEmpty(item.getAffordableRentDown()) && StringUtils.isEmpty(item.getAffordableRentUp())) {
                    helper.setText(R.id.tv_price, "面议");
                } else {
                    String left = "";
                    if ("0".equals(item.getAffordableRentDown())) {
                        left = "0（面议）";
                    } else if (!StringUtils.isEmpty(item.getAffordableRentDown())) {
                        // Non-empty bounds pass through Integer.valueOf, so they must be
                        // whole-number strings or a NumberFormatException is thrown. Leading zeros
                        // drop, so "05" shows as "5万".
                        left = (Integer.valueOf(item.getAffordableRentDown()) + "万");
                    }
                    if (StringUtils.isEmpty(item.getAffordableRentUp())) {
                        left = left + "~700万+";
                    } else {
                        left = left + ("~" + Integer.valueOf(item.getAffordableRentUp()) + "万");
                    }
                    helper.setText(R.id.tv_price, left);
                }
                helper.setText(R.id.tv_date, DateUtils.getDateToString(item.getCreateTime().getTime(), "yyyy-MM-dd"));
                break;

        }
    }
}
