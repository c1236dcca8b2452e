/*
 * Declares a bid-information search activity. The model supplies the industry filter choices as a
 * TenderingScreeningBean and pages BidInformationBean results filtered by userId, businessType and
 * keyword. The presenter exposes an industry load, a first load and a load-more. The view receives
 * the industry list, result rows, or the empty, end-of-list and error states.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.BidInformationBean;
import com.renlelin.www.qyhmobile.entity.BidInformationItemBean;
import com.renlelin.www.qyhmobile.entity.TenderingScreeningBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface BidInformationContract {
    /**
     * setIndustry takes the nested TenderingBusinessTypeVOsBean list rather than the whole
     * TenderingScreeningBean that loadIndustry returns, so the nested list has to be taken out
     * before the view gets it.
     */
    interface IBidInformationView extends IBaseActivity {

        /**
         * 网络错误
         */
        void showNetworkError();

        /**
         * 显示报价信息
         *
         * @param list 报价信息
         */
        void showBidInformation(List<BidInformationItemBean> list);

        /**
         * 设置行业过滤器
         *
         * @param industries 行业
         */
        void setIndustry(List<TenderingScreeningBean.TenderingBusinessTypeVOsBean> industries);

        /**
         * 没有数据
         */
        void showNoData();


        /**
         * 没有更多数据了
         */
        void showNoMoreData();


        /**
         * 刷新页面失败
         */
        void showLoadMoreError();


    }

    /**
     * loadIndustry supplies the filter choices. loadBidInformation takes userId, businessType and
     * keyword, plus pageNo and pageSize.
     */
    interface IBidInformationModel extends IBaseModel {

        /**
         * 获取招投标筛选数据
         */
        Observable<TenderingScreeningBean> loadIndustry();


        /**
         * 招投标信息
         */
        Observable<BidInformationBean> loadBidInformation(int userId, String businessType, String keyword, int pageNo, int pageSize);

    }

    /**
     * loadInduustry is spelled as it stands. The load and load-more methods take the same three
     * filters but no paging values, so repeat the same userId, businessType and keyword on
     * load-more to continue the same result set.
     */
    abstract class BidInformationPresenter extends BasePresenter<IBidInformationModel, IBidInformationView> {

        /**
         * 加载行业
         */
        public abstract void loadInduustry();


        /**
         * 加载报价信息
         */
        public abstract void loadBidInformation(int userId, String businessType, String keyword);


        /**
         * 加载报价信息更多
         */
        public abstract void loadBidInformationMore(int userId, String businessType, String keyword);


        /**
         * item点击监听
         *
         * @param position 当前item
         * @param bean     当前item数据
         */
        public abstract void onItemClick(int position, BidInformationItemBean bean, ImageView iv);

    }


}
