/*
 * Bottom dialog listing property types in a four-column grid, where each tap toggles a bean's
 * selected flag. The selection lives in the beans of the list passed to setRvAdapter. The confirm
 * button wired there reads that same list, joins the selected values and names, hands them to the
 * listener and closes the dialog. The content view is inflated in the constructor, and onCreate
 * pins the window to the bottom at full width. setRvAdapter must be called before showing; until
 * then the grid is empty and the button has no handler.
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
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.PropertyLeasingTypeAdapter;
import com.renlelin.www.qyhmobile.entity.PropertyLeasingClassBean;
import com.renlelin.www.qyhmobile.listener.ITypeOnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 物业类型(二级分类)底部多选弹窗, 四列网格. 确定时回传选中的值和名称, 都以逗号分隔; 未选时都是 "".
 */
public class TypeBottomDialog extends Dialog implements DialogInterface {
    /**
     * Read when the layout with id main is clicked; false keeps the dialog open on such clicks.
     */
    private boolean cancelableOnTouchOutside = true;
    private Context context;
    private RelativeLayout mainLayout;
    private RecyclerView rvType;
    private Button selectButton;
    private ITypeOnItemClickListener listener;

    public TypeBottomDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TypeBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    /**
     * Uses the dialog_untran theme; the setters below return this, so calls can be chained.
     */
    public static TypeBottomDialog getInstance(Context context) {
        return new TypeBottomDialog(context, R.style.dialog_untran);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.get_bottom_dialog);
    }

    /**
     * Called from both constructors, so the views exist before any setter runs.
     */
    private void initView(Context context) {
        this.context = context;
        View contentView = View.inflate(context, R.layout.dialog_property_leasing_type, null);
        mainLayout = contentView.findViewById(R.id.main);
        rvType = contentView.findViewById(R.id.rv_type);
        selectButton = contentView.findViewById(R.id.bt_select_resource);
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelableOnTouchOutside) {
                    dismiss();
                }
            }
        });
        setContentView(contentView);
    }

    public TypeBottomDialog setRvAdapter(final List<PropertyLeasingClassBean.ConditionVOsBean.GreatGrandsonsBean> list) {
        final PropertyLeasingTypeAdapter adapter = new PropertyLeasingTypeAdapter(R.layout.adapter_property_leasing_type, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Flips the bean in place, so the caller's list carries the selection and a reused
                // list keeps earlier choices; only the tapped cell is rebound.
                list.get(position).setSelected(!list.get(position).getSelected());
                adapter.notifyItemChanged(position);
            }
        });
        rvType.setLayoutManager(new GridLayoutManager(context, 4));
        rvType.setAdapter(adapter);
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder ids = new StringBuilder();
                StringBuilder names = new StringBuilder();
                for (PropertyLeasingClassBean.ConditionVOsBean.GreatGrandsonsBean bean : list) {
                    if (bean.getSelected()) {
                        // Commas go only between entries: beans with values 3 and 7 named A and B
                        // give "3,7" and "A,B", in matching order; with nothing selected both are
                        // "".
                        if (ids.length() > 0) {
                            ids.append(",");
                            names.append(",");
                        }
                        ids.append(bean.getValue());
                        names.append(bean.getTypeName());
                    }
                }
                if (listener != null) {
                    listener.selectLabel(ids.toString(), names.toString());
                }
                // The dialog closes whether or not a listener is set.
                dismiss();
            }
        });
        return this;
    }

    public TypeBottomDialog setListener(ITypeOnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Sets the flag rather than reading it, and returns the dialog for chaining.
     */
    public TypeBottomDialog isCancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
        return this;
    }
}
