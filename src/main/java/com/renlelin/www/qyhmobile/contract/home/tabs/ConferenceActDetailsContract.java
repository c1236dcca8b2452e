/*
 * Declares the model, view and presenter contract for a conference activity details screen. The
 * model returns the details and a paged expert list as RxJava Observables keyed by an int id. The
 * view receives the details, expert pages and site photos, and has its own empty and error states.
 * The presenter is bound to both types through BasePresenter and takes only ids, so the expert
 * list's page counters are not part of its signatures.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.app.Activity;
import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ConferenceActDetailsBean;
import com.renlelin.www.qyhmobile.entity.ConferenceActDetailsExpertBean;
import com.renlelin.www.qyhmobile.entity.ConferenceActDetailsExpertItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface ConferenceActDetailsContract {


    interface IConferenceActDetailsModel extends IBaseModel {
        Observable<ConferenceActDetailsBean> getConferenceActDetails(int id);

        /**
         * The presenter's expert methods take only id, so currentPage and pageSize have to come
         * from state the presenter keeps itself.
         */
        Observable<ConferenceActDetailsExpertBean> getConferenceActDetailsExperts(int id, int currentPage, int pageSize);
    }

    interface IConferenceActDetailsView extends IBaseActivity {
        void showConferenceActDetails(ConferenceActDetailsBean bean);

        void showConferenceActDetailsExpert(List<ConferenceActDetailsExpertItemBean> list);

        void showNoExpertData();

        void showLoadMoreError();

        void showNoMoreData();

        /**
         * Takes the nested FilePOsBean list of the details bean, not a separate model response.
         */
        void showSitePhotos(List<ConferenceActDetailsBean.FilePOsBean> list);

        Activity getActivity();

        void showNetworkError();
    }

    abstract class ConferenceActDetailsPresenter extends BasePresenter<IConferenceActDetailsModel, IConferenceActDetailsView> {
        public abstract void getConferenceActDetails(int id);

        /**
         * Takes the tapped position, its expert item and that row's header ImageView; getActivity
         * on the view gives the presenter an Activity to work from.
         */
        public abstract void onItemClick(int position, ConferenceActDetailsExpertItemBean conferenceActDetailsExpertItemBean, ImageView image_header);

        public abstract void getConferenceActDetailsExperts(int id);

        /**
         * Pass the same id as the first expert load so the next page continues that activity's
         * list.
         */
        public abstract void getMoreConferenceActDetailsExperts(int id);
    }
}
