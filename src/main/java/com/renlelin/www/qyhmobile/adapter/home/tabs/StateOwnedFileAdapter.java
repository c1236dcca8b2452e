/*
 * Shows a list of downloadable files. Each row has the file name, the uploader, the upload date, a
 * progress bar and one button whose label decides what a click does. bindFileItem fills the row
 * from a DownInfo, hangs the bean on the button as a keyed tag, and gives the bean a new
 * HttpDownOnNextListener whose callbacks change the button label and move the bar. A click on 下载
 * checks the storage read permission, then either requests it or hands the bean to the shared
 * HttpDownManager. A click on 打开 opens the saved file.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.helper.downloadfile.DbDownUtil;
import com.renlelin.www.qyhmobile.helper.downloadfile.DownInfo;
import com.renlelin.www.qyhmobile.helper.downloadfile.HttpDownManager;
import com.renlelin.www.qyhmobile.helper.downloadfile.HttpDownOnNextListener;
import com.renlelin.www.qyhmobile.helper.downloadfile.OpenFileUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.numberprogressbar.NumberProgressBar;

import java.util.List;

//文件列表
public class StateOwnedFileAdapter extends BaseCompatAdapter {

    private Context context;

    //下载管理
    private HttpDownManager downManager;

    private Activity activity;

    //读写权限
    private static final int requestCode = 300;

    /**
     * Only this constructor sets context, activity and the download manager, which clicks use. The
     * context must be an Activity, or the cast throws ClassCastException. The DbDownUtil goes to
     * the one HttpDownManager that serves every row.
     */
    public StateOwnedFileAdapter(@LayoutRes int layoutResId, @Nullable List<DownInfo> data, Context context, DbDownUtil dbDownUtil) {
        super(layoutResId, data);
        downManager = new HttpDownManager(dbDownUtil);
        this.context = context;
        this.activity = (Activity) context;
    }

    public StateOwnedFileAdapter(@Nullable List data) {
        super(data);
    }

    public StateOwnedFileAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be DownInfo objects; any other type fails this cast with ClassCastException.
        bindFileItem(helper, (DownInfo) item);
    }

    //绑定文件数据
    protected void bindFileItem(BaseViewHolder holder, DownInfo bean) {
        holder.setText(R.id.tv_partner_file, bean.getFileName());
        holder.setText(R.id.tv_exe_name, "上传人：" + bean.getUploadName());
        holder.setText(R.id.tv_exe_date, "上传时间：" + bean.getUploadDate());

        ((NumberProgressBar) holder.getView(R.id.number_progress_bar)).setMax((int) bean.getCountLength());
        ((NumberProgressBar) holder.getView(R.id.number_progress_bar)).setProgress((int) bean.getReadLength());

        // A file counts as downloaded when the read length equals a non-zero total length, so an
        // item with both lengths zero shows "下载".
        if (bean.getCountLength() > 0 && bean.getCountLength() == bean.getReadLength()) {
            // Example: count 2048 and read 2048 gives 打开, while count 2048 and read 1024 gives 下载,
            // as does any other partial download.
            holder.setText(R.id.bt_down, "打开");
        } else {
            holder.setText(R.id.bt_down, "下载");
        }

        holder.getView(R.id.number_progress_bar);
        // The bean is stored under the key R.id.bt_down, not as the plain tag, and is rewritten on
        // each bind, so after recycling it names the bean the holder shows now.
        holder.getView(R.id.bt_down).setTag(R.id.bt_down, bean);

        // A new listener is built on every bind, and it writes to the holder captured at that
        // bind only while that holder still shows this bean.
        HttpDownOnNextListener downOnNextListener = new HttpDownOnNextListener<DownInfo>() {
            @Override
            public void onNext(DownInfo downInfo) {
                if (!isBound(holder, bean)) return;
                holder.setText(R.id.bt_down, "打开");
                holder.getView(R.id.bt_down).setEnabled(true);
            }

            @Override
            public void onStart() {
                if (!isBound(holder, bean)) return;
                // The button is disabled during the download, and its label 下载中 matches neither
                // branch of the click handler.
                holder.setText(R.id.bt_down, "下载中");
                holder.getView(R.id.bt_down).setEnabled(false);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The toast does not depend on the holder, so it appears even after the row is
                // recycled; only the button reset is guarded.
                ToastUtils.showToast("网络异常,请检查网络连接.");
                if (!isBound(holder, bean)) return;
                holder.setText(R.id.bt_down, "下载");
                holder.getView(R.id.bt_down).setEnabled(true);
            }

            @Override
            public void onPuase() {
                super.onPuase();
                if (!isBound(holder, bean)) return;
                holder.setText(R.id.bt_down, "继续");
                holder.getView(R.id.bt_down).setEnabled(false);
            }

            @Override
            public void onStop() {
                super.onStop();
            }

            @Override
            public void updateProgress(long readLength, long countLength) {
                if (!isBound(holder, bean)) return;
                ((NumberProgressBar) holder.getView(R.id.number_progress_bar)).setMax((int) countLength);
                ((NumberProgressBar) holder.getView(R.id.number_progress_bar)).setProgress((int) readLength);
            }
        };
        // The listener is attached to the bean itself, the same object that a later click passes
        // to startDown.
        bean.setListener(downOnNextListener);

        holder.getView(R.id.bt_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's current text works as the row's state: only 下载 and 打开 do anything,
                // and a click on 下载中 or 继续 is ignored.
                if ("下载".equals(((Button) holder.getView(R.id.bt_down)).getText().toString())) {
                    // Only the read permission is checked, but read and write are requested
                    // together with code 300; this click starts no download.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        //没有读写文件的权限
                        //去申请读写文件的权限
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
                    } else {
                        downManager.startDown(bean);
                    }
                } else if ("打开".equals(((Button) holder.getView(R.id.bt_down)).getText().toString())) {
                    OpenFileUtils.openFileByPath(context, bean.getSavePath());
                }
            }
        });
    }

    /**
     * Compares by identity with ==, so only the bean object tagged at the latest bind counts, not
     * an equal copy.
     */
    private boolean isBound(BaseViewHolder holder, DownInfo bean) {
        return holder.getView(R.id.bt_down).getTag(R.id.bt_down) == bean;
    }

}
