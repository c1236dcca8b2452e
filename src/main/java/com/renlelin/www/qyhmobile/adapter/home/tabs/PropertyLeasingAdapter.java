/*
 * Renders leasing listings through BaseMultiItemQuickAdapter, which picks each row's layout from
 * the registered item types. bindItem then branches on orderSource. Values 5 and 6 fill the
 * warehouse fields: title, source, project kind, capital, province and release time. Any other
 * value fills the image row with area, price, labels, location, and the fitment, floor and
 * electric tags. leasingType is fixed at construction and only decides the price unit.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.constant.ProjectConstant;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingProjectItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PropertyLeasingAdapter extends BaseMultiItemQuickAdapter {
    private int leasingType;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (PropertyLeasingProjectItemBean) item);
    }

    public PropertyLeasingAdapter(@Nullable List<PropertyLeasingProjectItemBean> data, int leasingType) {
        super(data);

        // Types 1 and 2 share the leasing item layout, and types 5 and 6 share the warehouse
        // layout.
        addItemType(1, R.layout.adapter_property_leasing_item);
        addItemType(2, R.layout.adapter_property_leasing_item);
        addItemType(5, R.layout.adapter_warehouse_all_item);
        addItemType(6, R.layout.adapter_warehouse_all_item);

        this.leasingType = leasingType;
    }

    protected void bindItem(BaseViewHolder helper, PropertyLeasingProjectItemBean itemBean) {
        switch (itemBean.getOrderSource()) {
            case 5:
            case 6:
                helper.setText(R.id.tv_title, itemBean.getInformationName());

                // Only orderSource 5 and 6 reach this case, so the condition holds and
                // tv_source_type is set to 项目库.
                if (itemBean.getOrderSource() == 5 || itemBean.getOrderSource() == 6) {
                    helper.setText(R.id.tv_source_type, "项目库");
                } else {
                    helper.setText(R.id.tv_source_type, "推荐");
                }

                helper.setText(R.id.tv_add_price_tag, ProjectConstant.getProjectKindType(itemBean.getProjectKind()));

                // A positive capitalDown is shown as a starting amount, so 50 gives 50万元起. Zero or
                // below shows 见详情.
                if (itemBean.getCapitalDown() > 0) {
                    helper.setText(R.id.tv_add_price, itemBean.getCapitalDown() + "万元起");
                } else {
                    helper.setText(R.id.tv_add_price, "见详情");
                }

                if (StringUtils.isEmpty(itemBean.getProvinceName())) {
                    helper.setText(R.id.tv_address, "不限");
                } else {
                    helper.setText(R.id.tv_address, itemBean.getProvinceName());
                }
                // Without a non-zero release time, tv_time is not written, so a reused row keeps
                // its old text.
                if (itemBean.getReleaseTime() != null && itemBean.getReleaseTime().getTime() != 0) {
                    helper.setText(R.id.tv_time, DateUtils.getDateToString(itemBean.getReleaseTime().getTime(), "yyyy-MM-dd"));
                }
                break;
            default:
                Glide.with(mContext).load("http://app.media-host.example/files/" + itemBean.getThumbnailPath()).skipMemoryCache(true)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                        .placeholder(R.drawable.error_img).error(R.drawable.error_img)
                        .into((ImageView) helper.getView(R.id.iv_scale_img));

                helper.setText(R.id.tv_title, itemBean.getInformationName());

                helper.setText(R.id.tv_area, itemBean.getTenancyCoverArea() + "㎡");

                // A monthly price of 0 hides the unit and shows 面议 in place of a number.
                if (itemBean.getMonthlyPrice() == 0) {
                    helper.setVisible(R.id.tv_unit, false);
                    helper.setText(R.id.tv_unit_price, "面议");
                } else {
                    if (leasingType == 682
                    || leasingType == 684) {
                        helper.setText(R.id.tv_unit, "元/月");
                    } else {
                        helper.setText(R.id.tv_unit, "万元");
                    }
                    // Visibility is restored here because a reused row may have had its unit
                    // hidden by a zero-price item.
                    helper.setVisible(R.id.tv_unit, true);
                    helper.setText(R.id.tv_unit_price, itemBean.getMonthlyPrice() + "");
                }

                // Labels are separated by spaces. A single label is shown as is. With several
                // labels, 物业租赁 is dropped and the rest are rejoined: 物业租赁 厂房 仓库 builds " 厂房 仓库",
                // and replaceFirst strips the leading space to give 厂房 仓库.
                String[] valueList = itemBean.getLabelType().split(" ");
                if (valueList.length == 1) {
                    helper.setText(R.id.tv_type, valueList[0]);
                } else {
                    String typeValue = "";
                    for (int i = 0; i < valueList.length; i++) {
                        if (!"物业租赁".equals(valueList[i])) {
                            typeValue += " " + valueList[i];
                        }
                    }

                    helper.setText(R.id.tv_type, typeValue.replaceFirst(" ", ""));
                }

                helper.setText(R.id.tv_address, itemBean.getProvinceName() + " " + itemBean.getCityName());

                // Each tag view is shown only when it has data and hidden otherwise, so reused
                // rows do not carry stale tags.
                if (itemBean.getFitment() > 0) {
                    helper.setText(R.id.tv_class_1, ProjectConstant.getPropertyLeasingFitmentType(itemBean.getFitment()));
                    helper.setVisible(R.id.tv_class_1, true);
                } else {
                    helper.setVisible(R.id.tv_class_1, false);
                }

                if (!StringUtils.isEmpty(itemBean.getFloor())) {
                    // Each comma-separated piece must parse as an integer. The mapped floor names
                    // are joined with no separator and 楼层 is appended, so 1,3 gives the names for
                    // 1 and 3 back to back.
                    String[] floorArray = itemBean.getFloor().split(",");
                    String floor = "";
                    for (int i = 0; i < floorArray.length; i++) {
                        floor += ProjectConstant.getPropertyLeasingFloorType(Integer.valueOf(floorArray[i]));
                    }
                    helper.setText(R.id.tv_class_2, floor + "楼层");
                    helper.setVisible(R.id.tv_class_2, true);
                } else {
                    helper.setVisible(R.id.tv_class_2, false);
                }

                // The electric string must be numeric, because it is parsed to an int. Only values
                // above zero produce a tag.
                if (!StringUtils.isEmpty(itemBean.getElectric()) && Integer.valueOf(itemBean.getElectric()) > 0) {
                    helper.setText(R.id.tv_class_3, ProjectConstant.getPropertyLeasingElectricType(Integer.valueOf(itemBean.getElectric())));
                    helper.setVisible(R.id.tv_class_3, true);
                } else {
                    helper.setVisible(R.id.tv_class_3, false);
                }
                break;
        }
    }
}
