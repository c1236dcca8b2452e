/*
 * Shows a full-width dialog at the bottom of the screen where the user picks a province, then a
 * city, then an area from three linked lists, and reports the choice through
 * IAddressAreaDialogOnItemClickListener. setRvProvinceAdapter supplies all the data up front. A
 * province click builds the city list through showCities, and a city click builds the area list
 * through showTowns; each captures the positions chosen so far. Row 0 at every level acts as 不限
 * and ends the selection at the level above it. setListener must be called before the first tap,
 * because the listener is used without a null check.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.SupplierAddressAreaCityAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.SupplierAddressAreaProvinceAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.SupplierAddressAreaTownAdapter;
import com.renlelin.www.qyhmobile.entity.AreaBean;
import com.renlelin.www.qyhmobile.entity.CityBean;
import com.renlelin.www.qyhmobile.entity.ProvinceBean;
import com.renlelin.www.qyhmobile.listener.IAddressAreaDialogOnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址省市区选择对话框
 */
public class AddressAreaBottomDialog extends Dialog implements DialogInterface {

    private Context context;
    private RecyclerView provinceRecycler;
    private RecyclerView cityRecycler;
    private RecyclerView areaRecycler;
    private RelativeLayout mainLayout;
    /**
     * Only the click handler on mainLayout reads this. isCancelable and isCancelableOnTouchOutside
     * both write it, and Dialog's own setCancelable is never called here.
     */
    private boolean cancelable = true;
    private IAddressAreaDialogOnItemClickListener listener;
    private View contentView;

    private SupplierAddressAreaProvinceAdapter provinceAdapter;
    private SupplierAddressAreaCityAdapter cityAdapter;
    private SupplierAddressAreaTownAdapter townAdapter;

    /**
     * The lists run in parallel: cities.get(p) holds the cities of provinces.get(p), and
     * areas.get(p).get(c) holds the areas of that city. Every list is indexed by the adapter
     * positions captured in the click handlers.
     */
    private List<ProvinceBean> provinces;
    private ArrayList<ArrayList<CityBean>> cities;
    private ArrayList<ArrayList<ArrayList<AreaBean>>> areas;

    public AddressAreaBottomDialog(@NonNull Context context) {
        super(context);
        // Inflating in the constructor means the recycler views exist before setRvProvinceAdapter,
        // which needs them, is called.
        initView(context);
    }

