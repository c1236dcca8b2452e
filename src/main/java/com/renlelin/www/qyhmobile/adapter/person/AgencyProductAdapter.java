/*
 * Binds agency product rows in a list: the list library calls convert for each row, and convert
 * hands the holder and item to bindProduct. bindProduct loads the thumbnail from the file server
 * into the row image. It then fills the title, the kind label, the lower capital amount and the
 * release date. Row views are recycled, so every field is written on every bind, including an
 * empty date.
 */
package com.renlelin.www.qyhmobile.adapter.person;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.constant.ProjectConstant;
import com.renlelin.www.qyhmobile.entity.AgencyProductItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class AgencyProductAdapter extends BaseCompatAdapter<AgencyProductItemBean, BaseViewHolder> {

    public AgencyProductAdapter(@LayoutRes int layoutResId, @Nullable List<AgencyProductItemBean> data) {
        super(layoutResId, data);
    }

    public AgencyProductAdapter(@Nullable List<AgencyProductItemBean> data) {
        super(data);
    }

    public AgencyProductAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, AgencyProductItemBean item) {
        bindProduct(holder, item);
    }

    protected void bindProduct(BaseViewHolder holder, AgencyProductItemBean item) {
        // The thumbnail path is appended to the file server base URL and the memory cache is
        // skipped. CenterCrop runs before GlideRoundTransform, so the rounding works on the
        // cropped bitmap. The same drawable stands in while loading and on failure.
        Glide.with(mContext)
                .load("http://app.mobile-host.example/files/" + item.getThumbnailPath())
                .skipMemoryCache(true)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .placeholder(R.drawable.error_img)
                .error(R.drawable.error_img)
                .into((ImageView) holder.getView(R.id.iv_product_img));
        holder.setText(R.id.tv_title, item.getProjectInformationName());
        holder.setText(R.id.tv_money_note, ProjectConstant.getProjectKindType(item.getProjectKind()));
        // Two fixed decimals and no grouping: 1234.5 becomes "1234.50", and 0 becomes "0.00".
        holder.setText(R.id.tv_money, new DecimalFormat("#0.00").format(item.getProjectCapitalDown()));
        if (item.getProjectReleaseTime() != null) {
            holder.setText(R.id.tv_release_time, DateUtils.getDateToString(item.getProjectReleaseTime().getTime(), "yyyy-MM-dd"));
        } else {
            // Clears the date so a recycled row does not keep the previous item's text.
            holder.setText(R.id.tv_release_time, "");
        }
    }
}
