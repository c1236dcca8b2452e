package com.renlelin.www.qyhmobile.ui.fragment.customservice;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.fragment.BaseCompatFragment;
import com.renlelin.www.qyhmobile.ui.fragment.customservice.tabs.CustomerServiceFragment;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

import java.lang.ref.WeakReference;

/**
 * 客户服务主页
 */
public class CustomerServiceRootFragment extends BaseCompatFragment {

    private static final int MSG_SET_STATUS_BAR = 2000;
    private MHandler handler = new MHandler(this);

    public static CustomerServiceRootFragment newInstance() {
        Bundle args = new Bundle();
        CustomerServiceRootFragment fragment = new CustomerServiceRootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // 若为隐藏，则为不可见时，同 onPause()
            // 若为显示，则为可见时，同 onResume()
            handler.sendEmptyMessage(MSG_SET_STATUS_BAR);
        }
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {

        if (findChildFragment(CustomerServiceFragment.class) == null) {
            loadRootFragment(R.id.fl_container, CustomerServiceFragment.newInstance());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_service_;
    }

    private static class MHandler extends Handler {
        private WeakReference<CustomerServiceRootFragment> fragmentRef;

        public MHandler(CustomerServiceRootFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            CustomerServiceRootFragment fragment = fragmentRef.get();
            switch (msg.what) {
                case MSG_SET_STATUS_BAR:
                    StatusBarUtils.setColor(fragment.activity, fragment.getResources().getColor(R.color.white));
                    break;
            }
        }
    }
}
