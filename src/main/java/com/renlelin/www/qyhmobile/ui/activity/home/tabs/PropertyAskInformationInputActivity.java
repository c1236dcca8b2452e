/*
 * Collects a request to rent or to buy property, picked by the "fromInfo" extra, and sends it
 * through the presenter as nested JSON for creating or updating a record. initData reads the
 * extras and builds the spinner value lists. initView sets up the spinners and, for renting, the
 * lease-term popup and identity picker, then shows the loading overlay and asks the presenter for
 * region data. setAddressArea builds the region picker, then either fetches the record to edit
 * (filled in by getAskRental) or clears the loading overlay. The property attribute comes back as
 * an EventBus event. submitInformation checks the fields and chooses create or update by
 * informationId; the result callbacks post EventBus events and close the screen.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyAskInformationInputContract;
import com.renlelin.www.qyhmobile.entity.AreaBean;
import com.renlelin.www.qyhmobile.entity.CityBean;
import com.renlelin.www.qyhmobile.entity.FlashPageJumpAuditEB;
import com.renlelin.www.qyhmobile.entity.FlashPageJumpCancelEB;
import com.renlelin.www.qyhmobile.entity.PropertyAskAttributeEB;
import com.renlelin.www.qyhmobile.entity.PropertyAskDateBean;
import com.renlelin.www.qyhmobile.entity.PropertyAskInformationBean;
import com.renlelin.www.qyhmobile.entity.PropertyAskPersonTypeBean;
import com.renlelin.www.qyhmobile.entity.ProvinceBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.PropertyAskInformationInputPresenter;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.MyPropertyAskRentalRootActivity;
import com.renlelin.www.qyhmobile.ui.widgets.PropertyDatePopupWindow;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NoteDialogBuilder;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 求租/购信息录入
 */
