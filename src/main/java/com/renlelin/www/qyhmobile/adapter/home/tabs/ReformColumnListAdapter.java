/*
 * Binds a reform-project listing row. convert casts the item to ReformColumnItemBean.
 * bindReformColumnItem then loads the thumbnail and maps the numeric ownership nature to a
 * coloured badge. It sets the name, kind label, starting capital or a negotiable marker, release
 * date and province, plus up to three tag labels taken from a comma-separated string.
 * ReformProjectAdapter applies the same field-by-field rules to a different bean through a
 * hand-written holder.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.constant.ProjectConstant;
import com.renlelin.www.qyhmobile.entity.ReformColumnItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ReformColumnListAdapter extends BaseCompatAdapter {

    public ReformColumnListAdapter(@LayoutRes int resId, @Nullable List data) {
        super(resId, data);
    }

    public ReformColumnListAdapter(@Nullable List data) {
        super(data);
    }

    public ReformColumnListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindReformColumnItem(helper, (ReformColumnItemBean) item);
    }

    protected void bindReformColumnItem(BaseViewHolder helper, ReformColumnItemBean bean) {

        // Same image pipeline as the other list adapters: fixed prefix plus thumbnail path, no
        // memory cache, error_img as both placeholder and failure image, crop before rounding.
        Glide.with(mContext).load("http://app.files.example/files/" + bean.getThumbnailPath()).skipMemoryCache(true)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .placeholder(R.drawable.error_img).error(R.drawable.error_img)
                .into((ImageView) helper.getView(R.id.iv_scale_img));

        // Nature 1 shows a red "国有" (state-owned) badge, 2 a yellow "集体" (collective) badge and 3
        // a blue "民营" (private) badge. Any other value sets neither the text nor the background of
        // tv_their.
        switch (bean.getProjectNature()) {
            case 1:
                //国有
                helper.setBackgroundRes(R.id.tv_their, R.drawable.qyhredbg_noborder);
                helper.setText(R.id.tv_their, "国有");
                break;
            case 2:
                //集体
                helper.setBackgroundRes(R.id.tv_their, R.drawable.iconyellowbg_noborder);
                helper.setText(R.id.tv_their, "集体");
                break;
            case 3:
                //民营
                helper.setBackgroundRes(R.id.tv_their, R.drawable.iconbluebg_noborder);
                helper.setText(R.id.tv_their, "民营");
                break;
            default:
                break;
        }

        helper.setText(R.id.tv_title, bean.getInformationName());

        // The kind label text is whatever ProjectConstant.getProjectKindType returns for the
        // bean's project kind.
        helper.setText(R.id.tv_addprice_tag, ProjectConstant.getProjectKindType(bean.getProjectKind()));

        // Only a positive lower capital bound is shown, printed with the "万元起" suffix (counted in
        // units of ten thousand yuan); zero or below shows "面议" (negotiable).
        if (bean.getCapitalDown() > 0) {
            helper.setText(R.id.tv_addprice, bean.getCapitalDown() + "万元起");
        } else {
            helper.setText(R.id.tv_addprice, "面议");
        }

        // A null release time and the epoch value 0 are both treated as absent, and in either case
        // tv_time is not written.
        if (bean.getReleaseTime() != null && bean.getReleaseTime().getTime() != 0) {
            helper.setText(R.id.tv_time, DateUtils.getDateToString(bean.getReleaseTime().getTime(), "yyyy-MM-dd"));
        }

        // When StringUtils.isEmpty judges the province name empty, the row shows "不限"
        // (unrestricted) instead.
        if (StringUtils.isEmpty(bean.getProvinceName())) {
            helper.setText(R.id.tv_address, "不限");
        } else {
            helper.setText(R.id.tv_address, bean.getProvinceName());
        }

        // With no label string, all three tag views are hidden.
        if (StringUtils.isEmpty(bean.getProjectLabelNames())) {
            helper.setVisible(R.id.tv_class_1, false);
            helper.setVisible(R.id.tv_class_2, false);
            helper.setVisible(R.id.tv_class_3, false);
        } else {
            // String.split drops trailing empty strings. So ",," gives length 0 and hits the
            // hide-all case, "a" fills one tag and "a,b" fills two. "a,b,c,d" falls to default,
            // which shows only the first three labels.
            String labels[] = bean.getProjectLabelNames().split(",");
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
