/*
 * Lists a user's partner clients page by page, filtered by keyword, adds and cancels clients by
 * mobile phone, and routes item clicks. loadPartnerClient restarts at page 1 and
 * loadMorePartnerClient continues from the shared pageIndex. loadGeneration lets a newer fresh
 * load discard an older one's replies, while loadingMore keeps only one load-more pending. Add and
 * cancel show a wait dialog around the request and toast the server's message.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.PartnerClientContract;
import com.renlelin.www.qyhmobile.model.person.tabs.PartnerClientModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerReleaseActivity;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import io.reactivex.functions.Consumer;

public class PartnerClientPresenter extends PartnerClientContract.PartnerClientPresenter {
    @NonNull
    public static PartnerClientPresenter newInstance() {
        return new PartnerClientPresenter();
    }

    @Override
    protected PartnerClientContract.IPartnerClientModel createModel() {
        return PartnerClientModel.newInstance();
    }

    private int pageIndex = 1;
    /**
     * Also marks the end of the list on a first load: with 10 per page, a first reply of 7 items
     * shows those items and then the no-more-data state.
     */
    private int pageSize = 10;
    /**
     * Set while a load-more is pending so overlapping calls are ignored; both of its callbacks
     * clear it.
     */
    private boolean loadingMore;
    /**
     * Bumped by every fresh load, so the reply to one a newer search has overtaken is dropped.
     */
    private int loadGeneration;

    @Override
    public void loadPartnerClient(int userId, String keyword) {
        if (model != null && view != null) {
            // A new userId or keyword always starts again from the first page.
            pageIndex = 1;
            loadGeneration++;
            // Captures this load's number for its callbacks; e.g. two quick searches get
            // generations 1 and 2, and when the first reply lands late, its 1 differs from the
            // current 2, so it is dropped.
            final int generation = loadGeneration;
            rxManager.register(model.loadPartnerClient(pageIndex, pageSize, userId, keyword)
                    .subscribe(new Consumer<com.renlelin.www.qyhmobile.entity.PartnerClientBean>() {
                        @Override
                        public void accept(com.renlelin.www.qyhmobile.entity.PartnerClientBean bean) throws Exception {
                            // A reply overtaken by a newer search is dropped, so it neither joins
                            // its list nor moves its page on.
                            if (view == null || generation != loadGeneration) return;
                            // The page moves on even if the first page is empty, so the next
                            // load-more asks for page 2.
                            pageIndex++;
                            if (bean.getPageResults().getResults() != null && bean.getPageResults().getResults().size() > 0) {
                                view.updateContentList(bean.getPageResults().getResults());
                                if (bean.getPageResults().getResults().size() < pageSize) view.showNoMoreData();
                            } else {
                                view.showNoData();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A stale error is dropped as well, so it cannot put the network-error
                            // state over newer results; otherwise pageIndex stays at 1.
                            if (view == null || generation != loadGeneration) return;
                            throwable.printStackTrace();
                            view.showToast("网络异常.请稍后重试...");
                            view.showNetworkError();
                        }
                    }));
        }
    }

    @Override
    public void loadMorePartnerClient(int userId, String keyword) {
        // Calls made while a load-more is pending are dropped; model must already be set, since it
        // is not checked here.
        if (!loadingMore) {
            loadingMore = true;
            // Asks for the current pageIndex, which the last successful load already advanced;
            // after a full first page that is page 2.
            rxManager.register(model.loadPartnerClient(pageIndex, pageSize, userId, keyword)
                    .subscribe(new Consumer<com.renlelin.www.qyhmobile.entity.PartnerClientBean>() {
                        @Override
                        public void accept(com.renlelin.www.qyhmobile.entity.PartnerClientBean bean) throws Exception {
                            loadingMore = false;
                            if (view == null) return;
                            if (bean != null && bean.getPageResults().getResults() != null && bean.getPageResults().getResults().size() > 0) {
                                // Only a non-empty page advances the index; an empty or null reply
                                // shows no-more-data and leaves pageIndex, so a later call asks
                                // for the same page.
                                pageIndex++;
                                view.updateContentList(bean.getPageResults().getResults());
                            } else {
                                view.showNoMoreData();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            loadingMore = false;
                            // Failure shows the load-more error state rather than a toast, and
                            // keeps pageIndex so a retry requests the same page.
                            if (view != null) view.showLoadMoreError();
                        }
                    }));
        }
    }

    @Override
    public void addPartnerClient(int userId, String mobilePhone) {
        if (model != null && view != null) {
            view.showWaitDialog("");
            rxManager.register(model.addPartnerClient(userId, mobilePhone)
                    .subscribe(new Consumer<com.renlelin.www.qyhmobile.entity.ResultCodeBean>() {
                        @Override
                        public void accept(com.renlelin.www.qyhmobile.entity.ResultCodeBean bean) throws Exception {
                            if (view == null) return;
                            // Code "0" calls addPartnerClientEnd and any other code calls
                            // failAddPartnerClientEnd with the server message; the message is
                            // toasted in both cases, and the dialog closes last.
                            switch (bean.getCode()) {
                                case "0":
                                    view.addPartnerClientEnd();
                                    break;
                            }
                            ToastUtils.showToast(bean.getMsg(), 1);
                            if (!"0".equals(bean.getCode())) view.failAddPartnerClientEnd(bean.getMsg());
                            view.hideWaitDialog();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (view == null) return;
                            // A network error calls neither end callback; it only closes the
                            // dialog and shows a toast.
                            view.hideWaitDialog();
                            view.showToast("网络异常.请稍后重试...");
                        }
                    }));
        }
    }

    @Override
    public void cancelPartnerClient(final int position, int userId, String mobilePhone) {
        // position is never sent to the model; it is only handed back to cancelPartnerClientEnd
        // when the reply code is "0".
        if (model != null && view != null) {
            view.showWaitDialog("");
            rxManager.register(model.cancelPartnerClient(userId, mobilePhone)
                    .subscribe(new Consumer<com.renlelin.www.qyhmobile.entity.ResultCodeBean>() {
                        @Override
                        public void accept(com.renlelin.www.qyhmobile.entity.ResultCodeBean bean) throws Exception {
                            if (view == null) return;
                            if (("0").equals(bean.getCode())) {
                                view.cancelPartnerClientEnd(position);
                            }
                            // The server message is toasted on every reply, and a code other than
                            // "0" has no further effect.
                            ToastUtils.showToast(bean.getMsg(), 1);
                            view.hideWaitDialog();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (view == null) return;
                            view.hideWaitDialog();
                            view.showToast("网络异常.请稍后重试...");
                        }
                    }));
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onItemClick(int position, com.renlelin.www.qyhmobile.entity.PartnerClientItemBean item, ImageView imageView) {
        // whetherIsPartner decides the target: 1 opens PartnerReleaseActivity with the item's id
        // and user name, and any other value opens WebViewChildActivity on a card page whose id
        // query parameter is the item's id.
        if (item.getWhetherIsPartner() == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("partnerUserId", item.getId());
            bundle.putString("partnerName", item.getUserName());
            view.startNewActivity(PartnerReleaseActivity.class, bundle);//合伙人作品页面
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("url", "http://app.company.example/app/businessCard/look.htm?id=" + item.getId());
            view.startNewActivity(WebViewChildActivity.class, bundle);
        }
    }
}
