/*
 * Lets the signed-in user edit their profile and upload an avatar and a name card. Every click and
 * result goes to the presenter, which answers through the view methods here: popup control, camera
 * and gallery launches, crop pages, upload results and the server record. On start the user id is
 * read from preferences and the server record pre-fills the blank fields. Saving checks the
 * required fields, sends the form, then either claims the mission or closes the page. isHeadImage,
 * set by the two row clicks, tells every later picker step whether the image is the avatar or the
 * card.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.person.tabs.ProjectInformationContract;
import com.renlelin.www.qyhmobile.entity.HeadImgPathEB;
import com.renlelin.www.qyhmobile.entity.QYGoldNumberChangeEB;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.UpLoadHeadBean;
import com.renlelin.www.qyhmobile.entity.UpLoadImgBean;
import com.renlelin.www.qyhmobile.entity.UpdateUserInfoEB;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.CardSettingActivity;
import com.renlelin.www.qyhmobile.presenter.person.tabs.HeadSettingActivity;
import com.renlelin.www.qyhmobile.presenter.person.tabs.ProjectInformationPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.PersonalPopupWindow;
import com.renlelin.www.qyhmobile.utils.AppUtils;
import com.renlelin.www.qyhmobile.utils.FileUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 完善个人信息
 * The user's profile: avatar, name card (read by the server), name, organisation, duty, e-mail,
 * telephone, ID number and gender. Saving a complete profile claims the QY-bean mission
 * "完善信息"; the server decides whether it is due.
 */
