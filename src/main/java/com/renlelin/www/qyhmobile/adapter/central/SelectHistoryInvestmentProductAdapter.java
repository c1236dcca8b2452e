/*
 * Binds history investment project records to RecyclerView rows, showing title, kind, minimum
 * finance amount, province, date and up to three labels. Where an amount exists and the record is
 * not marked as already paid, the amount view is hidden and a tap target shown in its place. A tap
 * either asks the ConsumeQYGoldListaner to spend gold for that record, or, when no listener was
 * supplied, just reveals the amount locally. The amount text is always written, so revealing it
 * needs only a visibility switch.
 */
package com.renlelin.www.qyhmobile.adapter.central;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.constant.ProjectConstant;
import com.renlelin.www.qyhmobile.entity.SelectHistoryInvestmentProductItemBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectHistoryInvestmentProductAdapter extends BaseCompatAdapter<SelectHistoryInvestmentProductItemBean, BaseViewHolder> {
    /**
     * Only the three-argument constructor sets this; with the other constructors it stays null and
     * a tap reveals the amount without calling out.
     */
    private ConsumeQYGoldListaner listener;

    @Override
    protected void convert(BaseViewHolder helper, SelectHistoryInvestmentProductItemBean item) {
        bindItem(helper, item);
    }

    public SelectHistoryInvestmentProductAdapter(@LayoutRes int layoutResId, @Nullable List<SelectHistoryInvestmentProductItemBean> data, ConsumeQYGoldListaner listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    public SelectHistoryInvestmentProductAdapter(@Nullable List data) {
        super(data);
    }

    public SelectHistoryInvestmentProductAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void bindItem(BaseViewHolder holder, SelectHistoryInvestmentProductItemBean item) {
        if(item.getInformationname()!=null&&!StringUtils.isEmpty(item.getInformationname())){
            holder.setText(R.id.tv_title,item.getInformationname());
        }
        holder.setText(R.id.tv_addprice_tag,ProjectConstant.getProjectKindType(item.getInformationkind()));

        // Three outcomes: an amount of zero, or getAlreadyGold() equal to 1, shows tv_addprice
        // directly. Any other record hides it behind tv_addprice_hide until the tap is handled.
        if(item.getInformationfinancelimitdown()==0){
            holder.setVisible(R.id.tv_addprice,true);
            holder.setVisible(R.id.tv_addprice_hide,false);
        }else {
            if(item.getAlreadyGold()==1){
                holder.setVisible(R.id.tv_addprice_hide,false);
                holder.setVisible(R.id.tv_addprice,true);
            }else{
                holder.setVisible(R.id.tv_addprice,false);
                holder.setVisible(R.id.tv_addprice_hide,true);
                holder.getView(R.id.tv_addprice_hide).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(listener!=null){
                            // Requests a fixed amount of 20 with type 1, passing the record's id
                            // and order source. getAdapterPosition is read at tap time, so it
                            // reflects the row's current place even after items above it move, and
                            // is -1 if the row is being removed.
                            listener.consumeGold(20,item.getId(),item.getOrderSource(),holder.getAdapterPosition(),1);
                        }else{
                            // With no listener the tap only swaps the two views on this holder;
                            // the record itself is not marked as paid, so a later rebind hides the
                            // amount again.
                            holder.setVisible(R.id.tv_addprice_hide,false);
                            holder.setVisible(R.id.tv_addprice,true);
                        }
                    }
                });
            }
        }
        // Written even while tv_addprice is hidden, so a later switch of visibility shows the
        // right text: zero gives a fixed placeholder, and 50 gives "50" followed by a fixed
        // suffix.
        if(item.getInformationfinancelimitdown()==0){
            holder.setText(R.id.tv_addprice,"见详情");
        }else{
            holder.setText(R.id.tv_addprice,item.getInformationfinancelimitdown()+"万元起");
        }
        if(StringUtils.isEmpty(item.getInformationlocationprovincename())){
            holder.setText(R.id.tv_address,"不限");
        }else{
            holder.setText(R.id.tv_address,item.getInformationlocationprovincename());
        }
        if(item.getInformationReleaseTime()!=null) {
            if (item.getInformationReleaseTime().getTime() > 0) {
                holder.setText(R.id.tv_time,DateUtils.getDateToString(item.getInformationReleaseTime().getTime(), "yyyy-MM-dd"));
            }
        }
        if(StringUtils.isEmpty(item.getLabelValue())){
            holder.setVisible(R.id.tv_class_1,false);
            holder.setVisible(R.id.tv_class_2,false);
            holder.setVisible(R.id.tv_class_3,false);
        }else{
            // Split on commas: "a" gives 1 part, "a,b,c,d" gives 4 and shows only the first three,
            // and ",," gives 0 parts because trailing empty strings are dropped, which reaches
            // case 0.
            String labels[] = item.getLabelValue().split(",");
            switch (labels.length) {
                case 0:
                    holder.setVisible(R.id.tv_class_1,false);
                    holder.setVisible(R.id.tv_class_2,false);
                    holder.setVisible(R.id.tv_class_3,false);
                    break;

                case 1:
                    holder.setText(R.id.tv_class_1,labels[0]);
                    holder.setVisible(R.id.tv_class_1,true);
                    holder.setVisible(R.id.tv_class_2,false);
                    holder.setVisible(R.id.tv_class_3,false);
                    break;

                case 2:
                    holder.setText(R.id.tv_class_1,labels[0]);
                    holder.setText(R.id.tv_class_2,labels[1]);
                    holder.setVisible(R.id.tv_class_1,true);
                    holder.setVisible(R.id.tv_class_2,true);
                    holder.setVisible(R.id.tv_class_3,false);

                    break;

                default:
                    holder.setText(R.id.tv_class_1,labels[0]);
                    holder.setText(R.id.tv_class_2,labels[1]);
                    holder.setText(R.id.tv_class_3,labels[2]);
                    holder.setVisible(R.id.tv_class_1,true);
                    holder.setVisible(R.id.tv_class_2,true);
                    holder.setVisible(R.id.tv_class_3,true);
                    break;
            }
        }
    }

    /**
     * Callback the hosting screen supplies to act on a tap over a hidden amount; it receives the
     * amount, the record id and source, the row position and a type code, as passed from bindItem.
     */
    public interface ConsumeQYGoldListaner {
        void consumeGold(int amount, int id, String source, int position,int type);
    }
}
