/*
 * Hosts the project library screen in container fl_container and repaints the status bar white
 * whenever the fragment becomes visible again. The repaint is posted through a nested Handler that
 * holds the fragment only weakly, so a queued message does not keep the fragment reachable.
 */
package com.renlelin.www.qyhmobile.ui.fragment.projectlib;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.fragment.BaseCompatFragment;
import com.renlelin.www.qyhmobile.ui.fragment.projectlib.childs.NewProjectLibFragment;
import com.renlelin.www.qyhmobile.ui.fragment.projectlib.childs.ProjectLibFragment;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

import java.lang.ref.WeakReference;

/**
 * 项目库父级Fragment
 */
public class ProjectLibRootFragment extends BaseCompatFragment {

    /**
     * Created in the constructor, so it is bound to the looper of the thread that builds the
     * fragment.
     */
    private MHandler handler;
    /**
     * The only message code the handler reacts to; any other code falls through the switch and is
     * ignored.
     */
    private static final int MSG_UPDATE_STATUS_BAR = 2000;

    public ProjectLibRootFragment() {
        handler = new MHandler(this);
    }

    public static ProjectLibRootFragment newInstance() {
        Bundle args = new Bundle();
        ProjectLibRootFragment fragment = new ProjectLibRootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_projectlib_;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires only on the hidden-to-shown transition, and the status bar change is queued to run
        // on a later turn of the handler's looper rather than inside this callback.
        if(!hidden){
            handler.sendEmptyMessage(MSG_UPDATE_STATUS_BAR);
        }
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        ProjectLibFragment projectLibFragment = findChildFragment(ProjectLibFragment.class);
        if (projectLibFragment == null) {
            loadRootFragment(R.id.fl_container, NewProjectLibFragment.newInstance());
        }
    }

    private static class MHandler extends Handler {
        private WeakReference<ProjectLibRootFragment> fragmentRef;

        public MHandler(ProjectLibRootFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            // The fragment is resolved when the message is handled, not when it was sent.
            ProjectLibRootFragment fragment = fragmentRef.get();
            switch (msg.what) {
                case MSG_UPDATE_STATUS_BAR:
                    StatusBarUtils.setColor(fragment.activity, fragment.getResources().getColor(R.color.white));
                    break;
            }
        }
    }
}
