/*
 * Binds one invited-expert row of a conference detail screen: avatar, name, speech topic, expert
 * and course descriptions, and three buttons for live video, courseware and speech transcript.
 * Each bind makes one ExpertOnClickListener that all three buttons share, and it tells them apart
 * by view id. Courseware is kept in one folder on external storage. bindExpert checks whether this
 * row's file is already there, and a tap then either opens it or asks, through the confirm dialog,
 * to download it while a progress dialog shows. The dialogs, the download folder and the popup are
 * adapter fields shared by every row.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.ConferenceActDetailsExpertItemBean;
import com.renlelin.www.qyhmobile.helper.download.DownloadManager;
import com.renlelin.www.qyhmobile.helper.downloadfile.OpenFileUtils;
import com.renlelin.www.qyhmobile.listener.OnDownloadListener;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ConferenceActDetailsActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ExpertVideoPlayerActivity;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NoteDialogBuilder;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.util.List;

/**
 * Each row is a ConferenceActDetailsExpertItemBean bound through a BaseViewHolder; the base class
 * calls convert for each row it shows.
 */
public class ConferenceActDetailsExpertAdapter extends BaseCompatAdapter<ConferenceActDetailsExpertItemBean, BaseViewHolder> {

    private Context context;
    private NoteDialogBuilder noteDialog;
    private Effectstype effectType;
    /**
     * The host activity, the same object as context, used to open screens and to ask for storage
     * permission.
     */
    private ConferenceActDetailsActivity activity;
    /**
     * The folder where all courseware is saved and looked up; only the first constructor sets it.
     */
    private File downloadDir;
    private DownloadManager downloadManager;
    /**
     * One progress dialog for every download; it is shown after a download starts and closed only
     * through dismissProgress.
     */
    private ProgressDialog progressDialog;
    /**
     * Created by the first description tap and reused after that, so only one description popup
     * exists at a time.
     */
    private PopupWindow popupWindow;

    /**
     * Only this constructor prepares the download folder, the manager and both dialogs, and the
     * other two leave them null, so the courseware button depends on it. The context must be a
     * ConferenceActDetailsActivity, or the cast fails here.
     */
    public ConferenceActDetailsExpertAdapter(@LayoutRes int layoutResId, @Nullable List<ConferenceActDetailsExpertItemBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        activity = (ConferenceActDetailsActivity) context;
        //构建保存文件的路径
        downloadDir = new File(Environment.getExternalStorageDirectory(), "QYHConferenceFile");
        //检查目录是否存在,不存在则新建
        if (!downloadDir.exists()) {
            // mkdir creates only this last folder level, directly under the external storage root,
            // and its result is not checked.
            downloadDir.mkdir();
        }
        //获取下载manager
        downloadManager = DownloadManager.getInstance();
        //初始化下载进度对话框
        initProgressDialog();
        //设置下载确认的dialog
        setupDownloadConfirmDialog();
    }

    public ConferenceActDetailsExpertAdapter(@LayoutRes int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
        activity = (ConferenceActDetailsActivity) context;
    }

    public ConferenceActDetailsExpertAdapter(@Nullable List<ConferenceActDetailsExpertItemBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConferenceActDetailsExpertItemBean item) {
        bindExpert(helper, item);
    }

