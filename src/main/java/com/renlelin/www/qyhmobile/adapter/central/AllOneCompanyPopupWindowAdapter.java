/*
 * Shows company names in a popup list, with at most one row marked as selected by a red background
 * and white text, and any current search keyword coloured red inside each name. A caller picks the
 * selected row through setCurrentFromPosition, which redraws every row. The keyword is set through
 * setSearchWord, which does not redraw, so it takes effect at the next bind.
 */
package com.renlelin.www.qyhmobile.adapter.central;

import android.text.Html;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.CentralItemBean;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AllOneCompanyPopupWindowAdapter extends BaseCompatAdapter {
    /**
     * -1 matches no layout position, since positions start at 0, so no row is selected until a
     * caller sets one.
     */
    private int         selectedPosition = -1;
    private String      searchWord;//搜索的关键字

    public AllOneCompanyPopupWindowAdapter(
        @LayoutRes
            int layoutResId,
        @Nullable
            List   data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (CentralItemBean) item);
    }


    protected void bindItem(BaseViewHolder helper, CentralItemBean item) {
        // Writes the selection flag into the bean as well, so the beans of bound rows agree with
        // the row that is highlighted.
        if (selectedPosition == helper.getLayoutPosition()) {
            item.setSelected(true);
            helper.setBackgroundRes(R.id.tv_enterprise, R.color.qyh_red);
            helper.setTextColor(R.id.tv_enterprise, ResourcesUtils.getColor(R.color.white));
        } else {
            item.setSelected(false);
            helper.setBackgroundRes(R.id.tv_enterprise, R.color.white);
            helper.setTextColor(R.id.tv_enterprise, ResourcesUtils.getColor(R.color.txt_gray));
        }

        if (StringUtils.isEmpty(searchWord)) {
            helper.setText(R.id.tv_enterprise, item.getCompanyName());
        } else {
            // Wraps each literal occurrence of the keyword in a red font tag before parsing the
            // text as HTML; for name "ABC Co" and word "BC" the text becomes "A<font
            // color='red'>BC</font> Co".
            helper.setText(R.id.tv_enterprise,
                           Html.fromHtml(item.getCompanyName().replace(searchWord, "<font color='red'>" + searchWord + "</font>")));
        }

    }

    public void setCurrentFromPosition(int pos) {
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    public void setSearchWord(String
                                  searchWord) {
        this.searchWord = searchWord;
    }
}
