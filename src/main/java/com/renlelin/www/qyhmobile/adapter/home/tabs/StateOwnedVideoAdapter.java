/*
 * Binds one short video into a list row: a rounded, center-cropped thumbnail, the name, the
 * creation date and the description text.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.VideoItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//小视频
public class StateOwnedVideoAdapter extends BaseCompatAdapter {

    public StateOwnedVideoAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public StateOwnedVideoAdapter(@Nullable List data) {
        super(data);
    }

    public StateOwnedVideoAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be VideoItemBean objects; other types fail the cast.
        bindVideoItem(helper, (VideoItemBean) item);
    }

    //绑定小视频数据
    protected void bindVideoItem(BaseViewHolder holder, VideoItemBean bean) {
        // The thumbnail path is always joined to the files base address and kept out of the memory
        // cache. CenterCrop runs before GlideRoundTransform, and error_img covers both loading and
        // failure.
        Glide.with(mContext)
                .load("http://app.example/files/" + bean.getThumbnail())
                .skipMemoryCache(true)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .placeholder(R.drawable.error_img)
                .error(R.drawable.error_img)
                .into((ImageView) holder.getView(R.id.iv_scale_img));
        holder.setText(R.id.tv_title, bean.getVideoName());
        // The creation time must be non-null, since getTime is called on it directly; it is
        // formatted as yyyy-MM-dd.
        holder.setText(R.id.tv_time, DateUtils.getDateToString(bean.getCreateTime().getTime(), "yyyy-MM-dd"));
        holder.setText(R.id.tv_address, bean.getVideoDescribe());
    }
}
