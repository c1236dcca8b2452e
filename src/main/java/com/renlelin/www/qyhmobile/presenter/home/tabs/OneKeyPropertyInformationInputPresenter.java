/*
 * Presenter for creating, editing, loading and cancelling a property rental listing. Each public
 * method first checks that both model and view are attached, asks the model for an RxJava stream,
 * and registers the resulting subscription with rxManager. On success the model's result goes
 * straight to a matching view callback, and the view decides what a ResultCodeBean means. On error
 * the view shows a network-error toast and the stack trace is printed. Every reply re-checks view
 * for null, because view can become null between subscribing and the reply arriving.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.OneKeyPropertyInformationInputContract;
import com.renlelin.www.qyhmobile.entity.MyPropertyRentalDetailsMainBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.home.tabs.OneKeyPropertyInformationInputModel;

import io.reactivex.functions.Consumer;

/**
 * 一键发布租赁信息输入|修改|MVP的P层
 */
public class OneKeyPropertyInformationInputPresenter extends OneKeyPropertyInformationInputContract.OneKeyPropertyInformationInputPresenter {

    /**
     * Delegates to newModel(), which is protected and typed with the contract's model interface,
     * so a subclass can supply a different model by overriding newModel alone.
     */
    @Override
    protected Object createModel() {
        return newModel();
    }

    @NonNull
    public static OneKeyPropertyInformationInputPresenter newInstance() {
        return new OneKeyPropertyInformationInputPresenter();
    }

    protected OneKeyPropertyInformationInputContract.IOneKeyPropertyInformationInputModel newModel() {
        return OneKeyPropertyInformationInputModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void sendRental(String postRentalBody) {
        // Without both a model and a view there is nothing to call or report to, so the request is
        // dropped silently and no wait dialog is opened.
        if (null == model || null == view)
            return;
        // The dialog opened here is hidden in both the success and the error consumer; each path
        // must keep its hideWaitDialog call or the dialog stays on screen.
        view.showWaitDialog("请稍后...");
        rxManager.register(model.sendRentalData(postRentalBody).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean resultCodeBean) throws Exception {
                if (null == view)
                    return;
                // The view gets the result before the dialog is hidden, and the code inside
                // ResultCodeBean is not examined here.
                view.sendRentalEnd(resultCodeBean);
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (null == view)
                    return;
                view.showToast("网络异常.请稍后重试...");
                view.hideWaitDialog();
                throwable.printStackTrace();
            }
        }));
    }

    /**
     * Same flow as sendRental, but the body goes to the model's update call and the result to
     * sendUpdateRentalEnd.
     */
    @Override
    public void sendUpdateRental(String postUpdateRentalBody) {
        if (null == model || null == view)
            return;
        view.showWaitDialog("请稍后...");
        rxManager.register(model.sendUpdateRentalData(postUpdateRentalBody).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean resultCodeBean) throws Exception {
                if (null == view)
                    return;
                view.sendUpdateRentalEnd(resultCodeBean);
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (null == view)
                    return;
                view.showToast("网络异常.请稍后重试...");
                view.hideWaitDialog();
                throwable.printStackTrace();
            }
        }));
    }

    @Override
    public void getPropertyRentalMain(int rentalId) {
        // Unlike the other three requests, this load runs without a wait dialog, so neither
        // consumer calls hideWaitDialog.
        if (null == model || null == view)
            return;
        rxManager.register(model.getPropertyRentalMain(rentalId).subscribe(new Consumer<MyPropertyRentalDetailsMainBean>() {
            @Override
            public void accept(MyPropertyRentalDetailsMainBean myPropertyRentalDetailsMainBean) throws Exception {
                if (null == view)
                    return;
                view.setPropertyRentalMain(myPropertyRentalDetailsMainBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (null == view)
                    return;
                // After a failure setPropertyRentalMain is never called, so the view keeps
                // whatever it showed before.
                view.showToast("网络异常.请稍后重试...");
                throwable.printStackTrace();
            }
        }));
    }

    @Override
    public void cancelPropertyRental(int userId, int rentalId) {
        if (null == model || null == view)
            return;
        view.showWaitDialog("请稍后...");
        // userId and rentalId go to the model unchanged. Both paths hide the wait dialog
        // opened above.
        rxManager.register(model.cancelPropertyRental(userId, rentalId).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean resultCodeBean) throws Exception {
                if (null == view)
                    return;
                view.cancelPropertyRentalEnd(resultCodeBean);
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (null == view)
                    return;
                view.showToast("网络异常.请稍后重试...");
                view.hideWaitDialog();
                throwable.printStackTrace();
            }
        }));
    }
}
