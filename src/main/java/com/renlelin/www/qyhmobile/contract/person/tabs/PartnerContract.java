package com.renlelin.www.qyhmobile.contract.person.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.PartnerBean;
import com.renlelin.www.qyhmobile.entity.PartnerItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * Partner list filtered by keyword and kind.
 */
public interface PartnerContract {

    interface IPartnerView extends IBaseActivity {

        void updateContentList(List<PartnerItemBean> partnerItemBeans);

        /**
         * Receives the list position of the item whose read state changed, separately from list
         * updates.
         */
        void updateReadNew(int position);

        void showNetworkError();

        void showNoData();

        void showNoMoreData();

        void showLoadMoreError();
    }

    interface IPartnerModel extends IBaseModel {

        /**
         * pageNo and pageSize are not presenter parameters, so the implementation supplies them.
         */
        Observable<PartnerBean> loadParent(
                int type,
                int userId,
                String keyword,
                int kind,
                int pageNo,
                int pageSize);
    }

    abstract class PartnerPresenter extends BasePresenter<IPartnerModel, IPartnerView> {

        public abstract void loadPartner(int type, int userId, String keyword, int kind);

        public abstract void loadMorePartner(int type, int userId, String keyword, int kind);

        /**
         * The ImageView and type come from the caller along with the clicked item.
         */
        public abstract void onItemClick(final int position, final PartnerItemBean itemBean, ImageView view, final int type);
    }
}
