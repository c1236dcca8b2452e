/*
 * Binds one news item into a list row: a rounded, center-cropped cover image, the title, the
 * creation date and a summary line.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.StateOwnedNewsItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//新闻资讯
public class StateOwnedNewsAdapter extends BaseCompatAdapter {

    public StateOwnedNewsAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public StateOwnedNewsAdapter(@Nullable List data) {
        super(data);
    }

    public StateOwnedNewsAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be StateOwnedNewsItemBean objects; other types fail the cast.
        bindNewsItem(helper, (StateOwnedNewsItemBean) item);
    }

    //绑定新闻资讯数据
    protected void bindNewsItem(BaseViewHolder holder, StateOwnedNewsItemBean bean) {
        // The cover path is always joined to the files base address and kept out of the memory
        // cache. CenterCrop runs before GlideRoundTransform, so the rounding applies to the
        // cropped bitmap. error_img shows both while loading and on failure.
        Glide.with(mContext)
                .load("http://app.example/files/" + bean.getTitleImg())
                .skipMemoryCache(true)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .placeholder(R.drawable.error_img)
                .error(R.drawable.error_img)
                .into((ImageView) holder.getView(R.id.iv_scale_img));
        holder.setText(R.id.tv_title, bean.getTitle());
        // tv_time is written only when a creation time exists, formatted as yyyy-MM-dd.
        if (bean.getCreateTime() != null) {
            holder.setText(R.id.tv_time, DateUtils.getDateToString(bean.getCreateTime().getTime(), "yyyy-MM-dd"));
        }
        holder.setText(R.id.tv_desc, "摘要：" + bean.getContentDesc());
    }
}
