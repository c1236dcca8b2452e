/*
 * Shows the wallet header: the user's avatar and name with a gendered honorific read from SpUtils,
 * plus lock, balance and total amounts fetched through MyWalletRootPresenter. initData fills
 * userId and the header, initUI asks the presenter for the amounts of that userId, and the
 * presenter's answer comes back through loadWalletAmountEnd. A MyWalletFragment child is placed
 * into fl_container on lazy init, and the auction-note entry opens AuctionNoteActivity.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person.childs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.contract.person.tabs.MyWalletRootContract;
import com.renlelin.www.qyhmobile.entity.MyWalletAmountBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.person.tabs.MyWalletRootPresenter;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.AuctionNoteActivity;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs.MyWalletFragment;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Describe:我的钱包容器fragment
 */
public class MyWalletRootFragment extends BaseMVPCompatFragment<MyWalletRootContract.MyWalletRootPresenter> implements MyWalletRootContract.IMyWalletRootView {

    //================================================================================
    // findViewById
    //================================================================================

    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_person_info)
    TextView tvPersonInfo;
    @BindView(R.id.tv_lock)
    TextView tvLock;
    @BindView(R.id.tv_credit)
    TextView tvCredit;
    @BindView(R.id.tv_sum)
    TextView tvSum;

    //================================================================================
    // fields
    //================================================================================
    private int userId;
    //================================================================================
    // functions
    //================================================================================

    public static MyWalletRootFragment newInstance() {

        Bundle args = new Bundle();
        MyWalletRootFragment fragment = new MyWalletRootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // A missing userId falls back to 0, and that 0 is passed to loadWalletAmount unchanged.
        this.userId = SpUtils.getInt("userId", 0);
        int sex = SpUtils.getInt("sex", 1);
        // Only sex 0 takes the female branch, with header_icon_woman as the fallback image and the
        // female honorific after the name. Any other value, including the default 1 when nothing
        // is stored, gets header_icon and the male honorific.
        if (sex == 0) {
            // skipMemoryCache(true) makes Glide skip its in-memory copy, so a head image replaced
            // at the same address is loaded again. The error drawable is shown when the load
            // fails.
            Glide.with(context).load(SpUtils.getString(context, "userHeadImg", "")).skipMemoryCache(true).error(R.drawable.header_icon_woman).into(civHead);
            tvPersonInfo.setText(SpUtils.getString("userName", "") + "女士");
        } else {
            Glide.with(context).load(SpUtils.getString(context, "userHeadImg", "")).skipMemoryCache(true).error(R.drawable.header_icon).into(civHead);
            tvPersonInfo.setText(SpUtils.getString("userName", "") + "先生");
        }
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Uses the userId set in initData; if initUI ran first, the request would go out with 0.
        mPresenter.loadWalletAmount(userId);

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // A null bundle means a fresh start, so the wallet child is loaded directly.
        if (savedInstanceState == null) {
            loadWalletFragment();
        } else {
            // After a restore the fragment manager may already hold the child. Loading only when
            // it is missing keeps a single MyWalletFragment in fl_container.
            MyWalletFragment tabFragment = findChildFragment(MyWalletFragment.class);
            if (tabFragment == null) {
                loadWalletFragment();
            }
        }
    }

    private void loadWalletFragment() {
        loadRootFragment(R.id.fl_container, MyWalletFragment.newInstance());
    }

    @Override
    public void showNetworkError() {

    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return MyWalletRootPresenter.newInstance();
    }

    @Override
    public void loadWalletAmountEnd(MyWalletAmountBean amountBean) {
        // Concatenating with "" turns each amount into its string form, so setText receives text.
        // A bare int would instead be read as a string resource id.
        tvLock.setText(amountBean.getLockAmount() + "");
        tvCredit.setText(amountBean.getBalance() + "");
        tvSum.setText(amountBean.getTotalAmount() + "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_wallet_root;
    }

    //================================================================================
    // clicks
    //================================================================================
    @OnClick(R.id.tv_auction_note)
    public void auctionNote() {
        Intent intent = new Intent(activity, AuctionNoteActivity.class);
        startActivity(intent);
        // Has to come right after startActivity for these enter and exit animations to replace the
        // default transition.
        activity.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }
}
