/*
 * Binds home-page featured-product rows from ProductRecommendItemBean. Each row gets a rounded,
 * center-cropped remote thumbnail and an ownership tag whose colour and text come from the project
 * nature code. It also gets the title, a kind tag, the starting capital or 面议, the province or 不限,
 * and up to three label chips parsed from a comma-separated string.
 */
package com.renlelin.www.qyhmobile.adapter.home;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.constant.ProjectConstant;
import com.renlelin.www.qyhmobile.entity.ProductRecommendItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @description 功能描述：首页主打推介的适配器
 */
public class HomeProductAdapter extends BaseCompatAdapter {

    /**
     * @description 功能描述: 首页主打推介的适配器
     */
    public HomeProductAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public HomeProductAdapter(int layoutResId, @Nullable List<ProductRecommendItemBean> list, String type) {
        super(layoutResId, list);
    }

    public HomeProductAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindProductItem(helper, (ProductRecommendItemBean) item);
    }

    protected void bindProductItem(BaseViewHolder helper, ProductRecommendItemBean item) {
        // CenterCrop runs before GlideRoundTransform, so the corners are rounded on the
        // already-cropped bitmap. error_img serves both as the placeholder while loading and as
        // the fallback when the load fails.
        Glide.with(mContext)
                .load("http://app.example/files/" + item.getThumbnailPath())
                .skipMemoryCache(true)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .placeholder(R.drawable.error_img)
                .error(R.drawable.error_img)
                .into((ImageView) helper.getView(R.id.iv_scale_img));

        // 项目归属（1=国有，2=集体，3=民营）
        switch (item.getProjectNature()) {
            case 1:
                // 国有
                helper.setBackgroundRes(R.id.tv_their, R.drawable.qyhredbg_noborder);
                helper.setText(R.id.tv_their, "国有");
                break;
            case 2:
                // 集体
                helper.setBackgroundRes(R.id.tv_their, R.drawable.iconyellowbg_noborder);
                helper.setText(R.id.tv_their, "集体");
                break;
            case 3:
                // 民营
                helper.setBackgroundRes(R.id.tv_their, R.drawable.iconbluebg_noborder);
                helper.setText(R.id.tv_their, "民营");
                break;
            default:
                break;
        }

        helper.setText(R.id.tv_title, item.getInformationName()); // 标题
        // The project kind goes through Integer.valueOf before ProjectConstant maps it to the text
        // of the kind tag.
        helper.setText(R.id.tv_addprice_tag, ProjectConstant.getProjectKindType(Integer.valueOf(item.getProjectKind())));
        // Only a positive lower capital bound is shown, followed by 万元起; for example, a value of
        // 50 is shown as 50 and then 万元起. Zero or a negative value shows 面议 instead.
        if (item.getCapitalDown() > 0) {
            helper.setText(R.id.tv_addprice, item.getCapitalDown() + "万元起");
        } else {
            // 面议
            helper.setText(R.id.tv_addprice, "面议");
        }

        // An empty province shows 不限 rather than leaving the address blank.
        if (StringUtils.isEmpty(item.getProvinceName())) {
            // 地址
            helper.setText(R.id.tv_address, "不限");
        } else {
            // 地址
            helper.setText(R.id.tv_address, item.getProvinceName());
        }

        // Each branch below sets the visibility of all three chips. This way a recycled row never
        // keeps a chip left over from its previous item.
        if (StringUtils.isEmpty(item.getProjectLabelNames())) {
            helper.setVisible(R.id.tv_class_1, false);
            helper.setVisible(R.id.tv_class_2, false);
            helper.setVisible(R.id.tv_class_3, false);
        } else {
            String[] label = item.getProjectLabelNames().split(",");
            switch (label.length) {
                // split drops trailing empty strings, so a string made only of commas, such as
                // ",,", yields a zero-length array and all chips are hidden.
                case 0:
                    helper.setVisible(R.id.tv_class_1, false);
                    helper.setVisible(R.id.tv_class_2, false);
                    helper.setVisible(R.id.tv_class_3, false);
                    break;
                case 1:
                    helper.setText(R.id.tv_class_1, label[0]);
                    helper.setVisible(R.id.tv_class_1, true);
                    helper.setVisible(R.id.tv_class_2, false);
                    helper.setVisible(R.id.tv_class_3, false);
                    break;
                case 2:
                    helper.setText(R.id.tv_class_1, label[0]);
                    helper.setText(R.id.tv_class_2, label[1]);
                    helper.setVisible(R.id.tv_class_1, true);
                    helper.setVisible(R.id.tv_class_2, true);
                    helper.setVisible(R.id.tv_class_3, false);
                    break;
                // Three or more labels fill all three chips and ignore the rest; for example,
                // "a,b,c,d" shows a, b and c and drops d.
                default:
                    helper.setText(R.id.tv_class_1, label[0]);
                    helper.setText(R.id.tv_class_2, label[1]);
                    helper.setText(R.id.tv_class_3, label[2]);
                    helper.setVisible(R.id.tv_class_1, true);
                    helper.setVisible(R.id.tv_class_2, true);
                    helper.setVisible(R.id.tv_class_3, true);
                    break;
            }
        }
    }
}