public class ProjectInformationActivity extends BaseMVPCompatActivity<ProjectInformationContract.ProjectInformationPresenter>
        implements ProjectInformationContract.IProjectInformationView {

    /**
     * The crop pages answer with these result codes.
     */
    private static final int REQUEST_HEAD_SETTING = 10001;
    /**
     * Passed as request codes when the head and card crop pages are started; onActivityResult
     * tells their answers apart by those pages' own result codes.
     */
    private static final int REQUEST_CARD_SETTING = 10002;

    /**
     * The QY-bean mission "完善信息": an income (changeType 1) of business type 5.
     */
    private static final int GOLD_CHANGE_INCOME = 1;
    private static final int GOLD_BUSINESS_PERFECT_INFO = 5;
    /**
     * Beans claimed for the mission; on a successful claim the same amount is added to the cached
     * balance and named in the toast.
     */
    private static final int GOLD_PERFECT_INFO_NUMBER = 100;

    @BindView(R.id.ll_admin)
    LinearLayout llAdmin;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.civ_info_head)
    CircleImageView civHead;
    @BindView(R.id.iv_info_card)
    ImageView ivCard;
    @BindView(R.id.et_info_user_name)
    EditText etUserName;
    @BindView(R.id.et_info_company)
    EditText etCompany;
    @BindView(R.id.et_info_duty)
    EditText etDuty;
    @BindView(R.id.et_info_email)
    EditText etEmail;
    @BindView(R.id.et_info_telephone)
    EditText etTelephone;
    @BindView(R.id.et_info_credentials_no)
    EditText etCredentialsNo;
    @BindView(R.id.rb_info_man)
    RadioButton rbMan;
    @BindView(R.id.rb_info_woman)
    RadioButton rbWoman;
    /**
     * Shows the latest validation message beside the toast; each save clears it first.
     */
    @BindView(R.id.tv_info_error_note)
    TextView tvErrorNote;

    private PersonalPopupWindow popupWindow;

    /**
     * Read once in initData from preferences, 0 when none is stored, and sent with every server
     * call on this page.
     */
    private int userId;
    private boolean isHeadImage;//选择的是头像还是名片
    private String headImagePath;//裁剪后的头像
    private String cardImagePath;//裁剪后的名片
    /**
     * Set on the first server answer, so a later refetch such as after a card upload does not
     * override the gender the user picked.
     */
    private boolean genderLoaded;

    @OnClick(R.id.rl_info_head)
    public void changeHead() {
        // Must be set before the presenter opens the popup, because the camera and gallery
        // callbacks pass it on to choose the avatar or the card path.
        isHeadImage = true;
        mPresenter.btnHeadClicked();
    }

    @OnClick(R.id.rl_info_card)
    public void uploadCard() {
        isHeadImage = false;
        mPresenter.btnCardClicked();
    }

    @OnClick(R.id.bt_info_save)
    public void save() {
        hideKeybord();
        String userName = etUserName.getText().toString().trim();
        String company = etCompany.getText().toString().trim();
        String duty = etDuty.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String telephone = etTelephone.getText().toString().trim();
        String credentialsNo = etCredentialsNo.getText().toString().trim();
        // Clears the old note so a passing save leaves no stale error.
        tvErrorNote.setText("");
        // Name, organisation and duty are required; the checks stop at the first failure, so only
        // one message shows at a time.
        if (StringUtils.isEmpty(userName)) {
            showError("请输入真实姓名");
            return;
        }
        if (StringUtils.isEmpty(company)) {
            showError("请输入机构名称");
            return;
        }
        if (StringUtils.isEmpty(duty)) {
            showError("请输入职务");
            return;
        }
        // E-mail may be left empty, but a non-empty one must pass StringUtils.isEmail.
        if (!StringUtils.isEmpty(email) && !StringUtils.isEmail(email)) {
            showError("请输入有效的电子邮箱");
            return;
        }
        // Telephone and ID number are sent as typed, even when empty; gender is 0 when the woman
        // button is checked and 1 otherwise, including when neither is checked.
        mPresenter.furtherInformation(userId, userName, email, company, duty, telephone, credentialsNo,
                rbWoman.isChecked() ? 0 : 1);
    }

    private void showError(String note) {
        ToastUtils.showToast(note);
        tvErrorNote.setText(note);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_information;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return ProjectInformationPresenter.newInstance();
    }

    @Override
    protected void initData() {
        super.initData();
        userId = SpUtils.getInt("userId", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
        initToolbar(toolbar, "完善个人信息", false);

        // The avatar is drawn from the cached address at once, while getUserInfoByUserId fetches
        // the rest of the profile.
        loadHead();
        initPopupView();
        mPresenter.getUserInfoByUserId(userId);
    }

    private void loadHead() {
        // The memory cache is skipped so an avatar replaced at the same address is read again; if
        // loading fails, a default icon is chosen by the cached sex (0 gives the woman icon, and a
        // missing value counts as 1).
        Glide.with(mContext)
                .load(SpUtils.getString(mContext, "userHeadImg", ""))
                .skipMemoryCache(true)
                .error(SpUtils.getInt("sex", 1) == 0 ? R.drawable.header_icon_woman : R.drawable.header_icon)
                .into(civHead);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Fills the blank fields from the server's record, so what the user already typed stays.
     */
    @Override
    public void getUserInfoEnd(SelUserInfoBean bean) {
        // A missing user object leaves the form untouched.
        SelUserInfoBean.UserBean user = bean.getUser();
        if (user == null) {
            return;
        }
        // Only these five fields come from the server record; the ID number is never pre-filled.
        fillBlank(etUserName, user.getUserName());
        fillBlank(etCompany, user.getDepartmentName());
        fillBlank(etDuty, user.getTitle());
        fillBlank(etEmail, user.getEmail());
        fillBlank(etTelephone, user.getTelephone());
        if (!genderLoaded) {
            genderLoaded = true;
            if (user.getGender() == 0) {
                rbWoman.setChecked(true);
            } else {
                rbMan.setChecked(true);
            }
        }
    }

    private void fillBlank(EditText editText, String value) {
        // A field is written only when the server value is non-empty and the field, trimmed, is
        // empty, so typed text is never overwritten.
        if (!StringUtils.isEmpty(value) && StringUtils.isEmpty(editText.getText().toString().trim())) {
            editText.setText(value);
        }
    }

    @Override
    public void furtherInformationEnd() {
        // The cached sex follows the same 0/1 rule as the request, so loadHead picks the matching
        // default icon.
        SpUtils.putString(mContext, "userName", etUserName.getText().toString().trim());
        SpUtils.putString(mContext, "companyName", etCompany.getText().toString().trim());
        SpUtils.putString(mContext, "duty", etDuty.getText().toString().trim());
        SpUtils.putString(mContext, "email", etEmail.getText().toString().trim());
        SpUtils.putString(mContext, "telephone", etTelephone.getText().toString().trim());
        SpUtils.putInt("sex", rbWoman.isChecked() ? 0 : 1);
        EventBus.getDefault().post(new UpdateUserInfoEB());

        // Example: with the telephone left empty, the save still goes through, but the claim is
        // skipped and the page closes here.
        if (isInformationComplete()) {
            //完善信息任务
            mPresenter.goldChange(userId, GOLD_CHANGE_INCOME, GOLD_BUSINESS_PERFECT_INFO,
                    GOLD_PERFECT_INFO_NUMBER, 0, 0);
        } else {
            ToastUtils.showToast("保存成功");
            finish();
        }
    }

    private boolean isInformationComplete() {
        // All six fields count, including the optional e-mail, telephone and ID number.
        EditText[] fields = {etUserName, etCompany, etDuty, etEmail, etTelephone, etCredentialsNo};
        for (EditText field : fields) {
            if (StringUtils.isEmpty(field.getText().toString().trim())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Code "0": the mission's beans were granted now; any other code (already granted, not due)
     * only saves.
     */
    @Override
    public void goldChangeEnd(ResultCodeBean resultCodeBean) {
        // Example: a cached balance of "35" becomes "135".
        if ("0".equals(resultCodeBean.getCode())) {
            try {
                int number = Integer.parseInt(SpUtils.getString("QYGoldNumber", "0"));
                SpUtils.putString("QYGoldNumber", (number + GOLD_PERFECT_INFO_NUMBER) + "");
            } catch (NumberFormatException e) {
                SpUtils.putString("QYGoldNumber", GOLD_PERFECT_INFO_NUMBER + "");
            }
            EventBus.getDefault().post(new QYGoldNumberChangeEB());
            ToastUtils.showToast("信息已完善，获得" + GOLD_PERFECT_INFO_NUMBER + "权易豆");
        } else {
            ToastUtils.showToast("保存成功");
        }
        // Both outcomes close the page.
        finish();
    }

    @Override
    public void initPopupView() {
        // Built once; its callbacks forward the camera, gallery or cancel choice together with the
        // current isHeadImage.
        popupWindow = new PersonalPopupWindow(mContext);
        popupWindow.setOnItemClickListener(new PersonalPopupWindow.OnItemClickListener() {
            @Override
            public void onCaremaClicked() {
                mPresenter.btnCameraClicked(isHeadImage);
            }

            @Override
            public void onPhotoClicked() {
                mPresenter.btnPhotoClicked(isHeadImage);
            }

            @Override
            public void onCancelClicked() {
                mPresenter.btnCancelClicked();
            }
        });
    }

    @Override
    public void showPopupView() {
        // Anchored to the root layout at its bottom-left corner.
        popupWindow.showAtLocation(llAdmin, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    @Override
    public void dismissPopupView() {
        popupWindow.dismiss();
    }

    @Override
    public boolean popupIsShowing() {
        return popupWindow.isShowing();
    }

    @Override
    public void sendHeadResult(UpLoadHeadBean bean) {
        // Shows the locally cropped file at once; if it cannot be decoded, the old avatar stays.
        Bitmap bitmap = BitmapFactory.decodeFile(headImagePath);
        if (bitmap != null) {
            civHead.setImageBitmap(bitmap);
        }
        if (!StringUtils.isEmpty(bean.getMsg())) {
            // The returned name is appended to a fixed base address and cached under userHeadImg,
            // which loadHead reads the next time the page opens.
            SpUtils.putString(mContext, "userHeadImg", "http://app.mobile-portal.example/files/" + bean.getMsg());
        }
        // Listeners receive the local file path, not the server address.
        EventBus.getDefault().post(new HeadImgPathEB(headImagePath));
    }

    /**
     * Status 0: the server read the card into the user's record, so the blank fields are filled
     * again from it.
     */
    @Override
    public void sendImgResult(UpLoadImgBean bean) {
        // Any other status leaves the card preview and the form unchanged.
        if (bean.getStatus() == 0) {
            Bitmap bitmap = BitmapFactory.decodeFile(cardImagePath);
            if (bitmap != null) {
                ivCard.setImageBitmap(bitmap);
            }
            // Refetches the record; fillBlank and genderLoaded keep what the user has already
            // typed or chosen.
            mPresenter.getUserInfoByUserId(userId);
        }
    }

    @Override
    public void gotoSystemCamera(File imgFile, int reqType) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android 7 a file URI in an intent raises FileUriExposedException, so a MediaStore
        // row pointing at the file's path is inserted and its content URI is passed instead; older
        // versions take the file URI directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, imgFile.getAbsolutePath());
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imgFile));
        }
        startActivityForResult(intent, reqType);
    }

    @Override
    public void gotoSystemPhoto(int reqType) {
        // Wrapped in a chooser so the user picks the gallery app each time.
        startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "请选择图片"), reqType);
    }

    @Override
    public void gotoHeadImgSettingActivity(Uri cropImgUri) {
        // A null URI starts nothing.
        if (cropImgUri == null) {
            return;
        }
        Intent intent = new Intent(mContext, HeadSettingActivity.class);
        intent.setData(cropImgUri);
        startActivityForResult(intent, REQUEST_HEAD_SETTING);
    }

    @Override
    public void gotoImgSettingActivity(Uri cropImgUri) {
        if (cropImgUri == null) {
            return;
        }
        Intent intent = new Intent(mContext, CardSettingActivity.class);
        intent.setData(cropImgUri);
        startActivityForResult(intent, REQUEST_CARD_SETTING);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Crop answers are recognised by result code alone, whatever the request code; the cropped
        // file comes back in the "uri" extra.
        if (resultCode == HeadSettingActivity.RESULT_CODE_HEAD || resultCode == CardSettingActivity.RESULT_CODE_CARD) {
            Uri uri = data == null ? null : (Uri) data.getParcelableExtra("uri");
            String path = FileUtils.getRealFilePathFromUri(AppUtils.getContext(), uri);
            // A missing intent, a missing URI or an unresolved path ends the flow silently.
            if (TextUtils.isEmpty(path)) {
                return;
            }
            if (resultCode == HeadSettingActivity.RESULT_CODE_HEAD) {
                headImagePath = path;
                // The path is kept in a field because sendHeadResult decodes it when the upload
                // answers.
                mPresenter.sendChangeHead(headImagePath, userId);
            } else {
                cardImagePath = path;
                mPresenter.sendCustomImg(cardImagePath);
            }
        } else {
            // Every other result, such as a camera or gallery return, goes to the presenter.
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the presenter can go on with a camera or gallery request once permissions
        // are answered.
        mPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
