/*
 * Fills a ListView with expert rows, each showing a rounded head image loaded by Glide and the
 * expert's name. getView inflates a row only when the ListView has no recycled view to offer. It
 * stores the row's two child views in a Holder set as the view's tag, so a recycled row only reads
 * the tag and rebinds. The constructor keeps the caller's list reference, so later changes to that
 * list show up only after the adapter is told to refresh.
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
import com.renlelin.www.qyhmobile.entity.ExpertItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

/**
 * 政策目录 相关专家
 */
public class StateOwnedBrowserCatalogExpertListAdapter extends BaseAdapter {

    private Context context;
    private List<ExpertItemBean> items;

    public StateOwnedBrowserCatalogExpertListAdapter(Context context, List<ExpertItemBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView never calls getItem or getView with it.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_state_owned_browser_catalog_expert, null);
            holder = new Holder();
            holder.head = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The URL is the file host joined with the stored path. Skipping the memory cache makes
        // each bind load the image again. The transforms run in order, centre-crop first and then
        // rounding, and the default head icon shows while loading and on failure.
        Glide.with(context).load("http://app.company.example/files/" + items.get(position).getHeadPortrait())
                .skipMemoryCache(true).transform(new BitmapTransformation[]{new CenterCrop(context),
                new GlideRoundTransform(context)}).placeholder(R.drawable.header_icon)
                .error(R.drawable.header_icon).into(holder.head);
        holder.name.setText(items.get(position).getExpertsName());
        return convertView;
    }

    /**
     * Caches the row's child views so that rebinding a recycled row does not search the view tree
     * again.
     */
    private static class Holder {
        ImageView head;
        TextView name;
    }
}
