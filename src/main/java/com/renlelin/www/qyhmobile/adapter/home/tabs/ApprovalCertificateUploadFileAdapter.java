/*
 * Lists the files attached to a qualification or certificate application. Each row shows a
 * shortened file name, an image or generic-file icon chosen from the extension, and a delete
 * button. Delete taps are forwarded with the item's id to the listener set via setListener; the
 * adapter itself does not remove the row.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateFileItemBean;
import com.renlelin.www.qyhmobile.listener.IApprovalCertificateListener;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @description 功能描述: 申报资质或办证的文件列表
 */
public class ApprovalCertificateUploadFileAdapter extends BaseCompatAdapter {

    /**
     * @description 功能描述: 申报资质或办证的文件列表
     */
    public ApprovalCertificateUploadFileAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public ApprovalCertificateUploadFileAdapter(@Nullable List data) {
        super(data);
    }

    public ApprovalCertificateUploadFileAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public void setListener(IApprovalCertificateListener listener) {
        this.listener = listener;
    }

    /**
     * Receiver for delete requests; while it is null, taps on the delete icon do nothing.
     */
    private IApprovalCertificateListener listener;


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindUploadFileItem(helper, (ApprovalCertificateFileItemBean) item);
    }

    protected void bindUploadFileItem(final BaseViewHolder helper, final ApprovalCertificateFileItemBean item) {
        // The base name is the part before the last dot. When it is longer than five characters,
        // it is cut to its first three and last two characters, and the extension is kept whole.
        if (item.getFileName() != null && !StringUtils.isEmpty(item.getFileName())) {
            int dot = item.getFileName().lastIndexOf(".");
            // With no dot, the whole name becomes the base and the suffix is empty, because
            // substring at the string's length returns an empty string.
            if (dot < 0) {
                dot = item.getFileName().length();
            }
            String name = item.getFileName().substring(0, dot);
            String suffix = item.getFileName().substring(dot);
            // Example: quarterly.pdf gives the base quarterly (nine characters) and the suffix
            // .pdf, and is shown as qua...ly.pdf; abc.pdf is shown unchanged.
            if (name.length() > 5) {
                String first = name.substring(0, 3);
                String last = name.substring(name.length() - 2);
                helper.setText(R.id.tv_file_name, first + "..." + last + suffix);
            } else {
                helper.setText(R.id.tv_file_name, name + suffix);
            }
        }

        // This is a case-sensitive substring test on the whole name. For example, photo.png gets
        // the image icon, while photo.PNG or a null name gets the generic file icon.
        if (item.getFileName() != null && (item.getFileName().contains(".jpg") || item.getFileName().contains(".jpeg") || item.getFileName().contains(".png"))) {
            helper.setImageResource(R.id.iv_file_scale, R.drawable.icon_property_image);
        } else {
            helper.setImageResource(R.id.iv_file_scale, R.drawable.icon_property_file);
        }

        // A new click listener is attached on every bind and replaces the previous one. The
        // captured item therefore always matches the row currently shown.
        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.deleteFile(item.getId());
                }
            }
        });


    }
}
