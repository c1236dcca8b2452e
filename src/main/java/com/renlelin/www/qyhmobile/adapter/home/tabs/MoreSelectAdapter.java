/*
 * Renders each question row of a multi-choice list as an optional title above a flow of tag chips,
 * one chip per option, and reads the picks back afterwards. A chip tap flips the option bean's
 * checkState and repaints that chip, so the beans in items hold the selection. getView reads
 * checkState again whenever a row is rebuilt, which keeps choices across scrolling.
 * selectAnswerInfo later walks the same beans and turns each question with at least one checked
 * option into an answer record.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.DemandQuestionAndAnswerBean;
import com.renlelin.www.qyhmobile.entity.WatchfulDataOptionItemBean;
import com.renlelin.www.qyhmobile.entity.WatchfulHandleItemBean;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *  多选适配器
 */
public class MoreSelectAdapter extends BaseAdapter {

    private Context context;

    /**
     * Beans are held by reference, not copied: tag taps write checkState into them and
     * selectAnswerInfo reads it back.
     */
    private List<WatchfulHandleItemBean> items;

    public MoreSelectAdapter(Context context, List<WatchfulHandleItemBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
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
        // A new row is inflated and its two views are cached in a Holder stored as the tag; a
        // reused row takes the cached views back instead of searching again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_more_select_item, null);
            holder = new Holder();
            holder.setTv_title((TextView) convertView.findViewById(R.id.tv_title));
            holder.setTfl_options((TagFlowLayout) convertView.findViewById(R.id.tfl_options));
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        WatchfulHandleItemBean item = items.get(position);
        /*为标题设置数据*/
        if (!StringUtils.isEmpty(item.getTitle())) {
            holder.getTv_title().setText(item.getTitle());
            holder.getTv_title().setVisibility(View.VISIBLE);
        } else {
            holder.getTv_title().setVisibility(View.GONE);
        }
        /*为选项设置数据*/
        holder.getTfl_options().setAdapter(new TagAdapter<WatchfulDataOptionItemBean>(item.getWatchfulDataOptionItemList()) {
            @Override
            public View getView(FlowLayout parent, int position, WatchfulDataOptionItemBean option) {
                TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.tv_watchful_default, null, false);
                view.setText(option.getOptionContent());
                if (option.getCheckState()) {
                    view.setBackgroundResource(R.drawable.qyhredbg_c_noborder);
                    view.setTextColor(ResourcesUtils.getColor(R.color.white));
                } else {
                    view.setBackgroundResource(R.drawable.whitebg_c_border_gray);
                    view.setTextColor(ResourcesUtils.getColor(R.color.txt_deep_gray));
                }
                return view;
            }
        });
        // The listener is also replaced on every bind, so it always captures this position's item.
        // A tap on chip 2 toggles option 2 of that item and restyles the chip with the same
        // colours the TagAdapter uses.
        holder.getTfl_options().setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                TextView vie = view.findViewById(R.id.tv);

                if (item.getWatchfulDataOptionItemList().get(position).getCheckState()) {
                    vie.setBackgroundResource(R.drawable.whitebg_c_border_gray);
                    vie.setTextColor(ResourcesUtils.getColor(R.color.txt_deep_gray));
                    item.getWatchfulDataOptionItemList().get(position).setCheckState(false);

                } else {
                    vie.setBackgroundResource(R.drawable.qyhredbg_c_noborder);
                    vie.setTextColor(ResourcesUtils.getColor(R.color.white));
                    item.getWatchfulDataOptionItemList().get(position).setCheckState(true);
                }
                return true;
            }
        });
        return convertView;
    }


    /**
     * 选择答案信息
     */
    public List<DemandQuestionAndAnswerBean> selectAnswerInfo() {
        // Builds one answer per question that has checked options. Questions with none are left
        // out, so an empty list means nothing was picked.
        List<DemandQuestionAndAnswerBean> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            boolean isContains = false;
            DemandQuestionAndAnswerBean demandQuestionAndAnswerBean = new DemandQuestionAndAnswerBean();
            WatchfulHandleItemBean bean = items.get(i);
            // Each checked option overwrites questionId, so the last checked one wins, and appends
            // its id plus a comma. With options 3 and 7 checked, answerIds grows from null to "3,"
            // and then to "3,7,".
            for (int j = 0; j < bean.getWatchfulDataOptionItemList().size(); j++) {
                if (bean.getWatchfulDataOptionItemList().get(j).getCheckState()) {
                    demandQuestionAndAnswerBean.setQuestionId(bean.getWatchfulDataOptionItemList().get(j).getQuestionId());
                    demandQuestionAndAnswerBean.setSubTitleId(bean.getSubTitleId());
                    demandQuestionAndAnswerBean.setAnswerIds(
                            (demandQuestionAndAnswerBean.getAnswerIds() == null ? new StringBuilder() : new StringBuilder().append(demandQuestionAndAnswerBean.getAnswerIds())).append(bean.getWatchfulDataOptionItemList().get(j).getId()).append(",").toString()
                    );
                    isContains = true;
                }
            }
            if (isContains) {
                // Cuts the final comma, turning "3,7," into "3,7". This runs only when isContains
                // is true, so answerIds is non-null here.
                demandQuestionAndAnswerBean.setAnswerIds(demandQuestionAndAnswerBean.getAnswerIds().substring(0, demandQuestionAndAnswerBean.getAnswerIds().length() - 1));
                list.add(demandQuestionAndAnswerBean);
            }
        }
        return list;
    }

    /*视图缓存*/
    private class Holder {

        private TextView tv_title;

        private TagFlowLayout tfl_options;

        public TextView getTv_title() {
            return tv_title;
        }

        public void setTv_title(TextView tv_title) {
            this.tv_title = tv_title;
        }

        public TagFlowLayout getTfl_options() {
            return tfl_options;
        }

        public void setTfl_options(TagFlowLayout tfl_options) {
            this.tfl_options = tfl_options;
        }

    }
}
