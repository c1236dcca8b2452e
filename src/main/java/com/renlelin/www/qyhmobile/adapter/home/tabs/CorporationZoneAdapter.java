/*
 * Binds corporation zone cards, each with an image, the corporation name and the label of its
 * apply button. When the isBigScreen preference is true, the image height is set to 200dp before
 * loading; otherwise the height from the layout is kept.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.CorporationZoneBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CorporationZoneAdapter extends BaseCompatAdapter<CorporationZoneBean.CorporationListBean, BaseViewHolder> {

    public CorporationZoneAdapter(@LayoutRes int layoutResId, @Nullable List<CorporationZoneBean.CorporationListBean> data) {
        super(layoutResId, data);
    }

    public CorporationZoneAdapter(@Nullable List<CorporationZoneBean.CorporationListBean> data) {
        super(data);
    }

    public CorporationZoneAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CorporationZoneBean.CorporationListBean item) {
        bindCorporation(helper, item);
    }

    protected void bindCorporation(BaseViewHolder helper, CorporationZoneBean.CorporationListBean item) {
        // The flag is read on every bind, false by default; when it is false the height is left
        // untouched, so a recycled view keeps the height it already had.
        if(SpUtils.getBoolean(mContext,"isBigScreen",false)){
            ViewGroup.LayoutParams layoutParams = helper.getView(R.id.iv_img).getLayoutParams();
            layoutParams.height = DisplayUtils.dp2px(200);
            helper.getView(R.id.iv_img).setLayoutParams(layoutParams);
        }
        // The memory cache is skipped, so each bind decodes again; the error image shows while
        // loading and when loading fails.
        Glide.with(mContext)
                .load("http://app.example/files/" + item.getCorporationImg())
                .skipMemoryCache(true)//忽略缓存
                .transform(new GlideRoundTransform(this.mContext))
                .placeholder(R.drawable.error_img)
                .error(R.drawable.error_img)
                .into((ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title,item.getCorporationName());
        helper.setText(R.id.tv_apply,item.getButtonName());
    }

}
