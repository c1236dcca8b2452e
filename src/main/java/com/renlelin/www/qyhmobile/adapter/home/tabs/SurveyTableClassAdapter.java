/*
 * Lists survey demand entries with a title and description. Each entry shows a delete button only
 * when its whetherSelect value is 1. Tapping that button sends the entry's id, not its row, to the
 * DelWatchfulListener given to the three-argument constructor. The owner is then responsible for
 * removing the item and refreshing the list.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.SurveyTableClassItemBean;
import com.renlelin.www.qyhmobile.listener.DelWatchfulListener;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SurveyTableClassAdapter extends BaseCompatAdapter
{
    /**
     * Only the three-argument constructor sets this; the other constructors leave it null.
     */
    private DelWatchfulListener delWatchfulListener;

    public SurveyTableClassAdapter(@LayoutRes int layoutResId, @Nullable List<SurveyTableClassItemBean> data, DelWatchfulListener delWatchfulListener)
    {
        super(layoutResId, data);
        this.delWatchfulListener = delWatchfulListener;
    }

    public SurveyTableClassAdapter(@Nullable List data)
    {
        super(data);
    }

    public SurveyTableClassAdapter(@LayoutRes int layoutResId)
    {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item)
    {
        bindDemand(helper, (SurveyTableClassItemBean) item);
    }

    protected void bindDemand(BaseViewHolder holder, SurveyTableClassItemBean item)
    {
        holder.setText(R.id.tv_title, item.getDemandName());
        holder.setText(R.id.tv_desc, item.getDemandDescribe());
        // A value of 1 shows the delete frame and attaches a new listener that carries this item's
        // id. Any other value hides the frame. Because the listener is replaced on each bind, a
        // recycled view reports the id of the item it currently shows.
        if (item.getWhetherSelect() == 1) {
            holder.setVisible(R.id.fl_delete, true);
            holder.getView(R.id.fl_delete).setOnClickListener(new DelWatchfulOnClickListener(item.getId()));
        } else {
            holder.setVisible(R.id.fl_delete, false);
        }
    }

    /**
     * Captures the item id at bind time, so the callback identifies the entry even if row
     * positions later shift.
     */
    private class DelWatchfulOnClickListener implements View.OnClickListener
    {

        private int watchfulId;

        public DelWatchfulOnClickListener(int watchfulId)
        {
            this.watchfulId = watchfulId;
        }

        @Override
        public void onClick(View view)
        {
            // Calls the owner's listener at click time with the captured id.
            delWatchfulListener.delWatchfull(watchfulId);
        }
    }
}
