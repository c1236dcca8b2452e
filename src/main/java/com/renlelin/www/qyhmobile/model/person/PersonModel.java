/*
 * Handles three Person API calls, each keyed by a numeric id: uploading a head image as multipart
 * parts, fetching user info, and fetching the QY gold count. Each call builds its client through
 * RetrofitCreateHelper and composes RxHelper.rxSchedulerHelper() onto the returned Observable.
 */
package com.renlelin.www.qyhmobile.model.person;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.api.Person;
import com.renlelin.www.qyhmobile.base.BaseModel;
import com.renlelin.www.qyhmobile.contract.person.PersonContract;
import com.renlelin.www.qyhmobile.entity.QYGoldNumberBean;
import com.renlelin.www.qyhmobile.entity.SelUserInfoBean;
import com.renlelin.www.qyhmobile.entity.UpLoadHeadBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.helper.RxHelper;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public class PersonModel extends BaseModel implements PersonContract.IPersonModel {

    @NonNull
    public static PersonModel newInstance() {
        return new PersonModel();
    }

    @Override
    public Observable<UpLoadHeadBean> uploadHead(List<MultipartBody.Part> parts, int id) {
        // The parts are passed through exactly as given. The caller builds them and chooses their
        // form field names.
        return RetrofitCreateHelper.createApi(Person.class, "http://app.sample.example")
        .uploadHead(parts, id)
        .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<SelUserInfoBean> getUserInfo(int id) {
        return RetrofitCreateHelper.createApi(Person.class, "http://app.sample.example")
                .getUserInfo(id)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<QYGoldNumberBean> getQYGoldNumber(int id) {
        // Uses the same kind of id as getUserInfo and returns only the gold count, not the rest of
        // the user info.
        return RetrofitCreateHelper.createApi(Person.class, "http://app.sample.example")
                .getQYGoldNumber(id)
                .compose(RxHelper.rxSchedulerHelper());

    }
}
