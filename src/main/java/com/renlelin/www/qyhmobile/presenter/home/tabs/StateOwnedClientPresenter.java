/*
 * Lists a user's clients page by page, optionally filtered by a key, and adds or removes clients
 * by mobile phone. loadStateOwnedClient restarts at page 1 and tags its request with
 * loadGeneration. loadMoreStateOwnedClient reads the page pageIndex points at and is guarded by
 * loadingMore. The add and cancel methods both show a wait dialog, toast the server's message and
 * hide the dialog when the reply arrives. onItemClick sends partners to the release screen and
 * other clients to a web page.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedClientContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedClientBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedClientItemBean;
import com.renlelin.www.qyhmobile.model.home.tabs.StateOwnedClientModel;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedReleaseActivity;
import com.renlelin.www.qyhmobile.utils.ToastUtils;

import io.reactivex.functions.Consumer;

/**
 * 描述: 国资合作客户
 */
public class StateOwnedClientPresenter extends StateOwnedClientContract.StateOwnedClientPresenter {

    /**
     * The next page to request. A fresh load's reply always moves it to 2, while a load-more reply
     * moves it on only when the page has rows.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Set before a load-more request and cleared by either reply, so a second load-more is ignored
     * until the first one finishes.
     */
    private boolean loadingMore;
    // Bumped by every fresh load, so a reply to a load started before it is ignored.
    private int loadGeneration;

    @Override
    public void onStart() {
    }

    @Override
    protected Object createModel() {
        return buildModel();
    }

    @NonNull
    public static StateOwnedClientPresenter newInstance() {
        return new StateOwnedClientPresenter();
    }

    protected StateOwnedClientContract.IStateOwnedClientModel buildModel() {
        return StateOwnedClientModel.newInstance();
    }

    /**
     * userId is passed through to the model unchanged and selects whose clients are listed.
     */
    @Override
    public void loadStateOwnedClient(int userId,String key) {
        if (null == model || null == view) {
            return;
        }
        pageIndex = 1;
        loadGeneration++;
        // Captured so that each callback can tell whether a newer load has started since.
        final int generation = loadGeneration;
        rxManager.register(model.loadStateOwnedClient(pageIndex, pageSize, userId,key).subscribe(new Consumer<StateOwnedClientBean>() {
            @Override
            public void accept(StateOwnedClientBean bean) throws Exception {
                // Example: searching "a" and then "ab" drops the late reply for "a", so only the
                // latest search reaches the view, on success or on error.
                if (null == view || generation != loadGeneration) {
                    return;
                }
                // Advanced even when the page is empty.
                pageIndex++;
                if (bean.getPageResults().getResults() != null && bean.getPageResults().getResults().size() > 0) {
                    view.updateContentList(bean.getPageResults().getResults());
                    // With pageSize 10, a first page of 4 clients is shown and then marked as the
                    // end.
                    if (bean.getPageResults().getResults().size() < pageSize) {
                        view.showNoMoreData();
                    }
                } else {
                    //未查到数据
                    view.showNoData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (null == view || generation != loadGeneration) {
                    return;
                }
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void loadMoreStateOwnedClient(int userId,String key) {
        // A call made while a load-more is pending is dropped, not queued.
        if (!loadingMore) {
            loadingMore = true;
            rxManager.register(model.loadStateOwnedClient(pageIndex, pageSize, userId,key).subscribe(new Consumer<StateOwnedClientBean>() {
                @Override
                public void accept(StateOwnedClientBean bean) throws Exception {
                    loadingMore = false;
                    if (null == view) {
                        return;
                    }
                    // An empty page marks the end of the list and leaves pageIndex where it was.
                    if (bean != null && bean.getPageResults().getResults() != null && bean.getPageResults().getResults().size() > 0) {
                        pageIndex++;
                        view.updateContentList(bean.getPageResults().getResults());
                    } else {
                        //数据以全部加载完毕
                        view.showNoMoreData();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    loadingMore = false;
                    if (null == view) {
                        return;
                    }
                    // pageIndex is unchanged on failure, so the next load-more retries the same
                    // page.
                    view.showLoadMoreError();
                }
            }));
        }
    }

    @Override
    public void addStateOwnedClient(int stateOwnedUserId,String mobilePhone) {
        if (model == null || null == view) {
            return;
        }
        // The dialog opened here is closed in both the success and the error callback.
        view.showWaitDialog("");
        rxManager.register(model.addStateOwnedClient(stateOwnedUserId,mobilePhone).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean bean) throws Exception {
                if (null == view) {
                    return;
                }
                // Code "0" means the client was added. Any other code passes the server message to
                // the failure callback.
                switch (bean.getCode()) {
                    case "0":
                        //添加成功
                        view.addStateOwnedClientEnd();
                        break;
                    default:
                        view.failAddStateOwnedClientEnd(bean.getMsg());
                        break;
                }
                // The server message is toasted for success and failure alike.
                ToastUtils.showToast(bean.getMsg(), Toast.LENGTH_LONG);
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (null == view) {
                    return;
                }
                view.hideWaitDialog();
                view.showToast("网络异常.请稍后重试...");
            }
        }));
    }

    @Override
    public void cancelStateOwnedClient(int position,int userId,String mobilePhone) {
        if (model == null || null == view) {
            return;
        }
        view.showWaitDialog("");
        rxManager.register(model.cancelStateOwnedClient(userId,mobilePhone).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean bean) throws Exception {
                if (null == view) {
                    return;
                }
                // Comparing from the literal makes a null code count as a failure. Only "0"
                // removes the row at position; other codes leave the list and just show the
                // message.
                if ("0".equals(bean.getCode())) {
                    //取消成功
                    view.cancelStateOwnedClientEnd(position);
                }
                ToastUtils.showToast(bean.getMsg(), Toast.LENGTH_LONG);
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (null == view) {
                    return;
                }
                view.hideWaitDialog();
                view.showToast("网络异常.请稍后重试...");
            }
        }));
    }

    @Override
    public void onItemClick(int position, StateOwnedClientItemBean bean, ImageView imageView) {
        //是否为合作伙伴
        if (bean.getWhetherIsPartner() == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("stateOwnedUserId", bean.getId());
            bundle.putString("stateOwnedName", bean.getUserName());
            view.startNewActivity(StateOwnedReleaseActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            // The client's id is appended as the id query parameter.
            bundle.putString("url", "http://app.portal.example/app/businessCard/look.htm?id=" + bean.getId());
            view.startNewActivity(WebViewChildActivity.class,bundle);
        }
    }
}
