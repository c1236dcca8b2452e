package com.renlelin.www.qyhmobile.adapter.person;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.constant.ProjectConstant;
import com.renlelin.www.qyhmobile.entity.CollectProductItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class CollectProductAdapter extends BaseCompatAdapter<CollectProductItemBean, BaseViewHolder> {

    public CollectProductAdapter(@LayoutRes int layoutResId, @Nullable List<CollectProductItemBean> data) {
        super(layoutResId, data);
    }

    public CollectProductAdapter(@Nullable List<CollectProductItemBean> data) {
        super(data);
    }

    public CollectProductAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectProductItemBean item) {
        bindProduct(holder, item);
    }

    protected void bindProduct(BaseViewHolder holder, CollectProductItemBean item) {
        Glide.with(mContext)
                .load("http://app.mobile-host.example/files/" + item.getThumbnailPath())
                .skipMemoryCache(true)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .placeholder(R.drawable.error_img)
                .error(R.drawable.error_img)
                .into((ImageView) holder.getView(R.id.iv_product_img));
        holder.setText(R.id.tv_title, item.getProjectInformationName());
        holder.setText(R.id.tv_money_note, ProjectConstant.getProjectKindType(item.getProjectKind()));
        holder.setText(R.id.tv_money, new DecimalFormat("#0.00").format(item.getProjectCapitalDown()));
        if (item.getProjectReleaseTime() != null) {
            holder.setText(R.id.tv_release_time, DateUtils.getDateToString(item.getProjectReleaseTime().getTime(), "yyyy-MM-dd"));
        } else {
            holder.setText(R.id.tv_release_time, "");
        }
    }
}
