/*
 * Binds a list of history project records to rows inflated from adapter_central_product for a
 * plain ListView. getView either inflates a new row and caches its eight TextViews in a Holder
 * stored as the view tag, or pulls that Holder back from a recycled row. It then fills the title,
 * the kind tag, a minimum finance amount, the province, a release date and up to three labels.
 * Every field is written on every bind, so no leftover text or visibility from a recycled row
 * survives.
 */
package com.renlelin.www.qyhmobile.adapter.central;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.constant.ProjectConstant;
import com.renlelin.www.qyhmobile.entity.CentralProductBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import java.util.List;

public class HistoryProductAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, not copied: getCount and getView read the caller's list directly, so a
     * change to that list shows on the next redraw.
     */
    private List<CentralProductBean.HistoryProjectBean.DataBean> dataList;

    public HistoryProductAdapter(Context context, List<CentralProductBean.HistoryProjectBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the record, so callers that need the bean
        // must index dataList themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // A null convertView means no row is free for reuse, so the views are looked up once here;
        // later binds reuse the tagged Holder and skip findViewById.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_central_product,null);
            holder = new Holder();
            holder.setTv_title((TextView) convertView.findViewById(R.id.tv_title));
            holder.setTv_addprice_tag((TextView) convertView.findViewById(R.id.tv_addprice_tag));
            holder.setTv_addprice((TextView) convertView.findViewById(R.id.tv_addprice));
            holder.setTv_address((TextView) convertView.findViewById(R.id.tv_address));
            holder.setTv_time((TextView) convertView.findViewById(R.id.tv_time));
            holder.setTv_class_1((TextView) convertView.findViewById(R.id.tv_class_1));
            holder.setTv_class_2((TextView) convertView.findViewById(R.id.tv_class_2));
            holder.setTv_class_3((TextView) convertView.findViewById(R.id.tv_class_3));
            convertView.setTag(holder);
        }else{
            holder = (Holder) convertView.getTag();
        }
        holder.getTv_title().setText(dataList.get(position).getInformationname());
        // The numeric kind code is turned into display text by ProjectConstant.getProjectKindType.
        holder.getTv_addprice_tag().setText(ProjectConstant.getProjectKindType(dataList.get(position).getInformationkind()));
        // A lower limit of zero shows a fixed placeholder text; any other value is joined to a
        // fixed suffix, so 50 becomes "50" followed by that suffix.
        if(dataList.get(position).getInformationfinancelimitdown()==0){
            holder.getTv_addprice().setText("见详情");
        }else{
            holder.getTv_addprice().setText(dataList.get(position).getInformationfinancelimitdown()+"万元起");
        }
        // An empty province name shows a fixed fallback text instead of a blank field.
        if(StringUtils.isEmpty(dataList.get(position).getInformationlocationprovincename())){
            holder.getTv_address().setText("不限");
        }else{
            holder.getTv_address().setText(dataList.get(position).getInformationlocationprovincename());
        }
        // Cleared first because the row may be recycled; without this a record with no date, or a
        // time of zero or less, would show the previous row's date.
        holder.getTv_time().setText("");
        if(dataList.get(position).getInformationReleaseTime()!=null) {
            if (dataList.get(position).getInformationReleaseTime().getTime() > 0) {
                holder.getTv_time().setText(DateUtils.getDateToString(dataList.get(position).getInformationReleaseTime().getTime(), "yyyy-MM-dd"));
            }
        }
        // Each of the three label views is hidden or shown explicitly in every case, because a
        // recycled row may carry the visibility left by the last record.
        if(StringUtils.isEmpty(dataList.get(position).getLabelValue())){
            holder.getTv_class_1().setVisibility(View.GONE);
            holder.getTv_class_2().setVisibility(View.GONE);
            holder.getTv_class_3().setVisibility(View.GONE);
        }else{
            // Labels come as one comma-separated string: "a,b" splits into 2 parts and takes the
            // case-2 branch. A string of only commas such as ",," splits into 0 parts, because
            // Java drops trailing empty strings, which is how case 0 is reached.
            String labels[] = dataList.get(position).getLabelValue().split(",");
            switch (labels.length) {
                case 0:
                    holder.getTv_class_1().setVisibility(View.GONE);
                    holder.getTv_class_2().setVisibility(View.GONE);
                    holder.getTv_class_3().setVisibility(View.GONE);
                    break;

                case 1:
                    holder.getTv_class_1().setText(labels[0]);
                    holder.getTv_class_1().setVisibility(View.VISIBLE);
                    holder.getTv_class_2().setVisibility(View.GONE);
                    holder.getTv_class_3().setVisibility(View.GONE);
                    break;

                case 2:
                    holder.getTv_class_1().setText(labels[0]);
                    holder.getTv_class_2().setText(labels[1]);
                    holder.getTv_class_1().setVisibility(View.VISIBLE);
                    holder.getTv_class_2().setVisibility(View.VISIBLE);
                    holder.getTv_class_3().setVisibility(View.GONE);
                    break;

                // Three or more parts fill all three views; parts after the third are not shown,
                // so "a,b,c,d" displays a, b and c.
                default:
                    holder.getTv_class_1().setText(labels[0]);
                    holder.getTv_class_2().setText(labels[1]);
                    holder.getTv_class_3().setText(labels[2]);
                    holder.getTv_class_1().setVisibility(View.VISIBLE);
                    holder.getTv_class_2().setVisibility(View.VISIBLE);
                    holder.getTv_class_3().setVisibility(View.VISIBLE);
                    break;
            }
        }
        return convertView;
    }

    /**
     * A plain cache of one row's views, kept as the row's tag so the lookups happen only when the
     * row is inflated.
     */
    private class Holder {
        TextView tv_title;
        TextView tv_addprice_tag;
        TextView tv_addprice;
        TextView tv_address;
        TextView tv_time;
        TextView tv_class_1;
        TextView tv_class_2;
        TextView tv_class_3;

        public TextView getTv_addprice_tag() {
            return tv_addprice_tag;
        }

        public void setTv_addprice_tag(TextView tv_addprice_tag) {
            this.tv_addprice_tag = tv_addprice_tag;
        }

        public TextView getTv_time() {
            return tv_time;
        }

        public void setTv_time(TextView tv_time) {
            this.tv_time = tv_time;
        }

        public TextView getTv_title() {
            return tv_title;
        }

        public void setTv_title(TextView tv_title) {
            this.tv_title = tv_title;
        }

        public TextView getTv_addprice() {
            return tv_addprice;
        }

        public void setTv_addprice(TextView tv_addprice) {
            this.tv_addprice = tv_addprice;
        }

        public TextView getTv_address() {
            return tv_address;
        }

        public void setTv_address(TextView tv_address) {
            this.tv_address = tv_address;
        }

        public TextView getTv_class_1() {
            return tv_class_1;
        }

        public void setTv_class_1(TextView tv_class_1) {
            this.tv_class_1 = tv_class_1;
        }

        public TextView getTv_class_2() {
            return tv_class_2;
        }

        public void setTv_class_2(TextView tv_class_2) {
            this.tv_class_2 = tv_class_2;
        }

        public TextView getTv_class_3() {
            return tv_class_3;
        }

        public void setTv_class_3(TextView tv_class_3) {
            this.tv_class_3 = tv_class_3;
        }
    }
}
