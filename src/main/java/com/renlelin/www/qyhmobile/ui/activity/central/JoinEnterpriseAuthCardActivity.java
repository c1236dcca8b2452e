/*
 * Runs the business-card route of an enterprise join application: the user picks or shoots a card
 * image, edits it in CardSettingActivity, uploads it, and then submits the application with the
 * file id the upload returned. initData reads the company, secondary company, applicant name and
 * duty from the intent extras and the user id from SpUtils. Clicks go to the presenter, which
 * calls back into this view to show the picker popup, launch the camera or gallery, and deliver
 * the upload, apply and user-info results. Submitting is refused until an upload has set
 * cardFileId. A successful apply refreshes the user info, which re-caches profile fields, posts
 * EnterpriseApplyEvent and closes the screen.
 */
package com.renlelin.www.qyhmobile.ui.activity.central;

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
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.central.tabs.JoinEnterpriseAuthCardContract;
import com.renlelin.www.qyhmobile.entity.EnterpriseApplyEvent;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.UpLoadAuthBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.central.tabs.JoinEnterpriseAuthCardPresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.CardSettingActivity;
import com.renlelin.www.qyhmobile.ui.widgets.PersonalPopupWindow;
import com.renlelin.www.qyhmobile.utils.AppUtils;
import com.renlelin.www.qyhmobile.utils.FileUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * <p/>
 * 功能：申请认证 入驻公共
 */


