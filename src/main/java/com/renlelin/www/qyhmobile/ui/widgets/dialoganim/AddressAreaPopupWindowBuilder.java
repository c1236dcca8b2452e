/*
 * Shows a drop-down popup below an anchor view with three linked lists for province, city and
 * area. cities and areas are indexed in parallel with provinces: cities.get(p) holds province p's
 * cities, and areas.get(p).get(c) holds city c's areas. Tapping a province fills the city list,
 * and tapping a city fills the area list. A tap at row 0 of any list, or any tap in the area list,
 * closes the popup and reports the chosen ids as strings to the listener. setRvProvinceAdapter
 * must run before setSelected, and setListener before any row is tapped.
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.app.ActionBar;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.SupplierAddressAreaCityAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.SupplierAddressAreaProvinceAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.SupplierAddressAreaTownAdapter;
import com.renlelin.www.qyhmobile.entity.AreaBean;
import com.renlelin.www.qyhmobile.entity.CityBean;
import com.renlelin.www.qyhmobile.entity.ProvinceBean;
import com.renlelin.www.qyhmobile.listener.IAddressAreaOnItemClickListener;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddressAreaPopupWindowBuilder extends PopupWindow {

    private RecyclerView provinceList, cityList, areaList;
    private RelativeLayout mainLayout;
    private Context context;
    private View anchorView;
    /**
     * Controls only the dismiss on a tap inside mainLayout; outside touches are set up separately
     * with setOutsideTouchable.
     */
    private boolean cancelable;
    private IAddressAreaOnItemClickListener itemClickListener;

    private SupplierAddressAreaProvinceAdapter provinceAdapter;
    private SupplierAddressAreaCityAdapter cityAdapter;
    private SupplierAddressAreaTownAdapter townAdapter;

    /**
     * Kept from setRvProvinceAdapter so the click handlers can look up ids by list position.
     */
    private List<ProvinceBean> provinces;
    private ArrayList<ArrayList<CityBean>> cities;
    private ArrayList<ArrayList<ArrayList<AreaBean>>> areas;

    public AddressAreaPopupWindowBuilder(Context context, View anchorView) {
        this.cancelable = true;
        this.context = context;
        this.anchorView = anchorView;
        initView(context);
    }

    public static AddressAreaPopupWindowBuilder getInstance(Context context, View anchorView) {
        return new AddressAreaPopupWindowBuilder(context, anchorView);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_address_area, null);
        mainLayout = view.findViewById(R.id.main);
        provinceList = view.findViewById(R.id.rv_province);
        cityList = view.findViewById(R.id.rv_city);
        areaList = view.findViewById(R.id.rv_area);

        // 点击外部消失
        mainLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (cancelable)
                    dismiss();
            }

        });

        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体不获取焦点
        this.setFocusable(false);
        this.setOutsideTouchable(true);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(ResourcesUtils.getDrawable(R.color.color_a2a0a0));
    }

    public AddressAreaPopupWindowBuilder setRvProvinceAdapter(List<ProvinceBean> provinces, ArrayList<ArrayList<CityBean>> cities, ArrayList<ArrayList<ArrayList<AreaBean>>> areas) {
        this.provinces = provinces;
        this.cities = cities;
        this.areas = areas;
        provinceAdapter = new SupplierAddressAreaProvinceAdapter(R.layout.adapter_supplier_address_area, provinces);
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both lower lists are cleared first, so a city or area list from another province
                // never stays visible; after a tap on row 0 they stay empty.
                provinceAdapter.setClickPosition(position);
                if (cityAdapter != null && cityAdapter.getData().size() > 0) {
                    cityAdapter.setNewData(null);
                }
                if (townAdapter != null && townAdapter.getData().size() > 0) {
                    townAdapter.setNewData(null);
                }
                // Row 0 reports all three ids as empty strings. Any other row builds its city list
                // with -1 as the marked position, a value no row index matches.
                if (position == 0) {
                    dismiss();
                    itemClickListener.addressAreaOnItem("", "", "");
                } else {
                    initCityList(position, -1);
                }
            }
        });

        provinceList.setLayoutManager(new LinearLayoutManager(context));
        provinceList.setAdapter(provinceAdapter);

        return this;
    }

    private void initCityList(final int provincePosition, int clickPosition) {
        // A fresh adapter is built on each call from cities.get(provincePosition); clickPosition
        // is the row to mark.
        cityAdapter = new SupplierAddressAreaCityAdapter(R.layout.adapter_supplier_address_area, cities.get(provincePosition));
        cityAdapter.setClickPosition(clickPosition);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                cityAdapter.setClickPosition(position);
                if (townAdapter != null && townAdapter.getData().size() > 0) {
                    townAdapter.setNewData(null);
                }
                // Row 0 reports only the province id: a province at index 3 with id 12 gives
                // ("12", "", "").
                if (position == 0) {
                    dismiss();
                    itemClickListener.addressAreaOnItem("" + provinces.get(provincePosition).getId(), "", "");
                } else {
                    initTownList(provincePosition, position, -1);
                }
            }
        });

        cityList.setLayoutManager(new LinearLayoutManager(context));
        cityList.setAdapter(cityAdapter);
    }

    private void initTownList(final int provincePosition, final int cityPosition, int clickPosition) {
        // Reads areas by province index and then by city index, so areas must mirror the nesting
        // of cities.
        townAdapter = new SupplierAddressAreaTownAdapter(R.layout.adapter_supplier_address_area, areas.get(provincePosition).get(cityPosition));
        townAdapter.setClickPosition(clickPosition);
        townAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                townAdapter.setClickPosition(position);
                // Row 0 reports the province and city ids with an empty area id; any other row
                // adds the tapped area's id. Every tap in this list closes the popup after the
                // listener has run.
                if (position == 0) {
                    itemClickListener.addressAreaOnItem("" + provinces.get(provincePosition).getId(), "" + cities.get(provincePosition).get(cityPosition).getId(), "");
                } else {
                    itemClickListener.addressAreaOnItem("" + provinces.get(provincePosition).getId(), "" + cities.get(provincePosition).get(cityPosition).getId(), "" + areas.get(provincePosition).get(cityPosition).get(position).getId());
                }
                dismiss();
            }
        });

        areaList.setLayoutManager(new LinearLayoutManager(context));
        areaList.setAdapter(townAdapter);
    }

    public AddressAreaPopupWindowBuilder setListener(IAddressAreaOnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    /**
     * This method and isCancelable both set only the same flag, so whichever runs last wins.
     */
    public AddressAreaPopupWindowBuilder isCancelableOnTouchOutside(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public AddressAreaPopupWindowBuilder isCancelable(boolean cancelable) {
        this.cancelable = cancelable;

        return this;
    }

    /**
     * Restores an earlier choice by rebuilding all three lists with those rows marked, while
     * provincePosition 0 changes nothing. cityPosition must be a valid index into
     * cities.get(provincePosition), because it is also used to read areas.
     */
    public AddressAreaPopupWindowBuilder setSelected(int provincePosition, int cityPosition, int areaPosition) {
        if (provincePosition != 0) {
            provinceAdapter.setClickPosition(provincePosition);
            initCityList(provincePosition, cityPosition);
            initTownList(provincePosition, cityPosition, areaPosition);
        }
        return this;
    }

    public void show() {
        // Drops down below anchorView, at the MATCH_PARENT width set in initView.
        this.showAsDropDown(anchorView);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
