/*
 * Binds a list of users, each row showing a rounded avatar, a name and a mobile phone number.
 * bindItem decides where the avatar comes from: a path that already starts with "http" is loaded
 * as given, and any other path is appended to the files base URL. Both branches build the same
 * Glide request. It skips the memory cache, centre-crops and then applies GlideRoundTransform, and
 * shows error_img while loading and header_icon on failure.
 */
package com.renlelin.www.qyhmobile.adapter.central;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.CentralPersonalBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CentralPersonalAdapter extends BaseCompatAdapter {
    public CentralPersonalAdapter(@LayoutRes
                                          int layoutResId, @Nullable
                                          List data) {
        super(layoutResId, data);
    }

    public CentralPersonalAdapter(@Nullable
                                          List data) {
        super(data);
    }

    public CentralPersonalAdapter(@LayoutRes
                                          int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be UsersBean instances, or the cast fails on bind.
        bindItem(helper,  (CentralPersonalBean.UsersBean) item);
    }


    protected void bindItem(BaseViewHolder helper,CentralPersonalBean.UsersBean item){
        // getAvatarPath must be non-null here, since startsWith is called on its result.
        if (!item.getAvatarPath().startsWith("http") && !item.getAvatarPath().startsWith("https")){
            // mContext is the context held by the base adapter; the transformations run in array
            // order, so the image is cropped to the target size before GlideRoundTransform is
            // applied.
            Glide.with(mContext).load("http://app.company.example/files/"+item.getAvatarPath()).skipMemoryCache(true)
                 .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext)}).placeholder(R.drawable.error_img).error(R
                                                                                                                                      .drawable
                                                                                                                                      .header_icon
                 )
                 .into((ImageView) helper.getView(R.id.iv_head));
        }else{
            Glide.with(mContext).load(item.getAvatarPath()).skipMemoryCache(true)
                 .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext)}).placeholder(R.drawable.error_img).error(R
                                                                                                                                      .drawable
                                                                                                                                      .header_icon
                 )
                 .into((ImageView) helper.getView(R.id.iv_head));
        }
        // Name and phone are set after the image request starts; Glide loads asynchronously, so
        // the avatar can appear later than the text.
        helper.setText(R.id.tv_name,item.getUserName());
        helper.setText(R.id.tv_phone,item.getMobilePhone());
    }
}
