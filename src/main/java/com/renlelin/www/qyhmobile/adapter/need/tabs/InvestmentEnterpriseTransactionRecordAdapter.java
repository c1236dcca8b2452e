/*
 * Shows an enterprise's transaction records in an AdapterView, one row per TransactionRecordBean,
 * caching each row's views in a Holder kept in the view's tag. Each row gets a title, a project
 * kind tag from ProjectConstant, a price, a province, a release date and up to three labels. When
 * a record has a nonzero lower finance limit and its alreadyGold flag is not 1, the price is
 * hidden behind a tip view. Tapping the tip calls the ConsumeQYGoldListaner with the record's id,
 * order source and row position; with no listener, the tap reveals the price on the spot.
 */
package com.renlelin.www.qyhmobile.adapter.need.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.constant.ProjectConstant;
import com.renlelin.www.qyhmobile.entity.InvestmentEnterpriseDetailsBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import java.util.List;

//交易记录适配
public class InvestmentEnterpriseTransactionRecordAdapter extends BaseAdapter {

    private Context context;
    private List<InvestmentEnterpriseDetailsBean.TransactionRecordBean> records;
    /**
     * Optional; when null, a tap on the tip does a local reveal with no coin callback.
     */
    private ConsumeQYGoldListaner listener;

    public InvestmentEnterpriseTransactionRecordAdapter(Context context, List<InvestmentEnterpriseDetailsBean
      .TransactionRecordBean> records, ConsumeQYGoldListaner listener) {
        super();
        this.context = context;
        this.records = records;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // records must be non-null; its size is the row count.
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the record.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * position is final because the click listener built below captures it and hands it to
     * consumeGold.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            // Inflation and the nine findViewById lookups run only for a fresh view; a recycled
            // view brings its Holder in the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_investment_tran_record,
                    null);
            holder = new Holder();
            holder.setTv_title((TextView) convertView.findViewById(R.id.tv_title));
            holder.setTv_addprice_tag((TextView) convertView.findViewById(R.id.tv_addprice_tag));
            holder.setTv_addprice((TextView) convertView.findViewById(R.id.tv_addprice));
            holder.setTv_poroduct_hide((TextView) convertView.findViewById(R.id.tv_poroduct_hide));
            holder.setTv_address((TextView) convertView.findViewById(R.id.tv_address));
            holder.setTv_time((TextView) convertView.findViewById(R.id.tv_time));
            holder.setTv_class_1((TextView) convertView.findViewById(R.id.tv_class_1));
            holder.setTv_class_2((TextView) convertView.findViewById(R.id.tv_class_2));
            holder.setTv_class_3((TextView) convertView.findViewById(R.id.tv_class_3));
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Final so the click listener can capture it and read the id and order source of the
        // record bound at that moment.
        final InvestmentEnterpriseDetailsBean.TransactionRecordBean record=
                records.get(position);
        holder.getTv_title().setText(record.getInformationname());
        holder.getTv_addprice_tag().setText(ProjectConstant.getProjectKindType(record.getInformationkind()));
        // A zero lower limit has nothing to hide, so the price view is shown, later filled with
        // "见详情", and the tip is removed.
        if(record.getInformationfinancelimitdown()==0){
            holder.getTv_addprice().setVisibility(View.VISIBLE);
            holder.getTv_poroduct_hide().setVisibility(View.GONE);
        }else {
            //已消费过金币的直接显示价格
            if(record.getAlreadyGold()==1){
                holder.getTv_poroduct_hide().setVisibility(View.GONE);
                holder.getTv_addprice().setVisibility(View.VISIBLE);
            }else {//显示隐藏信息的提示,点击后消费金币查看
                holder.getTv_addprice().setVisibility(View.GONE);
                holder.getTv_poroduct_hide().setVisibility(View.VISIBLE);
                // A new listener is attached each time this branch binds the row, replacing the
                // one on that view, so a tap reports the record and position of the current
                // binding.
                holder.getTv_poroduct_hide().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null){
                            // Passes 20 as qyGolds, the order source turned into a String by
                            // concatenation with an empty string, the row position, and a fixed 1
                            // as activityPage; the views are left unchanged here.
                            listener.consumeGold(20,record.getId(),record.getOrderSource()+"",position,1);
                        }else {
                            // Without a listener, the tap swaps the tip for the price at no coin
                            // cost.
                            holder.getTv_poroduct_hide().setVisibility(View.GONE);
                            holder.getTv_addprice().setVisibility(View.VISIBLE);
                        }

                    }
                });
            }
        }
        // The price text is set whatever the visibility, so it is ready when the tip is swapped
        // for it; for example, a limit of 50 yields "50万元起".
        if(record.getInformationfinancelimitdown()==0){
            holder.getTv_addprice().setText("见详情");
        }else {
            holder.getTv_addprice().setText(record.getInformationfinancelimitdown()+"万元起");
        }

        // An empty province name shows "不限".
        if(StringUtils.isEmpty(record.getInformationlocationprovincename())){
            holder.getTv_address().setText("不限");
        }else {
            holder.getTv_address().setText(record.getInformationlocationprovincename());
        }
        if(record.getInformationReleaseTime()!=null){//如果时间不为空的样式
            holder.getTv_time().setText(DateUtils.getDateToString(record.getInformationReleaseTime().getTime(),
              "yyyy-MM-dd"));

        }else {
            // Clearing the text when there is no time stops a recycled row from keeping the
            // previous record's date.
            holder.getTv_time().setText("");
        }
        // Labels arrive as one comma-separated string; when it is empty, all three label views are
        // hidden.
        if(StringUtils.isEmpty(record.getLabelValue())){
            holder.getTv_class_1().setVisibility(View.GONE);
            holder.getTv_class_2().setVisibility(View.GONE);
            holder.getTv_class_3().setVisibility(View.GONE);
        }else {
            // String.split drops trailing empty strings, so "A,B," gives two labels, and a value
            // made only of commas, such as ",,", gives an empty array, which case 0 handles.
            String[] labels=record.getLabelValue().split(",");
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
                // Three or more labels show only the first three: "A,B,C,D" shows A, B and C and
                // drops D.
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
     * Holds the nine row TextViews found at inflation, stored in the view's tag.
     */
    private class Holder {
        private TextView tv_title,tv_addprice_tag,tv_addprice,tv_poroduct_hide,tv_address,tv_time,
                tv_class_1,tv_class_2,tv_class_3;

        public TextView getTv_poroduct_hide() {
            return tv_poroduct_hide;
        }

        public void setTv_poroduct_hide(TextView tv_poroduct_hide) {
            this.tv_poroduct_hide = tv_poroduct_hide;
        }

        public TextView getTv_addprice_tag() {
            return tv_addprice_tag;
        }

        public void setTv_addprice_tag(TextView tv_addprice_tag) {
            this.tv_addprice_tag = tv_addprice_tag;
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

        public TextView getTv_time() {
            return tv_time;
        }

        public void setTv_time(TextView tv_time) {
            this.tv_time = tv_time;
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

    /**
     * Callback for a tap on the hidden-price tip; this adapter always calls it with qyGolds 20 and
     * activityPage 1, and itemPosition is the tapped row.
     */
    public interface ConsumeQYGoldListaner{
        //qyGolds:消费的金币
        // projectId：信息Id
        public void consumeGold(int qyGolds, int projectId, String orderSource, int itemPosition, int
                activityPage);
    }
}
