/*
 * Loads a questionnaire for a user and demand id through the model, reshapes the returned
 * questions into handle beans for the view, and sends an answer string back through the model.
 * Each request first needs an attached model and view. It is subscribed with a success consumer
 * and an error consumer and registered with rxManager. Both consumers check view for null again,
 * since it may have been cleared by the time they run. toHandleBeans is the only conversion step:
 * a question with sub-titles becomes one handle bean holding one item per sub-title, and a
 * question without sub-titles becomes one handle bean with a single item.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.WatchfulSelectContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.WatchfulDataOptionItemBean;
import com.renlelin.www.qyhmobile.entity.WatchfulDataSourceBean;
import com.renlelin.www.qyhmobile.entity.WatchfulDataSubTitleItemBean;
import com.renlelin.www.qyhmobile.entity.WatchfulHandleBean;
import com.renlelin.www.qyhmobile.entity.WatchfulHandleItemBean;
import com.renlelin.www.qyhmobile.entity.WatchfulSelectDataBean;
import com.renlelin.www.qyhmobile.model.home.tabs.WatchfulSelectModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The model, view and rxManager fields come from the contract's presenter base, and createModel
 * supplies the model.
 */
public class WatchfulSelectPresenter extends WatchfulSelectContract.WatchfulSelectPresenter{
    @NonNull
    public static WatchfulSelectPresenter newInstance(){

        return new WatchfulSelectPresenter();
    }

    @Override
    protected WatchfulSelectContract.IWatchfulSelectModel createModel() {
        return WatchfulSelectModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadWatchfulSelect(int userId, int demandMainId) {
        // Returns without requesting anything when no model or view is attached, so no callback
        // can later reach a missing view.
        if (model == null || view==null) {
            return;
        }
        rxManager.register(model.loadWatchfulSelect(userId,demandMainId).subscribe(new Consumer<WatchfulSelectDataBean>() {
            @Override
            public void accept(WatchfulSelectDataBean dataBean) throws Exception {
                if (view == null) {
                    return;
                }
                //转换
                List<WatchfulHandleBean> watchfulHandleBeans = toHandleBeans(dataBean.getDemandQuestionVOs());

                // A null or empty question list converts to an empty list, so the view is still
                // called, just with nothing to show.
                view.showWatchfulSelect(watchfulHandleBeans);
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

    @Override
    public void commitWatchfulSelect(final String answer) {
        if (model == null || view==null) {
            return;
        }
        // The wait dialog is shown before subscribing, and both the success and the error
        // consumers hide it, so either outcome closes it.
        view.showWaitDialog("请稍后...");
        rxManager.register(model.commitWatchfulSelect(answer).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean resultCodeBean) throws Exception {
                if (view == null) {
                    return;
                }
                view.hideWaitDialog();

                // The result code bean is passed on as received, and deciding whether the commit
                // succeeded is left to commitAnswerEnd.
                view.commitAnswerEnd(resultCodeBean);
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
     * Produces exactly one handle bean per source question, in input order, and returns an empty
     * list rather than null when the input is null or empty.
     */
    private List<WatchfulHandleBean> toHandleBeans(List<WatchfulDataSourceBean> beans) {
        List<WatchfulHandleBean> watchfulHandleBeanList = new ArrayList<>();
        if (beans != null && beans.size() > 0) {
            for (int i = 0; i < beans.size(); i++) {

                WatchfulDataSourceBean bean = beans.get(i);
                List<WatchfulDataSubTitleItemBean> subTitlePOs = bean.getSubTitlePOs();
                if (subTitlePOs != null && subTitlePOs.size() > 0) {
                    //有子标题  则是按照子标题来分页
                    WatchfulHandleBean watchfulHandleBean = new WatchfulHandleBean();
                    watchfulHandleBean.setType(bean.getQuestionType());
                    watchfulHandleBean.setRootTitle(bean.getQuestionContent());
                    //这里是多个子标题
                    List<WatchfulHandleItemBean> watchfulHandleItemBeans = new ArrayList<>();
                    for (int j = 0; j < subTitlePOs.size(); j++) {
                        WatchfulHandleItemBean watchfulHandleItemBean = new WatchfulHandleItemBean();
                        //子标题 赋值
                        watchfulHandleItemBean.setTitle(subTitlePOs.get(j).getSubTitleName());
                        watchfulHandleItemBean.setSubTitleId(subTitlePOs.get(j).getId());

                        // optionsIds is expected to be a comma-separated list of integer ids. An
                        // entry that does not parse makes Integer.valueOf throw, which aborts the
                        // whole conversion and reaches the subscription's error consumer instead
                        // of the view's list.
                        String subTitleOptionIds = subTitlePOs.get(j).getOptionsIds();
                        String[] optionIdArray = subTitleOptionIds.split(",");
                        List<WatchfulDataOptionItemBean> watchfulDataOptionItemBeanList = new ArrayList<>();
                        //根据字标题Id去相匹配
                        for (int index = 0; index < optionIdArray.length; index++) {
                            int optionId = Integer.valueOf(optionIdArray[index]);
                            // Picked options follow the order of ids in optionsIds, not the order
                            // of optionVOs. For example, ids "3,1" against options with ids 1, 2,
                            // 3 give [option 3, option 1]. An id with no matching option adds
                            // nothing, and an id matched by two options adds both.
                            for (int h = 0; h < bean.getOptionVOs().size(); h++) {
                                if (optionId == bean.getOptionVOs().get(h).getId()) {
                                    //相等  添加
                                    watchfulDataOptionItemBeanList.add(bean.getOptionVOs().get(h));
                                }
                            }
                        }
                        watchfulHandleItemBean.setWatchfulDataOptionItemList(watchfulDataOptionItemBeanList);
                        watchfulHandleItemBeans.add(watchfulHandleItemBean);
                    }
                    watchfulHandleBean.setWatchfulHandleItemList(watchfulHandleItemBeans);
                    watchfulHandleBeanList.add(watchfulHandleBean);
                } else {
                    //没有子标题 淡然是一个标题下面对应多个选项
                    WatchfulHandleBean watchfulHandleBean = new WatchfulHandleBean();
                    watchfulHandleBean.setType(bean.getQuestionType());
                    watchfulHandleBean.setRootTitle(bean.getQuestionContent());
                    List<WatchfulHandleItemBean> watchfulHandleItemBeans = new ArrayList<>();

                    WatchfulHandleItemBean watchfulHandleItemBean = new WatchfulHandleItemBean();
                    // Only this branch sets a question id, while sub-title items carry a sub-title
                    // id instead, and this single item gets the question's full option list
                    // without any filtering.
                    watchfulHandleItemBean.setQuestionId(bean.getId());
                    //赋值
                    watchfulHandleItemBean.setWatchfulDataOptionItemList(bean.getOptionVOs());
                    watchfulHandleItemBeans.add(watchfulHandleItemBean);

                    watchfulHandleBean.setWatchfulHandleItemList(watchfulHandleItemBeans);
                    watchfulHandleBeanList.add(watchfulHandleBean);
                    // demandName is set after the item was already added to the list, which still
                    // works because the list holds the same object. Only question types 3 and 4
                    // receive it.
                    if(bean.getQuestionType()==3||bean.getQuestionType()==4){
                        watchfulHandleItemBean.setDemandName(bean.getDemandName());
                    }
                }
            }
        }
        return watchfulHandleBeanList;
    }


}
