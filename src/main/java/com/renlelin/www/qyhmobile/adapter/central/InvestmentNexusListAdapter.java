/*
 * Shows a list of investment groups, each row with a title and its own nested RecyclerView of text
 * lines. convert casts each item to InvestmentNexusItemBean and hands it to bindNexusItem, which
 * builds a fresh InvestmentNexusListItemsAdapter over that item's strings and attaches it to the
 * row's inner list.
 */
package com.renlelin.www.qyhmobile.adapter.central;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.InvestmentNexusItemBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InvestmentNexusListAdapter extends BaseCompatAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items are untyped here, so the list passed in must hold only InvestmentNexusItemBean
        // objects or this cast throws ClassCastException.
        bindNexusItem(helper, (InvestmentNexusItemBean) item);
    }

    public InvestmentNexusListAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public InvestmentNexusListAdapter(@Nullable List data) {
        super(data);
    }

    public InvestmentNexusListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }


    protected void bindNexusItem(BaseViewHolder helper, InvestmentNexusItemBean bean) {
        helper.setText(R.id.title, bean.getInvestmentTitle());
        // A new inner adapter and a vertical LinearLayoutManager are set on each bind. When the
        // item has no entries, the adapter is set to null so a recycled row does not keep showing
        // the previous item's lines.
        if (bean.getInvestmentNexusItems() != null && bean.getInvestmentNexusItems().size() > 0) {
            InvestmentNexusListItemsAdapter adapter = new InvestmentNexusListItemsAdapter(R.layout.adapter_investment_nexus_text, bean.getInvestmentNexusItems());
            ((RecyclerView) helper.getView(R.id.rv_investment_nexus_item)).setLayoutManager(new LinearLayoutManager(mContext));
            ((RecyclerView) helper.getView(R.id.rv_investment_nexus_item)).setAdapter(adapter);
        } else {
            ((RecyclerView) helper.getView(R.id.rv_investment_nexus_item)).setAdapter(null);
        }

    }
}
