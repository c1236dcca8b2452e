/*
 * Base fragment for list screens that keeps three state views (network error, loading, empty) and
 * starts a data load when the lazy-init hook runs. Subclasses supply loadData and onRetryClick,
 * and a tap on the error view calls both of them in that order.
 */
package com.renlelin.www.qyhmobile.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.fragment.BaseMVPCompatFragment;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

public abstract class BaseRecycleFragment<P extends BasePresenter> extends
        BaseMVPCompatFragment<P> {
    protected View networkErrorView;
    protected View loadingView;
    protected View emptyView;


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The parent's lazy setup runs first so that the loading code in loadData sees an
        // initialised fragment.
        super.onLazyInitView(savedInstanceState);
        loadData();
    }

    protected abstract void loadData();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so these views are not added to the container here;
        // subclasses decide where to show them.
        networkErrorView = inflater.inflate(R.layout.view_network_error, container, false);
        loadingView = inflater.inflate(R.layout.view_loading, container, false);
        emptyView = inflater.inflate(R.layout.view_empty, container, false);
        networkErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload is started before the subclass retry hook runs, so the hook can react
                // to a load that is already in progress.
                loadData();
                onRetryClick(v);
            }
        });
        // The state views are extra; the fragment's real content view still comes from the parent
        // class.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected abstract void onRetryClick(View view);
}