public class PropertyAskInformationInputActivity extends BaseMVPCompatActivity<PropertyAskInformationInputContract.PropertyAskInformationInputPresenter>
        implements PropertyAskInformationInputContract.IPropertyAskInformationInputView{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_property_attribute) TextView tvPropertyAttribute;
    @BindView(R.id.et_title) EditText etTitle;
    @BindView(R.id.tv_area) TextView tvArea;
    @BindView(R.id.et_rental_range) EditText etRentalRange;
    @BindView(R.id.et_build_area) EditText etBuildArea;
    @BindView(R.id.tv_rental_price_tag) TextView tvRentalPriceTag;
    @BindView(R.id.et_price_down) EditText etPriceDown;
    @BindView(R.id.et_price_up) EditText etPriceUp;
    @BindView(R.id.ll_rental_date) LinearLayout llRentalDate;
    /**
     * Row for the yearly rent increase spinners; it is shown only in rent mode.
     */
    @BindView(R.id.ll_rental_add_level) LinearLayout llRentalASddLevel;
    @BindView(R.id.ll_rental_person_type) LinearLayout llRentalPersonType;
    @BindView(R.id.tv_rental_date) TextView tvRentalDate;
    @BindView(R.id.ns_year) NiceSpinner nsYear;
    @BindView(R.id.ns_percentage) NiceSpinner nsPercentage;
    @BindView(R.id.tv_person_type) TextView tvPersonType;
    @BindView(R.id.et_other_need) EditText etOtherNeed;
    @BindView(R.id.et_name) EditText etName;
    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.ll_admin) LinearLayout llAdmin;
    /**
     * Loading overlay. showLoading, doneLoading and showNetworkError switch it and the
     * network-error view as a pair.
     */
    @BindView(R.id.v_loading) View vLoading;
    @BindView(R.id.v_network_error) View vNetworkError;
    @BindView(R.id.bt_submit_cancel) Button btSubmitCancel;
    @BindView(R.id.iv_flow) ImageView ivFlow;
    @BindView(R.id.tv_title) TextView tvTitle;

    /**
     * Read from the extras. When true, a successful create opens the rental list screen before
     * this one finishes.
     */
    private boolean isStartList;
    /**
     * Read from the extras. In edit mode the cancel button is shown only when this is not 1.
     */
    private int businessStatus;
    private String defaultText = "";
    /**
     * Set by the attribute event or by a loaded record. Submit requires both this and
     * trafficConditions to be non-empty.
     */
    private String informationType;//属性ID
    private String trafficConditions = "";//交通条件
    private int provinceId;//省id
    private String provinceName;//省名
    private int cityId;//市id
    private String cityName;//市名
    private int townId;//县id
    private String townName;//县名
    /**
     * 0 means no identity chosen; submit rejects 0 in rent mode. The picker sets code 1 or 2.
     */
    private int suitorIdentity = 0;//求租方身份
    private String affordableRentUp = "";//承受租价
    private String affordableRentDown = "";//承受租价
    /**
     * Both increase values start at 1 to match spinner index 0. Index and value always differ by
     * one (value = index + 1).
     */
    private int increasingLevelsYear = 1;//递增年
    private int increasingLevels = 1;//递增率
    /**
     * 0 means none chosen, 1 to 6 are fixed terms and 7 means "other", which needs the free text
     * in otherLease.
     */
    private int leaseCode = 0;//租期（1~6年代码）
    private String otherLease ="";//其他租期时间
    private int userId;

    private NoteDialogBuilder noteDialog;
    private OptionsPickerView personTypePicker;
    private OptionsPickerView areaPicker;
    private PropertyDatePopupWindow datePopupWindow;
    private Effectstype effectType;
    /**
     * 1 selects rent mode and 2 selects buy mode. It decides which rows, pickers and JSON fields
     * are used.
     */
    private int informationWay = 1;//信息类型（是求租，还是求购）
    /**
     * 0 means a new record. A positive value means edit mode, which loads the record, sends
     * updates and allows cancelling.
     */
    private int informationId;//编辑项id

    private List<PropertyAskPersonTypeBean> personTypeItems;
    private List<PropertyAskDateBean> rentalDateItems;
    private List<Integer> yearOptions;
    private List<Integer> percentageOptions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_ask_infomation_input;
    }

    @Override
    protected void initData() {
        // yearOptions and percentageOptions are built here and attached to the spinners in
        // initView, so they must exist before then.
        super.initData();
        // The guard stops a second register call, which EventBus rejects with an exception for a
        // subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        effectType = Effectstype.SlideBottom ;
        yearOptions = new ArrayList<>();
        // Values run from 1 to 20 in order, so position p holds value p + 1. getAskRental relies
        // on this when it selects index value - 1.
        for(int i = 1; i <= 20 ;i++){
            yearOptions.add(i);
        }
        percentageOptions = new ArrayList<>();
        for(int i = 1; i <= 30 ;i++){
            percentageOptions.add(i);
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt returns 0 when "fromInfo" is missing. That matches neither mode, so no
            // rent-only lists, pickers or rows are set up.
            informationWay = extras.getInt("fromInfo");
            informationId = extras.getInt("id",0);
            businessStatus = extras.getInt("businessStatus",0);
            isStartList = extras.getBoolean("isStartList",false);
        }
        // The stored user id, defaulting to 0. It goes into every submit and cancel request.
        userId = SpUtils.getInt("userId",0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in initData so the destroyed activity gets no more
        // attribute events.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread when a PropertyAskAttributeEB is posted. It stores the type id and
     * traffic text that submit needs and that propertyAttribute passes back when the attribute
     * screen is reopened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void propertyAttributeDone(PropertyAskAttributeEB event){
        informationType = event.getOneType();
        trafficConditions = event.getTraffic();
        tvPropertyAttribute.setText(event.getOneTypeStr());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //允许右滑
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, this.getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
        initToolbar(toolbar, "", true);
        // Each spinner shows its value list starting at index 0. Its listener keeps the matching
        // field in step with what the user picks.
        nsYear.attachDataSource(yearOptions);
        nsYear.setTextColor(ResourcesUtils.getColor(R.color.color_bfbebe));
        nsYear.setTextSize(12);
        nsYear.setSelectedIndex(0);
        nsYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes straight into yearOptions, so position 4 stores 5 years.
                increasingLevelsYear = yearOptions.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        nsPercentage.attachDataSource(percentageOptions);
        nsPercentage.setTextColor(ResourcesUtils.getColor(R.color.color_bfbebe));
        nsPercentage.setTextSize(12);
        nsPercentage.setSelectedIndex(0);
        nsPercentage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                increasingLevels = percentageOptions.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The phone comes from the saved account and is shown read-only. Submit sends it as
        // contactTel without checking it.
        tvPhone.setText(SpUtils.getString("account",""));
        // Rent mode builds the lease popup and identity picker and shows their rows. Buy mode only
        // relabels the budget, leaving both null, which is why their click handlers check for
        // null.
        switch (informationWay){
            case 1://求租
                initDateTypes();
                initPersonTypes();
                tvRentalPriceTag.setText("租金预算");
                llRentalDate.setVisibility(View.VISIBLE);
                llRentalASddLevel.setVisibility(View.VISIBLE);
                llRentalPersonType.setVisibility(View.VISIBLE);
                break;
            case 2://求购
                tvRentalPriceTag.setText("购买预算");
                break;
        }
        // The overlay stays up until setAddressArea or getAskRental calls doneLoading, or
        // showNetworkError replaces it.
        showLoading();
        // The image bypasses Glide's memory cache and falls back to error_img if loading fails.
        Glide.with(context).load("http://app.example/images/process/process02.png")
                .skipMemoryCache(true)
                .error(R.drawable.error_img)
                .into(ivFlow);
        // The region request comes first. Its callback, setAddressArea, builds the region picker
        // and decides whether to load an existing record.
        presenter.loadAddressArea();
    }

    /**
     * @Description 初始化求租方身份
     */
    private void initPersonTypes() {
        // List position n - 1 holds identity code n. getAskRental uses that mapping to turn a
        // stored code back into a label, so order and codes must stay aligned.
        personTypeItems = new ArrayList<>();
        personTypeItems.add(new PropertyAskPersonTypeBean("本人",1));
        personTypeItems.add(new PropertyAskPersonTypeBean("代理人/经纪人/授权人",2));
        // Picking an entry sets the label and suitorIdentity at once. The beans' selected flags
        // are not touched here.
        personTypePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvPersonType.setText(personTypeItems.get(options1).getPersonType());
                suitorIdentity = personTypeItems.get(options1).getIndex();
            }
        }).setTitleText("求租方身份")
                .setSubCalSize(13)
                .setTitleSize(14)
                .setContentTextSize(14)
                .setTitleColor(ResourcesUtils.getColor(R.color.txt_gray))
                .setSubmitColor(ResourcesUtils.getColor(R.color.qyh_red))
                .setLineSpacingMultiplier(2.5f)
                .setCancelColor(ResourcesUtils.getColor(R.color.color_bfbebe))
                .build();
        personTypePicker.setPicker(personTypeItems);
    }

    /**
     * @Description 初始化租期
     */
    private void initDateTypes() {
        // Codes 1 to 7 sit at positions 0 to 6. getAskRental maps a stored code c (1 to 6) to
        // position c - 1, for example code 4 gives "10年". Code 7 opens free-text entry.
        rentalDateItems = new ArrayList<>();
        rentalDateItems.add(new PropertyAskDateBean("1年",1));
        rentalDateItems.add(new PropertyAskDateBean("3年",2));
        rentalDateItems.add(new PropertyAskDateBean("5年",3));
        rentalDateItems.add(new PropertyAskDateBean("10年",4));
        rentalDateItems.add(new PropertyAskDateBean("15年",5));
        rentalDateItems.add(new PropertyAskDateBean("20年",6));
        rentalDateItems.add(new PropertyAskDateBean("其他",7));
        // The popup is built only in rent mode, so datePopupWindow stays null when buying.
        initDatePopup();
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PropertyAskInformationInputPresenter.newInstance();
    }

    private void initDatePopup() {
        // Selection state is kept on the PropertyAskDateBean objects. getView paints each tag from
        // that flag, and both the popup's submit button and submitInformation scan those flags.
        datePopupWindow = new PropertyDatePopupWindow(context);
        datePopupWindow.getTflRentalDate().setAdapter(new TagAdapter<PropertyAskDateBean>(rentalDateItems) {
            @Override
            public View getView(FlowLayout parent, int position, PropertyAskDateBean bean) {
                TextView tagView = (TextView) LayoutInflater.from(PropertyAskInformationInputActivity.this).inflate(R.layout.tv_property_attribute,
                        null, false);
                // Selected tags get the filled background with white text; the others get the
                // outlined style.
                if (bean.isSelected()) {
                    tagView.setBackgroundResource(R.drawable.redbg_c_noborder_e6400d);
                    tagView.setTextColor(ResourcesUtils.getColor(R.color.white));
                } else {
                    tagView.setBackgroundResource(R.drawable.whitebg_c_border_e6400d);
                    tagView.setTextColor(ResourcesUtils.getColor(R.color.color_e6400d));
                }
                tagView.setText(bean.getDate());
                return tagView;
            }

            @Override
            public void onSelected(int position, View view) {
                // Marks the bean selected. Choosing code 7 also shows the popup's free-text field
                // for a custom term.
                super.onSelected(position, view);
                view.setBackgroundResource(R.drawable.redbg_c_noborder_e6400d);
                ((TextView) view).setTextColor(ResourcesUtils.getColor(R.color.white));
                rentalDateItems.get(position).setSelected(true);
                if(rentalDateItems.get(position).getIndex() == 7){
                    datePopupWindow.getEtRentalDate().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void unSelected(int position, View view) {
                // Clears the bean's flag and hides the free-text field again when code 7 is
                // deselected.
                super.unSelected(position, view);
                view.setBackgroundResource(R.drawable.whitebg_c_border_e6400d);
                ((TextView) view).setTextColor(ResourcesUtils.getColor(R.color.color_e6400d));
                rentalDateItems.get(position).setSelected(false);
                if(rentalDateItems.get(position).getIndex() == 7){
                    datePopupWindow.getEtRentalDate().setVisibility(View.GONE);
                }
            }
        });
        // Scans every bean and writes the label for each flagged one. If several are flagged, the
        // later one in list order wins. For code 7 the label takes the trimmed free text, which
        // may be empty; submitInformation rejects that case.
        datePopupWindow.getButSubmit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isOk = false;
                for (PropertyAskDateBean item : rentalDateItems){
                    if(item.isSelected()&&item.getIndex() == 7){
                        tvRentalDate.setText(datePopupWindow.getEtRentalDate().getText().toString().trim());
                        isOk = true;
                    }else if(item.isSelected()){
                        tvRentalDate.setText(item.getDate());
                        isOk = true;
                    }
                }
                // The popup stays open with a prompt until at least one term is flagged.
                if(!isOk){
                    ToastUtils.showToast("请选择租期");
                }else{
                    datePopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * @Description 跳转填写说明页面
     */
    @OnClick(R.id.tv_browser_in)
    public void browserIn(){
        // Any mode other than 1 gets the purchase guide page.
        Bundle bundle = new Bundle();
        if (informationWay == 1){//求租
            bundle.putString("url", "http://app.example/appOnlineServiceQuestion/goDetailsById.htm?id=65&visitSource=0");
        }else{//求购
            bundle.putString("url", "http://app.example/appOnlineServiceQuestion/goDetailsById.htm?id=68&visitSource=0");
        }
        startNewActivity(WebViewChildActivity.class, bundle);
    }

    /**
     * @Description 展示租期弹窗
     */
    @OnClick(R.id.tv_rental_date)
    public void rentalDate(){
        // Does nothing in buy mode, where the popup was never built.
        if(datePopupWindow != null){
            showDatePopupView();
        }
    }

    /**
     * @Description 取消求租/求购
     */
    @OnClick(R.id.bt_submit_cancel)
    public void submitCancel(){
        showCancelDialog();
    }

    /**
     * @Description 取消求租/求购
     */
    private void showCancelDialog(){
        // The dialog is built and styled on the first tap only. Later taps show the same instance
        // again.
        if (noteDialog == null) {
            CancelOnClickListener clickListener = new CancelOnClickListener();
            noteDialog = NoteDialogBuilder.getInstance(this);
            noteDialog.getLlTitle().setVisibility(View.VISIBLE);
            noteDialog.getIvScaleImg().setVisibility(View.GONE);
            noteDialog.getTvInformation().setGravity(Gravity.CENTER);
            noteDialog.getTvInformation().setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            noteDialog.getTvInformation().setText("您确定要取消吗?");
            noteDialog.getBtConfirm().setVisibility(View.VISIBLE);
            noteDialog.getBtConfirm().setOnClickListener(clickListener);
            noteDialog.getBtCancel().setVisibility(View.VISIBLE);
            noteDialog.getBtCancel().setOnClickListener(clickListener);
            noteDialog.isCancelableOnTouchOutside(true).withEffect(effectType)
                    .show();
        } else {
            noteDialog.show();
        }
    }

    /**
     * Both cancel ids just close the dialog. Confirm sends the cancellation but leaves the dialog
     * open; cancelPropertyRentalEnd closes the screen on success or shows the server message.
     */
    private class CancelOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.bt_cancel://取消，隐藏
                case R.id.bt_cancelbt:
                    noteDialog.dismiss();
                    break;
                case R.id.bt_confirm://确定取消求租/求购
                    // Sends informationId, which is positive here because the cancel button is
                    // shown only in edit mode.
                    presenter.cancelPropertyRental(userId,informationId);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * @Description 属性
     */
    @OnClick(R.id.tv_property_attribute)
    public void propertyAttribute(){
        Bundle bundle = new Bundle();
        // The current values are passed only when both are set, so the attribute screen can
        // pre-fill them. Otherwise it gets an empty bundle.
        if(!StringUtils.isEmpty(informationType) && !StringUtils.isEmpty(trafficConditions)){
            bundle.putString("informationType", informationType);
            bundle.putString("traffic", trafficConditions);
            bundle.putInt("id", informationId);
        }
        startNewActivity(PropertyAskAttributeInputActivity.class,bundle);
    }
    /**
     * @Description 求租方身份
     */
    @OnClick(R.id.tv_person_type)
    public void personType(){
        // The picker is null in buy mode, so the tap is ignored.
        if(personTypePicker != null){
            personTypePicker.show();
        }
    }

    /**
     * @Description 所在地区
     */
    @OnClick(R.id.tv_area)
    public void areaSelect(){
        // areaPicker stays null until setAddressArea runs, so taps before the region data arrives
        // do nothing.
        if(areaPicker != null){
            areaPicker.show();
        }
    }

    /**
     * @Description 提交数据
     */
    @OnClick(R.id.bt_submit)
    public void submitInformation(){
        // Checks run in order. The first failure shows a toast and returns without sending
        // anything.
        String informationName = etTitle.getText().toString().trim();
        if(StringUtils.isEmpty(informationName)){
            ToastUtils.showToast("请输入：标题");
            return;
        }
        if(StringUtils.isEmpty(informationType) || StringUtils.isEmpty(trafficConditions)){
            ToastUtils.showToast("请填写：物业属性");
            return;
        }
        // Compares the shown label with the initial prompt text. Any region pick or loaded record
        // replaces that text.
        if("请选择物业所在地区".equals(tvArea.getText())){
            ToastUtils.showToast("请选择：所在地区");
            return;
        }
        String constructionAreaDown = etBuildArea.getText().toString().trim();
        if(StringUtils.isEmpty(constructionAreaDown)){
            ToastUtils.showToast("请输入：建筑面积");
            return;
        }
        String situationDescription = etOtherNeed.getText().toString().trim();
        if(StringUtils.isEmpty(situationDescription)){
            ToastUtils.showToast("请输入：具体情况");
            return;
        }
        String contactName = etName.getText().toString().trim();
        if(StringUtils.isEmpty(contactName)){
            ToastUtils.showToast("请输入：联系人姓名");
            return;
        }
        // Phone, detailed address and both price bounds are optional and are read here without
        // checks.
        String phone = tvPhone.getText().toString();
        String detailedAddress = etRentalRange.getText().toString();
        affordableRentDown = etPriceDown.getText().toString().trim();
        affordableRentUp = etPriceUp.getText().toString().trim();

        if(informationWay == 1){
            // A bean flagged as selected overrides the code. Without one, the value set by the
            // picker or by getAskRental is kept.
            for(PropertyAskPersonTypeBean typeBean : personTypeItems){
                if(typeBean.isSelected()){
                    suitorIdentity = typeBean.getIndex();
                }
            }
            if(suitorIdentity==0){
                ToastUtils.showToast("请选择：求租方身份");
                return;
            }
            // Takes the term code from the flagged popup bean. For code 7 the text is read back
            // from the label the popup wrote. In edit mode without touching the popup, the loaded
            // leaseCode and otherLease are kept because getAskRental sets no flags.
            for(PropertyAskDateBean item : rentalDateItems){
                if(item.isSelected()){
                    leaseCode = item.getIndex();
                    if(leaseCode == 7){
                        otherLease = tvRentalDate.getText().toString().trim();
                    }
                }
            }
            // Rejects "no term" (0) and "other" (7) with empty text.
            if(leaseCode == 0){
                ToastUtils.showToast("请选择：租期时间");
                return;
            }else if(leaseCode == 7 &&StringUtils.isEmpty(otherLease)){
                ToastUtils.showToast("请输入：租期时间");
                return;
            }
        }
        // Builds {"data":{"userId":u,"mainData":{...},"childData":{...}}}. mainData holds the
        // title, type, region ids and names, address, area, description, contact and mode.
        // childData holds traffic, budget and the rent-only terms.
        try {
            JSONObject rootJson = new JSONObject();
            JSONObject dataJson = new JSONObject();
            dataJson.put("userId", userId);
            JSONObject mainDataJson = new JSONObject();
            mainDataJson.put("informationName", informationName);//标题
            mainDataJson.put("informationType", informationType);//信息属性id
            mainDataJson.put("provinceId", provinceId);//省id
            mainDataJson.put("provinceName", provinceName);//省名
            mainDataJson.put("cityId", cityId);//市id
            mainDataJson.put("cityName", cityName);//市名
            mainDataJson.put("townId", townId);//县id
            mainDataJson.put("townName", townName);//县名
            mainDataJson.put("detailedAddress", detailedAddress);//详细地址
            mainDataJson.put("constructionAreaDown", constructionAreaDown);//建筑面积
            mainDataJson.put("situationDescription", situationDescription);//具体情况
            mainDataJson.put("contactName", contactName);//联系人的名字
            mainDataJson.put("contactTel", phone);//联系人的电话
            mainDataJson.put("informationWay", informationWay);//信息类型（是求租，还是求购）

            JSONObject childDateJson = new JSONObject();
            childDateJson.put("trafficConditions", trafficConditions);//交通条件
            // An empty budget bound is left out of childData rather than sent as an empty string.
            if(!StringUtils.isEmpty(affordableRentUp)){
                childDateJson.put("affordableRentUp", affordableRentUp);//承受租价
            }
            if(!StringUtils.isEmpty(affordableRentDown)){
                childDateJson.put("affordableRentDown", affordableRentDown);//承受租价
            }
            // Lease, increase year and rate, and identity are sent only in rent mode. otherLease
            // is added only for code 7.
            if(informationWay == 1){
                childDateJson.put("lease", leaseCode);//租期
                if(leaseCode == 7){
                    childDateJson.put("otherLease", otherLease);//其他时间段
                }
                childDateJson.put("increasingLevelsYear", increasingLevelsYear);//递增年数
                childDateJson.put("increasingLevels", increasingLevels);//递增比率
                childDateJson.put("suitorIdentity", suitorIdentity);//求租放身份
            }
            // A new record goes to askRental. An edit adds mainData.id and goes to
            // askUpdateRental; otherwise the payload is the same.
            if(informationId == 0){
                dataJson.put("mainData",mainDataJson);
                dataJson.put("childData",childDateJson);
                rootJson.put("data",dataJson);
                presenter.askRental(rootJson.toString());
            }else{
                mainDataJson.put("id", informationId);
                dataJson.put("mainData",mainDataJson);
                dataJson.put("childData",childDateJson);
                rootJson.put("data",dataJson);
                presenter.askUpdateRental(rootJson.toString());
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    //地区数据加载完成
    @Override
    public void setAddressArea(List<ProvinceBean> provinces,
                               final ArrayList<ArrayList<CityBean>> cities, final ArrayList<ArrayList<ArrayList<AreaBean>>> areas) {
        // The three lists are parallel: cities.get(p) holds province p's cities and
        // areas.get(p).get(c) holds that city's districts. Each label is read only when its nested
        // list is non-empty, so a missing level gives "".
        areaPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String provinceText = "";
                String cityText = "";
                String townText = "";
                if(provinces.size()>0)
                    provinceText = provinces.get(options1).getPickerViewText();
                if(cities.size()>0&&cities.get(options1).size() > 0)
                    cityText = cities.get(options1).get(options2).getPickerViewText();
                if(areas.size()>0&&areas.get(options1).size() > 0&&
                        areas.get(options1).get(options2).size() > 0)
                    townText = areas.get(options1).get(options2).get(options3).getPickerViewText();
                // Region ids and names are reset before branching so an earlier, deeper choice
                // cannot linger. If the city label is "全部", only the province is kept, for example
                // label "P". If the town label is "全部", province and city are kept ("P-C").
                // Otherwise all three levels are stored.
                provinceId = provinces.get(options1).getId();
                provinceName = provinceText;
                cityId = 0 ;
                townId = 0;
                cityName = "";
                townName = "";
                if("全部".equals(cityText)){
                    tvArea.setText(provinceText);
                }else if("全部".equals(townText)){
                    tvArea.setText(provinceText+"-"+cityText);
                    cityId = cities.get(options1).get(options2).getId();
                    cityName = cityText;
                }else{
                    cityId = cities.get(options1).get(options2).getId();
                    townId = areas.get(options1).get(options2).get(options3).getId();
                    cityName = cityText;
                    townName = townText;
                    tvArea.setText(provinceText+"-"+cityText+"-"+townText);
                }
            }
        }).setTitleText("所在地区")
                .setSubCalSize(13)
                .setTitleSize(14)
                .setContentTextSize(14)
                .setTitleColor(ResourcesUtils.getColor(R.color.txt_gray))
                .setSubmitColor(ResourcesUtils.getColor(R.color.qyh_red))
                .setLineSpacingMultiplier(2.5f)
                .setCancelColor(ResourcesUtils.getColor(R.color.color_bfbebe))
                .build();
        // Links the three lists so the city and district columns follow the chosen province and
        // city.
        areaPicker.setPicker(provinces, cities, areas);

        // In edit mode the cancel button appears unless businessStatus is 1, the title and button
        // text follow the mode, and the record is fetched. Loading ends in getAskRental. In create
        // mode only the title is set and loading ends here.
        if(informationId > 0){
            if(businessStatus != 1){
                btSubmitCancel.setVisibility(View.VISIBLE);
            }
            if(informationWay == 1){//求租
                btSubmitCancel.setText("取消求租");
            }else{
                btSubmitCancel.setText("取消求购");
            }
            if(informationWay == 1){//求租
                tvTitle.setText("修改求租");
            }else{
                tvTitle.setText("修改求购");
            }
            presenter.getAskRental(informationId);
        }else{
            if(informationWay == 1){//求租
                tvTitle.setText("录入求租");
            }else{
                tvTitle.setText("录入求购");
            }
            doneLoading();
        }
    }

    @Override
    public void showNetworkError() {
        // Swaps the loading overlay for the network-error view.
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }
    @Override
    public void askRentalEnd(ResultCodeBean data) {
        // Code "2" means success. The FlashPageJumpAuditEB event is posted first. When isStartList
        // is true, the list screen opens with the same mode before this activity finishes. Any
        // other code shows the server message and keeps the form open.
        if(data.getCode().equals("2")){
            ToastUtils.showToast("提交成功");
            EventBus.getDefault().post(new FlashPageJumpAuditEB());
            //通知页面
            if(isStartList){
                Bundle bundle = new Bundle();
                bundle.putInt("fromInfo", informationWay);
                startNewActivity(MyPropertyAskRentalRootActivity.class, bundle);
            }
            finish();
        }else{
            ToastUtils.showToast(data.getMsg());
        }
    }

    @Override
    public void askUpdateRentalEnd(ResultCodeBean data) {
        // Same success handling as a create, but it never opens the list screen.
        if(data.getCode().equals("2")){
            ToastUtils.showToast("提交成功");
            EventBus.getDefault().post(new FlashPageJumpAuditEB());
            finish();
        }else{
            ToastUtils.showToast(data.getMsg());
        }
    }

    @Override
    public void cancelPropertyRentalEnd(ResultCodeBean data) {
        // On success posts FlashPageJumpCancelEB and closes. On failure the dialog stays open and
        // the message is shown.
        if(data.getCode().equals("2")){
            ToastUtils.showToast("取消成功");
            EventBus.getDefault().post(new FlashPageJumpCancelEB());
            finish();
        }else{
            ToastUtils.showToast(data.getMsg());
        }
    }

    @Override
    public void getAskRental(PropertyAskInformationBean data) {
        // Fills the form from a loaded record and copies its ids and codes into the fields that
        // submit sends.
        PropertyAskInformationBean.LeaseInvestigationSolicitingBuyMainVOBean item = data.getLeaseInvestigationSolicitingBuyMainVO();
        etTitle.setText(item.getInformationName());
        String attributeStr = "";
        for(PropertyAskInformationBean.LeaseInvestigationSolicitingBuyMainVOBean.LeaseInformationTypesBean typesBean : item.getLeaseInformationTypes()){
            if(typesBean.isChecked()){
                // Joins checked attribute descriptions with "、". The trailing separator is then
                // cut off, so "A、B、" becomes "A、B". With none checked the label is left alone.
                attributeStr += typesBean.getDesc() + "、";
            }
        }
        if(!StringUtils.isEmpty(attributeStr)){
            tvPropertyAttribute.setText(attributeStr.substring(0, attributeStr.length()-1));
        }
        informationType = item.getInformationType();
        trafficConditions = item.getLeaseInvestigationSolicitingBuyChildPO().getTrafficConditions();
        provinceId = item.getProvinceId();
        cityId = item.getCityId();
        townId = item.getTownId();
        provinceName = item.getProvinceName();
        cityName = item.getCityName();
        townName = item.getTownName();
        // An empty city name shows the province only. An empty town name shows "province-city".
        // Otherwise all three names are joined with "-".
        if(StringUtils.isEmpty(cityName)){
            tvArea.setText(provinceName);
        }else if(StringUtils.isEmpty(townName)){
            tvArea.setText(provinceName+"-"+cityName);
        }else {
            tvArea.setText(provinceName+"-"+cityName+"-"+townName);
        }
        etRentalRange.setText(item.getDetailedAddress());
        etBuildArea.setText(item.getConstructionAreaDown());

        // Both price fields are overwritten only when at least one bound is non-empty. The other
        // may then be set to an empty string or null.
        if(!StringUtils.isEmpty(item.getLeaseInvestigationSolicitingBuyChildPO().getAffordableRentDown()) ||
                !StringUtils.isEmpty(item.getLeaseInvestigationSolicitingBuyChildPO().getAffordableRentUp())){
            affordableRentDown = item.getLeaseInvestigationSolicitingBuyChildPO().getAffordableRentDown();
            affordableRentUp = item.getLeaseInvestigationSolicitingBuyChildPO().getAffordableRentUp();
            etPriceDown.setText(affordableRentDown);
            etPriceUp.setText(affordableRentUp);
        }
        etOtherNeed.setText(item.getSituationDescription());
        etName.setText(item.getContactName());
        // The codes arrive as strings and Integer.valueOf parses them, so each must be numeric. A
        // fixed term code c shows rentalDateItems[c - 1], so code 3 shows "5年". The popup's bean
        // flags are not set here.
        if(informationWay == 1){
            leaseCode = Integer.valueOf(item.getLeaseInvestigationSolicitingBuyChildPO().getLease());
            if(leaseCode == 7){
                otherLease = item.getLeaseInvestigationSolicitingBuyChildPO().getOtherLease();
                tvRentalDate.setText(item.getLeaseInvestigationSolicitingBuyChildPO().getOtherLease());
            }else{
                tvRentalDate.setText(rentalDateItems.get(Integer.valueOf(item.getLeaseInvestigationSolicitingBuyChildPO().getLease())-1).getDate());
            }
            increasingLevelsYear = Integer.valueOf(item.getLeaseInvestigationSolicitingBuyChildPO().getIncreasingLevelsYear());
            // Spinner index is value - 1, so a stored increase of 5 years selects index 4. The
            // increase rate and identity are mapped the same way, with identity code 2 showing
            // position 1. Each code must lie within its list's range.
            nsYear.setSelectedIndex(increasingLevelsYear-1);
            increasingLevels = Integer.valueOf(item.getLeaseInvestigationSolicitingBuyChildPO().getIncreasingLevels());
            nsPercentage.setSelectedIndex(increasingLevels-1);
            tvPersonType.setText(personTypeItems.get(Integer.valueOf(item.getLeaseInvestigationSolicitingBuyChildPO().getSuitorIdentity())-1).getPersonType());
            suitorIdentity = Integer.valueOf(item.getLeaseInvestigationSolicitingBuyChildPO().getSuitorIdentity());
        }
        // Loading ends only after every field has been filled.
        doneLoading();
    }

    /**
     * Shows the loading overlay and hides any earlier network error.
     */
    public void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
    }

    public void doneLoading() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    /**
     * Anchors the popup to the bottom-left of llAdmin with no offset.
     */
    public void showDatePopupView(){
        datePopupWindow.showAtLocation(llAdmin, Gravity.LEFT | Gravity.BOTTOM,0,0);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
