/*
 * Drop-down popup offering three fixed choices (全部, 北京, 上海) in a grid under an anchor view; it
 * reports the chosen type string to a listener. The constructor builds the list and window
 * settings. setRvAdapter must then create the adapter and click handling, and only after that may
 * show() or allUnSelected() be used. Selection is single-choice: a click clears every flag, marks
 * one item, refreshes, dismisses and notifies.
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.CentralTypeAdapter;
import com.renlelin.www.qyhmobile.constant.CentralConstant;
import com.renlelin.www.qyhmobile.entity.CentralTypeBean;
import com.renlelin.www.qyhmobile.listener.ICentralTypeSelectedListener;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/***
 * 中央机构tab切换弹框
 */
public class CentralPopupWindowBuilder extends PopupWindow {

    private Context context;
    private View anchorView;

    /**
     * Guards only the backdrop tap on rootLayout. Touches outside the popup window itself follow
     * setOutsideTouchable below.
     */
    private boolean cancelable = true;

    private RelativeLayout rootLayout;

    private RecyclerView rvType;

    /**
     * Selection state lives on these beans, which the adapter shares. Changing a flag and then
     * calling notifyDataSetChanged is how the grid redraws.
     */
    private List<CentralTypeBean> types;

    private ICentralTypeSelectedListener listener;

    private CentralTypeAdapter adapter;


    public CentralPopupWindowBuilder(Context context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
        initView(context);
    }

    public static CentralPopupWindowBuilder getInstance(Context context, View anchorView) {
        return new CentralPopupWindowBuilder(context, anchorView);
    }


    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_central_type, null);
        rootLayout = (RelativeLayout) view.findViewById(R.id.main);
        this.rvType = (RecyclerView) view.findViewById(R.id.rv_type);

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    dismiss();
                }
            }
        });

        types = new ArrayList<>();
        CentralTypeBean allCentrebean = new CentralTypeBean();
        allCentrebean.setSelected(false);
        allCentrebean.setName("全部");
        // The 全部 entry's type is the two city constants joined by a comma, so the listener gets
        // both values in one string.
        allCentrebean.setType(CentralConstant.CITY_STATE_OWNED_BEIJING + "," + CentralConstant.CITY_STATE_OWNED_SHANGHAI);

        CentralTypeBean beijingbean = new CentralTypeBean();
        beijingbean.setSelected(false);
        beijingbean.setName("北京");
        beijingbean.setType(CentralConstant.CITY_STATE_OWNED_BEIJING);

        CentralTypeBean shanghaibean = new CentralTypeBean();
        shanghaibean.setSelected(false);
        shanghaibean.setName("上海");
        shanghaibean.setType(CentralConstant.CITY_STATE_OWNED_SHANGHAI);



        types.add(allCentrebean);
        types.add(beijingbean);
        types.add(shanghaibean);


        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the popup does not take input focus from the screen below. With a
        // background drawable and outside-touchable on, outside touches still dismiss it.
        setFocusable(false);
        setOutsideTouchable(true);
        setBackgroundDrawable(ResourcesUtils.getDrawable(R.color.color_a2a0a0));
    }


    public CentralPopupWindowBuilder setRvAdapter(ICentralTypeSelectedListener listener) {
        this.listener = listener;
        adapter = new CentralTypeAdapter(R.layout.adapter_central_type, types);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flags are reset before the clicked position is marked, so exactly one item ends
                // up selected. The popup is dismissed before the listener runs.
                clearSelection();
                types.get(position).setSelected(true);
                CentralPopupWindowBuilder.this.adapter.notifyDataSetChanged();
                dismiss();
                listener.centralSelected(types.get(position).getType());
            }
        });

        // Three columns fit the three fixed entries in a single row.
        rvType.setLayoutManager(new GridLayoutManager(context, 3));
        rvType.setAdapter(adapter);
        return this;
    }

    public CentralPopupWindowBuilder isCancelableOnTouchOutside(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }


    public void show() {
        showAsDropDown(anchorView);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }


    private void clearSelection() {
        for (int i = 0; i < types.size(); i++) {
            types.get(i).setSelected(false);
        }
    }


    /**
     * Clears every mark and redraws. It needs setRvAdapter to have run first, since that is where
     * the adapter is created.
     */
    public void allUnSelected() {
        clearSelection();
        adapter.notifyDataSetChanged();
    }

}
