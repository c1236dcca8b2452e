/*
 * Loads paged home recommendations and submits an answer to a question through the Home api.
 * loadRecommend builds an integer map that leaves out a userId of zero. commitQuestion passes its
 * three arguments directly, with no map.
 */
package com.renlelin.www.qyhmobile.model.home;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Home;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.home.HomeRecommendContract;
import com.renlelin.www.qyhmobile.entity.HomeRecommendBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeQuestionBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class HomeRecommendModel extends BaseModel implements HomeRecommendContract.IHomeRecommendModel {

    @NonNull
    public static HomeRecommendModel newInstance() {
        return new HomeRecommendModel();
    }

    @Override
    public Observable<HomeRecommendBean> loadRecommend(int userId, int pageNo) {
        Map<String, Integer> map = new HashMap<>();
        // A userId of 0 is treated as no user: loadRecommend(0, 2) sends only pageNo 2, while
        // loadRecommend(7, 2) sends both keys.
        if (userId != 0)
            map.put("userId", userId);
        map.put("pageNo", pageNo);
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example").loadHomeRecommend(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Unlike loadRecommend, a userId of 0 is forwarded here as the value 0, and a null answer is
     * passed on unchanged.
     */
    @Override
    public Observable<ResultCodeQuestionBean> commitQuestion(int userId, int questionId, String answer) {
        return RetrofitCreateHelper.createApi(Home.class, "http://app.portal.example").commitQuestion(userId, questionId, answer)
                .compose(RxHelper.rxSchedulerHelper());
    }

}
