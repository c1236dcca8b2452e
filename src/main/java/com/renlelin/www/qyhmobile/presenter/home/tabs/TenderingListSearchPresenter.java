/*
 * Sets up the search presenter's model through TenderingListSearchModel.newInstance and does
 * nothing when started; it makes no requests of its own.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.TenderingListSearchContract;
import com.renlelin.www.qyhmobile.model.home.tabs.TenderingListSearchModel;

public class TenderingListSearchPresenter extends TenderingListSearchContract.TenderingListSearchPresenter {
    /**
     * Delegates to the protected factory below, so a subclass can supply another model.
     */
    @Override
    protected Object createModel() {
        return createTenderingListSearchModel();
    }


    /**
     * 构建方法
     *
     * @return TenderingListSearchPresenter
     */
    @NonNull
    public static TenderingListSearchPresenter newInstance() {
        return new TenderingListSearchPresenter();
    }

    protected TenderingListSearchContract.ITenderingListSearchModel createTenderingListSearchModel() {
        return TenderingListSearchModel.newInstance();
    }

    @Override
    public void onStart() {
        // Presenter初始化的时候
    }


}
