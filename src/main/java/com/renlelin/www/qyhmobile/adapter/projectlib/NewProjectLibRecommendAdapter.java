/*
 * Binds one recommended project per row: a rounded thumbnail, a nature badge, title, project kind,
 * financing floor, release date, province and up to three labels. convert casts each item to
 * ProductRecommendItemBean and passes it to bindProductRecommendItem. That method fills the views
 * from top to bottom and keeps no state between rows.
 */
package com.renlelin.www.qyhmobile.adapter.projectlib;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.constant.ProjectConstant;
import com.renlelin.www.qyhmobile.entity.ProductRecommendItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述：项目库推荐列表适配器
 */
public class NewProjectLibRecommendAdapter extends BaseCompatAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ProductRecommendItemBean projectRecommendItemBean = (ProductRecommendItemBean) item;
        bindProductRecommendItem(helper, projectRecommendItemBean);
    }

    public NewProjectLibRecommendAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public NewProjectLibRecommendAdapter(@Nullable List data) {
        super(data);
    }

    public NewProjectLibRecommendAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * The thumbnail URL is a fixed file host followed by the bean's thumbnail path. Glide skips
     * its memory cache and applies CenterCrop before GlideRoundTransform, so the corners are
     * rounded on the cropped bitmap. error_img is shown while loading and on failure.
     */
    protected void bindProductRecommendItem(BaseViewHolder helper, ProductRecommendItemBean bean){
        // 略缩图
        Glide.with(mContext).load("http://app.example/files/" + bean.getThumbnailPath())
                .skipMemoryCache(true)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .placeholder(R.drawable.error_img)
                .error(R.drawable.error_img)
                .into((ImageView) helper.getView(R.id.iv_scale_img));

        // 项目性质
        switch (bean.getProjectNature()) {
            // Codes 1, 2 and 3 map to 国有, 集体 and 民营, each with its own background drawable. Any
            // other code writes neither the text nor the background, so tv_title's neighbour
            // tv_their keeps what it had.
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
        // The project kind is passed through Integer.valueOf before ProjectConstant turns it into
        // a label.
        helper.setText(R.id.tv_addprice_tag, ProjectConstant.getProjectKindType(Integer.valueOf(bean.getProjectKind())));// 项目类型
        // A positive lower financing bound is shown as the number followed by 万元起, so 200 becomes
        // 200万元起. Zero or a negative value shows 面议.
        if (bean.getCapitalDown() > 0) {// 融资金额
            helper.setText(R.id.tv_addprice, bean.getCapitalDown() + "万元起");
        } else {
            helper.setText(R.id.tv_addprice, "面议");
        }

        // The date, formatted as yyyy-MM-dd, is set only when the release time is present and
        // nonzero; otherwise tv_time is not written.
        if (bean.getReleaseTime() != null && bean.getReleaseTime().getTime() != 0) {// 时间
            helper.setText(R.id.tv_time, DateUtils.getDateToString(bean.getReleaseTime().getTime(), "yyyy-MM-dd"));
        }
        // An empty province falls back to 不限.
        if (StringUtils.isEmpty(bean.getProvinceName())) {// 地址
            helper.setText(R.id.tv_address, "不限");
        } else {
            helper.setText(R.id.tv_address, bean.getProvinceName());
        }
        // With no label text, all three label views are hidden.
        if (StringUtils.isEmpty(bean.getProjectLabelNames())) {// 标签
            helper.setVisible(R.id.tv_class_1, false);
            helper.setVisible(R.id.tv_class_2, false);
            helper.setVisible(R.id.tv_class_3, false);
        } else {
            // At most three labels are shown: "x,y" fills two views and hides the third, while
            // "x,y,z,w" fills three and ignores w. A value made only of commas splits to an empty
            // array and hits case 0, because split removes trailing empty strings.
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
    }
}
