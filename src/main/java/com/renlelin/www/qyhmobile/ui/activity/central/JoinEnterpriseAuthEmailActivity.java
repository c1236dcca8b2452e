/*
 * Runs the email route of an enterprise join application. When the isUpdate extra is set, it also
 * serves to change an existing enterprise email. Submitting trims the entered address, removes all
 * whitespace and asks the presenter to apply with type 2 and no card file. Codes 1 and 5 show
 * error toasts. Any other code refreshes the user info, which re-caches the profile in SpUtils and
 * then opens a dialog saying a verification mail was sent. Confirm posts EnterpriseApplyEvent and
 * closes; the re-fill button only dismisses the dialog, so the user can correct the address and
 * submit again.
 */
package com.renlelin.www.qyhmobile.ui.activity.central;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.central.tabs.JoinEnterpriseAuthEmailContract;
import com.renlelin.www.qyhmobile.entity.EnterpriseApplyEvent;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.central.tabs.JoinEnterpriseAuthEmailPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NoteDialogBuilder;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * <p/>
 * 功能：申请认证 入驻公共
 */


@SuppressWarnings("unused")
public class JoinEnterpriseAuthEmailActivity extends
        BaseMVPCompatActivity<JoinEnterpriseAuthEmailContract.JoinEnterpriseAuthEmailPresenter> implements JoinEnterpriseAuthEmailContract.IJoinEnterpriseAuthEmailView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_email_address)
    EditText etEmailAddress;
    private int userId;
    private int companyId;
    private String companyName;
    private int secondCompanyId;//二级公司id
    private String enterprise;//二级公司名
    private String name;
    private String duty;
    private String emailAddress;
    /**
     * Taken from the "isUpdate" extra, 0 when the extra is absent, and passed unchanged as the
     * last argument of joinCompanyApply.
     */
    private int updateFlag = 0;


    /**
     * Built on the first showApplyNoteDialog call and reused afterwards; later calls only replace
     * its message text.
     */
    private NoteDialogBuilder noteDialog; // * 提示对话框
    private Effectstype dialogEffect; // * 对话框动画


    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_enterprise_auth_email;
    }


    @OnClick(R.id.tv_commit)
    public void commitEmailApply() {

        // The blank check runs after trimming, so whitespace-only input counts as empty. The
        // address format itself is not checked here; the server answers code 5 when it is wrong.
        emailAddress = etEmailAddress.getText().toString().trim();
        //验证邮箱
        if (StringUtils.isEmpty(emailAddress)) {
            ToastUtils.showToast("请输入企业邮箱地址");
        } else {

            emailAddress = emailAddress.replaceAll("\\s", "");
            // File id 0 and type 2 mark an email application, in contrast to the card screen's
            // type 1 with an empty email.
            presenter.joinCompanyApply(0, emailAddress, 2, companyId, companyName, secondCompanyId, enterprise, userId, name, duty,updateFlag);
        }
    }

    @Override
    protected void initData() {

        super.initData();
        // The dialog uses this animation when it is first shown.
        dialogEffect = Effectstype.SlideBottom;

        Bundle extras = getIntent().getExtras();
        // Without extras all ids stay 0, the strings stay null, userId stays 0 and updateFlag
        // keeps its initial 0.
        if (extras != null) {
            companyId = extras.getInt("companyId", 0);
            companyName = extras.getString("companyName", "");
            secondCompanyId = extras.getInt("secondCompanyId", 0);
            enterprise = extras.getString("enterprise", "");
            name = extras.getString("name", "");
            duty = extras.getString("duty", "");
            userId = SpUtils.getInt("userId", 0);
            //是否为更新企业邮箱
            updateFlag = extras.getInt("isUpdate",0);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // 开启滑动返回
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, this.getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);

        initToolbar(toolbar, "", false);

        //设置邮箱输入框回车不响应
        etEmailAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Swallows key events for Enter, so a hardware Enter neither inserts a line nor
                // triggers an action. IME actions, which come with a null event, return false and
                // get the default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return JoinEnterpriseAuthEmailPresenter.newInstance();
    }


    // 申请加入企业 返回数据
    @Override
    public void joinCompanyEnd(ResultCodeBean bean) {
        // Code 1 reports a network error and code 5 an email the server rejected. Both keep the
        // user on this screen.
        if ("1".equals(bean.getCode())) {
            Toast.makeText(this, "网络错误,请稍后再试.", Toast.LENGTH_LONG).show();
        } else if ("5".equals(bean.getCode())) {
            // 邮箱格式错误
            Toast.makeText(this, "邮箱地址错误,请输入您的企业邮箱.", Toast.LENGTH_LONG).show();
        } else {
            // Every other code, unknown ones included, is treated as a sent verification mail: the
            // user info is refreshed and the dialog follows.
            presenter.getUserInfoByUserId(userId);
        }
    }

    // 获取用户信息接口  返回数据
    @Override
    public void getUserInfoEnd(SelUserInfoBean bean) {

        //保存用户信息
        if (bean.getUser().getAvatarPath().startsWith("http") || bean.getUser().getAvatarPath().startsWith("https")) {
            // An avatar path that starts with http is cached as it is. A non-empty relative path
            // gets the file-server prefix, and an empty path is stored as an empty string.
            SpUtils.putString(this, "userHeadImg", bean.getUser().getAvatarPath());
        } else {
            if (!StringUtils.isEmpty(bean.getUser().getAvatarPath())) {
                SpUtils.putString(this, "userHeadImg", "http://app.example/files/" + bean.getUser().getAvatarPath());
            } else {
                SpUtils.putString(this, "userHeadImg", "");
            }
        }
        SpUtils.putString(this, "account", bean.getUser().getAccount());
        SpUtils.putString(this, "companyName", bean.getUser().getDepartmentName());
        SpUtils.putString(this, "userName", bean.getUser().getUserName());
        SpUtils.putString(this, "mobilePhone", bean.getUser().getMobilePhone());
        SpUtils.putString(this, "telephone", bean.getUser().getTelephone());
        SpUtils.putString(this, "email", bean.getUser().getEmail());
        SpUtils.putString(this, "duty", bean.getUser().getTitle());
        SpUtils.putInt("sex", bean.getUser().getGender());
        SpUtils.putInt("approveStatus", bean.getUser().getApproveStatus());
        SpUtils.putInt("partnerStatus", bean.getUser().getWhetherIsPartner());
        SpUtils.putString("partnerShipStatus", bean.getPartnershipStatus());//合伙人申请状态
        SpUtils.putInt("stateOwnedStatus", bean.getUser().getWhetherIsStateOwned());
        SpUtils.putString("stateOwnedShipStatus", bean.getStateOwnedApplyStatus());//国资企业申请状态
        SpUtils.putInt("companyId", bean.getCompanyId());//公司id
        SpUtils.putInt("whetherApply", bean.getWhetherApply());//是否为入驻企业申请
        SpUtils.putString("centralCompanyName", bean.getCompanyName());//所在公司入驻名称
        SpUtils.putInt("whetherMembers", bean.getWhetherMembers());//是否为商会会员
        SpUtils.putInt("tankMembers", bean.getTankMembers());//是否为智库成员
        SpUtils.putInt("whetherSuppliers", bean.getWhetherSuppliers());//是否为服务商
        SpUtils.putInt("suppliersStatue", bean.getSuppliersStatue());
        SpUtils.putInt("companyAuditWay", bean.getCompanyAuditWay());
        // 邮件认证存cache
        SpUtils.putString("emailAuth", bean.getEmail());

        // The dialog opens only after the cache is updated, so confirming and posting the event
        // comes after the new state is saved.
        showApplyNoteDialog();
    }

    /**
     * 功能：显示验证邮件已发送的提示对话框
     */
    private void showApplyNoteDialog() {

        if (noteDialog == null) {

            // * 提示对话框事件监听
            ApplyStatusClickListener applyStatusClickListener = new ApplyStatusClickListener();
            noteDialog = NoteDialogBuilder.getInstance(this);
            noteDialog.getIvScaleImg().setBackgroundResource(R.color.white);
            noteDialog.getIvScaleImg().setBackgroundResource(R.drawable.icon_apply_status_note);
            noteDialog.getBtConfirm().setVisibility(View.VISIBLE);
            noteDialog.getBtConfirm().setOnClickListener(applyStatusClickListener);
            // The cancel button is relabelled for re-entry; its handler only dismisses the dialog
            // and keeps the typed address.
            noteDialog.getBtCancel().setText("重填");
            noteDialog.getBtCancel().setVisibility(View.VISIBLE);
            noteDialog.getBtCancel().setOnClickListener(applyStatusClickListener);
            noteDialog.getTvInformation().setGravity(Gravity.LEFT);
            // The message contains the address at the time of this first build; the else branch
            // rewrites it on later shows.
            noteDialog.getTvInformation().setText("示例平台已向您的邮箱\"" + emailAddress + "\"" + "发送验证邮件,请登录您的邮箱后点击内容中的链接地址完成验证");

            noteDialog.isCancelable(false)
                    .isCancelableOnTouchOutside(false)
                    .withEffect(dialogEffect)
                    .show();
        } else {
            // The text is rebuilt on each show, because the user may have submitted a different
            // address after choosing re-fill.
            noteDialog.getTvInformation().setText("示例平台已向您的邮箱\"" + emailAddress + "\"" + "发送验证邮件,请登录您的邮箱后点击内容中的链接地址完成验证");
            noteDialog.show();
        }

    }

    /**
     * One listener serves both dialog buttons and tells them apart by view id. It is an inner
     * class so it can reach noteDialog and finish.
     */
    private class ApplyStatusClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // * 提示对话框按钮事件
            switch (v.getId()) {
                case R.id.bt_confirm:
                    // The event is posted before finish, so listeners refresh the application
                    // state as this screen closes.
                    EventBus.getDefault().post(new EnterpriseApplyEvent());
                    finish();
                    break;
                case R.id.bt_cancel:
                    noteDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    }


}