@SuppressWarnings("unused")
public class JoinEnterpriseAuthCardActivity extends
        BaseMVPCompatActivity<JoinEnterpriseAuthCardContract.JoinEnterpriseAuthCardPresenter> implements JoinEnterpriseAuthCardContract.IJoinEnterpriseAuthCardView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Anchor view that showPopupView uses to place the picker popup.
     */
    @BindView(R.id.ll_admin)
    LinearLayout llAdmin;

    @BindView(R.id.iv_card)
    ImageView ivCard;
    /**
     * Created in initPopupView, called from initView; showPopupView, dismissPopupView and
     * popupIsShowing dereference it, so they depend on initView having run first.
     */
    PersonalPopupWindow popupWindow;
    private int userId;
    private int companyId;
    private String companyName;
    private int secondCompanyId;//二级公司id
    private String enterprise;//二级公司名
    private String applicantName;
    private String duty;
    /**
     * Absolute path resolved in onActivityResult before the upload starts; sendImgResult later
     * decodes this same path to show the card, so the two must refer to the same image.
     */
    private String cardImagePath;
    /**
     * Zero means no card has been uploaded yet. Only sendImgResult sets it, from the server's file
     * id, and commitCardAuth checks it before submitting.
     */
    private int cardFileId;//名片id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_enterprise_auth_card;
    }

    @OnClick(R.id.rl_card)
    public void upLoadCard() {
        presenter.btnCardClicked();
    }

    @OnClick(R.id.tv_commit)
    public void commitCardAuth() {

        if (cardFileId == 0) {
            ToastUtils.showToast("请上传您的企业名片");
        } else {
            // An empty email and type 1 mark a card-based application; the email screen passes
            // file id 0, the address and type 2 instead.
            presenter.joinCompanyApply(cardFileId, "", 1, companyId, companyName, secondCompanyId, enterprise, userId, applicantName, duty);
        }
    }

    @Override
    protected void initData() {

        super.initData();

        Bundle extras = getIntent().getExtras();
        // Without extras every field keeps its Java default, so ints stay 0 and the strings stay
        // null rather than empty. userId also stays 0, because it is read inside this block.
        if (extras != null) {
            companyId = extras.getInt("companyId", 0);
            companyName = extras.getString("companyName", "");
            secondCompanyId = extras.getInt("secondCompanyId", 0);
            enterprise = extras.getString("enterprise", "");
            applicantName = extras.getString("name", "");
            duty = extras.getString("duty", "");
            userId = SpUtils.getInt("userId", 0);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // 开启滑动返回
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, this.getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);

        initToolbar(toolbar, "", false);
        initPopupView();
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return JoinEnterpriseAuthCardPresenter.newInstance();
    }


    /**
     * 初始化拍照或选择本地图片的popupwindow视图
     */
    @Override
    public void initPopupView() {
        popupWindow = new PersonalPopupWindow(context);

        popupWindow.setOnItemClickListener(new PersonalPopupWindow.OnItemClickListener() {
            @Override
            public void onCaremaClicked() {
                presenter.btnCameraClicked();
            }

            @Override
            public void onPhotoClicked() {
                presenter.btnPhotoClicked();
            }

            @Override
            public void onCancelClicked() {
                presenter.btnCancelClicked();
            }
        });
    }

    @Override
    public void showPopupView() {
        // 设置PopupWindow显示在左下角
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

    // 跳转图片上传后的图片设置界面
    @Override
    public void gotoImgSettingActivity(Uri imgUri) {
        if (imgUri == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(context, CardSettingActivity.class);
        intent.setData(imgUri);
        // The result of this launch comes back through onActivityResult, which matches on
        // CardSettingActivity.RESULT_CODE_CARD as the result code, not on this request code 10002.
        startActivityForResult(intent, 10002);
    }

    // 跳转系统相册
    @Override
    public void gotoSystemPhoto(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), requestCode);
    }

    // 跳转系统相机
    @Override
    public void gotoSystemCamera(File filename, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // 适应android7.0及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //这是7.0及以上的写法
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, filename.getAbsolutePath());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues));
        } else {
            //这是7.0以下的写法
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(filename));
        }

        startActivityForResult(intent, requestCode);
    }

    // 上传名片之后显示图片并记录文件id
    @Override
    public void sendImgResult(UpLoadAuthBean bean) {
        // If the file cannot be decoded, BitmapFactory.decodeFile returns null, and
        // setImageBitmap(null) leaves the card view empty. cardFileId is still set from the bean.
        Bitmap cardImage = BitmapFactory.decodeFile(cardImagePath);
        ivCard.setImageBitmap(cardImage);

        cardFileId = bean.getFileId();
    }

    // 申请加入企业 返回数据
    @Override
    public void joinCompanyEnd(ResultCodeBean bean) {
        // Only code "4" is handled. Any other code gives no message and leaves the screen open
        // with cardFileId unchanged.
        if ("4".equals(bean.getCode())) {
            //申请成功
            ToastUtils.showToast("您的申请已提交.");
            // 刷新用户接口(缓存的入驻信息有所改变)
            presenter.getUserInfoByUserId(userId);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * @param requestCode 请求码
     * @param resultCode  结果码 10002为裁剪的时候回来的结果码
     * @param data        回传的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the CardSettingActivity result is handled here, whatever the request code. Camera
        // and gallery results, and any other result code, go to the presenter unchanged.
        if (CardSettingActivity.RESULT_CODE_CARD == resultCode) {
            Bundle extras = data.getExtras();
            Uri imgUri = (Uri) extras.get("uri");
            if (imgUri == null) return;

            // 绝对路径(包含文件名)
            cardImagePath = FileUtils.getRealFilePathFromUri(AppUtils.getContext(), imgUri);

            // 上传图片
            if (!TextUtils.isEmpty(cardImagePath)) {
                presenter.sendCustomImg(cardImagePath);
            }
        } else {
            // 将事件交接给 presenter 处理
            presenter.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The presenter receives the permission results after the framework's handling, so it can
        // go on with a camera or gallery request that was waiting for permission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将事件交接给 presenter 处理
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }


    // 获取用户信息接口  返回数据
    @Override
    public void getUserInfoEnd(SelUserInfoBean bean) {
        //保存用户信息
        if (bean.getUser().getAvatarPath().startsWith("http") || bean.getUser().getAvatarPath().startsWith("https")) {
            // An avatar path that starts with http is cached as it is. A non-empty relative path
            // gets the file-server prefix, so "a/b.png" becomes the prefix followed by "a/b.png".
            // An empty path is stored as an empty string.
            SpUtils.putString(this, "userHeadImg", bean.getUser().getAvatarPath());
        } else {
            if (!StringUtils.isEmpty(bean.getUser().getAvatarPath())) {
                SpUtils.putString(this, "userHeadImg", "http://app.example/files/" + bean.getUser().getAvatarPath());
            } else {
                SpUtils.putString(this, "userHeadImg", "");
            }
        }
        // The remaining profile and join-status fields in shared preferences are overwritten, so
        // screens that read them afterwards see the updated application state.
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

        //刷新个人状态（待认证或已认证）
        EventBus.getDefault().post(new EnterpriseApplyEvent());

        // The event is posted before finishing, so listeners refresh the personal status while
        // this screen closes.
        finish();
    }

}
