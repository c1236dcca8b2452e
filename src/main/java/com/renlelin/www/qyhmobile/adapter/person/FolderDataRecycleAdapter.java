/*
 * Shows FileInfo entries as rows with name, formatted size, time and a cover image, plus an upload
 * icon for files not yet uploaded. The constructor fixes the list, the Glide context, the listener
 * and a flag that chooses how the cover is drawn. onBindViewHolder reads the list on each bind and
 * getItemCount reports its size, so the caller owns the list and must notify the adapter after
 * changing it. Tapping the upload icon passes the file path and row position to
 * UploadFileListener.
 */
package com.renlelin.www.qyhmobile.adapter.person;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.FileInfo;
import com.renlelin.www.qyhmobile.listener.UploadFileListener;
import com.renlelin.www.qyhmobile.utils.SysFileUtil;
import com.bumptech.glide.Glide;

import java.util.List;

public class FolderDataRecycleAdapter extends RecyclerView.Adapter<FolderDataRecycleAdapter.ViewHolder> {
    private List<FileInfo> fileList;
    private Context context;
    private UploadFileListener uploadListener;

    /**
     * When true, the cover is loaded from the file's own path as an image; when false, a type icon
     * resource is chosen from the path.
     */
    private boolean loadFromPath = false;

    public FolderDataRecycleAdapter(Context context, List<FileInfo> fileList, boolean loadFromPath, UploadFileListener uploadListener) {
        this.context = context;
        this.fileList = fileList;
        this.loadFromPath = loadFromPath;
        this.uploadListener = uploadListener;
    }

    @Override
    public FolderDataRecycleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_folder_data_rv_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FolderDataRecycleAdapter.ViewHolder holder, final int position) {
        // The list may hold null entries; their rows are left unbound.
        if (fileList.get(position) == null) {
            return;
        }
        holder.contentText.setText(fileList.get(position).getFileName());
        holder.sizeText.setText(SysFileUtil.FormetFileSize(fileList.get(position).getFileSize()));
        holder.timeText.setText(fileList.get(position).getTime());
        if (loadFromPath) {
            Glide.with(this.context)
                    .load(fileList.get(position).getFilePath())
                    .into(holder.coverImage);
        } else {
            // The resource id is boxed to Integer so Glide loads it as a drawable resource rather
            // than as a string path; fitCenter keeps the whole icon inside the view.
            Glide.with(this.context)
                    .load(Integer.valueOf(SysFileUtil.getFileTypeImageId(this.context, fileList.get(position).getFilePath())))
                    .fitCenter()
                    .into(holder.coverImage);
        }
        // Uploaded files hide the icon, and the tap listener is attached only in the not-uploaded
        // branch, so a hidden icon offers nothing to tap.
        if (fileList.get(position).isUpload()) {
            holder.uploadImage.setVisibility(View.GONE);
        } else {
            holder.uploadImage.setVisibility(View.VISIBLE);
            holder.uploadImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener supplied, the tap does nothing.
                    if (uploadListener != null) {
                        uploadListener.uploadFile(fileList.get(position).getFilePath(), position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    /**
     * Caches the row's child views once per inflated row, so binding does not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView contentText;
        TextView sizeText;
        TextView timeText;
        ImageView coverImage;
        ImageView uploadImage;
        RelativeLayout mainLayout;

        public ViewHolder(View view) {
            super(view);

            mainLayout = (RelativeLayout) view.findViewById(R.id.rl_main);
            contentText = (TextView) view.findViewById(R.id.tv_content);
            sizeText = (TextView) view.findViewById(R.id.tv_size);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            coverImage = (ImageView) view.findViewById(R.id.iv_cover);
            uploadImage = (ImageView) view.findViewById(R.id.iv_upload);
        }
    }

}
