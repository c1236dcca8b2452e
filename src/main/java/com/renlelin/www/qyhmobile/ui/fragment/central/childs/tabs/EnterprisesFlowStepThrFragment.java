/*
 * Runs the third step of joining an enterprise. The user picks email or business-card
 * verification, then either types a company email or uploads a card image, and submits through the
 * presenter. On a successful reply the code reloads the user's profile into SpUtils. It then shows
 * an email-verification dialog, or it posts EnterpriseApplyEvent and closes the activity. The
 * picker sets applyType and a finished upload sets fileId; both decide what nextStep sends.
 * initData must read the arguments before initUI reads simpleSteps. A card image goes from camera
 * or gallery through CardSettingActivity to onActivityResult, then sendCustomImg, then
 * sendImgResult.
 */
package com.renlelin.www.qyhmobile.ui.fragment.central.childs.tabs;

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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.central.tabs.EnterprisesFlowStepThrContract;
import com.renlelin.www.qyhmobile.entity.EnterpriseApplyEvent;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.UpLoadAuthBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.central.tabs.EnterprisesFlowStepThrPresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.CardSettingActivity;
import com.renlelin.www.qyhmobile.ui.widgets.CircleImageView;
import com.renlelin.www.qyhmobile.ui.widgets.PersonalPopupWindow;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc    : 入驻企业流程第三步
 */
public class EnterprisesFlowStepThrFragment extends BaseMVPCompatFragment<EnterprisesFlowStepThrContract.EnterprisesFlowStepThrPresenter> implements EnterprisesFlowStepThrContract.IEnterprisesFlowStepThrView {
	/**
	 * Anchor view for the photo-source popup, which showPopupView places at the bottom-left of
	 * this view's window.
	 */
	@BindView(R.id.ll_admin)
	LinearLayout llAdmin;
	@BindView(R.id.tv_selected_auth_type)
	TextView tvSelectedAuthType;
	@BindView(R.id.et_email_address)
	EditText etEmailAddress;
	@BindView(R.id.rl_card_auth)
	RelativeLayout rlCardAuth;
	@BindView(R.id.tv_note)
	TextView tvNote;
	@BindView(R.id.iv_card)
	ImageView ivCard;
	@BindView(R.id.ll_step_o)
	LinearLayout llStepO;
	@BindView(R.id.v_step_o)
	View vStepO;
	@BindView(R.id.civ_t)
	CircleImageView civT;
	@BindView(R.id.civ_th)
	CircleImageView civTh;
	@BindView(R.id.civ_f)
	CircleImageView civF;

	// 认证方式选择框
	private List<String> authTypes;
	/**
	 * Stays null until initUI builds it, which is why selectedAuthType checks for null.
	 */
	private OptionsPickerView pickerView;

	// 弹窗
	private PersonalPopupWindow popupWindow;
	// 动画效果
	private Effectstype dialogEffect;
	// 名片图片路径
	private String imagePath;
	//认证方式：1 邮箱认证，2 名片认证
	private int applyType = 1;
	//企业ID
	private int companyId;
	//存放企业名称
	private String companyName;
	//二级企业ID
	private int secondCompanyId;
	/**
	 * Read from the "enterprise" argument and passed unchanged into both joinCompanyApply calls.
	 */
	private String enterprise;
	//个人姓名
	private String personName;
	//个人在企业的职位
	private String duty;
	//用户Id
	private int userId;
	//文件ID
	private int fileId;
	//用户输入的邮箱地址
	private String emailAddress;
	//是否跳过第一步
	private boolean simpleSteps;
	//用户选择的企业审核方式
	private int auditWay = 0;
	//申请提交通知
	private NoteDialogBuilder noteDialog;

	// 监听器
	@OnClick({R.id.iv_back})
	public void ivBack() {
		mActivity.finish();
	}

	@OnClick({R.id.rl_card_auth})
	public void upLoadCard() {
		// The presenter decides what happens next; the popup callbacks and the gotoSystem* methods
		// below are the view side it can call.
		mPresenter.btnCardClicked();
	}


