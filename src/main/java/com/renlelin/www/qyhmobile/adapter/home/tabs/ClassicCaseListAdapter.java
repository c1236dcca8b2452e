/*
 * Shows the same case row as the ListView version, built on BaseCompatAdapter. convert casts each
 * row to ClassicCaseItemBean and passes it to bindCase. bindCase loads the image into
 * iv_scale_img, sets the case name, and writes the date only when a usable time exists.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.ClassicCaseItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ClassicCaseListAdapter extends BaseCompatAdapter {

    public ClassicCaseListAdapter(@Nullable List data) {
        super(data);
    }

    public ClassicCaseListAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object object) {
        // Any row object that is not a ClassicCaseItemBean fails here with a ClassCastException.
        bindCase(holder, (ClassicCaseItemBean) object);
    }

    public ClassicCaseListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * The image URL is a fixed server prefix joined to caseFigurePath. With skipMemoryCache(true),
     * each bind goes back to Glide's disk cache or the network. error_img is used both while
     * loading and on failure.
     */
    protected void bindCase(BaseViewHolder holder, ClassicCaseItemBean item) {
        // 案例图片
        Glide.with(mContext)
                .load("http://app.example/files/" + item.getCaseFigurePath())
                .skipMemoryCache(true)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .placeholder(R.drawable.error_img)
                .error(R.drawable.error_img)
                .into((ImageView) holder.getView(R.id.iv_scale_img));
        // 案例名称
        holder.setText(R.id.tv_title, item.getCaseName());
        // 时间
        if (item.getCaseTime() != null) {
            // The date is written only when caseTime is non-null and its millis are positive. For
            // a missing or zero time, the tv_time text is left as it was.
            if (item.getCaseTime().getTime() > 0) {
                holder.setText(R.id.tv_time, DateUtils.getDateToString(item.getCaseTime().getTime(),"yyyy-MM-dd"));
            }
        }
    }
}
