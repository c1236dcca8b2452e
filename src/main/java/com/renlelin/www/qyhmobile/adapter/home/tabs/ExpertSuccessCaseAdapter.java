/*
 * Feeds a grid of an expert's success cases through the BaseAdapter contract. getCount sizes the
 * grid from the list, and getView inflates a cell or reuses one. Each cell gets a case figure,
 * loaded with Glide under a fixed file-path prefix and then center-cropped and rounded, plus the
 * case name. The list is held by reference, so changes to it appear after notifyDataSetChanged.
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
import com.renlelin.www.qyhmobile.entity.ExpertDetailsSuccessCaseItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

/**
 * 专家详情: 成功案例 宫格(案例图与案例名称)
 */
public class ExpertSuccessCaseAdapter extends BaseAdapter {

    private Context context;
    private List<ExpertDetailsSuccessCaseItemBean> cases;

    public ExpertSuccessCaseAdapter(Context context, List<ExpertDetailsSuccessCaseItemBean> cases) {
        this.context = context;
        this.cases = cases;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
        return cases == null ? 0 : cases.size();
    }

    @Override
    public Object getItem(int position) {
        return cases.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A new cell caches its two child views in a Holder stored as its tag, and a recycled cell
        // reads them back without calling findViewById again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_expert_success_case, null);
            holder = new Holder();
            holder.figure = (ImageView) convertView.findViewById(R.id.iv_scale_img);
            holder.name = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        ExpertDetailsSuccessCaseItemBean item = cases.get(position);
        // The case figure path is appended to a fixed server prefix. skipMemoryCache(true) keeps
        // this load out of Glide's memory cache. CenterCrop runs before the rounding transform,
        // and both the placeholder and the error image are error_img.
        Glide.with(context).load("http://mobile.portal.example/files/" + item.getCaseFigurePath())
                .skipMemoryCache(true)
                .transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context)})
                .placeholder(R.drawable.error_img).error(R.drawable.error_img).into(holder.figure);
        holder.name.setText(item.getCaseName());
        return convertView;
    }

    /**
     * Child views cached on each cell through setTag and getTag.
     */
    private static class Holder {
        ImageView figure;
        TextView name;
    }
}
