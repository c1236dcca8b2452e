/*
 * Shows a grid of selectable entries in a PopupWindow that drops down below an anchor view. The
 * constructor stores the context and the anchor, then builds the window: full width, content
 * height, not focusable, and closed by touches outside it. setRvAdapter adds an extra 全部 entry at
 * the front of the given list and installs a four-column grid. Picking an item reports its index
 * and description to the listener, marks that item as current and closes the popup.
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.SupplierIndustryAdapter;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.listener.IIndustryOnItemClickListener;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class IndustryPopupWindowBuilder extends PopupWindow {

    /**
     * This flag only governs taps on the root layout. Touches outside the window still close it
     * through setOutsideTouchable(true).
     */
    private boolean cancelable = true;

    private RelativeLayout rootLayout;
    private RecyclerView industryList;

    private Context context;
    /**
     * The popup is shown below this view each time show() is called.
     */
    private View anchorView;

    private IIndustryOnItemClickListener listener;

    public IndustryPopupWindowBuilder(Context context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
        initView(context);
    }

    public static IndustryPopupWindowBuilder getInstance(Context context, View anchorView) {
        return new IndustryPopupWindowBuilder(context, anchorView);
    }

    private void initView(Context context) {

        View inflate = View.inflate(context, R.layout.dialog_industry, null);
        rootLayout = inflate.findViewById(R.id.main);
        industryList = inflate.findViewById(R.id.rv_industry);


        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelable) {
                    dismiss();
                }
            }
        });

        setContentView(inflate);
        // The window takes the full width and only the height of its content.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // The window is not focusable, so it does not take key focus from the activity beneath it.
        setFocusable(false);
        setOutsideTouchable(true);
        setBackgroundDrawable(ResourcesUtils.getDrawable(R.color.color_a2a0a0));
    }

    //设置手机屏幕的透明度：0.0-1.0 0：全透明 1：不透明
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // The dim flag is added on every call, and this method never clears it. The alpha set on
        // lp is what changes the activity window's transparency.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public IndustryPopupWindowBuilder setRvAdapter(List<TenderingScreeningBean.TenderingBusinessTypeVOsBean> list) {
        TenderingScreeningBean.TenderingBusinessTypeVOsBean bean = new TenderingScreeningBean.TenderingBusinessTypeVOsBean();
        bean.setDesc("全部");
        // The entry goes into the caller's own list, so the list grows by one on each call and
        // grid position 0 holds this entry. For example, a list of 8 becomes 9, which the
        // four-column grid lays out as rows of 4, 4 and 1.
        list.add(0, bean);

        SupplierIndustryAdapter adapter = new SupplierIndustryAdapter(R.layout.adapter_supplier_industry, list);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (listener != null) {

                    // The index becomes a String by joining it with "". Positions are looked up in
                    // the same list the adapter shows, so position 0 reports the added entry.
                    listener.industryOnItem(list.get(position).getIndex() + "", list.get(position).getDesc());
                }
                // The tapped position is marked as current before the window closes. If no
                // listener was set, the report is simply skipped.
                adapter.setCurrentPosition(position);
                dismiss();
            }
        });
        industryList.setLayoutManager(new GridLayoutManager(context, 4));
        industryList.setAdapter(adapter);
        return this;
    }

    /**
     * The click handler reads this field when an item is tapped, so the listener can be set before
     * or after setRvAdapter.
     */
    public IndustryPopupWindowBuilder setListener(IIndustryOnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public IndustryPopupWindowBuilder isCancelableOnTouchOutside(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public void show() {
        // Shows the popup below the anchor view given at construction.
        showAsDropDown(anchorView);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