    protected void bindExpert(BaseViewHolder helper, ConferenceActDetailsExpertItemBean item) {
        // skipMemoryCache makes the avatar decode again on each bind instead of coming from
        // memory; a failed load shows the default header icon.
        Glide.with(this.mContext)
                .load("http://app.example/files/" + item.getExpertsFace())
                .skipMemoryCache(true) //忽略缓存
                .error(R.drawable.header_icon)
                .into((ImageView) helper.getView(R.id.civ_head));
        helper.setText(R.id.tv_name,item.getExpertsName());
        helper.setText(R.id.tv_title,"主题："+item.getSpeechTopic());
        // Five ideographic spaces (U+3000) indent the first line; the popup gets the text without
        // them.
        helper.setText(R.id.tv_expert_desc,"\u3000\u3000\u3000\u3000\u3000"+item.getExpertIntroduction());
        TextView expertDesc = helper.getView(R.id.tv_expert_desc);
        // Tapping either description opens a popup with its full text just below that view.
        expertDesc.setOnClickListener(new PopupWindowOnClickListener(expertDesc,item.getExpertIntroduction()));
        helper.setText(R.id.tv_course_desc,"\u3000\u3000\u3000\u3000\u3000"+item.getCourseIntroduction());
        TextView courseDesc = helper.getView(R.id.tv_course_desc);
        courseDesc.setOnClickListener(new PopupWindowOnClickListener(courseDesc,item.getCourseIntroduction()));
        // One listener per bind, holding this row's id and addresses; the three buttons below
        // share it.
        ExpertOnClickListener expertOnClickListener = new ExpertOnClickListener(item.getId(),
                item.getVideoAddress(),item.getFilePath(),item.getSpeechTranscripts());
        if(!StringUtils.isEmpty(item.getFilePath())){
            // The local name is the display name without its extension, plus the last segment of
            // the server path. For example, "Slides.pdf" with "up/x/a1b2.pdf" gives
            // "Slidesa1b2.pdf". If the display name has no dot, it is used whole. onClick builds
            // this name three more times, and all must stay identical.
            String fileName = stripExtension(item.getFileName())
                    +item.getFilePath().substring(item.getFilePath().lastIndexOf("/")+1);
            String filePath = downloadDir+"/"+fileName;
            File file = new File(filePath);
            expertOnClickListener.setFileName(item.getFileName());
            // Existence is checked on every bind, so a file saved by an earlier download, or by
            // another row that builds the same name, shows the open label.
            if(file.exists()){
                expertOnClickListener.setDownload(true);
                helper.setText(R.id.tv_download_file,"打开课件");
            }else{
                // The button view is kept only when a download may happen, so that onSuccess can
                // relabel it.
                expertOnClickListener.setTvDownload(helper.getView(R.id.tv_download_file));
                expertOnClickListener.setDownload(false);
                helper.setText(R.id.tv_download_file,"课件下载");
            }
        }
        // An empty address greys its button, but the click still fires and shows a toast instead
        // of acting.
        setGreyed(helper.getView(R.id.tv_video), StringUtils.isEmpty(item.getVideoAddress()));
        setGreyed(helper.getView(R.id.tv_download_file), StringUtils.isEmpty(item.getFilePath()));
        setGreyed(helper.getView(R.id.tv_speech_transcript), StringUtils.isEmpty(item.getSpeechTranscripts()));
        helper.getView(R.id.tv_video).setOnClickListener(expertOnClickListener);
        helper.getView(R.id.tv_download_file).setOnClickListener(expertOnClickListener);
        helper.getView(R.id.tv_speech_transcript).setOnClickListener(expertOnClickListener);
    }

    /**
     * Cuts at the last dot, so "a.b.pdf" gives "a.b"; a null name throws.
     */
    private static String stripExtension(String name) {
        int dot = name.lastIndexOf(".");
        return dot < 0 ? name : name.substring(0, dot);
    }

    /**
     * Saves the view's first background as a one-element array in a tag keyed by R.id.tv_video, so
     * a null background still counts as saved. A recycled view greyed for an earlier row then gets
     * its own background back.
     */
    private static void setGreyed(View view, boolean grey) {
        if (view.getTag(R.id.tv_video) == null) {
            view.setTag(R.id.tv_video, new Object[]{view.getBackground()});
        }
        if (grey) {
            view.setBackgroundResource(R.drawable.graybg_no_border);
        } else {
            view.setBackground((Drawable) ((Object[]) view.getTag(R.id.tv_video))[0]);
        }
    }

