/*
 * Presents a keyword-searched, paged list of cases and opens a tapped case's detail page in a web
 * view. loadCase starts again from page 1 and takes a new loadGeneration, so replies to earlier
 * first loads are dropped. loadMoreCase then asks for pageIndex, which each successful page moves
 * forward, and isLoading keeps load-mores from overlapping. An empty first page shows "no data",
 * while an empty later page shows "no more data".
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyCaseContract;
import com.renlelin.www.qyhmobile.entity.PropertyCaseBean;
import com.renlelin.www.qyhmobile.entity.PropertyCaseItemBean;
import com.renlelin.www.qyhmobile.model.home.tabs.PropertyCaseModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;

import io.reactivex.functions.Consumer;

public class PropertyCasePresenter extends PropertyCaseContract.PropertyCasePresenter {
    /**
     * The 1-based number of the next page to ask for. loadCase resets it to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private boolean isLoading;
    // bumped by each fresh load, so the replies of an earlier one are ignored
    private int loadGeneration;

    @NonNull
    public static PropertyCasePresenter newInstance() {
        return new PropertyCasePresenter();
    }

    @Override
    protected PropertyCaseContract.IPropertyCaseModel createModel() {
        return PropertyCaseModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadCase(String keyword) {
        if (model == null || view == null) return;
        pageIndex = 1;
        final int generation = ++loadGeneration;
        rxManager.register(model.loadCase(keyword, pageIndex, pageSize).subscribe(new Consumer<PropertyCaseBean>() {
            @Override
            public void accept(PropertyCaseBean propertyCaseBean) throws Exception {
                if (view == null || generation != loadGeneration) return;
                // pageIndex goes forward before the empty check, so even an empty first page
                // leaves it at 2.
                pageIndex++;
                // An empty first page means the search found nothing, which shows the "no data"
                // state rather than "no more data".
                if (propertyCaseBean.getPageResults().getResults() == null || propertyCaseBean.getPageResults().getResults().size() <= 0) {
                    view.showNoData();
                    return;
                }
                view.updateContentList(propertyCaseBean.getPageResults().getResults());
                // A first page shorter than pageSize (10), say 4 items, is also the last.
                if (propertyCaseBean.getPageResults().getResults().size() < pageSize) {
                    view.showNoMoreData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Only the newest first load may report a failure.
                if (view == null || generation != loadGeneration) return;
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void loadMoreCase(String keyword) {
        // Only one load-more runs at a time. The flag is cleared in both callbacks before the view
        // check.
        if (isLoading) return;
        isLoading = true;
        // The keyword is sent on each call, so callers pass the same keyword given to loadCase to
        // continue the same list.
        rxManager.register(model.loadCase(keyword, pageIndex, pageSize).subscribe(new Consumer<PropertyCaseBean>() {
            @Override
            public void accept(PropertyCaseBean propertyCaseBean) throws Exception {
                isLoading = false;
                if (view == null) return;
                // A missing or empty page ends paging and leaves pageIndex as it was.
                if (propertyCaseBean == null || propertyCaseBean.getPageResults().getResults() == null || propertyCaseBean.getPageResults().getResults().size() <= 0) {
                    view.showNoMoreData();
                    return;
                }
                pageIndex++;
                // A short page here does not show "no more data"; the next load-more gets an empty
                // page and shows it then.
                view.updateContentList(propertyCaseBean.getPageResults().getResults());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                isLoading = false;
                if (view == null) return;
                view.showLoadMoreError();
            }
        }));
    }

    @Override
    public void onItemClick(int position, PropertyCaseItemBean item, ImageView itemImageView) {
        Bundle bundle = new Bundle();
        // The detail page address is built from the case id and passed under the "url" key.
        bundle.putString("url", "http://app.portal.example/app/caseLook.htm?id=" + item.getId());
        view.startNewActivity(WebViewChildActivity.class, bundle);
    }
}
