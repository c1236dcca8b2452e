/*
 * Shows a drop-down popup below an anchor view with a list of companies and a search box that
 * narrows the list as the user types. allItems keeps the list passed to setRvAdapter, and
 * displayedItems is what the adapter shows. filter refills displayedItems in place and then
 * notifies the adapter. Tapping a row reports that row's id and company name to the listener, if
 * one is set, and closes the popup. setRvAdapter must run before any text is entered, because
 * filter reads both allItems and the adapter.
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.app.ActionBar;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.central.AllOneCompanyPopupWindowAdapter;
import com.renlelin.www.qyhmobile.entity.CentralItemBean;
import com.renlelin.www.qyhmobile.listener.IEnterpriseOnItemClickListener;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择筛选企业
 */
public class AllOneCompanyPopupWindowBuilder extends PopupWindow {

    private RecyclerView enterpriseList;
    private RelativeLayout mainLayout;
    private Context context;
    private View anchorView;
    private boolean cancelable;
    private IEnterpriseOnItemClickListener enterpriseListener;
    private EditText searchEditText;
    private AllOneCompanyPopupWindowAdapter enterpriseAdapter;
    private List<CentralItemBean> allItems;           // 原始数据列表
    /**
     * This same list object is handed to the adapter, so it is emptied and refilled in place,
     * never replaced.
     */
    private List<CentralItemBean> displayedItems;        // 显示给用户的数据列表

    public AllOneCompanyPopupWindowBuilder(Context context, View anchorView) {
        displayedItems = new ArrayList<>();
        cancelable = true;
        this.context = context;
        this.anchorView = anchorView;

        initView(context);
    }

    public static AllOneCompanyPopupWindowBuilder getInstance(Context context, View anchorView) {
        return new AllOneCompanyPopupWindowBuilder(context, anchorView);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_selected_all_enterprise, null);
        mainLayout = view.findViewById(R.id.main);
        enterpriseList = view.findViewById(R.id.rv_enterprise);

        // 点击外部消失
        mainLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (cancelable)
                    dismiss();
            }

        });

        searchEditText = view.findViewById(R.id.et_search);
        // 搜索框响应事件监听
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every change, so each keystroke rebuilds the displayed list
                // from allItems.
                filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });

        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // The focusability set just above lets the search box receive keyboard input inside the
        // popup.
        this.setOutsideTouchable(true);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(ResourcesUtils.getDrawable(R.color.color_a2a0a0));
    }

    public AllOneCompanyPopupWindowBuilder setRvAdapter(final List<CentralItemBean> itemList) {
        allItems = itemList;
        // Copies the items into displayedItems for display, while allItems keeps the caller's list
        // for filter to read.
        displayedItems.addAll(allItems);
        enterpriseAdapter = new AllOneCompanyPopupWindowAdapter(R.layout.adapter_dialog_enterprise, displayedItems);
        enterpriseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from displayedItems, so the position refers to the filtered row: after a
                // filter leaves two matches, position 1 is the second match, not the second
                // company overall.
                if (enterpriseListener != null)
                    enterpriseListener.enterpriseOnItem(displayedItems.get(position).getId(), displayedItems.get(position).getCompanyName());
                // The tapped position is recorded on the adapter; filter resets it to -1 whenever
                // the list is rebuilt.
                enterpriseAdapter.setCurrentFromPosition(position);
                dismiss();
            }
        });

        enterpriseList.setLayoutManager(new LinearLayoutManager(context));
        enterpriseList.setAdapter(enterpriseAdapter);

        return this;
    }

    public AllOneCompanyPopupWindowBuilder setListener(IEnterpriseOnItemClickListener listener) {
        this.enterpriseListener = listener;
        return this;
    }

    public AllOneCompanyPopupWindowBuilder isCancelableOnTouchOutside(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public AllOneCompanyPopupWindowBuilder isCancelable(boolean cancelable) {
        this.cancelable = cancelable;

        return this;
    }

    public void show() {
        this.showAsDropDown(anchorView);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void filter(String searchWord) {
        displayedItems.clear();
        // An empty search word restores every item from allItems.
        if (StringUtils.isEmpty(searchWord)) {
            // 当搜索框为空时，显示原有的数据
            displayedItems.addAll(allItems);
        } else {
            for (CentralItemBean bean : allItems) {
                // 匹配搜索词
                if (bean.getCompanyName().contains(searchWord)) {
                    displayedItems.add(bean);
                }
            }
        }

        // Passes the word to the adapter and clears the recorded position, because indices from
        // before the filter no longer point at the same rows.
        enterpriseAdapter.setSearchWord(searchWord);
        enterpriseAdapter.setCurrentFromPosition(-1);
        enterpriseAdapter.notifyDataSetChanged();
    }
}
