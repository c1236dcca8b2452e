/*
 * Lists companies in an AdapterView as one TextView row per CompanysBean, showing the company
 * name. getView inflates adapter_investment_hot_company only when no recycled view is given and
 * caches the TextView in a Holder kept as the view's tag. On every call it sets the text from the
 * bean at that position, so recycled rows always show current data.
 */
package com.renlelin.www.qyhmobile.adapter.need.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.InvestmentHotCompanyBean;

import java.util.List;

//投融中心"热门企业"
public class InvestmentHotCompanyAdapter extends BaseAdapter {

    private Context context;
    private List<InvestmentHotCompanyBean.CompanysBean> companies;

    public InvestmentHotCompanyAdapter(Context context, List<InvestmentHotCompanyBean.CompanysBean> companies) {
        super();
        this.context = context;
        this.companies = companies;
    }

    @Override
    public int getCount() {
        // companies must be non-null; its size is the row count.
        return companies.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the company bean.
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
                    .adapter_investment_hot_company, null);
            holder = new Holder();
            holder.setTv((TextView) convertView.findViewById(R.id.tv));
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        InvestmentHotCompanyBean.CompanysBean company = companies.get(position);
        holder.getTv().setText(company.getCompanyName());

        return convertView;
    }

    /**
     * Tag-stored cache of the row's single TextView, filled once at inflation.
     */
    private class Holder {
        TextView textView;

        public TextView getTv() {
            return textView;
        }

        public void setTv(TextView tv) {
            this.textView = tv;
        }
    }
}
