/*
 * Feeds an AdapterView with pictures of hot companies, one image per entry. getView inflates a row
 * once and keeps its ImageView in a Holder set as the view's tag, so recycled rows skip
 * findViewById. Each bind then applies an optional taller image height and loads the picture with
 * Glide.
 */
package com.renlelin.www.qyhmobile.adapter.central;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.CentralHotItemBean;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class CentralHotAdapter extends BaseAdapter {
    private Context context;
    private List<CentralHotItemBean> items;

    public CentralHotAdapter(Context context,List<CentralHotItemBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because the count is read straight from it.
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
        if (convertView==null){
            // Inflated without a parent, so the root's layout attributes from XML are not resolved
            // against a parent.
            convertView  = LayoutInflater.from(context).inflate(R.layout.adapter_central_hot, null);
            holder = new Holder();
            holder.setImageView((ImageView) convertView.findViewById(R.id.iv));
            convertView.setTag(holder);
        }
        else {
            holder = (Holder) convertView.getTag();
        }
        // Reads the "isBigScreen" flag on every bind, defaulting to false; when it is set, the
        // image height becomes 80dp converted to pixels.
        boolean isBigScreen = SpUtils.getBoolean(context, "isBigScreen", false);
        if (isBigScreen) {
            ViewGroup.LayoutParams layoutParams = holder.getImageView().getLayoutParams();
            layoutParams.height = DisplayUtils.dp2px(80.0F);
            holder.getImageView().setLayoutParams(layoutParams);
        }
        // Prefixes the stored image name with the files base URL, bypasses Glide's memory cache,
        // and shows error_img both while loading and on failure.
        Glide.with(context).load("http://app.company.example/files/"+items.get(position).getHotCompanyImg()).skipMemoryCache(true).placeholder(R.drawable
                                                                                   .error_img)
             .error(R
                     .drawable.error_img)
             .into(holder.getImageView());
        return convertView;
    }

    /**
     * Keeps the row's ImageView so that a recycled row can reuse it without another lookup.
     */
    private class Holder {
        ImageView imageView;
        public ImageView getImageView() {
            return imageView;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }
    }
}
