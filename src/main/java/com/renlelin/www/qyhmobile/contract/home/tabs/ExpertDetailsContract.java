/*
 * Declares the contract for an expert details screen. The model offers a single call that loads an
 * ExpertDetailsBean by int id as an Observable. The view has separate update methods for the whole
 * bean, the success case list, the video list and the description text, so one loaded bean can be
 * spread over several parts of the screen.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ExpertDetailsBean;
import com.renlelin.www.qyhmobile.entity.ExpertDetailsSuccessCaseItemBean;
import com.renlelin.www.qyhmobile.entity.VideoItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * description 专家详情
 */
public interface ExpertDetailsContract {

    interface IExpertDetailsView extends IBaseActivity {

        void updateExpertSuccessCase(List<ExpertDetailsSuccessCaseItemBean> data);
        void updateExpertVideo(List<VideoItemBean> data);
        void updateExpertDesc(String data);

        void showNetworkError();

        void updateExpertDetails(ExpertDetailsBean data);
    }

    interface IExpertDetailsModel extends IBaseModel {
        Observable<ExpertDetailsBean> loadExpertDetails(int id);
    }

    /**
     * Only the load is abstract here; this presenter has no paging or click methods.
     */
    abstract class ExpertDetailsPresenter extends BasePresenter<IExpertDetailsModel, IExpertDetailsView> {
        //加载专家信息
        public abstract void loadExpertDetails(int id);
    }
}
