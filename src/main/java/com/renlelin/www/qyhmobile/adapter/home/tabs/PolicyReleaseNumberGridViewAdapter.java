/*
 * Grid adapter for policy-number chips that appends a "查看全部" (view all) cell when the list holds
 * exactly eight entries. getView inflates adapter_policy_screen_view once per view and keeps
 * tv_name in a Holder tag. Each chip gets its name and its selected or unselected styling from
 * PolicyReleaseNumberBean.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.PolicyReleaseNumberBean;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;

import java.util.List;

public class PolicyReleaseNumberGridViewAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference; selection flags changed on these beans show on the next redraw.
     */
    private List<PolicyReleaseNumberBean> numbers;

    public PolicyReleaseNumberGridViewAdapter(Context context, List<PolicyReleaseNumberBean> numbers) {
        this.context = context;
        this.numbers = numbers;
    }

    @Override
    public int getCount() {
        // With exactly 8 numbers the count becomes 9, adding the view-all cell at index 8. With 3
        // numbers the count stays 3, and with 12 it stays 12.
        return numbers.size() == 8 ? numbers.size() + 1 : numbers.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the bean.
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

        // Position 8 is drawn as view all without reading the list, so the ninth cell never
        // indexes past eight entries. It is chosen by position alone, regardless of list size.
        if (position == 8){
            holder.getTv_name().setBackgroundResource(R.drawable.whitebg_border_gray_select_more);
            holder.getTv_name().setText("查看全部");
        } else {
            // A selected chip gets a red background with white text, and an unselected one gets
            // light gray with gray text. Both are set so recycled chips are restyled.
            if (numbers.get(position).isSelected()){
                holder.getTv_name().setBackgroundResource(R.drawable.qyhredbg_noborder);
                holder.getTv_name().setTextColor(ResourcesUtils.getColor(R.color.white));
            } else {
                holder.getTv_name().setBackgroundResource(R.drawable.lightgraybg_no_border);
                holder.getTv_name().setTextColor(ResourcesUtils.getColor(R.color.color_949494));
            }
            // Shows the bean's name as is, with no suffix, unlike the year grid.
            holder.getTv_name().setText(numbers.get(position).getName());
        }
        return view;
    }

    private class Holder{
        TextView tv_name;

        public TextView getTv_name() {
            return tv_name;
        }

        public void setTv_name(TextView tv_name) {
            this.tv_name = tv_name;
        }
    }
}
