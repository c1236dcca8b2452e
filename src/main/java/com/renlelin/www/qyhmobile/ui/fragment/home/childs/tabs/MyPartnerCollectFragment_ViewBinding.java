/*
 * Finds the tab bar and the pager in the inflated layout and assigns them to the fragment's
 * fields, checking each view's type. unbind clears both fields and may be called only once.
 */
package com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.flyco.tablayout.SegmentTabLayout;

public class MyPartnerCollectFragment_ViewBinding implements Unbinder {
    private MyPartnerCollectFragment target;

    @UiThread
    public MyPartnerCollectFragment_ViewBinding(MyPartnerCollectFragment target, View source) {
        this.target = target;

        target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", SegmentTabLayout.class);
        target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPartnerCollectFragment target = this.target;
        // A second call finds target already null and throws, so the fields are never cleared
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTabs = null;
        target.vpFragment = null;
    }
}
