/*
 * Binds latest-policy beans to rows that show a bracketed law title, an issuing document number
 * and a formatted release date. getView reuses rows through a Holder stored in the view tag and
 * fills its three text views from the bean at that position.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserNewPolicyItemBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;

import java.util.List;

/**
 * 最新政策适配器
 */

public class StateOwnedBrowserNewPolicyAdapter extends BaseAdapter {

    private Context context;

    private List<StateOwnedBrowserNewPolicyItemBean> items;

    public StateOwnedBrowserNewPolicyAdapter(
            Context context, List<StateOwnedBrowserNewPolicyItemBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // An empty list gives no rows.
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
                    .adapter_state_owned_browser_prefecture_policy, null);
            holder = new Holder();
            holder.setTitle((TextView) convertView.findViewById(R.id.tv_title));
            holder.setNumber((TextView) convertView.findViewById(R.id.tv_number));
            holder.setDate((TextView) convertView.findViewById(R.id.tv_date));
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Wraps the name in Chinese title marks, so a law named X appears as 《X》.
        holder.getTitle().setText("《" + items.get(position).getLawName() + "》");
        // TextUtils.isEmpty treats null and an empty string alike, so either one shows dashes
        // instead of a number.
        if (TextUtils.isEmpty(items.get(position).getPostShopName())) {
            holder.getNumber().setText("发文字号：----");
        } else {
            holder.getNumber().setText("发文字号：" + items.get(position).getPostShopName());
        }
        // The release time must be non-null because getTime is called on it directly. Its
        // millisecond value is formatted with the pattern yyyy-MM-dd: a four-digit year, then a
        // two-digit month and day.
        holder.getDate().setText(DateUtils.getDateToString(items.get(position).getReleaseTime().getTime(), "yyyy-MM-dd"));
        return convertView;
    }

    /**
     * Keeps the title, number and date views of one inflated row.
     */
    private class Holder {
        TextView title;
        TextView number;
        TextView date;

        public TextView getTitle() {
            return title;
        }

        public void setTitle(TextView title) {
            this.title = title;
        }

        public TextView getNumber() {
            return number;
        }

        public void setNumber(TextView number) {
            this.number = number;
        }

        public TextView getDate() {
            return date;
        }

        public void setDate(TextView date) {
            this.date = date;
        }
    }



}
