/*
 * Drives a paged roadshow list topped by a banner. loadProjectRoadshow fetches page 1 and resets
 * paging, loadMoreProjectRoadshow appends the next page, and onItemClick opens the player screen.
 * The two loaders share pageNumber, loadingMore and loadGeneration. A full reload resets all
 * three, and the load-more callbacks compare generations, so a page requested before the reload
 * can neither be appended nor clear the flag of a newer run. A page with fewer rows than pageSize
 * marks the end of the list.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.contract.home.tabs.ProjectRoadshowContract;
import com.renlelin.www.qyhmobile.entity.ProjectRoadshowBean;
import com.renlelin.www.qyhmobile.entity.ProjectRoadshowItemBean;
import com.renlelin.www.qyhmobile.model.home.tabs.ProjectRoadshowModel;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ProjectRoadshowPlayerActivity;

import io.reactivex.functions.Consumer;

public class ProjectRoadshowPresenter extends ProjectRoadshowContract.ProjectRoadshowPresenter {
    /**
     * True while a load-more request is in flight. It blocks a second one, so the same page is
     * never requested twice at once.
     */
    private boolean loadingMore;
    /**
     * Bumped by each full reload, so a load-more reply that was started before it is ignored.
     */
    private int loadGeneration;
    /**
     * The next page to request, counted from 1. After a successful first load it holds 2.
     */
    private int pageNumber = 1;
    private int pageSize = 10;


    @Override
    protected Object createModel() {
        return provideModel();
    }

    @NonNull
    public static ProjectRoadshowPresenter newInstance() {
        return new ProjectRoadshowPresenter();
    }

    protected ProjectRoadshowContract.IProjectRoadshowModel provideModel() {
        return ProjectRoadshowModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadProjectRoadshow() {
        if (null != model && null != view) {
            // The reset runs in a fixed order: page back to 1, generation bumped, flag cleared. A
            // load-more still pending from before is then ignored, and a new load-more may start
            // straight away.
            pageNumber = 1;
            loadGeneration++;
            loadingMore = false;
            rxManager.register(model.loadProjectRoadshow(pageNumber, pageSize)
                    .subscribe(new Consumer<ProjectRoadshowBean>() {
                        @Override
                        public void accept(ProjectRoadshowBean bean) throws Exception {
                            if (view == null) return;
                            // The page number advances here even when the reply is empty, unlike
                            // in loadMoreProjectRoadshow.
                            pageNumber++;
                            // Banner data is set only when the first page has rows. An empty first
                            // page shows the no-data state and leaves the banner as it was.
                            if (bean.getPageResults().getResults() != null && bean.getPageResults().getResults().size() > 0) {
                                view.setBannerData(bean.getShufflingVideos());
                                view.updateContentList(bean.getPageResults().getResults());
                                // A short first page means there are no further pages. For
                                // example, 7 results with pageSize 10 show no-more at once, while
                                // exactly 10 let a load-more try page 2.
                                if (bean.getPageResults().getResults().size() < pageSize) {
                                    view.showNoMoreData();
                                }
                            } else {
                                view.showNoData();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (view == null) return;
                            view.showToast("网络异常.请稍后重试...");
                            view.showNetworkError();
                        }
                    }));
        }
    }

    @Override
    public void loadMoreProjectRoadshow() {
        if (!loadingMore) {
            loadingMore = true;
            // Captures the generation at request time so both callbacks can tell whether a full
            // reload has happened since.
            final int generation = loadGeneration;
            rxManager.register(model.loadProjectRoadshow(pageNumber, pageSize)
                    .subscribe(new Consumer<ProjectRoadshowBean>() {
                        @Override
                        public void accept(ProjectRoadshowBean bean) throws Exception {
                            // A stale reply returns without touching loadingMore, because the
                            // reload already reset it. For example, a load-more for page 3 is
                            // pending with generation 1 when a refresh bumps the generation to 2.
                            // Page 3's reply then sees 1 != 2 and is dropped.
                            if (generation != loadGeneration) return;
                            // The flag is cleared before the view check, so a detached view cannot
                            // leave loading stuck at true.
                            loadingMore = false;
                            if (view == null) return;
                            // pageNumber advances only when rows arrive, so the next load-more
                            // asks for the same number again. A null or empty reply ends the list.
                            if (bean != null && bean.getPageResults().getResults() != null && bean.getPageResults().getResults().size() > 0) {
                                pageNumber++;
                                view.updateContentList(bean.getPageResults().getResults());
                            } else {
                                view.showNoMoreData();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (generation != loadGeneration) return;
                            loadingMore = false;
                            if (view == null) return;
                            // An error leaves pageNumber unchanged, so the next load-more retries
                            // the same page.
                            view.showLoadMoreError();
                        }
                    }));
        }
    }

    @Override
    public void onItemClick(int position, ProjectRoadshowItemBean itemBean, ImageView imageView) {
        // Uses the same "id" extra as the player presenter, so the player screen opens the tapped
        // roadshow.
        Intent intent = new Intent(view.getActivity(), ProjectRoadshowPlayerActivity.class);
        intent.putExtra("id", itemBean.getId());
        view.getActivity().startActivity(intent);
        view.getActivity().overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }
}
