/*
 * Form for publishing a property listing for rent or sale, or editing an existing one, with title,
 * remark, contact name, account phone and uploaded attachments. initData reads the newInstance
 * arguments, registers for EventBus and creates fileItems; initUI binds that list to a
 * three-column grid and, when an id is given, shows the loading overlay and asks the presenter for
 * the stored listing. Uploads arrive as EventBus events and are appended to fileItems, which
 * submitInformation joins into a comma-separated id string inside a nested JSON body. Presenter
 * callbacks treat code "2" as success, post an event and finish the activity.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.ApprovalCertificateUploadFileAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.OneKeyPropertyInformationInputContract;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateFileItemBean;
import com.renlelin.www.qyhmobile.entity.FlashPageJumpAuditEB;
import com.renlelin.www.qyhmobile.entity.FlashPageJumpCancelEB;
import com.renlelin.www.qyhmobile.entity.MyPropertyRentalDetailsMainBean;
import com.renlelin.www.qyhmobile.entity.PropertyUploadFileBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.listener.IApprovalCertificateListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.OneKeyPropertyInformationInputPresenter;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.MyPropertyRentalRootActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.MediaStoreActivity;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NoteDialogBuilder;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  一键发布房源信息
 */
public class OneKeyPropertyInformationInputFragment extends BaseMVPCompatFragment<OneKeyPropertyInformationInputContract.OneKeyPropertyInformationInputPresenter> implements OneKeyPropertyInformationInputContract.IOneKeyPropertyInformationInputView,IApprovalCertificateListener {

    @BindView(R.id.v_network_error)
    View vNetworkError;//网络错误
    @BindView(R.id.v_loading)
    View vLoading;//加载

    @BindView(R.id.et_title)
    EditText etTitle;//标题
    @BindView(R.id.et_recommend)
    EditText etRecommend;//备注

    @BindView(R.id.tv_phone)
    TextView tvPhone;//电话
    @BindView(R.id.et_name)
    EditText etName;//联系人

    private ApprovalCertificateUploadFileAdapter uploadFileAdapter;
    /**
     * Request code passed with the storage permission request in uploadFile.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 0x12d;
    @BindView(R.id.rv_upload_file)
    RecyclerView rvUploadFile;
    /**
     * Attachments shown in the grid and sent on submit; passed to the adapter in initRecyclerView,
     * and each change here is followed by notifyDataSetChanged so the grid redraws. Created in
     * initData, so it is null before that runs.
     */
    private List<ApprovalCertificateFileItemBean> fileItems;

    @BindView(R.id.bt_submit_cancel)
    Button btSubmitCancel;//取消

    @BindView(R.id.iv_flow)
    ImageView ivFlow;//流程图

    private Effectstype dialogEffect;
    /**
     * Built on the first cancel tap by showCancelDialog and reused afterwards; null before that.
     */
    private NoteDialogBuilder noteDialog;

    /**
     * Read without a default in initData, so a missing argument gives 0 and takes the sale
     * branches.
     */
    private int fromInfo = 1;//1：出租，其他：出售
    /**
     * 0 means a new listing; a positive id makes initUI load the stored data and submit send an
     * update.
     */
    private int rentalId = 0;//房源id
    /**
     * Built by appending during submit. It is reset at the start of each submit and when a submit
     * fails, so a retry starts again from empty.
     */
    private String leaseFileIds = "";//上传文件  id,id,id
    private int userId;//用户id
    /**
     * In initUI, value 1 keeps the cancel button from being made visible.
     */
    private int businessStatus;//出租信息审核状态
    private boolean startFromList;//是否从列表跳入

