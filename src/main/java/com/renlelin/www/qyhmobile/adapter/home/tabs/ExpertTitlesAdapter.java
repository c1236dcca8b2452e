/*
 * Lists an expert's duties, one TextView row per ExpertTitlesItemBean showing its duty name. It
 * uses no holder, so each bind looks up tv_title again on the new or recycled view.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.ExpertTitlesItemBean;

import java.util.List;

/**
 * 专家详情: 职务列表
 */
public class ExpertTitlesAdapter extends BaseAdapter {

    private Context context;
    private List<ExpertTitlesItemBean> titles;

    public ExpertTitlesAdapter(Context context, List<ExpertTitlesItemBean> titles) {
        this.context = context;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with the parent but attachToRoot false applies the parent's layout params
            // without adding the view, which the list does itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_expert_titles, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(titles.get(position).getDutyName());
        return convertView;
    }
}
