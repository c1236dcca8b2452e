/*
 * Feeds an AdapterView with hot-word chips from a list of InvestmentHotWordSelectedBean, each
 * drawn as one TextView styled by the bean's selected flag. getView inflates a row only when no
 * recycled view is offered, caches its TextView in a Holder stored as the view's tag, and reuses
 * it on later calls without another lookup. The list is kept by reference, so flag changes made on
 * that list appear once the widget redraws its rows.
 */
package com.renlelin.www.qyhmobile.adapter.need.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.InvestmentHotWordSelectedBean;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;

import java.util.List;

public class InvestmentEnterpriseHotWordsAdapter extends BaseAdapter {

    private Context context;
    private List<InvestmentHotWordSelectedBean> hotWords;

    public InvestmentEnterpriseHotWordsAdapter(Context context, List<InvestmentHotWordSelectedBean> hotWords) {
        this.context = context;
        this.hotWords = hotWords;
    }

    @Override
    public int getCount() {
        // The list must not be null; its size is the row count.
        return hotWords.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the bean; callers look the bean up in the list by that
        // index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.tv_investment_hot_word_selected,null);
            holder = new Holder();
            holder.setTv((TextView)convertView.findViewById(R.id.tv));
            convertView.setTag(holder);
        }else {
            holder = (Holder)convertView.getTag();
        }
        // Both branches set background and text colour, so a recycled chip never keeps the
        // previous word's style: selected gives a red fill with white text, unselected a white
        // bordered fill with color_bd3a39 text.
        if(hotWords.get(position).getSelected()){
            holder.getTv().setBackgroundResource(R.drawable.qyhredbg_noborder);
            holder.getTv().setTextColor(ResourcesUtils.getColor(R.color.white));
        }else {
            holder.getTv().setBackgroundResource(R.drawable.whitebg_border_bd3a39);
            holder.getTv().setTextColor(ResourcesUtils.getColor(R.color.color_bd3a39));
        }
        holder.getTv().setText(hotWords.get(position).getHotWord());

        return convertView;
    }

    /**
     * Row cache kept in each view's tag, holding the one TextView found at inflation.
     */
    private class Holder{
        TextView textView;

        public TextView getTv() {
            return textView;
        }

        public void setTv(TextView tv) {
            this.textView = tv;
        }
    }
}
