/*
 * Drives a paged list of a user's chat room messages. loadMyMessage fetches the first page from
 * the model, and loadMoreMyMessage appends later pages; both pass rows, empty, end or error states
 * to the view. pageIndex names the next page to request, and loadingMore lets only one load-more
 * run at a time. loadGeneration ties each load-more reply to the fresh load it followed. Tapping a
 * row builds an Intent for PartnerChatRoomActivity from that row's fields.
 */
package com.renlelin.www.qyhmobile.presenter.person.tabs;

import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.contract.person.tabs.ChatRoomMessageContract;
import com.renlelin.www.qyhmobile.entity.ChatRoomMessageBean;
import com.renlelin.www.qyhmobile.entity.ChatRoomMessageItemBean;
import com.renlelin.www.qyhmobile.model.person.tabs.ChatRoomMessageModel;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerChatRoomActivity;
import com.renlelin.www.qyhmobile.utils.DateUtils;

import io.reactivex.functions.Consumer;

public class ChatRoomMessagePresenter extends ChatRoomMessageContract.ChatRoomMessagePresenter {

    /**
     * Next page number to request: 1 at a restart, and advanced only after a reply arrives.
     */
    private int pageIndex = 1;
    /**
     * Items per page; a first page shorter than this means the whole list has been fetched.
     */
    private int pageSize = 10;
    private boolean loadingMore;
    /**
     * Bumped by every fresh load, which also clears loadingMore, so a load-more reply started
     * before it is ignored.
     */
    private int loadGeneration;

    @Override
    protected Object createModel() {
        return createChatRoomMessageModel();
    }

    @NonNull
    public static ChatRoomMessagePresenter newInstance() {
        return new ChatRoomMessagePresenter();
    }

    @Override
    public void onStart() {

    }

    /**
     * Protected so a subclass can supply another model; createModel returns whatever this gives.
     */
    protected ChatRoomMessageContract.IChatRoomMessageModel createChatRoomMessageModel() {
        return ChatRoomMessageModel.newInstance();
    }

    @Override
    public void loadMyMessage(int userId) {
        if (model == null || view == null) {
            return;
        }
        // Paging restarts before the request goes out. For example, after three pages pageIndex is
        // 4, and a refresh asks for page 1 again.
        pageIndex = 1;
        loadGeneration++;
        loadingMore = false;
        // The subscription goes to rxManager. Each callback rechecks view because it may be null
        // by the time the reply arrives.
        rxManager.register(model.loadMyMessage(userId, pageIndex, pageSize).subscribe(new Consumer<ChatRoomMessageBean>() {
            @Override
            public void accept(ChatRoomMessageBean chatRoomMessageBean) throws Exception {
                if (view == null) {
                    return;
                }
                // Advanced even when the page comes back empty, so a following load-more asks for
                // page 2 either way.
                ++pageIndex;
                if (chatRoomMessageBean.getChatRoomList() != null
                        && chatRoomMessageBean.getChatRoomList().size() > 0) {
                    view.updateContentList(chatRoomMessageBean.getChatRoomList());
                    // A short first page, such as 7 of 10, leaves nothing more to fetch, so the
                    // end state is shown at once.
                    if (chatRoomMessageBean.getChatRoomList().size() < pageSize) {
                        view.showNoMoreData();
                    }
                } else {
                    view.showNoData();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }
                view.showToast("网络异常.请稍后重试...");
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void loadMoreMyMessage(int userId) {
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        // Captured so the reply can tell whether a fresh load started meanwhile. If 3 is captured
        // and a refresh bumps the counter to 4, this reply returns without touching the list or
        // loadingMore.
        final int generation = loadGeneration;
        rxManager.register(model.loadMyMessage(userId, pageIndex, pageSize).subscribe(new Consumer<ChatRoomMessageBean>() {
            @Override
            public void accept(ChatRoomMessageBean chatRoomMessageBean) throws Exception {
                if (generation != loadGeneration) {
                    return;
                }
                loadingMore = false;
                if (view == null) {
                    return;
                }
                // An empty or missing page ends paging without advancing pageIndex, so any later
                // load-more requests the same page again.
                if (chatRoomMessageBean == null || chatRoomMessageBean.getChatRoomList() == null
                        || chatRoomMessageBean.getChatRoomList().size() < 1) {
                    view.showNoMoreData();
                } else {
                    ++pageIndex;
                    view.updateContentList(chatRoomMessageBean.getChatRoomList());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (generation != loadGeneration) {
                    return;
                }
                // Cleared before the view check, so a failed page does not block later load-more
                // calls even with no view attached.
                loadingMore = false;
                if (view == null) {
                    return;
                }
                view.showLoadMoreError();
            }
        }));
    }

    @Override
    public void onItemClick(int position, ChatRoomMessageItemBean chatRoomMessageItemBean, ImageView imageView, int userId) {
        Intent intent = new Intent(view.getBindActivity(), PartnerChatRoomActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("id", chatRoomMessageItemBean.getInformationId());
        intent.putExtra("title", chatRoomMessageItemBean.getInformationName());
        intent.putExtra("code", "" + chatRoomMessageItemBean.getInformationNo());
        // The creation time is passed as a day-only yyyy-MM-dd string rather than as a timestamp.
        intent.putExtra("date", DateUtils.getDateToString(chatRoomMessageItemBean.getCreateDate().getTime(), "yyyy-MM-dd"));
        intent.putExtra("releaseName", chatRoomMessageItemBean.getCreateUserName());
        intent.putExtra("fromActivity", "chatRoomMessage");
        // Maps informationType to the integer type extra; any other value leaves the Intent with
        // no type extra.
        switch (chatRoomMessageItemBean.getInformationType()) {
            case "project":
                intent.putExtra("type", 1); //1项目
                break;
            case "capital":
                intent.putExtra("type", 2); //2资金
                break;
        }
        view.getBindActivity().startActivity(intent);
        // Must follow startActivity so these animations apply to this launch.
        view.getBindActivity().overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
    }

}
