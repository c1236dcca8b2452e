/*
 * Fills a list of hot search words, setting each row's text from the bean's label and showing a
 * hot icon only on the first six rows. getView reuses recycled rows through a Holder kept in the
 * view tag, so the view lookups happen once per inflated row.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserHotWordsItemBean;

import java.util.List;

/**
 * 热搜词适配器
 */

public class StateOwnedBrowserHotWordsAdapter extends BaseAdapter {

    private Context context;

    private List<StateOwnedBrowserHotWordsItemBean> items;

    public StateOwnedBrowserHotWordsAdapter(Context context,
                                            List<StateOwnedBrowserHotWordsItemBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // An empty list yields no rows.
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
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout
                    .adapter_state_owned_browser_hot_words, null);
            holder = new Holder();
            holder.setTv((TextView) convertView.findViewById(R.id.tv));
            holder.setIv_hot((ImageView) convertView.findViewById(R.id.iv_hot));
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.getTv().setText(items.get(position).getLabelName());
        //显示热搜图标（展示的前六个）
        if (position < 6) {
            holder.getIv_hot().setVisibility(View.VISIBLE);
        } else {
            holder.getIv_hot().setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches the label and icon views of one inflated row.
     */
    private class Holder {
        TextView tv;
        ImageView iv_hot;

        public ImageView getIv_hot() {
            return iv_hot;
        }

        public void setIv_hot(ImageView iv_hot) {
            this.iv_hot = iv_hot;
        }

        public TextView getTv() {
            return tv;
        }

        public void setTv(TextView tv) {
            this.tv = tv;
        }
    }
}
