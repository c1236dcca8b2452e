/*
 * Loads a user's gold-mission data once per call and hands the bean unchanged to the view. On
 * failure it prints the stack trace, shows a network toast and switches the view to its
 * network-error state.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.QYGoldMissionContract;
import com.renlelin.www.qyhmobile.entity.QYGoldMissionBean;
import com.renlelin.www.qyhmobile.model.person.tabs.QYGoldMissionModel;

import io.reactivex.functions.Consumer;

/**
 * 权益任务 presenter
 */
public class QYGoldMissionPresenter extends QYGoldMissionContract.QYGoldMissionPresenter {

    @NonNull
    public static QYGoldMissionPresenter newInstance(){
        return new QYGoldMissionPresenter();
    }

    @Override
    protected QYGoldMissionContract.IQYGoldMissionModel createModel() {
        return QYGoldMissionModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadQYGoldMission(int userId) {
        if (model == null || view == null){
            return;
        }

        // Both callbacks return early if the view has detached before the reply arrives; the
        // subscription is held by rxManager.
        rxManager.register(model.loadQYGoldMission(userId).subscribe(new Consumer<QYGoldMissionBean>() {
            @Override
            public void accept(QYGoldMissionBean bean) throws Exception {
                if (view == null){
                    return;
                }
                view.showQYGoldMission(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null){
                    return;
                }
                throwable.printStackTrace();
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }
}
