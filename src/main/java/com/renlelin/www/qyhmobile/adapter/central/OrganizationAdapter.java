/*
 * Lists organizations for a plain ListView, each row showing a company name, a count and a link to
 * that company's investment relations. getView reuses rows through a tagged Holder and attaches
 * fresh click listeners on each bind. Both listeners first read the stored "isLogin" flag through
 * SpUtils, defaulting to false. If it is not set, they open OneKeyLoginActivity; otherwise they
 * pass the company data in a Bundle to the next screen through the activity's startNewActivity.
 */
package com.renlelin.www.qyhmobile.adapter.central;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.entity.OrganizationNumberBean;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.central.CentralEnterpriseActivity;
import com.renlelin.www.qyhmobile.ui.activity.central.InvestmentNexusListActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import java.util.List;

public class OrganizationAdapter extends BaseAdapter {

    private Context context;
    private List<OrganizationNumberBean> organizations;
    private BaseMVPCompatActivity activity;

    public OrganizationAdapter(Context context, List<OrganizationNumberBean> organizations) {
        this.context = context;
        // The context is cast to BaseMVPCompatActivity so the click handlers can call
        // startNewActivity; passing any other Context throws ClassCastException here at
        // construction.
        this.activity = (BaseMVPCompatActivity) context;
        this.organizations = organizations;
    }

    @Override
    public int getCount() {
        return organizations.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the OrganizationNumberBean; callers must look the bean
        // up in organizations themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_central_organization,null);
            holder = new Holder();
            holder.setTv_title((TextView) convertView.findViewById(R.id.tv_title));
            holder.setTv_num((TextView) convertView.findViewById(R.id.tv_num));
            holder.setTv_select_investment_nexus((TextView) convertView.findViewById(R.id.tv_select_investment_nexus));
            convertView.setTag(holder);
        }else{
            holder = (Holder) convertView.getTag();
        }
        holder.getTv_title().setText(organizations.get(position).getCompanyName());
        // The listener is replaced on every bind so the captured position always matches the
        // record now in this possibly recycled row. The record is read at click time, so a list
        // edited between bind and click yields whatever now sits at that index.
        holder.getTv_title().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked at click time, not at bind time, so logging in while the list
                // is on screen takes effect on the next tap without a redraw.
                if(!SpUtils.getBoolean(context,"isLogin",false)){
                    activity.startNewActivity(OneKeyLoginActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                // The company screen receives only "companyId".
                bundle.putInt("companyId",organizations.get(position).getCompanyId());
                activity.startNewActivity(CentralEnterpriseActivity.class,bundle);
            }
        });
        // The count is wrapped in full-width parentheses with a suffix, so a number of 5 shows as
        // "（5个）".
        holder.getTv_num().setText("（"+organizations.get(position).getNumber()+"个）");
        holder.getTv_select_investment_nexus().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!SpUtils.getBoolean(context,"isLogin",false)){
                    activity.startNewActivity(OneKeyLoginActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                // The relations screen receives both "companyName" and "companyId".
                bundle.putString("companyName",organizations.get(position).getCompanyName());
                bundle.putInt("companyId",organizations.get(position).getCompanyId());
                activity.startNewActivity(InvestmentNexusListActivity.class,bundle);
            }
        });
        return convertView;
    }

    /**
     * Caches the three TextViews of one row so they are looked up only when the row is inflated.
     */
    private class Holder {
        TextView tv_title;
        TextView tv_num;
        TextView tv_select_investment_nexus;

        public TextView getTv_title() {
            return tv_title;
        }

        public void setTv_title(TextView tv_title) {
            this.tv_title = tv_title;
        }

        public TextView getTv_num() {
            return tv_num;
        }

        public void setTv_num(TextView tv_num) {
            this.tv_num = tv_num;
        }

        public TextView getTv_select_investment_nexus() {
            return tv_select_investment_nexus;
        }

        public void setTv_select_investment_nexus(TextView tv_select_investment_nexus) {
            this.tv_select_investment_nexus = tv_select_investment_nexus;
        }
    }
}
