/*
 * Hosts the "my" section as a container that places a single PersonFragment child into
 * fl_container and passes permission results on to that child. Each time the container becomes
 * visible again, onHiddenChanged posts a message to MHandler, which then sets the activity's
 * status bar to gray_f8f8f8 when the handler's looper processes it.
 */
package com.renlelin.www.qyhmobile.ui.fragment.person;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.fragment.BaseCompatFragment;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.PersonFragment;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

import java.lang.ref.WeakReference;

/**
 * 我的  Fragment容器fragment
 */
public class PersonRootFragment extends BaseCompatFragment {
	/**
	 * Created when the fragment is constructed, so the handler is tied to the looper of the thread
	 * that builds the fragment.
	 */
	private MHandler handler = new MHandler(this);
	private static final int MSG_SET_STATUS_BAR = 2000;     //设置状态栏颜色


	@Override
	public int getLayoutId() {
		return R.layout.fragment_person_;
	}

	public static PersonRootFragment newInstance() {

		Bundle args = new Bundle();
		PersonRootFragment fragment = new PersonRootFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void initUI(View view, @Nullable Bundle savedInstanceState) {
		// Skips loading when a PersonFragment child already exists, for example one restored by
		// the fragment manager, so fl_container never gets a second copy.
		if (findChildFragment(PersonFragment.class) == null) {
			loadRootFragment(R.id.fl_container, PersonFragment.newInstance());
		}

	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			// Only becoming visible posts the message; hiding leaves the status bar color as it
			// is.
			handler.sendEmptyMessage(MSG_SET_STATUS_BAR);
		}
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PersonFragment personFragment = findChildFragment(PersonFragment.class);
		// Relays the result to the child, so PersonFragment's own handling runs for requests made
		// while it is shown.
		personFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	private static class MHandler extends Handler{
		/**
		 * A weak reference, so queued messages do not keep the fragment reachable once nothing
		 * else refers to it.
		 */
		private WeakReference<PersonRootFragment>  fragmentRef;

		public MHandler(PersonRootFragment fragment) {
			this.fragmentRef = new WeakReference<PersonRootFragment>(fragment);
		}

		@Override
		public void handleMessage(Message msg) {
			PersonRootFragment fragment = fragmentRef.get();
			if (msg.what == MSG_SET_STATUS_BAR){
				StatusBarUtils.setColor(fragment.activity, fragment.getResources().getColor(R.color.gray_f8f8f8));
			}
		}
	}
}
