/*
 * Forwards the screen's actions to a WebViewChildModel and hands each reply to a matching view
 * callback. The actions are session sync, collecting items or partners, promoting, checking
 * whether a like is allowed, consume and gold changes, poster parameters, agency status and
 * applying as a partner. Every request method first returns early unless both model and view are
 * set, then subscribes to the model's stream and passes the resulting Disposable to
 * rxManager.register. Every success handler re-checks view, since it may have been cleared before
 * the reply arrives. Several methods show a wait dialog before the request and hide it in both
 * outcomes, and most failures become the same network-error toast.
 */
package com.renlelin.www.qyhmobile.presenter;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.WebViewChildContract;
import com.renlelin.www.qyhmobile.entity.AgencyStatusBean;
import com.renlelin.www.qyhmobile.entity.PosterParamsBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.WebViewChildModel;

import io.reactivex.functions.Consumer;

public class WebViewChildPresenter extends WebViewChildContract.WebViewChildPresenter {
    @Override
    protected Object createModel() {
        return createWebViewChildModel();
    }

    @NonNull
    public static WebViewChildPresenter newInstance() {
        return new WebViewChildPresenter();
    }

    @Override
    public void onStart() {

    }

    /**
     * 实列化模型
     */
    protected WebViewChildContract.IWebViewChildModel createWebViewChildModel() {
        return WebViewChildModel.newInstance();
    }

