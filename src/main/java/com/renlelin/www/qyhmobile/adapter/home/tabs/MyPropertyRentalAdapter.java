/*
 * Lists the user's rental listings using the same status-to-layout scheme as the request list.
 * ISCANCEL, AUDITING and ISREJECT rows show the title, submission date and a coloured status.
 * ISING and ISDONE rows show a thumbnail, area, monthly price with its unit, labels, address and
 * up to three feature tags. unitType is fixed at construction and sets the price unit for every
 * row. Layouts are picked by item type but binding switches on getBusinessStatus, so the two must
 * match.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.constant.ProjectConstant;
import com.renlelin.www.qyhmobile.constant.PropertyRentalConstant;
import com.renlelin.www.qyhmobile.entity.MyPropertyRentalItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 物业租赁 出租
 */

public class MyPropertyRentalAdapter extends BaseMultiItemQuickAdapter {

    public static final int ISCANCEL = 1;
    public static final int AUDITING = 2;//审核中
    public static final int ISING = 3;//开展中
    public static final int ISREJECT = 4;//已驳回
    public static final int ISDONE = 5;//已完成

    //价格单位类型：1 为元/月，其余为万元
    private int unitType;

    /**
     * ISING and ISDONE share the full listing layout; the other three statuses share the audit
     * layout.
     */
    public MyPropertyRentalAdapter(@Nullable List<MyPropertyRentalItemBean> data, int unitType) {
        super(data);
        addItemType(ISING, R.layout.adapter_property_leasing_item);
        addItemType(ISDONE, R.layout.adapter_property_leasing_item);
        addItemType(AUDITING, R.layout.adapter_property_leasing_item_audit);
        addItemType(ISCANCEL, R.layout.adapter_property_leasing_item_audit);
        addItemType(ISREJECT, R.layout.adapter_property_leasing_item_audit);
        this.unitType = unitType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        fillRentalItem(helper, (MyPropertyRentalItemBean) item);
    }

    /**
     * 填充item租赁
     */
    protected void fillRentalItem(BaseViewHolder helper, MyPropertyRentalItemBean item) {

        switch (item.getBusinessStatus()) {
            case ISCANCEL:
            case AUDITING:
            case ISREJECT:
                helper.setText(R.id.tv_title, item.getInformationName());
                helper.setText(R.id.tv_date, "提交日期：" + DateUtils.getDateToString(item.getCreateTime().getTime(), "yyyy-MM-dd"));
                // Only the status colour differs per case; the text is set from
                // PropertyRentalConstant after the switch.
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
                // The thumbnail is thumbnailAddress appended to a fixed file-server prefix. The
                // memory cache is skipped, the image is cropped then rounded, and one drawable
                // serves for both loading and error.
                Glide.with(mContext).
                        load("http://app.example/files/" + item.getThumbnailAddress())
                        .skipMemoryCache(true)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                        .placeholder(R.drawable.error_img)
                        .error(R.drawable.error_img)
                        .into((ImageView) helper.getView(R.id.iv_scale_img));

                helper.setText(R.id.tv_title, item.getInformationName());

                // Area gets the ㎡ suffix, e.g. 120 shows as "120㎡".
                helper.setText(R.id.tv_area, item.getTenancyCoverArea() + "㎡");

                // A monthly price of 0 hides the unit and shows "面议". Any other value shows the
                // number and makes the unit visible again, since a recycled row may have hidden
                // it.
                if (item.getMonthlyPrice() == 0) {
                    helper.setVisible(R.id.tv_unit,false);
                    helper.setText(R.id.tv_unit_price, "面议");
                } else {
                    if (unitType == 1) {
                        helper.setText(R.id.tv_unit, "元" + "/月");
                    }else {
                        helper.setText(R.id.tv_unit, "万元");
                    }
                    helper.setVisible(R.id.tv_unit,true);
                    helper.setText(R.id.tv_unit_price, item.getMonthlyPrice() + "");
                }
                if (!StringUtils.isEmpty(item.getLabelType())) {
                    // Labels are separated by spaces. A single label is shown as it is. With
                    // several labels, "物业租赁" is dropped and the rest are rejoined, so "物业租赁 写字楼
                    // 商铺" becomes "写字楼 商铺". An empty labelType clears tv_type.
                    String[] types = item.getLabelType().split(" ");
                    if (types.length == 1) {
                        helper.setText(R.id.tv_type, types[0]);
                    } else {
                        String type = "";
                        for (int i = 0; i < types.length; i++) {
                            if (!"物业租赁".equals(types[i]))
                                type = type + " " + types[i];
                        }
                        // Each kept label was added with a leading space, so removing the first
                        // space leaves "写字楼 商铺". If every label was "物业租赁", the text ends up
                        // empty.
                        type = type.replaceFirst(" ", "");
                        helper.setText(R.id.tv_type, type);
                    }
                } else {
                    helper.setText(R.id.tv_type, "");
                }
                helper.setText(R.id.tv_address, item.getPosition());

                // Fitment, floor and electric tags each show only when set and hide otherwise, so
                // a reused row drops tags the new item lacks.
                if (item.getFitment() > 0) {
                    helper.setText(R.id.tv_class_1, ProjectConstant.getPropertyLeasingFitmentType(item.getFitment()));
                    helper.setVisible(R.id.tv_class_1,true);
                }else {
                    helper.setVisible(R.id.tv_class_1,false);
                }

                if (!StringUtils.isEmpty(item.getFloor())) {
                    //逗号分隔的楼层编号
                    String floor_str = item.getFloor();
                    String [] floors = floor_str.split(",");
                    String floor = "";
                    // Each comma-separated floor id is parsed and mapped to its label. The labels
                    // are joined with no separator and then "楼层" is added; a non-numeric part
                    // throws NumberFormatException.
                    for (int i = 0; i < floors.length; i++) {
                        floor = floor + ProjectConstant.getPropertyLeasingFloorType(Integer.valueOf(floors[i]));
                    }
                    helper.setText(R.id.tv_class_2, floor+"楼层");
                    helper.setVisible(R.id.tv_class_2,true);
                }else {
                    helper.setVisible(R.id.tv_class_2,false);
                }

                // electric must be empty or a whole-number string, and values of 0 or less hide
                // the tag.
                if (!StringUtils.isEmpty(item.getElectric()) && Integer.valueOf(item.getElectric()) > 0) {
                    helper.setText(R.id.tv_class_3, ProjectConstant.getPropertyLeasingElectricType(Integer.valueOf(item.getElectric())));
                    helper.setVisible(R.id.tv_class_3,true);
                }else {
                    helper.setVisible(R.id.tv_class_3,false);
                }

                break;
        }

    }
}