	@OnClick({R.id.bt_confirm})
	public void nextStep() {
		// The type code sent to the server is the reverse of applyType. Email (applyType 1) sends
		// 2 with fileId 0, and card (applyType 2) sends 1 with an empty email.
		if(applyType == 1){
			emailAddress = etEmailAddress.getText().toString().trim();
			if (StringUtils.isEmpty(emailAddress)) {
				ToastUtils.showToast("请输入企业邮箱地址");
				return;
			}
			emailAddress = emailAddress.replaceAll("\\s", "");
			mPresenter.joinCompanyApply(0, emailAddress, 2, companyId, companyName, secondCompanyId,
					enterprise, userId, personName, duty,auditWay);
		}else{
			// A fileId of 0 means no upload has finished yet; only sendImgResult sets it to a
			// server id.
			if(fileId == 0){
				ToastUtils.showToast("请上传您的企业名片");
				return;
			}
			mPresenter.joinCompanyApply(fileId, "", 1, companyId, companyName, secondCompanyId,
					enterprise, userId, personName, duty,auditWay);
		}
	}

	@OnClick({R.id.tv_selected_auth_type})
	public void selectedAuthType() {
		if (pickerView != null) {
			pickerView.show();
		}
	}

	/**
	 * The bundle keys must match the ones initData reads. Passing step=true hides the first-step
	 * indicator and renumbers the rest.
	 */
	public static EnterprisesFlowStepThrFragment newInstance(int companyId, String companyName, int secondCompanyId, String enterprise,
															 String name, String duty, boolean step) {
		Bundle bundle = new Bundle();
		bundle.putInt("companyId", companyId);
		bundle.putString("companyName", companyName);
		bundle.putInt("secondCompanyId", secondCompanyId);
		bundle.putString("enterprise", enterprise);
		bundle.putString("name", name);
		bundle.putString("duty", duty);
		bundle.putBoolean("step", step);
		EnterprisesFlowStepThrFragment enterprisesFlowStepThrFragment = new EnterprisesFlowStepThrFragment();
		enterprisesFlowStepThrFragment.setArguments(bundle);
		return enterprisesFlowStepThrFragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_enterprises_flow_step_thr;
	}

	@Override
	public void initData() {
		super.initData();
		dialogEffect = Effectstype.SlideBottom;
		//初始化认证类型数据
		authTypes = new ArrayList<>();
		authTypes.add("邮箱认证");
		authTypes.add("名片认证");
		// With no arguments every field keeps its default: 0 for ids, null for strings, false for
		// simpleSteps. userId also stays 0, because it is read only inside this branch.
		Bundle bundle = getArguments();
		if (bundle != null) {
			companyId = bundle.getInt("companyId", 0);
			companyName = bundle.getString("companyName", "");
			secondCompanyId = bundle.getInt("secondCompanyId", 0);
			enterprise = bundle.getString("enterprise", "");
			personName = bundle.getString("name", "");
			duty = bundle.getString("duty", "");
			// The user id comes from stored preferences, not from the fragment arguments.
			userId = SpUtils.getInt("userId", 0);
			simpleSteps = bundle.getBoolean("step");
		}
	}

