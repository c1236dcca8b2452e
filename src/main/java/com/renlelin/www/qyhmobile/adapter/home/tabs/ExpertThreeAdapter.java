/*
 * Fills a grid of star experts, where each cell shows a center-cropped, rounded avatar and the
 * expert's name. getView reuses cells through a Holder cached in the tag. It turns the head
 * portrait into a loadable address before passing it to Glide, which shows header_icon when the
 * load fails. A null list gives an empty grid.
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
 * 明星专家 宫格: 头像与姓名
 */
public class ExpertThreeAdapter extends BaseAdapter {

    private Context context;
    private List<ExpertItemBean> experts;

    public ExpertThreeAdapter(Context context, List<ExpertItemBean> experts) {
        this.context = context;
        this.experts = experts;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return experts == null ? 0 : experts.size();
    }

    @Override
    public Object getItem(int position) {
        return experts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_expert_three, null);
            holder = new Holder();
            holder.head = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        ExpertItemBean expert = experts.get(position);
        // A null portrait is treated as "" so startsWith never meets null. That empty value then
        // gets the file prefix on its own.
        String head = expert.getHeadPortrait() == null ? "" : expert.getHeadPortrait();
        // 完整地址直接加载, 否则为服务器文件路径
        if (!head.startsWith("http")) {
            head = "http://app.company.example/files/" + head;
        }
        // Unlike the case and video grids, no placeholder is set, so only a failed load switches
        // the image to header_icon. The memory cache is skipped for each load.
        Glide.with(context).load(head).skipMemoryCache(true)
                .transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context)})
                .error(R.drawable.header_icon).into(holder.head);
        holder.name.setText(expert.getExpertsName());
        return convertView;
    }

    /**
     * Child views cached on each cell through its tag.
     */
    private static class Holder {
        ImageView head;
        TextView name;
    }
}
