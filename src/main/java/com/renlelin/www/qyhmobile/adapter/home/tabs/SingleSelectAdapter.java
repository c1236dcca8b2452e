/*
 * Shows question items in an AdapterView, each with an optional title and a tag group of options.
 * A tap checks exactly one option in the beans and redraws the whole list. selectAnswerInfo then
 * turns those check flags into answer beans. Row views are reused through a Holder kept in each
 * view's tag.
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

public class SingleSelectAdapter  extends BaseAdapter {
    private Context context;                            //上下文对象
    /**
     * The list is kept by reference. Clicks change its option beans in place, and selectAnswerInfo
     * later reads them.
     */
    private List<WatchfulHandleItemBean> watchfulHandleItems;

    public SingleSelectAdapter(Context context,List<WatchfulHandleItemBean> watchfulHandleItems) {
        this.context = context;
        this.watchfulHandleItems = watchfulHandleItems;
    }

    //获取数据集的大小
    @Override
    public int getCount() {
        return watchfulHandleItems.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the bean at that position.
        return i;
    }

    //获取当前item的id
    @Override
    public long getItemId(int i) {
        return i;
    }

    //根据position返回相应的item
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder;

        // A null view means no recycled row is available, so a row is inflated and its views are
        // cached in a Holder through setTag. Otherwise the cached Holder is reused.
        if (view == null) {

            //布局加载器加载布局
            view = LayoutInflater.from(context).inflate(R.layout.adapter_single_select_item,null);

            holder = new Holder();
            holder.setTv_title((TextView) view.findViewById(R.id.tv_title));
            holder.setTfl_options((TagFlowLayout) view.findViewById(R.id.tfl_options));
            view.setTag(holder);
        }else {
            holder = (Holder) view.getTag();
        }
        final WatchfulHandleItemBean item = watchfulHandleItems.get(position);

        // The title is hidden when it is empty, so rows without one collapse to just their
        // options.
        if(!StringUtils.isEmpty(item.getTitle())) {
            holder.getTv_title().setText(item.getTitle());
            holder.getTv_title().setVisibility(View.VISIBLE);
        }else{
            holder.getTv_title().setVisibility(View.GONE);
        }

        // A new tag adapter is set on every getView, and each option's colors come from its
        // checkState at that moment.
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
        holder.getTfl_options().setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //只能选中其中一个
                for(int i = 0; i < item.getWatchfulDataOptionItemList().size();i++){
                    if(i == position){
                        item.getWatchfulDataOptionItemList().get(i).setCheckState(true);
                    }else{
                        item.getWatchfulDataOptionItemList().get(i).setCheckState(false);
                    }
                }
                // The whole list is redrawn because tag colors are read from the beans only when
                // getView rebuilds the adapter.
                notifyDataSetChanged();
                return true;
            }
        });
        return view;
    }

    /**
     * Caches a row's title and option layout so that getView avoids findViewById on reused rows.
     */
    private class Holder {
        TextView title;
        TagFlowLayout optionsLayout;

        public TextView getTv_title() {
            return title;
        }

        public void setTv_title(TextView tv_title) {
            this.title = tv_title;
        }

        public TagFlowLayout getTfl_options() {
            return optionsLayout;
        }

        public void setTfl_options(TagFlowLayout tfl_options) {
            this.optionsLayout = tfl_options;
        }
    }

    /**
     * For every item, each checked option adds an answer with the option's question id, the item's
     * sub-title id and the option id as a string. Items with nothing checked add nothing. One bean
     * is created per item, so an item answered through the tap handler, with one option checked,
     * yields exactly one answer.
     */
    public List<DemandQuestionAndAnswerBean> selectAnswerInfo(){
        //选择的答案
        List<DemandQuestionAndAnswerBean> selectedList = new ArrayList<>();

        for(int i =0; i < watchfulHandleItems.size();i++){
            DemandQuestionAndAnswerBean answerInfo = new DemandQuestionAndAnswerBean();
            WatchfulHandleItemBean handleItem = watchfulHandleItems.get(i);
            //选项
            for(int j = 0; j < handleItem.getWatchfulDataOptionItemList().size();j++){
                WatchfulDataOptionItemBean watchfulDataOptionItem = handleItem.getWatchfulDataOptionItemList().get(j);
                if(watchfulDataOptionItem.getCheckState()){
                    answerInfo.setQuestionId(watchfulDataOptionItem.getQuestionId());
                    answerInfo.setSubTitleId(handleItem.getSubTitleId());
                    answerInfo.setAnswerIds(watchfulDataOptionItem.getId() + "");
                    selectedList.add(answerInfo);
                }
            }

        }
        return selectedList;
    }
}
