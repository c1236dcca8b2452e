/*
 * Lets the user pick one or more property types and traffic conditions from two tag grids, then
 * hands the picks back as a single event. initData reads any earlier picks from the intent extras,
 * builds the two fixed option lists and marks the matching beans selected. initView draws each
 * list through a TagAdapter and flips a bean's selected flag on each tap. The beans' selected
 * flags are the only shared state: the adapters read them to style tags, the click listeners flip
 * them, and savePropertyAttribute gathers them into comma-joined strings, validates them, posts a
 * PropertyAskAttributeEB on the default EventBus and closes the screen.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.entity.PropertyAskAttributeEB;
import com.renlelin.www.qyhmobile.entity.PropertyAskOneTypeBean;
import com.renlelin.www.qyhmobile.entity.PropertyAskTrafficBean;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PropertyAskAttributeInputActivity extends BaseCompatActivity {
    @BindView(R.id.tfl_one_type)
    TagFlowLayout tflOneType;
    @BindView(R.id.tfl_traffic_type)
    TagFlowLayout tflTrafficType;

    private List<PropertyAskOneTypeBean> oneTypeList;
    private List<PropertyAskTrafficBean> trafficList;

    /**
     * Comma-separated one-type indexes from the informationType extra. They are 1-based, so "3,5"
     * marks list positions 2 and 4.
     */
    private String selectedOneTypeIndexes;
    /**
     * Comma-separated traffic ids from the traffic extra. It starts as an empty string and stays
     * empty when no extras are passed.
     */
    private String selectedTrafficIndexes = "";

    /**
     * Set from the id extra. Bundle.getInt yields 0 when the key is missing.
     */
    private int attributeId = 0;

    /**
     * Joins the selected beans in list order. For example, picking 厂房 and 办公 together with 4068
     * and 4071 gives oneType "1,5", oneTypeStr "厂房、办公" and traffic "4068,4071". Property type is
     * checked before traffic, so only the first empty group is reported. On success the event is
     * posted before finish().
     */
    @OnClick(R.id.bt_save)
    public void savePropertyAttribute() {
        PropertyAskAttributeEB attributeEB = new PropertyAskAttributeEB();
        String oneTypeIndexes = "";
        String oneTypeStrs = "";
        for (PropertyAskOneTypeBean oneTypeBean : oneTypeList) {
            if (oneTypeBean.isSelected()) {
                oneTypeIndexes += oneTypeBean.getIndex() + ",";
                oneTypeStrs += oneTypeBean.getOneType() + "、";
            }
        }
        // Both strings get a separator after every pick, so one trailing character is cut. With no
        // picks, these setters are skipped, and the oneType check below relies on that.
        if (!StringUtils.isEmpty(oneTypeIndexes))
            attributeEB.setOneType(oneTypeIndexes.substring(0, oneTypeIndexes.length() - 1));
        if (!StringUtils.isEmpty(oneTypeStrs))
            attributeEB.setOneTypeStr(oneTypeStrs.substring(0, oneTypeStrs.length() - 1));
        String trafficIndexes = "";
        for (PropertyAskTrafficBean trafficBean : trafficList) {
            if (trafficBean.isSelected()) {
                trafficIndexes += trafficBean.getIndex() + ",";
            }
        }
        // Unlike oneType, traffic is stored with its trailing comma so the empty check can run
        // first. It is trimmed only after that check passes.
        attributeEB.setTraffic(trafficIndexes);
        if (StringUtils.isEmpty(attributeEB.getOneType())){
            ToastUtils.showToast("请选择物业类型");
            return;
        }
        if (StringUtils.isEmpty(attributeEB.getTraffic())){
            ToastUtils.showToast("请选择交通情况");
            return;
        }
        // The empty case has already returned, so at least one id and its comma are present to
        // cut.
        attributeEB.setTraffic(attributeEB.getTraffic().substring(0, attributeEB.getTraffic().length() - 1));
        EventBus.getDefault().post(attributeEB);
        finish();
    }

    @OnClick(R.id.iv_back)
    public void finishPager() {
        finish();
    }

    @Override
    protected void initData() {
        super.initData();

        // Extras are optional. With none, no tag starts selected and attributeId stays 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectedOneTypeIndexes = bundle.getString("informationType", "");
            selectedTrafficIndexes = bundle.getString("traffic", "");
            attributeId = bundle.getInt("id");
        }

        oneTypeList = new ArrayList<>();
        trafficList = new ArrayList<>();
        // Each type's index equals its 1-based position in this list. The restore loop below and
        // the saved oneType string both depend on this order.
        oneTypeList.add(new PropertyAskOneTypeBean("厂房", 1));
        oneTypeList.add(new PropertyAskOneTypeBean("土地", 2));
        oneTypeList.add(new PropertyAskOneTypeBean("酒店宾馆", 3));
        oneTypeList.add(new PropertyAskOneTypeBean("培训中心/疗养院", 4));
        oneTypeList.add(new PropertyAskOneTypeBean("办公", 5));
        oneTypeList.add(new PropertyAskOneTypeBean("仓储物流", 6));
        oneTypeList.add(new PropertyAskOneTypeBean("商业", 7));
        oneTypeList.add(new PropertyAskOneTypeBean("产业园", 8));
        oneTypeList.add(new PropertyAskOneTypeBean("停车场", 9));
        oneTypeList.add(new PropertyAskOneTypeBean("住宅物业", 10));
        oneTypeList.add(new PropertyAskOneTypeBean("其他物业", 11));

        if (!StringUtils.isEmpty(selectedOneTypeIndexes)) {
            String[] oneTypeIndexes = selectedOneTypeIndexes.split(",");
            for (String oneTypeIndex : oneTypeIndexes) {
                // Turns a 1-based index back into a list position. For example, "11" selects 其他物业
                // at position 10. Entries must be numeric and within 1..11.
                oneTypeList.get(Integer.valueOf(oneTypeIndex) - 1).setSelected(true);
            }
        }

        // Traffic options carry fixed ids rather than positions, so they are matched by value
        // below instead of by index.
        trafficList.add(new PropertyAskTrafficBean("临近地铁站", 4068));
        trafficList.add(new PropertyAskTrafficBean("临近公交站点", 4069));
        trafficList.add(new PropertyAskTrafficBean("临近高速入口", 4070));
        trafficList.add(new PropertyAskTrafficBean("不限", 4071));

        if (!StringUtils.isEmpty(selectedTrafficIndexes)) {
            for (PropertyAskTrafficBean trafficBean : trafficList) {
                // Compares against whole split tokens as strings. So "4069,4071" marks the second
                // and fourth options, and a partial value like "406" marks none.
                if (Arrays.asList(selectedTrafficIndexes.split(",")).contains(trafficBean.getIndex() + "")) {
                    trafficBean.setSelected(true);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Needs oneTypeList and trafficList already filled by initData, since both adapters and both
     * click listeners read them directly.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
        tflOneType.setAdapter(new TagAdapter<PropertyAskOneTypeBean>(oneTypeList) {
            @Override
            public View getView(FlowLayout parent, int position, PropertyAskOneTypeBean propertyAskOneTypeBean) {
                TextView tvTag = (TextView) LayoutInflater.from(PropertyAskAttributeInputActivity.this).inflate(R.layout.tv_property_attribute, null, false);
                // Beans pre-selected from the extras are drawn filled; all others get the outlined
                // style.
                if (propertyAskOneTypeBean.isSelected()) {
                    tvTag.setBackgroundResource(R.drawable.redbg_c_noborder_e6400d);
                    tvTag.setTextColor(ResourcesUtils.getColor(R.color.white));
                } else {
                    tvTag.setBackgroundResource(R.drawable.whitebg_c_border_e6400d);
                    tvTag.setTextColor(ResourcesUtils.getColor(R.color.color_e6400d));
                }
                tvTag.setText(propertyAskOneTypeBean.getOneType());
                return tvTag;
            }
        });

        // A tap only flips the bean's flag and restyles the tapped TextView in place. The adapter
        // is not refreshed, and the flag is what savePropertyAttribute later reads.
        tflOneType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                TextView tvTag = (TextView) view.findViewById(R.id.tv);
                if (oneTypeList.get(position).isSelected()) {
                    tvTag.setBackgroundResource(R.drawable.whitebg_c_border_e6400d);
                    tvTag.setTextColor(ResourcesUtils.getColor(R.color.color_e6400d));
                    oneTypeList.get(position).setSelected(false);
                } else {
                    tvTag.setBackgroundResource(R.drawable.redbg_c_noborder_e6400d);
                    tvTag.setTextColor(ResourcesUtils.getColor(R.color.white));
                    oneTypeList.get(position).setSelected(true);
                }
                return true;
            }
        });


        tflTrafficType.setAdapter(new TagAdapter<PropertyAskTrafficBean>(trafficList) {
            @Override
            public View getView(FlowLayout parent, int position, PropertyAskTrafficBean propertyAskTrafficBean) {
                TextView tvTag = (TextView) LayoutInflater.from(PropertyAskAttributeInputActivity.this).inflate(R.layout.tv_property_attribute, null, false);
                if (propertyAskTrafficBean.isSelected()) {
                    tvTag.setBackgroundResource(R.drawable.redbg_c_noborder_e6400d);
                    tvTag.setTextColor(ResourcesUtils.getColor(R.color.white));
                } else {
                    tvTag.setBackgroundResource(R.drawable.whitebg_c_border_e6400d);
                    tvTag.setTextColor(ResourcesUtils.getColor(R.color.color_e6400d));
                }
                tvTag.setText(propertyAskTrafficBean.getTraffic());
                return tvTag;
            }
        });

        // Same toggle as the type grid. Any number of traffic options can be selected together,
        // including 不限 alongside others.
        tflTrafficType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                TextView tvTag = (TextView) view.findViewById(R.id.tv);
                if (trafficList.get(position).isSelected()) {
                    tvTag.setBackgroundResource(R.drawable.whitebg_c_border_e6400d);
                    tvTag.setTextColor(ResourcesUtils.getColor(R.color.color_e6400d));
                    trafficList.get(position).setSelected(false);
                } else {
                    tvTag.setBackgroundResource(R.drawable.redbg_c_noborder_e6400d);
                    tvTag.setTextColor(ResourcesUtils.getColor(R.color.white));
                    trafficList.get(position).setSelected(true);
                }
                return true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_ask_attribute_input;
    }
}
