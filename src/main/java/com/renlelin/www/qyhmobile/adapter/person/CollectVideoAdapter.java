/*
 * Binds each collected-video row in a BaseCompatAdapter list. convert casts the row object to
 * CollectVideoItemBean and passes it to bindVideoItem. That method loads the thumbnail with Glide,
 * picks the category badge from the information type, and fills the title, the description and a
 * yyyy-MM-dd release date.
 */
package com.renlelin.www.qyhmobile.adapter.person;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.CollectVideoItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CollectVideoAdapter extends BaseCompatAdapter {
    public CollectVideoAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public CollectVideoAdapter(@Nullable List data) {
        super(data);
    }

    public CollectVideoAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast throws ClassCastException for any other type, so every item given to this
        // adapter must be a CollectVideoItemBean.
        CollectVideoItemBean videoItem = (CollectVideoItemBean) item;
        bindVideoItem(helper, videoItem);
    }

    protected void bindVideoItem(BaseViewHolder helper, CollectVideoItemBean videoItem) {

        // The thumbnail path is appended to a fixed file-server prefix. The image is
        // center-cropped and then rounded, skips the memory cache, and shows error_img both while
        // loading and on failure.
        Glide.with(mContext)
                .load("http://app.files-host.example/files/" + videoItem.getThumbnail())
                .skipMemoryCache(true)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .placeholder(R.drawable.error_img)
                .error(R.drawable.error_img)
                .into(((ImageView) helper.getView(R.id.iv_video_img)));
        // Only information types 29 and 33 set the badge text and background; any other value
        // leaves the badge view as it is.
        switch (videoItem.getInformationType()) {
            case 29:
                helper.setBackgroundRes(R.id.tv_their, R.drawable.qyhredbg_noborder);
                helper.setText(R.id.tv_their, "国资讲堂");
                break;
            case 33:
                helper.setBackgroundRes(R.id.tv_their, R.drawable.iconbluebg_noborder);
                helper.setText(R.id.tv_their, "路演视频");
                break;
        }
        helper.setText(R.id.tv_title, videoItem.getVideoName());
        helper.setText(R.id.tv_desc, videoItem.getVideoDescribe());
        // A null creation time writes an empty string, so a reused row does not keep the date of
        // the item it showed before.
        if (videoItem.getCreateTime() != null)
            helper.setText(R.id.tv_release_time, DateUtils.getDateToString(videoItem.getCreateTime().getTime(), "yyyy-MM-dd"));
        else
            helper.setText(R.id.tv_release_time, "");
    }


}
