/*
 * Collects a property listing in a form and turns it into a nested JSON request. The listing is a
 * rental when infoWay is 1 and a sale when it is 2; the presenter sends the request as a new
 * record or as an update. initData reads the arguments and registers for EventBus events. initUI
 * builds the popups and pickers, shows the loading overlay and asks the presenter for the region
 * tree. When recordId is above 0, setAddressArea requests the stored main record, which requests
 * the child attribute data, which rebuilds attributeNodes and ends loading. Attribute answers also
 * arrive from PropertyAttributeInputActivity as PropertyAttributeSaveNodeEB, and report files
 * arrive as PropertyUploadFileBean events. Fields such as fileId, thumbnailPath, the region ids,
 * reportType and attributeNodes are written by these callbacks and read by submitInformation and
 * fillAttributeData.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.ApprovalCertificateUploadFileAdapter;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyInformationInputContract;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateFileItemBean;
import com.renlelin.www.qyhmobile.entity.AreaBean;
import com.renlelin.www.qyhmobile.entity.CityBean;
import com.renlelin.www.qyhmobile.entity.FlashPageJumpAuditEB;
import com.renlelin.www.qyhmobile.entity.FlashPageJumpCancelEB;
import com.renlelin.www.qyhmobile.entity.MyPropertyRentalDetailsChildBean;
import com.renlelin.www.qyhmobile.entity.MyPropertyRentalDetailsMainBean;
import com.renlelin.www.qyhmobile.entity.Node;
import com.renlelin.www.qyhmobile.entity.PropertyAttributeItemBean;
import com.renlelin.www.qyhmobile.entity.PropertyAttributePassNodeEB;
import com.renlelin.www.qyhmobile.entity.PropertyAttributeQuestionItemBean;
import com.renlelin.www.qyhmobile.entity.PropertyAttributeSaveNodeEB;
import com.renlelin.www.qyhmobile.entity.PropertyInvestmentReportBean;
import com.renlelin.www.qyhmobile.entity.PropertyUploadFileBean;
import com.renlelin.www.qyhmobile.entity.ProvinceBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.UpLoadHeadBean;
import com.renlelin.www.qyhmobile.listener.IApprovalCertificateListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.PropertyInformationInputPresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.CardSettingActivity;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.MyPropertyRentalRootActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PropertyAttributeInputActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.MediaStoreActivity;
import com.renlelin.www.qyhmobile.ui.widgets.PersonalPopupWindow;
import com.renlelin.www.qyhmobile.ui.widgets.PropertyPricePopupWindow;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NoteDialogBuilder;
import com.renlelin.www.qyhmobile.utils.AppUtils;
import com.renlelin.www.qyhmobile.utils.FileUtils;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the View side of the presenter contract and as the IApprovalCertificateListener that
 * the report file adapter calls back through deleteFile and selectedApprovalType.
 */
public class PropertyInformationInputFragment extends BaseMVPCompatFragment<PropertyInformationInputContract.PropertyInformationInputPresenter> implements PropertyInformationInputContract.IPropertyInformationInputView, IApprovalCertificateListener {

    /**
     * Stores the four values under the keys initData reads back. The type goes under "fromInfo"
     * and becomes infoWay (1 rental, 2 sale, per the field comment). An id of 0 marks a new
     * listing and a positive id an existing record to edit.
     */
    public static PropertyInformationInputFragment newInstance(int type, int id, int businessStatus, boolean isStartList) {
        final Bundle args = new Bundle();
        args.putInt("fromInfo", type);
        args.putInt("id", id);
        args.putInt("businessStatus", businessStatus);
        args.putBoolean("isStartList", isStartList);
        PropertyInformationInputFragment fragment = new PropertyInformationInputFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 存储权限请求码
     */
    private static final int storagePermissionRequestCode = 301;

    /**
     * These views are injected by ButterKnife from fragment_property_information_input. Every
     * method below that touches them expects that binding to have happened.
     */
    @BindView(R.id.iv_scale) ImageView ivScale;
    @BindView(R.id.iv_flow) ImageView ivFlow;
    @BindView(R.id.tv_scale_img) TextView tvScaleImg;
    @BindView(R.id.rl_upload_image) RelativeLayout rlUploadImage;
    @BindView(R.id.rv_upload_file) RecyclerView rvUploadFile;
    @BindView(R.id.tv_property_attribute) TextView tvPropertyAttribute;
    @BindView(R.id.tv_area) TextView tvArea;
    @BindView(R.id.et_details_address) EditText etDetailsAddress;
    @BindView(R.id.et_build_area) EditText etBuildArea;
    @BindView(R.id.et_recommend) EditText etRecommend;
    @BindView(R.id.et_name) EditText etName;
    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.tv_investment_analysis_report) TextView tvInvestmentAnalysisReport;
    @BindView(R.id.sv_domain) NestedScrollView svDomain;
    @BindView(R.id.bt_submit_cancel) Button btSubmitCancel;
    @BindView(R.id.ll_admin) LinearLayout llAdmin;
    /**
     * vLoading and vNetworkError are always toggled as a pair by showLoading, doneLoading and
     * showNetworkError, so at most one overlay is visible.
     */
    @BindView(R.id.v_loading) View vLoading;
    @BindView(R.id.v_network_error) View vNetworkError;
    @BindView(R.id.et_title) EditText etTitle;
    @BindView(R.id.tv_rental_price_tag) TextView tvRentalPriceTag;
    @BindView(R.id.tv_rental_price) TextView tvRentalPrice;
    @BindView(R.id.ll_investment_report) LinearLayout llInvestmentReport;

