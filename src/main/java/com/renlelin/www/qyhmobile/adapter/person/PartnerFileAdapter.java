/*
 * Binds download records to list rows, each showing file name, uploader, upload date, a progress
 * bar and one button whose label decides what a tap does. Every bind tags the row view with its
 * item and installs a new download listener on that item. Listener callbacks change the row only
 * while the tag still points at the same item, so a recycled row is not touched by an older
 * download. A tap on "下载" checks storage permission and then starts the download through the
 * adapter's HttpDownManager. A tap on "打开" opens the saved file.
 */
package com.renlelin.www.qyhmobile.adapter.person;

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

public class PartnerFileAdapter extends BaseCompatAdapter {

    private Activity activity;
    /**
     * Request code handed to ActivityCompat.requestPermissions; the activity's permission result
     * arrives with this value.
     */
    private static final int permissionRequestCode = 300;
    private Context context;
    /**
     * One manager per adapter, shared by every row; only the four-argument constructor creates it.
     */
    private HttpDownManager downManager;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (DownInfo) item);
    }

    public PartnerFileAdapter(@LayoutRes int layoutResId, @Nullable List<DownInfo> data, Context context, DbDownUtil dbDownUtil) {
        super(layoutResId, data);
        downManager = new HttpDownManager(dbDownUtil);
        this.context = context;
        // The context must be an Activity, or this cast throws ClassCastException; the permission
        // check and request need the Activity.
        this.activity = (Activity) context;
    }

    /**
     * This constructor and the next leave activity, context and downManager null, and the click
     * handler uses all three.
     */
    public PartnerFileAdapter(@Nullable List<DownInfo> data) {
        super(data);
    }

    public PartnerFileAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * Sets the label from saved lengths first; live download callbacks then take over.
     */
    protected void bindItem(final BaseViewHolder helper, final DownInfo item) {
        helper.setText(R.id.tv_partner_file, item.getFileName());
        helper.setText(R.id.tv_exe_name, "上传人：" + item.getUploadName());
        helper.setText(R.id.tv_exe_date, "上传时间：" + item.getUploadDate());
        ((NumberProgressBar) helper.getView(R.id.number_progress_bar)).setMax((int) item.getCountLength());
        ((NumberProgressBar) helper.getView(R.id.number_progress_bar)).setProgress((int) item.getReadLength());
        // Equal non-zero lengths count as finished. The bar values above are narrowed
        // to int, so lengths past Integer.MAX_VALUE wrap.
        if (item.getCountLength() > 0 && item.getCountLength() == item.getReadLength()) {
            helper.setText(R.id.bt_down, "打开");
        } else {
            helper.setText(R.id.bt_down, "下载");
        }
        final NumberProgressBar numberProgressBar = helper.getView(R.id.number_progress_bar);
        // The tag must be set before any callback can fire, since isBoundTo compares against it.
        helper.itemView.setTag(R.id.bt_down, item);
        // Replaces the item's listener on each bind, so only the holder from the latest bind
        // receives events.
        item.setListener(new HttpDownOnNextListener<DownInfo>() {
            @Override
            public void onNext(DownInfo o) {
                if (!isBoundTo(helper, item)) return;
                helper.setText(R.id.bt_down, "打开");
                helper.getView(R.id.bt_down).setEnabled(true);
            }

            @Override
            public void onStart() {
                if (!isBoundTo(helper, item)) return;
                helper.setText(R.id.bt_down, "下载中");
                helper.getView(R.id.bt_down).setEnabled(false);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The toast shows even when the row now shows another item; only the row update is
                // skipped.
                ToastUtils.showToast("网络异常,请检查网络连接.");
                if (!isBoundTo(helper, item)) return;
                helper.setText(R.id.bt_down, "下载");
                helper.getView(R.id.bt_down).setEnabled(true);
            }

            @Override
            public void onPuase() {
                super.onPuase();
                if (!isBoundTo(helper, item)) return;
                // onClick handles only "下载" and "打开", so while the label reads "继续" a tap does
                // nothing.
                helper.setText(R.id.bt_down, "继续");
                helper.getView(R.id.bt_down).setEnabled(false);
            }

            @Override
            public void onStop() {
                super.onStop();
            }

            //下载进度更新
            @Override
            public void updateProgress(long readLength, long countLength) {
                if (!isBoundTo(helper, item)) return;
                ((NumberProgressBar) helper.getView(R.id.number_progress_bar)).setMax((int) countLength);
                ((NumberProgressBar) helper.getView(R.id.number_progress_bar)).setProgress((int) readLength);
            }
        });

        helper.getView(R.id.bt_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's current text picks the action, so a tap on "下载中" does nothing.
                if ("下载".equals(((Button) helper.getView(R.id.bt_down)).getText().toString())) {
                    // Only read permission is checked, but read and write are both requested; this
                    // branch does not start the download.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                permissionRequestCode);
                    } else {
                        downManager.startDown(item);
                    }
                } else if ("打开".equals(((Button) helper.getView(R.id.bt_down)).getText().toString())) {
                    OpenFileUtils.openFileByPath(context,item.getSavePath());
                }
            }
        });
    }

    /**
     * Reference comparison: true only when this exact DownInfo object was the last one bound to
     * the holder.
     */
    private static boolean isBoundTo(BaseViewHolder helper, DownInfo item) {
        return helper.itemView.getTag(R.id.bt_down) == item;
    }
}
