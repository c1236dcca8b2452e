/*
 * Lists the companies in a history-investment record. Each row shows a company name and a fully
 * expanded nested list of that company's invested products, fed by
 * HistoryInvestmentProductAdapter. Tapping a clickable company name or a product first reads the
 * stored "isLogin" flag, and logged-out users are sent to the one-key login screen. Logged-in
 * users go to the company detail screen or to a web page for the product. Rows are recycled
 * through a Holder kept in each view's tag.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.entity.HistoryInvestmentBean;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.need.tabs.InvestmentEnterpriseDetailsActivity;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAllListView;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import java.util.List;

/**
 * 历史投资
 */
public class HistoryInvestmentAdapter extends BaseAdapter {

    private Context context;
    /**
     * Cast from the constructor's context and used to start every screen. Any context that is not
     * a BaseMVPCompatActivity throws ClassCastException at construction.
     */
    private BaseMVPCompatActivity activity;
    private List<HistoryInvestmentBean.DealProjectBean.InvestmentCompanysBean> companies;
    /**
     * Passed on as the oneCompanyId query parameter of every product URL.
     */
    private int oneCompanyId;

    public HistoryInvestmentAdapter(Context context, List<HistoryInvestmentBean.DealProjectBean.InvestmentCompanysBean> companies, int oneCompanyId) {
        this.context = context;
        this.activity = (BaseMVPCompatActivity) context;
        this.companies = companies;
        this.oneCompanyId = oneCompanyId;
    }

    @Override
    public int getCount() {
        return companies.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself; getView reads company data straight from companies.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        Holder vh;
        // A new row inflates the layout and caches its three views in a Holder stored as the tag.
        // Recycled rows read the Holder back instead of looking the views up again.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_history_investment, null);
            vh = new Holder();
            vh.setTv_company_name((TextView) view.findViewById(R.id.tv_company_name));
            vh.setTv_poroduct_hide((TextView) view.findViewById(R.id.tv_poroduct_hide));
            vh.setSalv_history_investment_product((ShowAllListView) view.findViewById(R.id.salv_history_investment_product));
            view.setTag(vh);
        } else {
            vh = (Holder) view.getTag();
        }
        final HistoryInvestmentBean.DealProjectBean.InvestmentCompanysBean company = companies.get(position);
        vh.getTv_company_name().setText(company.getInvestmentCompanyName());
        // Only business status 3 gives a highlighted, clickable name. For any other status the
        // listener is cleared, so a recycled row cannot open a previous company.
        if (company.getBusinessStatus() == 3) {
            CompanyOnClickListener companyOnClickListener = new CompanyOnClickListener(company.getInvestmentCompanyId());
            vh.getTv_company_name().setTextColor(ResourcesUtils.getColor(R.color.color_18A1E7));
            vh.getTv_company_name().setOnClickListener(companyOnClickListener);
        } else {
            vh.getTv_company_name().setTextColor(ResourcesUtils.getColor(R.color.color_318384));
            vh.getTv_company_name().setOnClickListener(null);
        }
        // A new product adapter is set on every bind. For a null or empty product list, both the
        // adapter and the listener are cleared, so no stale products remain on a recycled row.
        if (company.getInvestmentItemPools() != null && company.getInvestmentItemPools().size() > 0) {
            vh.getSalv_history_investment_product().setAdapter(new HistoryInvestmentProductAdapter(context, company.getInvestmentItemPools()));

            vh.getSalv_history_investment_product().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //未登录，跳至一键登录页面
                    if (!SpUtils.getBoolean(context, "isLogin", false)) {
                        activity.startNewActivity(OneKeyLoginActivity.class);
                        return;
                    }
                    //已登录跳至web展示
                    Bundle bundle = new Bundle();
                    // Here position is the tapped product's index in this company's list, not the
                    // outer row position. The URL carries that product's id, oneCompanyId, the
                    // product's order source and fixed android source markers.
                    bundle.putString("url", "http://app.company.example/app/company/"
                            + "project/findById.htm?id=" + company.getInvestmentItemPools().get(position).getId() + "" +
                            "&oneCompanyId=" + oneCompanyId + "&orderSource=" + company.getInvestmentItemPools().get(position).getOrderSource() + ""
                            + "&flowSource=android" + "&facilityType=0&visitSoucre=android");
                    activity.startNewActivity(WebViewChildActivity.class, bundle);
                }
            });
        } else {
            vh.getSalv_history_investment_product().setAdapter(null);
            vh.getSalv_history_investment_product().setOnItemClickListener(null);
        }
        return view;
    }

    /**
     * A callback contract taking a project id, company id, project name, order source, consume
     * count and consume type.
     */
    public interface ConsumeQYGoldByHistoryInvestmentListaner {
        void consumeGoldByHistoryInvestment(int projectId, int companyId, String projectName, int orderSource, int consumeCount, int consumeType);
    }

    /**
     * Captures the company id at bind time, so a tap opens details for the company the row was
     * last bound to.
     */
    private class CompanyOnClickListener implements View.OnClickListener {

        private int companyId;

        public CompanyOnClickListener(int companyId) {
            this.companyId = companyId;
        }

        @Override
        public void onClick(View view) {
            //未登录，跳至一键登录页面
            if (!SpUtils.getBoolean(context, "isLogin", false)) {
                activity.startNewActivity(OneKeyLoginActivity.class);
                return;
            }
            Bundle bundle = new Bundle();
            // The detail screen reads the id under the "companyId" key.
            bundle.putInt("companyId", companyId);
            activity.startNewActivity(InvestmentEnterpriseDetailsActivity.class, bundle);
        }
    }

    /**
     * Caches a row's views so that recycled rows skip findViewById. Accessor names follow the
     * layout ids, not the field names.
     */
    private class Holder {
        TextView companyName;
        TextView productHide;
        ShowAllListView productList;

        public TextView getTv_poroduct_hide() {
            return productHide;
        }

        public void setTv_poroduct_hide(TextView productHide) {
            this.productHide = productHide;
        }

        public TextView getTv_company_name() {
            return companyName;
        }

        public void setTv_company_name(TextView companyName) {
            this.companyName = companyName;
        }

        public ShowAllListView getSalv_history_investment_product() {
            return productList;
        }

        public void setSalv_history_investment_product(ShowAllListView productList) {
            this.productList = productList;
        }
    }
}
