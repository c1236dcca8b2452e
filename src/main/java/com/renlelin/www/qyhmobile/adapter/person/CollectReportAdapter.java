/*
 * Binds collected report rows and shows a report's full introduction in a popup when its
 * description is tapped. bindReport fills the name, introduction and visit count. It also attaches
 * a PopupWindowOnClickListener that holds the row's text view and introduction. All listeners
 * share the adapter's single popupWindow field, which is created on the first tap and reused
 * afterwards.
 */
package com.renlelin.www.qyhmobile.adapter.person;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.CollectReportItemBean;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CollectReportAdapter extends BaseCompatAdapter<CollectReportItemBean, BaseViewHolder> {
    /**
     * Created by the first description tap and then kept, shared by every row.
     */
    private PopupWindow popupWindow;

    public CollectReportAdapter(@LayoutRes int layoutResId, @Nullable List<CollectReportItemBean> data) {
        super(layoutResId, data);
    }

    public CollectReportAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, CollectReportItemBean item) {
        bindReport(holder, item);
    }

    protected void bindReport(BaseViewHolder holder, CollectReportItemBean item) {
        holder.setText(R.id.tv_title, item.getReportName());
        holder.setText(R.id.tv_desc, item.getReportIntroduction());
        holder.setText(R.id.tv_desc, item.getReportIntroduction());
        // A new listener is attached on every bind, replacing the one left from the item this
        // recycled view showed before.
        holder.getView(R.id.tv_desc).setOnClickListener(new PopupWindowOnClickListener((TextView) holder.getView(R.id.tv_desc), item.getReportIntroduction()));
        // The visit count takes the viewers suffix, e.g. 12 gives "12人浏览".
        holder.setText(R.id.tv_browser, item.getVisitNumber() + "人浏览");
    }

    private class PopupWindowOnClickListener implements View.OnClickListener {
        private TextView anchorView;
        private String content;

        public PopupWindowOnClickListener(TextView anchorView, String content) {
            this.anchorView = anchorView;
            this.content = content;
        }

        @Override
        public void onClick(View v) {
            // A fresh content view is inflated on each tap and filled with this row's text.
            View conentView = ResourcesUtils.inflate(R.layout.popwindow_conference_act);
            TextView tvDesc = (TextView) conentView.findViewById(R.id.tv_desc);
            tvDesc.setText(content);
            // One popup is shared by all rows; later clicks only swap its content
            if (popupWindow == null) {
                // Sized to wrap its content and created focusable, so the popup takes input focus
                // while shown.
                popupWindow = new PopupWindow(conentView,
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            } else popupWindow.setContentView(conentView);
            // Shown below the tapped description view.
            popupWindow.showAsDropDown(anchorView);
        }
    }
}
