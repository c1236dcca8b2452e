/*
 * Drop-down picker that lays type options out in a four-column grid, lets several be toggled, and
 * reports them when a confirm button is pressed. Selection state lives in the beans of the list
 * passed to setRvAdapter, so the caller's list sees every toggle. setRvAdapter wires both the grid
 * and the confirm button, so it and setListener must run before the confirm is tapped.
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.PropertyLeasingTypeAdapter;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingClassBean;
import com.renlelin.www.qyhmobile.listener.ITypeOnItemClickListener;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class TypePopupWindowBuilder extends PopupWindow  {

    private RelativeLayout rlayout_main;
    private RecyclerView recyclerView;
    private Button selectType;

    private boolean isCancelable = true;
    private ITypeOnItemClickListener listener;


    private Context context;
    private View view;

    public TypePopupWindowBuilder(Context context, View view) {
        this.context = context;
        this.view = view;
        initView(context);
    }

    public static TypePopupWindowBuilder getInstance(Context context, View view) {
        return new TypePopupWindowBuilder(context, view);
    }


    private void initView(Context context) {
        // This local is the inflated layout and shadows the anchor field of the same name.
        View view = View.inflate(context, R.layout.dialog_property_leasing_type, null);
        rlayout_main = (RelativeLayout) view.findViewById(R.id.main);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_type);
        selectType = (Button) view.findViewById(R.id.bt_select_resource);

        rlayout_main.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isCancelable) {
                    dismiss();
                }
            }
        });

        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setOutsideTouchable(true);
        setBackgroundDrawable(ResourcesUtils.getDrawable(R.color.color_a2a0a0));
    }


    /**
     * Each call builds a new adapter and replaces the confirm handler, and both are bound to the
     * list given here.
     */
    public TypePopupWindowBuilder setRvAdapter(List<PropertyLeasingClassBean.ConditionVOsBean.GreatGrandsonsBean> list) {
        PropertyLeasingTypeAdapter adapter = new PropertyLeasingTypeAdapter(R.layout.adapter_property_leasing_type, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Flips the tapped bean's flag in place and redraws only that item.
                list.get(position).setSelected(!list.get(position).getSelected());
                adapter.notifyItemChanged(position);
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);
        selectType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Walks the list in order and appends a comma plus the value of each selected
                // item, then removes the first comma: values 3 and 7 give ",3,7" and then "3,7",
                // and no selection leaves empty strings. Each selected name is appended after a
                // space.
                String ids = "";
                String name = "";
                for(int i=0 ; i<list.size() ; i++) {
                    if (list.get(i).getSelected()) {
                        ids += ","+list.get(i).getValue();
                        name += " "+list.get(i).getTypeName();
                    }
                }
                listener.selectLabel(ids.replaceFirst(",", ""), name.replaceFirst(",", ""));
                // Dismisses after reporting, so the listener runs while the popup is still
                // showing.
                dismiss();
            }
        });
        return this;
    }

    public TypePopupWindowBuilder setListener(ITypeOnItemClickListener listener) {
        this.listener = listener;
        return this;
    }


    /**
     * Only gates the root-area tap; touches outside the popup window still close it through
     * setOutsideTouchable(true).
     */
    public TypePopupWindowBuilder isCancelableOnTouchOutside(boolean cancelable) {
        this.isCancelable = cancelable;
        return this;
    }

    public void show() {
        showAsDropDown(view);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


}
