/*
 * Drives a form screen that either applies for supplier status or edits an existing supplier
 * record, depending on the "isUpdate" intent extra. Setup runs as a chain: initView shows the
 * loading view and asks the presenter for areas. setAddressArea builds the area picker and then
 * requests industries. setIndustry builds the industry picker and then either ends loading or, in
 * update mode, requests the stored supplier record, which setSupplierInfo fills in before ending
 * loading. The pickers write the chosen ids and names into shared fields, which
 * subscriptionSupplier validates and sends to the presenter. The presenter's result code comes
 * back to one of the two commit handlers.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.SupplierEntryContract;
import com.renlelin.www.qyhmobile.entity.AreaBean;
import com.renlelin.www.qyhmobile.entity.CityBean;
import com.renlelin.www.qyhmobile.entity.ProvinceBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SupplierDetailsBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.SupplierEntryPresenter;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 内容：供应商入驻
 * 功能：用于满足新用户申请供应商资质，
 * 功能：用于满足已经是供应商的修改供应商信息
 */

public class SupplierEntryActivity extends BaseMVPCompatActivity<SupplierEntryContract.SupplierEntryPresenter> implements SupplierEntryContract.ISupplierEntryView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_address_area)
    TextView tvAddressArea;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_phone_hide)
    TextView tvPhoneHide;
    @BindView(R.id.et_main_business)
    EditText etMainBusiness;
    @BindView(R.id.et_company_recommend)
    EditText etCompanyRecommend;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.bt_subscript)
    Button btSubscript;
    @BindView(R.id.iv_already)
    ImageView ivAlready;
    @BindView(R.id.tv_note)
    TextView tvNote;

    /**
     * Built on the first success code "2" in either commit handler and reshown on later successes,
     * so its text and confirm listener come from whichever handler built it first.
     */
    private NoteDialogBuilder noteDialog;
    /**
     * Null until setAddressArea runs, so a tap on the area field before the area data arrives does
     * nothing.
     */
    private OptionsPickerView addressAreaPicker;
    /**
     * Null until setIndustry runs; the industry click handler checks for null for the same reason
     * as the area picker.
     */
    private OptionsPickerView industryPicker;
    /**
     * Built in initView, so it exists before any network data arrives.
     */
    private OptionsPickerView phoneHidePicker;
    /**
     * False unless the intent extras carry "isUpdate" as true; it picks the update path both when
     * loading and when submitting.
     */
    private boolean isUpdate;
    /**
     * An id of 0 means nothing is chosen; submit rejects a provinceId or cityId of 0 but accepts a
     * townId of 0. whetherShowPhone is 1 to show the phone and 0 to hide it, and defaults to
     * hidden.
     */
    private int userId, provinceId, cityId, townId, whetherShowPhone = 0;
    /**
     * industry holds the chosen industry index as a string, not its label; it stays null until the
     * industry picker or setSupplierInfo sets it.
     */
    private String industry, companyName, userName, mainBusiness, companyRecommend, provinceName, cityName, townName;

    /// 公司名称
    @OnClick(R.id.bt_subscript)
    public void subscriptionSupplier() {
        // Checks run in form order, and the first empty field shows a toast and returns, so the
        // user sees one message at a time and nothing is sent.
        companyName = etCompanyName.getText().toString().trim();
        if (StringUtils.isEmpty(companyName)) {
            ToastUtils.showToast("请输入公司名称.");
            return;
        }
        //所属行业
        if (StringUtils.isEmpty(industry)) {
            ToastUtils.showToast("请选择所属行业");
            return;
        }
        //用户名字
        userName = etUserName.getText().toString().trim();
        if (StringUtils.isEmpty(userName)) {
            ToastUtils.showToast("请输入您的姓名.");
            return;
        }

        //所在地区
        if (provinceId == 0 || cityId == 0) {
            ToastUtils.showToast("请选择所在地区.");
            return;
        }

        //主营业务
        mainBusiness = etMainBusiness.getText().toString().trim();
        if (StringUtils.isEmpty(mainBusiness)) {
            ToastUtils.showToast("请输入主营业务.");
            return;
        }

        //公司介绍
        companyRecommend = etCompanyRecommend.getText().toString().trim();
        if (StringUtils.isEmpty(companyRecommend)) {
            ToastUtils.showToast("请输入企业介绍.");
            return;
        }
        //职务
        String title = etTitle.getText().toString().trim();
        // The title field is read but never checked, so an empty title is sent as is. In update
        // mode, the supplier id comes from the stored "whetherSuppliers" value, which defaults to
        // 0.
        if (isUpdate) {
            mPresenter.supplierUpdate(SpUtils.getInt("whetherSuppliers",0),userId, whetherShowPhone, companyName, industry
                    , userName, title, provinceId, provinceName, cityId, cityName, townId, townName, mainBusiness, companyRecommend);
        } else {
            mPresenter.supplierEntry(userId, whetherShowPhone, companyName, industry
                    , userName, title, provinceId, provinceName, cityId, cityName, townId, townName, mainBusiness, companyRecommend);
        }

    }

    /// 手机号
    @OnClick(R.id.tv_phone_hide)
    public void phoneHide() {
        // Null guard, in the same way as the other picker click handlers.
        if (phoneHidePicker != null) {
            phoneHidePicker.show();
        }
    }

    @OnClick(R.id.tv_industry)
    public void industry() {
        if (industryPicker != null) {
            industryPicker.show();
        }
    }

    ///地址区域
    @OnClick(R.id.tv_address_area)
    public void addressArea() {
        if (addressAreaPicker != null) {
            addressAreaPicker.show();
        }

    }

    //重新加载数据
    @OnClick({R.id.v_network_error, R.id.bt_retry})
    public void reloadSupplierEntry() {
        // Only the first step is restarted, but setAddressArea chains to the industry load, and
        // that in turn chains to the supplier load, so the whole setup sequence runs again.
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.loadAddressArea();
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return SupplierEntryPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_entry;
    }

    @Override
    protected void initData() {
        super.initData();
        // With no extras, isUpdate keeps its default of false and the screen acts as a new
        // application.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isUpdate = bundle.getBoolean("isUpdate", false);
        }
        // userId falls back to 0 when nothing is stored under "userId".
        userId = SpUtils.getInt("userId", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
        initToolbar(toolbar, "", true);
        // The phone number comes from the stored "account" value and is only displayed; it is not
        // among the values passed to the presenter.
        tvPhone.setText(SpUtils.getString("account", ""));
        // The order of this list matters: the picker returns an index into it, so index 0 ("是")
        // maps to whetherShowPhone 1 and index 1 ("否") maps to 0.
        final List<String> whetherList = new ArrayList<>();
        whetherList.add("是");
        whetherList.add("否");
        //是否显示手机号选择器
        phoneHidePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvPhoneHide.setText(whetherList.get(options1));
                if ("是".equals(whetherList.get(options1))) {
                    whetherShowPhone = 1;
                } else {
                    whetherShowPhone = 0;
                }
            }
        })
                .setTitleText("显示手机号")//标题文字
                .setSubCalSize(13)//确定和取消文字大小
                .setTitleSize(14)//标题文字大小
                .setContentTextSize(14)//滚轮文字大小
                .setTitleColor(ResourcesUtils.getColor(R.color.txt_gray))//标题文字颜色
                .setSubmitColor(ResourcesUtils.getColor(R.color.qyh_red))//确定按钮文字颜色
                .setLineSpacingMultiplier(2.5f)
                .setCancelColor(ResourcesUtils.getColor(R.color.color_bfbebe))//取消按钮文字颜色
                .build();
        phoneHidePicker.setPicker(whetherList);
        // Loading stays visible until doneLoading is called from setIndustry or setSupplierInfo,
        // or until showNetworkError replaces it.
        showLoading();
        //加载地区数据
        mPresenter.loadAddressArea();

    }


    /**
     * 设置供应商信息
     *
     * @param supplierBean
     */
    @Override
    public void setSupplierInfo(SupplierDetailsBean supplierBean) {
        // The numeric industry is turned into a string with "" so it matches the index-string form
        // that the industry picker stores.
        industry = "" + supplierBean.getTenderingSuppliersVO().getIndustry();
        provinceId = supplierBean.getTenderingSuppliersVO().getProvinceId();
        provinceName = supplierBean.getTenderingSuppliersVO().getProvinceName();
        cityId = supplierBean.getTenderingSuppliersVO().getCityId();
        cityName = supplierBean.getTenderingSuppliersVO().getCityName();
        townId = supplierBean.getTenderingSuppliersVO().getTownId();
        townName = supplierBean.getTenderingSuppliersVO().getTownName();
        whetherShowPhone = supplierBean.getTenderingSuppliersVO().getWhetherShowPhone();
        etCompanyName.setText(supplierBean.getTenderingSuppliersVO().getCompanyName());
        tvIndustry.setText(supplierBean.getTenderingSuppliersVO().getIndustryName());
        // This label always joins three parts, whereas the area picker drops the district part
        // when the district is empty.
        tvAddressArea.setText(supplierBean.getTenderingSuppliersVO().getProvinceName() + "-" + supplierBean.getTenderingSuppliersVO().getCityName() + "-" + supplierBean.getTenderingSuppliersVO().getTownName());
        etUserName.setText(supplierBean.getTenderingSuppliersVO().getUserName());
        etTitle.setText(supplierBean.getTenderingSuppliersVO().getTitle());
        tvPhone.setText(SpUtils.getString("account", ""));
        etMainBusiness.setText(supplierBean.getTenderingSuppliersVO().getMainBusinesses());
        etCompanyRecommend.setText(supplierBean.getTenderingSuppliersVO().getCompanyRecommend());
        // Any value other than 0 shows "是", while the picker itself only ever sets 0 or 1.
        if (whetherShowPhone == 0) {
            tvPhoneHide.setText("否");
        } else {
            tvPhoneHide.setText("是");
        }
        // Ends the update-mode loading chain that setIndustry started with loadSupplierInfo.
        doneLoading();

    }

    @Override
    public void setAddressArea(final List<ProvinceBean> provinceList, final ArrayList<ArrayList<CityBean>> cityList, final ArrayList<ArrayList<ArrayList<AreaBean>>> areaList) {

        //地址选择器
        addressAreaPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = "", city = "", area = "";
                // Each level falls back to an empty string when its list is empty. For example, if
                // options1 is 2 and cityList.get(2) is empty, city stays "", cityId becomes 0, and
                // a later submit is rejected with the area toast.
                if (provinceList.size() > 0) {
                    province = provinceList.get(options1).getPickerViewText();
                }
                if (cityList.size() > 0) {
                    if (cityList.get(options1).size() > 0) {
                        city = cityList.get(options1).get(options2).getPickerViewText();
                    }

                }
                if (areaList.size() > 0) {
                    if (areaList.get(options1).size() > 0 && areaList.get(options1).get(options2).size() > 0) {
                        area = areaList.get(options1).get(options2).get(options3).getPickerViewText();
                    }

                }
                // The ids are taken from the same indexes used for the labels, so the ids and
                // names stored for submission always match the text shown.
                provinceId = provinceList.get(options1).getId();
                provinceName = province;
                // The city id uses the same emptiness test as the city label above, so an empty
                // city name goes with cityId 0.
                cityId = cityList.size() > 0 && cityList.get(options1).size() > 0 ? cityList.get(options1).get(options2).getId() : 0;
                cityName = city;
                // An empty area means the chosen city has no district entries. Then the label
                // reads "province-city", and townId and townName are cleared to their initial
                // values.
                if (StringUtils.isEmpty(area)) {
                    townId = 0;
                    townName = null;
                    tvAddressArea.setText(province + "-" + city);
                } else {
                    townId = areaList.get(options1).get(options2).get(options3).getId();
                    townName = area;
                    tvAddressArea.setText(province + "-" + city + "-" + area);
                }


            }
        })
                .setTitleText("所在地区")//标题文字
                .setSubCalSize(13)//确定和取消文字大小
                .setTitleSize(14)//标题文字大小
                .setContentTextSize(14)//滚轮文字大小
                .setTitleColor(ResourcesUtils.getColor(R.color.txt_gray))//标题文字颜色
                .setSubmitColor(ResourcesUtils.getColor(R.color.qyh_red))//确定按钮文字颜色
                .setLineSpacingMultiplier(2.5f)
                .setCancelColor(ResourcesUtils.getColor(R.color.color_bfbebe))//取消按钮文字颜色
                .build();

        // The three lists are linked by index: cityList.get(i) holds the cities of
        // provinceList.get(i), and areaList.get(i).get(j) holds the districts of that province's
        // city j.
        addressAreaPicker.setPicker(provinceList, cityList, areaList);
        //加载行业数据
        mPresenter.loadIndustry();

    }

    /**
     * 行业
     *
     * @param industryList
     */
    @Override
    public void setIndustry(final List<TenderingScreeningBean.TenderingBusinessTypeVOsBean> industryList) {
        //行业选择器
        industryPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The index is sent on submit, while the picker text is only shown to the user.
                industry = industryList.get(options1).getIndex() + "";
                tvIndustry.setText(industryList.get(options1).getPickerViewText());
            }
        })
                .setTitleText("所属行业")//标题文字
                .setSubCalSize(13)//确定和取消文字大小
                .setTitleSize(14)//标题文字大小
                .setContentTextSize(14)//滚轮文字大小
                .setTitleColor(ResourcesUtils.getColor(R.color.txt_gray))//标题文字颜色
                .setSubmitColor(ResourcesUtils.getColor(R.color.qyh_red))//确定按钮文字颜色
                .setLineSpacingMultiplier(2.5f)
                .setCancelColor(ResourcesUtils.getColor(R.color.color_bfbebe))//取消按钮文字颜色
                .build();

        industryPicker.setPicker(industryList);
        // Supplier details are requested only in update mode with a stored supplier id greater
        // than 0; otherwise loading ends here and the form stays empty, even in update mode.
        if (isUpdate) {
            if (SpUtils.getInt("whetherSuppliers", 0) > 0) {
                int supplierId = SpUtils.getInt("whetherSuppliers", 0);
                // The "already a supplier" mark, the note and the button label are set before the
                // details arrive, so they show even while the detail request is still running.
                ivAlready.setVisibility(View.VISIBLE);
                //-1 表示供应商资质审核中
                if (SpUtils.getInt("suppliersStatue", 0) == -1){
                    tvNote.setText("您的供应商资质正在审核中，如修改信息将重新审核。");
                } else {
                    // When the status is not -1, the note is hidden; when it is -1, the note stays
                    // visible with the under-review text.
                    tvNote.setVisibility(View.GONE);
                }

                btSubscript.setText("修改信息");
                //加载供应商信息
                mPresenter.loadSupplierInfo(supplierId, userId);
            } else {
                doneLoading();
            }
        } else {
            doneLoading();
        }
    }


    /**
     * 提交供应商入驻
     *
     * @param resultCodeBean
     */
    @Override
    public void commitSupplierEntryEnd(final ResultCodeBean resultCodeBean) {
        // Codes "1" to "5" are handled; any other code leaves the screen unchanged with no
        // message. Only "2" is treated as success.
        switch (resultCodeBean.getCode()) {
            case "1":
                ToastUtils.showToast("网络异常.请稍后重试...");
                break;

            case "2":
                // The dialog is not cancelable, so the screen closes only through its confirm
                // button.
                if (noteDialog == null) {
                    noteDialog = NoteDialogBuilder
                            .getInstance(this)
                            .isCancelable(false)
                            .withEffect(Effectstype.SlideBottom);
                    noteDialog.getIvScaleImg().setBackgroundResource(R.color.white);
                    noteDialog.getIvScaleImg().setBackgroundResource(R.drawable.icon_apply_status_note);
                    noteDialog.getTvInformation().setGravity(Gravity.CENTER);
                    noteDialog.getTvInformation().setText("您的供应商资质申请已经提交，平台将在1-3个工作日内审核完毕，并将以短信/app消息方式提醒您，请留意查收。");
                    noteDialog.getBtConfirm().setText("确定");
                    noteDialog.getBtConfirm().setVisibility(View.VISIBLE);
                    noteDialog.getBtConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Confirm marks the status as under review (-1) and stores the id
                            // returned by the server as the supplier id. A later edit then loads
                            // that id through setIndustry and sends it through supplierUpdate.
                            SpUtils.putInt("suppliersStatue", -1);
                            SpUtils.putInt("whetherSuppliers", resultCodeBean.getId());
                            noteDialog.dismiss();
                            finish();
                        }
                    });
                    noteDialog.show();
                } else {
                    noteDialog.show();
                }

                break;
            case "3":
                ToastUtils.showToast("您已是供应商,请勿重复申请.");
                break;
            case "4":
                ToastUtils.showToast("您的主营业务中包含敏感词,请修改后重新提交.", 1);
                break;
            case "5":
                ToastUtils.showToast("您的企业介绍中包含敏感词,请修改后重新提交.", 1);
                break;
        }
    }

    /**
     * 供应商信息修改
     *
     * @param resultCodeBean
     */
    @Override
    public void commitSupplierUpdateEnd(final ResultCodeBean resultCodeBean) {
        // The codes here mean the same as in commitSupplierEntryEnd; the success dialog differs
        // only in its text and in what its confirm button stores.
        switch (resultCodeBean.getCode()) {
            case "1":
                ToastUtils.showToast("网络异常.请稍后重试...");
                break;

            case "2":
                if (noteDialog == null) {
                    noteDialog = NoteDialogBuilder
                            .getInstance(this)
                            .isCancelable(false)
                            .withEffect(Effectstype.SlideBottom);
                    noteDialog.getIvScaleImg().setBackgroundResource(R.color.white);
                    noteDialog.getIvScaleImg().setBackgroundResource(R.drawable.icon_apply_status_note);
                    noteDialog.getTvInformation().setGravity(Gravity.CENTER);
                    noteDialog.getTvInformation().setText("您的供应商资质修改已经提交，平台将在1-3个工作日内审核完毕，并将以短信/app消息方式提醒您，请留意查收。");
                    noteDialog.getBtConfirm().setText("确定");
                    noteDialog.getBtConfirm().setVisibility(View.VISIBLE);
                    noteDialog.getBtConfirm().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // An edit marks the status as under review again but keeps the stored
                            // supplier id, since the record already exists.
                            SpUtils.putInt("suppliersStatue", -1);
                            noteDialog.dismiss();
                            finish();
                        }
                    });
                    noteDialog.show();
                } else {
                    noteDialog.show();
                }

                break;
            case "3":
                ToastUtils.showToast("您已是供应商,请勿重复申请.");
                break;
            case "4":
                ToastUtils.showToast("您的主营业务中包含敏感词,请修改后重新提交.", 1);
                break;
            case "5":
                ToastUtils.showToast("您的企业介绍中包含敏感词,请修改后重新提交.", 1);
                break;
        }
    }

    /**
     * 显示网络错误
     */
    @Override
    public void showNetworkError() {
        // The loading and network-error views are shown one at a time; tapping the error view or
        // the retry button calls reloadSupplierEntry.
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    /**
     * 显示加载动画
     */
    public void showLoading() {
        // Also sets the error view to gone, so a retry after an error shows only the spinner.
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
    }

    /**
     * 加载完毕
     */
    public void doneLoading() {
        // Hides both overlays and uncovers the form once setup has finished.
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

}
