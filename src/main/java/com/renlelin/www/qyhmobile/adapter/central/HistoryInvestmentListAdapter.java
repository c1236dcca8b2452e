/*
 * Lists the investment companies of a closed deal, each row showing the company name and a nested
 * list of that company's products. A company whose business status is 3 gets a highlighted,
 * clickable name that opens its details screen; every other company gets a different colour and no
 * click handler. Tapping a product opens WebViewChildActivity with a URL built from the product
 * and oneCompanyId. Both click paths first check the stored "isLogin" flag and send a logged-out
 * user to OneKeyLoginActivity instead.
 */
package com.renlelin.www.qyhmobile.adapter.central;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.HistoryInvestmentProductAdapter;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.entity.HistoryInvestmentBean;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.need.tabs.InvestmentEnterpriseDetailsActivity;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAllListView;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 成交项目 投资公司
 */
public class HistoryInvestmentListAdapter extends BaseCompatAdapter<HistoryInvestmentBean.DealProjectBean.InvestmentCompanysBean, BaseViewHolder> {

    /**
     * Set only by the three-argument constructor; the other constructors leave it at 0, and that
     * value then goes into every product URL.
     */
    private int oneCompanyId;

    @Override
    protected void convert(BaseViewHolder helper, HistoryInvestmentBean.DealProjectBean.InvestmentCompanysBean item) {
        bindItem(helper, item);
    }

    public HistoryInvestmentListAdapter(@LayoutRes int layoutResId,
            @Nullable List<HistoryInvestmentBean.DealProjectBean.InvestmentCompanysBean> data, int oneCompanyId) {
        super(layoutResId, data);
        this.oneCompanyId = oneCompanyId;
    }

    public HistoryInvestmentListAdapter(@Nullable List data) {
        super(data);
    }

    public HistoryInvestmentListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }


    protected void bindItem(BaseViewHolder holder, HistoryInvestmentBean.DealProjectBean.InvestmentCompanysBean item) {
          holder.setText(R.id.tv_company_name,item.getInvestmentCompanyName());

          // Status 3 is the only value that makes the name clickable; a new listener on each bind
          // carries that row's company id.
          if (item.getBusinessStatus() == 3) {
              CompanyOnClickListener companyOnClickListener = new CompanyOnClickListener(item.getInvestmentCompanyId());
              holder.setTextColor(R.id.tv_company_name, ResourcesUtils.getColor(R.color.color_18A1E7));
              holder.getView(R.id.tv_company_name).setOnClickListener(companyOnClickListener);
          } else {
              holder.setTextColor(R.id.tv_company_name, ResourcesUtils.getColor(R.color.color_318384));
              // Clearing the listener matters for recycled rows, which could otherwise still open
              // the company they showed before.
              holder.getView(R.id.tv_company_name).setOnClickListener(null);
          }


          // A product list that is null or empty takes the clearing branch below; otherwise a new
          // inner adapter is built on every bind.
          if (item.getInvestmentItemPools()!=null && item.getInvestmentItemPools().size()>0){
              ((ShowAllListView) holder.getView(R.id.salv_history_investment_product))
                      .setAdapter(new HistoryInvestmentProductAdapter(mContext,item.getInvestmentItemPools()));

              ((ShowAllListView) holder.getView(R.id.salv_history_investment_product))
                      .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                          @Override
                          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                              // mContext must be a BaseMVPCompatActivity, since both outcomes cast
                              // it to start the next screen.
                              if (!SpUtils.getBoolean(mContext, "isLogin", false)) {
                                  ((BaseMVPCompatActivity)mContext).startNewActivity(OneKeyLoginActivity.class);
                                  return;
                              }
                              Bundle bundle = new Bundle();
                              // position indexes the same list given to the inner adapter, so it
                              // selects the tapped product; for product id 7 and oneCompanyId 12
                              // the query begins "id=7&oneCompanyId=12", followed by orderSource
                              // and the fixed android and 0 values.
                              bundle.putString("url",  "http://app.company.example/" +
                                      "app/company/project/findById.htm?id=" +
                                      item.getInvestmentItemPools().get(position).getId()+
                                      "&oneCompanyId="+oneCompanyId
                                      +"&orderSource="+item.getInvestmentItemPools().get(position).getOrderSource()
                                      +"&flowSource="+"android"+
                                      "&facilityType="+ 0+
                                      "&visitSoucre="+"android");
                              ((BaseMVPCompatActivity)mContext).startNewActivity(WebViewChildActivity.class, bundle);
                          }
                      });
          } else {
              // Clears the inner list so a reused row cannot show or open the previous company's products.
              ((ShowAllListView) holder.getView(R.id.salv_history_investment_product)).setAdapter(null);
              ((ShowAllListView) holder.getView(R.id.salv_history_investment_product)).setOnItemClickListener(null);
          }
    }

    /**
     * 成交项目 投资公司 点击事件
     */
    private class CompanyOnClickListener implements View.OnClickListener {
        /**
         * Fixed when the listener is created, so each row's listener opens the company that row
         * was bound with.
         */
        private int companyId;

        public CompanyOnClickListener(int companyId) {
            this.companyId = companyId;
        }

        @Override
        public void onClick(View v) {
            // Without the stored login flag, only the login screen opens and no details screen is
            // started.
            if (!SpUtils.getBoolean(mContext, "isLogin", false)) {
                ((BaseMVPCompatActivity)mContext).startNewActivity(OneKeyLoginActivity.class);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("companyId", companyId);
            ((BaseMVPCompatActivity)mContext).startNewActivity(InvestmentEnterpriseDetailsActivity.class, bundle);
        }
    }

}