    @Override
    public void sessionSync(int userId) {
        // Returns before any request when model or view is unset, so nothing is sent and no view
        // callback fires.
        if (null == model || null == view) {
            return;
        }
        rxManager.register(model
                .sessionSync(userId)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        // Re-checked because the view may have been detached while the request was
                        // in flight.
                        if (null == view) return;
                        view.syncEnd();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.syncEnd();
                    }
                }));
    }

    /**
     * 收藏。
     */
    @Override
    public void collect(int projectId) {
        if (null == model || null == view) {
            return;
        }
        rxManager.register(model
                .collect(projectId)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (null == view) return;
                        view.collectEnd(resultCodeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showToast("网络异常.请稍后重试...");
                    }
                }));
    }

    /**
     * 收藏-伙伴。
     */
    @Override
    public void collectPartner(int informationId, int userId) {
        if (null == model || null == view) {
            return;
        }
        rxManager.register(model
                .collectPartner(informationId, userId)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (null == view) return;
                        view.collectEnd(resultCodeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showToast("网络异常.请稍后重试...");
                    }
                }));
    }

    /**
     * 推广。
     */
    @Override
    public void promote(int id, int userId) {
        if (null == model || null == view) {
            return;
        }
        rxManager.register(model
                .promote(id, userId)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (null == view) return;
                        view.promoteEnd(resultCodeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showToast("网络异常.请稍后重试...");
                    }
                }));
    }

    /**
     * 推广。
     */
    @Override
    public void promoteCapital(int id, int userId) {
        if (null == model || null == view) {
            return;
        }
        rxManager.register(model
                .promoteCapital(id, userId)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (null == view) return;
                        view.promoteEnd(resultCodeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showToast("网络异常.请稍后重试...");
                    }
                }));
    }

    /**
     * 收藏。
     */
    @Override
    public void collectCapital(int capitalId) {
        if (null == model || null == view) {
            return;
        }
        rxManager.register(model
                .collectCapital(capitalId)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (null == view) return;
                        view.collectEnd(resultCodeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showToast("网络异常.请稍后重试...");
                    }
                }));
    }

    /**
     * 收藏-伙伴。
     */
    @Override
    public void collectPartnerCapital(int informationId, int userId) {
        if (null == model || null == view) {
            return;
        }
        rxManager.register(model
                .collectPartnerCapital(informationId, userId)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (null == view) return;
                        view.collectEnd(resultCodeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showToast("网络异常.请稍后重试...");
                    }
                }));
    }

    /**
     * 判断点赞是否能操作
     */
    @Override
    public void favourWhether(int userId, int informationId, int informationCategory) {
        if (null == model || null == view) return;
        rxManager.register(model
                .favourWhether(userId, informationId, informationCategory)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (null == view) return;
                        view.favourWhether(resultCodeBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.showToast("网络异常.请稍后重试...");
                    }
                }));
    }

    /**
     * 消费结果
     */
    @Override
    public void consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int consumeType) {
        if (null == model || null == view) return;
        // Opened before the request is registered, so an immediate reply's hideWaitDialog cannot
        // run before the dialog is shown and leave it open.
        view.showWaitDialog("");
        // consumeType is not sent to the model. It only travels back to the view, next to the
        // result, in consumeResultEnd.
        rxManager.register(model
                .consumeResult(userId, changeType, businessType, changeNumber, informationId, source, oneCompanyId)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (null == view) return;
                        // consumeResultEnd runs before hideWaitDialog, so the dialog is still up
                        // while the view handles the result.
                        view.consumeResultEnd(resultCodeBean, consumeType);
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == view) return;
                        // The failure's stack trace is printed before the toast, which the collect
                        // and promote handlers do not do.
                        throwable.printStackTrace();
                        view.showToast("网络异常.请稍后重试...");
                        view.hideWaitDialog();
                    }
                }));
    }

    /**
     * 金币变动
     */
    @Override
    public void goldChange(int userId, int changeType, int businessType, int changeNumber, int informationId, int source, int oneCompanyId, int consumeType) {
        if (null == model || null == view) return;
        // This method opens no wait dialog of its own, yet both outcomes call hideWaitDialog. Any
        // dialog already showing is closed when the reply arrives. As in consumeResult, consumeType
        // is only handed back in goldChangeEnd.
        rxManager.register(model
                .goldChange(userId, changeType, businessType, changeNumber, informationId, source, oneCompanyId)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (null == view) return;
                        view.goldChangeEnd(resultCodeBean, consumeType);
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == view) return;
                        throwable.printStackTrace();
                        view.showToast("网络异常.请稍后重试...");
                        view.hideWaitDialog();
                    }
                }));
    }

    /**
     * 获取海报参数
     */
    @Override
    public void getPosterParams(int projectId) {
        if (null == model || null == view) return;
        view.showWaitDialog("");
        rxManager.register(model
                .getPosterParams(projectId)
                .subscribe(new Consumer<PosterParamsBean>() {
                    @Override
                    public void accept(PosterParamsBean posterParamsBean) throws Exception {
                        if (null == view) return;
                        view.getPosterParamsEnd(posterParamsBean);
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == view) return;
                        throwable.printStackTrace();
                        view.showToast("网络异常.请稍后重试...");
                        view.hideWaitDialog();
                    }
                }));

    }

    /**
     * 获取经销商状态
     */
    @Override
    public void getAgencyStatus(int informationId, int userId) {
        if (null == model || null == view) return;
        view.showWaitDialog("");
        rxManager.register(model
                .getAgencyStatus(informationId, userId)
                .subscribe(new Consumer<AgencyStatusBean>() {
                    @Override
                    public void accept(AgencyStatusBean agencyStatusBean) throws Exception {
                        if (null == view) return;
                        // The view method named getAgencyStatus receives the result here; it is a
                        // callback, not another request.
                        view.getAgencyStatus(agencyStatusBean);
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == view) return;
                        throwable.printStackTrace();
                        view.showToast("网络异常.请稍后重试...");
                        view.hideWaitDialog();
                    }
                }));
    }

    /**
     * 申请为伙伴
     */
    @Override
    public void applyPartner(int userId) {
        if (null == model || null == view) return;
        view.showWaitDialog("请稍后...");
        rxManager.register(model
                .applyPartner(userId)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (null == view) return;
                        // Only the string code "0" counts as success and calls applyPartnerEnd,
                        // which gets no data. A code of "1", or a null code, falls to the else
                        // branch and shows the network toast, since "0".equals(null) is false.
                        if ("0".equals(resultCodeBean.getCode())) {
                            view.applyPartnerEnd();
                        } else {
                            view.showToast("网络异常.请稍后重试...");
                        }
                        // Runs after either branch, so the dialog closes whatever the code was.
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == view) return;
                        view.showToast("网络异常.请稍后重试...");
                        view.hideWaitDialog();
                    }
                }));
    }

}
