/*
 * Screen for choosing one top-level property type from a tag row and answering the question tree
 * that type loads, then sending the answers back over EventBus. A sticky
 * PropertyAttributePassNodeEB may restore an earlier id, type and node list. initView shows the
 * loading view and asks the presenter for the root options. Their reply in loadAttributeRootEnd
 * marks the restored type and builds the tag row and its click handler. Choosing a tag clears the
 * tree and requests that option's questions, which become root nodes; the adapter asks for child
 * questions through loadChildItem. Saving checks required questions, posts a
 * PropertyAttributeSaveNodeEB and closes the screen.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.SimpleTreeRecyclerAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.PropertyAttributeInputContract;
import com.renlelin.www.qyhmobile.entity.Node;
import com.renlelin.www.qyhmobile.entity.PropertyAttributeBean;
import com.renlelin.www.qyhmobile.entity.PropertyAttributeItemBean;
import com.renlelin.www.qyhmobile.entity.PropertyAttributePassNodeEB;
import com.renlelin.www.qyhmobile.entity.PropertyAttributeQuestionItemBean;
import com.renlelin.www.qyhmobile.entity.PropertyAttributeSaveNodeEB;
import com.renlelin.www.qyhmobile.listener.IPropertyLoadChildItemListener;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.PropertyAttributeInputPresenter;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("All")
//物业属性(添加属性)
public class PropertyAttributeInputActivity extends BaseMVPCompatActivity<PropertyAttributeInputContract.PropertyAttributeInputPresenter> implements PropertyAttributeInputContract.IPropertyAttributeInputView, IPropertyLoadChildItemListener
{
    /**
     * Option id of the restored top-level type. 0 means none was restored, so loadAttributeRootEnd
     * marks nothing and builds no adapter.
     */
    private int selectedOneLevelType = 0;
    // 树形列表
    private SimpleTreeRecyclerAdapter adapter; // 物业属性适配器
    @BindView(R.id.rv_attribute)
    RecyclerView rvAttribute; // 物业属性列表
    @BindView(R.id.tfl_one_type)
    TagFlowLayout tflOneType; // 一级类目
    /**
     * Root node list handed to every new adapter. The sticky event replaces it, a tag click clears
     * it, and getQuestionByOptionIdEnd appends to it.
     */
    private List<Node> nodes = new ArrayList<>();
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_network_error)
    View vNetworkError;
    private PropertyAttributeBean attributeBean;
    /**
     * Defaults to 1, can be overwritten from the "fromInfo" extra, and is sent with every question
     * request.
     */
    private int fromInfo = 1;
    /**
     * Any value above zero locks the type tags so they cannot be changed.
     */
    private int passedId = 0;

    @Override
    protected int getLayoutId() { return R.layout.activity_property_attribute_input; }

    @SuppressWarnings("All")
    @Override
    protected void initData()
    {
        super.initData();
        // Registering here lets the sticky event arrive at once. The check avoids a second
        // registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) fromInfo = bundle.getInt("fromInfo",1);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void listPass(PropertyAttributePassNodeEB eb)
    {
        passedId = eb.getId();
        selectedOneLevelType = eb.getOneLevelType();
        nodes = eb.getSaveNode();
        // Removing the sticky event stops a later opening of this screen from receiving the same
        // restored state again.
        EventBus.getDefault().removeStickyEvent(eb);
    }

    @SuppressWarnings("All")
    @Override
    protected void initView(Bundle savedInstanceState)
    {
        setSwipeBackEnable(true);
        // 设置状态栏颜色
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        // 状态栏图标为深色
        StatusBarUtils.setStatusBarTextColor(this, true);

        showLoading();//显示加载效果
        // The reply comes back through loadAttributeRootEnd, or through showNetworkError if the
        // request fails.
        mPresenter.loadAttributeRoot();//加载根节点
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // Only the first touch of a gesture is tested, so a drag or a lift does not trigger it
        // again.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event))
            {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm == null)
                    return super.dispatchTouchEvent(event);
                // Only hides the keyboard; the touch is still passed on below, so the tapped view
                // still receives it.
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean isTouchOutsideEditText(View v, MotionEvent event)
    {
        // Returns false when nothing has focus or the focused view is not an EditText. A focused
        // EditText loses focus on every down touch, even one that lands inside it.
        if (v != null && v instanceof EditText)
        {
            v.clearFocus();
            int[] l = { 0, 0 };
            v.getLocationInWindow(l);
            // The view's window position plus its size give its box. For example, a view at
            // (100,200) sized 300x50 counts as inside for 100<x<400 and 200<y<250; because the
            // comparisons are strict, the edges count as outside.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {return PropertyAttributeInputPresenter.newInstance();}

    @Override
    public void loadAttributeRootEnd(PropertyAttributeBean bean)
    {
        attributeBean = bean;

        // Runs only when a type was restored: it marks the matching option and rebuilds the tree
        // from the restored nodes.
        if(selectedOneLevelType != 0)
        {
            for (int i = 0; i < attributeBean.getData().getLeaseInvestigationOptionPOs().size(); i++)
            {
                if (selectedOneLevelType == attributeBean.getData().getLeaseInvestigationOptionPOs().get(i).getId())
                    attributeBean.getData().getLeaseInvestigationOptionPOs().get(i).setWhetherSelected(true);
            }
            initAdapter(); // 初始化列表适配器
        }
        doneLoading(); // 处理加载和网络错误的隐藏

        if (bean == null) return;

        // 设置物业类型数据。
        tflOneType.setAdapter(new TagAdapter<PropertyAttributeItemBean>(bean.getData().getLeaseInvestigationOptionPOs())
        {
            @Override
            public View getView(FlowLayout parent, int position, PropertyAttributeItemBean bean)
            {
                TextView tv = (TextView) LayoutInflater.from(PropertyAttributeInputActivity.this).inflate(R.layout.tv_property_attribute, null, false);
                // A selected option is drawn filled with white text; the others are drawn outlined
                // with coloured text.
                if (bean.isWhetherSelected())
                {
                    tv.setBackgroundResource(R.drawable.redbg_c_noborder_e6400d);
                    tv.setTextColor(ResourcesUtils.getColor(R.color.white));
                }
                else
                {
                    tv.setBackgroundResource(R.drawable.whitebg_c_border_e6400d);
                    tv.setTextColor(ResourcesUtils.getColor(R.color.color_e6400d));
                }
                tv.setText(bean.getOptionName());
                return tv;
            }
        });
        // 物业类型的点击事件
        tflOneType.setOnTagClickListener(new TagFlowLayout.OnTagClickListener()
        {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent)
            {
                if (passedId > 0) // 已传入编号时，不可以选择其它的物业类型。
                {
                    ToastUtils.showToast("不可以修改物业类型.");
                    return true;
                }

                // The old state is read first because the loop below resets every option's flag.
                boolean whetherSelected = bean.getData().getLeaseInvestigationOptionPOs().get(position).isWhetherSelected();
                for (int i = 0; i < bean.getData().getLeaseInvestigationOptionPOs().size(); i++)
                    bean.getData().getLeaseInvestigationOptionPOs().get(i).setWhetherSelected(false);
                // Clearing the nodes and rebuilding the adapter empties the tree before any new
                // questions arrive.
                nodes.clear();
                initAdapter();// 初始化物业属性适配器, 清空原来的物业属性树
                // Tapping the tag that is already selected leaves every tag unselected. Tapping
                // another tag selects it and requests its questions, which arrive in
                // getQuestionByOptionIdEnd.
                if (whetherSelected)
                {
                    bean.getData().getLeaseInvestigationOptionPOs().get(position).setWhetherSelected(false);
                    // Redraws the tags so the colours follow the new flags.
                    tflOneType.onChanged();
                }
                else
                {
                    bean.getData().getLeaseInvestigationOptionPOs().get(position).setWhetherSelected(true);
                    mPresenter.getQuestionByOptionId(
                            attributeBean.getData().getLeaseInvestigationOptionPOs().get(position).getId(),
                            fromInfo);
                    tflOneType.onChanged();
                }
                return true;
            }
        });
    }

    @Override
    public void getQuestionByOptionIdEnd(List<PropertyAttributeQuestionItemBean> list)
    {
        // 树形列表结点数据。
        for (int i = 0; i < list.size(); i++)
        {
            // A parent of -1 marks the node as a root of the tree.
            Node node = new Node(list.get(i).getId(), -1, list.get(i).getQustionName(), list.get(i));
            nodes.add(node);
        }
        initAdapter(); // 初始化物业属性适配器
    }

    @Override
    public void getChildQuestionByOptionIdEnd(List<PropertyAttributeQuestionItemBean> list, int parentPosition)
    {
        // This local list hides the field, so child nodes go only into the adapter and are not
        // added to the root list.
        List<Node> nodes = new ArrayList<>();
        for (int i = 0; i < list.size(); i++)
        {
            // parentPosition is the position the adapter passed to loadChildItem.
            Node node = new Node(list.get(i).getId(), parentPosition, list.get(i).getQustionName(), list.get(i));
            nodes.add(node);
        }
        adapter.addData(0, nodes); // 添加属性树下面的树节点
    }

    // 初始化物业属性树
    private void initAdapter()
    {
        // Every call builds a new adapter over the current root list and resets the layout
        // manager. Any child nodes held only by the old adapter are dropped.
        adapter = new SimpleTreeRecyclerAdapter(rvAttribute, PropertyAttributeInputActivity.this, nodes, 1);
        adapter.setListener(this);
        rvAttribute.setAdapter(adapter);
        rvAttribute.setLayoutManager(new LinearLayoutManager(PropertyAttributeInputActivity.this));
    }

    @OnClick(R.id.bt_save)
    public void savePropertyAttribute() // 保存物业属性
    {
        PropertyAttributeSaveNodeEB eb = new PropertyAttributeSaveNodeEB();

        // The adapter is still null when no type was chosen or restored, so an empty tree is built
        // and checked.
        if (adapter == null) initAdapter(); // 尚未选择物业类型时，使用空的物业属性树
        if(validateNodes(adapter.getAllNodes()))
        {
            // The first selected option supplies the type id and name. If none is selected, the
            // event is posted without them.
            for (int i = 0; i < attributeBean.getData().getLeaseInvestigationOptionPOs().size(); i++)
            {
                if(attributeBean.getData().getLeaseInvestigationOptionPOs().get(i).isWhetherSelected())
                {
                    eb.setOneLevelType(attributeBean.getData().getLeaseInvestigationOptionPOs().get(i).getId()); // 物业类型
                    eb.setOneLevelName(attributeBean.getData().getLeaseInvestigationOptionPOs().get(i).getOptionName()); // 物业类型名称
                    break;
                }
            }
            eb.setSaveNode(adapter.getAllNodes());// 物业属性
            EventBus.getDefault().post(eb);
            // Closes only after a successful check; if the check fails, the screen stays open with
            // the note shown.
            finish();
        }

    }

    @OnClick({R.id.iv_back})
    public void finishPager()
    {
        finish();
    }

    @OnClick({ R.id.v_network_error })
    public void reloadPager()
    {
        showLoading();        // 显示加载效果
        mPresenter.loadAttributeRoot(); // 加载根节点
    }

    @Override
    public void showNetworkError()
    {
        // The two views are shown one at a time; reloadPager switches back to the loading view.
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    public void showLoading()
    {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
    }

    public void doneLoading()
    {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void loadChildItem(int id, int position)
    {
        // Called by the adapter as its listener. position is sent back as parentPosition in
        // getChildQuestionByOptionIdEnd.
        mPresenter.getChildQuestionByOptionId(id, position, fromInfo);
    }

    /*
        验证属性问题结点内容是否符合要求：
            1、必填属性问题单选、多选时，必须有一项被选中。
            2、必填属性问题填空和附件时，必须填写或输入内容。
     */
    private boolean validateNodes(List<Node> nodes)
    {
        // Stops at the first required question that fails: it shows a toast, sets the question's
        // note flag and redraws row i. Each required question that passes clears a note that was
        // shown before.
        for (int i = 0; i < nodes.size(); i++)
        {
            PropertyAttributeQuestionItemBean item = (PropertyAttributeQuestionItemBean)nodes.get(i).bean;
            // Only the value 1 counts as required; any other value is skipped.
            if(item.getWhetherRequired() == 1) // 必填项目
            {
                boolean selected = false;
                switch (item.getQustionType())
                {
                    // Types 1, 2 and 5 need at least one selected option. If the question has no
                    // option list at all, it passes.
                    case 1: // 单选
                    case 2: // 多选
                    case 5:
                        if(item.getLeaseInvestigationOptionPOs() != null)
                        {
                            for (int j = 0; j < item.getLeaseInvestigationOptionPOs().size(); j++)
                            {
                                if(item.getLeaseInvestigationOptionPOs().get(j).isWhetherSelected())
                                {
                                    selected = true;
                                    if(item.isShowNote())
                                    {
                                        item.setShowNote(false);
                                        adapter.notifyItemChanged(i);
                                    }
                                    break;
                                }
                            }
                            if(!selected)
                            {
                                ToastUtils.showToast("请选择：" + item.getQustionName(), Toast.LENGTH_LONG);
                                item.setShowNote(true);
                                adapter.notifyItemChanged(i);
                                return false;
                            }
                        }
                        break;
                    // A fill-in question needs a non-empty file value, but this is checked only
                    // when the question's option list is not null.
                    case 3: // 填空
                        if(item.getLeaseInvestigationOptionPOs() != null)
                        {
                            if (StringUtils.isEmpty(item.getFileValue()))
                            {
                                ToastUtils.showToast("请填写：" + item.getQustionName(), Toast.LENGTH_LONG);
                                item.setShowNote(true);
                                adapter.notifyItemChanged(i);
                                return false;
                            }
                            if(item.isShowNote())
                            {
                                item.setShowNote(false);
                                adapter.notifyItemChanged(i);
                            }
                        }
                        break;
                    // An attachment question uses the same rule as a fill-in question, with a
                    // "please select" message.
                    case 4: // 附件
                        if(item.getLeaseInvestigationOptionPOs() != null)
                        {
                            if (StringUtils.isEmpty(item.getFileValue()))
                            {
                                ToastUtils.showToast("请选择：" + item.getQustionName(), Toast.LENGTH_LONG);
                                item.setShowNote(true);
                                adapter.notifyItemChanged(i);
                                return false;
                            }
                            if(item.isShowNote())
                            {
                                item.setShowNote(false);
                                adapter.notifyItemChanged(i);
                            }
                        }
                        break;
                }
            }
        }
        // Also returns true for an empty list, so saving is allowed with no questions.
        return true;
    }
}
