/*
 * Loads the customer service question list and routes taps on it. loadCustomerService appends
 * three fixed entries (online service, publish project, publish need) after the questions the
 * server returns, or shows only those three when none come back. onItemClick recognizes those
 * entries by their label text and opens the staff service screen; any other item opens the help
 * screen with its id and title. The labels in both methods must match exactly for this routing to
 * work.
 */
package com.renlelin.www.qyhmobile.presenter.customservice;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.customservice.CustomerServiceContract;
import com.renlelin.www.qyhmobile.entity.CustomerServiceBean;
import com.renlelin.www.qyhmobile.entity.CustomerServiceItemBean;
import com.renlelin.www.qyhmobile.model.customservice.CustomerServiceModel;
import com.renlelin.www.qyhmobile.ui.activity.customservice.StaffServiceActivity;
import com.renlelin.www.qyhmobile.ui.activity.customservice.tabs.CustomerServiceHelpActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CustomerServicePresenter extends CustomerServiceContract.CustomerServicePresenter {



    @NonNull
    public static CustomerServicePresenter newInstance() {
        return new CustomerServicePresenter();
    }

    @Override
    protected CustomerServiceContract.ICustomerServiceModel createModel() {
        return CustomerServiceModel.newInstance();
    }


    @Override
    public void onStart() {

    }

    @Override
    public void loadCustomerService() {
        if (model == null || view == null) return;

        rxManager.register(model.loadCustomerService().subscribe(new Consumer<CustomerServiceBean>() {
            @Override
            public void accept(CustomerServiceBean bean) throws Exception {
                if (view == null) return;
                // The three fixed entries are built fresh on each load, and only their question
                // name is set.
                CustomerServiceItemBean onlineServiceItem = new CustomerServiceItemBean();
                onlineServiceItem.setQuestionName("在线客服");
                CustomerServiceItemBean publishProjectItem = new CustomerServiceItemBean();
                publishProjectItem.setQuestionName("发布项目");
                CustomerServiceItemBean publishNeedItem = new CustomerServiceItemBean();
                publishNeedItem.setQuestionName("发布需求");
               // When the server list is non-empty, the entries are appended to that same list.
               // Example: 5 server questions reach the view as 8, with the fixed three last.
               if (null != bean && null != bean.getOnlineServiceQuestionPOs()  && bean.getOnlineServiceQuestionPOs().size()>0){
                    bean.getOnlineServiceQuestionPOs().add(onlineServiceItem);
                   bean.getOnlineServiceQuestionPOs().add(publishProjectItem);
                   bean.getOnlineServiceQuestionPOs().add(publishNeedItem);
                    view.updateContentList(bean.getOnlineServiceQuestionPOs());
                }else {
                   // A null bean, a null list or an empty list all give the view just the three
                   // fixed entries.
                   List<CustomerServiceItemBean> questionPOList = new ArrayList<>();
                   questionPOList.add(onlineServiceItem);
                   questionPOList.add(publishProjectItem);
                   questionPOList.add(publishNeedItem);
                    view.updateContentList(questionPOList);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) return;
                // On failure nothing is passed to updateContentList, so the fixed entries do not
                // appear either.
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));


    }

    @Override
    public void onItemClick(int position, CustomerServiceItemBean questionPO, ImageView view) {
        // Matching is by label text, so a server question with one of these exact names also opens
        // the staff service screen.
        if ("在线客服".equals(questionPO.getQuestionName())||"发布项目".equals(questionPO.getQuestionName())||"发布需求".equals(questionPO.getQuestionName())){
            this.view.startNewActivity(StaffServiceActivity.class);
        }else {
            // The help screen receives the item as "id" and "title" in this Bundle.
            Bundle bundle = new Bundle();
            bundle.putInt("id",questionPO.getId());
            bundle.putString("title",questionPO.getQuestionName());
            this.view.startNewActivity(CustomerServiceHelpActivity.class,bundle);
        }
    }
}
