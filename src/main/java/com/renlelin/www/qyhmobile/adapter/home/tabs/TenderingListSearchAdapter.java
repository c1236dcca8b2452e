/*
 * Lists saved tender search subscriptions and shows the keywords, industries and companies each
 * one filters on. Each bean's screening record is split into segments joined by "#$". Industry and
 * company ids in the segments are turned into names through the two id-to-name maps the owner
 * supplies. Each row's delete button reports the subscription id and row position to
 * IDelAdapterItemListener, and the owner removes the item.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.TenderingSubscriptionManagerBean;
import com.renlelin.www.qyhmobile.listener.IDelAdapterItemListener;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

/**
 * 招采查询详情列表适配器
 */
public class TenderingListSearchAdapter extends BaseCompatAdapter
{

    private IDelAdapterItemListener delListener;
    /**
     * Maps industry ids to display names; used for the category: segment.
     */
    private Map<Integer, String> categoryNames;
    /**
     * Maps group ids to display names; used for the groupId: segment.
     */
    private Map<Integer, String> groupNames;

    public TenderingListSearchAdapter(@LayoutRes int layoutResId, @Nullable List<TenderingSubscriptionManagerBean.PushPOsBean> data,
                                      Map<Integer, String> categoryNames,
                                      Map<Integer, String> groupNames, IDelAdapterItemListener delListener)
    {
        super(layoutResId, data);
        this.categoryNames = categoryNames;
        this.groupNames = groupNames;
        this.delListener = delListener;

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        bindSubscription(helper, (TenderingSubscriptionManagerBean.PushPOsBean) item);
    }

    /**
     * 绑定招采
     */
    protected void bindSubscription(BaseViewHolder holder, TenderingSubscriptionManagerBean.PushPOsBean bean)
    {
        // The regex escapes $, so the split is on the literal "#$". For example, "search:a
        // b#$category:3,7" gives "search:a b" and "category:3,7".
        String[] screeningRecordes = bean.getScreeningRecorde().split("#\\$");
        if (screeningRecordes != null && screeningRecordes.length > 0) {
            for (int i = 0; i < screeningRecordes.length; i++) {
                // Each segment is matched by contains, in this order: search:, then category:,
                // then groupId:. The keyword segment has its prefix removed and its spaces
                // replaced by "/", so "search:a b" shows as "已选关键词：a/b".
                if (screeningRecordes[i].contains("search:")) {
                    holder.setText(R.id.tv_word, "已选关键词：" + screeningRecordes[i].replace("search:", "").replaceAll(" ", "/"));

                } else if (screeningRecordes[i].contains("category:")) {
                    // "category:3,7" is split into ["3","7"] and each id is mapped through
                    // categoryNames.
                    holder.setText(R.id.tv_industry, "已选行业：" + arrayToString(screeningRecordes[i].replace("category:", "").split(","), "/", categoryNames));

                } else if (screeningRecordes[i].contains("groupId:")) {
                    holder.setText(R.id.tv_company, "已选企业：" + arrayToString(screeningRecordes[i].replace("groupId:", "").split(","), "/", groupNames));
                }
            }
        }
        // The position is captured at bind time and passed back unchanged on click.
        SubscriptionOnClickListener listener = new SubscriptionOnClickListener(bean, holder.getLayoutPosition());
        holder.getView(R.id.tv_delete_subscription).setOnClickListener(listener);
    }


    /**
     * Joins the mapped names of numeric id strings with linkChar, without a trailing separator.
     * For ["3","7"] with 3→A and 7→B, the result is "A/B". A null or empty array gives "". An id
     * that is not an integer throws NumberFormatException from Integer.valueOf.
     */
    public String arrayToString(String[] array, String linkChar, Map<Integer, String> names)
    {
        String result = "";
        if (array == null || array.length == 0) {
            return "";
        }
        for (int i = 0; i < array.length; i++) {
            // linkChar goes after every element except the last.
            if (i < array.length - 1) {
                result += names.get(Integer.valueOf(array[i])) + linkChar;
            } else {
                result += names.get(Integer.valueOf(array[i]));
            }
        }
        return result;
    }

    /**
     * Holds the bean and position so the delete callback can identify both the subscription and
     * its row.
     */
    private class SubscriptionOnClickListener implements View.OnClickListener
    {
        private TenderingSubscriptionManagerBean.PushPOsBean bean;
        private int position;

        public SubscriptionOnClickListener(TenderingSubscriptionManagerBean.PushPOsBean bean, int position)
        {
            this.bean = bean;
            this.position = position;
        }

        @Override
        public void onClick(View view)
        {
            // Checks the view id because only the delete view is meant to use this listener. A
            // null listener ignores the click.
            if (view.getId() == R.id.tv_delete_subscription) {
                if (delListener != null) {
                    delListener.delAdapterItem(bean.getId(), position);
                }
            }
        }
    }

}
