/*
 * Binds auction-success rows: convert forwards each item to bindAuctionSuccess, which loads the
 * thumbnail from the file server. It then fills the name, product kind, publisher name, release
 * date and a status label. The kind and state codes are turned into display text through
 * WalletConstant lookups.
 */
package com.renlelin.www.qyhmobile.adapter.person;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.constant.WalletConstant;
import com.renlelin.www.qyhmobile.entity.AuctionSuccessItemBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AuctionSuccessAdapter extends BaseCompatAdapter<AuctionSuccessItemBean, BaseViewHolder> {

    public AuctionSuccessAdapter(@LayoutRes int layoutResId, @Nullable List<AuctionSuccessItemBean> data) {
        super(layoutResId, data);
    }

    public AuctionSuccessAdapter(@Nullable List<AuctionSuccessItemBean> data) {
        super(data);
    }

    public AuctionSuccessAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, AuctionSuccessItemBean item) {
        bindAuctionSuccess(holder, item);
    }

    protected void bindAuctionSuccess(BaseViewHolder holder, AuctionSuccessItemBean item) {
        // Uses the same file server URL and fallback drawable as the other adapters, but with no
        // crop or rounding transform.
        Glide.with(mContext)
                .load("http://app.mobile-host.example/files/" + item.getThumbnailPath())
                .skipMemoryCache(true)
                .placeholder(R.drawable.error_img)
                .error(R.drawable.error_img)
                .into((ImageView) holder.getView(R.id.iv_product_img));

        holder.setText(R.id.tv_title, item.getInformationName());
        holder.setText(R.id.tv_type, WalletConstant.getProductKind(item.getProjectKind()));
        holder.setText(R.id.tv_release_name, item.getUserName());
        // The release time goes to DateUtils as it comes from the item and is shown to the day, as
        // yyyy-MM-dd.
        holder.setText(R.id.tv_release_time, DateUtils.getDateToString(item.getReleaseTime(), "yyyy-MM-dd"));
        // The state code is mapped to a status label by WalletConstant.getJoinAuctionType.
        holder.setText(R.id.tv_status, WalletConstant.getJoinAuctionType(item.getState()));
    }
}
