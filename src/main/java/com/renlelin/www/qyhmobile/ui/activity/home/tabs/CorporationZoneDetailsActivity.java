/*
 * Shows one corporation's details and lets the user submit a request about it. initData reads the
 * corporation id from the intent extras and the user id from preferences. initView prefills the
 * phone field, shows the loading view and asks the presenter for details, which return through
 * showCorproationZoneDetails or showNetworkError. The commit button checks the request text and
 * the phone number, then sends them with both ids to the presenter. commitCorporationEnd then
 * shows either a success dialog whose buttons close the page or a failure toast.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.CorporationZoneDetailsContract;
import com.renlelin.www.qyhmobile.entity.CorporationZoneDetailsBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.CorporationZoneDetailsPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class CorporationZoneDetailsActivity extends BaseMVPCompatActivity<CorporationZoneDetailsContract.CorporationZoneDetailsPresenter>
        implements CorporationZoneDetailsContract.ICorporationZoneDetailsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.v_loading)
    View vLoading;

    @BindView(R.id.v_network_error)
    View vNetworkError;

    @BindView(R.id.iv_img)
    ImageView ivImg;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.et_local)
    EditText etLocal;

    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Both default to 0 when the extra or the stored preference is missing, and that 0 is passed
     * to the presenter unchanged.
     */
    private int corporationId, userId;

    @Override
    protected void initData() {
        super.initData();

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            corporationId = bundle.getInt("id", 0);
        }

        userId = SpUtils.getInt("userId", 0);

        // Set during initData so the dialog animation is chosen before any commit result can
        // arrive.
        effectType = Effectstype.RotateBottom;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);

        // When preferences flag a big screen, the image gets a fixed height of 200dp converted to
        // pixels; otherwise it keeps the height from the layout.
        if (SpUtils.getBoolean(mContext, "isBigScreen", false)) {
            ViewGroup.LayoutParams params = ivImg.getLayoutParams();
            params.height = DisplayUtils.dp2px(200);
            ivImg.setLayoutParams(params);
        }

        // Prefills the contact field with the stored account, so the phone check in commit passes
        // unless the user clears the field.
        etPhone.setText(SpUtils.getString("account", ""));

        showLoadingState();
        mPresenter.loadCorporationZoneDetails(corporationId);
    }

    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return CorporationZoneDetailsPresenter.newInstance();
    }

    @Override
    public void showCorproationZoneDetails(CorporationZoneDetailsBean corporationZoneDetailsBean) {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        // The image path is appended to a fixed base address and the memory cache is skipped.
        // CenterCrop runs before the rounding transform, and the same drawable serves as
        // placeholder and error image.
        Glide.with(mContext)
                .load("http://app.example/files/" + corporationZoneDetailsBean.getCorporationDetails().getCorporationImg())
                .skipMemoryCache(true)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext))
                .placeholder(R.drawable.error_img)
                .error(R.drawable.error_img)
                .into(ivImg);

        tvName.setText(corporationZoneDetailsBean.getCorporationDetails().getCorporationName());

        tvDesc.setText(corporationZoneDetailsBean.getCorporationDetails().getCorporationDescribe());

        // The server's demand text becomes the hint of the request field, not its text, so it does
        // not count as input when commit checks the field.
        etLocal.setHint(corporationZoneDetailsBean.getCorporationDetails().getDemandHint());
    }

    @OnClick(R.id.bt_commit)
    public void commit() {
        // Both inputs are trimmed, so whitespace-only entries fail the emptiness checks. The
        // request text is checked first, so at most one toast appears per tap.
        String local = etLocal.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();

        if (StringUtils.isEmpty(local)) {
            ToastUtils.showToast("请输入您的需求");
            return;
        }

        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入联系方式");
            return;
        }

        mPresenter.commitCorporation(corporationId, local, phone, userId);
    }

    private NiftyDialogBuilder dialog;
    private Effectstype effectType;

    @Override
    public void commitCorporationEnd(ResultCodeBean resultCodeBean) {
        // Only result code "3" counts as success; any other code, including null, shows the
        // failure toast.
        if ("3".equals(resultCodeBean.getCode())) {
            // The dialog is built once and kept in the field; later successes only show it again
            // with the same settings.
            if (dialog == null) {
                NoteOnClickListener onClickListener = new NoteOnClickListener();
                dialog = NiftyDialogBuilder.getInstance(this);
                // The content area and the confirm button both use the listener that finishes the
                // activity. The cancel button is hidden, and touching outside dismisses the dialog
                // but leaves the page open.
                dialog.setTitle("提交成功!")
                        .setTitleColor(R.drawable.top_radio_whitebg)
                        .hideClose(true)
                        .setBtCancleBtHide(true)
                        .setTitleTextColor(Color.BLACK)
                        .setLLContentListener(onClickListener)
                        .setBtConfirm(onClickListener)
                        .hideImage(true)
                        .setNoteMsg("稍后会有客服和您对接，请耐心等待。")
                        .isCancelableOnTouchOutside(true)
                        .withEffect(effectType)
                        .show();
            } else {
                dialog.show();
            }
        } else {
            ToastUtils.showToast("提交失败，请稍后重试...");
        }
    }

    /**
     * dialog的点击事件，关闭当前页面
     */
    private class NoteOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }
    }

    /**
     * Bound to the network error view itself, so tapping it reloads with the same corporation id.
     */
    @OnClick(R.id.v_network_error)
    public void reload() {
        showLoadingState();
        mPresenter.loadCorporationZoneDetails(corporationId);
    }

    /**
     * This page has only loading and error views, with no empty state to reset.
     */
    private void showLoadingState() {
        vLoading.setVisibility(View.VISIBLE);

        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError() {
        vNetworkError.setVisibility(View.VISIBLE);
        vLoading.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_corporation_zone_details;
    }
}
