/*
 * Drives the expert library screen. Each load method asks the model from createModel for data,
 * subscribes to the returned stream and passes the result to the view. A click on an item opens
 * the expert detail screen. Subscriptions are registered with rxManager. The entry guards check
 * that model and view exist, and the callbacks check view again, so a call without them does
 * nothing and a result that arrives after view is gone is dropped.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.ExpertLibraryContract;
import com.renlelin.www.qyhmobile.entity.ExpertAllBean;
import com.renlelin.www.qyhmobile.entity.ExpertItemBean;
import com.renlelin.www.qyhmobile.entity.ExpertLibraryBean;
import com.renlelin.www.qyhmobile.model.home.tabs.ExpertLibraryModel;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ExpertDetailsActivity;

import io.reactivex.functions.Consumer;

public class ExpertLibraryPresenter extends ExpertLibraryContract.ExpertLibraryPresenter{

    @NonNull
    public static ExpertLibraryPresenter newInstance(){
        return new ExpertLibraryPresenter();
    }

    @Override
    protected ExpertLibraryContract.IExpertLibraryModel createModel() {
        return ExpertLibraryModel.newInstance();
    }

    @Override
    public void getExpertLibrary() {
        // If either collaborator is missing, the method returns before subscribing, so no request
        // is made.
        if(model==null||view==null){
            return;
        }
        rxManager.register(
                model.getExpertLibrary()
                    .subscribe(new Consumer<ExpertLibraryBean>() {
                    @Override
                    public void accept(ExpertLibraryBean bean) throws Exception {
                        // The callback runs later than the entry check, so view is tested again
                        // here; if it is null the result is discarded.
                        if(view==null){
                            return ;
                        }
                        //专家数据
                        view.setStarExpert(bean.getExpertss());
                        //精彩视频
                        view.setSplendidVideo(bean.getVdeovList());
                        //专家标签
                        view.setExpertLibraryLabel(bean.getLabelList());
                    }
        },  new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(view==null){
                            return ;
                        }
                        // Any failure of the combined library request leads to the one general
                        // network-error state.
                        view.showNetworkError();
                    }
        }));
    }

    /**
     * 根据条件获取专家列表
     * @param labelId
     */
    @Override
    public void getAllExpert(String labelId) {
        if(model==null||view==null){
            return;
        }
        rxManager.register(
                model.getAllExpert(labelId)
                        .subscribe(new Consumer<ExpertAllBean>() {
                    @Override
                    public void accept(ExpertAllBean bean) throws Exception {
                        if(view==null){
                            return ;
                        }
                        // An empty list takes the empty-state branch, so setAllExpert never
                        // receives a zero-length list. For example, a labelId that matches no
                        // experts shows the empty state.
                        if(bean.getExpertsDutyVOList().size()<=0){
                            view.showExpertEmpty();
                        }else{
                            //所有专家数据
                            view.setAllExpert(bean.getExpertsDutyVOList());
                        }
                    }
                },  new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(view==null){
                            return ;
                        }
                        // Failures here use the expert-list error state instead of
                        // showNetworkError.
                        view.showExpertNetworkError();
                    }
                }));
    }

    @Override
    public void onItemClick(int position, ExpertItemBean data, ImageView view) {
            // The parameter named view is the clicked ImageView and it shadows the field, so
            // this.view below refers to the presenter's view. Only the item's id is passed to the
            // detail activity, under the key "id".
            Bundle bundle = new Bundle();
            bundle.putInt("id",data.getId());
            this.view.startNewActivity(ExpertDetailsActivity.class,bundle);
    }

    @Override
    public void onStart() {

    }


}
