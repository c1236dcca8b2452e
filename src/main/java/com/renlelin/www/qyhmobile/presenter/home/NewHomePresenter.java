/*
 * Drives the new home screen through separate requests for home info, hot central enterprises, the
 * update note, menu access, QYGoldSign data and the daily sign-in, forwarding each result to a
 * matching view method. The methods share no state and can be called in any order. Each one
 * returns early while the model or view is unset and registers its subscription with rxManager.
 * Both callbacks re-check the view, since replies arrive after the view may have been cleared.
 */
package com.renlelin.www.qyhmobile.presenter.home;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.NewHomeContract;
import com.renlelin.www.qyhmobile.entity.CentralHotBean;
import com.renlelin.www.qyhmobile.entity.NewHomeBean;
import com.renlelin.www.qyhmobile.entity.PopUpdateNoteBean;
import com.renlelin.www.qyhmobile.entity.QYGoldSignBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.home.NewHomeModel;

import io.reactivex.functions.Consumer;

public class NewHomePresenter extends NewHomeContract.NewHomePresenter {
    @Override
    protected Object createModel() {
        return createNewHomeModel();
    }

    @NonNull
    public static NewHomePresenter newInstance() {
        return new NewHomePresenter();
    }

    protected NewHomeContract.INewHomeModel createNewHomeModel() {
        return NewHomeModel.newInstance();
    }

    @Override
    public void loadHomeInfo() {
        if (model == null || view == null) {
            return;
        }

        // The whole bean goes to the view; a failure is logged, shown as a toast and switches the
        // view to its network-error state.
        rxManager.register(model.loadHomeInfo()
                .subscribe(new Consumer<NewHomeBean>() {
                    @Override
                    public void accept(NewHomeBean bean) throws Exception {
                        if (view == null) {
                            return;
                        }
                        view.showHomeInfo(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }
                        throwable.printStackTrace();
                        view.showToast("\u7f51\u7edc\u5f02\u5e38.\u8bf7\u7a0d\u540e\u91cd\u8bd5...");
                        view.showNetworkError();
                    }
                }));
    }

    @Override
    public void loadHotCentralEnterprises() {
        if (model == null || view == null) {
            return;
        }

        rxManager.register(model.loadHotCentralEnterprises()
                .subscribe(new Consumer<CentralHotBean>() {
                    @Override
                    public void accept(CentralHotBean bean) throws Exception {
                        if (view == null) {
                            return;
                        }

                        // Only the hot companies list is forwarded; unlike loadHomeInfo, a failure
                        // here is not logged.
                        view.showHotCentralEnterprises(bean.getHotCompanys());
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
    public void getPopUpdateNote() {
        if (model == null || view == null) {
            return;
        }
        rxManager.register(model.getPopUpdateNote().subscribe(new Consumer<PopUpdateNoteBean>() {
            @Override
            public void accept(PopUpdateNoteBean popUpdateNoteBean) throws Exception {
                if (view == null) {
                    return;
                }
                // The view is told about the note only when the bean and its function update
                // prompt are both present; otherwise the reply is dropped silently.
                if (popUpdateNoteBean != null && popUpdateNoteBean.getFunctionUpdatePrompt() != null) {
                    view.popUpdateNoteEnd(popUpdateNoteBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }
                // A failure still shows the toast and the network-error state, even though a
                // missing note on success shows nothing.
                view.showToast("\u7f51\u7edc\u5f02\u5e38.\u8bf7\u7a0d\u540e\u91cd\u8bd5...");
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void menuAccess(int id, int informationId) {
        if (model == null || view == null) {
            return;
        }

        // The success reply is only checked against a cleared view and otherwise discarded, so the
        // screen never shows any result from this call.
        rxManager.register(model.menuAccess(id, informationId)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean bean) throws Exception {
                        if (view == null) {
                            return;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // A failure shows only the toast and leaves the screen out of its
                        // network-error state.
                        view.showToast("\u7f51\u7edc\u5f02\u5e38.\u8bf7\u7a0d\u540e\u91cd\u8bd5...");
                    }
                }));
    }

    @Override
    public void loadQYGoldSign(int userId) {
        if (model == null || view == null) {
            return;
        }

        rxManager.register(model.loadQYGoldSign(userId)
                .subscribe(new Consumer<QYGoldSignBean>() {
                    @Override
                    public void accept(QYGoldSignBean bean) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // The QYGoldSign bean is passed whole to showQYGoldSign.
                        view.showQYGoldSign(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }
                        throwable.printStackTrace();
                        view.showToast("\u7f51\u7edc\u5f02\u5e38.\u8bf7\u7a0d\u540e\u91cd\u8bd5...");
                        view.showNetworkError();
                    }
                }));

    }

    @Override
    public void signDay(int userId, int changeType, int businessType, int changeNumber, int informationId, int source) {
        if (model == null || view == null) {
            return;
        }

        // The wait dialog opens before the request and is closed in both callbacks, so every
        // outcome that still finds a view dismisses it.
        view.showWaitDialog("\u8bf7\u7a0d\u540e...");

        rxManager.register(model.signDay(userId, changeType, businessType
                , changeNumber, informationId, source).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean bean) throws Exception {
                if (view == null) {
                    return;
                }
                // signDayEnd receives the result before the dialog is hidden.
                view.signDayEnd(bean);
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }
                // A failed sign-in shows the toast and closes the dialog but, unlike the loads,
                // does not switch to the network-error state.
                throwable.printStackTrace();
                view.showToast("\u7f51\u7edc\u5f02\u5e38.\u8bf7\u7a0d\u540e\u91cd\u8bd5...");
                view.hideWaitDialog();
            }
        }));

    }

    /**
     * Starting the presenter does no work; loads happen only when the screen calls them.
     */
    @Override
    public void onStart() {
    }
}
