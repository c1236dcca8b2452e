/*
 * Binds the encyclopedia activity's views by id into its fields and sends taps on the empty and
 * network-error overlays to reload(). The constructor finds each view under the source view; a
 * missing id, or a view of the wrong type, fails with the quoted field description. unbind nulls
 * the same fields and detaches the two click listeners, and a second call throws.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.sortlist.ClearEditText;
import com.renlelin.www.qyhmobile.ui.widgets.sortlist.WaveSideBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RightsEncyclopediaActivity_ViewBinding implements Unbinder {
    private RightsEncyclopediaActivity target;

    /**
     * Kept so unbind can detach the click listeners after the activity's own fields are cleared.
     */
    private View viewEmpty;
    private View viewNetworkError;

    @UiThread
    public RightsEncyclopediaActivity_ViewBinding(RightsEncyclopediaActivity target) {
        // Uses the window's decor view as the root, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RightsEncyclopediaActivity_ViewBinding(final RightsEncyclopediaActivity target, View source) {
        this.target = target;

        target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");

        View v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty' and method 'reload'");
        target.vEmpty = v_empty;
        viewEmpty = v_empty;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not start two
        // reloads.
        v_empty.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reload();
            }
        });

        View v_network_error = Utils.findRequiredView(source, R.id.v_network_error, "field 'vNetworkError' and method 'reload'");
        target.vNetworkError = v_network_error;
        viewNetworkError = v_network_error;
        v_network_error.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reload();
            }
        });

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rflHotWords = Utils.findRequiredViewAsType(source, R.id.rfl_hot_words, "field 'rflHotWords'", TagFlowLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", WaveSideBar.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RightsEncyclopediaActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vLoading = null;
        target.vEmpty = null;
        target.vNetworkError = null;
        target.toolbar = null;
        target.rflHotWords = null;
        target.mRecyclerView = null;
        target.mSideBar = null;
        target.etSearch = null;

        // Listeners are removed so the overlays no longer call reload on the unbound activity.
        viewEmpty.setOnClickListener(null);
        viewEmpty = null;
        viewNetworkError.setOnClickListener(null);
        viewNetworkError = null;
    }
}