    /**
     * Opens the media picker only when read-storage permission is already granted; otherwise it
     * requests read and write permission and returns without opening the picker.
     */
    @OnClick(R.id.tv_upload_file)
    public void uploadFile() {
        //选择照片视频
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_STORAGE_PERMISSION);
        }else {
            openMediaStore();
        }
    }

    @OnClick(R.id.tv_browser_in)
    public void browserIn(){
        //浏览
        Bundle bundle = new Bundle();
        // 1 picks the rental help page; any other value picks the sale page.
        if (fromInfo == 1){//出租
            bundle.putString("url","http://app.example/appOnlineServiceQuestion/goDetailsById.htm?id=65&visitSource=0");
        }else{//出售
            bundle.putString("url","http://app.example/appOnlineServiceQuestion/goDetailsById.htm?id=68&visitSource=0");
        }
        startNewActivity(WebViewChildActivity.class,bundle);
    }

    //fromInfo = 1：出租，其他：出售
    //id ：房源id  新增房源 id = 0
    //businessStatus：出租信息审核状态
    //startFromList：是否从列表跳入
    public static OneKeyPropertyInformationInputFragment newInstance(int fromInfo,int id,int businessStatus,boolean startFromList) {
        // Keys here must match those read in initData; the start-from-list flag is stored under
        // "isStartList".
        Bundle bundle = new Bundle();
        bundle.putInt("fromInfo",fromInfo);
        bundle.putInt("id",id);
        bundle.putInt("businessStatus",businessStatus);
        bundle.putBoolean("isStartList",startFromList);
        OneKeyPropertyInformationInputFragment fragment = new OneKeyPropertyInformationInputFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.bt_submit_information)
    public void submitInformation(){
        //点击：发布

        String title = etTitle.getText().toString().trim();//标题
        // Checks run in order title, remark, attachments, contact name; the first failure shows a
        // toast and nothing is sent. The phone is not checked.
        if (StringUtils.isEmpty(title)){
            ToastUtils.showToast("请输入：标题");
            return;
        }
        String remark = etRecommend.getText().toString().trim();//备注
        if (StringUtils.isEmpty(remark)){
            ToastUtils.showToast("请输入：备注");
            return;
        }
        if (fileItems.size() == 0){
            ToastUtils.showToast("请上传：附件");
            return;
        }
        String name = etName.getText().toString().trim();//联系人
        if (StringUtils.isEmpty(name)){
            ToastUtils.showToast("请输入：联系人姓名");
            return;
        }
        String phone = tvPhone.getText().toString().trim();//电话

        // Ids 5, 7 and 9 become "5,7,9"; only the last id skips the comma, and a single file 5
        // gives "5". The list cannot be empty here because of the earlier check.
        leaseFileIds = "";
        for (int i = 0;i < fileItems.size();i ++){
            if (i < fileItems.size() - 1){
                leaseFileIds = leaseFileIds + fileItems.get(i).getId() + ",";
            }else{
                leaseFileIds = leaseFileIds + fileItems.get(i).getId();
            }
        }

        try {
            // Body shape: {"data": {"userId", "leaseFileId", "mainData": {form fields},
            // "generalData": []}}; the update branch also puts the listing id into mainData.
            JSONObject data = new JSONObject();
            JSONObject ordinaryData = new JSONObject();
            ordinaryData.put("userId",userId);
            ordinaryData.put("leaseFileId",leaseFileIds);

            JSONObject json = new JSONObject();
            json.put("informationName",title);//标题
            json.put("projectIntroduction",remark);//备注
            json.put("contactName",name);//联系人
            json.put("contactTel",phone);//手机号
            json.put("informationWay",fromInfo);//信息方式
            json.put("entryMode",2);//录入方式

            // Only rentalId 0 sends a create; any other value sends an update.
            if (rentalId == 0){//新增
                ordinaryData.put("mainData",json);
                ordinaryData.put("generalData", new JSONArray());
                data.put("data",ordinaryData);//进行再次封装

                mPresenter.sendRental(data.toString());
            }else{//更新
                json.put("id",rentalId);
                ordinaryData.put("mainData",json);
                ordinaryData.put("generalData", new JSONArray());
                data.put("data",ordinaryData);
                mPresenter.sendUpdateRental(data.toString());
            }

        } catch (JSONException e) {
            // A JSON failure only prints the stack trace; no request is sent and no toast is
            // shown.
            e.printStackTrace();
        }

    }

    @OnClick(R.id.bt_submit_cancel)
    public void submitCancel(){
        showCancelDialog();
    }

    @Override
    public void initData() {
        super.initData();

        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters with the same check.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        dialogEffect = Effectstype.SlideBottom;

        // getArguments is used without a null check, which holds when the fragment is made through
        // newInstance.
        Bundle bundle = getArguments();
        fromInfo = bundle.getInt("fromInfo");
        rentalId = bundle.getInt("id",0);
        // The user id comes from saved preferences rather than the arguments, defaulting to 0.
        userId = SpUtils.getInt("userId",0);

        businessStatus = bundle.getInt("businessStatus",0);
        startFromList = bundle.getBoolean("isStartList",false);

        // Must exist before initUI builds the adapter and before any upload event is handled.
        fileItems = new ArrayList<>();
    }

    /**
     * Shared by the dialog's confirm and cancel buttons, dispatching on the clicked view's id.
     */
    private class CancelOnClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {

            switch (v.getId()){
                case R.id.bt_cancel:
                case R.id.bt_cancelbt:
                    noteDialog.dismiss();//撤销dialog
                    break;
                case R.id.bt_confirm:

                    // The dialog is not dismissed here; on success cancelPropertyRentalEnd
                    // finishes the activity.
                    mPresenter.cancelPropertyRental(userId,rentalId);//取消

                    break;
            }

        }

    }

    private void initRecyclerView(){
        // The fragment registers itself as the adapter's listener, the interface that declares
        // deleteFile and selectedApprovalType.
        uploadFileAdapter = new ApprovalCertificateUploadFileAdapter(R.layout.adapter_approval_certificate_file_item,fileItems);
        uploadFileAdapter.setListener(this);
        rvUploadFile.setLayoutManager(new GridLayoutManager(context,3));
        rvUploadFile.setAdapter(uploadFileAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // The phone comes from the saved account value and is not replaced by the loaded listing.
        tvPhone.setText(SpUtils.getString("account",""));
        initRecyclerView();

        // skipMemoryCache makes Glide bypass its memory cache for this image; the error drawable
        // shows if loading fails.
        Glide.with(context).load("http://app.example/images/process/process01.png").skipMemoryCache(true).error(R.drawable.error_img).into(ivFlow);

        // Only an existing listing gets the cancel button and a load of its stored data; a new one
        // starts with empty fields.
        if (rentalId > 0){//编辑存在房源信息（提交，取消）
            // businessStatus 1 leaves the button at its layout visibility; any other value shows
            // it.
            if (businessStatus != 1){
                btSubmitCancel.setVisibility(View.VISIBLE);
            }

            if (fromInfo == 1){//出租
                btSubmitCancel.setText("取消出租");
            }else {//出售
                btSubmitCancel.setText("取消出售");
            }

            // The overlay stays until setPropertyRentalMain calls doneLoading or showNetworkError
            // swaps it for the error view.
            showLoading();
            mPresenter.getPropertyRentalMain(rentalId);

        }
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return OneKeyPropertyInformationInputPresenter.newInstance();
    }

    /**
     * showLoading and doneLoading both hide the network error view, so at most one overlay shows
     * at a time.
     */
    public void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
    }

    public void doneLoading() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    private void openMediaStore() {
        Bundle bundle = new Bundle();
        bundle.putString("uploadType","propertyOneKey");//上传类型
        startNewActivity(MediaStoreActivity.class,bundle);
    }

    //接收：上传的文件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void propertyUploadFileEnd(PropertyUploadFileBean propertyUploadFileBean){

        // Runs on the main thread because of ThreadMode.MAIN, so the adapter can be refreshed
        // directly. The server file id becomes the item id used by deleteFile and submit, and the
        // bean's msg value is stored as the file path. Any exception, such as an event arriving
        // before the list exists, is only printed.
        try {
            ApprovalCertificateFileItemBean fileItemBean = new ApprovalCertificateFileItemBean();
            fileItemBean.setId(propertyUploadFileBean.getFileId());
            fileItemBean.setFileName(propertyUploadFileBean.getName());
            fileItemBean.setFilePath(propertyUploadFileBean.getMsg());
            fileItems.add(fileItemBean);
            uploadFileAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void selectedApprovalType(int type, boolean isSelected) {

    }

    @Override
    public void deleteFile(int id) {
        // Looks for the entry whose id matches and refreshes the grid after removing it; an empty
        // list returns at once.
        if (fileItems.size() == 0) {
            return;
        }
        for (int i = 0; i < fileItems.size(); i++) {
            if (id == fileItems.get(i).getId()) {
                fileItems.remove(i);
                uploadFileAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void sendRentalEnd(ResultCodeBean resultCodeBean) {
        // Only code "2" counts as success; any other code shows the server message and the form
        // stays open for another try.
        if (resultCodeBean.getCode().equals("2")){
            ToastUtils.showToast("提交成功");
            EventBus.getDefault().post(new FlashPageJumpAuditEB());//跳转审核界面

            // When opened from the listing list, the list screen is started again with the same
            // rent or sale flag before this activity finishes.
            if (startFromList){//从列表进入时打开房源列表
                Bundle bundle = new Bundle();
                bundle.putInt("fromInfo",fromInfo);//1：出租，其他：出售
                startNewActivity(MyPropertyRentalRootActivity.class,bundle);
            }
            activity.finish();
        }else {
            leaseFileIds = "";
            ToastUtils.showToast(resultCodeBean.getMsg());
        }

    }

    @Override
    public void sendUpdateRentalEnd(ResultCodeBean resultCodeBean) {
        // Same handling as sendRentalEnd, except the list screen is never reopened.
        if (resultCodeBean.getCode().equals("2")){
            ToastUtils.showToast("提交成功");
            EventBus.getDefault().post(new FlashPageJumpAuditEB());//跳转审核界面
            activity.finish();
        }else {
            leaseFileIds = "";
            ToastUtils.showToast(resultCodeBean.getMsg());
        }
    }

    @Override
    public void cancelPropertyRentalEnd(ResultCodeBean resultCodeBean) {
        // On success posts the cancel event instead of the audit one; on failure the dialog stays
        // up.
        if (resultCodeBean.getCode().equals("2")){
            ToastUtils.showToast("取消成功");
            EventBus.getDefault().post(new FlashPageJumpCancelEB());//跳转取消界面
            activity.finish();
        }else {
            ToastUtils.showToast(resultCodeBean.getMsg());
        }
    }

    @Override
    public void setPropertyRentalMain(MyPropertyRentalDetailsMainBean myPropertyRentalDetailsMainBean) {
        //房源信息显示
        etTitle.setText(myPropertyRentalDetailsMainBean.getData().getInformationName());
        etRecommend.setText(myPropertyRentalDetailsMainBean.getData().getProjectIntroduction());
        etName.setText(myPropertyRentalDetailsMainBean.getData().getContactName());

        //附件
        fileItems.addAll(myPropertyRentalDetailsMainBean.getLeaseFiles());
        // The stored attachments are appended to whatever is already in fileItems, so files
        // uploaded before the load finishes are kept.
        uploadFileAdapter.notifyDataSetChanged();

        doneLoading();
    }

    private void showCancelDialog(){
        // The dialog is configured once: title shown, image hidden, a centred 14sp message, and
        // both buttons wired to one listener. Later taps only show it again with the same setup.
        if (noteDialog == null){
            CancelOnClickListener cancelOnClickListener = new CancelOnClickListener();
            noteDialog = NoteDialogBuilder.getInstance(activity);
            noteDialog.getLlTitle().setVisibility(View.VISIBLE);
            noteDialog.getIvScaleImg().setVisibility(View.GONE);
            noteDialog.getTvInformation().setGravity(Gravity.CENTER);
            noteDialog.getTvInformation().setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            noteDialog.getTvInformation().setText("您确定要取消吗?");

            noteDialog.getBtConfirm().setVisibility(View.VISIBLE);
            noteDialog.getBtConfirm().setOnClickListener(cancelOnClickListener);
            noteDialog.getBtCancel().setVisibility(View.VISIBLE);
            noteDialog.getBtCancel().setOnClickListener(cancelOnClickListener);

            noteDialog.isCancelableOnTouchOutside(true).withEffect(dialogEffect).show();
        }else {
            noteDialog.show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_one_key_prooperty_information_input;
    }

}
