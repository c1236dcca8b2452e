/*
 * Renders a questionnaire in which each item's type picks a layout: single choice, multiple choice
 * or text input, each holding a nested list of options or fields. Binding a row builds a child
 * adapter for that item's list and keeps it, one per list, in a collection for its kind.
 * getSelectWatchfulList later asks every kept child adapter for its answers and wraps them in one
 * DemandAnswerBean. Answers therefore live in the child adapters and their item beans, so only
 * rows that have been bound contribute answers.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.app.Activity;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.DemandAnswerBean;
import com.renlelin.www.qyhmobile.entity.DemandQuestionAndAnswerBean;
import com.renlelin.www.qyhmobile.entity.WatchfulHandleBean;
import com.renlelin.www.qyhmobile.ui.widgets.ShowAllListView;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.List;

public class WatchfulSelectAdapter extends BaseCompatAdapter {

    /**
     * The type values come from WatchfulHandleBean.getType; 2 and 5 share the multi-select layout,
     * and 3 and 4 share the text layout.
     */
    private final int singleSelectType = 1;//单选
    private final int moreSelectType = 2;//多选
    private final int textInputType = 3;//文本输入
    private final int textInputAltType = 4;//文本输入
    private final int moreSelectAltType = 5;//多选

    /**
     * Passed to every child adapter. Only the (data, activity) constructor sets it, so the other
     * constructors leave it null.
     */
    private Activity activity;

    /**
     * These lists only grow. Each item list has one child adapter, replaced when its row is
     * bound again, and getSelectWatchfulList reads every adapter in them.
     */
    private List<SingleSelectAdapter> singleSelectAdapters;//单选的adapter集合
    private List<MoreSelectAdapter> moreSelectAdapters;//多选的adapter集合
    private List<TextInputSelectAdapter> textInputAdapters;//文本输入的adapter集合
    /**
     * Parallel to the adapter lists: the item list at index i of a key list owns the adapter at
     * index i of the matching adapter list.
     */
    private final List<Object> singleSelectKeys = new ArrayList<>();
    private final List<Object> moreSelectKeys = new ArrayList<>();
    private final List<Object> textInputKeys = new ArrayList<>();

    /**
     * Keeps one child adapter per item list: the adapter of a list bound before is replaced, a new
     * list's adapter is added.
     */
    private static <T> void keepAdapter(List<Object> keys, List<T> adapters, Object key, T adapter) {
        for (int i = 0; i < keys.size(); i++) {
            // Keys are compared by identity, so two separate lists with equal contents get
            // separate slots. For example, binding list A, then B, then A again leaves keys [A,
            // B], with A's slot holding the newest adapter.
            if (keys.get(i) == key) {
                adapters.set(i, adapter);
                return;
            }
        }
        keys.add(key);
        adapters.add(adapter);
    }

    /**
     * Neither this constructor nor the next registers item types or sets activity.
     */
    public WatchfulSelectAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
        singleSelectAdapters = new ArrayList<>();
        moreSelectAdapters = new ArrayList<>();
        textInputAdapters = new ArrayList<>();
    }

    public WatchfulSelectAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        singleSelectAdapters = new ArrayList<>();
        moreSelectAdapters = new ArrayList<>();
        textInputAdapters = new ArrayList<>();
    }

    public WatchfulSelectAdapter(@Nullable List<WatchfulHandleBean> data, Activity activity) {
        super(data);
        singleSelectAdapters = new ArrayList<>();
        moreSelectAdapters = new ArrayList<>();
        textInputAdapters = new ArrayList<>();
        // Maps each bean to the layout registered below for its type value.
        setMultiTypeDelegate(new MultiTypeDelegate() {
            @Override
            protected int getItemType(Object o) {
                return typeOf((WatchfulHandleBean) o);
            }

            protected int typeOf(WatchfulHandleBean watchfulHandleBean) {
                return watchfulHandleBean.getType();
            }
        });
        getMultiTypeDelegate().registerItemType(singleSelectType, R.layout.adapter_single_select)
                .registerItemType(moreSelectType, R.layout.adapter_more_select)
                .registerItemType(textInputType, R.layout.adapter_text_input)
                .registerItemType(textInputAltType, R.layout.adapter_text_input)
                .registerItemType(moreSelectAltType, R.layout.adapter_more_select);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        WatchfulHandleBean watchfulHandleBean = (WatchfulHandleBean) item;
        convertItem(helper, watchfulHandleBean);
    }

    /**
     * Collects answers in a fixed order: all single-choice adapters, then multiple-choice, then
     * text input, each kind in the order its lists were first bound. Each call builds a new result
     * from the current state.
     */
    public DemandAnswerBean getSelectWatchfulList() {
        DemandAnswerBean demandAnswerBean = new DemandAnswerBean();

        List<DemandQuestionAndAnswerBean> list = new ArrayList<>();

        //单选数据
        for (int i = 0; i < singleSelectAdapters.size(); i++) {
            list.addAll(singleSelectAdapters.get(i).selectAnswerInfo());
        }

        //多选数据
        for (int i = 0; i < moreSelectAdapters.size(); i++) {
            list.addAll(moreSelectAdapters.get(i).selectAnswerInfo());
        }

        //输入框数据
        for (int i = 0; i < textInputAdapters.size(); i++) {
            list.addAll(textInputAdapters.get(i).inputTextInfo());
        }

        demandAnswerBean.setDemandQuestionAndAnswerVOs(list);

        return demandAnswerBean;
    }

    protected void convertItem(BaseViewHolder helper, WatchfulHandleBean item) {
        //根条目标题
        if (!StringUtils.isEmpty(item.getRootTitle())) {
            helper.setText(R.id.tv_root_title, item.getRootTitle());
            helper.setVisible(R.id.tv_root_title, true);
        } else {
            helper.setVisible(R.id.tv_root_title, false);
        }

        // Switches on the view type registered in the constructor, which is the bean's type value.
        switch (helper.getItemViewType()) {
            //单选
            case singleSelectType: {
                ShowAllListView lv_single_select = helper.getView(R.id.sav_single_select);

                // An item with a null or empty list hides the nested view and registers no
                // adapter, so it adds no answers.
                if (item.getWatchfulHandleItemList() != null
                        && item.getWatchfulHandleItemList().size() > 0) {
                    // A new child adapter is built on every bind, and keepAdapter swaps it in for
                    // the list's old one, so the adapter read later is the one on screen.
                    SingleSelectAdapter singleSelectAdapter = new SingleSelectAdapter(activity, item.getWatchfulHandleItemList());
                    keepAdapter(singleSelectKeys, singleSelectAdapters, item.getWatchfulHandleItemList(), singleSelectAdapter);
                    lv_single_select.setAdapter(singleSelectAdapter);

                    lv_single_select.setVisibility(View.VISIBLE);
                } else {
                    lv_single_select.setVisibility(View.GONE);
                }
            }
            break;

            //多选
            case moreSelectType:
            // Types 2 and 5 share this branch and the same kind of child adapter.
            case moreSelectAltType: {
                ShowAllListView sav_more_select = helper.getView(R.id.sav_more_select);

                if (item.getWatchfulHandleItemList() != null
                        && item.getWatchfulHandleItemList().size() > 0) {
                    MoreSelectAdapter moreSelectAdapter = new MoreSelectAdapter(activity, item.getWatchfulHandleItemList());
                    keepAdapter(moreSelectKeys, moreSelectAdapters, item.getWatchfulHandleItemList(), moreSelectAdapter);
                    sav_more_select.setAdapter(moreSelectAdapter);

                    sav_more_select.setVisibility(View.VISIBLE);
                } else {
                    sav_more_select.setVisibility(View.GONE);
                }
            }
            break;

            //文本输入
            case textInputType:
            case textInputAltType: {
                ShowAllListView sav_text_input = helper.getView(R.id.sav_text_input);

                if (item.getWatchfulHandleItemList() != null
                        && item.getWatchfulHandleItemList().size() > 0) {
                    // Text-input rows use TextInputSelectAdapter, which stores each edit in the
                    // item beans themselves.
                    TextInputSelectAdapter textInputSelectAdapter = new TextInputSelectAdapter(activity, item.getWatchfulHandleItemList());
                    keepAdapter(textInputKeys, textInputAdapters, item.getWatchfulHandleItemList(), textInputSelectAdapter);
                    sav_text_input.setAdapter(textInputSelectAdapter);

                    sav_text_input.setVisibility(View.VISIBLE);
                } else {
                    sav_text_input.setVisibility(View.GONE);
                }
            }
            break;

            default:
                break;

        }
    }
}
