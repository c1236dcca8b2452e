/*
 * Lists exchange names in a single-choice dialog, with the chosen row highlighted in red and any
 * search word shown in blue. setCurrentPosition stores the chosen position and redraws every row.
 * Each bind writes the selected flag back into its item, so the data follows the highlight for
 * every row that gets bound.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.text.Html;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DialogEnterpriseAdapter extends BaseCompatAdapter<TenderingScreeningBean.ConfigMainPOsBean, BaseViewHolder> {

    /**
     * -1 means no row is chosen. It is a layout position, not an item, so after the data changes
     * it points at whatever item sits there.
     */
    private int selectedPosition = -1;
    private String searchWord;

    public DialogEnterpriseAdapter(@LayoutRes int layoutResId, @Nullable List<TenderingScreeningBean.ConfigMainPOsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TenderingScreeningBean.ConfigMainPOsBean item) {
        bindEnterprise(helper, item);
    }

    protected void bindEnterprise(BaseViewHolder helper, TenderingScreeningBean.ConfigMainPOsBean item) {
        // The selected flag is set here on each bind, so it changes only for rows that are bound
        // again.
        if(selectedPosition == helper.getLayoutPosition()){
            item.setSelected(true);
            helper.setBackgroundRes(R.id.tv_enterprise,R.color.qyh_red);
            helper.setTextColor(R.id.tv_enterprise,ResourcesUtils.getColor(R.color.white));
        }else{
            item.setSelected(false);
            helper.setBackgroundRes(R.id.tv_enterprise,R.color.white);
            helper.setTextColor(R.id.tv_enterprise,ResourcesUtils.getColor(R.color.txt_gray));
        }
        if(StringUtils.isEmpty(searchWord)){
            helper.setText(R.id.tv_enterprise,item.getExchangeName());
        }else{
            // 搜索词按原文匹配,不作正则解释
            helper.setText(R.id.tv_enterprise, Html.fromHtml(item.getExchangeName().replace(searchWord,"<font color='blue'>"+searchWord+"</font>")));
        }
    }

    /**
     * The chosen row changes, and every row redraws so that the earlier highlight is cleared.
     */
    public void setCurrentPosition(int position){
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw; the new word shows on the next bind, for example after setCurrentPosition
     * or a notify call.
     */
    public void setSearchWord(String word) {
        searchWord = word;
    }
}
