/*
 * Binds customer-service list rows from CustomerServiceItemBean, with the question name shown as
 * the row label. The icon is chosen from that same name: three fixed names map to bundled
 * drawables. Any other name loads a remote thumbnail with Glide, which skips the memory cache and
 * falls back to error_img.
 */
package com.renlelin.www.qyhmobile.adapter.customservice;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.CustomerServiceItemBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @description 功能描述：客户服务页面的适配器
 */
public class CustomerServiceAdapter extends BaseCompatAdapter {

    /**
     * @description 功能描述: 客户服务页面的适配器
     */
    public CustomerServiceAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public CustomerServiceAdapter(@Nullable List data) {
        super(data);
    }

    public CustomerServiceAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The cast assumes every entry in the adapter's data list is a CustomerServiceItemBean;
        // any other type throws ClassCastException here.
        bindCustomerServiceItem(helper, (CustomerServiceItemBean) item);
    }

    protected void bindCustomerServiceItem(BaseViewHolder helper, CustomerServiceItemBean item) {
        // A switch on a String throws NullPointerException when getQuestionName returns null, so
        // every item needs a name to bind.
        switch (item.getQuestionName()) {
            case "在线客服":
                helper.setImageResource(R.id.iv_icon, R.drawable.icon_customer_service); //在线客服
                break;
            case "发布项目":
                helper.setImageResource(R.id.iv_icon, R.drawable.icon_send_project_service); //发布项目
                break;
            case "发布需求":
                helper.setImageResource(R.id.iv_icon, R.drawable.icon_send_need_service); //发布需求
                break;
            default:
                // The URL is the fixed files prefix with the thumbnail path appended as-is.
                // Skipping the memory cache makes each bind fetch the image again rather than
                // reuse a bitmap held in memory.
                Glide.with(mContext)
                        .load("http://app.example/files/" + item.getThumbnailPath())
                        .skipMemoryCache(true)
                        .error(R.drawable.error_img)
                        .into((ImageView) helper.getView(R.id.iv_icon));
                break;
        }
        // The label is set after the switch, so it applies on both the fixed-icon path and the
        // remote-thumbnail path.
        helper.setText(R.id.tv_help, item.getQuestionName());
    }
}
