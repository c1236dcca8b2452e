/*
 * Renders each invested product inside a company row of the history-investment list. The field
 * rules match those of the project list rows: title, kind label, minimum financing amount,
 * province, release date and up to three tags from a comma-separated label. Rows are recycled
 * through a Holder that caches eight text views in the row tag. The item list comes from
 * HistoryInvestmentAdapter and is only read here.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.constant.ProjectConstant;
import com.renlelin.www.qyhmobile.entity.HistoryInvestmentBean;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import java.util.List;

/**
 * 历史投资所有产品adapter
 */
public class HistoryInvestmentProductAdapter extends BaseAdapter {

    private Context context;
    private List<HistoryInvestmentBean.DealProjectBean.InvestmentCompanysBean.InvestmentItemPoolsBean> items;

    public HistoryInvestmentProductAdapter(Context context, List<HistoryInvestmentBean.DealProjectBean.InvestmentCompanysBean.InvestmentItemPoolsBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list would throw here. HistoryInvestmentAdapter only builds this adapter after
        // checking that the list is non-null and non-empty.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position; getView reads product data from items by index.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder vh;
        // On first use the row is inflated and all eight text views are cached in a Holder. Reused
        // rows take them back from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_history_investment_product, null);
            vh = new Holder();
            vh.setTv_title((TextView) view.findViewById(R.id.tv_title));
            vh.setTv_addprice_tag((TextView) view.findViewById(R.id.tv_addprice_tag));
            vh.setTv_addprice((TextView) view.findViewById(R.id.tv_addprice));
            vh.setTv_address((TextView) view.findViewById(R.id.tv_address));
            vh.setTv_time((TextView) view.findViewById(R.id.tv_time));
            vh.setTv_class_1((TextView) view.findViewById(R.id.tv_class_1));
            vh.setTv_class_2((TextView) view.findViewById(R.id.tv_class_2));
            vh.setTv_class_3((TextView) view.findViewById(R.id.tv_class_3));
            view.setTag(vh);
        } else {
            vh = (Holder) view.getTag();
        }
        //产品名
        vh.getTv_title().setText(items.get(i).getInformationname());
        // ProjectConstant maps the numeric kind to the label shown in the kind tag view.
        vh.getTv_addprice_tag().setText(ProjectConstant.getProjectKindType(items.get(i).getInformationkind()));
        // Zero shows the "see details" text. Any other value gets the ten-thousand-yuan suffix;
        // for example, 30 becomes "30万元起".
        if (items.get(i).getInformationfinancelimitdown() == 0) {
            vh.getTv_addprice().setText("见详情");
        } else {
            vh.getTv_addprice().setText(items.get(i).getInformationfinancelimitdown() + "万元起");
        }
        // An empty province name falls back to "不限".
        if (StringUtils.isEmpty(items.get(i).getInformationlocationprovincename())) {
            vh.getTv_address().setText("不限");
        } else {
            vh.getTv_address().setText(items.get(i).getInformationlocationprovincename());
        }
        // A null release time and a non-positive timestamp are both skipped, leaving the time view
        // unchanged. For example, 0 ms is never formatted. Positive values are formatted as
        // yyyy-MM-dd.
        if (items.get(i).getInformationReleaseTime() != null && items.get(i).getInformationReleaseTime().getTime() > 0) {
            vh.getTv_time().setText(DateUtils.getDateToString(items.get(i).getInformationReleaseTime().getTime(), "yyyy-MM-dd"));
        }
        if (StringUtils.isEmpty(items.get(i).getLabelValue())) {
            vh.getTv_class_1().setVisibility(View.GONE);
            vh.getTv_class_2().setVisibility(View.GONE);
            vh.getTv_class_3().setVisibility(View.GONE);
        } else {
            // Trailing empty parts are dropped by split. So "x,y," yields two tags, and ",,"
            // yields an empty array that reaches case 0.
            String[] classTabs = items.get(i).getLabelValue().split(",");
            switch (classTabs.length) {
                case 0:
                    vh.getTv_class_1().setVisibility(View.GONE);
                    vh.getTv_class_2().setVisibility(View.GONE);
                    vh.getTv_class_3().setVisibility(View.GONE);
                    break;
                // Every case sets the visibility of all three tag views, which keeps recycled rows
                // free of leftover tags.
                case 1:
                    vh.getTv_class_1().setText(classTabs[0]);
                    vh.getTv_class_1().setVisibility(View.VISIBLE);
                    vh.getTv_class_2().setVisibility(View.GONE);
                    vh.getTv_class_3().setVisibility(View.GONE);
                    break;
                case 2:
                    vh.getTv_class_1().setText(classTabs[0]);
                    vh.getTv_class_2().setText(classTabs[1]);
                    vh.getTv_class_1().setVisibility(View.VISIBLE);
                    vh.getTv_class_2().setVisibility(View.VISIBLE);
                    vh.getTv_class_3().setVisibility(View.GONE);
                    break;
                // Labels with more than three parts show only the first three, and the rest are
                // ignored.
                default:
                    vh.getTv_class_1().setText(classTabs[0]);
                    vh.getTv_class_2().setText(classTabs[1]);
                    vh.getTv_class_3().setText(classTabs[2]);
                    vh.getTv_class_1().setVisibility(View.VISIBLE);
                    vh.getTv_class_2().setVisibility(View.VISIBLE);
                    vh.getTv_class_3().setVisibility(View.VISIBLE);
                    break;
            }
        }
        return view;
    }

    /**
     * Accessors are named after the layout ids, so getTv_addprice_tag returns the kind label view
     * and getTv_addprice returns the price view.
     */
    private class Holder {
        //产品名
        TextView title;
        //产品类型
        TextView kindTag;
        TextView price;
        TextView time;
        TextView address;
        TextView classTag1;
        TextView classTag2;
        TextView classTag3;

        public TextView getTv_addprice_tag() {
            return kindTag;
        }

        public void setTv_addprice_tag(TextView kindTag) {
            this.kindTag = kindTag;
        }

        public TextView getTv_time() {
            return time;
        }

        public void setTv_time(TextView time) {
            this.time = time;
        }

        public TextView getTv_title() {
            return title;
        }

        public void setTv_title(TextView title) {
            this.title = title;
        }

        public TextView getTv_addprice() {
            return price;
        }

        public void setTv_addprice(TextView price) {
            this.price = price;
        }

        public TextView getTv_address() {
            return address;
        }

        public void setTv_address(TextView address) {
            this.address = address;
        }

        public TextView getTv_class_1() {
            return classTag1;
        }

        public void setTv_class_1(TextView classTag1) {
            this.classTag1 = classTag1;
        }

        public TextView getTv_class_2() {
            return classTag2;
        }

        public void setTv_class_2(TextView classTag2) {
            this.classTag2 = classTag2;
        }

        public TextView getTv_class_3() {
            return classTag3;
        }

        public void setTv_class_3(TextView classTag3) {
            this.classTag3 = classTag3;
        }
    }
}
