/*
 * Hosts the auction screen as a container that holds a single AuctionFragment in R.id.fl_container
 * and forwards permission results to it. The child is created only when the fragment manager does
 * not already hold one. Permission results reach the child only through this container.
 */
package com.renlelin.www.qyhmobile.ui.fragment.auction;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.fragment.BaseCompatFragment;
import com.renlelin.www.qyhmobile.ui.fragment.auction.childs.AuctionFragment;

public class AuctionRootFragment extends BaseCompatFragment {

    @NonNull
    public static AuctionRootFragment newInstance() {
        Bundle args = new Bundle();
        AuctionRootFragment fragment = new AuctionRootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        // A restored child is reused, so the child is not loaded a second time over the copy the
        // fragment manager brought back after recreation.
        AuctionFragment auctionFragment = findChildFragment(AuctionFragment.class);
        if (auctionFragment == null) {
            loadRootFragment(R.id.fl_container, AuctionFragment.newInstance());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auction_;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The base class handles the result first, and then the same request code and arrays are
        // passed on to the AuctionFragment child.
        AuctionFragment auctionFragment = findChildFragment(AuctionFragment.class);
        auctionFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
