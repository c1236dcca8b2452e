/*
 * Screen for changing the password of the account stored in preferences. It has three password
 * fields, each with an eye icon that switches its text between masked and plain, and a confirm
 * button. confirmForgetPwd checks the input locally, then hands the account, the old password and
 * the repeated new password to the presenter. A successful change comes back through
 * editPasswordSuccess, which overwrites the stored fingerPermission value, posts a sticky
 * HandleSuccessEB with a success note and moves on to PersonSuccessFragment. The account field
 * stays null until initData loads it.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs;

import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.EditPasswordContract;
import com.renlelin.www.qyhmobile.entity.HandleSuccessEB;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.EditPasswordPresenter;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class EditPwdFragment extends BaseMVPCompatFragment<EditPasswordContract.EditPasswordPresenter>
        implements EditPasswordContract.IEditPasswordView {

    @BindView(R.id.et_old_password)
    EditText etOldPassword;//原密码
    @BindView(R.id.et_password)
    EditText etPassword;//新密码
    @BindView(R.id.et_repassword)
    EditText etRepassword;//二次输入新密码
    @BindView(R.id.tv_error_note)
    TextView tvErrorNote;
    @BindView(R.id.iv_currpwd)
    ImageView ivCurrpwd;
    @BindView(R.id.iv_showrepwd)
    ImageView ivShowRePwd;
    @BindView(R.id.iv_showpwd)
    ImageView ivShowPwd;
    /**
     * The three flags record the state each toggle last set; they start false, so the first tap on
     * each eye icon switches its field to plain text.
     */
    private boolean oldPwdVisible = false;//原密码可见标识
    private boolean rePwdVisible = false;//二次新密码可见标识
    private boolean newPwdVisible = false;//新密码可见标识
    /**
     * Account name read in initData and sent with the change request.
     */
    private String account;

    @OnClick(R.id.iv_back)
    public void ivBack() {
        // Finishes the whole host activity rather than removing only this fragment.
        activity.finish();
    }

    @OnClick(R.id.iv_currpwd)
    public void showPWD() {
        if (!oldPwdVisible) {
            ivCurrpwd.setImageResource(R.drawable.icon_open_eays);
            //改为可见状态
            etOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ivCurrpwd.setImageResource(R.drawable.icon_close_eays);
            //设置成隐藏
            etOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // The flag flips after the branch, so the branch reads the state from before the tap:
        // false means the field was masked and is now revealed.
        oldPwdVisible = !oldPwdVisible;
        etOldPassword.postInvalidate();
        //切换后将光标设置到最后
        CharSequence charSequence = etOldPassword.getText();
        // Selection.setSelection needs a Spannable, hence the check; for text of 5 characters the
        // caret goes to index 5, after the last one.
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    /**
     * Same toggle as showPWD, applied to the new-password field etPassword with its own flag
     * newPwdVisible and icon ivShowPwd.
     */
    @OnClick(R.id.iv_showpwd)
    public void showReOPWD() {
        if (!newPwdVisible) {
            ivShowPwd.setImageResource(R.drawable.icon_open_eays);
            //改为可见状态
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ivShowPwd.setImageResource(R.drawable.icon_close_eays);
            //设置成隐藏
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        newPwdVisible = !newPwdVisible;
        etPassword.postInvalidate();
        //切换后将光标设置到最后
        CharSequence charSequence = etPassword.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    /**
     * Same toggle again, for the repeated new-password field etRepassword.
     */
    @OnClick(R.id.iv_showrepwd)
    public void showRePWD() {
        if (!rePwdVisible) {
            ivShowRePwd.setImageResource(R.drawable.icon_open_eays);
            //改为可见状态
            etRepassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ivShowRePwd.setImageResource(R.drawable.icon_close_eays);
            //设置成隐藏
            etRepassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        rePwdVisible = !rePwdVisible;
        etRepassword.postInvalidate();
        //切换后将光标设置到最后
        CharSequence charSequence = etRepassword.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
    }

    @OnClick(R.id.bt_confirm)
    public void confirmForgetPwd() {
        String oldPwd = etOldPassword.getText().toString().trim();
        String pwd = etPassword.getText().toString().trim();
        String rePwd = etRepassword.getText().toString().trim();
        if (StringUtils.isEmpty(oldPwd)) {
            ToastUtils.showToast("请输入旧密码");
            tvErrorNote.setText("请输入旧密码");
            return;
        }
        // Two empty new entries are equal and pass this check, leaving them to passwordCheck.
        if (!pwd.equals(rePwd)) {
            ToastUtils.showToast("两次密码不一致");
            tvErrorNote.setText("两次密码不一致");
            return;
        }
        // Only rePwd is checked, but it equals pwd at this point, so the check covers both
        // entries.
        if (!StringUtils.passwordCheck(rePwd)) {
            ToastUtils.showToast("请输入6位以上密码");
            tvErrorNote.setText("请输入6位以上密码");
            return;
        }
        // rePwd is sent as the new password; it is the same string as pwd after the checks above.
        mPresenter.editPassword(account, oldPwd, rePwd);
    }

    /**
     * The argument bundle is empty, and nothing in this class reads arguments.
     */
    public static EditPwdFragment newInstance() {

        Bundle args = new Bundle();

        EditPwdFragment fragment = new EditPwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return EditPasswordPresenter.newInstance();
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        super.initData();
        // Reads key "account", with "" passed as the fallback.
        account = SpUtils.getString(context, "account", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_editpwd_o;
    }

    @Override
    public void editPasswordSuccess() {
        // Overwrites the stored fingerPermission value with an empty string.
        SpUtils.putString("fingerPermission", "");
        HandleSuccessEB eb = new HandleSuccessEB();
        eb.setNote("尊敬的用户 您好，恭喜您已经成功修改密码！");
        // Posting it sticky keeps the event held by EventBus, so a subscriber that registers after
        // this call still receives it.
        EventBus.getDefault().postSticky(eb);
        startWithPop(PersonSuccessFragment.newInstance());
    }
}
