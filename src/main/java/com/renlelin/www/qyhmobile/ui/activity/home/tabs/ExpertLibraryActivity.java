/*
 * Runs the expert library screen. On creation it shows the top loading view and asks the presenter
 * for the library data. The presenter answers through setStarExpert, setSplendidVideo and
 * setExpertLibraryLabel, or through showNetworkError. Once the labels arrive, an "all" entry is
 * added in front, the label grid is given a collapsible height, and the expert list is requested
 * with no label filter. The expert list section has its own loading, empty and error views, which
 * setAllExpert, showExpertEmpty and showExpertNetworkError switch between. currentLabelId keeps
 * the active filter so that retries from the list section repeat the last request.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.ExpertThreeAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.ExpertThreeVideoAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.ExpertVideoPlayerAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.StateOwnedBrowserExpertClassAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.ExpertLibraryContract;
import com.renlelin.www.qyhmobile.entity.ExpertItemBean;
import com.renlelin.www.qyhmobile.entity.ExpertLibraryBean;
import com.renlelin.www.qyhmobile.entity.VideoItemBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.ExpertLibraryPresenter;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.widgets.OpenCLoseGridView;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAlllGridView;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 描述：专家库
 */
public class ExpertLibraryActivity extends BaseMVPCompatActivity<ExpertLibraryContract.ExpertLibraryPresenter> implements ExpertLibraryContract.IExpertLibraryView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The v-prefixed views belong to the top section (star experts, videos and labels), while the
     * i-prefixed views below belong to the expert list section, so each section can load or fail
     * independently.
     */
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    @BindView(R.id.i_loading)
    View iLoading;
    @BindView(R.id.i_empty)
    View iEmpty;
    @BindView(R.id.i_network_error)
    View iNetworkError;
    @BindView(R.id.gl_three_expert)
    ShowAlllGridView gvThreeExpert;
    @BindView(R.id.gl_three_video)
    ShowAlllGridView gvThreeVideo;
    @BindView(R.id.rv_expert_splendid)
    RecyclerView rvExpertSplendid;
    @BindView(R.id.ocgv_expert_type)
    OpenCLoseGridView ocgvExpertType;
    @BindView(R.id.tv_more)
    TextView tvMore;
    private ExpertThreeAdapter expertAdapter;
    private ExpertThreeVideoAdapter videoAdapter;
    private ExpertVideoPlayerAdapter expertListAdapter;
    private StateOwnedBrowserExpertClassAdapter labelAdapter;

    /**
     * Label filter passed to getAllExpert. The empty string means no filter, and the "all" entry
     * with id 0 maps to it.
     */
    private String currentLabelId = "";

    /**
     * Collapses the grid to 46 dp, which is 10 dp plus one 36 dp row, or expands it to the maximum
     * height set in setExpertLibraryLabel. The button text always names what the next tap will do.
     */
    @OnClick(R.id.tv_more)
    public void moreHotWords() {
        if (ocgvExpertType.isOpen()) {
            tvMore.setText("展开");
            ocgvExpertType.changeHeight(DisplayUtils.dp2px(46));
        } else {
            tvMore.setText("收起");
            ocgvExpertType.changeHeight(ocgvExpertType.getMaxHeight());
        }
    }

    /**
     * Retry for the top section: shows its loading view again and repeats the library request.
     */
    @OnClick(R.id.v_network_error)
    public void reloadExpertLibrary() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        mPresenter.getExpertLibrary();
    }

    /**
     * Shared by the empty view and the error view of the list section. It repeats the list request
     * with whatever label is currently selected.
     */
    @OnClick({R.id.i_empty, R.id.i_network_error})
    public void reloadExpertAll() {
        iLoading.setVisibility(View.VISIBLE);
        iEmpty.setVisibility(View.GONE);
        iNetworkError.setVisibility(View.GONE);
        mPresenter.getAllExpert(currentLabelId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_library;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", false);
        // A transparent selector removes the default press highlight on label cells; the label
        // adapter draws selection through setIsSelected.
        ocgvExpertType.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The top loading state is shown before the request, and each set callback hides it again
        // when its data arrives.
        showVideoLoading();
        mPresenter.getExpertLibrary();
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return ExpertLibraryPresenter.newInstance();
    }

    @Override
    public void setStarExpert(final List<ExpertItemBean> experts) {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        expertAdapter = new ExpertThreeAdapter(this, experts);
        gvThreeExpert.setAdapter(expertAdapter);
        gvThreeExpert.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Users who are not logged in go to the login screen instead of the detail page.
                // The stored flag counts as false when it was never written.
                if (!SpUtils.getBoolean(mContext, "isLogin", false)){
                    startNewActivity(OneKeyLoginActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                // The position indexes the captured experts list, which is the same list the
                // adapter was built from.
                bundle.putInt("id", experts.get(position).getId());
                startNewActivity(ExpertDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void setSplendidVideo(final List<VideoItemBean> videos) {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        videoAdapter = new ExpertThreeVideoAdapter(this, videos);
        gvThreeVideo.setAdapter(videoAdapter);
        gvThreeVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same login gate as the star experts grid, here before opening the video player.
                if (!SpUtils.getBoolean(mContext, "isLogin", false)){
                    startNewActivity(OneKeyLoginActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("id", videos.get(position).getId());
                startNewActivity(ExpertVideoPlayerActivity.class, bundle);
            }
        });
    }

    @Override
    public void setExpertLibraryLabel(final List<ExpertLibraryBean.LabelListBean> labels) {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // A made-up "all" entry with id 0 is inserted at index 0 of the presenter's own list, so
        // that list is changed in place and every position shifts by one.
        ExpertLibraryBean.LabelListBean bean = new ExpertLibraryBean.LabelListBean();
        bean.setId(0);
        bean.setLabelName("全部");
        labels.add(0, bean);
        if (labels != null && labels.size() > 0) {
            // The grid holds three labels per row. For example, 7 labels give ceil(7/3) = 3 rows,
            // so the toggle is shown; 6 or fewer fit in two rows and the toggle is hidden.
            if (Math.ceil((float) labels.size() / 3) <= 2) {
                tvMore.setVisibility(View.GONE);
            } else {
                tvMore.setVisibility(View.VISIBLE);
            }
            // The expanded height is 10 dp plus 36 dp per row, so 3 rows give 10 + 108 = 118 dp.
            ocgvExpertType.setMaxHeight(DisplayUtils.dp2px((float) (10 + 36 * Math.ceil((float) labels.size() / 3))));
            labelAdapter = new StateOwnedBrowserExpertClassAdapter(this, labels);
            ocgvExpertType.setAdapter(labelAdapter);
            ocgvExpertType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    showExpertLoading();
                    // Id 0 is the "all" entry and becomes an empty filter. Any other id is sent as
                    // its decimal string, for example 12 becomes "12".
                    if (labels.get(position).getId() == 0) {
                        currentLabelId = "";
                    } else {
                        currentLabelId = labels.get(position).getId() + "";
                    }
                    labelAdapter.setIsSelected(position);
                    mPresenter.getAllExpert(currentLabelId);
                }
            });
        } else {
            tvMore.setVisibility(View.GONE);
        }
        // The list section is only set up and loaded after the labels arrive. It starts
        // unfiltered, which matches the "all" entry at position 0.
        initRecyclerView();
        showExpertLoading();
        mPresenter.getAllExpert("");
    }

    private void initRecyclerView() {
        // This placeholder adapter has no data and no click listener, and setAllExpert replaces it
        // on the first result.
        expertListAdapter = new ExpertVideoPlayerAdapter(R.layout.adapter_expert_item);
        rvExpertSplendid.setAdapter(expertListAdapter);
        rvExpertSplendid.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void setAllExpert(List<ExpertItemBean> list) {
        iLoading.setVisibility(View.GONE);
        iNetworkError.setVisibility(View.GONE);
        iEmpty.setVisibility(View.GONE);
        // While the adapter holds no rows, a result builds a new adapter that has the click
        // listener; later results only swap the data in. If a result was empty, the next one
        // builds a new adapter again.
        if (expertListAdapter.getData().size() == 0) {
            setExpertAdapter(list);
        } else {
            expertListAdapter.setNewData(list);
        }
    }

    private void setExpertAdapter(List<ExpertItemBean> list) {
        expertListAdapter = new ExpertVideoPlayerAdapter(R.layout.adapter_expert_item, list, this);
        expertListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int i) {
                // Row clicks are passed to the presenter with the row position and its bean; the
                // third argument is null.
                mPresenter.onItemClick(i, (ExpertItemBean) adapter.getItem(i), null);
            }
        });
        rvExpertSplendid.setAdapter(expertListAdapter);
    }

    private void showVideoLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
    }

    private void showExpertLoading() {
        iLoading.setVisibility(View.VISIBLE);
        iNetworkError.setVisibility(View.GONE);
        iEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showExpertNetworkError() {
        iNetworkError.setVisibility(View.VISIBLE);
        iLoading.setVisibility(View.GONE);
        iEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showExpertEmpty() {
        iEmpty.setVisibility(View.VISIBLE);
        iLoading.setVisibility(View.GONE);
        iNetworkError.setVisibility(View.GONE);
    }

    /**
     * Affects only the top section's views. Failures in the list section go through
     * showExpertNetworkError instead.
     */
    @Override
    public void showNetworkError() {
        vNetworkError.setVisibility(View.VISIBLE);
        vLoading.setVisibility(View.GONE);
    }
}
