/*
 * Presenter for the think-tank membership application: applyTankMembers forwards every form field
 * to the model in one request and maps the returned code to a view callback or a toast. The call
 * is skipped when model or view is null, its subscription is registered with rxManager, and no
 * wait dialog is shown around it.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.TankMembersApplyContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.home.tabs.TankMembersApplyModel;

import io.reactivex.functions.Consumer;

/**
 * @method desc: 智库会员申请
 */

public class TankMembersApplyPresenter extends TankMembersApplyContract.TankMembersApplyPresenter {
    @Override
    protected Object createModel() {
        return createApplyModel();
    }

    @NonNull
    public static TankMembersApplyPresenter newInstance() {
        return new TankMembersApplyPresenter();
    }

    protected TankMembersApplyContract.ITankMembersApplyModel createApplyModel() {
        return TankMembersApplyModel.newInstance();
    }

    @Override
    public void applyTankMembers(int userId, String realName, int gender, String birthday,
                                 String phone, String nativePlace, String politicalOutlook, String title,
                                 String contactNumber, String education, String major,
                                 String graduationSchools, String workUnit, String duties,
                                 String address, String email, String socialAppointments, String resume) {
        if (model == null || view == null) {
            return;
        }

        // Fields are passed in the same order as the parameters; most are Strings, so a swapped
        // pair would still compile and send wrong data.
        rxManager.register(model.applyTankMembers(userId, realName, gender,
                birthday, phone, nativePlace, politicalOutlook, title,
                contactNumber, education, major,
                graduationSchools, workUnit, duties,
                address, email, socialAppointments, resume).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean bean) throws Exception {
                if (view == null) {
                    return;
                }

                // Code "2" calls applyTankMembersEnd and code "3" shows an already-a-member toast;
                // any other code, including null, falls through to the generic network-error
                // toast.
                if ("2".equals(bean.getCode())) {
                    view.applyTankMembersEnd();
                } else if ("3".equals(bean.getCode())) {
                    view.showToast("您已是智库会员.");
                } else {
                    view.showToast("网络异常.请稍后重试...");
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }

                // Request failures show the same toast as an unrecognised code and print the stack
                // trace; showNetworkError is not called.
                view.showToast("网络异常.请稍后重试...");
                throwable.printStackTrace(); 
            }
        }));
    }

    /**
     * Nothing happens on start; the application is sent only when applyTankMembers is called.
     */
    @Override
    public void onStart() {

    }

}