    /**
     * The photo popup offers camera, album and cancel, and each choice is forwarded to the
     * presenter.
     */
    private PersonalPopupWindow photoPopupWindow;
    /**
     * The price popup's submit button is the only place, apart from a loaded record, that writes
     * rentalPrice.
     */
    private PropertyPricePopupWindow pricePopupWindow;
    /** 项目区域 */
    private OptionsPickerView areaPicker;
    /** 上传文件列表 Adapter*/
    private ApprovalCertificateUploadFileAdapter fileAdapter;
    /** 上传文件List*/
    private List<ApprovalCertificateFileItemBean> uploadFiles;
    /** 路径 */
    private String imagePath;
    /** 路径 */
    private String thumbnailPath;
    /** 文件上传后得到的ID 默认是0 */
    private int fileId = 0;
    /** 用户ID */
    private int userId;
    /** 省ID */
    private int provinceId;
    /** 市ID */
    private int cityId;
    /** 镇ID */
    private int townId;
    /** 省名称 */
    private String provinceName;
    /** 市名称 */
    private String cityName;
    /** 镇名称 */
    private String townName;
    /** 价格 默认无 */
    private String rentalPrice = "";
    /** 上传投资分析报告类型 */
    private int reportType = 0;
    /** 1.出租  2.出售 */
    private int infoWay = 1;
    /** 业务类型 */
    private int propertyType;
    /** id */
    private int recordId = 0;
    /** 业务状态 */
    private int businessStatus;
    /** 是否是从列表进入的 */
    private boolean startedFromList;
    /** 物业属性节点 */
    private List<Node> attributeNodes;

    /**
     * Built lazily on the first cancel request and reused afterwards, so its listeners are
     * attached only once.
     */
    private NoteDialogBuilder dialogBuilder;
    /**
     * Assigned SlideBottom in initData and applied when the dialog is first shown.
     */
    private Effectstype dialogEffect;
    /** 投资分析报告 Picker */
    private OptionsPickerView reportPicker;
    /** 投资分析报告选项 List */
    private List<PropertyInvestmentReportBean> reportTypes;

