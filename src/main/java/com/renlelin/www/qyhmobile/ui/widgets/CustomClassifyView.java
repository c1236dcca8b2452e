/*
 * A filter bar with three headers (category, sort and more filters), each opening its own
 * PopupWindow drop-down below the bar. The category and sort popups are built on their first show
 * from lists passed in earlier. The more-filter popup is built by setMoreFiltrateData, which must
 * run before its header is tapped, and its lower section can be rebuilt with
 * replaceMoreFiltratePopData. Taps inside the popups write straight into shared fields (labelId,
 * orderBy, labelProperty, labelName, selectedFilters), and each confirm button passes all five to
 * the listener at once. A header turns red while its popup is open and turns back when the popup
 * is dismissed.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.SortAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.TagClassTypeAdapter;
import com.renlelin.www.qyhmobile.entity.ClassLabelBean;
import com.renlelin.www.qyhmobile.entity.MoreFiltrateBean;
import com.renlelin.www.qyhmobile.entity.MoreFiltrateChildBean;
import com.renlelin.www.qyhmobile.entity.MoreFiltrateItemBean;
import com.renlelin.www.qyhmobile.entity.SortBean;
import com.renlelin.www.qyhmobile.listener.CustomClassifyListaner;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements OnClickListener so that one switch in onClick serves the three headers and all six
 * popup buttons.
 */
public class CustomClassifyView extends LinearLayout implements View.OnClickListener {
    private TextView tagClassView;
    private TextView sortView;
    private TextView moreFiltrateView;

    private ImageView tagClassIcon;
    private ImageView sortIcon;
    private ImageView moreFiltrateIcon;


    private Context context;
    private CustomClassifyListaner classifyListener;
    private PopupWindow tagClassPopup;
    private PopupWindow sortPopup;
    private PopupWindow moreFiltratePopup;

    private List<ClassLabelBean> tagClassTypeData;
    private TagClassTypeAdapter tagClassTypeAdapter;
    private List<SortBean> sortData;
    private SortAdapter sortAdapter;
    private LinearLayout moreFiltrateContent;
    private ViewGroup.LayoutParams fullWidthParams;
    private ViewGroup.LayoutParams weightParams;
    private ViewGroup.LayoutParams iconParams;
    private int horizontalPadding;
    private int verticalPadding;

    private String initialTagClassText;
    private String initialSortText;
    private String initialMoreFiltrateText;

    /**
     * Chooses how a category tap behaves: the project page clears non-fixed filters and notifies
     * the listener at once, while any other value stores getTypeID as labelId.
     */
    private int showPageType = SHOW_PAGE_TYPE_PROJECT;
    /**
     * labelProperty, labelId and labelName stay empty strings until a category row is tapped, and
     * those empty values are what confirm sends.
     */
    private String labelProperty="";
    private String labelId="";
    /**
     * Compared with each category's getId() as a string to preselect a row, and read only when the
     * category popup is first built.
     */
    private String defaultProjectKind = "";

    private String labelName="";//类别标签

    /**
     * Starts as "zonghe" and is replaced by the tapped SortBean's getOrderBy().
     */
    private String orderBy="zonghe";//排序
    public static final int SHOW_PAGE_TYPE_PROJECT = 0;//项目
    public static final int SHOW_PAGE_TYPE_NEED = 1;//需求



    /**
     * Maps a group's field name to the values ticked in that group; the list stored is the group's
     * own live list, and a key is dropped once its list empties.
     */
    private Map<String, List<String>> selectedFilters = new HashMap<>();
    // Field names of the fixed groups, whose picks outlive a category change.
    private Set<String> fixedFieldNames = new HashSet<>();

    /**
     * Call before the first showTagClassTypePop, because the preselection is applied only while
     * that popup is being built.
     */
    public void setDefaultProjectKind(String defaultProjectKind) {
        this.defaultProjectKind = defaultProjectKind;
    }

