/*
 * Lets the user pick bid-notice categories to follow from a list passed in the intent, shown as a
 * three-column grid where tapping an item toggles its checked flag. initData reads that list and
 * copies the index of each pre-checked item, as a string, into both selectedIds and
 * originalCheckedIds; the adapter built in initView shares the same list, so toggles change the
 * entries in place. confirm compares the current selection with the original and either closes the
 * screen or opens a confirmation dialog. The dialog's confirm button sends the user id and the
 * comma-joined ids to the presenter, and the addBidsSubscriptionClassEnd callback posts a FlashEB
 * event and finishes.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.BidsSubscriptionClassAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.BidsSubscriptionClassContract;
import com.renlelin.www.qyhmobile.entity.BidsNoticeItemBean;
import com.renlelin.www.qyhmobile.entity.FlashEB;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.BidsSubscriptionClassPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.Effectstype;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：  招标公告分类订阅
 */

public class BidsSubscriptionClassActivity extends BaseMVPCompatActivity<BidsSubscriptionClassContract.BidsSubscriptionClassPresenter> implements BidsSubscriptionClassContract.IBidsSubscriptionClassView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_bids_subscription)
    RecyclerView rvBidsSubscription;
    private BidsSubscriptionClassAdapter adapter;
    private NiftyDialogBuilder noticeDialog;
    private Effectstype effectType;
    private int userId;
    private List<BidsNoticeItemBean> bidsList;
    /**
     * Snapshot of the selection as it stood on entry, used only by confirm to tell whether
     * anything changed.
     */
    private List<String> originalCheckedIds = new ArrayList<>();
    private List<String> selectedIds = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
        // Falls back to 0 when no user id is stored.
        userId = SpUtils.getInt("userId", 0);
        effectType = Effectstype.SlideBottom;
        bidsList = (List<BidsNoticeItemBean>) getIntent().getSerializableExtra("bidsSubscriptionList");
        if (null != bidsList && bidsList.size() > 0) {
            for (int j = 0; j < bidsList.size(); j++) {
                if (bidsList.get(j).isChecked()) {
                    // Indexes are stored as strings so that a tap can later remove the same id by
                    // value with List.remove(Object).
                    selectedIds.add(bidsList.get(j).getIndex() + "");
                }
            }
            // Taken after the loop, so both lists start with the same ids in the same order.
            originalCheckedIds.addAll(selectedIds);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);
        adapter = new BidsSubscriptionClassAdapter(R.layout.adapter_bids_subscription_item, bidsList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles one item: the id is removed by value, not by position, and the bean's
                // flag is flipped so the adapter redraws that row.
                if (bidsList.get(position).isChecked()) {
                    selectedIds.remove(bidsList.get(position).getIndex() + "");
                    bidsList.get(position).setChecked(false);
                    // Qualified with the outer class because the callback parameter named adapter
                    // shadows the field.
                    BidsSubscriptionClassActivity.this.adapter.notifyItemChanged(position);
                } else {
                    selectedIds.add(bidsList.get(position).getIndex() + "");
                    bidsList.get(position).setChecked(true);
                    BidsSubscriptionClassActivity.this.adapter.notifyItemChanged(position);

                }
            }
        });
        rvBidsSubscription.setAdapter(adapter);
        rvBidsSubscription.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return BidsSubscriptionClassPresenter.newInstance();
    }

    @OnClick({R.id.bt_confirm})
    public void confirm() {
        // Four cases: everything unchecked when some were followed asks before removing all;
        // nothing before and nothing now just closes; a new selection asks before subscribing;
        // both non-empty compares the two lists.
        if (selectedIds.size() == 0 && originalCheckedIds.size() > 0) {
            showTipDialog("您确定要删除所有关注的招标公告分类吗?");
        } else if (selectedIds.size() == 0 && originalCheckedIds.size() == 0) {
            finish();
        } else if (selectedIds.size() > 0 && originalCheckedIds.size() == 0) {
            showTipDialog("关注后系统会每天为您推送最新的招标公告信息");
        } else if (selectedIds.size() > 0 && originalCheckedIds.size() > 0) {
            // The comparison depends on order: starting from ["1","3"], untapping 1 and tapping it
            // again gives ["3","1"], which is not equal, so the dialog is shown even though the
            // set is unchanged.
            if (Arrays.equals(selectedIds.toArray(), originalCheckedIds.toArray())) {
                finish();
            } else {
                showTipDialog("关注后系统会每天为您推送最新的招标公告信息");
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bids_subscription_class;
    }

    /**
     * One listener serves every dialog view it is attached to; the two cancel ids only dismiss,
     * and ids not listed here, such as the content area, do nothing.
     */
    private class DialogOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_cancel:
                case R.id.bt_cancelbt:
                    noticeDialog.dismiss();
                    break;
                case R.id.bt_confirm:
                    noticeDialog.dismiss();
                    // Stays empty when nothing is selected, so the request carries no ids.
                    String bidsSubscriptionClassIdsStr = "";
                    if (selectedIds.size() > 0) {
                        StringBuffer idsStr = new StringBuffer();
                        for (int i = 0; i < selectedIds.size(); i++) {
                            idsStr.append(selectedIds.get(i) + ",");
                        }
                        // Each id is followed by a comma and the last comma is cut off, e.g.
                        // ["2","5"] becomes "2,5," and then "2,5".
                        bidsSubscriptionClassIdsStr = idsStr.substring(0, idsStr.length() - 1).toString();
                    }
                    presenter.addBidsSubscriptionClass(userId, bidsSubscriptionClassIdsStr);
                    break;
            }
        }
    }

    private void showTipDialog(String msg) {
        // The dialog is built once on first use; later calls only replace the message and show it
        // again, reusing the same listeners and slide-in effect.
        if (noticeDialog == null) {
            DialogOnClickListener onClickListener = new DialogOnClickListener();
            noticeDialog = NiftyDialogBuilder.getInstance(this);
            noticeDialog.setTitle("温馨提示").setLLContentListener(onClickListener)
                    .setCancleBtListener(onClickListener)
                    .setBtCancleBtListener(onClickListener)
                    .setBtConfirm(onClickListener)
                    .hideImage(true)
                    .setNoteMsg(msg)
                    .setTitleColor(R.drawable.top_radio_qyhredbg)
                    .isCancelableOnTouchOutside(true)
                    .withEffect(effectType)
                    .show();
        } else {
            noticeDialog.setNoteMsg(msg).show();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void addBidsSubscriptionClassEnd() {
        // Other EventBus subscribers get a FlashEB before this screen closes.
        EventBus.getDefault().post(new FlashEB());
        finish();
    }
}
