/*
 * Shows selectable qualification or certificate types as numbered checkboxes and keeps each
 * ApprovalCertificateTypeItemBean's checked flag in step with its checkbox. On every toggle, the
 * listener set through setListener receives the item's index and its new state. Binding detaches
 * the old change listener before restoring the checked state, so re-binding a recycled row does
 * not report a change.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.widget.CompoundButton;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateTypeItemBean;
import com.renlelin.www.qyhmobile.listener.IApprovalCertificateListener;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @description 功能描述: 申报资质或者办证类型的列表
 */
public class ApprovalCertificateTypeAdapter extends BaseCompatAdapter {

    /**
     * @description 功能描述: 申报资质或者办证类型的适配器
     */
    public ApprovalCertificateTypeAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public ApprovalCertificateTypeAdapter(@Nullable List data) {
        super(data);
    }

    public ApprovalCertificateTypeAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public void setListener(IApprovalCertificateListener listener){
        this.listener = listener;
    }

    /**
     * Optional receiver of selection changes; while it is null, toggles only update the item's own
     * flag.
     */
    private IApprovalCertificateListener listener;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindApprovalCertificateTypeItem(helper, (ApprovalCertificateTypeItemBean) item);
    }

    protected void bindApprovalCertificateTypeItem(BaseViewHolder helper, final ApprovalCertificateTypeItemBean item) {
        // Numbering uses the layout position plus one; for example, position 0 with description X
        // is shown as 1、X.
        helper.setText(R.id.cb_approval_certificate_type, (helper.getLayoutPosition() + 1) + "、" + item.getDesc());
        // Clearing the listener first matters. Otherwise setChecked below would fire the listener
        // captured for the row's previous item and overwrite that item's flag with this row's
        // state.
        helper.setOnCheckedChangeListener(R.id.cb_approval_certificate_type, (CompoundButton.OnCheckedChangeListener) null);
        helper.setChecked(R.id.cb_approval_certificate_type, item.isChecked());

        helper.setOnCheckedChangeListener(R.id.cb_approval_certificate_type, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The bean is updated first, so the selection survives scrolling and re-binding.
                // The listener receives the bean's own index, not the row position.
                item.setChecked(isChecked);
                if (listener != null) {
                    listener.selectedApprovalType(item.getIndex(), isChecked);
                }
            }
        });
    }

}
