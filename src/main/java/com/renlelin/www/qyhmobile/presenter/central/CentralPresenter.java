/*
 * Presenter for the central enterprise list. loadCentralEnterprises fetches one CentralBean for a
 * central type through CentralModel and hands it to the view, adding the empty state when there
 * are no companies. Failures show a toast and the network-error state. onItemClick reads the login
 * state and the stored company binding from SpUtils to choose between the user's own enterprise
 * page and the general enterprise detail page.
 */
package com.renlelin.www.qyhmobile.presenter.central;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.contract.central.CentralContract;
import com.renlelin.www.qyhmobile.entity.CentralBean;
import com.renlelin.www.qyhmobile.entity.CentralItemBean;
import com.renlelin.www.qyhmobile.model.central.CentralModel;
import com.renlelin.www.qyhmobile.ui.activity.central.CentralEnterpriseActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.MyEnterpriseActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import io.reactivex.functions.Consumer;

/**
 * @Description: 央交中心
 */
public class CentralPresenter extends CentralContract.CentralPresenter {

    @NonNull
    public static CentralPresenter newInstance() {
        return new CentralPresenter();
    }

    @Override
    protected CentralContract.ICentralModel createModel() {
        return CentralModel.newInstance();
    }

    @Override
    public void loadCentralEnterprises(String centralType) {
        if (model == null || view == null) {
            return;
        }

        rxManager.register(model.loadCentralEnterprises(centralType).subscribe(new Consumer<CentralBean>() {
            @Override
            public void accept(CentralBean centralBean) throws Exception {
                if (view == null) {
                    return;
                }

                // The bean is shown first, even when null or empty, and the empty state is then
                // added on top of it.
                view.showCentralEnterprises(centralBean);
                if (centralBean == null || centralBean.getCompanys().size() <= 0) {
                    view.showNoData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }

                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onItemClick(int position, CentralItemBean item, ImageView imageView) {
        //判断是否登录
        boolean isLogin = SpUtils.getBoolean(view.getBindActivity(), "isLogin", false);
        if (isLogin) {
            //判断是否系统绑定的企业，如果是，直接跳转我的企业
            if (item.getId() == SpUtils.getInt("companyId", 0) && SpUtils.getInt("whetherApply", 1) == 3) {
                Intent intent = new Intent(view.getBindActivity(), MyEnterpriseActivity.class);
                view.getBindActivity().startActivity(intent);
                // This branch starts the activity directly rather than through
                // view.startNewActivity, and sets the enter and exit animations itself.
                view.getBindActivity().overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("companyId", item.getId());
                view.startNewActivity(CentralEnterpriseActivity.class, bundle);
            }

        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("companyId", item.getId());
            view.startNewActivity(CentralEnterpriseActivity.class, bundle);
        }
    }
}
