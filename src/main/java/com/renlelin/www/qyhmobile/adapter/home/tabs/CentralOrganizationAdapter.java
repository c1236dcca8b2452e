/*
 * Binds each central-organization entry to a row that shows the company name and a count, and
 * turns two parts of the row into links to other screens. convert casts each row object to
 * CentralOrganizationItemBean and hands it to bindItem, which fills the texts and attaches both
 * click listeners. Both listeners open screens through the stored CentralOrganizationActivity and
 * pass the company id in a Bundle; the investment-list link also passes the company name. That
 * activity is assigned only by the three-argument constructor.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.CentralOrganizationItemBean;
import com.renlelin.www.qyhmobile.ui.activity.central.CentralEnterpriseActivity;
import com.renlelin.www.qyhmobile.ui.activity.central.InvestmentNexusListActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.CentralOrganizationActivity;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CentralOrganizationAdapter extends BaseCompatAdapter {

    /**
     * Host screen used to start the next screens when a row is clicked.
     */
    private CentralOrganizationActivity activity;

    public CentralOrganizationAdapter(@Nullable List data) {
        super(data);
    }

    public CentralOrganizationAdapter(@LayoutRes int layoutResId, @Nullable List<CentralOrganizationItemBean> data, CentralOrganizationActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object object) {
        // Rows arrive as plain Object, so any list element that is not a
        // CentralOrganizationItemBean fails here with a ClassCastException.
        bindItem(holder, (CentralOrganizationItemBean) object);
    }

    public CentralOrganizationAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void bindItem(BaseViewHolder holder, final CentralOrganizationItemBean item) {
        // 名称
        holder.setText(R.id.tv_title, item.getCompanyName());
        holder.getView(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The anonymous listener captures item, which is why it is final, so each click
                // sends the id of the bean that row was bound to.
                bundle.putInt("companyId",item.getCompanyId());
                activity.startNewActivity(CentralEnterpriseActivity.class,bundle);
            }
        });
        // 个数
        holder.setText(R.id.tv_num, "（" + item.getNumber() + "个）");
        // 选择投资关系
        holder.getView(R.id.tv_select_investment_nexus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the title click, this link sends the company name as well as the id.
                Bundle bundle = new Bundle();
                bundle.putString("companyName",item.getCompanyName());
                bundle.putInt("companyId",item.getCompanyId());
                activity.startNewActivity(InvestmentNexusListActivity.class,bundle);
            }
        });
    }
}
