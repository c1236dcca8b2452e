/*
 * Builds the year filter from the screen bean: initDialog inflates the views, sizes the window and
 * wires the grid, and the list too when it is used. Every tap goes through toggleDate, which flips
 * the bean flag, updates selectedDates and, when the list exists, the summary text, then redraws
 * the adapters. Callers attach their own handlers to the reset and confirm buttons, and use
 * reload, cancleRecycler and close to react to them.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.PolicyReleaseDateAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.PolicyReleaseDateGridViewAdapter;
import com.renlelin.www.qyhmobile.entity.PolicyReleaseDateBean;
import com.renlelin.www.qyhmobile.entity.PolicyScreenBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Right-side dialog for filtering by release year. The grid shows the years; with more than nine,
 * it shows the first eight and a ninth cell that opens the full list. The selected years are kept
 * in the bean flags and in selectedDates, which callers read after confirming.
 */
public class PolicyScreenDateRightInDialog {

    private Context context;
    private View contentView;
    private Dialog dialog;

    private RelativeLayout dateLayout;
    private TextView selectedDateText;
    private RecyclerView dateRecycler;
    private ShowAlllGridView gridView;
    private TextView defaultButton;
    private TextView confirmButton;

    private PolicyScreenBean screenBean;
    private List<PolicyReleaseDateBean> dateBeans;
    private List<String> selectedDates = new ArrayList<>();

    private PolicyReleaseDateAdapter dateAdapter;
    private PolicyReleaseDateGridViewAdapter gridAdapter;

    /**
     * Clears every selection. A new list is assigned, so a list returned earlier by getListDate
     * keeps its values.
     */
    public void reload() {
        selectedDates = new ArrayList<>();
        selectedDateText.setText("");
        // dateBeans is null when setupList found no years. The flags are cleared on the beans the
        // screen bean holds, so it sees the reset too.
        if (dateBeans != null) {
            for (int i = 0; i < dateBeans.size(); i++) {
                dateBeans.get(i).setSelected(false);
            }
        }
        // Both adapters are null when there were no years; dateAdapter is also null with nine
        // years or fewer.
        if (dateAdapter != null) {
            dateAdapter.notifyDataSetChanged();
        }
        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The selected years, newest selection last. Never null.
     */
    public List<String> getListDate() {
        return selectedDates;
    }

    /**
     * Must run before showDialog, reload or the button getters.
     */
    public void initDialog(Context context, PolicyScreenBean screenBean) {
        this.context = context;
        this.screenBean = screenBean;
        findViews();
        // Tapping outside the dialog closes it.
        dialog = new Dialog(context, R.style.DialogRight);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Anchored to the right edge, as wide as its content and as tall as the window.
        params.gravity = Gravity.RIGHT;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        setupList();
    }

    private void findViews() {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_policy_screen_date_right, null);
        dateLayout = contentView.findViewById(R.id.rl_release_date);
        selectedDateText = contentView.findViewById(R.id.tv_date_selected);
        dateRecycler = contentView.findViewById(R.id.rv_release_date);
        gridView = contentView.findViewById(R.id.sagv_release_date);
        defaultButton = contentView.findViewById(R.id.tv_default);
        confirmButton = contentView.findViewById(R.id.tv_confirm);
    }

    private void setupList() {
        // With no bean or no years the method returns early: no adapter is set, dateBeans stays
        // null, and the grid stays empty.
        if (screenBean == null || screenBean.getLawsYearsSelected() == null || screenBean.getLawsYearsSelected().size() == 0) {
            return;
        }
        dateBeans = screenBean.getLawsYearsSelected();

        // For example, with 12 years the list holds all 12 and the grid shows indices 0 to 7.
        if (dateBeans.size() > 9) {
            dateAdapter = new PolicyReleaseDateAdapter(R.layout.adapter_policy_screen, dateBeans);
            dateRecycler.setLayoutManager(new LinearLayoutManager(context));
            dateRecycler.setAdapter(dateAdapter);
            dateRecycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            // Grid and list share bean positions, so one index is valid in both.
            gridAdapter = new PolicyReleaseDateGridViewAdapter(context, dateBeans.subList(0, 8));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 8 is the "查看全部" cell: it opens the full list, and the left
                    // button reads cancel until cancleRecycler runs.
                    if (position == 8) {
                        dateLayout.setVisibility(View.VISIBLE);
                        defaultButton.setText("取消");
                    } else {
                        // Grid positions 0 to 7 are the same as the dateBeans indices.
                        toggleDate(position, true);
                    }
                }
            });
            dateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The list covers all of dateBeans, so its position is used as it is.
                    toggleDate(position, true);
                }
            });
        } else {
            // Nine years or fewer use only the grid: dateAdapter stays null and the summary text
            // is not touched.
            gridAdapter = new PolicyReleaseDateGridViewAdapter(context, dateBeans);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    toggleDate(position, false);
                }
            });
        }
        gridView.setAdapter(gridAdapter);
    }

    /**
     * Flips the year at position. With the full list, the summary text also changes: new years are
     * put in front, e.g. selecting 2019 and then 2020 shows "2020年、2019年、".
     */
    private void toggleDate(int position, boolean withList) {
        PolicyReleaseDateBean bean = dateBeans.get(position);
        if (bean.isSelected()) {
            bean.setSelected(false);
            // Removes the first equal string; a selected year appears once, since a second tap
            // deselects it.
            selectedDates.remove(bean.getDate());
            if (withList) {
                // Cuts out this year's piece, e.g. "2020年、2019年、" becomes "2020年、" after 2019 is
                // deselected.
                selectedDateText.setText(selectedDateText.getText().toString().replace(bean.getDate() + "年、", ""));
            }
        } else {
            bean.setSelected(true);
            selectedDates.add(bean.getDate());
            if (withList) {
                selectedDateText.setText(bean.getDate() + "年、" + selectedDateText.getText().toString());
            }
        }
        if (dateAdapter != null) {
            // Only the changed row of the list is redrawn. The grid is redrawn whole because it
            // may show the same bean.
            dateAdapter.notifyItemChanged(position);
        }
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * The left button's text switches between 重置 and 取消, depending on whether the full list is
     * open.
     */
    public TextView getTvDefault() {
        return defaultButton;
    }

    public TextView getTvConfirm() {
        return confirmButton;
    }

    public void close() {
        // close and showDialog do nothing before initDialog has created the dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Hides the full list and restores the reset label.
     */
    public void cancleRecycler() {
        // Undoes what the 查看全部 cell did when it opened the list.
        dateLayout.setVisibility(View.GONE);
        defaultButton.setText("重置");
    }
}
