/*
 * Binds RecommendAndWarehouseProductItemBean rows in a multi-type list, where the item type picks
 * the layout and the bean's project source picks the binding branch. Sources 1 and 2 get a rounded
 * thumbnail, an ownership badge, a price, a province and up to three labels. Any other source gets
 * the plain row with a fixed "项目库" source tag and a release date.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.constant.ProjectConstant;
import com.renlelin.www.qyhmobile.entity.RecommendAndWarehouseProductItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeWatchfulProductAdapter extends BaseMultiItemQuickAdapter {

    private List<RecommendAndWarehouseProductItemBean> productList;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast throws ClassCastException for items of any other class.
        bindProductItem(helper, (RecommendAndWarehouseProductItemBean) item);
    }

    public HomeWatchfulProductAdapter(@Nullable List data) {
        super(data);
        productList = data;
        // Item types 1 and 2 inflate the thumbnail layout, and types 5 and 6 the warehouse layout.
        // A row whose item type and project source point at different layouts is bound against the
        // view ids of the other layout.
        addItemType(1, R.layout.adapter_watchful_product);
        addItemType(2, R.layout.adapter_watchful_product);
        addItemType(5, R.layout.adapter_warehouse_all_item);
        addItemType(6, R.layout.adapter_warehouse_all_item);
    }

    protected void bindProductItem(BaseViewHolder holder, RecommendAndWarehouseProductItemBean bean){
        // The branch is chosen by project source, not by item type.
        switch (bean.getProjectSource()){
            case 1:
            case 2:
                // The thumbnail path is appended to a fixed file-server prefix. Memory caching is
                // skipped, the image is center-cropped before rounding, and error_img serves as
                // both placeholder and error image.
                Glide.with(mContext).load("http://app.example/files/"+bean.getThumbnailPath()).skipMemoryCache(true)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                        .placeholder(R.drawable.error_img).error(R.drawable.error_img)
                        .into((ImageView)holder.getView(R.id.iv_scale_img));
                // Natures 1, 2 and 3 each set the badge text and a red, yellow or blue background;
                // any other value leaves tv_their as it was.
                switch (bean.getProjectNature()){
                    case 1://国有
                        holder.setBackgroundRes(R.id.tv_their,R.drawable.qyhredbg_noborder);
                        holder.setText(R.id.tv_their,"国有");
                        break;
                    case 2://集体
                        holder.setBackgroundRes(R.id.tv_their,R.drawable.iconyellowbg_noborder);
                        holder.setText(R.id.tv_their,"集体");
                        break;
                    case 3://民营
                        holder.setBackgroundRes(R.id.tv_their,R.drawable.iconbluebg_noborder);
                        holder.setText(R.id.tv_their,"民营");
                        break;
                }
                holder.setText(R.id.tv_title, bean.getInformationName());
                holder.setText(R.id.tv_addprice_tag, ProjectConstant.getProjectKindType(bean.getProjectKind()));
                // A positive capital lower bound shows as an amount, so 100 gives "100万元起"; zero
                // or below shows "面议" in this branch.
                if (bean.getCapitalDown() > 0){
                    holder.setText(R.id.tv_addprice, bean.getCapitalDown()+"万元起");
                }else {
                    holder.setText(R.id.tv_addprice, "面议");
                }
                if (StringUtils.isEmpty(bean.getProvinceName())){
                    holder.setText(R.id.tv_address, "不限");
                }else {
                    holder.setText(R.id.tv_address, bean.getProvinceName());
                }
                // Only the first three comma-separated names are shown. A string such as "," that
                // splits into nothing hides all three label views.
                if (StringUtils.isEmpty(bean.getProjectLabelNames())){
                    holder.setVisible(R.id.tv_class_1, false);
                    holder.setVisible(R.id.tv_class_2, false);
                    holder.setVisible(R.id.tv_class_3, false);
                }else {
                    String[] labels = bean.getProjectLabelNames().split(",");
                    switch (labels.length){
                        case 0:
                            holder.setVisible(R.id.tv_class_1, false);
                            holder.setVisible(R.id.tv_class_2, false);
                            holder.setVisible(R.id.tv_class_3, false);
                            break;
                        case 1:
                            holder.setText(R.id.tv_class_1, labels[0]);
                            holder.setVisible(R.id.tv_class_1, true);
                            holder.setVisible(R.id.tv_class_2, false);
                            holder.setVisible(R.id.tv_class_3, false);
                            break;
                        case 2:
                            holder.setText(R.id.tv_class_1, labels[0]);
                            holder.setText(R.id.tv_class_2, labels[1]);
                            holder.setVisible(R.id.tv_class_1, true);
                            holder.setVisible(R.id.tv_class_2, true);
                            holder.setVisible(R.id.tv_class_3, false);
                            break;
                        default:
                            holder.setText(R.id.tv_class_1, labels[0]);
                            holder.setText(R.id.tv_class_2, labels[1]);
                            holder.setText(R.id.tv_class_3, labels[2]);
                            holder.setVisible(R.id.tv_class_1, true);
                            holder.setVisible(R.id.tv_class_2, true);
                            holder.setVisible(R.id.tv_class_3, true);
                            break;
                    }
                }
                break;
            default:
                holder.setText(R.id.tv_title, bean.getInformationName());
                // This layout uses tv_add_price_tag and tv_add_price in place of the tv_addprice
                // ids of the branch above.
                holder.setText(R.id.tv_add_price_tag, ProjectConstant.getProjectKindType(bean.getProjectKind()));
                holder.setText(R.id.tv_source_type, "项目库");
                if (bean.getCapitalDown() > 0){
                    holder.setText(R.id.tv_add_price, bean.getCapitalDown()+"万元起");
                }else {
                    // Here a non-positive capital shows "见详情" rather than "面议".
                    holder.setText(R.id.tv_add_price, "见详情");
                }
                if (StringUtils.isEmpty(bean.getProvinceName())){
                    holder.setText(R.id.tv_address, "不限");
                }else {
                    holder.setText(R.id.tv_address, bean.getProvinceName());
                }
                // The date is written only for a non-null, non-epoch time, formatted as
                // yyyy-MM-dd.
                if (bean.getReleaseTime() != null && bean.getReleaseTime().getTime() != 0){
                    holder.setText(R.id.tv_time, DateUtils.getDateToString(bean.getReleaseTime().getTime(), "yyyy-MM-dd"));
                }
                break;
        }
    }
}
