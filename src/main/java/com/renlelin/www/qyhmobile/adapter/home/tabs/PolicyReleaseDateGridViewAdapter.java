/*
 * Grid adapter for release-year chips that adds an extra "查看全部" (view all) cell when the list
 * holds exactly eight years. getView inflates adapter_policy_screen_view once per view, caches
 * tv_name in a Holder tag, and styles each chip from isSelected. Selected chips are red with white
 * text, and the rest are light gray with gray text.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.PolicyReleaseDateBean;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;

import java.util.List;

public class PolicyReleaseDateGridViewAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference; selection flags changed on these beans show on the next redraw.
     */
    private List<PolicyReleaseDateBean> dates;

    public PolicyReleaseDateGridViewAdapter(Context context, List<PolicyReleaseDateBean> dates) {
        this.context = context;
        this.dates = dates;
    }

    @Override
    public int getCount() {
        // With exactly 8 dates the count is 9, and positions 0 to 7 are years while 8 is view all.
        // With 5 dates the count is 5 and no extra cell appears. With 10 dates the count is 10.
        return dates.size() == 8 ? dates.size() + 1 : dates.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the bean.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        Holder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_policy_screen_view, null);
            holder = new Holder();
            holder.setTv_name((TextView) view.findViewById(R.id.tv_name));
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        // The view-all branch never reads the list, so index 8 is not looked up when only eight
        // dates exist. It is chosen by position alone, whatever the list size.
        if (position == 8) {
            holder.getTv_name().setBackgroundResource(R.drawable.whitebg_border_gray_select_more);
            holder.getTv_name().setText("查看全部");
        } else {
            // Background and text color are both set in each branch, so a recycled chip takes the
            // styling of its new item.
            if (dates.get(position).isSelected()) {
                holder.getTv_name().setBackgroundResource(R.drawable.qyhredbg_noborder);
                holder.getTv_name().setTextColor(ResourcesUtils.getColor(R.color.white));
            } else {
                holder.getTv_name().setBackgroundResource(R.drawable.lightgraybg_no_border);
                holder.getTv_name().setTextColor(ResourcesUtils.getColor(R.color.color_949494));
            }
            // For example, a date of 2019 shows as "2019年".
            holder.getTv_name().setText(dates.get(position).getDate() + "年");
        }


        return view;
    }

    private class Holder {
        TextView tv_name;

        public TextView getTv_name() {
            return tv_name;
        }

        public void setTv_name(TextView tv_name) {
            this.tv_name = tv_name;
        }
    }
}
