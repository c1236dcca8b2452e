/*
 * Fills a news-style list row. convert casts each item to QYExpressItemBean, then bindExpressItem
 * loads the title image as a rounded, centre-cropped thumbnail and sets the title, an optional
 * creation date and a summary line.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.QYExpressItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QYExpressListAdapter extends BaseCompatAdapter {
    public QYExpressListAdapter(@LayoutRes int resId, @Nullable List data) {
        super(resId, data);
    }

    public QYExpressListAdapter(@Nullable List data) {
        super(data);
    }

    public QYExpressListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindExpressItem(helper, (QYExpressItemBean) item);
    }

    protected void bindExpressItem(BaseViewHolder helper, QYExpressItemBean bean) {

        // The stored image name is appended to a fixed file-server prefix and the memory cache is
        // skipped. error_img shows while the image loads and again if the request fails.
        // CenterCrop runs before GlideRoundTransform, so the corners are rounded on the already
        // cropped bitmap.
        Glide.with(mContext).load("http://app.files.example/files/" + bean.getTitleImg()).skipMemoryCache(true)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .placeholder(R.drawable.error_img).error(R.drawable.error_img)
                .into((ImageView) helper.getView(R.id.iv_scale_img));

        helper.setText(R.id.tv_title, bean.getTitle());

        // When the creation time is null, tv_time is not written; otherwise it is formatted with
        // the pattern yyyy-MM-dd.
        if (bean.getCreateTime() != null) {
            helper.setText(R.id.tv_time, DateUtils.getDateToString(bean.getCreateTime().getTime(), "yyyy-MM-dd"));
        }

        // The summary is prefixed with "摘要：" (summary) and concatenated as is, so a null
        // description prints as "null".
        helper.setText(R.id.tv_desc, "摘要：" + bean.getContentDesc());
    }
}
