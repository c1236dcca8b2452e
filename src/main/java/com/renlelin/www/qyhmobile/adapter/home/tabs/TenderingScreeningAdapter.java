/*
 * Binds list rows whose items are all cast to TenderingScreeningBean.ConfigMainPOsBean and shows
 * each exchange name in the tv view, with occurrences of the current search word shown in red.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.text.Html;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TenderingScreeningAdapter extends BaseCompatAdapter {

    /**
     * Null or empty means the name is shown as plain text; it is set through setSearchWord and
     * read again on every bind.
     */
    private String searchWord;

    public TenderingScreeningAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public TenderingScreeningAdapter(@Nullable List data) {
        super(data);
    }

    public TenderingScreeningAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        TenderingScreeningBean.ConfigMainPOsBean configMainPOsBean = (TenderingScreeningBean.ConfigMainPOsBean) item;
        convertItem(helper, configMainPOsBean);
    }

    protected void convertItem(BaseViewHolder helper, TenderingScreeningBean.ConfigMainPOsBean configMainPOsBean) {
        //设置item名字
        if (StringUtils.isEmpty(searchWord)) {
            helper.setText(R.id.tv, configMainPOsBean.getExchangeName());
        } else {
            // String.replace swaps every literal occurrence before the text is parsed as HTML, so
            // the name 北京交易中心 with word 交易 becomes 北京<font color='red'>交易</font>中心 and only that
            // part renders red.
            helper.setText(R.id.tv, Html.fromHtml(configMainPOsBean.getExchangeName()
                    .replace(searchWord, "<font color='red'>" + searchWord + "</font>")));
        }
    }

    /**
     * Only stores the word; rows already on screen change only when they are bound again.
     */
    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }
}
