/*
 * Runs one project or demand chat room. loadChatRoom fetches the first page with unreadNumber 0,
 * then asks the view to start pinging. loadMoreChatRoom fetches later pages with the caller's
 * unread count. sendChatRoom posts a reply and reports the outcome for one list position, and
 * pingReq forwards poll replies to the view. The type argument chooses which list in a reply is
 * checked: 1 for projects, 2 for demands. pageIndex and loadingMore are shared by the two load
 * methods.
 */
package com.renlelin.www.qyhmobile.presenter.home.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.home.tabs.StateOwnedChatRoomContract;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedMsgBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedPingReqBean;
import com.renlelin.www.qyhmobile.model.home.tabs.StateOwnedChatRoomModel;

import io.reactivex.functions.Consumer;

/**
 * 描述: 国资合作科技项目洽谈聊天室页面
 */
public class StateOwnedChatRoomPresenter extends StateOwnedChatRoomContract.StateOwnedChatRoomPresenter {

    /**
     * The next page to request. The first-load reply always moves it to 2, while a load-more reply
     * moves it on only when the page held messages.
     */
    private int pageIndex = 1;
    /**
     * Public, so other code can read or change it; every load request sends its current value.
     */
    public int pageSize = 30;
    /**
     * Keeps load-more requests from overlapping; it is set before the request and cleared by
     * either reply.
     */
    private boolean loadingMore;

    @Override
    public void onStart() {
    }

    @Override
    protected Object createModel() {
        return buildModel();
    }

    @NonNull
    public static StateOwnedChatRoomPresenter newInstance() {
        return new StateOwnedChatRoomPresenter();
    }

    protected StateOwnedChatRoomContract.IStateOwnedChatRoomModel buildModel() {
        return StateOwnedChatRoomModel.newInstance();
    }

    @Override
    public void loadChatRoom(int userId, int id, int type) {
        if (model == null || null == view) {
            return;
        }
        // A full reload starts from page 1 with unreadNumber 0, as shown in the next call.
        pageIndex = 1;
        // The wait indicator shown here is hidden in both the success and the error callback.
        view.showWait();

        rxManager.register(model.loadChatRoom(userId, id, type, pageIndex, pageSize,0).subscribe(new Consumer<StateOwnedMsgBean>() {
            @Override
            public void accept(StateOwnedMsgBean bean) throws Exception {
                if (null == view) {
                    return;
                }
                // Advanced before the list is checked, so an empty first page still moves the
                // index to 2.
                pageIndex++;
                // A type other than 1 or 2 updates nothing, but the ping loop below still starts.
                switch (type) {
                    case 1:
                        if (bean.getProjectMessageList() != null && bean.getProjectMessageList().getResults().size() > 0) {
                            // The view gets the whole bean and picks the list that matches the
                            // type itself.
                            view.updateContentList(bean);
                        }
                        break;
                    case 2:
                        if (bean.getDemandMessageList() != null && bean.getDemandMessageList().getResults().size() > 0) {
                            view.updateContentList(bean);
                        }
                        break;
                }

                // Pinging starts only after a successful first load; the error path never starts
                // it.
                view.startPingReq();
                view.hideWait();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (null == view) {
                    return;
                }
                // After a failure pageIndex stays at 1, so calling loadChatRoom again repeats the
                // first page.
                view.hideWait();

                view.showToast("网络异常.请稍后重试...");
            }
        }));
    }


    @Override
    public void loadMoreChatRoom(int userId, int id, int type,int unreadNumber) {
        if (!loadingMore) {
            loadingMore = true;
            // A second call while one is pending shows no indicator and sends nothing.
            view.showWait();

            // Later pages send the page index together with the caller's unreadNumber.
            rxManager.register(model.loadChatRoom(userId, id, type, pageIndex, pageSize,unreadNumber).subscribe(new Consumer<StateOwnedMsgBean>() {
                @Override
                public void accept(StateOwnedMsgBean bean) throws Exception {
                    // Cleared before the view check, so a later load-more can run even when this
                    // reply is dropped.
                    loadingMore = false;
                    if (null == view) {
                        return;
                    }
                    switch (type) {
                        case 1:
                            if (bean != null && bean.getProjectMessageList() != null && bean.getProjectMessageList().getResults().size() > 0) {
                                // An empty page leaves pageIndex unchanged and sends no
                                // end-of-list signal, so the next call asks for the same page
                                // again.
                                pageIndex++;
                                view.updateContentList(bean);
                            }
                            break;
                        case 2:
                            if (bean != null && bean.getDemandMessageList() != null && bean.getDemandMessageList().getResults().size() > 0) {
                                pageIndex++;
                                view.updateContentList(bean);
                            }
                            break;
                    }
                    view.hideWait();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Failure also frees the guard and keeps pageIndex, so the same page is
                    // retried next time.
                    loadingMore = false;
                    view.hideWait();

                    view.showToast("网络异常.请稍后重试...");
                }
            }));
        }
    }

    @Override
    public void sendChatRoom(int type, int userId, int roomId, String replyContent, int position) {
        if (model == null || null == view) {
            return;
        }
        rxManager.register(model.sendChatRoom(type, userId, roomId, replyContent).subscribe(new Consumer<ResultCodeBean>() {
            @Override
            public void accept(ResultCodeBean bean) throws Exception {
                if (null == view) {
                    return;
                }
                // position is passed back unchanged so the view can mark the entry that was sent.
                view.sendChatRoomEnd(bean, position);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (null == view) {
                    return;
                }
                // A network failure is turned into a result with code "2", so the view handles it
                // through the same sendChatRoomEnd path as a server reply.
                ResultCodeBean resultCodeBean = new ResultCodeBean();
                resultCodeBean.setCode("2");
                view.sendChatRoomEnd(resultCodeBean,position);
            }
        }));
    }

    @Override
    public void pingReq(int type, int userId, int roomId) {
        if (model == null || null == view) {
            return;
        }
        rxManager.register(model.pingReq(type, userId, roomId).subscribe(new Consumer<StateOwnedPingReqBean>() {
            @Override
            public void accept(StateOwnedPingReqBean pingReqBean) throws Exception {
                if (null == view) {
                    return;
                }
                // Only code 1 reaches the view; any other code is ignored without notice.
                switch (pingReqBean.getCode()) {
                    case 1:
                        view.pingReqEnd(pingReqBean);
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (null == view) {
                    return;
                }
                // A failed ping is reported only as a toast.
                view.showToast("网络异常.请稍后重试...");
            }
        }));
    }
}
