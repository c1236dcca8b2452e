/*
 * Feeds an android.widget.BaseAdapter consumer such as a ListView with rows built from a list of
 * PartnerNeedItemBean. getView inflates adapter_partner_need_item only when no view is offered for
 * reuse. It stores the looked-up child views in a Holder set as the view's tag, and reads that
 * Holder back on reuse. It then fills the badge, title, need type, finance limit, money type, date
 * and promote and collect tags from the item at that position. The list is kept by reference, so
 * later changes to it show only after notifyDataSetChanged or a redraw of the owning widget.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.constant.NeedConstant;
import com.renlelin.www.qyhmobile.entity.PartnerNeedItemBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;

import java.util.List;

public class PartnerNeedAdapter extends BaseAdapter {

    private Context context;
    private List<PartnerNeedItemBean> needList;

    public PartnerNeedAdapter(Context context, List<PartnerNeedItemBean> needList) {
        this.context = context;
        this.needList = needList;

    }

    @Override
    public int getCount() {
        // The count comes straight from needList, so a null list throws NullPointerException here.
        return needList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer; the bean can only be reached through
        // needList.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it follows the row's place in the list and not the item.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // A null convertView means a fresh row slot. A non-null one was built earlier by this
        // method, so its tag holds a Holder.
        if (convertView == null) {
            // Inflating with a null root means the item layout's root layout params are not
            // resolved against a parent.
            convertView = LayoutInflater.from(context).inflate(R.layout
                    .adapter_partner_need_item, null);
            holder = new Holder();
            holder.setIv_recommend((ImageView) convertView.findViewById(R.id.iv_recommend));
            holder.setTv_title((TextView) convertView.findViewById(R.id.tv_title));
            holder.setTv_nee_type((TextView) convertView.findViewById(R.id.tv_nee_type));
            holder.setTv_add_price_tag((TextView) convertView.findViewById(R.id.tv_add_price_tag));
            holder.setTv_nee_money_type((TextView) convertView.findViewById(R.id
                    .tv_nee_money_type));
            holder.setTv_time((TextView) convertView.findViewById(R.id.tv_time));
            holder.setTv_money((TextView) convertView.findViewById(R.id.tv_money));
            holder.setTv_promote((TextView) convertView.findViewById(R.id.tv_promote));
            holder.setTv_collect((TextView) convertView.findViewById(R.id.tv_collect));

            // Tagging the view with its Holder lets later calls for a reused view skip every
            // findViewById lookup.
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Only types 1 and 2 set an icon. Any other value clears it.
        switch (needList.get(position).getRecommendType()) {
            case 1:
                holder.getIv_recommend().setImageResource(R.drawable.icon_recommend_exclusive);
                break;
            case 2:
                holder.getIv_recommend().setImageResource(R.drawable.icon_recommend_qy);
                break;
            default:
                holder.getIv_recommend().setImageDrawable(null);
                break;
        }
        holder.getTv_title().setText(needList.get(position).getInformationName());
        holder.getTv_nee_type().setText(NeedConstant.getNeedType(needList.get(position)
                .getInformationKind()));//需求类型
        // A positive limit such as 200 shows "200万元起"; zero or less shows "见详情".
        if (needList.get(position).getFinanceLimitDown() > 0) {
            holder.getTv_money().setText(needList.get(position).getFinanceLimitDown() + "万元起");
        } else {
            holder.getTv_money().setText("见详情");
        }
        holder.getTv_nee_money_type().setText(NeedConstant.getNeedMoneyType
                (needList.get(position).getInvestKind()));//资金类型
        // getReleaseTime() must not be null, because getTime() is called on it directly.
        holder.getTv_time().setText(DateUtils.getDateToString(needList.get(position)
                .getReleaseTime().getTime(), "yyyy-MM-dd"));//日期

        //标签是否显示
        if (needList.get(position).getIsPromote() == 1) {
            holder.getTv_promote().setVisibility(View.VISIBLE);
        } else {
            holder.getTv_promote().setVisibility(View.GONE);
        }
        // Each tag is set to VISIBLE or GONE in both branches, so a reused row never keeps a tag
        // from an earlier item.
        if (needList.get(position).getIsCollect() == 1) {
            holder.getTv_collect().setVisibility(View.VISIBLE);
        } else {
            holder.getTv_collect().setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds one row's child views between getView calls. Its getters and setters are named after
     * the view ids but wrap differently named fields; for example, setTv_nee_money_type stores
     * moneyTypeView.
     */
    private class Holder {
        ImageView recommendIcon;
        TextView titleView;
        TextView addPriceTagView;
        TextView needTypeView;
        TextView moneyTypeView;
        TextView timeView;
        TextView moneyView;
        TextView promoteView;
        TextView collectView;

        public TextView getTv_add_price_tag() {
            return addPriceTagView;
        }

        public void setTv_add_price_tag(TextView addPriceTagView) {
            this.addPriceTagView = addPriceTagView;
        }

        public ImageView getIv_recommend() {
            return recommendIcon;
        }

        public void setIv_recommend(ImageView recommendIcon) {
            this.recommendIcon = recommendIcon;
        }

        public TextView getTv_title() {
            return titleView;
        }

        public void setTv_title(TextView titleView) {
            this.titleView = titleView;
        }

        public TextView getTv_nee_type() {
            return needTypeView;
        }

        public void setTv_nee_type(TextView needTypeView) {
            this.needTypeView = needTypeView;
        }

        public TextView getTv_nee_money_type() {
            return moneyTypeView;
        }

        public void setTv_nee_money_type(TextView moneyTypeView) {
            this.moneyTypeView = moneyTypeView;
        }

        public TextView getTv_time() {
            return timeView;
        }

        public void setTv_time(TextView timeView) {
            this.timeView = timeView;
        }

        public TextView getTv_money() {
            return moneyView;
        }

        public void setTv_money(TextView moneyView) {
            this.moneyView = moneyView;
        }

        public TextView getTv_promote() {
            return promoteView;
        }

        public void setTv_promote(TextView promoteView) {
            this.promoteView = promoteView;
        }

        public TextView getTv_collect() {
            return collectView;
        }

        public void setTv_collect(TextView collectView) {
            this.collectView = collectView;
        }
    }
}