    @OnClick(R.id.bt_submit)
    public void submitInformation() {
        // Checks run in a fixed order and the first failure shows a toast and returns, so the user
        // is told about one missing field at a time and nothing is sent until all pass.
        final String titleStr = etTitle.getText().toString().trim();
        if (StringUtils.isEmpty(titleStr)) {
            ToastUtils.showToast("请输入：标题");
            return;
        }

        // attributeNodes stays null until the attribute activity posts its result or a stored
        // record's child data is rebuilt. fillAttributeData iterates it below, so this check must
        // stay before that call.
        if (attributeNodes == null || attributeNodes.size() == 0) {
            ToastUtils.showToast("请填写：物业属性");
            return;
        }

        // Compares against the placeholder text, so the placeholder in the layout must match this
        // string exactly. Any other text, including one set from a loaded record, counts as a
        // chosen region.
        if("请选择物业所在地区".equals(tvArea.getText())){
            ToastUtils.showToast("请选择：所在地区");
            return;
        }

        final String detailsAddressStr = etDetailsAddress.getText().toString().trim();
        if (StringUtils.isEmpty(detailsAddressStr)) {
            ToastUtils.showToast("请输入：详细地址");
            return;
        }

        final String buildAreaStr = etBuildArea.getText().toString().trim();
        if (StringUtils.isEmpty(buildAreaStr)) {
            ToastUtils.showToast("请输入：建筑面积");
            return;
        }

        // reportType 0 means nothing has been picked. Type 1 (upload an attachment) also needs at
        // least one uploaded file. Type 2 (written by the platform) needs none.
        if (reportType == 0) {
            ToastUtils.showToast("请选择：投资分析报告");
            return;
        } else if (reportType == 1 && uploadFiles.size() == 0) {
            ToastUtils.showToast("请上传：投资分析报告");
            return;
        }

        final String recommendStr = etRecommend.getText().toString().trim();
        if (StringUtils.isEmpty(recommendStr)) {
            ToastUtils.showToast("请输入：推荐理由");
            return;
        }

        final String nameStr = etName.getText().toString().trim();
        if (StringUtils.isEmpty(nameStr)) {
            ToastUtils.showToast("请输入：联系人姓名");
            return;
        }

        // Joins the uploaded file ids with commas and no trailing separator. For example, ids 12,
        // 15 and 20 give "12,15,20", and an empty list gives an empty string.
        String fileIds = "";
        for(int i = 0; i < uploadFiles.size(); i++){
            if(i < uploadFiles.size()-1){
                fileIds = fileIds + uploadFiles.get(i).getId() + ",";
            }else{
                fileIds = fileIds + uploadFiles.get(i).getId();
            }
        }

        // The phone is not edited here. It comes from the stored "account" value written into
        // tvPhone by initUI.
        final String phoneStr = tvPhone.getText().toString();

        try {
            // The request body has the shape {"data": {userId, optional fileId, optional
            // investmentAnalysisReportFileId, generalData, generalChildData, a per-type data
            // object, mainData: {...}}}. The order of the puts below does not matter to
            // JSONObject.
            final JSONObject data = new JSONObject();

            final JSONObject mainData = new JSONObject();

            mainData.put("userId", userId);
            // fileId stays 0 until sendImgResult or a loaded record supplies an uploaded scale
            // image, and 0 means the key is left out.
            if (fileId != 0) {
                mainData.put("fileId", fileId);
            }
            // Report file ids are sent only for reportType 1. If the user switches to type 2,
            // files already in the list are not submitted.
            if(!StringUtils.isEmpty(fileIds) && reportType == 1){
                mainData.put("investmentAnalysisReportFileId", fileIds);
            }

            final JSONObject informationData = new JSONObject();
            informationData.put("whetherReporyShow", reportType);
            informationData.put("informationName", titleStr);
            informationData.put("provinceId", provinceId);
            informationData.put("provinceName", provinceName);
            informationData.put("cityId", cityId);
            informationData.put("cityName", cityName);
            informationData.put("townId", townId);
            informationData.put("townName", townName);
            informationData.put("detailedAddress", detailsAddressStr);
            informationData.put("constructionArea", buildAreaStr);
            // An empty price, which the price popup sets when its field is cleared, omits the key
            // rather than sending an empty value.
            if(!StringUtils.isEmpty(rentalPrice)){
                informationData.put("rentalPrices", rentalPrice);
            }
            informationData.put("projectIntroduction", recommendStr);
            informationData.put("contactName", nameStr);
            informationData.put("contactTel", phoneStr);
            informationData.put("informationWay", infoWay);
            informationData.put("informationType", propertyType);
            if(!StringUtils.isEmpty(thumbnailPath)){
                informationData.put("thumbnailAddress", thumbnailPath);
            }
            informationData.put("entryMode", 1);

            // Adds generalData, generalChildData and the per-type object straight into mainData,
            // beside the informationData object nested under "mainData".
            fillAttributeData(mainData);

            // A recordId of 0 sends a new listing. Otherwise the id goes inside informationData
            // and the update call is used instead.
            if (recordId == 0) {
                mainData.put("mainData", informationData);
                data.put("data", mainData);
                mPresenter.sendRental(data.toString());
            } else {
                informationData.put("id", recordId);
                mainData.put("mainData", informationData);
                data.put("data", mainData);
                mPresenter.sendUpdateRental(data.toString());
            }

        } catch (JSONException e) {
            // On a JSON error the stack trace is printed and nothing is sent. The user gets no
            // toast.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_investment_analysis_report)
    public void investmentAnalysisReport(){
        // The picker is built in initUI, so the null check only matters for a click before that
        // runs.
        if (reportPicker != null) {
            reportPicker.show();
        }
    }

    @OnClick(R.id.tv_browser_directions)
    public void browserIn() {
        final Bundle bundle = new Bundle();
        // infoWay 1 opens the rental help page and any other value opens the sale one, in the
        // in-app web view.
        if(infoWay == 1){
            bundle.putString("url", "http://app.property-portal.example/appOnlineServiceQuestion/goDetailsById.htm?id=65&visitSource=0");
        }else{
            bundle.putString("url", "http://app.property-portal.example/appOnlineServiceQuestion/goDetailsById.htm?id=68&visitSource=0");
        }
        startNewActivity(WebViewChildActivity.class, bundle);
    }

    @OnClick(R.id.bt_submit_cancel)
    public void submitCancel() {
        // Only shows the confirmation dialog. The cancel request goes out from
        // CancelOnClickListener when the user confirms.
        showCancelDialog();
    }

    @OnClick(R.id.rl_upload_image)
    public void uploadScaleImage() {
        // The presenter drives image picking. The chosen image comes back through onActivityResult
        // and then sendImgResult.
        mPresenter.btnUploadClicked();
    }

    @OnClick(R.id.tv_upload_investment_report)
    public void uploadInvestmentReport(){
        // Without read permission it requests both read and write storage. The result goes to
        // onRequestPermissionsResult, which passes it to the presenter instead of calling
        // openMediaStore here.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    storagePermissionRequestCode);
        } else {
            openMediaStore();
        }
    }

    @OnClick(R.id.tv_property_attribute)
    public void propertyAttribute(){
        // The current answers are posted as a sticky event only when there are some, so the
        // attribute screen can read them even though it subscribes after this post. Its result
        // comes back through propertyAttributeDone.
        if(attributeNodes!=null && attributeNodes.size()>0){
            final PropertyAttributePassNodeEB passNodeEvent = new PropertyAttributePassNodeEB();
            passNodeEvent.setOneLevelType(propertyType);
            passNodeEvent.setSaveNode(attributeNodes);
            passNodeEvent.setId(recordId);
            EventBus.getDefault().postSticky(passNodeEvent);
        }
        final Bundle bundle = new Bundle();
        // The attribute screen receives infoWay under the same "fromInfo" key used by newInstance.
        bundle.putInt("fromInfo", infoWay);
        startNewActivity(PropertyAttributeInputActivity.class, bundle);
    }

    @OnClick(R.id.tv_area)
    public void areaSelect() {
        // areaPicker is null until the presenter delivers the region tree in setAddressArea, so
        // taps before then do nothing.
        if (null != areaPicker) {
            areaPicker.show();
        }
    }

    @OnClick(R.id.tv_rental_price)
    public void rentalPrice(){
        showPricePopupView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_property_information_input;
    }

    @Override
    public void initData() {
        super.initData();

        // The registration check avoids the exception EventBus throws when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        dialogEffect = Effectstype.SlideBottom;

        // Requires the arguments bundle set by newInstance. The defaults of 0 and false apply only
        // to keys missing from it.
        final Bundle arguments = getArguments();
        infoWay = arguments.getInt("fromInfo");
        recordId = arguments.getInt("id", 0);
        businessStatus = arguments.getInt("businessStatus", 0);
        startedFromList = arguments.getBoolean("isStartList", false);

        // This list is handed to the file adapter by initUploadList. Each add or remove on it is
        // followed by notifyDataSetChanged.
        uploadFiles = new ArrayList<>();
        // Falls back to 0 when no user id has been stored.
        userId = SpUtils.getInt("userId", 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering here stops events from reaching views of a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void propertyAttributeDone(final PropertyAttributeSaveNodeEB saveNodeEB) {
        // Replaces the property type, its label and the whole node list with what the attribute
        // screen saved. submitInformation then serializes these through fillAttributeData.
        propertyType = saveNodeEB.getOneLevelType();
        tvPropertyAttribute.setText(saveNodeEB.getOneLevelName());
        attributeNodes = saveNodeEB.getSaveNode();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void propertyUploadFileEnd(final PropertyUploadFileBean bean){
        try {
            // Each finished upload becomes one list item with the server id, the name and the
            // returned path, appended after any existing ones.
            final ApprovalCertificateFileItemBean itemBean = new ApprovalCertificateFileItemBean();
            itemBean.setId(bean.getFileId());
            itemBean.setFileName(bean.getName());
            itemBean.setFilePath(bean.getMsg());
            uploadFiles.add(itemBean);
            fileAdapter.notifyDataSetChanged();
        } catch (Exception e){
            // Any exception is printed and swallowed, so a failed event leaves no toast.
            e.printStackTrace();
        }
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Shows the stored account, or an empty string when none is stored, as the contact phone.
        tvPhone.setText(SpUtils.getString("account", ""));

        // Sets the price label and placeholder for rental or sale. Other infoWay values keep the
        // layout's own texts.
        switch (infoWay){
            case 1:
                tvRentalPriceTag.setText("出租价格");
                tvRentalPrice.setText("请选择物业出租价格");
                break;
            case 2:
                tvRentalPriceTag.setText("出售价格");
                tvRentalPrice.setText("请选择物业出售价格");
                break;
        }

        // The popups, pickers and file list must exist before any click handler or data callback
        // uses them, so they are built before loading starts.
        initPopupView();
        initPricePopupView();
        initReportPicker();
        initUploadList();
        // The loading overlay stays until doneLoading runs, either at once for a new listing or
        // after child data for an existing one, or until showNetworkError runs.
        showLoading();

        // Loads the process flow image with the memory cache skipped. The error drawable is shown
        // if loading fails.
        Glide.with(mContext).load("http://app.property-portal.example/images/process/process01.png").skipMemoryCache(true).error(R.drawable.error_img).into(ivFlow);

        // Starts the load chain: the region tree arrives in setAddressArea, which may then request
        // the stored record.
        mPresenter.loadAddressArea();
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PropertyInformationInputPresenter.newInstance();
    }


    private void initUploadList() {
        // Shows uploaded report files in a three-column grid. The adapter reports deletions back
        // to this fragment as its listener.
        fileAdapter = new ApprovalCertificateUploadFileAdapter(R.layout.adapter_approval_certificate_file_item, uploadFiles);
        fileAdapter.setListener(this);
        rvUploadFile.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvUploadFile.setAdapter(fileAdapter);
    }

    @Override
    public void initPopupView() {
        // Each popup item only forwards to the presenter, which decides whether to open the
        // camera, the gallery or nothing.
        photoPopupWindow = new PersonalPopupWindow(mContext);
        photoPopupWindow.setOnItemClickListener(new PersonalPopupWindow.OnItemClickListener() {
            @Override
            public void onCaremaClicked() {
                mPresenter.btnCameraClicked();
            }

            @Override
            public void onPhotoClicked() {
                mPresenter.btnPhotoClicked();
            }

            @Override
            public void onCancelClicked() {
                mPresenter.btnCancelClicked();
            }
        });
    }

    public void initPricePopupView() {
        pricePopupWindow = new PropertyPricePopupWindow(mContext);
        // In sale mode the unit label becomes 万元 (ten thousand yuan), the yearly price field is
        // hidden and the title changes. Rental mode only sets the title.
        if(infoWay == 2){
            pricePopupWindow.getTvMonthTag().setText("万元");
            pricePopupWindow.getTvYearPrice().setVisibility(View.GONE);
            pricePopupWindow.getTvTitle().setText("出售价格");
        }else{
            pricePopupWindow.getTvTitle().setText("出租价格");
        }
        pricePopupWindow.getButSubmit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the monthly price field is read. Entering "120" shows "120万元" and stores
                // "120" in rentalPrice. An empty field restores the mode's placeholder and clears
                // rentalPrice, so submit omits the price.
                if(!StringUtils.isEmpty(pricePopupWindow.getEtMonthPrice().getText().toString())){
                    tvRentalPrice.setText(pricePopupWindow.getEtMonthPrice().getText().toString() + "万元");
                    rentalPrice = pricePopupWindow.getEtMonthPrice().getText().toString();
                }else{
                    if(infoWay == 1){
                        tvRentalPrice.setText("请选择物业出租价格");
                    }else{
                        tvRentalPrice.setText("请选择物业出售价格");
                    }
                    rentalPrice = "";
                }
                pricePopupWindow.dismiss();
            }
        });
    }

    @Override
    public void showPopupView() {
        // Shows the popup anchored to the bottom-left of llAdmin, the same position the price
        // popup uses.
        photoPopupWindow.showAtLocation(llAdmin, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    public void showPricePopupView() {
        pricePopupWindow.showAtLocation(llAdmin, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    @Override
    public void dismissPopupView() {
        photoPopupWindow.dismiss();
    }

    public void dismissPricePopupView() {
        pricePopupWindow.dismiss();
    }

    @Override
    public boolean popupIsShowing() {
        // Lets the presenter check whether the photo popup is open.
        return photoPopupWindow.isShowing();
    }

    @Override
    public void gotoImgSettingActivity(Uri fileUri) {
        // A null URI is ignored. Otherwise the image goes to CardSettingActivity with request code
        // 10002.
        if (null == fileUri) {
            return;
        }
        final Intent intent = new Intent();
        intent.setClass(mContext, CardSettingActivity.class);
        intent.setData(fileUri);
        startActivityForResult(intent, 10002);
    }

    @Override
    public void gotoSystemPhoto(int requestCode) {
        // Wraps a gallery pick in a chooser. The request code comes from the presenter, which
        // handles the result in its own onActivityResult.
        Intent intent = Intent.createChooser(
                new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "请选择图片");
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void gotoSystemCamera(File file, int requestCode) {
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            final Uri uri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        startActivityForResult(intent, requestCode);
    }

    private void openMediaStore() {
        final Bundle bundle = new Bundle();
        // Tells MediaStoreActivity that the pick is for the investment report under the
        // "uploadType" key.
        bundle.putString("uploadType", "investmentReport");
        startNewActivity(MediaStoreActivity.class, bundle);
    }

    @Override
    public void sendImgResult(UpLoadHeadBean bean) {
        // Previews the local file whose path onActivityResult stored in imagePath. The server id
        // and path returned by the upload are kept for submission.
        final Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        ivScale.setImageBitmap(bitmap);
        tvScaleImg.setVisibility(View.GONE);
        fileId = bean.getFileId();
        thumbnailPath = bean.getMsg();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on resultCode: 10002 carries the edited image's URI in the "uri" extra. The
        // URI is turned into a file path and uploaded through sendScaleService. Every other result
        // is left to the presenter.
        if (10002 == resultCode) {
            Uri uri = (Uri) data.getExtras().get("uri");
            if (null == uri) {
                return;
            }
            imagePath = FileUtils.getRealFilePathFromUri(AppUtils.getContext(), uri);
            if (!TextUtils.isEmpty(imagePath)) {
                mPresenter.sendScaleService(imagePath);
            }
        } else {
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The base class is called first, then the presenter gets the result, including the
        // storage request code 301 used by uploadInvestmentReport.
        mPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void setAddressArea(final List<ProvinceBean> provinceList, final ArrayList<ArrayList<CityBean>> cityList, final ArrayList<ArrayList<ArrayList<AreaBean>>> areaList) {
        // The three lists are indexed in parallel. The city list for province p is
        // cityList.get(p), and its areas are areaList.get(p).get(c).
        areaPicker = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int targetProvince, int targetCity, int targetArea, View v) {
                final String province;
                final String city;
                final String area;
                // Each name falls back to an empty string when its level is empty, so a province
                // with no cities can still be picked without an index error.
                if (provinceList.size() > 0) {
                    province = provinceList.get(targetProvince).getPickerViewText();
                } else {
                    province = "";
                }

                if (cityList.size() > 0 && cityList.get(targetProvince).size() > 0) {
                    city = cityList.get(targetProvince).get(targetCity).getPickerViewText();
                } else {
                    city = "";
                }

                if (areaList.size() > 0 && areaList.get(targetProvince).size() > 0 && areaList.get(targetProvince).get(targetCity).size() > 0) {
                    area = areaList.get(targetProvince).get(targetCity).get(targetArea).getPickerViewText();
                } else {
                    area = "";
                }

                //省
                provinceId = provinceList.get(targetProvince).getId();
                provinceName = province;
                // City and town are reset on every pick, so a shallower choice does not keep ids
                // or names left over from an earlier deeper one.
                cityId = 0;
                townId = 0;
                cityName = "";
                townName = "";
                // "全部" (all) at a level stops the selection above it. For example, province P with
                // city "全部" shows "P" and sends cityId 0 and townId 0. P, city C and area "全部"
                // shows "P-C" with only cityId set. A full pick shows "P-C-A" with all three ids.
                if ("全部".equals(city)) {
                    tvArea.setText(province);
                } else if ("全部".equals(area)) {
                    tvArea.setText(province + "-" + city);
                    cityId = cityList.get(targetProvince).get(targetCity).getId();
                    cityName = city;
                } else {
                    //市
                    cityId = cityList.get(targetProvince).get(targetCity).getId();
                    //区
                    townId = areaList.get(targetProvince).get(targetCity).get(targetArea).getId();
                    cityName = city;
                    townName = area;
                    tvArea.setText(province + "-" + city + "-" + area);
                }
            }
        })
                .setTitleText("所在地区")
                .setSubCalSize(13)
                .setTitleSize(14)
                .setContentTextSize(14)
                .setTitleColor(ResourcesUtils.getColor(R.color.txt_gray))
                .setSubmitColor(ResourcesUtils.getColor(R.color.qyh_red))
                .setLineSpacingMultiplier(2.5f)
                .setCancelColor(ResourcesUtils.getColor(R.color.color_bfbebe))
                .build();
        // Loads the three linked levels so the picker's second and third wheels follow the first.
        areaPicker.setPicker(provinceList, cityList, areaList);

        // When editing a record, the cancel button is shown unless businessStatus is 1, with its
        // text set by infoWay. The overlay stays until the record's child data arrives. A new
        // listing ends loading here.
        if(recordId > 0){
            if(businessStatus != 1){
                btSubmitCancel.setVisibility(View.VISIBLE);
            }
            if(infoWay == 1){
                btSubmitCancel.setText("取消出租");
            }else{
                btSubmitCancel.setText("取消出售");
            }
            mPresenter.getPropertyRentalMain(recordId);
        }else{
            doneLoading();
        }
    }

    private void initReportPicker() {
        // The beans carry their own numbers, but reportType is chosen below by comparing the label
        // text. The attachment option gives 1 and the other gives 2.
        reportTypes = new ArrayList<>();
        reportTypes.add(new PropertyInvestmentReportBean("委托平台代写", 1));
        reportTypes.add(new PropertyInvestmentReportBean("我要上传附件", 2));

        reportPicker = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvInvestmentAnalysisReport.setText(reportTypes.get(options1).getInvestmentInfo());
                // Type 1 shows the upload area. Type 2 hides it but leaves any files already in
                // uploadFiles, which submit then skips.
                if ("我要上传附件".equals(reportTypes.get(options1).getInvestmentInfo())) {
                    reportType = 1;
                    llInvestmentReport.setVisibility(View.VISIBLE);
                } else {
                    reportType = 2;
                    llInvestmentReport.setVisibility(View.GONE);
                }
            }
        })
                .setTitleText("投资分析报告")
                .setSubCalSize(13)
                .setTitleSize(14)
                .setContentTextSize(14)
                .setTitleColor(ResourcesUtils.getColor(R.color.txt_gray))
                .setSubmitColor(ResourcesUtils.getColor(R.color.qyh_red))
                .setLineSpacingMultiplier(2.5f)
                .setCancelColor(ResourcesUtils.getColor(R.color.color_bfbebe))
                .build();
        reportPicker.setPicker(reportTypes);
    }

    /**
     * Sorts the answer nodes into three groups. generalData gets one object per selected
     * "oneLoadUtility" option, merged with its related questions. generalChildData is a flat
     * object for the situation, future-use, land-area and plot-ratio fields. Everything else goes
     * into childObject, stored under a key picked by propertyType. Keys are always fieldName plus
     * "Name", "Value" or "QuestionId".
     */
    private void fillAttributeData(final JSONObject mainObject) throws JSONException {
        final JSONArray generalData = new JSONArray();
        final JSONObject generalChildData = new JSONObject();
        final JSONObject childObject = new JSONObject();
        for (final Node node : attributeNodes) {
            // Every node is expected to hold a PropertyAttributeQuestionItemBean. Any other bean
            // type makes this cast throw ClassCastException.
            PropertyAttributeQuestionItemBean nodeBean = (PropertyAttributeQuestionItemBean) node.bean;
            //装载一级标签
            if("oneLoadUtility".equals(nodeBean.getFieldName())){
                for (final PropertyAttributeItemBean childBean : nodeBean.getLeaseInvestigationOptionPOs()) {
                    if(childBean.isWhetherSelected()){
                        final JSONObject conditionObject = new JSONObject();
                        conditionObject.put(nodeBean.getFieldName() + "Name", childBean.getOptionName());
                        conditionObject.put(nodeBean.getFieldName() + "Value", childBean.getOptionValue());
                        conditionObject.put(nodeBean.getFieldName() + "QuestionId", childBean.getQuestionid());
                        // relationQuestionId lists the ids of related questions. "31,32" matches
                        // nodes whose id, compared as text, is 31 or 32.
                        final String[] questionIds = childBean.getRelationQuestionId().split(",");
                        for (final Node childNode : attributeNodes) {
                            PropertyAttributeQuestionItemBean childNodeBean = (PropertyAttributeQuestionItemBean) childNode.bean;
                            if(Arrays.asList(questionIds).contains("" + childNodeBean.getId())){
                                // Type 1 related questions copy the selected option's name, value
                                // and question id. Types 3 and 4 copy the typed fileValue and the
                                // question's own id. Other types add nothing here.
                                switch (childNodeBean.getQustionType()){
                                    case 1:
                                        for (final PropertyAttributeItemBean thirdBean : childNodeBean.getLeaseInvestigationOptionPOs()) {
                                            if(thirdBean.isWhetherSelected()){
                                                conditionObject.put(childNodeBean.getFieldName() + "Name", thirdBean.getOptionName());
                                                conditionObject.put(childNodeBean.getFieldName() + "Value", thirdBean.getOptionValue());
                                                conditionObject.put(childNodeBean.getFieldName() + "QuestionId", thirdBean.getQuestionid());
                                            }
                                        }
                                        break;
                                    case 3:
                                    case 4:
                                        conditionObject.put(childNodeBean.getFieldName() + "Value", childNodeBean.getFileValue());
                                        conditionObject.put(childNodeBean.getFieldName() + "QuestionId", childNodeBean.getId());
                                        break;
                                }
                            }
                        }
                        // One condition object is added per selected option, so selecting two
                        // options yields two array entries.
                        generalData.put(conditionObject);
                    }
                }
            } else if ("oneCurrentSituation".equals(nodeBean.getFieldName())
                    || "twoCurrentSituation".equals(nodeBean.getFieldName())
                    || "oneFutureUse".equals(nodeBean.getFieldName())
                    || "twoFutureUse".equals(nodeBean.getFieldName())
                    || "landAreaType".equals(nodeBean.getFieldName())) {
                // With several selected options, later ones overwrite the same three keys, so only
                // the last one is kept.
                for (final PropertyAttributeItemBean generalBean : nodeBean.getLeaseInvestigationOptionPOs()) {
                    if (generalBean.isWhetherSelected()) {
                        generalChildData.put(nodeBean.getFieldName() + "Name", generalBean.getOptionName());
                        generalChildData.put(nodeBean.getFieldName() + "Value", generalBean.getOptionValue());
                        generalChildData.put(nodeBean.getFieldName() + "QuestionId", generalBean.getQuestionid());
                    }
                }
            } else if ("originalPlotRatio".equals(nodeBean.getFieldName())
                    || "currentPlotRatio".equals(nodeBean.getFieldName())
                    || "futurePlotRatio".equals(nodeBean.getFieldName())) {
                // Plot ratios are typed values, so only the value and the question's id are
                // stored.
                generalChildData.put(nodeBean.getFieldName() + "Value", nodeBean.getFileValue());
                generalChildData.put(nodeBean.getFieldName() + "QuestionId", nodeBean.getId());
            } else {
                //其他Item项
                switch (nodeBean.getQustionType()){
                    case 1:
                        for (final PropertyAttributeItemBean childBean : nodeBean.getLeaseInvestigationOptionPOs()) {
                            if(childBean.isWhetherSelected()){
                                childObject.put(nodeBean.getFieldName() + "Name", childBean.getOptionName());
                                childObject.put(nodeBean.getFieldName() + "Value", childBean.getOptionValue());
                                childObject.put(nodeBean.getFieldName() + "QuestionId", childBean.getQuestionid());
                            }
                        }
                        break;
                    case 2:
                        // Builds comma lists of the selected options. The three keys are rewritten
                        // after each selection, so the final values cover all of them. Options A
                        // (1) and C (3) give Name "A,C" and Value "1,3", and substring drops the
                        // trailing comma. QuestionId is the question's id, not an option's.
                        String checkName = "";
                        String checkType = "";
                        for (final PropertyAttributeItemBean childBean : nodeBean.getLeaseInvestigationOptionPOs()) {
                            if(childBean.isWhetherSelected()){
                                checkName = checkName + childBean.getOptionName() + ",";
                                checkType = checkType + childBean.getOptionValue() + ",";
                                childObject.put(nodeBean.getFieldName() + "Name", checkName.substring(0, checkName.length() - 1));
                                childObject.put(nodeBean.getFieldName() + "Value", checkType.substring(0, checkType.length() - 1));
                                childObject.put(nodeBean.getFieldName() + "QuestionId", nodeBean.getId());
                            }
                        }
                        break;
                    case 3:
                    case 4:
                        childObject.put(nodeBean.getFieldName() + "Value", nodeBean.getFileValue());
                        childObject.put(nodeBean.getFieldName() + "QuestionId", nodeBean.getId());
                        break;
                }
            }
        }

        // Both keys are always written, as an empty array and an empty object when no matching
        // nodes exist.
        mainObject.put("generalData", generalData);
        mainObject.put("generalChildData", generalChildData);

        //类型ID  1：工厂、2：土地 3：旅馆、4：疗养院 5：写字楼 6：物流仓库 7：商业物业 8：产业园区 9：停车场 10：其他
        switch (propertyType){
            case 1:
                mainObject.put("factoryData", childObject);
                break;
            case 2:
                mainObject.put("landData", childObject);
                break;
            case 3:
                mainObject.put("hotelData", childObject);
                break;
            case 4:
                mainObject.put("sanatoriumData", childObject);
                break;
            case 5:
                mainObject.put("officeData", childObject);
                break;
            case 6:
                mainObject.put("logisticsData", childObject);
                break;
            case 7:
                mainObject.put("businessData", childObject);
                break;
            case 8:
                mainObject.put("parkData", childObject);
                break;
            case 9:
                mainObject.put("parkingData", childObject);
                break;
            case 10:
                mainObject.put("propertyData", childObject);
                break;
        }
    }

    @Override
    public void showNetworkError() {
        // Replaces the loading overlay with the error view. Nothing here retries the request.
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void sendRentalEnd(final ResultCodeBean resultCodeBean) {
        // The code "2" is treated as success. An audit event is posted, the rental list activity
        // is reopened when this screen came from the list, and the host activity is finished. Any
        // other code shows the server message and keeps the form.
        if(resultCodeBean.getCode().equals("2")){
            ToastUtils.showToast("提交成功");
            EventBus.getDefault().post(new FlashPageJumpAuditEB());
            if(startedFromList){
                final Bundle bundle = new Bundle();
                bundle.putInt("fromInfo", infoWay);
                startNewActivity(MyPropertyRentalRootActivity.class, bundle);
            }
            mActivity.finish();
        } else {
            ToastUtils.showToast(resultCodeBean.getMsg());
        }
    }

    @Override
    public void sendUpdateRentalEnd(final ResultCodeBean resultCodeBean) {
        // Same success handling as a new listing, except the list activity is never reopened.
        if(resultCodeBean.getCode().equals("2")){
            ToastUtils.showToast("提交成功");
            EventBus.getDefault().post(new FlashPageJumpAuditEB());
            mActivity.finish();
        } else {
            ToastUtils.showToast(resultCodeBean.getMsg());
        }
    }

    @Override
    public void cancelPropertyRentalEnd(final ResultCodeBean resultCodeBean) {
        // Success posts the cancel event and closes the screen. Failure shows the server message.
        if(resultCodeBean.getCode().equals("2")){
            ToastUtils.showToast("取消成功");
            EventBus.getDefault().post(new FlashPageJumpCancelEB());
            mActivity.finish();
        } else {
            ToastUtils.showToast(resultCodeBean.getMsg());
        }
    }

    @Override
    public void selectedApprovalType(int typeId, boolean isSelected) {

    }

    @Override
    public void setPropertyRentalMain(final MyPropertyRentalDetailsMainBean mainBean) {
        // Child data is requested before the main fields are filled. Loading ends only in
        // setPropertyRentalChild, after both have arrived.
        mPresenter.getPropertyRentalChild(recordId);

        etTitle.setText(mainBean.getData().getInformationName());

        // A stored scale image supplies fileId and thumbnailPath, so submitting the form again
        // without a new image keeps it.
        if(mainBean.getFile() != null && !StringUtils.isEmpty(mainBean.getFile().getFilePath())){
            fileId = mainBean.getFile().getId();
            thumbnailPath = mainBean.getFile().getFilePath();
            tvScaleImg.setVisibility(View.GONE);
            Glide.with(mContext).load("http://app.property-portal.example/files/" + mainBean.getFile().getFilePath()).error(R.drawable.error_img).into(ivScale);
        }

        provinceId = mainBean.getData().getProvinceId();
        cityId = mainBean.getData().getCityId();
        townId = mainBean.getData().getTownId();
        provinceName = mainBean.getData().getProvinceName();
        cityName = mainBean.getData().getCityName();
        townName = mainBean.getData().getTownName();
        // Builds the region label from the stored names, dropping empty levels. Empty city and
        // town give "P", and an empty town gives "P-C".
        if(StringUtils.isEmpty(cityName)){
            tvArea.setText(provinceName);
        }else if(StringUtils.isEmpty(townName)){
            tvArea.setText(provinceName + "-" + cityName);
        }else{
            tvArea.setText(provinceName + "-" + cityName + "-" + townName);
        }

        etDetailsAddress.setText(mainBean.getData().getDetailedAddress());
        etBuildArea.setText(mainBean.getData().getConstructionArea());
        // The stored price is shown as stored, without the 万元 suffix that the price popup adds.
        tvRentalPrice.setText(mainBean.getData().getRentalPrices());
        rentalPrice = mainBean.getData().getRentalPrices();
        etRecommend.setText(mainBean.getData().getProjectIntroduction());
        etName.setText(mainBean.getData().getContactName());

        reportType = mainBean.getData().getWhetherReporyShow();
        // Values 1 and 2 map to the same labels the report picker produces. Other values keep the
        // current text.
        switch (reportType){
            case 0:
                tvInvestmentAnalysisReport.setText("请选择投资分析报告");
                break;
            case 1:
                tvInvestmentAnalysisReport.setText("我要上传附件");
                break;
            case 2:
                tvInvestmentAnalysisReport.setText("委托平台代写");
                break;
        }

        if(reportType == 1){
            if (mainBean.getInvestmentAnalysisReportFileList() != null
                    && mainBean.getInvestmentAnalysisReportFileList().size() > 0) {
                // Stored report files are appended without clearing the list first, so a second
                // delivery of the record would list them twice.
                uploadFiles.addAll(mainBean.getInvestmentAnalysisReportFileList());
                fileAdapter.notifyDataSetChanged();
                llInvestmentReport.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setPropertyRentalChild(final MyPropertyRentalDetailsChildBean childBean) {
        // Rebuilding the nodes also sets propertyType and the attribute label, as a side effect of
        // buildAttributeNodes.
        attributeNodes = buildAttributeNodes(childBean);
        doneLoading();
    }

    private List<Node> buildAttributeNodes(MyPropertyRentalDetailsChildBean childBean) {
        List<Node> nodes = new ArrayList<>();
        // Each selected top-level option sets the type and label and adds its question tree. If
        // several are selected, the last one decides the type, while the nodes include all of
        // them.
        for (final PropertyAttributeItemBean oneLevelBean : childBean.getData().getLeaseInvestigationOptionPOs()) {
            if (oneLevelBean.isWhetherSelected()) {
                propertyType = oneLevelBean.getId();
                tvPropertyAttribute.setText(oneLevelBean.getOptionName());
                processingData(oneLevelBean.getInvestigationQuestionVOs(), nodes, -1);
            }
        }
        return nodes;
    }

    /**
     * Flattens the question tree depth first. Each question becomes a node with parent id pid,
     * then the sub-questions of its selected options follow with pid set to that option's question
     * id. Top-level questions get -1. For example, Q1 with selected option O (question id 7)
     * holding Q2 yields [Q1(pId -1), Q2(pId 7)].
     */
    public void processingData(List<PropertyAttributeQuestionItemBean> questions, List<Node> nodes, int pid) {
        for (final PropertyAttributeQuestionItemBean itemBean : questions) {
            final Node questionNode = new Node();
            questionNode.setId(itemBean.getId());
            questionNode.setpId(pid);
            questionNode.setName(itemBean.getQustionName());
            questionNode.bean = itemBean;
            nodes.add(questionNode);
            for (final PropertyAttributeItemBean itemBean2 : itemBean.getLeaseInvestigationOptionPOs()) {
                if (itemBean2.isWhetherSelected()) {
                    processingData(itemBean2.getInvestigationQuestionVOs(), nodes, itemBean2.getQuestionid());
                }
            }
        }
    }

    public void showLoading() {
        // Shows the loading view and hides the error view so a retry does not show both.
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
    }

    public void doneLoading() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    private void showCancelDialog() {
        // The listener is shared by both buttons and tells them apart by view id. Later calls only
        // show the dialog again.
        if (dialogBuilder == null) {
            final CancelOnClickListener clickListener = new CancelOnClickListener();
            dialogBuilder = NoteDialogBuilder.getInstance(mActivity);
            dialogBuilder.getLlTitle().setVisibility(View.VISIBLE);
            dialogBuilder.getIvScaleImg().setVisibility(View.GONE);
            dialogBuilder.getTvInformation().setGravity(Gravity.CENTER);
            dialogBuilder.getTvInformation().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            dialogBuilder.getTvInformation().setText("您确定要取消吗?");
            dialogBuilder.getBtConfirm().setVisibility(View.VISIBLE);
            dialogBuilder.getBtConfirm().setOnClickListener(clickListener);
            dialogBuilder.getBtCancel().setVisibility(View.VISIBLE);
            dialogBuilder.getBtCancel().setOnClickListener(clickListener);
            // Touching outside dismisses the dialog, and the effect from initData is applied when
            // it is first shown.
            dialogBuilder
                    .isCancelableOnTouchOutside(true)
                    .withEffect(dialogEffect).
                    show();
        } else {
            dialogBuilder.show();
        }
    }

    @Override
    public void deleteFile(int id) {
        // With an empty list there is nothing to match, so it returns before the loop.
        if(uploadFiles.size() == 0){
            return;
        }
        for(int i = 0; i < uploadFiles.size(); i++){
            // Removes entries whose id equals the adapter's id and refreshes the grid after each
            // removal.
            if(id == uploadFiles.get(i).getId()){
                uploadFiles.remove(i);
                fileAdapter.notifyDataSetChanged();
            }
        }
    }

    private class CancelOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Confirm sends the cancel request and leaves the dialog open. On success the activity
            // finishes and closes it. Both cancel button ids only dismiss the dialog.
            switch (v.getId()) {
                case R.id.bt_confirm:
                    mPresenter.cancelPropertyRental(userId, recordId);
                    break;
                case R.id.bt_cancel:
                case R.id.bt_cancelbt:
                    dialogBuilder.dismiss();
                    break;
            }
        }
    }

}
