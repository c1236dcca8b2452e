/*
 * Shows current projects in an AdapterView, one row per project with its name, kind tag, minimum
 * finance amount, province, release date and up to three labels. getView inflates the row layout
 * once and caches its eight TextViews in a Holder stored as the view's tag. Each bind then reads
 * the bean at that position and fills or hides those views. Fallback texts cover the blank cases:
 * "见详情" when the amount is 0 and "不限" when the province is empty.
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

public class CurrProductAdapter extends BaseAdapter {

    private Context              context;
    /**
     * Held as the same list object that was passed in, so getCount always reports its current
     * size.
     */
    private List<CentralProductBean.CurrentProjectBean.DataBeanX> items;

    public CurrProductAdapter(Context context, List<CentralProductBean.CurrentProjectBean.DataBeanX> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder  holder;
        if (convertView == null) {
            // Inflated without a parent view; the lookups below run only for a freshly inflated
            // row.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_central_product, null);
            holder = new Holder();
            holder.setTitle((TextView) convertView.findViewById(R.id.tv_title));
            holder.setAddPriceTag((TextView) convertView.findViewById(R.id.tv_addprice_tag));
            holder.setAddPrice((TextView) convertView.findViewById(R.id.tv_addprice));
            holder.setAddress((TextView) convertView.findViewById(R.id.tv_address));
            holder.setTime((TextView) convertView.findViewById(R.id.tv_time));
            holder.setClassTag1((TextView) convertView.findViewById(R.id.tv_class_1));
            holder.setClassTag2((TextView) convertView.findViewById(R.id.tv_class_2));
            holder.setClassTag3((TextView) convertView.findViewById(R.id.tv_class_3));
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its Holder as the tag, set when the row was first
            // inflated.
            holder = (Holder) convertView.getTag();
        }

        holder.getTitle().setText(items.get(position).getInformationname());
        // The tag shows whatever text ProjectConstant.getProjectKindType returns for the project's
        // kind value.
        holder.getAddPriceTag().setText(ProjectConstant.getProjectKindType(items.get(position).getInformationkind()));
        // A lower limit of 0 shows "见详情"; any other amount gets the unit suffix, so 500 becomes
        // "500万元起".
        if ( items.get(position).getInformationfinancelimitdown()==0) {
            holder.getAddPrice().setText("见详情");
        }else{
            holder.getAddPrice().setText( items.get(position).getInformationfinancelimitdown() +"万元起");
        }
        // An empty province name shows "不限" instead of a blank field.
        if (StringUtils.isEmpty(items.get(position).getInformationlocationprovincename())) {
            holder.getAddress().setText("不限");
        } else {
            holder.getAddress().setText(items.get(position).getInformationlocationprovincename());
        }

        // The date is written only when a release time exists and its millisecond value is greater
        // than 0, formatted as yyyy-MM-dd; in every other case setText is not called for this
        // view.
        if (null != items.get(position).getInformationReleaseTime() && items.get(position).getInformationReleaseTime().getTime() > 0){
            holder.getTime()
                  .setText(DateUtils.getDateToString(items.get(position).getInformationReleaseTime().getTime(), "yyyy-MM-dd"));
        }

        // When there is no label string at all, all three label views are hidden.
        if (StringUtils.isEmpty(items.get(position).getLabelValue())) {
            holder.getClassTag1().setVisibility(View.GONE);
            holder.getClassTag2().setVisibility(View.GONE);
            holder.getClassTag3().setVisibility(View.GONE);
        } else {
            // split drops trailing empty strings, so "a,b" gives 2 labels, "a,b,c,d" gives 4 of
            // which the first three are shown, and "," gives an empty array, which case 0 handles.
            String[] labels = items.get(position).getLabelValue().split(",");
            // Every case sets the visibility of all three views, so a recycled row never keeps a
            // label from the project it showed before.
            switch (labels.length) {
                case 0:
                    holder.getClassTag1().setVisibility(View.GONE);
                    holder.getClassTag2().setVisibility(View.GONE);
                    holder.getClassTag3().setVisibility(View.GONE);
                    break;
                case 1:
                    holder.getClassTag1().setText(labels[0]);
                    holder.getClassTag1().setVisibility(View.VISIBLE);
                    holder.getClassTag2().setVisibility(View.GONE);
                    holder.getClassTag3().setVisibility(View.GONE);
                    break;
                case 2:
                    holder.getClassTag1().setText(labels[0]);
                    holder.getClassTag2().setText(labels[1]);
                    holder.getClassTag1().setVisibility(View.VISIBLE);
                    holder.getClassTag2().setVisibility(View.VISIBLE);
                    holder.getClassTag3().setVisibility(View.GONE);
                    break;
                // Three or more labels fill all three views; any label after the third is not
                // shown.
                default:
                    holder.getClassTag1().setText(labels[0]);
                    holder.getClassTag2().setText(labels[1]);
                    holder.getClassTag3().setText(labels[2]);
                    holder.getClassTag1().setVisibility(View.VISIBLE);
                    holder.getClassTag2().setVisibility(View.VISIBLE);
                    holder.getClassTag3().setVisibility(View.VISIBLE);
                    break;
            }
        }


        return convertView;
    }

    /**
     * Plain container for the row's views, filled once at inflation and read through its getters
     * on every bind.
     */
    private class Holder {
        TextView title;
        TextView addPrice;
        TextView addPriceTag;
        TextView time;
        TextView address;
        TextView classTag1;
        TextView classTag2;
        TextView classTag3;

        public TextView getAddPriceTag() {
            return addPriceTag;
        }

        public void setAddPriceTag(TextView addPriceTag) {
            this.addPriceTag = addPriceTag;
        }

        public TextView getTime() {
            return time;
        }

        public void setTime(TextView time) {
            this.time = time;
        }


        public TextView getTitle() {
            return title;
        }

        public void setTitle(TextView title) {
            this.title = title;
        }

        public TextView getAddPrice() {
            return addPrice;
        }

        public void setAddPrice(TextView addPrice) {
            this.addPrice = addPrice;
        }

        public TextView getAddress() {
            return address;
        }

        public void setAddress(TextView address) {
            this.address = address;
        }

        public TextView getClassTag1() {
            return classTag1;
        }

        public void setClassTag1(TextView classTag1) {
            this.classTag1 = classTag1;
        }

        public TextView getClassTag2() {
            return classTag2;
        }

        public void setClassTag2(TextView classTag2) {
            this.classTag2 = classTag2;
        }

        public TextView getClassTag3() {
            return classTag3;
        }

        public void setClassTag3(TextView classTag3) {
            this.classTag3 = classTag3;
        }
    }
}
