/*
 * Binds a list of hot-category beans into rows that each show a label and a remotely loaded image
 * over a red or blue tile. getView reuses recycled rows through a Holder kept in the view tag.
 * getBackgroundType picks the tile colour from the row position. Glide loads the image by putting
 * a fixed file-server base URL in front of the bean's path. The context passed in must be a
 * StateOwnedBrowserActivity, because the constructor casts it.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserHotClassItemBean;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedBrowserActivity;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 重点推荐适配器
 */

public class StateOwnedBrowserHotClassAdapter extends BaseAdapter {

    private Context context;

    private StateOwnedBrowserActivity activity;

    private List<StateOwnedBrowserHotClassItemBean> items;

    public StateOwnedBrowserHotClassAdapter(Context context, List<StateOwnedBrowserHotClassItemBean> items) {
        this.context = context;
        // Throws ClassCastException if the context is any other kind of Context.
        this.activity = (StateOwnedBrowserActivity) context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The row count follows the list directly, so an empty list shows no rows.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Inflates only when no recycled view is offered, so the view lookups run once per created
        // row; on reuse the Holder in the tag supplies them.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_state_owned_browser_hot_class, null);
            holder = new Holder();
            holder.setLl_content((LinearLayout) convertView.findViewById(R.id.ll_content));
            holder.setTv((TextView) convertView.findViewById(R.id.tv));
            holder.setIv((ImageView) convertView.findViewById(R.id.iv));
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        /**
         * 在0、2、5、7间隔处显示红色背景
         */
        switch (getBackgroundType(position)) {
            case 0:
                holder.getLl_content().setBackground(ResourcesUtils
                        .getDrawable(R.drawable.redbg_noborder_d33c35));
                break;
            case 1:
                holder.getLl_content().setBackground(ResourcesUtils
                        .getDrawable(R.drawable.bluebg_noborder_649da6));
                break;
        }
        // skipMemoryCache bypasses Glide's memory cache, so each bind loads the image again
        // instead of reusing a decoded copy; a failed load shows the error drawable.
        Glide.with(context).load("http://app.files-portal.example/files/" + items.get(position).getImgPath())
                .skipMemoryCache(true).error(R.drawable.error_img).into(holder.getIv());

        holder.getTv().setText(items.get(position).getLabelName());

        return convertView;
    }

    /**
     * 判断背景类型
     *
     * @param position
     * @return
     */
    private int getBackgroundType(int position) {
        // The pattern repeats every eight positions: 0 to 3 give red, blue, red, blue and 4 to 7
        // give blue, red, blue, red. For example position 10 gives 10 % 8 = 2, type 0 (red), and
        // position 11 gives 3, type 1 (blue).
        switch (position % 8) {
            case 0:
            case 2:
            case 5:
            case 7:
                return 0;
            default:
                return 1;
        }
    }

    private class Holder {
        LinearLayout ll_content;
        TextView tv;
        ImageView iv;

        public LinearLayout getLl_content() {
            return ll_content;
        }

        public void setLl_content(LinearLayout ll_content) {
            this.ll_content = ll_content;
        }

        public TextView getTv() {
            return tv;
        }

        public void setTv(TextView tv) {
            this.tv = tv;
        }

        public ImageView getIv() {
            return iv;
        }

        public void setIv(ImageView iv) {
            this.iv = iv;
        }
    }



}
