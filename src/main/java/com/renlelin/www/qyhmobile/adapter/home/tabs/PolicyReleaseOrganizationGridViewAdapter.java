/*
 * Feeds a grid of policy dictionary chips: selected entries get a red background with white text,
 * and the rest get light gray with gray text. When the list holds exactly eight entries, an extra
 * ninth cell is drawn as a 查看全部 chip. Views are reused through a Holder kept in each view's tag.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.PolicyPostDictionaryBean;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;

import java.util.List;

public class PolicyReleaseOrganizationGridViewAdapter extends BaseAdapter {
    private List<PolicyPostDictionaryBean> dictionaryList;
    private Context context;

    public PolicyReleaseOrganizationGridViewAdapter(Context context, List<PolicyPostDictionaryBean> dictionaryList) {
        this.context = context;
        this.dictionaryList = dictionaryList;
    }

    @Override
    public int getCount() {
        // Eight entries give a count of 9, with indexes 0 to 7 for data and 8 for the extra chip.
        // Any other size, such as 5 or 10, is returned unchanged.
        return  dictionaryList.size() == 8 ? dictionaryList.size() + 1 : dictionaryList.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        if(view == null) {
            // The view is inflated with a null parent, so the root's layout_ attributes from the
            // XML are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_policy_screen_view, null);
            holder = new Holder();
            holder.setTv_name(view.findViewById(R.id.tv_name));
            view.setTag(holder);
        }
        else holder = (Holder) view.getTag();

        // Slot 8 is drawn as the view-all chip with its own background and fixed text.
        if (i == 8) {
            holder.getTv_name().setBackgroundResource(R.drawable.whitebg_border_gray_select_more);
            holder.getTv_name().setText("查看全部");
        }
        else {
            // Both branches set the background and the text colour, so a reused view drops the
            // previous chip's look.
            if(dictionaryList.get(i).isSelected()) {
                holder.getTv_name().setBackgroundResource(R.drawable.qyhredbg_noborder);
                holder.getTv_name().setTextColor(ResourcesUtils.getColor(R.color.white));
            }
            else {
                holder.getTv_name().setBackgroundResource(R.drawable.lightgraybg_no_border);
                holder.getTv_name().setTextColor(ResourcesUtils.getColor(R.color.color_949494));
            }

            holder.getTv_name().setText(dictionaryList.get(i).getDictionaryName());
        }
        return view;
    }

    private class Holder {

        public TextView getTv_name() {
            return nameView;
        }

        public void setTv_name(TextView nameView) {
            this.nameView = nameView;
        }

        TextView nameView;
    }
}
