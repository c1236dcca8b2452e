/*
 * Fills a ListView with project rows from a list of data beans, reusing each row's views through a
 * Holder kept in the row's tag. getView writes the title, kind tag, province, release date and up
 * to three labels, and decides whether the starting price is shown openly or covered by a hide
 * view. A click on a covered price sends a logged-out user to the login screen. Otherwise the
 * click goes to the ConsumeQYGoldListaner supplied at construction, or, when there is no listener,
 * the price is uncovered on the spot.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.constant.ProjectConstant;
import com.renlelin.www.qyhmobile.entity.EnterpriseDataBean;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import java.util.List;

public class HistoryMakeProductAdapter extends BaseAdapter {
    private Context context;
    private BaseCompatActivity activity;
    private List<EnterpriseDataBean.CurrentProjectBean.DataBean> dataList;
    /**
     * May be null; in that case a click on the covered price only uncovers it locally and reports
     * nothing.
     */
    private ConsumeQYGoldListaner consumeListener;

    /**
     * Receives the reveal request for one row; after calling it the adapter changes nothing
     * itself, so any change to the row has to come from the implementer.
     */
    public interface ConsumeQYGoldListaner{
        void consumeGold(int gold, int id, String source, int position, int type);
    }

    public HistoryMakeProductAdapter(Context context, List<EnterpriseDataBean.CurrentProjectBean.DataBean> dataList, ConsumeQYGoldListaner listener){
        this.context = context;
        // Precondition: context must be a BaseCompatActivity, or this cast throws
        // ClassCastException; the click handler needs the cast reference to open the login screen.
        this.activity = (BaseCompatActivity) context;
        this.dataList = dataList;
        this.consumeListener = listener;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself, not the bean, and getItemId does the same, so callers look the
        // bean up in dataList themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null){
            // Inflated with a null parent, so the layout's root layout params are not applied; the
            // Holder stored as the tag lets later calls skip findViewById.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_central_hide_price_product, null);
            holder = new Holder();
            holder.setTv_title((TextView) convertView.findViewById(R.id.tv_title));
            holder.setTv_addprice_tag((TextView) convertView.findViewById(R.id.tv_addprice_tag));
            holder.setTv_addprice((TextView) convertView.findViewById(R.id.tv_addprice));
            holder.setTv_addprice_hide((TextView) convertView.findViewById(R.id.tv_addprice_hide));
            holder.setTv_address((TextView) convertView.findViewById(R.id.tv_address));
            holder.setTv_time((TextView) convertView.findViewById(R.id.tv_time));
            holder.setTv_class_1((TextView) convertView.findViewById(R.id.tv_class_1));
            holder.setTv_class_2((TextView) convertView.findViewById(R.id.tv_class_2));
            holder.setTv_class_3((TextView) convertView.findViewById(R.id.tv_class_3));
            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }

        holder.getTv_title().setText(dataList.get(position).getInformationname());
        holder.getTv_addprice_tag().setText(ProjectConstant.getProjectKindType(dataList.get(position).getInformationkind()));
        // A lower finance bound of exactly 0 shows "见详情" openly; any other value, negatives
        // included, goes to the covered branch.
        if (dataList.get(position).getInformationfinancelimitdown() == 0){
            holder.getTv_addprice().setVisibility(View.VISIBLE);
            holder.getTv_addprice_hide().setVisibility(View.GONE);
            holder.getTv_addprice().setText("见详情");
        }else {
            holder.getTv_addprice().setVisibility(View.GONE);
            holder.getTv_addprice_hide().setVisibility(View.VISIBLE);
            // The amount is written even while hidden, so uncovering later needs only a visibility
            // swap; for example 50 becomes "50万元起".
            holder.getTv_addprice().setText(dataList.get(position).getInformationfinancelimitdown()+"万元起");
            // When alreadyGold equals 1, the price is shown straight away and this call attaches
            // no click listener.
            if (dataList.get(position).getAlreadyGold() == 1){
                holder.getTv_addprice_hide().setVisibility(View.GONE);
                holder.getTv_addprice().setVisibility(View.VISIBLE);
            }else {
                // Final copy so the anonymous listener can reach this row's views; position is
                // captured the same way, so the listener reports the row it was bound for.
                final Holder clickHolder = holder;
                holder.getTv_addprice_hide().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the "isLogin" preference with false as the default; when it is not
                        // set, the login activity is started and nothing is reported or uncovered.
                        if(!SpUtils.getBoolean(context, "isLogin", false)) {
                            activity.startActivity(OneKeyLoginActivity.class);
                            return;
                        }

                        // Passes the fixed values 20 and 1 together with the row's id, order
                        // source and position; the price is not uncovered on this path.
                        if (consumeListener != null){
                            consumeListener.consumeGold(20, dataList.get(position).getId(), dataList.get(position).getOrderSource(), position, 1);
                        }else {
                            // With no listener, the click only swaps the cover for the price text
                            // that was already set above.
                            clickHolder.getTv_addprice_hide().setVisibility(View.GONE);
                            clickHolder.getTv_addprice().setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
        // A province name that StringUtils treats as empty shows "不限".
        if (StringUtils.isEmpty(dataList.get(position).getInformationlocationprovincename())){
            holder.getTv_address().setText("不限");
        }else {
            holder.getTv_address().setText(dataList.get(position).getInformationlocationprovincename());
        }
        // The date is written only for a non-null time after the epoch, formatted as yyyy-MM-dd;
        // otherwise tv_time is left untouched.
        if (dataList.get(position).getInformationReleaseTime() != null && dataList.get(position).getInformationReleaseTime().getTime() > 0){
            holder.getTv_time().setText(DateUtils.getDateToString(dataList.get(position).getInformationReleaseTime().getTime(), "yyyy-MM-dd"));
        }
        if (StringUtils.isEmpty(dataList.get(position).getLabelValue())){
            holder.getTv_class_1().setVisibility(View.GONE);
            holder.getTv_class_2().setVisibility(View.GONE);
            holder.getTv_class_3().setVisibility(View.GONE);
        }else {
            // At most three comma-separated labels are shown. String.split drops trailing empty
            // strings, so "," gives length 0 and hides all three, while "a,b,c,d" shows a, b and c
            // and drops d.
            String[] labels = dataList.get(position).getLabelValue().split(",");
            switch (labels.length){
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

    private class Holder{
        TextView title;
        TextView addpriceTag;
        TextView addprice;
        TextView addpriceHide;
        TextView time;
        TextView address;
        TextView class1;
        TextView class2;
        TextView class3;

        public TextView getTv_addprice_tag() {
            return addpriceTag;
        }

        public void setTv_addprice_tag(TextView tv_addprice_tag) {
            this.addpriceTag = tv_addprice_tag;
        }

        public TextView getTv_addprice_hide() {
            return addpriceHide;
        }

        public void setTv_addprice_hide(TextView tv_addprice_hide) {
            this.addpriceHide = tv_addprice_hide;
        }

        public TextView getTv_time() {
            return time;
        }

        public void setTv_time(TextView tv_time) {
            this.time = tv_time;
        }

        public TextView getTv_title() {
            return title;
        }

        public void setTv_title(TextView tv_title) {
            this.title = tv_title;
        }

        public TextView getTv_addprice() {
            return addprice;
        }

        public void setTv_addprice(TextView tv_addprice) {
            this.addprice = tv_addprice;
        }

        public TextView getTv_address() {
            return address;
        }

        public void setTv_address(TextView tv_address) {
            this.address = tv_address;
        }

        public TextView getTv_class_1() {
            return class1;
        }

        public void setTv_class_1(TextView tv_class_1) {
            this.class1 = tv_class_1;
        }

        public TextView getTv_class_2() {
            return class2;
        }

        public void setTv_class_2(TextView tv_class_2) {
            this.class2 = tv_class_2;
        }

        public TextView getTv_class_3() {
            return class3;
        }

        public void setTv_class_3(TextView tv_class_3) {
            this.class3 = tv_class_3;
        }
    }
}
