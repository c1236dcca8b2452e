/*
 * Supplies the label chips of a plain ListAdapter-style view from a list of expert labels. It
 * recycles rows through a view-holder tag, and it draws exactly one position in the selected style
 * and all others in the normal style. Calling setIsSelected moves that highlight and asks the view
 * to redraw every row.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.ExpertLibraryBean;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;

import java.util.List;

public class StateOwnedBrowserExpertClassAdapter extends BaseAdapter {

    /**
     * getCount and getView read this list directly, so it must not be null.
     */
    private List<ExpertLibraryBean.LabelListBean> labels;//绑定到Adapter的数据集
    private Context context;
    /**
     * Defaults to 0, so the first label is highlighted before setIsSelected is called; a value
     * outside the list highlights nothing.
     */
    private int selectedPosition = 0;//要高亮显示的行

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the label object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated only when there is no recycled view; otherwise the cached holder
        // is read back from the tag.
        Holder holder = null;
        if (convertView == null) {
            // Inflating with a null parent means the layout's root layout parameters are not
            // applied against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_state_owned_browser_old_hot_words, null);
            holder = new Holder();
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Both branches set background and text color, so a recycled row never keeps the previous
        // row's selection styling.
        if (position == selectedPosition) {//当前项为选中项 改变选中项的颜色背景及字体颜色
            holder.tv.setBackgroundResource(R.drawable.red_border_small_circle_clieked);
            holder.tv.setTextColor(ResourcesUtils.getColor(R.color.blue_1980cf));
        } else {//当前项为其它项 改变为未选中状态的颜色背景和字体颜色
            holder.tv.setBackgroundResource(R.drawable.red_border_small_circle);
            holder.tv.setTextColor(ResourcesUtils.getColor(R.color.color_d8534d));
        }
        holder.tv.setText(labels.get(position).getLabelName());
        return convertView;
    }

    /**
     * notifyDataSetChanged redraws every visible row, which moves the highlight from the old
     * position to the new one.
     */
    public void setIsSelected(int position) {// 设置项选中时 给选中项赋值并刷新
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * 定义复用Item的管理类
     */
    private class Holder {
        TextView tv;

        public TextView getTv() {
            return tv;
        }

        public void setTv(TextView tv) {
            this.tv = tv;
        }
    }

    public StateOwnedBrowserExpertClassAdapter(Context context, List<ExpertLibraryBean.LabelListBean> labels) {
        this.context = context;
        this.labels = labels;
    }
}
