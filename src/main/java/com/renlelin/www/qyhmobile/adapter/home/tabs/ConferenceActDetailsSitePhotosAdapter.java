/*
 * Shows conference site photos, one image per item. Each item's file path is appended to the
 * server's files address, and Glide loads it center-cropped and then rounded into the row's image
 * view.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.ConferenceActDetailsBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 现场图片
 */
public class ConferenceActDetailsSitePhotosAdapter extends BaseCompatAdapter<ConferenceActDetailsBean.FilePOsBean, BaseViewHolder> {


    public ConferenceActDetailsSitePhotosAdapter(@LayoutRes int layoutResId, @Nullable List<ConferenceActDetailsBean.FilePOsBean> data) {
        super(layoutResId, data);
    }

    public ConferenceActDetailsSitePhotosAdapter(@Nullable List<ConferenceActDetailsBean.FilePOsBean> data) {
        super(data);
    }

    public ConferenceActDetailsSitePhotosAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConferenceActDetailsBean.FilePOsBean item) {
        bindPhoto(helper, item);
    }

    protected void bindPhoto(BaseViewHolder helper, ConferenceActDetailsBean.FilePOsBean item) {
        // CenterCrop runs before GlideRoundTransform, so corners are rounded on the cropped image.
        // The error image is also the placeholder, so it shows both while loading and when loading
        // fails.
        Glide.with(mContext)
                .load("http://app.example/files/" + item.getFilePath())
                .transform(new CenterCrop(this.mContext), new GlideRoundTransform(this.mContext))
                .placeholder(R.drawable.error_img)
                .error(R.drawable.error_img)
                .into((ImageView) helper.getView(R.id.iv));
    }

}
