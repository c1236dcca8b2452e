/*
 * Binds project items into one shared row layout through BaseQuickAdapter. convert casts each item
 * to PreferredProjectItemBean and passes it to bindProjectItem, which fills the thumbnail, nature
 * badge, title, kind tag, amount, date, province and up to three label slots. Every view is
 * written on every bind, and unused ones are hidden, so a recycled row cannot keep values from an
 * earlier item. Because the base type is used raw, the list holds plain Objects, and anything that
 * is not the bean type fails the cast when its row is bound.
 */
package com.renlelin.www.qyhmobile.adapter.projectlib;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.constant.ProjectConstant;
import com.renlelin.www.qyhmobile.entity.PreferredProjectItemBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述：每日优选项目列表适配器，与项目库推荐列表使用同一个条目布局
 */
public class PreferredProjectAdapter extends BaseCompatAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindProjectItem(helper, (PreferredProjectItemBean) item);
    }

    public PreferredProjectAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public PreferredProjectAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * Protected so that subclasses reuse exactly this binding. The thumbnail URL is the helper's
     * server URL plus the bean's thumbnail path.
     */
    protected void bindProjectItem(BaseViewHolder helper, PreferredProjectItemBean bean) {
        // 略缩图
        Glide.with(mContext).load(RetrofitCreateHelper.serverUrl("http://app.example/files/") + bean.getThumbnailPath())
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .placeholder(R.drawable.error_img)
                .error(R.drawable.error_img)
                .into((ImageView) helper.getView(R.id.iv_scale_img));

        // 项目性质
        switch (bean.getProjectNature()) {
            // Natures 1 to 3 each set their own background and text and make the badge visible
            // again. That visible call matters because a recycled row may have hidden the badge;
            // any other value hides it.
            case 1:// 国有
                helper.setBackgroundRes(R.id.tv_their, R.drawable.qyhredbg_noborder);
                helper.setText(R.id.tv_their, "国有");
                helper.setVisible(R.id.tv_their, true);
                break;
            case 2:// 集体
                helper.setBackgroundRes(R.id.tv_their, R.drawable.iconyellowbg_noborder);
                helper.setText(R.id.tv_their, "集体");
                helper.setVisible(R.id.tv_their, true);
                break;
            case 3:// 民营
                helper.setBackgroundRes(R.id.tv_their, R.drawable.iconbluebg_noborder);
                helper.setText(R.id.tv_their, "民营");
                helper.setVisible(R.id.tv_their, true);
                break;
            default:
                helper.setVisible(R.id.tv_their, false);
                break;
        }
        helper.setText(R.id.tv_title, bean.getInformationName());// 标题
        // The kind code is mapped through ProjectConstant, so an unknown kind shows that table's
        // catch-all text.
        helper.setText(R.id.tv_addprice_tag, ProjectConstant.getProjectKindType(bean.getProjectKind()));// 项目类型
        // The lower bound is shown in units of ten thousand yuan with a "from" suffix, so 50
        // becomes "50万元起". Zero or a negative value shows as negotiable.
        if (bean.getCapitalDown() > 0) {// 融资金额
            helper.setText(R.id.tv_addprice, bean.getCapitalDown() + "万元起");
        } else {
            helper.setText(R.id.tv_addprice, "面议");
        }
        // A null time or a time of 0 ms shows empty text; otherwise epoch zero would be formatted
        // as a 1970 date.
        if (bean.getReleaseTime() != null && bean.getReleaseTime().getTime() != 0) {// 时间
            helper.setText(R.id.tv_time, DateUtils.getDateToString(bean.getReleaseTime().getTime(), "yyyy-MM-dd"));
        } else {
            helper.setText(R.id.tv_time, "");
        }
        // An empty province shows as unrestricted instead of a blank field.
        if (StringUtils.isEmpty(bean.getProvinceName())) {// 地址
            helper.setText(R.id.tv_address, "不限");
        } else {
            helper.setText(R.id.tv_address, bean.getProvinceName());
        }
        // 标签，最多显示三个
        String[] labels = StringUtils.isEmpty(bean.getProjectLabelNames()) ? new String[0] : bean.getProjectLabelNames().split(",");
        // Labels come from a comma-separated string. "A,B" fills slots one and two and hides slot
        // three, and a fourth label onward is never shown. An empty string gives no labels and
        // hides all three slots.
        int[] ids = {R.id.tv_class_1, R.id.tv_class_2, R.id.tv_class_3};
        for (int i = 0; i < ids.length; i++) {
            if (i < labels.length) {
                helper.setText(ids[i], labels[i]);
                helper.setVisible(ids[i], true);
            } else {
                helper.setVisible(ids[i], false);
            }
        }
    }
}
