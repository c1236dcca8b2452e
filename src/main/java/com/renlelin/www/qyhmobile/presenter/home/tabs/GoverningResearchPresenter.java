/*
 * Supplies the governing research screen with a report carousel, an expert list and a report list,
 * and sends three requests to the model from createModel: a menu access record, consumeResult and
 * goldChange. Each method checks model and view, registers its subscription with rxManager, and
 * checks view again in both callbacks. Every failure shows the network toast. The three loaders
 * also print the stack trace and show the network-error state. consumeResult and goldChange wrap
 * their call in a wait dialog and pass the caller's consumeType back to the view along with the
 * result.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.GoverningResearchContract;
import com.renlelin.www.qyhmobile.entity.GoverningExpertBean;
import com.renlelin.www.qyhmobile.entity.GoverningReportBean;
import com.renlelin.www.qyhmobile.entity.GoverningResearchSlideshowBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.home.tabs.GoverningResearchModel;

import io.reactivex.functions.Consumer;

public class GoverningResearchPresenter extends GoverningResearchContract.GoverningResearchPresenter {

    @NonNull
    public static GoverningResearchPresenter newInstance(){
        return new GoverningResearchPresenter();
    }

    @Override
    protected GoverningResearchContract.IGoverningResearchModel createModel() {
        return GoverningResearchModel.newInstance();
    }

    @Override
    public void loadReportCarousel() {
        if(model==null||view==null){
            return;
        }
        rxManager.register(this.model.loadReportCarousel()
                .subscribe(new Consumer<GoverningResearchSlideshowBean>() {
                    @Override
                    public void accept(GoverningResearchSlideshowBean bean) throws Exception {
                        if(view==null){
                            return;
                        }
                        // The carousel bean is forwarded whole with no empty check, unlike the
                        // expert and report loaders below.
                        view.setSlideshow(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(view==null){
                            return;
                        }
                        view.showToast("网络异常.请稍后重试...");
                        e.printStackTrace();
                        view.showNetworkError();

                    }
                })
        );
    }

    @Override
    public void loadExpertList() {
        if(model==null||view==null){
            return;
        }
        rxManager.register(this.model.loadExpertList()
                .subscribe(new Consumer<GoverningExpertBean>() {
                    @Override
                    public void accept(GoverningExpertBean bean) throws Exception {
                        if(view==null){
                            return;
                        }
                        // A null or empty experts list is skipped without calling any view method.
                        // The view keeps what it already shows, and no empty state appears.
                        if(bean.getExperts()!=null&&bean.getExperts().size()>0){
                            view.setExperts(bean.getExperts());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(view==null){
                            return;
                        }
                        view.showToast("网络异常.请稍后重试...");
                        e.printStackTrace();
                        view.showNetworkError();

                    }
                })
        );
    }

    @Override
    public void loadReport() {
        if(model==null||view==null){
            return;
        }
        // The model always gets the same fixed arguments, 1, 3 and two empty strings, so callers
        // cannot change the report query.
        rxManager.register(this.model.loadReport(1,3,"","")
                .subscribe(new Consumer<GoverningReportBean>() {
                    @Override
                    public void accept(GoverningReportBean bean) throws Exception {
                        if(view==null){
                            return;
                        }
                        // Reports, then its results, then the size are checked in that order,
                        // because either object can be null. Only a non-empty results list reaches
                        // setReport; otherwise the view is left unchanged.
                        if(bean.getReports()!=null&&bean.getReports().getResults()!=null&&bean.getReports().getResults().size()>0){
                            view.setReport(bean.getReports().getResults());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(view==null){
                            return;
                        }
                        view.showToast("网络异常.请稍后重试...");
                        e.printStackTrace();
                        view.showNetworkError();
                    }
                })
        );
    }

    @Override
    public void menuAccess(int userId,int informationId) {
        if(model==null||view==null){
            return;
        }
        // Only a failure reaches the view; nothing is done with a successful response.
        rxManager.register(this.model.menuAccess(userId,informationId)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean bean) throws Exception {
                        if(view==null){
                            return;
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(view==null){
                            return;
                        }
                        // Unlike the loaders, a failure here shows only the toast, with no
                        // network-error state and no stack trace.
                        view.showToast("网络异常.请稍后重试...");

                    }
                })
        );
    }

    @Override
    public void consumeResult(int userId, int changeType, int businessType, int changeNumber, int informationId, int sourceId, int oneCompanyId, int investmentCompanyId, int consumeType) {
        if(model==null||this.view==null){
            return;
        }
        this.view.showWaitDialog("");
        // consumeType is not sent to the model. The callback captures it and hands it to
        // consumeResultEnd together with the result.
        rxManager.register(this.model.consumeResult(userId, changeType, businessType, changeNumber, informationId, sourceId, oneCompanyId, investmentCompanyId)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean bean) throws Exception {
                        if(view==null){
                            return;
                        }
                        // The view gets the result before the dialog closes. On failure the toast
                        // is shown before the dialog closes, and no network-error state is shown.
                        view.consumeResultEnd(bean,consumeType);
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(view==null){
                            return;
                        }
                        e.printStackTrace();
                        view.showToast("网络异常.请稍后重试...");
                        view.hideWaitDialog();
                    }
                })
        );
    }

    @Override
    public void goldChange(int userId,int changeType,int businessType,int changeNumber,int informationId,int source,int oneCompanyId,int investmentCompanyId,int consumeType) {
        if(model==null||this.view==null){
            return;
        }
        this.view.showWaitDialog("");
        // Same flow as consumeResult, with source in the position of sourceId. consumeType again
        // stays local and goes back to goldChangeEnd with the result.
        rxManager.register(this.model.goldChange(userId, changeType, businessType, changeNumber, informationId, source, oneCompanyId, investmentCompanyId)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean bean) throws Exception {
                        if(view==null){
                            return;
                        }
                        view.goldChangeEnd(bean,consumeType);
                        view.hideWaitDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(view==null){
                            return;
                        }
                        // A failure prints the stack trace, shows the toast and closes the dialog.
                        // goldChangeEnd is not called, so the view gets no result for a failed
                        // change.
                        e.printStackTrace();
                        view.showToast("网络异常.请稍后重试...");
                        view.hideWaitDialog();
                    }
                })
        );
    }
    @Override
    public void onStart() {

    }
}
