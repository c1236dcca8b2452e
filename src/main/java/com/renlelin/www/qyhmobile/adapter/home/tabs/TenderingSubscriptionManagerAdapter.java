/*
 * Shows each saved subscription as a row, decoding its screening record into the chosen keywords,
 * industries and companies and turning ids into names through the two maps passed in. Each row
 * gets one click listener, built at bind time with the item and its layout position, and shared by
 * three controls. The delete control hands the id and position to the delete listener. The list
 * control opens the notice list for that subscription, and the edit control opens the add screen
 * filled with the current values. Both navigation paths cast the adapter context to
 * TenderingSubscriptionManagerActivity, so the adapter has to be shown inside that screen.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.TenderingSubscriptionManagerBean;
import com.renlelin.www.qyhmobile.listener.IDelAdapterItemListener;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.TenderNoticeSubscriptionListActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.TenderingSubscriptionAddActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.TenderingSubscriptionManagerActivity;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class TenderingSubscriptionManagerAdapter extends BaseCompatAdapter {

    /**
     * Lookup from industry id to display name, used by arrayToString for category segments.
     */
    private Map<Integer, String> categoryNames;
    /**
     * Lookup from company id to display name, used for groupId segments.
     */
    private Map<Integer, String> groupNames;
    /**
     * May be null, in which case delete clicks do nothing.
     */
    private IDelAdapterItemListener deleteListener;

    public TenderingSubscriptionManagerAdapter(@LayoutRes int layoutResId, @Nullable List<TenderingSubscriptionManagerBean.PushPOsBean> data, Map<Integer, String> categoryNames, Map<Integer, String> groupNames, IDelAdapterItemListener deleteListener) {
        super(layoutResId, data);
        this.categoryNames = categoryNames;
        this.groupNames = groupNames;
        this.deleteListener = deleteListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        TenderingSubscriptionManagerBean.PushPOsBean pushPOsBean = (TenderingSubscriptionManagerBean.PushPOsBean) item;
        convertItem(helper, pushPOsBean);
    }

    protected void convertItem(BaseViewHolder helper, TenderingSubscriptionManagerBean.PushPOsBean pushPOsBean) {
        // 设置数据
        //数据格式：以 #$ 分隔的 search:关键词 / category:id1,id2 / groupId:id1,id2
        String screenRecord = pushPOsBean.getScreeningRecorde();

        // The $ is escaped because split takes a regex. For example, search:a
        // b#$category:1,2#$groupId:5 gives three segments: keywords a/b, the names of industries 1
        // and 2 joined by /, and the name of company 5.
        String[] screenRecords = screenRecord.split("#\\$");
        if (screenRecords != null && screenRecords.length > 0) {
            for (int i = 0; i < screenRecords.length; i++) {
                // Tags are matched with contains and tested in this order, so a segment containing
                // several tags is handled by the first match; a segment with no tag is skipped.
                if (screenRecords[i].contains("search:")) {
                    helper.setText(R.id.tv_word, "已选关键词：" + screenRecords[i].replace("search:", "").replaceAll(" ", "/"));
                } else if (screenRecords[i].contains("category:")) {
                    helper.setText(R.id.tv_industry, "已选行业：" + arrayToString(screenRecords[i].replace("category:", "").split(","), "/", categoryNames));
                } else if (screenRecords[i].contains("groupId:")) {
                    helper.setText(R.id.tv_company, "已选企业：" + arrayToString(screenRecords[i].replace("groupId:", "").split(","), "/", groupNames));
                }
            }
        }

        // The position is captured at bind time, and that value is what the delete listener
        // receives.
        SubscriptionOnClickListener subscriptionOnClickListener = new SubscriptionOnClickListener(pushPOsBean, helper.getLayoutPosition());

        helper.getView(R.id.tv_update_subscription).setOnClickListener(subscriptionOnClickListener);
        helper.getView(R.id.tv_select_list).setOnClickListener(subscriptionOnClickListener);
        helper.getView(R.id.iv_delete_subscription).setOnClickListener(subscriptionOnClickListener);
    }

    /**
     * 将数组中的所有数据，以连接符来分开，连接起来
     *
     * @param stringArray
     * @param connector
     * @return
     */
    public String arrayToString(String[] stringArray, String connector, Map<Integer, String> datas) {
        // Each id goes through Integer.valueOf, so an empty or non-numeric id throws
        // NumberFormatException, and an id missing from the map appends the text null. For
        // example, [1,2] with {1:A, 2:B} and connector / gives A/B.
        StringBuilder stringBuilder = new StringBuilder();
        if (stringArray != null && stringArray.length > 0) {
            for (int i = 0; i < stringArray.length; i++) {
                // The connector is written after every element except the last, so no separator
                // trails.
                if (i < stringArray.length - 1) {
                    stringBuilder.append(datas.get(Integer.valueOf(stringArray[i]))
                            + connector);
                } else {
                    stringBuilder.append(datas.get(Integer.valueOf(stringArray[i])));
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Holds the bound item and its position so that one instance can serve all three clickable
     * views of a row, dispatched by view id.
     */
    private class SubscriptionOnClickListener implements View.OnClickListener {
        private TenderingSubscriptionManagerBean.PushPOsBean pushPOsBean;
        private int position;

        public SubscriptionOnClickListener(TenderingSubscriptionManagerBean.PushPOsBean pushPOsBean, int position) {
            this.pushPOsBean = pushPOsBean;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_delete_subscription: {//删除
                    if (deleteListener != null) {
                        deleteListener.delAdapterItem(pushPOsBean.getId(), position);
                    }
                }
                break;
                case R.id.tv_select_list: {//展开列表
                    Bundle bundle = new Bundle();
                    // The notice list screen receives the subscription id under the key pushId.
                    bundle.putInt("pushId", pushPOsBean.getId());
                    ((TenderingSubscriptionManagerActivity)mContext).startNewActivity(TenderNoticeSubscriptionListActivity.class,bundle);
                }
                break;
                case R.id.tv_update_subscription: {//修改订阅
                    //跳转到新增订阅页面，并带上当前的值
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", pushPOsBean.getId());
                    bundle.putString("groupName", pushPOsBean.getGroupName());
                    bundle.putString("screeningRecorde", pushPOsBean.getScreeningRecorde());
                    ((TenderingSubscriptionManagerActivity)mContext).startNewActivity(TenderingSubscriptionAddActivity.class,bundle);
                }
                break;
            }
        }
    }
}
