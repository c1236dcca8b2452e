/*
 * Runs a keyword search over the state-owned question list through Home and returns the result
 * composed with the RxHelper scheduler transformer.
 */
package com.renlelin.www.qyhmobile.model.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedQuestionContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedQuestionBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

public class StateOwnedQuestionModel extends BaseModel implements StateOwnedQuestionContract.IStateOwnedQuestionModel {

    @NonNull
    public static StateOwnedQuestionModel newInstance() {
        return new StateOwnedQuestionModel();
    }

    @Override
    public Observable<StateOwnedQuestionBean> loadStateOwnedQuestion(String keyword, int page, int rows) {
        // keyword, page and rows are forwarded as they are; a null or empty keyword is not
        // filtered out here.
        return RetrofitCreateHelper.createApi(Home.class, "http://app.company.example").loadQuestion(keyword, page, rows)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
