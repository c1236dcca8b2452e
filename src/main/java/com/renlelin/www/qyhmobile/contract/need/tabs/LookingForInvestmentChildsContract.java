/*
 * Sets the contract for a fragment that pages through need items filtered by projectKind. The
 * model fetches one page as a NewNeedBean given pageNo and pageSize. The presenter methods take
 * only projectKind, so paging state has to live in the presenter. The view gets item lists through
 * updateContentList, a page count through setPageCount, and separate signals for empty data, no
 * more pages, a load-more failure and a network error.
 */
package com.renlelin.www.qyhmobile.contract.need.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.NewNeedBean;
import com.renlelin.www.qyhmobile.entity.NewNeedItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface LookingForInvestmentChildsContract {

    interface ILookingForInvestmentChildsView extends IBaseFragment{

        void updateContentList(List<NewNeedItemBean> newNeedItemBeans);

        void showLoadMoreError();

        void showNoMoreData();

        void showNetworkError();

        void showNoData();

        void setPageCount(int pageCount);
    }

    interface ILookingForInvestmentChildsModel extends IBaseModel{

        Observable<NewNeedBean> loadNeedData(String projectKind, int pageNo, int pageSize);
    }

    abstract class LookingForInvestmentChildsPresenter extends BasePresenter<ILookingForInvestmentChildsModel,ILookingForInvestmentChildsView>{

        public abstract void loadNeedData(String projectKind);

        /**
         * Must get the same projectKind as the loadNeedData call it continues.
         */
        public abstract void loadMoreNeedData(String projectKind);

        public abstract void onItemClick(int position, NewNeedItemBean newNeedItemBean, ImageView imageView);
    }
}
