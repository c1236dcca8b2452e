/*
 * Binds roadshow rows: a centre-cropped, top-rounded thumbnail, the roadshow name and its date
 * formatted as yyyy-MM-dd. convert casts every item to ProjectRoadshowItemBean, so the data list
 * must hold only that type or a ClassCastException is thrown. When the stored isBigScreen flag is
 * true, the container and image heights are first set to 130dp.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.ProjectRoadshowItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTopTransform;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProjectRoadshowAdapter extends BaseCompatAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRoadshowItem(helper, (ProjectRoadshowItemBean) item);
    }

    public ProjectRoadshowAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public ProjectRoadshowAdapter(@Nullable List data) {
        super(data);
    }

    public ProjectRoadshowAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void bindRoadshowItem(BaseViewHolder helper, ProjectRoadshowItemBean roadshowItemBean) {
        // The flag defaults to false, so the heights stay as inflated unless true was saved.
        // Because it is one setting, it applies alike to every row.
        if (SpUtils.getBoolean(mContext, "isBigScreen", false)) {
            ViewGroup.LayoutParams layoutParams;
            layoutParams = helper.getView(R.id.rl_domain).getLayoutParams();
            layoutParams.height = DisplayUtils.dp2px(130.0F);
            helper.getView(R.id.rl_domain).setLayoutParams(layoutParams);

            layoutParams = helper.getView(R.id.iv_scale_img).getLayoutParams();
            layoutParams.height = DisplayUtils.dp2px(130.0F);
            helper.getView(R.id.iv_scale_img).setLayoutParams(layoutParams);
        }
        // The thumbnail path is appended to a fixed base URL. skipMemoryCache keeps the image out
        // of Glide's memory cache, and error_img is shown both while loading and on failure.
        Glide.with(mContext).load("http://app.media-host.example/files/" + roadshowItemBean.getThumbnail()).skipMemoryCache(true)
                .transform(new CenterCrop(mContext), new GlideRoundTopTransform(mContext))
                .placeholder(R.drawable.error_img).error(R.drawable.error_img)
                .into((ImageView) helper.getView(R.id.iv_scale_img));

        helper.setText(R.id.tv_title, roadshowItemBean.getRoadshowName());

        helper.setText(R.id.tv_time, DateUtils.getDateToString(roadshowItemBean.getRoadshowDate(), "yyyy-MM-dd"));
    }
}
