/*
 * Lists followed companies, each row showing the name and, when present, the counts of projects
 * and tender notices updated this week. Rows are recycled through a view holder kept in the view
 * tag. One click listener per row holds the company id, serves all three text views and picks the
 * target screen by view id. The name opens either the user's own company screen or the general
 * company screen, the project count opens a results screen, and the notice count opens the company
 * tender list. Every navigation uses the same pair of enter and exit animations.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.WatchfulEnterpriseItemBean;
import com.renlelin.www.qyhmobile.ui.activity.ResultsSecondActivity;
import com.renlelin.www.qyhmobile.ui.activity.central.CentralEnterpriseActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.CompanyTenderingListActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.MyEnterpriseActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import java.util.List;

public class WatchfulEnterpriseAdapter extends BaseAdapter {

    private Context context;
    /**
     * The constructor casts the context, so it must be an Activity; it starts every target screen
     * and sets the transitions.
     */
    private Activity activity;
    private List<WatchfulEnterpriseItemBean> items;

    public WatchfulEnterpriseAdapter(Context context, List<WatchfulEnterpriseItemBean> items) {
        this.context = context;
        activity = (Activity) context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the item bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // Views are looked up only when a row is first inflated; recycled rows reuse the holder
        // stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_watchful_enterprise, null);
            holder = new Holder();

            holder.setTv_title(convertView.findViewById(R.id.tv_title));
            holder.setTv_project_num(convertView.findViewById(R.id.tv_project_num));
            holder.setTv_subscription_num(convertView.findViewById(R.id.tv_subscription_num));

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        WatchfulEnterpriseItemBean bean = items.get(position);

        // A new listener is made on every bind, so a recycled row clicks through to the company
        // now bound to it.
        WatchfulEnterpriseClickListener listener = new WatchfulEnterpriseClickListener(bean.getCompanyId());

        holder.getTv_title().setText(bean.getCompanyName());
        holder.getTv_title().setOnClickListener(listener);

        // An empty count hides the view, and a hidden view takes no clicks, so the listener is
        // attached only when the count is shown.
        if (StringUtils.isEmpty(bean.getProjectNumber())) {
            holder.getTv_project_num().setVisibility(View.GONE);
        } else {
            // For example, a project count of 3 shows 本周内更新项目（3个）.
            holder.getTv_project_num().setText("本周内更新项目（" + bean.getProjectNumber() + "个）");
            holder.getTv_project_num().setVisibility(View.VISIBLE);
            holder.getTv_project_num().setOnClickListener(listener);
        }

        if (StringUtils.isEmpty(bean.getTenderingNumber())) {
            holder.getTv_subscription_num().setVisibility(View.GONE);
        } else {
            holder.getTv_subscription_num().setText("本周内更新招标公告（" + bean.getTenderingNumber() + "个）");
            holder.getTv_subscription_num().setVisibility(View.VISIBLE);
            holder.getTv_subscription_num().setOnClickListener(listener);
        }

        return convertView;
    }

    private class WatchfulEnterpriseClickListener implements View.OnClickListener {

        private int companyId;

        public WatchfulEnterpriseClickListener(int companyId) {
            this.companyId = companyId;
        }

        @Override
        public void onClick(View v) {
            Intent intent = null;
            switch (v.getId()) {
                //查看企业
                case R.id.tv_title: {
                    // Counts as the user's own company only when the id equals the stored
                    // companyId and the stored whetherApply is 3, with defaults 0 and 1 when
                    // unset. With stored id 7 and whetherApply 3, company 7 opens
                    // MyEnterpriseActivity with no extras, while company 8 opens
                    // CentralEnterpriseActivity with companyId 8.
                    if (companyId == SpUtils.getInt("companyId", 0)
                            && SpUtils.getInt("whetherApply", 1) == 3) {
                        //我的企业
                        intent = new Intent(context, MyEnterpriseActivity.class);
                    } else {
                        intent = new Intent(context, CentralEnterpriseActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("companyId", companyId);
                        intent.putExtras(bundle);
                    }
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
                }
                break;
                //本周内更新项目
                case R.id.tv_project_num: {
                    intent = new Intent(context, ResultsSecondActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("companyId", companyId);
                    // The results screen is given the company id together with type 0 in the
                    // bundle.
                    bundle.putInt("type", 0);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
                }
                break;
                //本周内更新招标公告
                case R.id.tv_subscription_num: {
                    intent = new Intent(context, CompanyTenderingListActivity.class);
                    // The company id is put straight on the intent here instead of through a
                    // Bundle; both ways end up as intent extras.
                    intent.putExtra("companyId", companyId);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Caches the three text views of a row so that recycled rows skip findViewById.
     */
    private class Holder {
        TextView tv_title;
        TextView tv_project_num;
        TextView tv_subscription_num;

        public TextView getTv_title() {
            return tv_title;
        }

        public void setTv_title(TextView tv_title) {
            this.tv_title = tv_title;
        }

        public TextView getTv_project_num() {
            return tv_project_num;
        }

        public void setTv_project_num(TextView tv_project_num) {
            this.tv_project_num = tv_project_num;
        }

        public TextView getTv_subscription_num() {
            return tv_subscription_num;
        }

        public void setTv_subscription_num(TextView tv_subscription_num) {
            this.tv_subscription_num = tv_subscription_num;
        }
    }
}
