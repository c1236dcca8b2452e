/*
 * Binds ProjectRoadshowPlayerLikeItemBean rows: a centre-cropped, top-rounded thumbnail, the
 * roadshow name and its date as yyyy-MM-dd. Every item passed to convert is cast to that bean
 * type, so putting other types in the list throws ClassCastException. A saved isBigScreen flag,
 * when true, first sets the container and image heights to 130dp.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.ProjectRoadshowPlayerLikeItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTopTransform;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProjectRoadshowPlayerLikeAdapter extends BaseCompatAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPlayerLikeItem(helper, (ProjectRoadshowPlayerLikeItemBean) item);
    }

    public ProjectRoadshowPlayerLikeAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public ProjectRoadshowPlayerLikeAdapter(@Nullable List data) {
        super(data);
    }

    public ProjectRoadshowPlayerLikeAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void bindPlayerLikeItem(BaseViewHolder helper, ProjectRoadshowPlayerLikeItemBean playerLikeItemBean) {
        // SpUtils is read on every bind with false as the default. When the flag is false, the
        // layout heights are left untouched.
        if (SpUtils.getBoolean(mContext, "isBigScreen", false)) {
            ViewGroup.LayoutParams layoutParams;
            layoutParams = helper.getView(R.id.rl_domain).getLayoutParams();
            // dp2px converts 130dp to pixels for the current screen density before the value is
            // written into the params.
            layoutParams.height = DisplayUtils.dp2px(130.0F);
            helper.getView(R.id.rl_domain).setLayoutParams(layoutParams);

            layoutParams = helper.getView(R.id.iv_scale_img).getLayoutParams();
            layoutParams.height = DisplayUtils.dp2px(130.0F);
            helper.getView(R.id.iv_scale_img).setLayoutParams(layoutParams);
        }
        // Glide runs CenterCrop before the top-rounding transform, so the corners are rounded on
        // the already-cropped image. skipMemoryCache makes each bind bypass Glide's memory cache,
        // and error_img serves as both placeholder and failure image.
        Glide.with(mContext).load("http://app.media-host.example/files/" + playerLikeItemBean.getThumbnail()).skipMemoryCache(true)
                .transform(new CenterCrop(mContext), new GlideRoundTopTransform(mContext))
                .placeholder(R.drawable.error_img).error(R.drawable.error_img)
                .into((ImageView) helper.getView(R.id.iv_scale_img));

        helper.setText(R.id.tv_title, playerLikeItemBean.getRoadshowName());

        helper.setText(R.id.tv_time, DateUtils.getDateToString(playerLikeItemBean.getRoadshowDate(), "yyyy-MM-dd"));
    }
}
