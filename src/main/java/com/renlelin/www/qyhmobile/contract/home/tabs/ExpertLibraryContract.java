/*
 * Declares the contract for an expert library screen with two loads. getExpertLibrary returns one
 * ExpertLibraryBean that the view can show as labels, star experts and videos. getAllExpert
 * returns experts filtered by a String label id. The view has one network error callback for the
 * page and another for the expert list, so a failed filter can be shown apart from a failed page
 * load.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.ExpertAllBean;
import com.renlelin.www.qyhmobile.entity.ExpertItemBean;
import com.renlelin.www.qyhmobile.entity.ExpertLibraryBean;
import com.renlelin.www.qyhmobile.entity.VideoItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * description 专家库
 */
public interface ExpertLibraryContract {

    interface IExpertLibraryView extends IBaseActivity {

        void setExpertLibraryLabel(List<ExpertLibraryBean.LabelListBean> data);

        void setStarExpert(List<ExpertItemBean> data);

        void showNetworkError();

        /**
         * Error state for the filtered expert list alone, next to showExpertEmpty for an empty
         * result.
         */
        void showExpertNetworkError();

        void setAllExpert(List<ExpertItemBean> content);

        void showExpertEmpty();

        void setSplendidVideo(List<VideoItemBean> data);
    }

    interface IExpertLibraryModel extends IBaseModel {
        //加载专家库
        Observable<ExpertLibraryBean> getExpertLibrary();

        /**
         * Takes the label id, or "" for all experts. Results reach the view through setAllExpert,
         * or through showExpertEmpty when there are none.
         */
        Observable<ExpertAllBean> getAllExpert(String labelId);
    }

    abstract class ExpertLibraryPresenter extends BasePresenter<IExpertLibraryModel, IExpertLibraryView> {
        public abstract void getExpertLibrary();

        /**
         * Takes the tapped position, its ExpertItemBean and that row's header ImageView.
         */
        public abstract void onItemClick(int position, ExpertItemBean expertItemBean, ImageView image_header);

        /**
         * labelId is a String like the model parameter, so it can be passed through unchanged.
         */
        public abstract void getAllExpert(String labelId);
    }
}
