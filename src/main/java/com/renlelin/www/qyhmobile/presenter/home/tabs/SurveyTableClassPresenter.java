/*
 * Presenter for a survey-table list: loadSurveyTableClass fetches a user's items and either fills
 * the view's list or shows an empty state, delWatchful removes one entry behind a wait dialog, and
 * onItemClick opens WatchfulSelectActivity for a tapped item. Each request is skipped when model
 * or view is null, its subscription is registered with rxManager, and both callbacks recheck view
 * before using it.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.contract.home.tabs.SurveyTableClassContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.SurveyTableClassBean;
import com.renlelin.www.qyhmobile.entity.SurveyTableClassItemBean;
import com.renlelin.www.qyhmobile.model.home.tabs.SurveyTableClassModel;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.WatchfulSelectActivity;

import io.reactivex.functions.Consumer;

/**
 * @method desc: 调研表列表
 */

public class SurveyTableClassPresenter extends SurveyTableClassContract.SurveyTableClassPresenter {

    @Override
    protected Object createModel() {
        return createTableClassModel();
    }

    @NonNull
    public static SurveyTableClassPresenter newInstance() {
        return new SurveyTableClassPresenter();
    }

    protected SurveyTableClassContract.ISurveyTableClassModel createTableClassModel() {
        return SurveyTableClassModel.newInstance();
    }

    @Override
    public void loadSurveyTableClass(int userId) {
        if (model == null || view == null) {
            return;
        }

        rxManager.register(model.loadSurveyTableClass(userId).subscribe(new Consumer<SurveyTableClassBean>() {
            @Override
            public void accept(SurveyTableClassBean bean) throws Exception {
                if (view == null) {
                    return;
                }

                // A null list and an empty list both lead to showNoData, so updateContentList is
                // only called with at least one item.
                if (bean.getDemandMainPOs() != null && bean.getDemandMainPOs().size() > 0) {
                    view.updateContentList(bean.getDemandMainPOs());
                } else {
                    view.showNoData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }

                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    /**
     * 删除关注
     *
     * @param userId 实体id
     * @param watchfulId       移除id
     */
    @Override
    public void delWatchful(int userId, final int watchfulId) {
        if (model == null || view == null) {
            return;
        }

        // The wait dialog is hidden in both callbacks, whatever result code comes back.
        view.showWaitDialog("请稍后...");
        rxManager.register(model.delWatchful(userId, watchfulId).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean bean) throws Exception {
                if (view == null) {
                    return;
                }

                // Only code "2" counts as success and passes the captured watchfulId (hence
                // declared final) to delWatchfulEnd; any other code gives the same toast as a
                // request failure.
                if ("2".equals(bean.getCode())) {
                    view.delWatchfulEnd(watchfulId);
                } else {
                    view.showToast("网络异常.请稍后重试...");
                }

                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }

                view.hideWaitDialog();
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    /**
     * Nothing happens on start; the list is loaded only when loadSurveyTableClass is called.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onItemClick(int position, SurveyTableClassItemBean bean, ImageView view) {
        // this.view is required because the ImageView parameter named view shadows the presenter's
        // view field; the intent carries the item's demand name as "title" and its id as
        // "demandMainId".
        Intent intent = new Intent(this.view.getActivity(), WatchfulSelectActivity.class);
        intent.putExtra("title", bean.getDemandName());
        intent.putExtra("demandMainId", bean.getId());
        this.view.getActivity().startActivity(intent);
        // Android applies these custom enter and exit animations to the transition only when
        // called right after startActivity.
        this.view.getActivity().overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }
}
