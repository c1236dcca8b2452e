/*
 * Loads a company's investment chains through the model and turns each chain string into an item
 * the view can show. loadInvestmentNexusList subscribes to the model's request and hands the
 * subscription to rxManager. On success the callback either reports no data or passes the
 * converted items to updateContentList. On error it shows a network toast and the network-error
 * state. toNexusItems does the conversion by splitting each chain string on an arrow delimiter.
 */
package com.renlelin.www.qyhmobile.presenter.central.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.central.tabs.InvestmentNexusListContract;
import com.renlelin.www.qyhmobile.entity.InvestmentNexusItemBean;
import com.renlelin.www.qyhmobile.entity.InvestmentNexusListBean;
import com.renlelin.www.qyhmobile.model.central.tabs.InvestmentNexusListModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class InvestmentNexusListPresenter extends InvestmentNexusListContract.InvestmentNexusListPresenter {

    @NonNull
    public static InvestmentNexusListPresenter newInstance() {
        return new InvestmentNexusListPresenter();
    }

    @Override
    protected InvestmentNexusListContract.IInvestmentNexusListModel buildModel() {
        return InvestmentNexusListModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadInvestmentNexusList(int companyId) {
        // Without a model or an attached view, no request is made.
        if (model == null || view == null) return;
        rxManager.register(model.loadInvestmentNexusList(companyId)
                .subscribe(new Consumer<InvestmentNexusListBean>() {
                    @Override
                    public void accept(InvestmentNexusListBean investmentNexusListBean) throws Exception {
                        // The view may be detached before the response arrives, so the callback
                        // returns quietly in that case.
                        if (view == null) return;
                        // A null bean, a null chain list and an empty chain list are all treated
                        // the same way, as no data.
                        if (investmentNexusListBean == null ||
                                investmentNexusListBean.getInvestmentChains() == null ||
                                investmentNexusListBean.getInvestmentChains().size() <= 0) {
                            view.showNoData();
                            return;
                        }
                        view.updateContentList(toNexusItems(investmentNexusListBean));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) return;
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                    }
                })
        );
    }

    /**
     * Produces one item per chain string and keeps the input order.
     */
    private List<InvestmentNexusItemBean> toNexusItems(InvestmentNexusListBean investmentNexusListBean) {
        List<InvestmentNexusItemBean> investmentNexusItems = new ArrayList<>();
        for (int i = 0; i < investmentNexusListBean.getInvestmentChains().size(); i++) {
            String nestNexusStr = investmentNexusListBean.getInvestmentChains().get(i);
            InvestmentNexusItemBean investmentNexusItemBean = new InvestmentNexusItemBean();
            // The segment before the first "——>" becomes the title and the remaining segments, in
            // order, become the item list; for "A——>B——>C" the title is "A" and the list is [B,
            // C]. A string with no delimiter gives a title and an empty list.
            String[] investmentNexusStrings = nestNexusStr.split("——>");
            List<String> investmentNexusList = new ArrayList<>();
            for (int j = 0; j < investmentNexusStrings.length; j++) {
                if (j == 0) {
                    investmentNexusItemBean.setInvestmentTitle(investmentNexusStrings[j]);
                } else {
                    investmentNexusList.add(investmentNexusStrings[j]);
                }
            }
            investmentNexusItemBean.setInvestmentNexusItems(investmentNexusList);
            investmentNexusItems.add(investmentNexusItemBean);
        }
        return investmentNexusItems;
    }

}
