/*
 * Drives the searchable investment-enterprise list: fresh loads, load-more pages, hot keywords,
 * hot companies and taps on a list item. Paging state is shared across calls through page,
 * pageSize, loadingMore and loadGeneration. A fresh load resets page to 1 and bumps the
 * generation. Each list reply compares the generation it captured with the current one, so results
 * from a superseded request never reach the view. Load-more continues from whatever page the last
 * successful reply left. An item tap reads the stored login flag and opens either the login screen
 * or the details screen with the company id.
 */
package com.renlelin.www.qyhmobile.presenter.need.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.need.tabs.InvestmentEnterpriseListContract;
import com.renlelin.www.qyhmobile.contract.need.tabs.InvestmentEnterpriseListContract.IInvestmentEnterpriseListModel;
import com.renlelin.www.qyhmobile.entity.InvestmentEnterpriseItemBean;
import com.renlelin.www.qyhmobile.entity.InvestmentEnterpriseListBean;
import com.renlelin.www.qyhmobile.entity.InvestmentHotCompanyBean;
import com.renlelin.www.qyhmobile.entity.InvestmentHotWordBean;
import com.renlelin.www.qyhmobile.entity.InvestmentHotWordSelectedBean;
import com.renlelin.www.qyhmobile.model.need.tabs.InvestmentEnterpriseListModel;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.need.tabs.InvestmentEnterpriseDetailsActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class InvestmentEnterpriseListPresenter extends InvestmentEnterpriseListContract
        .InvestmentEnterpriseListPresenter {
    /**
     * 当前页
     */
    private int page = 1;

    /**
     * Sent as the page size on each list request, and also the end test for a fresh load: a first
     * page with fewer than 30 items means there is nothing more to fetch.
     */
    private int pageSize = 30;

    /**
     * True while a load-more request is outstanding; further load-more calls are ignored until its
     * reply or failure clears it.
     */
    private boolean loadingMore;
    /**
     * Bumped by every fresh load, which also clears loadingMore, so a fresh or load-more reply
     * started before it is ignored.
     */
    private int loadGeneration;

    @Override
    protected Object createModel() {
        return createModelInstance();
    }

    @NonNull
    public static InvestmentEnterpriseListPresenter newInstance() {
        return new InvestmentEnterpriseListPresenter();
    }

    protected IInvestmentEnterpriseListModel createModelInstance() {
        return InvestmentEnterpriseListModel.newInstance();
    }

    @Override
    public void loadInvestmentEntral(String companyName, String keyword) {
        if (null == model || null == view) return;
        // Resetting page, bumping the generation and clearing loadingMore together mean a
        // load-more still in flight is ignored when it returns and no longer blocks a new
        // load-more. For example, a pending load-more captured generation 3; a new search makes it
        // 4, so the old reply sees 3 != 4 and returns without touching page or loadingMore.
        page = 1;
        loadGeneration++;
        loadingMore = false;
        final int generation = loadGeneration;
        rxManager.register(model
                .loadInvestmentEntral(companyName, keyword, page, pageSize).subscribe(new
                        Consumer<InvestmentEnterpriseListBean>() {
                    @Override
                    public void accept(InvestmentEnterpriseListBean investmentEnterpriseListBean)
                            throws Exception {
                        if (null == view || generation != loadGeneration) return;
                        // Advanced only on success, so after the first page page is 2 and the next
                        // load-more asks for page 2; a failed fresh load leaves it at 1.
                        page++;
                        view.updateContentList
                                (investmentEnterpriseListBean.getPageResults().getResults());
                        // A short first page, such as 12 of 30 items, is shown and also ends
                        // paging.
                        if (investmentEnterpriseListBean.getPageResults().getResults().size() <
                                pageSize) {
                            view.showNoMoreData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == view || generation != loadGeneration) return;
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                    }
                }));
    }


    @Override
    public void loadMoreInvestmentEntral(String companyName, String keyword) {
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        // The generation is captured at request time so the reply can tell whether a fresh load
        // started while it was pending.
        final int generation = loadGeneration;
        rxManager.register(model
                .loadInvestmentEntral(companyName, keyword, page, pageSize).subscribe(new
                        Consumer<InvestmentEnterpriseListBean>() {
                    @Override
                    public void accept(InvestmentEnterpriseListBean investmentEnterpriseListBean)
                            throws Exception {
                        // The generation is checked before loadingMore is cleared so a stale reply
                        // cannot unblock the newer search. loadingMore is cleared before the view
                        // check so a detached view never leaves paging blocked.
                        if (generation != loadGeneration) return;
                        loadingMore = false;
                        if (null == view) return;
                        // A null bean, a null list or an empty list all end paging. page is
                        // advanced only when items actually arrived, so each page number is
                        // requested until it returns data.
                        if (investmentEnterpriseListBean != null && investmentEnterpriseListBean
                                .getPageResults().getResults() != null && investmentEnterpriseListBean.getPageResults().getResults().size() > 0) {
                            page++;
                            view.updateContentList
                                    (investmentEnterpriseListBean.getPageResults().getResults());
                        } else {
                            view.showNoMoreData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure page stays unchanged, so the next load-more asks for the same
                        // page again.
                        if (generation != loadGeneration) return;
                        loadingMore = false;
                        if (null != view) {
                            view.showLoadMoreError();
                        }
                    }
                }));
    }

    @Override
    public void loadHotWord() {
        if (null == model || null == view) return;
        rxManager.register(model.loadHotWord()
                .subscribe(new Consumer<InvestmentHotWordBean>() {
                    @Override
                    public void accept(InvestmentHotWordBean investmentHotWordBean) throws Exception {
                        if (null == view) return;
                        // Each keyword string is wrapped in its own selected-bean. When there is
                        // no bean or the keyword list is empty, an empty list is still sent to the
                        // view.
                        List<InvestmentHotWordSelectedBean> mList = new ArrayList<>();

                        if (investmentHotWordBean != null && investmentHotWordBean.getHotKeywords().size() > 0) {

                            for (int i = 0; i < investmentHotWordBean.getHotKeywords().size(); i++) {
                                InvestmentHotWordSelectedBean bean = new InvestmentHotWordSelectedBean();
                                bean.setHotWord(investmentHotWordBean.getHotKeywords().get(i));
                                mList.add(bean);
                            }
                        }

                        view.showHotWords(mList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == view) return;
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                        throwable.printStackTrace();
                    }
                }));
    }


    @Override
    public void loadHotCompany() {
        if (null == model || null == view) return;
        rxManager.register(model.loadHotCompany()
                .subscribe(new Consumer<InvestmentHotCompanyBean>() {
                    @Override
                    public void accept(InvestmentHotCompanyBean investmentHotCompanyBean)
                            throws Exception {
                        if (null == view) return;
                        // The reply is passed to the view as received, without any checks.
                        view.showHotCompany
                                (investmentHotCompanyBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null == view) return;
                        view.showToast("网络异常.请稍后重试...");
                        view.showNetworkError();
                    }
                }));
    }

    @Override
    public void onStart() {

    }

    //企业详情
    @Override
    public void onItemClick(int position, InvestmentEnterpriseItemBean bean, ImageView imgRefresh) {
        // The login flag is read from SpUtils under "isLogin" and defaults to false, so a missing
        // value counts as logged out.
        boolean mIsLogin = SpUtils.getBoolean(view.getActivity(), "isLogin", false);
        if (!mIsLogin) {//用户没有登录跳转到登录页
            view.startNewActivity(OneKeyLoginActivity.class);
        } else {//用户已经登录
            // The details screen receives only the company id, under the key "companyId".
            Bundle bundle = new Bundle();
            bundle.putInt("companyId", bean.getId());
            view.startNewActivity
                    (InvestmentEnterpriseDetailsActivity.class, bundle);
        }

    }
}
