/*
 * Declares the view, model and presenter for an activity that walks a tree of property attribute
 * questions. It first loads the root question set, then fetches the questions tied to a chosen
 * option id. A request for child questions also carries a list position, which the presenter hands
 * back with the result.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.PropertyAttributeBean;
import com.renlelin.www.qyhmobile.entity.PropertyAttributeQuestionBean;
import com.renlelin.www.qyhmobile.entity.PropertyAttributeQuestionItemBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface PropertyAttributeInputContract {

    /**
     * getChildQuestionByOptionIdEnd receives the same position that was given to
     * getChildQuestionByOptionId, which tells the activity which row the child questions belong
     * to.
     */
    interface IPropertyAttributeInputView extends IBaseActivity {

        /**
         * 获取物业属性问题结束
         * */
        public void getQuestionByOptionIdEnd(List<PropertyAttributeQuestionItemBean> beans);

        /**
         * 获取物业属性子问题结束
         * */
        public void getChildQuestionByOptionIdEnd(List<PropertyAttributeQuestionItemBean> beans,int position);
        /**
         * 查询根层问答结束
         * */
        public void loadAttributeRootEnd(PropertyAttributeBean bean);

        /**
         * 显示网络错误
         * */
        public void showNetworkError();
    }

    /**
     * The presenter's child-question method has no model call of its own, so both question
     * requests must go through getQuestionByOptionId. The presenter takes the item list out of the
     * emitted PropertyAttributeQuestionBean for the view.
     */
    interface IPropertyAttributeInputModel extends IBaseModel {

        /**
         * 获取物业属性问题
         * */
        public Observable<PropertyAttributeQuestionBean> getQuestionByOptionId(int id,int informationWay);
        /**
         * 查询根层问答
         * */
        public Observable<PropertyAttributeBean> loadAttributeRoot();

    }

    abstract class PropertyAttributeInputPresenter extends BasePresenter<PropertyAttributeInputContract.IPropertyAttributeInputModel, PropertyAttributeInputContract.IPropertyAttributeInputView> {

        /**
         * 获取物业属性问题
         * */
        public abstract void getQuestionByOptionId(int id,int informationWay);

        /**
         * 获取物业属性子问题
         * */
        public abstract void getChildQuestionByOptionId(int id,int position,int informationWay);

        /**
         * 查询根层问答
         * */
        public abstract void loadAttributeRoot();

    }

}
