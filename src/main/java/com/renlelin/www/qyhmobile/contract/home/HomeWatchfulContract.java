package com.renlelin.www.qyhmobile.contract.home;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.BidsNoticeBean;
import com.renlelin.www.qyhmobile.entity.BidsNoticeItemBean;
import com.renlelin.www.qyhmobile.entity.SurveyTableClassBean;
import com.renlelin.www.qyhmobile.entity.SurveyTableClassItemBean;
import com.renlelin.www.qyhmobile.entity.WatchfulEnterpriseItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * Groups the view, model and presenter for the watchful home tab: bid notices, enterprises and
 * survey table classes.
 */
public interface HomeWatchfulContract {

    /**
     * Each section has its own callback, so the sections can be filled independently and in any
     * order.
     */
    interface IHomeWatchfulView extends IBaseFragment {

        /**
         * 网络错误
         */
        void showNetworkError();

        /**
         * 显示招标公告
         */
        void showBidsNoticeEnd(List<BidsNoticeItemBean> list);

        /**
         * 显示关注企业
         */
        void showEnterpriseEnd(List<WatchfulEnterpriseItemBean> list);

        /**
         * 显示选择调查表
         */
        void showSelectSurveyTable(List<SurveyTableClassItemBean> list);


    }

    /**
     * Both requests take the same userId argument. Whatever the caller passes here goes unchanged
     * to each call.
     */
    interface IHomeWatchfulModel extends IBaseModel {

        /**
         * 请求招标公告
         */
        Observable<BidsNoticeBean> loadBidsNotice(int userId);

        /**
         * 请求调查表类
         */
        Observable<SurveyTableClassBean> loadSurveyTableClass(int userId);


    }

    /**
     * The presenter methods mirror the model one to one, including the userId argument.
     */
    abstract class HomeWatchfulPresenter extends BasePresenter<IHomeWatchfulModel, IHomeWatchfulView> {

        /**
         * 请求招标公告
         */
        public abstract void loadBidsNotice(int userId);

        /**
         * 请求调查表类
         */
        public abstract void loadSurveyTableClass(int userId);

    }


}
