/*
 * Renders the clause text of a law's details screen. Content that contains the center marker is
 * drawn centered at 16sp in black with the marker removed. Every other clause is left-aligned at
 * 14sp and shown in red when its id equals selectedId, or in gray otherwise. Each bind sets
 * gravity, size and color in both branches, so recycled rows carry no leftover styling.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserDetailsBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StateOwnedBrowserDetailsAdapter extends BaseCompatAdapter<StateOwnedBrowserDetailsBean.ClauseListBean, BaseViewHolder> {

    /**
     * Only the three-argument constructor sets this; the other constructors leave it at 0, so an
     * item whose id is 0 would then show in red.
     */
    private int selectedId;

    @Override
    protected void convert(BaseViewHolder helper, StateOwnedBrowserDetailsBean.ClauseListBean item) {
        // The marker check runs before the selection check, so a marked clause stays black even
        // when its id matches selectedId.
        if (item.getClauseContent().contains("@text_align_center")) {
            helper.setText(R.id.tv_content, item.getClauseContent().replace("@text_align_center", ""));
            ((TextView) helper.getView(R.id.tv_content)).setGravity(Gravity.CENTER_HORIZONTAL);
            ((TextView) helper.getView(R.id.tv_content)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            helper.setTextColor(R.id.tv_content, Color.BLACK);
        } else {
            // Color is set before the text in this branch, but both are applied on every bind, so
            // order does not matter.
            if (selectedId == item.getId())
                helper.setTextColor(R.id.tv_content, Color.RED);
            else
                helper.setTextColor(R.id.tv_content, Color.GRAY);
            helper.setText(R.id.tv_content, item.getClauseContent());
            ((TextView) helper.getView(R.id.tv_content)).setGravity(Gravity.LEFT);
            ((TextView) helper.getView(R.id.tv_content)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
    }

    /**
     * selectedId marks the clause to highlight, compared against each item's getId().
     */
    public StateOwnedBrowserDetailsAdapter(@LayoutRes int layoutResId, @Nullable List<StateOwnedBrowserDetailsBean.ClauseListBean> data, int selectedId) {
        super(layoutResId, data);
        this.selectedId = selectedId;
    }

    public StateOwnedBrowserDetailsAdapter(@Nullable List<StateOwnedBrowserDetailsBean.ClauseListBean> data) {
        super(data);
    }

    public StateOwnedBrowserDetailsAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }
}
