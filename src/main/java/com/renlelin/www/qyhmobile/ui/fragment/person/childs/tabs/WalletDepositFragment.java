/*
 * Collects an amount and a remark, sends them to the presenter, and on success shows a notice
 * dialog whose confirm button closes the dialog and leaves the screen. The user id is read in
 * initData, and initUI installs an input filter on the amount field. The dialog is built on the
 * first applyDepositEnd call and reused on later ones.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.WalletDepositContract;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.WalletDepositPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
import com.renlelin.www.qyhmobile.utils.MoneyValueFilter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

public class WalletDepositFragment extends BaseMVPCompatFragment<WalletDepositContract.WalletDepositPresenter>
        implements WalletDepositContract.IWalletDepositView {

    @BindView(R.id.et_deposit_amount)
    EditText etDepositAmount;
    @BindView(R.id.et_deposit_remarks)
    EditText etDepositRemarks;
    private int userId;
    private Effectstype effectType;
    private NiftyDialogBuilder dialogBuilder;

    @OnClick(R.id.bt_apply_deposit)
    public void applyDeposit() {
        // The amount is checked after trimming: a blank entry such as "  " only shows a toast, and
        // no request is sent. The remark may be empty.
        if (StringUtils.isEmpty(etDepositAmount.getText().toString().trim())) {
            ToastUtils.showToast("请输入提现金额.");return;
        }
        String moneyStr = etDepositAmount.getText().toString().trim();
        String remark = etDepositRemarks.getText().toString().trim();
        // The amount is sent as trimmed text without being parsed, together with the userId read
        // in initData and the fixed 1, 0 and "Android" arguments.
        mPresenter.applyDeposit(userId,moneyStr,remark,1,0,"Android");
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return WalletDepositPresenter.newInstance();
    }

    @OnClick(R.id.tv_back)
    public void back() {
        onBackPressedSupport();
    }

    @Override
    public void initData() {
        super.initData();
        // Read once here, so every request made by this fragment uses the same id.
        userId = SpUtils.getInt("userId",0);
        // This entrance effect is applied when the dialog is first built.
        effectType = Effectstype.SlideBottom;
    }

    public static WalletDepositFragment newInstance() {
        Bundle args = new Bundle();
        WalletDepositFragment fragment = new WalletDepositFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_deposit;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        // setFilters replaces any filters already on the field with this single one.
        etDepositAmount.setFilters(new InputFilter[]{new MoneyValueFilter()});
    }

    @Override
    public void applyDepositEnd() {
        // The dialog is built only once. Later successes just show it again, with the same title,
        // message and listener.
        if (null==dialogBuilder){
            DepositOnClickListener listener = new DepositOnClickListener();
            dialogBuilder = NiftyDialogBuilder.getInstance(mContext);
            dialogBuilder.setTitle("温馨提示")
                    .setTitleColor(R.drawable.top_radio_auction)
                    .setCancelBtColor(R.drawable.button_blue_radio_sel)
                    .setConfirmBtColor(R.drawable.button_blue_radio_sel)
                    .setLLContentListener(listener)
                    .setBtCancleBtHide(true)
                    .hideClose(true)
                    .setBtConfirm(listener)
                    .setNoteImg(R.drawable.icon_deposit)
                    .setNoteMsg("您的提现申请已提交,请您耐心等待审核结果.")
                    .isCancelableOnTouchOutside(false)
                    .withEffect(effectType)
                    .show();

        }else{
            dialogBuilder.show();
        }

    }

    /**
     * Serves both the dialog's content area and its confirm button. Only the bt_confirm id does
     * anything; any other id falls through to default and is ignored.
     */
    private class DepositOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_confirm:
                    // The dialog is dismissed before the fragment goes back, so it is not left
                    // showing over the previous screen.
                    dialogBuilder.dismiss();
                    onBackPressedSupport();
                    break;
                default:
                    break;
            }
        }
    }
}
