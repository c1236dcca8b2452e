/*
 * Fetches two independent sets of data for a user, survey table classes and bid notices, and
 * passes them to the view. Neither call keeps paging or other state. Each one checks model and
 * view first, registers its subscription with rxManager, and on failure shows a toast and the
 * network-error state.
 */
package com.renlelin.www.qyhmobile.presenter.home;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.HomeWatchfulContract;
import com.renlelin.www.qyhmobile.entity.BidsNoticeBean;
import com.renlelin.www.qyhmobile.entity.SurveyTableClassBean;
import com.renlelin.www.qyhmobile.model.home.HomeWatchfulModel;

import io.reactivex.functions.Consumer;

public class HomeWatchfulPresenter extends HomeWatchfulContract.HomeWatchfulPresenter {
    @Override
    protected Object createModel() {
        return createWatchfulModel();
    }

    @NonNull
    public static HomeWatchfulPresenter newInstance() {
        return new HomeWatchfulPresenter();
    }

    protected HomeWatchfulContract.IHomeWatchfulModel createWatchfulModel() {
        return HomeWatchfulModel.newInstance();
    }

    @Override
    public void loadSurveyTableClass(int userId) {
        // Nothing is requested until both the model and the view exist.
        if (model == null || view == null) {
            return;
        }
        rxManager.register(model.loadSurveyTableClass(userId).subscribe(new Consumer<SurveyTableClassBean>() {
            @Override
            public void accept(SurveyTableClassBean surveyTableClassBean) throws Exception {
                // The view is checked again because the reply arrives later and the view may have
                // been cleared in the meantime.
                if (view == null) {
                    return;
                }
                // Only the demandMainPOs list of the reply reaches the view.
                view.showSelectSurveyTable(surveyTableClassBean.getDemandMainPOs());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }
                view.showToast("\u7f51\u7edc\u5f02\u5e38.\u8bf7\u7a0d\u540e\u91cd\u8bd5...");
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void loadBidsNotice(int userId) {
        if (model == null || view == null) {
            return;
        }
        rxManager.register(model.loadBidsNotice(userId).subscribe(new Consumer<BidsNoticeBean>() {
            @Override
            public void accept(BidsNoticeBean bidsNoticeBean) throws Exception {
                if (view == null) {
                    return;
                }
                // A single reply feeds two view calls: the company list goes to showEnterpriseEnd
                // and the business-type list goes to showBidsNoticeEnd. A null reply updates
                // neither.
                if (bidsNoticeBean != null) {
                    view.showEnterpriseEnd(bidsNoticeBean.getCompanyNewestProjectTenderingVOs());
                    view.showBidsNoticeEnd(bidsNoticeBean.getTenderingBusinessTypeVOs());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }
                view.showToast("\u7f51\u7edc\u5f02\u5e38.\u8bf7\u7a0d\u540e\u91cd\u8bd5...");
                view.showNetworkError();
                // Unlike loadSurveyTableClass, this failure path also prints the stack trace.
                throwable.printStackTrace();
            }
        }));
    }

    @Override
    public void onStart() {
    }
}