    public CustomClassifyView(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Only this constructor inflates custom_classify and reads the initial header texts, taking
     * styleable.classify entries by index: 2 for category, 1 for sort and 0 for more filters.
     */
    public CustomClassifyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.custom_classify, this, true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.classify);
        initialTagClassText = typedArray.getString(2);
        initialSortText = typedArray.getString(1);
        initialMoreFiltrateText = typedArray.getString(0);
        // The TypedArray is recycled as soon as the three strings are copied out.
        typedArray.recycle();
    }

    public CustomClassifyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public CustomClassifyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tagClassView = (TextView)findViewById(R.id.tv_tag_class);
        tagClassIcon = (ImageView)findViewById(R.id.iv_tag_class);

        sortView = (TextView)findViewById(R.id.tv_sort);
        sortIcon = (ImageView)findViewById(R.id.iv_sort);

        moreFiltrateView = (TextView)findViewById(R.id.tv_more_filtrate);
        moreFiltrateIcon = (ImageView)findViewById(R.id.iv_more_filtrate);

        tagClassView.setOnClickListener(this);
        sortView.setOnClickListener(this);
        moreFiltrateView.setOnClickListener(this);

        if (!TextUtils.isEmpty(initialTagClassText)) {
            setTagClassText(initialTagClassText);
        }

        if (!TextUtils.isEmpty(initialSortText)) {
            setSortText(initialSortText);
        }

        if (!TextUtils.isEmpty(initialMoreFiltrateText)) {
            setMoreFiltrateText(initialMoreFiltrateText);//筛选
        }
    }

    public void setTagClassText(String tagClass) {
        tagClassView.setText(tagClass);
    }

    public void setSortText(String sort) {
        sortView.setText(sort);
    }

    public void setMoreFiltrateText(String moreFiltrate) {
        moreFiltrateView.setText(moreFiltrate);
    }

    /**
     * Read when the category popup is first built, so it must be set before the first
     * showTagClassTypePop.
     */
    public void setTagClassTypeData(List<ClassLabelBean> tagClassTypeData) {
        this.tagClassTypeData = tagClassTypeData;
    }
    public void setSortData(List<SortBean> sortData) {
        this.sortData = sortData;
    }
    //设置是项目页还是需求页
    public void setShowPageType(int showPageType) {
        this.showPageType = showPageType;
    }

    /**
     * Builds the more-filter popup once; later calls find the popup already made and do nothing.
     * The LayoutParams and paddings made here are reused by every later addFiltrateGroups call,
     * including those from replaceMoreFiltratePopData.
     */
    public void setMoreFiltrateData(List<MoreFiltrateBean> moreFiltrateData) {
        if (moreFiltratePopup == null) {
            View popupViewTagClassType = ResourcesUtils.inflate(R.layout.popwindow_more_filtrate);

            LinearLayout childFixed = (LinearLayout)popupViewTagClassType.findViewById(R.id.ll_child_fixed);


            moreFiltrateContent = (LinearLayout)popupViewTagClassType.findViewById(R.id.ll_content);




            Button cancel = (Button)popupViewTagClassType.findViewById(R.id.bt_more_filtrate_cancel);
            Button confirm = (Button)popupViewTagClassType.findViewById(R.id.bt_more_filtrate_confirm);

            cancel.setOnClickListener(this);
            confirm.setOnClickListener(this);

            fullWidthParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            weightParams = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1.0f
            );

            // The arrow width of 50 is in raw pixels, whereas the paddings below are converted
            // from dp.
            iconParams = new LinearLayout.LayoutParams(50, LinearLayout.LayoutParams.WRAP_CONTENT);

            horizontalPadding = DisplayUtils.dp2px(15);
            verticalPadding = DisplayUtils.dp2px(12);

            // The groups passed here fill the fixed section, and their field names become the keys
            // that survive a project-page category change; a null or empty list leaves both empty.
            if (moreFiltrateData != null && moreFiltrateData.size() > 0) {
                addFiltrateGroups(childFixed, moreFiltrateData);
                for (MoreFiltrateBean fixedGroup : moreFiltrateData) {
                    fixedFieldNames.add(fixedGroup.getFieldName());
                }
            }


            // Full width, height fitted to its content, and focusable, so the window takes key and
            // touch focus while it is shown.
            moreFiltratePopup = new PopupWindow(popupViewTagClassType, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            moreFiltratePopup.setBackgroundDrawable(ResourcesUtils.getDrawable(R.drawable.whitebg_noborder));
            // Restores the header's black text and down arrow however the popup closes, whether by
            // cancel, by confirm or by a touch outside.
            moreFiltratePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    moreFiltrateView.setTextColor(ResourcesUtils.getColor(R.color.black));
                    moreFiltrateIcon.setImageResource(R.drawable.icon_down_arrows);
                }
            });
        }
    }
    public void setmCustomClassifyListaner(CustomClassifyListaner classifyListener){
        this.classifyListener=classifyListener;
    }
    @Override
    public void onClick(View v) {
        // A cancel button only dismisses its popup. Picks already written to the fields stay and
        // go out with the next confirm from any popup.
        switch (v.getId()) {
            case R.id.tv_tag_class:
                tagClassView.setTextColor(ResourcesUtils.getColor(R.color.qyh_red));
                tagClassIcon.setImageResource(R.drawable.icon_selected_down_red);
                showTagClassTypePop();
                break;
            case R.id.tv_sort:
                sortView.setTextColor(ResourcesUtils.getColor(R.color.qyh_red));
                sortIcon.setImageResource(R.drawable.icon_selected_down_red);
                showSortPop();
                break;
            case R.id.tv_more_filtrate:
                moreFiltrateView.setTextColor(ResourcesUtils.getColor(R.color.qyh_red));
                moreFiltrateIcon.setImageResource(R.drawable.icon_selected_down_red);
                showMoreFiltratePop();
                break;
            case R.id.bt_tag_class_type_cancel:
                tagClassPopup.dismiss();
                break;
            case R.id.bt_tag_class_type_confirm:
                // All three confirm buttons send the same five values, and classifyListener must
                // be set by then or this call fails.
                classifyListener.confirmSelected(labelId,orderBy,labelProperty,selectedFilters,labelName);
                tagClassPopup.dismiss();
                break;
            case R.id.bt_sort_cancel:
                sortPopup.dismiss();
                break;
            case R.id.bt_sort_confirm:
                classifyListener.confirmSelected(labelId,orderBy,labelProperty,selectedFilters,labelName);
                sortPopup.dismiss();
                break;
            case R.id.bt_more_filtrate_cancel:
                moreFiltratePopup.dismiss();
                break;
            case R.id.bt_more_filtrate_confirm:
                classifyListener.confirmSelected(labelId,orderBy,labelProperty,selectedFilters,labelName);
                moreFiltratePopup.dismiss();
                break;
        }
    }

    /**
     * The popup is built and cached on the first call, and later calls show the same instance
     * again.
     */
    public void showTagClassTypePop() {
        if (tagClassPopup == null) {
            View popupViewTagClassType = ResourcesUtils.inflate(R.layout.popwindow_tag_class_type);

            Button cancel = (Button)popupViewTagClassType.findViewById(R.id.bt_tag_class_type_cancel);
            Button confirm = (Button)popupViewTagClassType.findViewById(R.id.bt_tag_class_type_confirm);



            cancel.setOnClickListener(this);
            confirm.setOnClickListener(this);

            RecyclerView tagClassTypeRecycler = (RecyclerView)popupViewTagClassType.findViewById(R.id.rv_tag_class_type);
            // With a null or empty list the popup is still built and cached, but without an
            // adapter, so data supplied later never appears in it.
            if (tagClassTypeData != null && tagClassTypeData.size() > 0) {
                tagClassTypeAdapter = new TagClassTypeAdapter(R.layout.adapter_tag_class_type, tagClassTypeData,showPageType);
                tagClassTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The pick is stored on tap, not on confirm.
                        labelProperty=tagClassTypeData.get(position).getLabelProperty();
                        labelId=""+tagClassTypeData.get(position).getId();
                        labelName=tagClassTypeData.get(position).getLabelName();
                        // notifyDataSetChanged redraws every row so that only the new position
                        // shows as selected.
                        tagClassTypeAdapter.setSelectedPosition(position);
                        tagClassTypeAdapter.notifyDataSetChanged();
                        if (showPageType==SHOW_PAGE_TYPE_PROJECT){
                            // On the project page, changing the category drops every more-filter
                            // entry except the fixed groups' (the region), and then tells the
                            // listener right away, before any confirm.
                            if (selectedFilters.size() > 0) {
                                //清除更多筛选内容，进行了地区以外的筛选
                                Iterator<Map.Entry<String, List<String>>> iterator = selectedFilters.entrySet().iterator();
                                // Removing through the iterator avoids a
                                // ConcurrentModificationException. For example, with {A:[x],
                                // B:[y]} and fixedFieldNames {A}, only A:[x] is left.
                                while (iterator.hasNext()) {
                                    Map.Entry<String, List<String>> entry = iterator.next();
                                    if (!fixedFieldNames.contains(entry.getKey())) {
                                        iterator.remove();
                                    }
                                }
                            }
                            // Notifies with the raw getId() number, while labelId keeps its string
                            // form.
                            classifyListener.selectedTagClass(tagClassTypeData.get(position).getLabelProperty(),tagClassTypeData.get(position).getId());
                        }else {
                            // On non-project pages this overwrites the getId() string set above
                            // with getTypeID().
                            labelId=tagClassTypeData.get(position).getTypeID();
                        }
                    }
                });
                // Every matching row calls setSelectedPosition, so when several ids match, the
                // last match stays selected.
                if (!StringUtils.isEmpty(defaultProjectKind)) {
                    for (int i = 0; i < tagClassTypeData.size(); i++) {
                        if (defaultProjectKind.equals("" + tagClassTypeData.get(i).getId())) {
                            tagClassTypeAdapter.setSelectedPosition(i);
                        }
                    }
                }
                tagClassTypeRecycler.setAdapter(tagClassTypeAdapter);
                tagClassTypeRecycler.setLayoutManager(new LinearLayoutManager(context));
            }

            tagClassPopup = new PopupWindow(popupViewTagClassType, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            // 设置PopupWindow的背景
            tagClassPopup.setBackgroundDrawable(ResourcesUtils.getDrawable(R.drawable.whitebg_noborder));
            // 设置消失监听
            tagClassPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tagClassView.setTextColor(ResourcesUtils.getColor(R.color.black));
                    tagClassIcon.setImageResource(R.drawable.icon_down_arrows);
                }
            });
        }
        // 在本控件下方显示PopupWindow
        tagClassPopup.showAsDropDown(this);
    }

    /**
     * Built once and then reshown, like the category popup; a row tap only updates orderBy and the
     * highlight.
     */
    public void showSortPop() {
        if (sortPopup == null) {
            View popupViewTagClassType = ResourcesUtils.inflate(R.layout.popwindow_sort);

            Button cancel = (Button)popupViewTagClassType.findViewById(R.id.bt_sort_cancel);
            Button confirm = (Button)popupViewTagClassType.findViewById(R.id.bt_sort_confirm);



            cancel.setOnClickListener(this);
            confirm.setOnClickListener(this);

            RecyclerView sortRecycler = (RecyclerView)popupViewTagClassType.findViewById(R.id.rv_sort);
            if (sortData != null && sortData.size() > 0) {
                sortAdapter = new SortAdapter(R.layout.adapter_sort, sortData);
                sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        orderBy=sortData.get(position).getOrderBy();
                        sortAdapter.setSelectedPosition(position);
                        sortAdapter.notifyDataSetChanged();
                    }
                });
                sortRecycler.setAdapter(sortAdapter);
                sortRecycler.setLayoutManager(new LinearLayoutManager(context));
            }

            sortPopup = new PopupWindow(popupViewTagClassType, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

            // 设置PopupWindow的背景
            sortPopup.setBackgroundDrawable(ResourcesUtils.getDrawable(R.drawable.whitebg_noborder));
            // 设置消失监听
            sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    sortView.setTextColor(ResourcesUtils.getColor(R.color.black));
                    sortIcon.setImageResource(R.drawable.icon_down_arrows);
                }
            });
        }
        // 在本控件下方显示PopupWindow
        sortPopup.showAsDropDown(this);
    }

    /**
     * No null check here, so setMoreFiltrateData must already have built the popup.
     */
    private void showMoreFiltratePop() {
        moreFiltratePopup.showAsDropDown(this);
    }


    /**
     * Clears and refills only the lower content section, leaving the fixed groups above it
     * untouched; a non-null bean must return a non-null getConditionVOs().
     */
    public void replaceMoreFiltratePopData(MoreFiltrateChildBean moreFiltrateData) {
        moreFiltrateContent.removeAllViews();
        if (moreFiltrateData != null && moreFiltrateData.getConditionVOs().size() > 0) {
            addFiltrateGroups(moreFiltrateContent, moreFiltrateData.getConditionVOs());
        }
    }

    /**
     * For each group, adds a header row (label, summary of picks, arrow) and then a hidden
     * TagFlowLayout of its options to the given container; all rows share the same LayoutParams
     * objects.
     */
    private void addFiltrateGroups(LinearLayout fixedContent, List<MoreFiltrateBean> moreFiltrateData) {
        for (int k = 0; k < moreFiltrateData.size(); k++) {
            //动态创建每组的标题行
            LinearLayout child = new LinearLayout(context);
            child.setLayoutParams(fullWidthParams);
            child.setBackgroundResource(R.drawable.whitebg_topborder_deepgray);
            child.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            child.setGravity(Gravity.CENTER_VERTICAL);


            TextView topView = new TextView(context);
            topView.setText(moreFiltrateData.get(k).getLableName());


            TextView contentView = new TextView(context);
            contentView.setLayoutParams(weightParams);
            contentView.setTextColor(Color.BLACK);
            contentView.setMaxLines(1);
            contentView.setGravity(Gravity.RIGHT);
            contentView.setPadding(20, 0, 20, 0);

            ImageView icon = new ImageView(context);

            icon.setLayoutParams(iconParams);
            icon.setImageResource(R.drawable.jt1);

            child.addView(topView);
            child.addView(contentView);

            child.addView(icon);

            fixedContent.addView(child);

            //动态创建TagFlowLayout 容纳相应的子层级选项
            TagFlowLayout greatGrandsonTagsView = new TagFlowLayout(context);
            greatGrandsonTagsView.setPadding(0, 0, 0, 15);
            // A negative max select count lets any number of tags in the group be ticked.
            greatGrandsonTagsView.setMaxSelectCount(-1);

            final MoreFiltrateBean filtrateBean = moreFiltrateData.get(k);
            // One list per group, shared by that group's onSelected and unSelected and stored as
            // the map value itself, so later edits show up in selectedFilters.
            final List<String> selectedValues = new ArrayList<>();
            greatGrandsonTagsView.setAdapter(new TagAdapter<MoreFiltrateItemBean>(moreFiltrateData.get(k).getGreatGrandsons()) {

                @Override
                public View getView(FlowLayout parent, int position, MoreFiltrateItemBean moreFiltrateData) {
                    TextView tv = (TextView)LayoutInflater.from(context).inflate(R.layout.tv_more_filtrate, null, false);
                    tv.setText(moreFiltrateData.getTypeName());
                    return tv;
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    TextView tv = (TextView)view;
                    tv.setTextColor(ResourcesUtils.getColor(R.color.white));

                    // A new pick goes in front of the earlier ones, each followed by "、". Ticking
                    // X and then Y gives "Y、X、", and unticking X afterwards leaves "Y、".
                    if (TextUtils.isEmpty(contentView.getText().toString())) {
                        contentView.setText(tv.getText().toString() + "、");
                    } else {
                        contentView.setText(tv.getText().toString() + "、" + contentView.getText().toString());
                    }
                    // The value comes from the data at the tapped position, not from the shown
                    // text.
                    selectedValues.add(filtrateBean.getGreatGrandsons().get(position).getValue());

                    selectedFilters.put(filtrateBean.getFieldName(), selectedValues);
                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                    TextView tv = (TextView)view;
                    tv.setTextColor(ResourcesUtils.getColor(R.color.txt_deep_gray));
                    contentView.setText(contentView.getText().toString().replace(tv.getText().toString() + "、", ""));

                    selectedValues.remove(filtrateBean.getGreatGrandsons().get(position).getValue());
                    // Removing the key once the list is empty means confirm never sends an empty
                    // list for a group.
                    if (selectedValues.size() > 0) {
                        selectedFilters.put(filtrateBean.getFieldName(), selectedValues);
                    } else {
                        selectedFilters.remove(filtrateBean.getFieldName());
                    }
                }
            });

            // Each option area starts collapsed; its header row opens and closes it.
            greatGrandsonTagsView.setVisibility(View.GONE);
            child.setOnClickListener(new MoreFiltrateOnClickListener(greatGrandsonTagsView, icon));

            fixedContent.addView(greatGrandsonTagsView);
        }
    }

    /**
     * Toggles one group's option area: opening rotates the arrow from 0 to 90 degrees over 300 ms
     * and fades the options in over 800 ms, while closing rotates it back with no fade, since GONE
     * hides the options at once.
     */
    private class MoreFiltrateOnClickListener implements OnClickListener {
        private TagFlowLayout flowLayout;
        private ImageView arrowIcon;

        public MoreFiltrateOnClickListener(TagFlowLayout flowLayout, ImageView arrowIcon) {
            this.flowLayout = flowLayout;
            this.arrowIcon = arrowIcon;
        }

        @Override
        public void onClick(View v) {
            if (flowLayout.getVisibility() == View.VISIBLE) {
                flowLayout.setVisibility(View.GONE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(arrowIcon, "rotation", 90f, 0f);
                animator.setDuration(300).start();
            } else {
                flowLayout.setVisibility(View.VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(arrowIcon, "rotation", 0f, 90f);
                animator.setDuration(300).start();
                ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(flowLayout, "alpha", 0f, 1.0f);
                alphaAnim.setDuration(800).start();
            }
        }
    }


}
