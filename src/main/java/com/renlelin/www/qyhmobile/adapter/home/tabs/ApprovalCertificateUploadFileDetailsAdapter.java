/*
 * Read-only file list for the application details screen. Each ApprovalCertificateFileItemBean is
 * shown with the same shortened name and extension-based icon as the upload list, but with no
 * delete action.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateFileItemBean;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @description 功能描述: 申报资质或办证的文件列表(详情用的没有删除事件)
 */
public class ApprovalCertificateUploadFileDetailsAdapter extends BaseCompatAdapter {

    /**
     * @description 功能描述: 申报资质或办证的文件列表(详情用的没有删除事件)
     */
    public ApprovalCertificateUploadFileDetailsAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public ApprovalCertificateUploadFileDetailsAdapter(@Nullable List data) {
        super(data);
    }

    public ApprovalCertificateUploadFileDetailsAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindUploadFileDetailsItem(helper, (ApprovalCertificateFileItemBean) item);
    }

    protected void bindUploadFileDetailsItem(final BaseViewHolder helper, final ApprovalCertificateFileItemBean item) {
        if (item.getFileName() != null && !StringUtils.isEmpty(item.getFileName())) {
            // With no dot, the whole name is kept as the base and the suffix is empty, which gives
            // the same result as treating the dot index as the name's length.
            int dot = item.getFileName().lastIndexOf(".");
            String name = dot < 0 ? item.getFileName() : item.getFileName().substring(0, dot);
            String suffix = dot < 0 ? "" : item.getFileName().substring(dot);
            // Bases of five characters or fewer are shown whole. Longer ones keep the first three
            // and last two characters; for example, contract.docx becomes con...ct.docx.
            if (name.length() > 5) {
                String first = name.substring(0, 3);
                String last = name.substring(name.length() - 2);
                helper.setText(R.id.tv_file_name, first + "..." + last + suffix);
            } else {
                helper.setText(R.id.tv_file_name, name + suffix);
            }
        }

        // A case-sensitive test for .jpg, .jpeg or .png anywhere in the name picks the image icon.
        // Any other name, including a null one, gets the file icon.
        if (item.getFileName() != null && (item.getFileName().contains(".jpg") || item.getFileName().contains(".jpeg") || item.getFileName().contains(".png"))) {
            helper.setImageResource(R.id.iv_file_scale, R.drawable.icon_property_image);
        } else {
            helper.setImageResource(R.id.iv_file_scale, R.drawable.icon_property_file);
        }
    }
}
