/*
 * Pages one user's chat-room message list into the view and opens the chosen room. loadMyMessage
 * starts over at page 1, and loadMoreMyMessage asks for whatever page pageIndex points at, so
 * pageIndex, pageSize and loadingMore are shared between them. loadGeneration ties each load-more
 * reply to the fresh load it followed. Every reply checks that a view is still attached before
 * touching it. onItemClick copies the clicked entry's fields into intent extras for
 * StateOwnedChatRoomActivity.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedChatRoomMessageContract;
import com.renlelin.www.qyhmobile.entity.StateOwnedChatRoomMessageBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedChatRoomMessageItemBean;
import com.renlelin.www.qyhmobile.model.home.tabs.StateOwnedChatRoomMessageModel;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedChatRoomActivity;
import com.renlelin.www.qyhmobile.utils.DateUtils;

import io.reactivex.functions.Consumer;

/**
 * 描述: 国资合作科技项目洽谈聊天室消息列表
 */
public class StateOwnedChatRoomMessagePresenter extends StateOwnedChatRoomMessageContract.StateOwnedChatRoomMessagePresenter {

    /**
     * The next page to request. A fresh load resets it to 1, and that load's reply always moves it
     * to 2. A load-more reply moves it on only when the page has rows.
     */
    private int pageIndex = 1;
    /**
     * Used both as the request size and as the end test: a first page with fewer rows than this
     * means no further page exists.
     */
    private int pageSize = 10;
    /**
     * Set before a load-more request and cleared by its reply or by a fresh load, so load-more
     * calls never overlap.
     */
    private boolean loadingMore;
    /**
     * Bumped by every fresh load, which also clears loadingMore, so a load-more reply started
     * before it is ignored.
     */
    private int loadGeneration;

    @Override
    public void onStart() {
    }

    @Override
    protected Object createModel() {
        return buildModel();
    }

    @NonNull
    public static StateOwnedChatRoomMessagePresenter newInstance() {
        return new StateOwnedChatRoomMessagePresenter();
    }

    /**
     * Protected so a subclass can supply another model; createModel hands back whatever this
     * returns.
     */
    protected StateOwnedChatRoomMessageContract.IStateOwnedChatRoomMessageModel buildModel() {
        return StateOwnedChatRoomMessageModel.newInstance();
    }

    @Override
    public void loadMyMessage(int userId) {
        // With no model or view nothing is requested, and pageIndex and loadGeneration are left
        // untouched.
        if (null == model || null == view) {
            return;
        }
        pageIndex = 1;
        loadGeneration++;
        // Clearing the flag lets a load-more start right after this fresh load, even if an older
        // one is still in flight.
        loadingMore = false;
        rxManager.register(model.loadMyMessage(userId, pageIndex, pageSize).subscribe(new Consumer<StateOwnedChatRoomMessageBean>() {
            @Override
            public void accept(StateOwnedChatRoomMessageBean bean) throws Exception {
                if (null == view) {
                    return;
                }
                // Advanced before the rows are checked, so an empty first page still leaves
                // pageIndex at 2.
                pageIndex++;
                if (bean.getChatRoomList() != null && bean.getChatRoomList().size() > 0) {
                    view.updateContentList(bean.getChatRoomList());
                    // Example: with pageSize 10, a reply of 7 rows is shown and then marked as the
                    // end, while 10 rows leaves room for more.
                    if (bean.getChatRoomList().size() < pageSize) {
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
                if (null == view) {
                    return;
                }
                view.showToast("网络异常.请稍后重试...");
                // pageIndex stays at 1 here, so a retry asks for the first page again.
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void loadMoreMyMessage(int userId) {
        // A call made while a load-more is pending is dropped, not queued.
        if (!loadingMore) {
            loadingMore = true;
            final int generation = loadGeneration;
            rxManager.register(model.loadMyMessage(userId, pageIndex, pageSize).subscribe(new Consumer<StateOwnedChatRoomMessageBean>() {
                @Override
                public void accept(StateOwnedChatRoomMessageBean bean) throws Exception {
                    // A stale reply returns without touching loadingMore, because the fresh load
                    // already cleared it and a newer load-more may now own it.
                    if (generation != loadGeneration) {
                        return;
                    }
                    loadingMore = false;
                    if (null == view) {
                        return;
                    }
                    // An empty or missing page is treated as the end of the list, and pageIndex
                    // stays put.
                    if (bean != null && bean.getChatRoomList() != null && bean.getChatRoomList().size() > 0) {
                        pageIndex++;
                        view.updateContentList(bean.getChatRoomList());
                    } else {
                        //数据以全部加载完毕
                        view.showNoMoreData();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (generation != loadGeneration) {
                        return;
                    }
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
    public void onItemClick(int position, StateOwnedChatRoomMessageItemBean bean, ImageView imageView,int userId) {
        Intent intent = new Intent(view.getBindActivity(), StateOwnedChatRoomActivity.class);
        intent.putExtra("userId",userId);
        intent.putExtra("id", bean.getInformationId());
        intent.putExtra("title", bean.getInformationName());
        // Appending "" turns the number into a String extra.
        intent.putExtra("code", bean.getInformationNo() + "");
        // The creation time in milliseconds is formatted as a date only, such as 2020-01-31.
        intent.putExtra("date", DateUtils.getDateToString(bean.getCreateDate().getTime(), "yyyy-MM-dd"));
        intent.putExtra("releaseName", bean.getCreateUserName());
        intent.putExtra("fromActivity", "stateOwnedChatRoomMessage");
        // Maps "project" to 1 and "demand" to 2; any other value leaves the type extra unset.
        switch (bean.getInformationType()){
            case "project":
                intent.putExtra("type", 1);
                break;
            case "demand":
                intent.putExtra("type", 2);
                break;
        }

        view.getBindActivity().startActivity(intent);
        // The transition must follow startActivity to apply to the launch just made.
        view.getBindActivity().overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }
}
