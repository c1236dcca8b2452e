/*
 * Hosts the need section and keeps the status bar in step with it. On UI setup it loads a
 * NewNeedFragment into fl_container unless one is already a child. Each time the fragment is shown
 * again, it sends a message to a static Handler that paints the status bar white. The handler
 * reaches the fragment only through a weak reference, so a queued message does not keep a
 * destroyed fragment alive.
 */
package com.renlelin.www.qyhmobile.ui.fragment.need;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.fragment.BaseCompatFragment;
import com.renlelin.www.qyhmobile.ui.fragment.need.childs.NewNeedFragment;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

import java.lang.ref.WeakReference;

public class NeedRootFragment extends BaseCompatFragment {
    private static final int MSG_UPDATE_STATUS_BAR = 2000;

    /**
     * Created with the fragment itself. The Handler binds to the looper of the thread that
     * constructs the fragment, so status bar changes run there.
     */
    private MHandler handler = new MHandler(this);

    public static NeedRootFragment newInstance() {
        Bundle args = new Bundle();
        NeedRootFragment fragment = new NeedRootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_need_;
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        // A NewNeedFragment is loaded only when none is found among the children, so one that
        // already exists is reused rather than stacked on top.
        NewNeedFragment newNeedFragment = findChildFragment(NewNeedFragment.class);
        if (newNeedFragment == null) {
            loadRootFragment(R.id.fl_container, NewNeedFragment.newInstance());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden is false when a sibling switch shows this fragment again, and that is the only
        // case that repaints the bar.
        if (!hidden) {
            handler.sendEmptyMessage(MSG_UPDATE_STATUS_BAR);
        }
    }

    private static class MHandler extends Handler {
        private WeakReference<NeedRootFragment> fragmentRef;

        public MHandler(NeedRootFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // The fragment is resolved again for each message through the weak reference rather
            // than held directly.
            NeedRootFragment fragment = fragmentRef.get();
            switch (msg.what) {
                case MSG_UPDATE_STATUS_BAR:// 更新状态栏
                {
                    StatusBarUtils.setColor(fragment.activity, fragment.getResources().getColor(R.color.white));
                }
                break;
                default:
                    break;
            }
        }
    }

}
