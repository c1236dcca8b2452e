/*
 * Backs a ListView or GridView of business type options. Selection state lives in each bean's
 * selected flag and is not held in the adapter. The owner toggles the flags and calls
 * notifyDataSetChanged, and getView redraws each row from its bean. Rows use the view-holder
 * pattern: views are looked up once per inflated row and reused when the widget recycles it.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;

import java.util.List;

public class TenderingBusinessTypeAdapter extends BaseAdapter
{

    /**
     * Kept as passed in, so changes the owner makes to this list or its beans appear on the next
     * refresh.
     */
    private List<TenderingScreeningBean.TenderingBusinessTypeVOsBean> items;
    private Context context;

    public TenderingBusinessTypeAdapter(Context context, List<TenderingScreeningBean.TenderingBusinessTypeVOsBean> users)
    {
        this.context = context;
        this.items = users;
    }

    @Override
    public int getCount()
    {
        // The list must not be null, or the size call throws.
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        Holder holder = null;
        // A null convertView means the widget has no row to recycle. The layout is inflated, its
        // two child views are looked up, and the Holder is stored in the view tag. A recycled row
        // takes its cached Holder back from the tag and skips the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_business_text, null);
            holder = new Holder();
            holder.setTv_title((TextView) convertView.findViewById(R.id.tv_title));
            holder.setIv_selected((ImageView) convertView.findViewById(R.id.iv_selected));
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // The bean is read by position on every call, because a recycled row may last have shown a
        // different item.
        TenderingScreeningBean.TenderingBusinessTypeVOsBean data = items.get(position);
        // Both branches set the background, text color and icon visibility, so a recycled row
        // never keeps the look of its last item. Selected rows are red with white text and a
        // visible icon; the rest are white with a gray border and gray text, and the icon is
        // removed from layout.
        if (data.getSelected()) {
            holder.getTv_title().setBackgroundResource(R.drawable.qyhredbg_noborder);
            holder.getTv_title().setTextColor(Color.WHITE);
            holder.getIv_selected().setVisibility(View.VISIBLE);
        } else {
            holder.getTv_title().setBackgroundResource(R.drawable.whitebg_border_gray);
            holder.getTv_title().setTextColor(Color.GRAY);
            holder.getIv_selected().setVisibility(View.GONE);
        }

        holder.getTv_title().setText(data.getDesc());

        return convertView;
    }

    /**
     * Caches the title and icon views of one inflated row so they are not looked up on each
     * redraw.
     */
    private class Holder
    {
        TextView title;
        ImageView selectedIcon;

        public TextView getTv_title()
        {
            return title;
        }

        public void setTv_title(TextView title)
        {
            this.title = title;
        }

        public ImageView getIv_selected()
        {
            return selectedIcon;
        }

        public void setIv_selected(ImageView selectedIcon)
        {
            this.selectedIcon = selectedIcon;
        }
    }
}
