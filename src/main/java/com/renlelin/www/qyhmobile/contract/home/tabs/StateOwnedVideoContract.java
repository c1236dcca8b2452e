/*
 * Declares the contract for a paged video list that has no search or filter input. The first-load
 * and load-more methods of the presenter take no arguments, so the page to request is kept by the
 * presenter and sent to the model together with a row count. The view gets either a list or one of
 * its empty, no-more or error states, and it also exposes its Activity.
 */
package com.renlelin.www.qyhmobile.contract.home.tabs;

import android.app.Activity;
import android.widget.ImageView;

import com.renlelin.www.qyhmobile.base.IBaseActivity;
import com.renlelin.www.qyhmobile.entity.VideoItemBean;
import com.renlelin.www.qyhmobile.entity.VideoListBean;
import com.renlelin.www.qyhmobile.model.IBaseModel;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;

import io.reactivex.Observable;

import java.util.List;

public interface StateOwnedVideoContract {

    interface IStateOwnedVideoView extends IBaseActivity {
        //展示国企视频数据
        void updateContentList(List<VideoItemBean> result);

        //没有往期数据
        void showNoMoreData();

        //加载更多失败
        void showLoadMoreError();

        //网络异常
        void showNetworkError();

        //暂无数据
        void showNoData();

        //获取Activity
        Activity getActivity();
    }

    interface IStateOwnedVideoModel extends IBaseModel {
        /**
         * page and rows are the only parameters, so nothing narrows the list.
         */
        Observable<VideoListBean> loadStateOwnedVideo(int page, int rows);
    }

    abstract class StateOwnedVideoPresenter extends BasePresenter<IStateOwnedVideoModel, IStateOwnedVideoView> {

        public abstract void loadStateOwnedVideo();//加载国企视频

        public abstract void loadMoreStateOwnedVideo();//加载往期视频

        /**
         * Gets the position, the item at it and an ImageView.
         */
        public abstract void onItemClick(int position, VideoItemBean data, ImageView imageView);

    }
}