	@Override
	public void initUI(View view, @Nullable Bundle savedInstanceState) {
		// Skipping the first step hides its indicator and connector and relabels the remaining
		// three circles 1, 2, 3.
		if(simpleSteps){
			llStepO.setVisibility(View.GONE);
			vStepO.setVisibility(View.GONE);
			civT.setText("1");
			civTh.setText("2");
			civF.setText("3");
		}
		pickerView = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int options2, int options3, View v) {
				// options1 is 0 or 1 and indexes authTypes. The case is chosen by comparing the
				// label text, so a changed label in initData would route every choice to card
				// verification.
				tvSelectedAuthType.setText(authTypes.get(options1));
				if ("邮箱认证".equals(authTypes.get(options1))) {
					applyType = 1;
					rlCardAuth.setVisibility(View.GONE);
					etEmailAddress.setVisibility(View.VISIBLE);
					tvNote.setText("*自动审核，输入企业邮箱并获取激活链接邮件，依据邮件所述操作完成自动审核");
				} else {
					applyType = 2;
					etEmailAddress.setVisibility(View.GONE);
					rlCardAuth.setVisibility(View.VISIBLE);
					tvNote.setText("*人工审核，用户上传电子名片至示例平台，平台工作人员审核。请保证信息真实性，图像清晰易识别");
				}
			}
		}).setTitleText("认证方式").setSubCalSize(13).setTitleSize(14).setContentTextSize(14).setTitleColor(ResourcesUtils.getColor(R.color.txt_gray))
				.setSubmitColor(ResourcesUtils.getColor(R.color.qyh_red)).setLineSpacingMultiplier(2.5f)
				.setCancelColor(ResourcesUtils.getColor(R.color.color_bfbebe)).build();
		// The picker has one column only, so options2 and options3 in the listener carry no
		// meaning.
		pickerView.setPicker(authTypes);
		initPopupView();
	}

	@NonNull
	@Override
	public BasePresenter initPresenter() {
		return EnterprisesFlowStepThrPresenter.newInstance();
	}

	/**
	 * Handles the buttons of the email-verification dialog. Cancel, labelled "重填", only dismisses
	 * it so the address can be edited and resubmitted. Confirm posts the apply event and closes
	 * the activity.
	 */
	private class ApplyStatusClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.bt_cancel:
					noteDialog.dismiss();
					break;
				case R.id.bt_confirm:
					EventBus.getDefault().post(new EnterpriseApplyEvent());
					mActivity.finish();
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void initPopupView() {
		popupWindow = new PersonalPopupWindow(mContext);
		popupWindow.setOnItemClickListener(new PersonalPopupWindow.OnItemClickListener() {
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

	@Override
	public void showPopupView() {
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
	public void gotoImgSettingActivity(Uri uri) {
		// A null Uri from the presenter means there is no image to crop, so nothing starts.
		if (uri == null) {
			return;
		}
		Intent intent = new Intent();
		intent.setClass(mContext, CardSettingActivity.class);
		intent.setData(uri);
		// onActivityResult branches on the result code 10002, not the request code. The crop
		// result is picked up only if CardSettingActivity returns that code and puts the Uri under
		// the "uri" extra.
		startActivityForResult(intent, 10002);

	}

	@Override
	public void gotoSystemPhoto(int requestSystemPhoto) {
		// The gallery pick comes back through onActivityResult's else branch and goes to the
		// presenter under requestSystemPhoto.
		startActivityForResult(
				Intent.createChooser(
						new Intent(
								Intent.ACTION_PICK,
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
						"请选择图片"),
				requestSystemPhoto);
	}

	@Override
	public void gotoSystemCamera(File photoFile, int requestSystemCamera) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// 7.0以上版本
			ContentValues contentValues = new ContentValues(1);
			contentValues.put(MediaStore.Images.Media.DATA,
					photoFile.getAbsolutePath());
			Uri uri = mContext.getContentResolver()
					.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		} else {
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(photoFile));
		}
		startActivityForResult(intent, requestSystemCamera);
	}

	@Override
	public void sendImgResult(UpLoadAuthBean entity) {
		// imagePath was set in onActivityResult just before sendCustomImg. The preview is decoded
		// from that local file, and the server's fileId becomes what nextStep checks.
		Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
		ivCard.setImageBitmap(bitmap);
		fileId = entity.getFileId();
	}

	@Override
	public void joinCompanyEnd(ResultCodeBean bean) {
		// For email, code "1" is a network error and "5" a non-company address; any other code
		// goes on to reload the profile. For card, only code "4" (already submitted) goes on.
		if(applyType == 1){
			if ("1".equals(bean.getCode())) {
				ToastUtils.showToast("网络错误,请稍后再试.", 1);
			} else if ("5".equals(bean.getCode())) {    //企业邮箱错误
				ToastUtils.showToast("邮箱地址错误,请输入您的企业邮箱.", 1);
			} else {
				mPresenter.getUserInfoByUserId(userId);
			}
		}else{
			if ("4".equals(bean.getCode())) {    //已提交
				ToastUtils.showToast("您的申请已提交.");
				mPresenter.getUserInfoByUserId(userId);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cropped-card results are recognised by a result code of 10002. Their path is resolved
		// from the "uri" extra and uploaded only if the path is not empty.
		if (10002 == resultCode) {
			Uri uri;
			uri = (Uri) data.getExtras().get("uri");
			if (uri == null) {
				return;
			}
			imagePath = FileUtils.getRealFilePathFromUri(AppUtils.getContext(), uri);
			if (!TextUtils.isEmpty(imagePath)) {
				mPresenter.sendCustomImg(imagePath);
			}
		} else {
			// Every other result, such as from the camera or gallery, is handed to the presenter,
			// which matches its own request codes.
			mPresenter.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The permission outcome goes to the presenter, which made the camera or storage request.
		mPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void getUserInfoEnd(SelUserInfoBean bean) {
		// A path starting with "http" (which also covers "https") is stored as is. A non-empty
		// relative path gets the file-server prefix, and an empty one is stored as "".
		if (bean.getUser().getAvatarPath().startsWith("http") ||
				bean.getUser().getAvatarPath().startsWith("https")) {
			SpUtils.putString(mContext, "userHeadImg", bean.getUser().getAvatarPath());
		} else if (!StringUtils.isEmpty(bean.getUser().getAvatarPath())) {
			SpUtils.putString(mContext, "userHeadImg", "http://app.example/files/" + bean.getUser().getAvatarPath());
		} else {
			SpUtils.putString(mContext, "userHeadImg", "");
		}
		// Caches the refreshed profile under fixed SpUtils keys, so other screens read the new
		// approval and company state without another request.
		SpUtils.putString(mContext, "account", bean.getUser().getAccount());
		//设置公司名称
		SpUtils.putString(mContext, "companyName", bean.getUser().getDepartmentName());
		//设置用户名
		SpUtils.putString(mContext, "userName", bean.getUser().getUserName());
		//设置用户手机号
		SpUtils.putString(mContext, "mobilePhone", bean.getUser().getMobilePhone());
		//设置用户联系电话
		SpUtils.putString(mContext, "telephone", bean.getUser().getTelephone());
		//设置用户邮箱地址
		SpUtils.putString(mContext, "email", bean.getUser().getEmail());
		//设置用户职务
		SpUtils.putString(mContext, "duty", bean.getUser().getTitle());
		//设置用户性别
		SpUtils.putInt("sex", bean.getUser().getGender());
		//设置用户认证状态
		SpUtils.putInt("approveStatus", bean.getUser().getApproveStatus());
		//设置用户是否合伙人
		SpUtils.putInt("partnerStatus", bean.getUser().getWhetherIsPartner());
		//设置用户申请合伙人状态
		SpUtils.putString("partnerShipStatus", bean.getPartnershipStatus());
		//设置用户是否是国企人士
		SpUtils.putInt("stateOwnedStatus", bean.getUser().getWhetherIsStateOwned());
		//设置用户申请国企状态
		SpUtils.putString("stateOwnedShipStatus", bean.getStateOwnedApplyStatus());
		//设置用户公司ID
		SpUtils.putInt("companyId", bean.getCompanyId());
		//设置用户是否申请入驻
		SpUtils.putInt("whetherApply", bean.getWhetherApply());
		//设置集团公司名称
		SpUtils.putString("centralCompanyName", bean.getCompanyName());
		//设置是否集团成员
		SpUtils.putInt("whetherMembers", bean.getWhetherMembers());
		//设置是否平台入驻企业成员
		SpUtils.putInt("tankMembers", bean.getTankMembers());
		//设置是否供应商
		SpUtils.putInt("whetherSuppliers", bean.getWhetherSuppliers());
		//设置供应商状态
		SpUtils.putInt("suppliersStatue", bean.getSuppliersStatue());
		//设置企业入驻审核方式
		SpUtils.putInt("companyAuditWay", bean.getCompanyAuditWay());
		//设置用户已验证邮箱
		SpUtils.putString("emailAuth", bean.getEmail());
		// Email applications stay open behind the verification dialog. Card applications finish at
		// once, after posting the event.
		if(applyType == 1){
			showEmailVerifyDialog();
		}else{
			EventBus.getDefault().post(new EnterpriseApplyEvent());
			mActivity.finish();
		}
	}

	private void showEmailVerifyDialog() {
		// The dialog is built and wired once, then reused. Later calls only refresh the text,
		// because the address may have changed after "重填".
		if (noteDialog == null) {
			ApplyStatusClickListener listener = new ApplyStatusClickListener();
			noteDialog = NoteDialogBuilder.getInstance(mActivity);
			noteDialog.getIvScaleImg().setBackgroundResource(R.color.white);
			noteDialog.getIvScaleImg().setBackgroundResource(R.drawable.icon_apply_status_note);
			noteDialog.getBtConfirm().setVisibility(View.VISIBLE);
			noteDialog.getBtConfirm().setOnClickListener(listener);
			noteDialog.getBtCancel().setText("重填");
			noteDialog.getBtCancel().setVisibility(View.VISIBLE);
			noteDialog.getBtCancel().setOnClickListener(listener);
			noteDialog.getTvInformation().setGravity(Gravity.LEFT);
			noteDialog.getTvInformation().setText("示例平台已向您的邮箱" + "\"" + emailAddress + "\"" + "发送验证邮件," +
					"请登录您的邮箱后点击内容中的链接地址完成验证");
			noteDialog.isCancelable(false).isCancelableOnTouchOutside(false).
					withEffect(dialogEffect).show();
		} else {
			noteDialog.getTvInformation().setText("示例平台已向您的邮箱" + "\"" + emailAddress + "\"" + "发送验证邮件," +
					"请登录您的邮箱后点击内容中的链接地址完成验证");
			noteDialog.show();
		}
	}
}
