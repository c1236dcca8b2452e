/*
 * Lists the capital-information needs from one investment enterprise's details in an AdapterView,
 * one row per CapitalInformationPOsBean. getView inflates adapter_investment_need_item only when
 * no recycled view is passed. It finds the title, need-type and time TextViews once and caches
 * them in a Holder set as the view's tag. Every call, new or recycled, then writes the item's
 * name, its need type mapped through NeedConstant and, when present, its release date.
 */
package com.renlelin.www.qyhmobile.adapter.need.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.constant.NeedConstant;
import com.renlelin.www.qyhmobile.entity.InvestmentEnterpriseDetailsBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;

import java.util.List;

//投资企业详情 需求列表适配
public class InvestmentEnterpriseNewNeedAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference and must not be null, since getCount reads its size directly.
     */
    private List<InvestmentEnterpriseDetailsBean.CapitalInformationPOsBean> capitalInfos;

    public InvestmentEnterpriseNewNeedAdapter(Context context, List<InvestmentEnterpriseDetailsBean
            .CapitalInformationPOsBean> capitalInfos) {
        super();
        this.context = context;
        this.capitalInfos = capitalInfos;
    }

    @Override
    public int getCount() {
        return capitalInfos.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives back the boxed position, not the bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout
                    .adapter_investment_need_item, null);
            holder = new Holder();
            holder.setTv_title((TextView) convertView.findViewById(R.id.tv_title));
            holder.setTv_nee_type((TextView) convertView.findViewById(R.id.tv_nee_type));
            holder.setTv_time((TextView) convertView.findViewById(R.id.tv_time));
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The bean is read on every call, so a recycled row is rebound with the data for the
        // current position.
        InvestmentEnterpriseDetailsBean.CapitalInformationPOsBean item = capitalInfos.get
                (position);
        holder.getTv_title().setText(item.getInformationName());
        holder.getTv_nee_type().setText(NeedConstant.getNeedType(item.getInformationKind()));
        // The date is set only when the release time is non-null and its epoch milliseconds are
        // nonzero, formatted year-month-day by DateUtils.
        if (item.getReleaseTime() != null && item.getReleaseTime().getTime() != 0) {
            holder.getTv_time().setText(DateUtils.getDateToString(item.getReleaseTime()
                    .getTime(), "yyyy-MM-dd"));
        }
        return convertView;
    }

    /**
     * Caches the three row TextViews, so a reused row needs no findViewById.
     */
    private class Holder {
        private TextView tv_title, tv_nee_type, tv_time;

        public TextView getTv_title() {
            return tv_title;
        }

        public void setTv_title(TextView tv_title) {
            this.tv_title = tv_title;
        }

        public TextView getTv_nee_type() {
            return tv_nee_type;
        }

        public void setTv_nee_type(TextView tv_nee_type) {
            this.tv_nee_type = tv_nee_type;
        }

        public TextView getTv_time() {
            return tv_time;
        }

        public void setTv_time(TextView tv_time) {
            this.tv_time = tv_time;
        }
    }
}
