/*
 * Submits a new state-owned record and reports the outcome, showing a wait dialog until the
 * request ends. Only a response code of 1 reaches the view's completion callback. Any other code,
 * like a failed request, shows a network-error toast through ToastUtils instead of through the
 * view.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.CreateStateOwnedContract;
import com.renlelin.www.qyhmobile.entity.CreateStateOwnedBean;
import com.renlelin.www.qyhmobile.model.home.tabs.CreateStateOwnedModel;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import io.reactivex.functions.Consumer;

public class CreateStateOwnedPresenter extends CreateStateOwnedContract.CreateStateOwnedPresenter {


    @NonNull
    public static CreateStateOwnedPresenter newInstance() {
        return new CreateStateOwnedPresenter();
    }

    @Override
    protected CreateStateOwnedContract.ICreateStateOwnedModel createModel() {
        return CreateStateOwnedModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    /**
     * 创建国有资产
     * @param kindId
     * @param userId
     * @param remark
     * @param name
     * @param type
     */
    @Override
    public void createStateOwnedExe(int kindId, int userId, String remark, String name, int type) {
        if(model == null || view == null) return;
        // Shown with an empty message before the request. Both callbacks hide it, the success path
        // only after handling the code.
        view.showWaitDialog("");
        rxManager.register(model.createStateOwnedExe(kindId, userId, remark, name, type).subscribe(new Consumer<CreateStateOwnedBean>() {
            @Override
            public void accept(CreateStateOwnedBean bean) throws Exception {
                if(view == null) return;
                // Code 1 counts as success. For example, code 0 leaves createStateOwnedEnd
                // uncalled and shows the toast instead.
                if(bean.getCode() == 1) {
                    view.createStateOwnedEnd(bean);
                } else {
                    ToastUtils.showToast("网络异常.请稍后重试...");
                }
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(view == null) return;
                view.hideWaitDialog();
                ToastUtils.showToast("网络异常.请稍后重试...");
            }
        }));
    }
}
