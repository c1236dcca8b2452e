/*
 * Binds plain strings to rows, writing each one into the view R.id.tv; it serves as the inner list
 * adapter for each investment group row.
 */
package com.renlelin.www.qyhmobile.adapter.central;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InvestmentNexusListItemsAdapter extends BaseCompatAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The data list must hold Strings; any other element makes this cast throw
        // ClassCastException.
        bindItemText(helper, (String) item);
    }

    public InvestmentNexusListItemsAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public InvestmentNexusListItemsAdapter(@Nullable List data) {
        super(data);
    }

    public InvestmentNexusListItemsAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * Sets the string as the text of R.id.tv; a null string is passed on to setText unchanged.
     */
    protected void bindItemText(BaseViewHolder helper, String text) {
        helper.setText(R.id.tv, text);
    }
}
