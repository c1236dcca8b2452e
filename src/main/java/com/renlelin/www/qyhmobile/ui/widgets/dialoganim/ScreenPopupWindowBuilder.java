/*
 * Shows a drop-down filter panel under an anchor view. It holds a list of filter conditions and a
 * confirm button that passes the adapter's selection map to the listener and then closes the
 * panel. setRvAdapter must run before show, because it creates the adapter and wires the button.
 * setListener must be called before the confirm tap.
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.PropertyLeasingScreenAdapter;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingClassBean;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreenPopupWindowBuilder extends PopupWindow {

    private Context context;
    private View anchorView;


    private RelativeLayout rootLayout;
    private RecyclerView screenList;
    private Button selectButton;

    /**
     * The same map instance is passed to every adapter that setRvAdapter creates.
     */
    private Map<String, List<String>> selectedMap = new HashMap<>();

    private IScreenOnItemClickListener listener;

    private boolean cancelable = true;

    public static ScreenPopupWindowBuilder getInstance(Context context, View anchorView) {
        return new ScreenPopupWindowBuilder(context, anchorView);
    }

    public ScreenPopupWindowBuilder(Context context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
        initView(context);
    }


    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_property_leasing_screen, null);
        rootLayout = (RelativeLayout) view.findViewById(R.id.main);
        screenList = (RecyclerView) view.findViewById(R.id.rv_screen);
        selectButton = (Button) view.findViewById(R.id.bt_select_resource);

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    dismiss();
                }
            }
        });

        setContentView(view);

        // 设置宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 不获取焦点
        this.setFocusable(false);
        // 点击外部可关闭
        this.setOutsideTouchable(true);
        // 设置弹出窗体背景
        this.setBackgroundDrawable(ResourcesUtils.getDrawable(R.color.color_a2a0a0));
    }

    /**
     * The first condition is left out through subList(1, size), which is a view backed by data.
     * data needs at least one element, since subList(1, 0) throws. Each call replaces both the
     * adapter and the confirm handler.
     */
    public ScreenPopupWindowBuilder setRvAdapter(List<PropertyLeasingClassBean.ConditionVOsBean> data) {
        PropertyLeasingScreenAdapter adapter = new PropertyLeasingScreenAdapter(R.layout.adapter_property_leasing_screen, data.subList(1, data.size()),
                selectedMap);
        screenList.setLayoutManager(new LinearLayoutManager(context));
        screenList.setAdapter(adapter);
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's map is read at tap time, so it reflects what the user picked in
                // the panel.
                listener.screenSelected(adapter.getSelectedMap());
                dismiss();
            }
        });
        return this;
    }

    public ScreenPopupWindowBuilder setListener(IScreenOnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only affects taps on rootLayout. The PopupWindow's outside-touch setting from initView is
     * unchanged.
     */
    public ScreenPopupWindowBuilder isCancelableOnTouchOutside(boolean cancelable) {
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

    public interface IScreenOnItemClickListener {
        void screenSelected(Map<String, List<String>> selectedMap);
    }
}
