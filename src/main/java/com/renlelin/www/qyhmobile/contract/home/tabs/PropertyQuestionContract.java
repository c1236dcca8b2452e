package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.PropertyQuestionBean;
import com.renlelin.www.qyhmobile.entity.PropertyQuestionItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * Question list contract, with a first load, a load-more and separate states for no data, no more
 * data and errors.
 */
public interface PropertyQuestionContract {
    // View
    interface IPropertyQuestionView extends IBaseFragment {
        void updateContentList(List<PropertyQuestionItemBean> data);

        void showNetworkError();

        void showLoadMoreError();

        void showNoMoreData();

        void showNoData();
    }

    // Model
    interface IPropertyQuestionModel extends IBaseModel {
        /**
         * keyword filters the questions. startNum and num are supplied by the presenter, whose
         * methods omit them.
         */
        Observable<PropertyQuestionBean> loadQuestion(String keyword, int startNum, int num);
    }

    // Presenter
    abstract class PropertyQuestionPresenter extends BasePresenter<IPropertyQuestionModel, IPropertyQuestionView> {
        /**
         * loadMoreQuestion must get the same keyword so its pages continue this list.
         */
        abstract public void loadQuestion(String keyword);

        abstract public void loadMoreQuestion(String keyword);

        abstract public void onItemClick(int position, PropertyQuestionItemBean data, ImageView animIcon);
    }
}
