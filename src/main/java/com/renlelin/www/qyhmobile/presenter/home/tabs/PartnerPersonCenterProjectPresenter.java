/*
 * Pages through a partner's project list. A refresh requests page 1 and replaces the paging state,
 * while load-more requests the page after the last one that returned rows. Both paths share
 * pageNumber, loadingMore and loadGeneration. A refresh bumps the generation so that load-more
 * replies started earlier are ignored. The presenter also cancels a row's promotion and opens a
 * project's detail page in a web-view activity.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.PartnerPersonCenterProjectContract;
import com.renlelin.www.qyhmobile.entity.PartnerExclusiveProjectBean;
import com.renlelin.www.qyhmobile.entity.PartnerProjectItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.model.home.tabs.PartnerPersonCenterProjectModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

public class PartnerPersonCenterProjectPresenter extends PartnerPersonCenterProjectContract.PartnerPersonCenterProjectPresenter {

    /**
     * Page the next request asks for; 1 on a refresh, then advanced by each reply that moves the
     * list forward.
     */
    private int pageNumber = 1;
    /**
     * Fixed page length. It is sent with every request and compared against the first page's row
     * count.
     */
    private int pageSize = 10;
    /**
     * Guards against overlapping load-more requests; it is cleared by a refresh or by the current
     * generation's reply.
     */
    private boolean loadingMore;
    /**
     * Bumped by each refresh, so a load-more reply that was started before it is ignored.
     */
    private int loadGeneration;


    @Override
    protected PartnerPersonCenterProjectContract.IPartnerPersonCenterProjectModel createModel() {
        return newModel();
    }

    @NonNull
    public static PartnerPersonCenterProjectPresenter newInstance() {
        return new PartnerPersonCenterProjectPresenter();
    }

    /**
     * Overridable hook for the model; createModel returns whatever this gives.
     */
    protected PartnerPersonCenterProjectContract.IPartnerPersonCenterProjectModel newModel() {
        return PartnerPersonCenterProjectModel.newInstance();
    }

    /**
     * 加载合作伙伴项目列表数据
     */
    @Override
    public void loadPartnerPersonCenterProject(int userId, int informationType) {
        //设置页码为1
        if(model == null || view == null){
            // Returns before touching any paging field, so a call made while detached changes
            // nothing.
            return;
        }

        // Example: if loadGeneration was 3, it becomes 4. A load-more that captured 3 then finds a
        // mismatch and returns without touching the view or the flags.
        pageNumber = 1;
        loadGeneration++;
        loadingMore = false;
        rxManager.register((model).loadPartnerPersonCenterProject(userId,pageNumber,pageSize,informationType)
                .subscribe(new Consumer<PartnerExclusiveProjectBean>() {
                    @Override
                    public void accept(PartnerExclusiveProjectBean bean) throws Exception {
                        if (view == null)
                            return;

                        // Advanced even when the page turns out empty, so the next load-more would
                        // ask for page 2.
                        pageNumber++;

                        if (bean.getPageResults().getResults() == null || bean.getPageResults().getResults().size() <= 0) {
                            view.showNoData();
                            return;
                        }

                        view.updateContentList(bean.getPageResults().getResults());

                        //不足一页
                        if (bean.getPageResults().getResults().size() < pageSize) {
                            // A short first page, say 4 of 10 rows, means no further pages. The
                            // list is still filled before the footer is switched.
                            view.showNoMoreData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null)
                            return;

                        throwable.printStackTrace();
                        view.showToast("网络异常.请稍后重试...");
                        // On error the view shows its network-error state along with the toast;
                        // paging fields keep their refreshed values.
                        view.showNetworkError();
                    }
                }));
    }

    /**
     * 加载更多合作伙伴项目列表数据
     */
    @Override
    public void loadMorePartnerPersonCenterProject(int userId,int informationType) {
        //正在加载更多，则忽略请求
        if (loadingMore)
            return;

        // Claimed before subscribing so a second trigger during the request returns at the guard.
        loadingMore = true;
        // Snapshot compared in both handlers; a mismatch means a refresh has replaced the list
        // meanwhile.
        final int generation = loadGeneration;

        rxManager.register((model).loadPartnerPersonCenterProject(userId,pageNumber,pageSize,informationType)
                .subscribe(new Consumer<PartnerExclusiveProjectBean>() {
                    @Override
                    public void accept(PartnerExclusiveProjectBean bean) throws Exception {
                        // A stale reply must not clear loadingMore: the refresh already reset it,
                        // and a newer load-more may have set it again.
                        if (generation != loadGeneration)
                            return;
                        loadingMore = false;
                        if (view == null)
                            return;

                        // A null bean or an empty page switches to no-more-data without advancing
                        // pageNumber. Rows are appended and pageNumber goes, for example, from 2
                        // to 3.
                        if (bean == null || bean.getPageResults().getResults() == null || bean.getPageResults().getResults().size() <= 0) {
                            view.showNoMoreData();
                        } else {
                            pageNumber++;
                            view.updateContentList(bean.getPageResults().getResults());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (generation != loadGeneration)
                            return;
                        loadingMore = false;
                        if(view != null){
                            // Failure keeps pageNumber as it was, so a retry asks for the same
                            // page.
                            view.showLoadMoreError();
                        }
                    }
                }));
    }


    @Override
    public void cancelPromote(int id,final int position) {
        rxManager.register((model).cancelPromote(id)
                .subscribe(new Consumer<ResultCodeBean>() {
                    @Override
                    public void accept(ResultCodeBean resultCodeBean) throws Exception {
                        if (view == null)
                            return;
                        // Success is only the exact string "2"; other codes and thrown errors both
                        // end in the same toast.
                        if ("2".equals(resultCodeBean.getCode())) {
                            // The position supplied by the caller is returned unchanged so the
                            // view can update that row.
                            view.cancelPromoteEnd(position);
                        } else {
                            view.showToast("网络异常.请稍后重试...");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null)
                            return;
                        view.showToast("网络异常.请稍后重试...");
                    }
                }));
    }

    @Override
    public void onItemClick(int position, PartnerProjectItemBean smartProjectBean,ImageView imageView) {
        //跳转到详情页面
        Bundle bundle = new Bundle();
        // Builds the project detail URL from the item's id with facilityType fixed at 0, and hands
        // it over in a bundle under "url".
        String path = "http://app.company.example/app/recommend/projectHome/findById.htm?id="+smartProjectBean.getId()+"&facilityType=0";
        bundle.putString("url",path);
        view.startNewActivity(WebViewChildActivity.class,bundle);
    }

    /**
     * No start-up work; loading happens only through the load methods.
     */
    @Override
    public void onStart() {
    }
}
