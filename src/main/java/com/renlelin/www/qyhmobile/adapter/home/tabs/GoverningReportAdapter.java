/*
 * Binds report rows. Each item is cast to GoverningReportItemBean, and its name, introduction and
 * visit count are shown. Tapping the introduction opens a popup beneath it with the full
 * introduction text. A single PopupWindow field is shared by all rows' listeners; it is created on
 * the first tap and later reused with new content.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.GoverningReportItemBean;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoverningReportAdapter extends BaseCompatAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items of any other type throw ClassCastException.
        GoverningReportItemBean reportItem = (GoverningReportItemBean) item;
        bindReport(helper, reportItem);
    }

    public GoverningReportAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public GoverningReportAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    protected void bindReport(BaseViewHolder helper, GoverningReportItemBean item) {
        helper.setText(R.id.tv_title, item.getReportName());
        helper.setText(R.id.tv_desc, item.getReportIntroduction());
        helper.setText(R.id.tv_desc, item.getReportIntroduction());
        // The introduction string is captured at bind time, so the popup text matches the item
        // this row was last bound to.
        helper.getView(R.id.tv_desc).setOnClickListener(new PopupWindowOnClickListener((TextView) helper.getView(R.id.tv_desc), item.getReportIntroduction()));
        // The visit count gets a suffix meaning "people viewed"; for example, 12 becomes "12人浏览".
        helper.setText(R.id.tv_browser, item.getVisitNumber() + "人浏览");
    }

    private PopupWindow popupWindow;

    private class PopupWindowOnClickListener implements View.OnClickListener {

        private TextView anchorView;
        private String text;

        public PopupWindowOnClickListener(TextView anchorView, String text) {
            this.anchorView = anchorView;
            this.text = text;
        }

        @Override
        public void onClick(View view) {
            // Inflating per tap ties the popup content to the tapped row's text instead of the
            // previous one.
            View contentView = ResourcesUtils.inflate(R.layout.popwindow_conference_act);
            TextView desc = contentView.findViewById(R.id.tv_desc);
            desc.setText(text);
            // The first tap creates a focusable popup sized to its content. Later taps only
            // replace the content view before showing the popup as a drop-down under the anchor.
            if (popupWindow == null) {
                popupWindow = new PopupWindow(contentView,
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            } else {
                popupWindow.setContentView(contentView);
            }
            popupWindow.showAsDropDown(anchorView);
        }
    }

}
