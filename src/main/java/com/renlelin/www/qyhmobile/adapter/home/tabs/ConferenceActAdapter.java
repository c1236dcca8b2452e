/*
 * Binds conference activity rows (image, meeting name, time and place) plus two action buttons
 * whose style and click target depend on the item's links. bindActivity chooses each button's
 * state and attaches a TagOnClickListener. That listener's url field carries either a real link or
 * one of the marker strings closeClick, timeEndClick and newAct. On click, the listener switches
 * on the tapped view's id to decide how to read url. Markers either show a toast or open the
 * detail screen with the meeting mapping id, while real links open WebViewChildActivity. All
 * navigation goes through the ConferenceActActivity field, which only the constructors that take
 * an activity assign.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.ConferenceActItemBean;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ConferenceActActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ConferenceActDetailsActivity;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ConferenceActAdapter extends BaseCompatAdapter {

    private ConferenceActActivity activity;

    public ConferenceActAdapter(@Nullable List data) {
        super(data);
    }

    public ConferenceActAdapter(@LayoutRes int layoutResId, @Nullable List<ConferenceActItemBean> data, ConferenceActActivity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object object) {
        // Any row object that is not a ConferenceActItemBean fails here with a ClassCastException.
        bindActivity(holder, (ConferenceActItemBean) object);
    }

    public ConferenceActAdapter(@LayoutRes int layoutResId,
                                ConferenceActActivity activity) {
        super(layoutResId);
        this.activity = activity;
    }

    /**
     * Fills the fixed texts first. The meeting time is formatted as yyyy-MM-dd HH:mm via
     * getMeetingTime().getTime(), so every item needs a meeting time. Each button branch then sets
     * the background, the text colour and a fresh listener, so a recycled row carries nothing over
     * from its previous item.
     */
    protected void bindActivity(BaseViewHolder holder, ConferenceActItemBean item) {
        // 图片
        Glide.with(mContext)
                .load("http://app.example/files/" + item.getTitleImg())
                .skipMemoryCache(true)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .placeholder(R.drawable.error_img)
                .error(R.drawable.error_img)
                .into((ImageView) holder.getView(R.id.iv_scale_img));
        // 标题
        holder.setText(R.id.tv_title, item.getMeetingName());
        // 时间
        holder.setText(R.id.tv_time, DateUtils.getDateToString(item.getMeetingTime().getTime(), "yyyy-MM-dd HH:mm"));
        // 地点
        holder.setText(R.id.tv_address, item.getMeetingSite());
        // 线上报名
        if (StringUtils.isEmpty(item.getOnlineRegistrationPath())) {
            // 没有链接
            holder.setBackgroundRes(R.id.tv_online_apply, R.drawable.whitebg_border_deepgray);
            holder.setTextColor(R.id.tv_online_apply, ResourcesUtils.getColor(R.color.txt_deep_gray));
            // With an empty registration link, the button turns grey and gets the marker
            // closeClick with id 0, which onClick turns into a "no online registration" toast.
            holder.getView(R.id.tv_online_apply).setOnClickListener(new TagOnClickListener("closeClick",0));
        } else {
            // When a link exists, signUpWhetherEnd equal to 1 means sign-up has closed. Any other
            // value, for example 0, leaves the button blue and live.
            if (item.getSignUpWhetherEnd() == 1) {
                // 有链接, 但报名已截止
                holder.setBackgroundRes(R.id.tv_online_apply, R.drawable.whitebg_border_deepgray);
                holder.setTextColor(R.id.tv_online_apply, ResourcesUtils.getColor(R.color.txt_deep_gray));
                // The button stays grey, and the marker timeEndClick makes a click show the
                // "registration closed" toast instead of opening the link.
                holder.getView(R.id.tv_online_apply).setOnClickListener(new TagOnClickListener("timeEndClick",0));
            } else {
                // 有链接
                holder.setBackgroundRes(R.id.tv_online_apply, R.drawable.whitebg_blueborder);
                holder.setTextColor(R.id.tv_online_apply, ResourcesUtils.getColor(R.color.color_3366cc));
                // The real registration URL travels in the url field, so a click opens it as an H5
                // page in WebViewChildActivity.
                holder.getView(R.id.tv_online_apply).setOnClickListener(new TagOnClickListener(item.getOnlineRegistrationPath(),0));

            }
        }
        // 活动回顾
        if (StringUtils.isEmpty(item.getActivityRetrospectPath())) {
            // 没有链接
            holder.setBackgroundRes(R.id.tv_act_retrospect, R.drawable.whitebg_blueborder);
            holder.setTextColor(R.id.tv_act_retrospect, ResourcesUtils.getColor(R.color.color_3366cc));
            // With no retrospect link, the button still looks active. It opens the native detail
            // screen by sending the marker newAct with getMeetingMappingId() as actId.
            holder.getView(R.id.tv_act_retrospect).setOnClickListener(new TagOnClickListener("newAct",item.getMeetingMappingId()));
        } else {
            holder.setBackgroundRes(R.id.tv_act_retrospect, R.drawable.whitebg_blueborder);
            holder.setTextColor(R.id.tv_act_retrospect, ResourcesUtils.getColor(R.color.color_3366cc));
            // A retrospect link opens as a web page, and actId 0 is not used on this path.
            holder.getView(R.id.tv_act_retrospect).setOnClickListener(new TagOnClickListener(item.getActivityRetrospectPath(),0));
        }
    }

    /**
     * A single listener class serves both buttons. url holds either a link or a marker, and actId
     * matters only for the newAct marker.
     */
    private class TagOnClickListener implements View.OnClickListener {
        private String url;
        private int actId;

        public TagOnClickListener(String url,int actId) {
            this.url = url;
            this.actId = actId;
        }

        @Override
        public void onClick(View v) {
            // What url means depends on which button was tapped, so the switch on the view id
            // picks how to read it. A view with any other id does nothing.
            switch (v.getId()) {
                case R.id.tv_online_apply:// 线上报名
                    // The two marker checks come before the link case. Any other value reaching
                    // this button is treated as a registration URL.
                    if ("closeClick".equals(url)) {
                        // 没有链接
                        Toast.makeText(mContext, "该会议,暂无线上报名!", Toast.LENGTH_LONG).show();
                    } else if ("timeEndClick".equals(url)) {
                        // 报名已截止
                        Toast.makeText(mContext, "该会议,线上报名已截止!", Toast.LENGTH_LONG).show();
                    } else {
                        // 线上报名(h5页面)
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        activity.startNewActivity(WebViewChildActivity.class,bundle);
                    }
                    break;
                case R.id.tv_act_retrospect:// 活动回顾
                    if ("newAct".equals(url)) {
                        // 活动详情页面
                        Bundle bundle = new Bundle();
                        // actId is the meeting mapping id captured at bind time, and it is passed
                        // to ConferenceActDetailsActivity.
                        bundle.putInt("actId",actId);
                        activity.startNewActivity(ConferenceActDetailsActivity.class,bundle);
                    }else {
                        // 活动回顾(h5页面)
                        Bundle bundle = new Bundle();
                        // The retrospect link goes to the same web screen under the same url key
                        // as the registration link.
                        bundle.putString("url", url);
                        activity.startNewActivity(WebViewChildActivity.class,bundle);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
