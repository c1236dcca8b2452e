/*
 * Binds collected business-card rows: convert forwards to bindNameCard, which loads the avatar. It
 * fills name, department, title and email, showing "----" when a value is empty. With a telephone,
 * the number shows in blue with an icon and a CallPhoneClick that passes it to the
 * ICallPhoneListaner from the three-argument constructor. Without one, the text is gray, the icon
 * is hidden and the click is cleared. Every branch writes its views, so recycled rows keep nothing
 * from earlier items.
 */
package com.renlelin.www.qyhmobile.adapter.person;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.CollectNameCardItemBean;
import com.renlelin.www.qyhmobile.listener.ICallPhoneListaner;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CollectNameCardAdapter extends BaseCompatAdapter<CollectNameCardItemBean, BaseViewHolder> {
    /**
     * Null with the one-argument constructors, in which case CallPhoneClick does nothing.
     */
    private ICallPhoneListaner callPhoneListener;

    public CollectNameCardAdapter(@LayoutRes int layoutResId, @Nullable List<CollectNameCardItemBean> data, ICallPhoneListaner callPhoneListener) {
        super(layoutResId, data);
        this.callPhoneListener = callPhoneListener;
    }

    public CollectNameCardAdapter(@Nullable List<CollectNameCardItemBean> data) {
        super(data);
    }

    public CollectNameCardAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectNameCardItemBean item) {
        bindNameCard(holder, item);
    }

    protected void bindNameCard(BaseViewHolder holder, CollectNameCardItemBean item) {
        // Absolute avatar URLs load as-is, relative paths go through the file server
        if (item.getAvatarPath().startsWith("http") || item.getAvatarPath().startsWith("https")) {
            // Full URL case: a path starting with http loads directly. The header icon replaces it
            // only on failure, and no placeholder is set while loading.
            Glide.with(mContext)
                    .load(item.getAvatarPath())
                    .skipMemoryCache(true)
                    .error(R.drawable.header_icon)
                    .into((ImageView) holder.getView(R.id.civ_head));
        } else {
            Glide.with(mContext)
                    .load("http://app.mobile-host.example/files/" + item.getAvatarPath())
                    .skipMemoryCache(true)
                    .error(R.drawable.header_icon)
                    .into((ImageView) holder.getView(R.id.civ_head));
        }


        // StringUtils.isEmpty decides the fallback for these four text fields, while the telephone
        // check below uses TextUtils.isEmpty.
        if (StringUtils.isEmpty(item.getUserName())) {
            holder.setText(R.id.tv_username, "----");
        } else {
            holder.setText(R.id.tv_username, item.getUserName());
        }
        if (StringUtils.isEmpty(item.getDepartmentName())) {
            holder.setText(R.id.tv_company_name, "----");
        } else {
            holder.setText(R.id.tv_company_name, item.getDepartmentName());
        }
        if (StringUtils.isEmpty(item.getTitle())) {
            holder.setText(R.id.tv_duty, "----");
        } else {
            holder.setText(R.id.tv_duty, item.getTitle());
        }

        if (StringUtils.isEmpty(item.getEmail())) {
            holder.setText(R.id.tv_email, "----");
        } else {
            holder.setText(R.id.tv_email, item.getEmail());
        }

        // Empty telephone: gray "----", no icon and no click. Clearing the listener matters
        // because the row view may still carry one from an earlier item.
        if (TextUtils.isEmpty(item.getTelephone())) {
            holder.setTextColor(R.id.tv_phone_num, ResourcesUtils.getColor(R.color.txt_gray));
            holder.setText(R.id.tv_phone_num, "----");
            holder.getView(R.id.iv_phone_icon).setVisibility(View.GONE);
            holder.getView(R.id.ll_call_phone).setOnClickListener(null);
        } else {
            // Non-empty telephone: blue text, a visible icon, and a click handler bound to this
            // number.
            holder.setTextColor(R.id.tv_phone_num, ResourcesUtils.getColor(R.color.blue));
            holder.setText(R.id.tv_phone_num, item.getTelephone());
            holder.getView(R.id.iv_phone_icon).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_call_phone).setOnClickListener(new CallPhoneClick(item.getTelephone()));
        }
    }

    /**
     * Holds the number captured at bind time, so each row's tap dials its own contact.
     */
    private class CallPhoneClick implements View.OnClickListener {
        private String phoneNumber;

        public CallPhoneClick(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void onClick(View v) {
            // Forwards to the listener only if one was provided.
            if (callPhoneListener != null) callPhoneListener.callPhoneNum(phoneNumber);
        }
    }
}
