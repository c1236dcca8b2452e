/*
 * Loads a user's home recommendation feed page by page, submits answers to questions, and routes
 * item taps by item type. loadRecommend restarts at page 1 and bumps loadGeneration.
 * loadMoreRecommend requests the page after the last one received, keeps one request in flight
 * through loadingMore and ignores replies from before the latest fresh load. commitQuestion wraps
 * its request in a wait dialog, and every subscription is registered with rxManager.
 */
package com.renlelin.www.qyhmobile.presenter.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.contract.home.HomeRecommendContract;
import com.renlelin.www.qyhmobile.entity.HomeRecommendBean;
import com.renlelin.www.qyhmobile.entity.HomeRecommendItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeQuestionBean;
import com.renlelin.www.qyhmobile.model.home.HomeRecommendModel;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ConferenceActDetailsActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ProjectRoadshowPlayerActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import io.reactivex.functions.Consumer;

public class HomeRecommendPresenter extends HomeRecommendContract.HomeRecommendPresenter {
    /**
     * Next page to request; unlike the product list, no page size is sent, only the user id and
     * this index.
     */
    private int pageIndex = 1;
    private boolean loadingMore;
    /**
     * Incremented by each fresh load; load-more callbacks compare it with the value they captured
     * when their request started.
     */
    private int loadGeneration;

    @Override
    protected Object createModel() {
        return createRecommendModel();
    }

    @NonNull
    public static HomeRecommendPresenter newInstance() {
        return new HomeRecommendPresenter();
    }

    protected HomeRecommendContract.IHomeRecommendModel createRecommendModel() {
        return HomeRecommendModel.newInstance();
    }

    @Override
    public void loadRecommend(int userId) {
        if (model == null || view == null) {
            return;
        }

        // Bumping the generation makes replies to an earlier load-more return early without
        // clearing loadingMore, so the flag is reset here to let load-more run again.
        pageIndex = 1;
        loadGeneration++;
        loadingMore = false;
        rxManager.register(model.loadRecommend(userId,
                pageIndex).subscribe(new Consumer<HomeRecommendBean>() {
            @Override
            public void accept(HomeRecommendBean homeRecommendBean) throws Exception {
                if (view == null) {
                    return;
                }
                // Advances even for an empty reply, so a fresh load that returned page 1 leaves
                // the next load-more asking for page 2.
                pageIndex++;
                if (homeRecommendBean != null && homeRecommendBean.getData().size() > 0) {
                    view.updateContentList(homeRecommendBean.getData());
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
                throwable.printStackTrace();
                view.showToast("\u7f51\u7edc\u5f02\u5e38.\u8bf7\u7a0d\u540e\u91cd\u8bd5...");
                view.showNetworkError();
            }
        }));
    }

    @Override
    public void loadMoreRecommend(int userId) {
        // Returns at once while another load-more is outstanding, so pages are never requested
        // twice in parallel.
        if (!loadingMore) {
            loadingMore = true;
        } else {
            return;
        }
        final int generation = loadGeneration;

        rxManager.register(model.loadRecommend(userId,
                pageIndex).subscribe(new Consumer<HomeRecommendBean>() {
            @Override
            public void accept(HomeRecommendBean homeRecommendBean) throws Exception {
                // A stale reply leaves loadingMore alone, since the fresh load already reset it
                // and a newer request may hold it.
                if (generation != loadGeneration) {
                    return;
                }
                loadingMore = false;
                if (view == null) {
                    return;
                }
                if (homeRecommendBean == null || homeRecommendBean.getData() == null || homeRecommendBean.getData().size() <= 0) {
                    view.showNoMoreData();
                } else {
                    // Only a non-empty page advances the index, so after no-more-data or an error
                    // the next attempt repeats the same page.
                    pageIndex++;
                    view.updateContentList(homeRecommendBean.getData());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Logged before the generation check, so failures of superseded requests still
                // print their stack trace.
                throwable.printStackTrace();
                if (generation != loadGeneration) {
                    return;
                }
                loadingMore = false;
                if (view == null) {
                    return;
                }
                view.showLoadMoreError();
            }
        }));
    }

    @Override
    public void commitQuestion(int userId, int questionId, String answer) {
        if (model == null || view == null) {
            return;
        }
        // The wait dialog is shown before the request and hidden in both callbacks; on success the
        // view receives the result before the dialog closes.
        view.showWaitDialog("\u8bf7\u7a0d\u540e...");
        rxManager.register(model.commitQuestion(userId, questionId, answer).subscribe(new Consumer<ResultCodeQuestionBean>() {
            @Override
            public void accept(ResultCodeQuestionBean resultCodeBean) throws Exception {
                if (view == null) {
                    return;
                }
                view.commitQuestionEnd(resultCodeBean);
                view.hideWaitDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view == null) {
                    return;
                }
                view.showToast("\u7f51\u7edc\u5f02\u5e38.\u8bf7\u7a0d\u540e\u91cd\u8bd5...");
                view.hideWaitDialog();
                throwable.printStackTrace();
            }
        }));
    }

    @Override
    public void onItemClick(int position, HomeRecommendItemBean item, ImageView imageView) {
        String url = "";
        Bundle bundle = new Bundle();
        // Item types 1 to 5 pick the destination; any other type does nothing.
        switch (item.getItemType()) {
            // Types 1, 2 and 3 each build a different web page address from the item id and open
            // it in the web view activity under the key url.
            case 1:
                url = "http://app.portal.example/app/project/project/findById.htm?id=" + item.getItemId() + "&facilityType=0&show=2";
                bundle.putString("url", url);
                view.startNewActivity(WebViewChildActivity.class, bundle);
                break;
            case 2:
                url = "http://app.portal.example/app/articlelook.htm?id=" + item.getItemId() + "&type=projectColumn";
                bundle.putString("url", url);
                view.startNewActivity(WebViewChildActivity.class, bundle);
                break;
            case 3:
                url = "http://app.portal.example/app/capital/capitalDetails.htm?id=" + item.getItemId() + "&facilityType=0";
                bundle.putString("url", url);
                view.startNewActivity(WebViewChildActivity.class, bundle);
                break;
            case 4:
                // Reads the stored isLogin flag with a default of false, so a user with no stored
                // flag is sent to the login screen and the player is not opened.
                if (!SpUtils.getBoolean(view.getBindActivity(), "isLogin", false)) {
                    view.startNewActivity(OneKeyLoginActivity.class);
                    return;
                }
                // The player is started on the bound activity itself because
                // overridePendingTransition must follow startActivity on that same activity to
                // apply the custom enter and exit animations.
                Intent intent = new Intent(view.getBindActivity(), ProjectRoadshowPlayerActivity.class);
                intent.putExtra("id", item.getItemId());
                view.getBindActivity().startActivity(intent);
                view.getBindActivity().overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
                break;
            case 5: {
                // With an empty retrospect path, the activity details screen opens with the id
                // under actId; otherwise the path itself is loaded as the web page.
                if (StringUtils.isEmpty(item.getItemActivityRetrospectPath())) {
                    bundle.putInt("actId", item.getItemId());
                    view.startNewActivity(ConferenceActDetailsActivity.class, bundle);
                    break;
                }
                bundle.putString("url", item.getItemActivityRetrospectPath());
                view.startNewActivity(WebViewChildActivity.class, bundle);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onStart() {
    }
}
