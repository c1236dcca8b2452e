/*
 * Binds auction rows: convert forwards each item to bindAuction, which loads the thumbnail from
 * the file server. bindAuction then fills the phase note, the name, the starting and current
 * prices with a yuan suffix, an end time shown only for some states, and the quotation count. The
 * end-time view is shown or hidden on every bind, because a recycled row would otherwise keep the
 * previous item's visibility.
 */
package com.renlelin.www.qyhmobile.adapter.person;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.constant.WalletConstant;
import com.renlelin.www.qyhmobile.entity.AuctionItemBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AuctionAdapter extends BaseCompatAdapter<AuctionItemBean, BaseViewHolder> {

    public AuctionAdapter(@LayoutRes int layoutResId, @Nullable List<AuctionItemBean> data) {
        super(layoutResId, data);
    }

    public AuctionAdapter(@Nullable List<AuctionItemBean> data) {
        super(data);
    }

    public AuctionAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, AuctionItemBean item) {
        bindAuction(holder, item);
    }

    protected void bindAuction(BaseViewHolder holder, AuctionItemBean item) {
        Glide.with(mContext)
                .load("http://app.mobile-host.example/files/" + item.getThumbnailPath())
                .skipMemoryCache(true)
                .placeholder(R.drawable.error_img)
                .error(R.drawable.error_img)
                .into((ImageView) holder.getView(R.id.iv_auction));
        holder.setText(R.id.tv_auction_note, WalletConstant.getAuctionNote(item.getProjectPhase()));
        holder.setText(R.id.tv_auction_title, item.getInformationName());
        // Prices are concatenated as they are with the currency suffix, so no decimal formatting
        // is applied here.
        holder.setText(R.id.tv_start_price, item.getTartingPrice() + "元");
        holder.setText(R.id.tv_curr_price, item.getCurrentPrice() + "元");
        // Only states 1 and 3 show the end time, formatted down to seconds; any other state hides
        // the view.
        if (item.getState() == 1 || item.getState() == 3) {
            holder.setVisible(R.id.tv_auction_endtime, true);
            holder.setText(R.id.tv_auction_endtime, "结束时间：" + DateUtils.getDateToString(item.getBiddingEndTime().getTime(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            holder.setVisible(R.id.tv_auction_endtime, false);
        }
        // The count is appended as a plain number with the quotation suffix, e.g. 5 gives "5次报价".
        holder.setText(R.id.tv_auction_num, item.getQuotationNumber() + "次报价");
    }
}
