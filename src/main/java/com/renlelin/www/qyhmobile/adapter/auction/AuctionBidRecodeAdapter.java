/*
 * List adapter that renders auction bid records as rows showing the sequence number, the price in
 * yuan, a leading or eliminated badge, the formatted bid time, and whether the current user placed
 * the bid. Rows reuse convertView, with a ViewHolder kept in the view's tag, and the current user
 * id is read from stored preferences under the key "userId" each time a row is bound.
 */
package com.renlelin.www.qyhmobile.adapter.auction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.AuctionBidInfoBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import java.util.List;

public class AuctionBidRecodeAdapter extends BaseAdapter {
    private Context context;
    private List<AuctionBidInfoBean.BiddingDetailsListBean> bidRecords;

    public AuctionBidRecodeAdapter(Context context,
                                   List<AuctionBidInfoBean.BiddingDetailsListBean> bidRecords) {
        this.context = context;
        this.bidRecords = bidRecords;
    }

    @Override
    public int getCount() {
        return bidRecords.size();
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the list to redraw
     * with the new records.
     */
    public void setBidRecodeList(List<AuctionBidInfoBean.BiddingDetailsListBean> bidRecords) {
        this.bidRecords = bidRecords;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index itself, not the bid record at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row always carries the holder set when it was first inflated below, so the
        // child views need not be looked up again.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.adapter_auction_bid_recode, null);
            holder = new ViewHolder();
            holder.numberView = convertView.findViewById(R.id.tv_number);
            holder.priceView = convertView.findViewById(R.id.tv_price);
            holder.statusView = convertView.findViewById(R.id.tv_status);
            holder.timeView = convertView.findViewById(R.id.tv_time);
            holder.personView = convertView.findViewById(R.id.tv_person);
            convertView.setTag(holder);
        }
        AuctionBidInfoBean.BiddingDetailsListBean bidRecord = bidRecords.get(position);
        holder.numberView.setText("序号：" + bidRecord.getBiddingNumber());
        holder.priceView.setText("价格：" + bidRecord.getBiddingPrice() + "元");
        // Only the value 1 marks the leading bid; any other value gets the eliminated style and
        // label.
        if (bidRecord.getIsHighest() == 1) {
            holder.statusView.setBackgroundResource(R.drawable.first_border_circle);
            holder.statusView.setTextColor(ResourcesUtils.getColor(R.color.blue_1980cf));
            holder.statusView.setText("领先");
        } else {
            holder.statusView.setBackgroundResource(R.drawable.last_border_circle);
            holder.statusView.setTextColor(ResourcesUtils.getColor(R.color.color_bc272b));
            holder.statusView.setText("淘汰");
        }
        // The bid time is turned into milliseconds and shown with the pattern yyyy-MM-dd HH:mm:ss.
        holder.timeView.setText("竞价时间：" + DateUtils.getDateToString(bidRecord.getBiddingTime().getTime(),
                "yyyy-MM-dd HH:mm:ss"));
        // Falls back to 0 when no id is stored, so in that case a record whose bidder id is also 0
        // is labelled as the user's own bid.
        int userId = SpUtils.getInt("userId", 0);
        int bidderUserId = bidRecord.getBidderUserId();
        if (bidderUserId == userId) {
            holder.personView.setText("出价人：我");
        } else {
            holder.personView.setText("出价人：他人");
        }
        return convertView;
    }

    /**
     * Caches the five row TextViews so rebinding a recycled row skips findViewById.
     */
    static class ViewHolder {
        TextView numberView;
        TextView priceView;
        TextView statusView;
        TextView timeView;
        TextView personView;
    }
}
