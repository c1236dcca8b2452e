/*
 * Binds a reform-column article row. convert casts the item to ReformColumnOtherItemBean, and
 * bindReformColumnOtherItem loads the title image, then sets the title, a creation date and a
 * content-description line.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.ReformColumnOtherItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ReformColumnOtherListAdapter extends BaseCompatAdapter {

    public ReformColumnOtherListAdapter(@LayoutRes int resId, @Nullable List data) {
        super(resId, data);
    }

    public ReformColumnOtherListAdapter(@Nullable List data) {
        super(data);
    }

    public ReformColumnOtherListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindReformColumnOtherItem(helper, (ReformColumnOtherItemBean) item);
    }

    protected void bindReformColumnOtherItem(BaseViewHolder helper, ReformColumnOtherItemBean bean) {

        // The title image name goes after the fixed file-server prefix with memory caching off.
        // error_img shows while the image loads and on failure, and the image is centre-cropped
        // before its corners are rounded.
        Glide.with(mContext).load("http://app.files.example/files/" + bean.getTitleImg()).skipMemoryCache(true)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .placeholder(R.drawable.error_img).error(R.drawable.error_img)
                .into((ImageView) helper.getView(R.id.iv_scale_img));

        helper.setText(R.id.tv_title, bean.getTitle());

        // A null or zero creation time leaves tv_time unwritten; any other value prints as
        // yyyy-MM-dd.
        if (bean.getCreateTime() != null && bean.getCreateTime().getTime() != 0) {
            helper.setText(R.id.tv_time, DateUtils.getDateToString(bean.getCreateTime().getTime(), "yyyy-MM-dd"));
        }

        // The description is prefixed with "内容介绍：" (content introduction) and concatenated as is,
        // so a null description prints as "null".
        helper.setText(R.id.tv_desc, "内容介绍：" + bean.getContentDesc());
    }
}
