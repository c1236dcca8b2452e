/*
 * Binds PropertyCaseItemBean rows with a centre-cropped, fully rounded case image, the case name,
 * an optional date, and the description prefixed with 内容介绍：. Items are cast to
 * PropertyCaseItemBean in convert, so the list must hold only that type.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.PropertyCaseItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PropertyCaseAdapter extends BaseCompatAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindCaseItem(helper, (PropertyCaseItemBean) item);
    }

    public PropertyCaseAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public PropertyCaseAdapter(@Nullable List data) {
        super(data);
    }

    public PropertyCaseAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void bindCaseItem(BaseViewHolder helper, PropertyCaseItemBean caseItemBean) {
        // The case figure path is appended to a fixed base URL. error_img serves as both
        // placeholder and failure image, and Glide's memory cache is skipped.
        Glide.with(mContext).load("http://app.media-host.example/files/" + caseItemBean.getCaseFigurePath()).skipMemoryCache(true)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .placeholder(R.drawable.error_img).error(R.drawable.error_img)
                .into((ImageView) helper.getView(R.id.iv_scale_img));

        helper.setText(R.id.tv_title, caseItemBean.getCaseName());

        // tv_time is set only when caseTime is non-null and not the zero epoch. Otherwise the
        // view keeps whatever text it already had.
        if (caseItemBean.getCaseTime() != null && caseItemBean.getCaseTime().getTime() != 0) {
            // getTime gives epoch milliseconds, which DateUtils formats with the yyyy-MM-dd
            // pattern.
            helper.setText(R.id.tv_time, DateUtils.getDateToString(caseItemBean.getCaseTime().getTime(), "yyyy-MM-dd"));
        }

        // The prefix is always written, even when the description is empty.
        helper.setText(R.id.tv_desc, "内容介绍：" + caseItemBean.getCaseDescription());
    }
}
