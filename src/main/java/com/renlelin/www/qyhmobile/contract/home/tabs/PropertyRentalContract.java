/*
 * Declares the contract for a fragment that runs three independent loads: a send record for a user
 * id, a list of cases and a list of questions. Each presenter method maps to one model Observable
 * and one view callback. showNetworkError is the only failure callback the view offers, so all
 * three loads share it.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseFragment;
import com.renlelin.www.qyhmobile.entity.PropertyCaseBean;
import com.renlelin.www.qyhmobile.entity.PropertyCaseItemBean;
import com.renlelin.www.qyhmobile.entity.PropertyQuestionBean;
import com.renlelin.www.qyhmobile.entity.PropertyQuestionItemBean;
import com.renlelin.www.qyhmobile.entity.PropertyRentalSendBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface PropertyRentalContract {
    // View
    interface IPropertyRentalView extends IBaseFragment {
        void loadPropertyRentalSendEnd(PropertyRentalSendBean data);

        void showNetworkError();

        void showCase(List<PropertyCaseItemBean> data);

        void showQuestion(List<PropertyQuestionItemBean> data);
    }

    // Model
    interface IPropertyRentalModel extends IBaseModel {
        Observable<PropertyRentalSendBean> loadPropertyRentalSend(int userId);

        /**
         * The presenter's loadCase and loadQuestion take no arguments, so page and count are
         * fixed inside the presenter.
         */
        Observable<PropertyCaseBean> loadCase(int page, int count);

        /**
         * This takes page and count, unlike PropertyQuestionContract's loadQuestion, which takes a
         * keyword with startNum and num.
         */
        Observable<PropertyQuestionBean> loadQuestion(int page, int count);
    }

    // Presenter
    abstract class PropertyRentalPresenter extends BasePresenter<IPropertyRentalModel, IPropertyRentalView> {
        abstract public void loadPropertyRentalSend(int userId);

        abstract public void loadCase();

        abstract public void loadQuestion();
    }
}
