/*
 * Draws the nested clause list that a law row expands. It gets the full clause list but collapses
 * positions 0 to 2 to zero size, because the parent row already shows those three in fixed text
 * views. Only clauses from the fourth onward take up space.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserClauseItemBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Shared by the parent adapter both as the full-list nested adapter and as an empty placeholder
 * built with null data.
 */
public class StateOwnedBrowserClauseChildAdapter extends BaseCompatAdapter<StateOwnedBrowserClauseItemBean, BaseViewHolder> {
    public StateOwnedBrowserClauseChildAdapter(@LayoutRes int layoutResId, @Nullable List<StateOwnedBrowserClauseItemBean> data) {
        super(layoutResId, data);
    }

    public StateOwnedBrowserClauseChildAdapter(@Nullable List<StateOwnedBrowserClauseItemBean> data) {
        super(data);
    }

    public StateOwnedBrowserClauseChildAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StateOwnedBrowserClauseItemBean item) {
        // Uses the adapter position rather than the item to decide, so visibility depends only on
        // where the clause sits in the list.
        int position = helper.getAdapterPosition();
        // Positions 0, 1 and 2 duplicate the parent's fixed views; for example, in a 5-item list,
        // only positions 3 and 4 show text.
        if (position > 2) {
            setVisibility(true, helper.getView(R.id.rl_clause_content));
            helper.setText(R.id.tv_clause_content, item.getClauseContent());
        } else {
            setVisibility(false, helper.getView(R.id.rl_clause_content));
            helper.setText(R.id.tv_clause_content, "");
        }
    }

    public void setVisibility(boolean show, View view) {
        // A fresh LayoutParams object is built on every call, so the size always matches the
        // current show flag even when a view was shrunk for an earlier position.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        if (show) {
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            params.width = RecyclerView.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            // Zero width and height, together with GONE, make the hidden rows take no space in the
            // list.
            params.height = 0;
            params.width = 0;
            view.setVisibility(View.GONE);
        }
        view.setLayoutParams(params);
    }
}
