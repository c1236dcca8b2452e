/*
 * Lists a conference's media reports in a BaseAdapter, one row per report, showing its source and
 * headline. getView reuses a recycled row when it gets one; it finds the two TextViews once, when
 * the row is inflated, and keeps them in a Holder stored as the row's tag.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.ConferenceActDetailsBean;

import java.util.List;

/**
 * 会议活动详情-媒体报道
 */
public class ConferenceActDetailsMediaReportAdapter extends BaseAdapter {

    private Context context;
    private List<ConferenceActDetailsBean.ReportsPOsBean> reports;

    public ConferenceActDetailsMediaReportAdapter(Context context
            , List<ConferenceActDetailsBean.ReportsPOsBean> reportsPOs) {
        this.context = context;
        this.reports = reportsPOs;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor is stored by reference and used here; a null list
        // throws.
        return reports.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder viewHolder;
        if(view == null){
            // Inflated without a parent, so the layout parameters on the row's root in XML are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_conference_act_details_media_report,null);
            viewHolder = new Holder();
            viewHolder.tv_report = (TextView) view.findViewById(R.id.tv_report);
            viewHolder.tv = (TextView) view.findViewById(R.id.tv_media);
            view.setTag(viewHolder);
        }else{
            viewHolder = (Holder)view.getTag();
        }
        // Both texts are set on every call, so a reused row never keeps an earlier report's text.
        viewHolder.tv.setText(reports.get(i).getSource());
        viewHolder.tv_report.setText(reports.get(i).getHeadline());
        return view;
    }

    /**
     * 媒体报道视图缓存
     */
    private class Holder {

        /**
         * 报道标题
         */
        TextView tv_report;
        /**
         * 媒体名称
         */
        TextView tv;

        public TextView getTv() {
            return tv_report;
        }

        public void setTv(TextView tv) {
            this.tv_report = tv;
        }

        public TextView getTv_report() {
            return tv_report;
        }

        public void setTv_report(TextView tv_report) {
            this.tv_report = tv_report;
        }
    }

}
