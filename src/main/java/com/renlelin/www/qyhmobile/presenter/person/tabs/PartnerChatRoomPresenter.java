/*
 * Drives a paged chat room: loadChatRoom fetches the first page, loadMoreChatRoom fetches the next
 * one with the caller's unread count, sendChatRoom posts one message, and pingReq polls the
 * server. Both loads share pageIndex, so a fresh load restarts paging for every later load-more.
 * The view gets startPingReq only after a first page arrives. Each request is registered with
 * rxManager, and most callbacks check view again because it may be gone when the reply lands.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.contract.person.tabs.PartnerChatRoomContract;
import com.renlelin.www.qyhmobile.model.person.tabs.PartnerChatRoomModel;

import io.reactivex.functions.Consumer;

public class PartnerChatRoomPresenter extends PartnerChatRoomContract.PartnerChatRoomPresenter {
    @NonNull
    public static PartnerChatRoomPresenter newInstance() {
        return new PartnerChatRoomPresenter();
    }

    @Override
    protected PartnerChatRoomContract.IPartnerChatRoomModel createModel() {
        return PartnerChatRoomModel.newInstance();
    }

    /**
     * Next page to request, counted from 1; loadChatRoom sets it to 1, and each successful reply
     * moves it on, so after the first page a load-more asks for page 2.
     */
    private int pageIndex = 1;
    /**
     * Messages per page, 30; the field is public, so code outside the class can change it between
     * requests.
     */
    public int pageSize = 30;
    /**
     * Set while a load-more is pending so that overlapping calls are ignored rather than queued.
     */
    private boolean loadingMore;

    @Override
    public void loadChatRoom(final int userId, final int roomId, final int type) {
        if (model != null && view != null) {
            // A fresh load always restarts at page 1 with unreadNumber 0, so the list is rebuilt
            // from the start.
            pageIndex = 1;
            view.showWait();
            rxManager.register(model.loadChatRoom(userId, roomId, type, pageIndex, pageSize, 0)
                    .subscribe(new Consumer<com.renlelin.www.qyhmobile.entity.PartnerMsgBean>() {
                        @Override
                        public void accept(com.renlelin.www.qyhmobile.entity.PartnerMsgBean bean) throws Exception {
                            if (view == null) return;
                            // Unlike load-more, this advances the page even when the list is empty
                            // or type matches neither case, so the next load-more asks for page 2
                            // regardless.
                            pageIndex++;
                            // type 1 reads the project message list and 2 the capital
                            // message list; any other type updates nothing.
                            switch (type) {
                                case 1:
                                    if (bean.getProjectMessageList() != null && bean.getProjectMessageList().getResults().size() > 0) {
                                        view.updateContentList(bean);
                                    }
                                    break;
                                case 2:
                                    if (bean.getCapitalMessageList() != null && bean.getCapitalMessageList().getResults().size() > 0) {
                                        view.updateContentList(bean);
                                    }
                                    break;
                                default:
                                    break;
                            }
                            // startPingReq follows every successful first load, whatever the type
                            // or list content, but never the error path.
                            view.startPingReq();
                            view.hideWait();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (view == null) return;
                            // pageIndex stays at 1 after a failure, so a later load-more asks for
                            // the first page again.
                            view.hideWait();
                            view.showToast("网络异常.请稍后重试...");
                        }
                    }));
        }
    }

    @Override
    public void loadMoreChatRoom(final int userId, final int roomId, final int type, final int unreadNumber) {
        // Requires model and view to be set beforehand, since neither is checked here; calls made
        // while a load-more is pending are dropped.
        if (!loadingMore) {
            loadingMore = true;
            view.showWait();
            // Requests the current pageIndex unchanged and passes the caller's unreadNumber,
            // whereas the fresh load always sends 0.
            rxManager.register(model.loadChatRoom(userId, roomId, type, pageIndex, pageSize, unreadNumber)
                    .subscribe(new Consumer<com.renlelin.www.qyhmobile.entity.PartnerMsgBean>() {
                        @Override
                        public void accept(com.renlelin.www.qyhmobile.entity.PartnerMsgBean bean) throws Exception {
                            // The guard is cleared before the view check, so a reply that arrives
                            // after the view is gone still unblocks later calls.
                            loadingMore = false;
                            if (view == null) return;
                            switch (type) {
                                case 1:
                                    if (bean != null && bean.getProjectMessageList() != null && bean.getProjectMessageList().getResults().size() > 0) {
                                        // The page only advances when the reply has messages; e.g.
                                        // after pages 1 and 2 have arrived, pageIndex is 3, and an
                                        // empty reply keeps it at 3, so the next call asks for
                                        // page 3 again.
                                        pageIndex++;
                                        view.updateContentList(bean);
                                    }
                                    break;
                                case 2:
                                    if (bean != null && bean.getCapitalMessageList() != null && bean.getCapitalMessageList().getResults().size() > 0) {
                                        pageIndex++;
                                        view.updateContentList(bean);
                                    }
                                    break;
                                default:
                                    break;
                            }
                            view.hideWait();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Failure frees the guard and keeps pageIndex, so the next load-more
                            // retries the same page.
                            loadingMore = false;
                            view.hideWait();
                            view.showToast("网络异常.请稍后重试...");
                        }
                    }));
        }
    }

    @Override
    public void sendChatRoom(int type, int userId, int roomId, String content, final int position) {
        // position is never sent to the model; it only travels back to sendChatRoomEnd, alongside
        // either the server's reply or a locally built bean.
        if (model != null && view != null) {
            rxManager.register(model.sendChatRoom(type, userId, roomId, content)
                    .subscribe(new Consumer<com.renlelin.www.qyhmobile.entity.ResultCodeBean>() {
                        @Override
                        public void accept(com.renlelin.www.qyhmobile.entity.ResultCodeBean bean) throws Exception {
                            if (view == null) return;
                            view.sendChatRoomEnd(bean, position);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (view == null) return;
                            // A network failure reuses the success callback with a new bean whose
                            // code is set to "2", so the view receives both outcomes through one
                            // method.
                            com.renlelin.www.qyhmobile.entity.ResultCodeBean bean = new com.renlelin.www.qyhmobile.entity.ResultCodeBean();
                            bean.setCode("2");
                            view.sendChatRoomEnd(bean, position);
                        }
                    }));
        }
    }

    @Override
    public void pingReq(int type, int userId, int roomId) {
        if (model != null && view != null) {
            rxManager.register(model.pingReq(type, userId, roomId)
                    .subscribe(new Consumer<com.renlelin.www.qyhmobile.entity.PingReqBean>() {
                        @Override
                        public void accept(com.renlelin.www.qyhmobile.entity.PingReqBean bean) throws Exception {
                            if (view == null) return;
                            // Only a code of 1 reaches pingReqEnd; other codes are dropped
                            // silently, while a network error shows a toast.
                            if (bean.getCode() == 1) {
                                view.pingReqEnd(bean);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (view == null) return;
                            view.showToast("网络异常.请稍后重试...");
                        }
                    }));
        }

    }

    @Override
    public void onStart() {

    }

}
