/*
 * Recycler adapter that binds project file entries to rows that show each file name. convert casts
 * every raw item to the file entry type, so the data list must hold only that type, or binding
 * will throw a ClassCastException.
 */
package com.renlelin.www.qyhmobile.adapter.auction;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.AuctionProjectBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AuctionProjectFilesAdapter extends BaseCompatAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is untyped, so the cast here is the only place where the item's type is
        // checked.
        bindFileName(helper, (AuctionProjectBean.LfilePOsBean) item);
    }

    public AuctionProjectFilesAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public AuctionProjectFilesAdapter(@Nullable List data) {
        super(data);
    }

    public AuctionProjectFilesAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * Protected so that subclasses can bind more fields while still reusing the file-name binding.
     */
    protected void bindFileName(BaseViewHolder helper, AuctionProjectBean.LfilePOsBean item) {
        helper.setText(R.id.tv_file_name, item.getFileName());
    }
}