    /**
     * 设置下载确认的dialog
     */
    private void setupDownloadConfirmDialog() {
        effectType = Effectstype.SlideBottom;
        // The same builder serves every row, so each click sets its message and button listeners
        // anew.
        noteDialog = NoteDialogBuilder.getInstance(context);
        noteDialog.getIvScaleImg().setBackgroundResource(R.color.white);
        noteDialog.getIvScaleImg().setBackgroundResource(R.drawable.icon_file_download);
        noteDialog.getTvInformation().setGravity(Gravity.CENTER);
        noteDialog.getBtCancel().setVisibility(View.VISIBLE);
        noteDialog.getBtConfirm().setVisibility(View.VISIBLE);
        noteDialog
                .isCancelableOnTouchOutside(true)
                .withEffect(effectType);
    }

    /**
     * 初始化文件下载进度对话框
     */
    private void initProgressDialog() {
        //创建进度条对话框
        progressDialog = new ProgressDialog(context, R.style.DialogTheme);
        progressDialog.setTitle("文件下载");
        progressDialog.setMessage("正在下载, 请稍后...");
        // With a maximum of 100, onProgress values from 0 to 100 fill the bar.
        progressDialog.setMax(100);
        progressDialog.setIcon(R.drawable.icon_file_download);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Neither back nor an outside tap closes it; only the download callbacks do, through
        // dismissProgress.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 重置并关闭下载进度条
     */
    private void dismissProgress() {
        // Resetting first makes the next download's bar start from zero.
        progressDialog.setProgress(0);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private class PopupWindowOnClickListener implements View.OnClickListener{

        private TextView tv;
        private String content;

        public PopupWindowOnClickListener(TextView tv, String content) {
            this.tv = tv;
            this.content = content;
        }

        @Override
        public void onClick(View view) {
            // A fresh view is inflated on each tap and put into the shared window; passing true
            // makes the window focusable.
            View popupView = ResourcesUtils.inflate(R.layout.popwindow_conference_act);
            TextView tvDesc = popupView.findViewById(R.id.tv_desc);
            tvDesc.setText(content);
            if(popupWindow == null){
                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            }else{
                popupWindow.setContentView(popupView);
            }
            popupWindow.showAsDropDown(tv);
        }
    }

    /**
     * 监听特邀专家控件
     */
    private class ExpertOnClickListener implements View.OnClickListener{

        private int expertId;
        private String videoAddress;
        private String filePath;
        private String speechTranscripts;
        /**
         * True when the file is already on disk; it decides between opening and downloading.
         */
        private boolean downloaded;
        private View downloadView;
        /**
         * The display name from the server, shown in the confirm message and used to build the
         * local name.
         */
        private String fileName;

        public ExpertOnClickListener(int expertId, String videoAddress, String filePath, String speechTranscripts) {
            this.expertId = expertId;
            this.videoAddress = videoAddress;
            this.filePath = filePath;
            this.speechTranscripts = speechTranscripts;
        }

        public void setDownload(boolean isDownloaded){
            downloaded = isDownloaded;
        }

        public void setTvDownload(View dv) {
            downloadView = dv;
        }

        public void setFileName(String name) {
            fileName = name;
        }

        @Override
        public void onClick(View view) {
            Bundle bundle;
            // Video needs login, courseware needs login and storage permission, and the transcript
            // needs neither.
            switch (view.getId()){
                case R.id.tv_video:  //现场视频
                    if(StringUtils.isEmpty(videoAddress)){
                        ToastUtils.showToast("此专家,暂无现场视频!",Toast.LENGTH_LONG);
                        return;
                    }
                    // Without login (the isLogin flag, false by default), the tap opens the login
                    // screen instead.
                    if(!SpUtils.getBoolean(mContext,"isLogin",false)){
                        activity.startNewActivity(OneKeyLoginActivity.class);
                        return;
                    }
                    bundle = new Bundle();
                    bundle.putInt("id",expertId);
                    bundle.putInt("act",1);
                    activity.startNewActivity(ExpertVideoPlayerActivity.class,bundle);
                    break;
                case R.id.tv_download_file: //课件下载
                    if(StringUtils.isEmpty(filePath)){
                        ToastUtils.showToast("此专家,暂无课件下载!",Toast.LENGTH_LONG);
                        return;
                    }
                    if(!SpUtils.getBoolean(mContext,"isLogin",false)){
                        activity.startNewActivity(OneKeyLoginActivity.class);
                        return;
                    }
                    // When the activity reports that permission is not granted, the tap ends here.
                    if(!activity.permissionsApply()){ //权限申请
                        return;
                    }
                    // This path must match the one built in bindExpert and in onSuccess, or the
                    // existing file is not found.
                    if(downloaded){ //已下载
                        OpenFileUtils.openFileByPath(context,downloadDir.getPath()+"/"+
                                stripExtension(fileName)
                        +filePath.substring(filePath.lastIndexOf("/")+1));
                    }else{ //未下载
                        noteDialog.getTvInformation().setText("您确定下载课件：《"+fileName+"》吗?");
                        // These listeners replace those set by an earlier tap on any row, so
                        // confirm always downloads this row's file.
                        noteDialog.getBtCancel().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noteDialog.dismiss();
                            }
                        });
                        noteDialog.getBtConfirm().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The confirm dialog closes first, then the download starts, then
                                // the progress dialog shows.
                                noteDialog.dismiss();
                                //开启下载
                                downloadManager.startDownload("http://app.example/files/"+filePath, downloadDir.getPath(),
                                        stripExtension(fileName)
                                                +filePath.substring(filePath.lastIndexOf("/")+1), new OnDownloadListener() {
                                            @Override
                                            public void onSuccess() {
                                                // After this, the next tap on this row opens the
                                                // file instead of downloading it again.
                                                downloaded = true;
                                                // downloadView is set in bindExpert whenever
                                                // downloaded was false, which is the only case that
                                                // reaches this download.
                                                TextView tvDownload = (TextView) downloadView;
                                                tvDownload.setText("打开课件");
                                                ToastUtils.showToast("课件下载完成.");
                                                dismissProgress();
                                                OpenFileUtils.openFileByPath(context,downloadDir.getPath()+"/"+
                                                        stripExtension(fileName)+
                                                        filePath.substring(filePath.lastIndexOf("/")+1));
                                            }

                                            @Override
                                            public void onProgress(int progress) {
                                                // Progress values land straight on the bar, which
                                                // runs from 0 to 100.
                                                progressDialog.setProgress(progress);
                                            }

                                            @Override
                                            public void onPaused() {

                                            }

                                            @Override
                                            public void onCanceled() {
                                                // Cancel, failure and exception all reset and close
                                                // the progress dialog; only failure and exception
                                                // show a toast.
                                                dismissProgress();
                                            }

                                            @Override
                                            public void onFailed() {
                                                ToastUtils.showToast("下载失败,请稍后再试.");
                                                dismissProgress();
                                            }

                                            @Override
                                            public void onException() {
                                                ToastUtils.showToast("下载失败,请稍后再试.");
                                                dismissProgress();
                                            }
                                        });
                                //显示进度条进行下载
                                progressDialog.show();
                            }
                        });
                        // Only the confirm button starts the download; cancel or an outside tap
                        // just closes the dialog.
                        noteDialog.show();
                    }
                    break;
                case R.id.tv_speech_transcript: //演讲文稿
                    if(StringUtils.isEmpty(speechTranscripts)){
                        ToastUtils.showToast("此专家,暂无演讲文稿!",Toast.LENGTH_LONG);
                        return;
                    }
                    bundle = new Bundle();
                    // The transcript field is passed under the key "url" to the web view screen.
                    bundle.putString("url",speechTranscripts);
                    activity.startNewActivity(WebViewChildActivity.class,bundle);
                    break;
            }
        }
    }

}