    public AddressAreaBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public static AddressAreaBottomDialog getInstance(Context context) {
        return new AddressAreaBottomDialog(context, R.style.dialog_untran);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog runs onCreate on the first show, so these window settings take effect from then
        // on: full width, wrapped height, pinned to the bottom with the get_bottom_dialog
        // animation.
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();

        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.get_bottom_dialog);
    }

    private void initView(Context context) {
        View contentView = View.inflate(context, R.layout.dialog_address_area_bottom, null);
        mainLayout = contentView.findViewById(R.id.main);
        provinceRecycler = contentView.findViewById(R.id.rv_province);
        cityRecycler = contentView.findViewById(R.id.rv_city);
        areaRecycler = contentView.findViewById(R.id.rv_area);
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    dismiss();
                }
            }
        });

        AddressAreaBottomDialog.this.setContentView(contentView);
    }

    //设置省份列表及对应的城市、区县数据
    public AddressAreaBottomDialog setRvProvinceAdapter(List<ProvinceBean> list, ArrayList<ArrayList<CityBean>> cities, ArrayList<ArrayList<ArrayList<AreaBean>>> areas) {
        provinces = list;
        this.cities = cities;
        this.areas = areas;
        provinceAdapter = new SupplierAddressAreaProvinceAdapter(R.layout.adapter_supplier_address_area, list);
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                provinceAdapter.setClickPosition(position);
                // Both lower lists are emptied first, so a previous province's cities and areas do
                // not stay on screen while the new choice is shown or the dialog closes.
                if (cityAdapter != null && cityAdapter.getData().size() > 0) {
                    //移除已有的城市列表
                    cityAdapter.setNewData(null);
                }
                if (townAdapter != null && townAdapter.getData().size() > 0) {
                    //移除已有的市镇列表
                    townAdapter.setNewData(null);
                }
                // For row 0 the listener gets empty ids and names with positions (0, 0, 0).
                // dismiss runs first, but the callback still follows in the same handler.
                if (position == 0) {
                    //不限
                    dismiss();
                    listener.addressAreaOnItem("", "", "",
                            "", "", "", position, 0, 0);
                } else {
                    //显示城市列表
                    showCities(position);
                }
            }
        });
        provinceRecycler.setLayoutManager(new LinearLayoutManager(context));
        provinceRecycler.setAdapter(provinceAdapter);
        return this;
    }

    /**
     * provincePosition is captured by the listener below. A fresh adapter is built on
     * each call, so the previous city list and its click position are dropped.
     */
    private void showCities(int provincePosition) {
        // The list shown is cities.get(provincePosition), so province row 3 shows cities.get(3).
        // Its row 0 is treated as 不限 by the handler below.
        cityAdapter = new SupplierAddressAreaCityAdapter(R.layout.adapter_supplier_address_area, cities.get(provincePosition));
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                cityAdapter.setClickPosition(position);
                if (townAdapter != null && townAdapter.getData().size() > 0) {
                    //移除已有的市镇列表
                    townAdapter.setNewData(null);
                }
                if (position == 0) {
                    //不限
                    dismiss();
                    // Choosing city row 0 under province 3 reports province 3's id and name, empty
                    // city and area values, and positions (3, 0, 0).
                    listener.addressAreaOnItem(provinces.get(provincePosition).getId() + "", "", "",
                            provinces.get(provincePosition).getName(), "", "", provincePosition, position, 0);
                } else {
                    //显示市镇列表
                    showTowns(provincePosition, position);
                }
            }
        });
        cityRecycler.setLayoutManager(new LinearLayoutManager(context));
        cityRecycler.setAdapter(cityAdapter);
    }

    private void showTowns(int provincePosition, int cityPosition) {
        // The areas come from areas.get(provincePosition).get(cityPosition). Both positions are
        // captured from the earlier clicks, not read back from the other adapters.
        townAdapter = new SupplierAddressAreaTownAdapter(R.layout.adapter_supplier_address_area, areas.get(provincePosition).get(cityPosition));
        townAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                townAdapter.setClickPosition(position);
                // Row 0 keeps the province and city but sends an empty area id and name, with area
                // position 0.
                if (position == 0) {
                    //不限
                    listener.addressAreaOnItem(provinces.get(provincePosition).getId() + "", cities.get(provincePosition).get(cityPosition).getId() + "", "",
                            provinces.get(provincePosition).getName(), cities.get(provincePosition).get(cityPosition).getName(), "", provincePosition, cityPosition, 0);
                } else {
                    // For province 3, city 2 and area 5, the listener receives the ids of
                    // provinces[3], cities[3][2] and areas[3][2][5], then their names, then
                    // positions 3, 2, 5.
                    listener.addressAreaOnItem(provinces.get(provincePosition).getId() + "", cities.get(provincePosition).get(cityPosition).getId() + "",
                            areas.get(provincePosition).get(cityPosition).get(position).getId() + "",
                            provinces.get(provincePosition).getName(), cities.get(provincePosition).get(cityPosition).getName(),
                            areas.get(provincePosition).get(cityPosition).get(position).getName(), provincePosition, cityPosition, position);
                }
                // Unlike the upper levels, any pick at this level closes the dialog, here after
                // the callback has run.
                dismiss();
            }
        });
        areaRecycler.setLayoutManager(new LinearLayoutManager(context));
        areaRecycler.setAdapter(townAdapter);
    }

    public AddressAreaBottomDialog setListener(IAddressAreaDialogOnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    //点击空白处是否消失对话框
    public AddressAreaBottomDialog isCancelableOnTouchOutside(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    //同上，设置点击空白处是否消失对话框
    public AddressAreaBottomDialog isCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * show and dismiss only delegate to Dialog.
     */
    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
