/*
 * Shows the details of one conference activity, chosen by the "actId" extra, and lets the user
 * share it to WeChat chats or Moments through ShareSDK. Loading runs as a chain. initView shows
 * the loading view and asks the presenter for the details. showConferenceActDetails fills the
 * header and media-report list, then asks for the experts. Expert pages arrive through
 * showConferenceActDetailsExpert, and later pages are requested by the adapter's load-more
 * callback. showSitePhotos, showNoExpertData and showNetworkError replace the loading view. The
 * share buttons do nothing until conferenceDetails has been set by the first details response.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.ConferenceActDetailsExpertAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.ConferenceActDetailsMediaReportAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.ConferenceActDetailsSitePhotosAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.ConferenceActDetailsContract;
import com.renlelin.www.qyhmobile.entity.ConferenceActDetailsBean;
import com.renlelin.www.qyhmobile.entity.ConferenceActDetailsExpertItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.ConferenceActDetailsPresenter;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.widgets.OpenCLoseListView;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.ActSitePhotoDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.DialogUtils;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view, as the click listener for the share-dialog icons and as the
 * load-more listener for the expert list.
 */
public class ConferenceActDetailsActivity extends BaseMVPCompatActivity<ConferenceActDetailsContract.ConferenceActDetailsPresenter>
	implements View.OnClickListener, ConferenceActDetailsContract.IConferenceActDetailsView,
	BaseQuickAdapter.RequestLoadMoreListener {

	@BindView(R.id.toolbar)
	Toolbar   toolbar;
	@BindView(R.id.v_loading)
	View      vLoading;
	@BindView(R.id.v_network_error)
	View      vNetworkError;
	@BindView(R.id.rv_expert_info)
	RecyclerView rvExpertInfo;
	@BindView(R.id.iv_act)
	ImageView    ivAct;
	@BindView(R.id.tv_name)
	TextView     tvName;
	@BindView(R.id.tv_time)
	TextView     tvTime;
	@BindView(R.id.tv_address)
	TextView     tvAddress;
	@BindView(R.id.tv_desc)
	TextView     tvDesc;
	@BindView(R.id.lv_media_report)
	OpenCLoseListView lvMediaReport;
	@BindView(R.id.tv_select_more_media_report)
	TextView     tvSelectMoreMediaReport;
	@BindView(R.id.tv_meeting_more)
	TextView     tvMeetingMore;
	@BindView(R.id.ll_media_report)
	LinearLayout llMediaReport;
	@BindView(R.id.tv_expert_tag)
	TextView     tvExpertTag;
	@BindView(R.id.tv_note)
	TextView     tvNote;
	@BindView(R.id.rv_site_photos)
	RecyclerView rvSitePhotos;
	@BindView(R.id.tv_site_photos)
	TextView     tvSitePhotos;
	@BindView(R.id.ll_site_photos)
	LinearLayout llSitePhotos;

	/**
	 * Passed with the storage permission request and matched again in onRequestPermissionsResult.
	 */
	private static final int DOWNLOAD_PERMISSION_REQUEST_CODE = 111;

	/**
	 * Stays 0 when the user is not logged in, and 0 makes the share link leave out the userId
	 * parameter.
	 */
	private int userId;
	/**
	 * Taken from the launching intent, or 0 when the extra is missing, and sent with every
	 * presenter request made here.
	 */
	private int actId;
	/**
	 * Null until the first details response, and onClick uses it as a guard against sharing before
	 * data exists.
	 */
	private ConferenceActDetailsBean                  conferenceDetails;
	private ConferenceActDetailsMediaReportAdapter    mediaReportAdapter;
	private ConferenceActDetailsExpertAdapter         expertAdapter;
	private ConferenceActDetailsSitePhotosAdapter     sitePhotosAdapter;
	/**
	 * Built on the first photo tap and reused after that, so the effect and cancel flags are set
	 * only once.
	 */
	private ActSitePhotoDialogBuilder sitePhotoDialog;
	private Effectstype               dialogEffect;

	@OnClick({R.id.iv_share})
	public void shared() {
		showShareDialog();
	}

	@OnClick({R.id.tv_select_more_media_report})
	public void selectMoreMediaReport() {
		// Flips the media-report list between a fixed collapsed height and the full height worked
		// out from the report count.
		if (lvMediaReport.isOpen()) {
			tvSelectMoreMediaReport.setText("查看更多");
			// Collapsed height of 82 dp, which shows about the first three rows when each row is
			// about 26 dp.
			lvMediaReport.changeHeight(DisplayUtils.dp2px(82));
		} else {
			tvSelectMoreMediaReport.setText("收起");
			// The max height was set in showConferenceActDetails, so expanding only works after
			// the details have arrived.
			lvMediaReport.changeHeight(lvMediaReport.getMaxHeight());
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_conference_act_details;
	}

	@Override
	protected void initData() {
		super.initData();

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Without extras, actId stays 0 and the presenter is still asked for id 0.
			actId = bundle.getInt("actId", 0);
		}

		// The stored user id is read only when the login flag is set, so a stale id is ignored
		// after logout.
		if (SpUtils.getBoolean(this, "isLogin", false)) {
			userId = SpUtils.getInt("userId", 0);
		}

		// Slide-from-bottom animation used when the site photo dialog is first shown.
		dialogEffect = Effectstype.SlideBottom;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setSwipeBackEnable(true);

		StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
		StatusBarUtils.setStatusBarTextColor(this, false);

		initToolbar(toolbar, "", false);

		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setSmoothScrollbarEnabled(true);
		layoutManager.setAutoMeasureEnabled(true);

		rvExpertInfo.setLayoutManager(layoutManager);
		rvExpertInfo.setHasFixedSize(true);
		rvExpertInfo.setNestedScrollingEnabled(false);

		setupExpertRecyclerView();

		// The loading view stays visible until showSitePhotos, showNoExpertData or
		// showNetworkError hides it.
		showLoadingState();

		// First step of the request chain; the expert request is sent only after this response
		// arrives.
		mPresenter
			.getConferenceActDetails(actId);
	}

	private void setupExpertRecyclerView() {
		// Starts with an empty adapter; the first expert page replaces it in loadExpertAdapter.
		expertAdapter = new ConferenceActDetailsExpertAdapter(R.layout
			                                                      .adapter_conference_act_details_expert, this);
		expertAdapter
			.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				}
			});
		rvExpertInfo.setLayoutManager(new LinearLayoutManager(this));
		rvExpertInfo.setAdapter(expertAdapter);

		//添加分隔线
		DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this,
		                                                                         DividerItemDecoration
			                                                                         .VERTICAL);
		// Rows are separated by a divider drawn from the gray color resource.
		mDividerItemDecoration.setDrawable(ResourcesUtils.getDrawable(R.color.gray));
		rvExpertInfo.addItemDecoration(mDividerItemDecoration);
	}

	@NonNull
	@Override
	public BasePresenter initPresenter() {
		return ConferenceActDetailsPresenter.newInstance();
	}

	@Override
	public void showConferenceActDetails(final ConferenceActDetailsBean conferenceDetails) {
		this.conferenceDetails = conferenceDetails;
		// Skips the memory cache and shows the error image both while loading and when the load
		// fails.
		Glide.with(mContext).load("http://app.meeting-portal.example/files/" + conferenceDetails.getMeetingPO()
		                                                        .getMeetingThemeImg())
		     .skipMemoryCache(true).placeholder(R.drawable.error_img).error(R.drawable.error_img)
		     .into(ivAct);
		tvName.setText(conferenceDetails.getMeetingPO().getMeetingName());
		// Compares only the calendar days of start and end, to decide whether the end time needs
		// its own date.
		if (DateUtils.getDateToString(conferenceDetails.getMeetingPO().getMeetingTime().getTime(),
		                              "yyyy/MM/dd")
		             .equals(DateUtils
			                     .getDateToString(conferenceDetails.getMeetingPO()
			                                                       .getMeetingEndTime().getTime(),
			                                      "yyyy/MM/dd"))) {
			// Same day: the date is written once, giving "yyyy/MM/dd HH:mm - HH:mm".
			tvTime.setText(DateUtils.getDateToString(conferenceDetails.getMeetingPO()
			                                                          .getMeetingTime().getTime(),
			                                         "yyyy/MM/dd HH:mm") + " - " + DateUtils
				               .getDateToString(
					               conferenceDetails.getMeetingPO().getMeetingEndTime().getTime(),
					               "HH:mm"));
		} else {
			// Different days: both ends get a full "yyyy/MM/dd HH:mm" stamp.
			tvTime.setText(DateUtils.getDateToString(conferenceDetails.getMeetingPO()
			                                                          .getMeetingTime().getTime(),
			                                         "yyyy/MM/dd HH:mm") + " - " + DateUtils
				               .getDateToString(
					               conferenceDetails.getMeetingPO().getMeetingEndTime().getTime(),
					               "yyyy/MM/dd HH:mm"));
		}
		tvAddress.setText(conferenceDetails.getMeetingPO().getMeetingSite());
		tvDesc.setText(conferenceDetails.getMeetingPO().getMeetingMappingContent());
		// The "more" link's URL is fixed when this response is bound, and tapping it opens that
		// page in the in-app web view.
		tvMeetingMore.setOnClickListener(new ConferenceOnClickListener(
			conferenceDetails.getMeetingPO().getViewMore()));
		tvNote.setText(conferenceDetails.getMeetingPO().getClues());
		// A null or empty report list hides the whole media-report section, and the list is never
		// bound.
		if (conferenceDetails.getReportsPOs() == null || conferenceDetails.getReportsPOs().size() <= 0) {
			llMediaReport.setVisibility(View.GONE);
		} else {
			// The expand/collapse toggle appears only when there are more than three reports,
			// since three fit in the collapsed height.
			if (conferenceDetails.getReportsPOs().size() <= 3) {
				tvSelectMoreMediaReport.setVisibility(View.GONE);
			} else {
				tvSelectMoreMediaReport.setVisibility(View.VISIBLE);
			}
			// Full height is 26 dp per report plus 10 dp; for example, 5 reports give dp2px(140).
			lvMediaReport.setMaxHeight(DisplayUtils
				                           .dp2px(26 *
					                                  conferenceDetails.getReportsPOs().size() + 10));
			mediaReportAdapter = new ConferenceActDetailsMediaReportAdapter(this, conferenceDetails
				                          .getReportsPOs());
			lvMediaReport.setAdapter(mediaReportAdapter);
			lvMediaReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Bundle args = new Bundle();
					// Opens the report's detail page in the web view, with the tapped report's id
					// as the query parameter.
					args.putString("url", "http://app.meeting-portal.example/app/meetingExperts/reportsDetails" +
						".htm?id=" + conferenceDetails.getReportsPOs().get(position).getId());
					startNewActivity(WebViewChildActivity.class, args);
				}
			});
		}

		// Requests the experts only after the details are bound, so expert results never arrive
		// before the header data.
		mPresenter
			.getConferenceActDetailsExperts(actId);
	}

	@Override
	public void showConferenceActDetailsExpert(List<ConferenceActDetailsExpertItemBean> datas) {
		// On the first page the adapter is swapped for one that holds the data and has load-more
		// registered; later pages are appended.
		if (expertAdapter.getData().size() == 0) {
			loadExpertAdapter(datas);
		} else {
			expertAdapter.addData(datas);
		}
	}

	@Override
	public void showNoExpertData() {
		// With no experts, the expert section and the site photo section are both hidden along
		// with the status views.
		vLoading.setVisibility(View.GONE);
		vNetworkError.setVisibility(View.GONE);

		tvExpertTag.setVisibility(View.GONE);
		rvExpertInfo.setVisibility(View.GONE);

		tvSitePhotos.setVisibility(View.GONE);
		llSitePhotos.setVisibility(View.GONE);
	}

	private void loadExpertAdapter(List<ConferenceActDetailsExpertItemBean> datas) {
		expertAdapter = new ConferenceActDetailsExpertAdapter(R.layout
			                                                      .adapter_conference_act_details_expert, datas, this);
		// Load-more is registered only on this replacing adapter, so paging starts only after the
		// first non-empty page.
		expertAdapter.setOnLoadMoreListener(this, rvExpertInfo);
		expertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
			}
		});
		rvExpertInfo.setAdapter(expertAdapter);
	}

	@Override
	public void showLoadMoreError() {
		// Marks the adapter's current load-more attempt as failed.
		expertAdapter.loadMoreFail();
	}

	@Override
	public void showNetworkError() {
		vNetworkError.setVisibility(View.VISIBLE);
		vLoading.setVisibility(View.GONE);
	}

	@Override
	public void showNoMoreData() {
		// Passing false keeps the adapter's "no more data" footer visible instead of removing it.
		expertAdapter.loadMoreEnd(false);
	}

	@Override
	public void showSitePhotos(final List<ConferenceActDetailsBean.FilePOsBean> photos) {
		// Site photos are the last part of the page, so the loading and error views are cleared
		// here whether or not photos exist.
		vLoading.setVisibility(View.GONE);
		vNetworkError.setVisibility(View.GONE);
		// A null or empty list hides both the site photo title and its container.
		if (photos != null && photos.size() > 0) {
			sitePhotosAdapter = new ConferenceActDetailsSitePhotosAdapter(R.layout
				                                                              .adapter_conference_act_site_photos, photos);
			LinearLayoutManager layoutManager = new LinearLayoutManager(this);
			// Photos scroll horizontally in one row.
			layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			rvSitePhotos.setLayoutManager(layoutManager);
			rvSitePhotos.setAdapter(sitePhotosAdapter);
			sitePhotosAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
					// The first tap builds the dialog and sets its flags and effect; later taps
					// only load the list and the tapped position again.
					if (sitePhotoDialog == null) {
						sitePhotoDialog =
							ActSitePhotoDialogBuilder
								.getInstance(ConferenceActDetailsActivity.this);
						sitePhotoDialog.setFilesImagePath(photos, position)
						               .isCancelableOnTouchOutside(true)
						               .isCancelable(true)
						               .withEffect(dialogEffect)
						               .show();
					} else {
						sitePhotoDialog.setFilesImagePath(photos, position).show();
					}
				}
			});
		} else {
			tvSitePhotos.setVisibility(View.GONE);
			llSitePhotos.setVisibility(View.GONE);
		}

	}

	@Override
	public void onLoadMoreRequested() {
		// Ends the current load-more state before asking for the next page. The result comes back
		// through showConferenceActDetailsExpert, showNoMoreData or showLoadMoreError.
		expertAdapter.loadMoreComplete();
		mPresenter
			.getMoreConferenceActDetailsExperts(actId);
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	private void showLoadingState() {
		vLoading.setVisibility(View.VISIBLE);
		vNetworkError.setVisibility(View.GONE);
	}

	/**
	 * Keeps the URL it was given when created and opens it in the in-app web view on each click.
	 */
	private class ConferenceOnClickListener implements View.OnClickListener {
		private String url;

		public ConferenceOnClickListener(String url) {
			this.url = url;
		}

		@Override
		public void onClick(View v) {
			Bundle args = new Bundle();
			args.putString("url", url);
			startNewActivity(WebViewChildActivity.class, args);
		}
	}

	/**
	 * Returns true when read access is already granted. Otherwise it asks for both read and write
	 * storage access and returns false, and the user's answer arrives in
	 * onRequestPermissionsResult.
	 */
	public boolean permissionsApply() {
		if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(
				this,
				new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
				             Manifest.permission.WRITE_EXTERNAL_STORAGE}, DOWNLOAD_PERMISSION_REQUEST_CODE);
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
	                                       @NonNull int[] grantResults) {
		switch (requestCode) {
			case DOWNLOAD_PERMISSION_REQUEST_CODE:
				// Checks only the first result, the read permission, and shows a toast when it was
				// denied or the request was cancelled with no results.
				if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
					ToastUtils.showToast("对不起，云会通没有获得相应权限，无法进行下载。");
				}
				break;
		}
	}

	/**
	 * 分享弹出框
	 */
	private void showShareDialog() {

		// All three share icons send their clicks to this activity's onClick, which branches on
		// the view id.
		Dialog dialog = DialogUtils.getBottomDialog(this, R.layout.dialog_share);

		ImageView qq = dialog.findViewById(R.id.qq);
		ImageView weixin = dialog.findViewById(R.id.weixin);
		ImageView wechar_friend = dialog.findViewById(R.id.wechar_friend);
		qq.setOnClickListener(this);
		weixin.setOnClickListener(this);
		wechar_friend.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Taps before the details have loaded are ignored, because the share text needs the
		// meeting name.
		if (conferenceDetails == null) {
			return;
		}
		Platform.ShareParams sp = new Platform.ShareParams();
		switch (v.getId()) {
			case R.id.qq:
				break;
			case R.id.weixin:
				sp.setShareType(Platform.SHARE_WEBPAGE);
				sp.setTitle("云会通-会议分享");
				sp.setText(conferenceDetails.getMeetingPO().getMeetingName());
				sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
				// A logged-in user's id is added to the link. For example, userId 7 and actId 12
				// give the query "userId=7&meetingMappiingId=12", while userId 0 gives only
				// "meetingMappiingId=12".
				if (userId == 0) {
					sp.setUrl("http://www.meeting-portal.example/jsp/weChat/meetingDetails_oauth" +
						".jsp?meetingMappiingId=" + actId);
				} else {
					sp.setUrl("http://www.meeting-portal.example/jsp/weChat/meetingDetails_oauth" +
						".jsp?userId=" + userId + "&meetingMappiingId=" + actId);
				}

				// Sends the web-page share to a WeChat chat, and the result is reported through
				// shareListener.
				Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
				wechat.setPlatformActionListener(shareListener); // 设置分享事件回调
				// 执行图文分享
				wechat.share(sp);
				break;
			case R.id.wechar_friend:
				sp.setShareType(Platform.SHARE_WEBPAGE);
				// For Moments the meeting name goes into the title, and no separate text is set.
				sp.setTitle("【云会通-会议分享】" + conferenceDetails.getMeetingPO().getMeetingName());
				sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
				if (userId == 0) {
					sp.setUrl("http://www.meeting-portal.example/jsp/weChat/meetingDetails_oauth" +
						".jsp?meetingMappiingId=" + actId);
				} else {
					sp.setUrl("http://www.meeting-portal.example/jsp/weChat/meetingDetails_oauth" +
						".jsp?userId=" + userId + "&meetingMappiingId=" + actId);
				}

				Platform friends = ShareSDK.getPlatform(WechatMoments.NAME);
				friends.setPlatformActionListener(shareListener); // 设置分享事件回调
				// 执行图文分享
				friends.share(sp);
				break;
		}
	}

	/**
	 * Shows a toast on success or cancel, and on error the toast shows the exception's string
	 * form.
	 */
	private PlatformActionListener shareListener = new PlatformActionListener() {

		@Override
		public void onComplete(Platform arg0, int action, HashMap<String, Object> arg2) {
			ToastUtils.showToast("分享成功");
		}

		@Override
		public void onCancel(Platform arg0, int arg1) {
			ToastUtils.showToast("取消分享");
		}

		@Override
		public void onError(Platform arg0, int arg1, Throwable e) {
			ToastUtils.showToast(e.toString());
		}
	};


}
