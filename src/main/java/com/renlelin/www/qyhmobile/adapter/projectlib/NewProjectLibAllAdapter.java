/*
 * Shows project-library entries and recommended projects together in one list, using two row
 * layouts. The constructor registers item types 1 and 2 to the recommend layout and types 5 and 6
 * to the warehouse layout. convert casts each item to ProductAllItemBean, and bindProductAllItem
 * chooses which fields to fill by the bean's order source: 5 and 6 take the library branch, and
 * every other value takes the recommend branch. The two branches write different view ids, so each
 * branch must match the layout its item type was given.
 */
package com.renlelin.www.qyhmobile.adapter.projectlib;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.constant.ProjectConstant;
import com.renlelin.www.qyhmobile.entity.ProductAllItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述：项目库所有信息列表适配器
 */
public class NewProjectLibAllAdapter extends BaseMultiItemQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, final Object item) {
        ProductAllItemBean productAllItemBean = (ProductAllItemBean) item;
        bindProductAllItem(helper, productAllItemBean);
    }

    /**
     * Rows of type 1 and 2 inflate adapter_product_recommend_item, and rows of type 5 and 6
     * inflate adapter_warehouse_all_item; the multi-item base chooses between them by each item's
     * type.
     */
    public NewProjectLibAllAdapter(@Nullable List data) {
        super(data);
        addItemType(1, R.layout.adapter_product_recommend_item);
        addItemType(2, R.layout.adapter_product_recommend_item);
        addItemType(5, R.layout.adapter_warehouse_all_item);
        addItemType(6, R.layout.adapter_warehouse_all_item);
    }

    protected void bindProductAllItem(BaseViewHolder helper, ProductAllItemBean bean){
        // Order source 5 or 6 fills the library row's ids, such as tv_add_price. Any other value
        // fills the recommend row's ids, such as tv_addprice and iv_scale_img.
        switch (bean.getOrderSource()) {
            case 5:
            case 6:// 项目库
                helper.setText(R.id.tv_title, bean.getInformationName());
                if (bean.getOrderSource() == 5 || bean.getOrderSource() == 6) {
                    helper.setText(R.id.tv_source_type, "项目库");
                } else {
                    helper.setText(R.id.tv_source_type, "推荐");
                }
                helper.setText(R.id.tv_add_price_tag, ProjectConstant.getProjectKindType(bean.getProjectKind()));
                // A lower capital bound above zero is shown as that number followed by 万元起, so 50
                // gives 50万元起. Zero or less shows 见详情.
                if (bean.getCapitalDown() > 0) {
                    helper.setText(R.id.tv_add_price, bean.getCapitalDown() + "万元起");
                } else {
                    helper.setText(R.id.tv_add_price, "见详情");
                }

                // An empty province name is shown as 不限.
                if (StringUtils.isEmpty(bean.getProvinceName())) {
                    helper.setText(R.id.tv_address, "不限");
                } else {
                    helper.setText(R.id.tv_address, bean.getProvinceName());
                }

                // The date is written only when the release time exists and is not epoch zero;
                // otherwise tv_time is not written.
                if (bean.getReleaseTime() != null && bean.getReleaseTime().getTime() != 0) {
                    helper.setText(R.id.tv_time, DateUtils.getDateToString(bean.getReleaseTime().getTime(), "yyyy-MM-dd"));
                }
                break;
            // Recommend branch: the thumbnail path is appended to a fixed file host and loaded
            // with Glide, bypassing the memory cache. The image is center-cropped and then
            // rounded, and error_img serves as both the placeholder and the failure image.
            default:// 推荐项目
                // 略缩图
                Glide.with(mContext).load("http://app.example/files/" + bean.getThumbnailPath())
                        .skipMemoryCache(true)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                        .placeholder(R.drawable.error_img)
                        .error(R.drawable.error_img)
                        .into((ImageView) helper.getView(R.id.iv_scale_img));

                // 项目性质
                switch (bean.getProjectNature()) {
                    // Nature codes 1, 2 and 3 each set their own background and label; any other
                    // code leaves tv_their untouched.
                    case 1:// 国有
                        helper.setBackgroundRes(R.id.tv_their, R.drawable.qyhredbg_noborder);
                        helper.setText(R.id.tv_their, "国有");
                        break;
                    case 2:// 集体
                        helper.setBackgroundRes(R.id.tv_their, R.drawable.iconyellowbg_noborder);
                        helper.setText(R.id.tv_their, "集体");
                        break;
                    case 3:// 民营
                        helper.setBackgroundRes(R.id.tv_their, R.drawable.iconbluebg_noborder);
                        helper.setText(R.id.tv_their, "民营");
                        break;
                }
                // 项目名称
                helper.setText(R.id.tv_title, bean.getInformationName());// 标题
                helper.setText(R.id.tv_addprice_tag, ProjectConstant.getProjectKindType(Integer.valueOf(bean.getProjectKind())));// 项目类型
                // Same lower-bound rule as the library branch, except that zero or less reads 面议
                // instead of 见详情.
                if (bean.getCapitalDown() > 0) {// 融资金额
                    helper.setText(R.id.tv_addprice, bean.getCapitalDown() + "万元起");
                } else {
                    helper.setText(R.id.tv_addprice, "面议");
                }

                if (bean.getReleaseTime() != null && bean.getReleaseTime().getTime() != 0) {// 时间
                    helper.setText(R.id.tv_time, DateUtils.getDateToString(bean.getReleaseTime().getTime(), "yyyy-MM-dd"));
                }
                if (StringUtils.isEmpty(bean.getProvinceName())) {// 地址
                    helper.setText(R.id.tv_address, "不限");
                } else {
                    helper.setText(R.id.tv_address, bean.getProvinceName());
                }
                if (StringUtils.isEmpty(bean.getProjectLabelNames())) {// 标签
                    helper.setVisible(R.id.tv_class_1, false);
                    helper.setVisible(R.id.tv_class_2, false);
                    helper.setVisible(R.id.tv_class_3, false);
                } else {
                    // Only the first three comma-separated labels are shown. For example,
                    // "a,b,c,d" fills three views and drops d, while "a" shows one label and hides
                    // the other two. Length 0 occurs for a string made only of commas, because
                    // split drops trailing empty strings.
                    String[] labels = bean.getProjectLabelNames().split(",");
                    switch (labels.length) {
                        case 0:
                            helper.setVisible(R.id.tv_class_1, false);
                            helper.setVisible(R.id.tv_class_2, false);
                            helper.setVisible(R.id.tv_class_3, false);
                            break;
                        case 1:
                            helper.setText(R.id.tv_class_1, labels[0]);
                            helper.setVisible(R.id.tv_class_1, true);
                            helper.setVisible(R.id.tv_class_2, false);
                            helper.setVisible(R.id.tv_class_3, false);
                            break;
                        case 2:
                            helper.setText(R.id.tv_class_1, labels[0]);
                            helper.setText(R.id.tv_class_2, labels[1]);
                            helper.setVisible(R.id.tv_class_1, true);
                            helper.setVisible(R.id.tv_class_2, true);
                            helper.setVisible(R.id.tv_class_3, false);
                            break;
                        default:
                            helper.setText(R.id.tv_class_1, labels[0]);
                            helper.setText(R.id.tv_class_2, labels[1]);
                            helper.setText(R.id.tv_class_3, labels[2]);
                            helper.setVisible(R.id.tv_class_1, true);
                            helper.setVisible(R.id.tv_class_2, true);
                            helper.setVisible(R.id.tv_class_3, true);
                            break;
                    }
                }
                break;
        }
    }
}
