/*
 * Presenter for paged central enterprise search results. loadCentralEnterprises starts a fresh
 * search at page 1, and loadMoreCentralEnterprises fetches the next page for the keyword. Both
 * request pageSize rows from CentralSearchResultModel and share pageIndex, loadingMore and
 * loadGeneration. Each reply compares the generation it captured with the current one, and is
 * dropped if a newer search has started. onItemClick uses the SpUtils login and binding data to
 * open either the user's own enterprise page or the enterprise detail page.
 */
package com.renlelin.www.qyhmobile.presenter.central;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.contract.central.CentralSearchResultContract;
import com.renlelin.www.qyhmobile.entity.CentralBean;
import com.renlelin.www.qyhmobile.entity.CentralItemBean;
import com.renlelin.www.qyhmobile.model.central.CentralSearchResultModel;
import com.renlelin.www.qyhmobile.ui.activity.central.CentralEnterpriseActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.MyEnterpriseActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import io.reactivex.functions.Consumer;

/**
 * @Description:央交中心搜索结果
 */
public class CentralSearchResultPresenter extends CentralSearchResultContract.CentralSearchResultPresenter {

    /**
     * This is the next page to request, starting at 1; a new search resets it and successful
     * replies advance it.
     */
    private int pageIndex = 1;
    private int pageSize = 50;
    /**
     * True while a load-more request is in flight; further load-more calls return at once until
     * its reply or a new search clears it.
     */
    private boolean loadingMore;
    /**
     * Bumped by each new search, so a first-page or load-more reply that was started before it is
     * ignored.
     */
    private int loadGeneration;

    @NonNull
    public static CentralSearchResultPresenter newInstance() {
        return new CentralSearchResultPresenter();
    }

    @Override
    protected CentralSearchResultContract.ICentralSearchResultModel createModel() {
        return CentralSearchResultModel.newInstance();
    }

    @Override
    public void loadCentralEnterprises(String keyword) {
        if (model == null || view == null) {
            return;
        }

        // The generation bump makes all pending replies stale. Clearing loadingMore lets load more
        // run again even though the stale load-more reply will never reset the flag.
        pageIndex = 1;
        loadGeneration++;
        loadingMore = false;
        final int generation = loadGeneration;

        rxManager.register(model.loadCentralEnterprises(keyword, pageIndex, pageSize).subscribe(new Consumer<CentralBean>() {
            @Override
            public void accept(CentralBean centralBean) throws Exception {
                if (view == null || generation != loadGeneration) {
                    return;
                }

                // The first page advances pageIndex even when it is empty. Example: search
                // requests page 1 and leaves pageIndex at 2; load more then requests page 2 and
                // leaves it at 3.
                pageIndex++;

                view.showCentralEnterprises(centralBean);
                if (centralBean == null || centralBean.getCompanys().size() <= 0) {
                    view.showNoData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null || generation != loadGeneration) {
                    return;
                }

                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void loadMoreCentralEnterprises(String keyword) {
        if (loadingMore) {
            return;
        }

        loadingMore = true;
        final int generation = loadGeneration;

        rxManager.register(model.loadCentralEnterprises(keyword, pageIndex, pageSize).subscribe(new Consumer<CentralBean>() {
            @Override
            public void accept(CentralBean centralBean) throws Exception {
                if (generation != loadGeneration) {
                    return;
                }
                // The flag is cleared only for a reply of the current generation, so a stale reply
                // cannot clear the flag of a load more started after the newer search.
                loadingMore = false;

                if (view == null) {
                    return;
                }

                // An empty or missing page leaves pageIndex unchanged, so a later load more asks
                // for the same page again.
                if (centralBean == null || centralBean.getCompanys() == null || centralBean.getCompanys().size() <= 0) {
                    view.showNoMoreData();
                } else {
                    pageIndex++;
                    view.showCentralEnterprises(centralBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (generation != loadGeneration) {
                    return;
                }
                loadingMore = false;

                if (view == null) {
                    return;
                }

                // A failed page also keeps pageIndex, so retrying requests the same page.
                view.showLoadMoreError();
            }
        }));
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onItemClick(int position, CentralItemBean item, ImageView imageView) {
        //判断是否登录
        boolean isLogin = SpUtils.getBoolean(view.getActivity(), "isLogin", false);
        if (isLogin) {
            //判断是否系统绑定的企业，如果是，直接跳转我的企业
            if (item.getId() == SpUtils.getInt("companyId", 0) && SpUtils.getInt("whetherApply", 1) == 3) {
                Intent intent = new Intent(view.getActivity(), MyEnterpriseActivity.class);
                view.getActivity().startActivity(intent);
                view.getActivity().overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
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
