/*
 * Drop-down popup that lists exchanges under a search box: typing filters the list by name, and
 * tapping an entry reports its id and name to a listener. setRvAdapter prepends a 全部 entry, keeps
 * the full list in allItems and copies it into filteredItems, which the adapter displays.
 * filterByKeyword rebuilds filteredItems on each text change, so setRvAdapter has to run before
 * any typing or show(). setListener may come in any order, because the click handler reads the
 * field when clicked.
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.DialogEnterpriseAdapter;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.listener.IEnterpriseOnItemClickListener;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/***
 * 交易所列表选择自定义显示PopupWindow
 */
public class EnterprisePopupWindowBuilder extends PopupWindow {

    private Context context;
    private View anchorView;

    /**
     * Consulted only by the backdrop tap; isCancelable and isCancelableOnTouchOutside both just
     * set this flag.
     */
    private boolean cancelable = true;

    private RelativeLayout rootLayout;
    private EditText searchEditText;
    private RecyclerView rvEnterprise;

    private List<TenderingScreeningBean.ConfigMainPOsBean> allItems;
    /**
     * The adapter is given this same list object. It is cleared and refilled rather than replaced,
     * which keeps the adapter bound to it.
     */
    private List<TenderingScreeningBean.ConfigMainPOsBean> filteredItems = new ArrayList<>();

    private IEnterpriseOnItemClickListener listener;

    private DialogEnterpriseAdapter adapter;


    public EnterprisePopupWindowBuilder(Context context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
        initView(context);
    }

    public static EnterprisePopupWindowBuilder getInstance(Context context, View anchorView) {
        return new EnterprisePopupWindowBuilder(context, anchorView);
    }


    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_enterprise, null);
        rootLayout = (RelativeLayout) view.findViewById(R.id.main);
        this.rvEnterprise = (RecyclerView) view.findViewById(R.id.rv_enterprise);

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    dismiss();
                }
            }
        });
        // 初始化搜索
        searchEditText = (EditText) view.findViewById(R.id.et_search);
        // Filtering runs on every text change; the before and after callbacks do nothing.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterByKeyword(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the search EditText can receive keyboard input inside the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(ResourcesUtils.getDrawable(R.color.color_a2a0a0));
    }


    public EnterprisePopupWindowBuilder setRvAdapter(List<TenderingScreeningBean.ConfigMainPOsBean> items) {
        TenderingScreeningBean.ConfigMainPOsBean allBean = new TenderingScreeningBean.ConfigMainPOsBean();
        allBean.setExchangeName("全部");
        // Inserts into the caller's own list, so that list also gains the 全部 entry at index 0. The
        // entry has only its name set.
        items.add(0, allBean);
        this.allItems = items;
        filteredItems.addAll(items);
        adapter = new DialogEnterpriseAdapter(R.layout.adapter_dialog_enterprise, filteredItems);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes filteredItems, so after a search the callback gets the row
                // actually shown, not the item at that index in the full list.
                if (listener != null)
                    listener.enterpriseOnItem(filteredItems.get(position).getId(), filteredItems.get(position).getExchangeName());
                EnterprisePopupWindowBuilder.this.adapter.setCurrentPosition(position);
                dismiss();
            }
        });
        rvEnterprise.setLayoutManager(new LinearLayoutManager(context));
        rvEnterprise.setAdapter(adapter);
        return this;
    }


    public EnterprisePopupWindowBuilder setListener(IEnterpriseOnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public EnterprisePopupWindowBuilder isCancelableOnTouchOutside(boolean cancelable) {
        this.cancelable = cancelable;

        return this;
    }

    public EnterprisePopupWindowBuilder isCancelable(boolean cancelable) {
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

    // 按关键词过滤
    private void filterByKeyword(String keyword) {
        filteredItems.clear();

        // 根据关键词过滤数据源
        if (StringUtils.isEmpty(keyword)) {
            filteredItems.addAll(allItems);
        } else {
            for (TenderingScreeningBean.ConfigMainPOsBean item : allItems) {
                if (item.getExchangeName().contains(keyword)) {
                    filteredItems.add(item);
                }
            }
        }
        adapter.setSearchWord(keyword);
        // Clears the highlighted row, because positions in the refilled list no longer match the
        // earlier selection.
        adapter.setCurrentPosition(-1);
        adapter.notifyDataSetChanged();
    }
}
