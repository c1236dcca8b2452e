/*
 * Builds a right-side filter dialog with three categories (release date, organization and document
 * number), each shown as a grid and, when it has more than nine items, also as a full list behind
 * that grid. initDialog must run first: it inflates the views, creates the dialog window and then
 * calls bindData, which wires each category from the PolicyScreenBean. Click handlers flip the
 * `selected` flag on the shared beans and keep the grid, the full list, a per-category label and a
 * list of selected values in step. Callers read the selections through the getters, clear them
 * with reload, and attach their own actions to the two buttons.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.PolicyReleaseDateAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.PolicyReleaseDateGridViewAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.PolicyReleaseNumberAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.PolicyReleaseNumberGridViewAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.PolicyReleaseOrganizationAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.PolicyReleaseOrganizationGridViewAdapter;
import com.renlelin.www.qyhmobile.entity.PolicyPostDictionaryBean;
import com.renlelin.www.qyhmobile.entity.PolicyReleaseDateBean;
import com.renlelin.www.qyhmobile.entity.PolicyReleaseNumberBean;
import com.renlelin.www.qyhmobile.entity.PolicyScreenBean;
import com.renlelin.www.qyhmobile.ui.widgets.sortlist.PinyinComparator;
import com.renlelin.www.qyhmobile.ui.widgets.sortlist.PinyinUtils;
import com.renlelin.www.qyhmobile.ui.widgets.sortlist.SortModel;
import com.renlelin.www.qyhmobile.ui.widgets.sortlist.TitleItemDecoration;
import com.renlelin.www.qyhmobile.ui.widgets.sortlist.WaveSideBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PolicyScreenRightInDialog {

    /**
     * Holders for the full lists of each category; they are shown when grid position 8 is clicked
     * and all hidden again by cancleRecycler.
     */
    private RelativeLayout dateContainer;
    private RelativeLayout organizationContainer;
    private RelativeLayout numberContainer;
    /**
     * Labels that build up the chosen values as "value、" pieces, with the newest prepended;
     * handlers remove a value by replacing its piece with an empty string.
     */
    private TextView dateSelectedText;
    private TextView organizationSelectedText;
    private TextView numberSelectedText;
    private RecyclerView dateRecyclerView;
    private RecyclerView organizationRecyclerView;
    private RecyclerView numberRecyclerView;
    /**
     * Letter bars that scroll the sorted full lists; they get listeners only when their category
     * has more than nine items.
     */
    private WaveSideBar organizationSideBar;
    private WaveSideBar numberSideBar;
    private ShowAlllGridView dateGridView;
    private ShowAlllGridView organizationGridView;
    private ShowAlllGridView numberGridView;
    /**
     * The default button's text switches to "取消" while a full list is open and back to "重置" in
     * cancleRecycler; the caller sets what it does through getTvDefault.
     */
    private TextView defaultButton;
    private TextView confirmButton;

    private Context context;
    private Dialog dialog;
    private View contentView;

    /**
     * Source of every category; handlers set the selected flags directly on its beans, and the
     * grid adapters show those same beans.
     */
    private PolicyScreenBean screenBean;

    /**
     * Each grid adapter holds either the first eight beans of its category or the whole list,
     * depending on whether the category has more than nine items.
     */
    private PolicyReleaseDateGridViewAdapter dateGridAdapter;
    private PolicyReleaseOrganizationGridViewAdapter organizationGridAdapter;
    private PolicyReleaseNumberGridViewAdapter numberGridAdapter;

    /**
     * Full-list adapters; they stay null when a category has nine or fewer items, so each use
     * outside its own branch is null-checked.
     */
    private PolicyReleaseDateAdapter dateAdapter;
    private PolicyReleaseOrganizationAdapter organizationAdapter;
    private PolicyReleaseNumberAdapter numberAdapter;

    private List<PolicyReleaseDateBean> dateBeans;        // 发布日期数据
    /**
     * Copies built from the organization beans so they can be sorted by pinyin; their flags are
     * kept in step with the beans by matching id.
     */
    private List<SortModel> organizationModels;           // 发布组织数据
    /**
     * Copies of the number beans; they carry no id, so they are kept in step with the beans by
     * name.
     */
    private List<SortModel> numberModels;                 // 发布文号数据

    private PinyinComparator pinyinComparator;            // 实现首字母的比较器
    private LinearLayoutManager organizationLayoutManager;
    private LinearLayoutManager numberLayoutManager;
    private TitleItemDecoration organizationTitleDecoration;
    private TitleItemDecoration numberTitleDecoration;

    /**
     * Hold date strings, organization ids turned into strings, and number names; each stays null
     * until bindData finds data for that category or reload runs.
     */
    private List<String> selectedDates;         // 选中的发布日期
    private List<String> selectedOrganizations; // 选中的发布组织
    private List<String> selectedNumbers;       // 选中的发布文号

    /**
     * 重置时清空已选项
     */
    public void reload(){
        // 1）清空选中数据
        selectedDates = new ArrayList<>();
        // New lists replace the old ones, so a list a caller got from a getter before the reset
        // keeps its old contents and the getter must be called again.
        selectedOrganizations = new ArrayList<>();
        selectedNumbers = new ArrayList<>();
        // 2）清空TextView
        dateSelectedText.setText("");
        organizationSelectedText.setText("");
        numberSelectedText.setText("");
        // 3）清空选择状态
        if(dateBeans != null && dateBeans.size() > 0){
            for (int i = 0; i < dateBeans.size(); i ++){
                dateBeans.get(i).setSelected(false);
            }
            if(dateAdapter != null){
                dateAdapter.notifyDataSetChanged();
            }
            if(dateGridAdapter != null){
                dateGridAdapter.notifyDataSetChanged();
            }
        }
        if(organizationModels != null && organizationModels.size() > 0){
            for (int i = 0; i < organizationModels.size(); i ++){
                organizationModels.get(i).setSelected(false);
            }
            // Organizations keep two sets of flags, on the sorted models and on the original beans
            // the grid shows, so both are cleared; screenBean is non-null here because the models
            // are only built after bindData's null check.
            for (int i = 0; i < screenBean.getPostDictionaryPOs().size(); i ++){
                screenBean.getPostDictionaryPOs().get(i).setSelected(false);
            }
            if(organizationAdapter != null){
                organizationAdapter.notifyDataSetChanged();
            }
            if(organizationGridAdapter != null){
                organizationGridAdapter.notifyDataSetChanged();
            }
        }
        // Numbers likewise keep flags on the sorted models and on the beans behind the grid, and
        // both sets are cleared.
        if(numberModels != null && numberModels.size() > 0){
            for (int i = 0; i < numberModels.size(); i ++){
                numberModels.get(i).setSelected(false);
            }
            for (int i = 0; i < screenBean.getPostShopNamesSelected().size(); i ++){
                screenBean.getPostShopNamesSelected().get(i).setSelected(false);
            }
            if(numberAdapter != null){
                numberAdapter.notifyDataSetChanged();
            }
            if(numberGridAdapter != null){
                numberGridAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Each getter returns null if its category had no data in bindData and reload was never
     * called.
     */
    public List<String> getListDate(){
        return selectedDates;
    }

    public List<String> getListOrganization(){
        return selectedOrganizations ;
    }
    public List<String> getListNumber(){
        return selectedNumbers;
    }

    /**
     * The order matters: initViews must create contentView before the dialog takes it, and
     * bindData needs the views and screenBean in place before it attaches adapters.
     */
    public void initDialog(Context _context, PolicyScreenBean mScreenBean){
        this.context = _context;
        this.screenBean = mScreenBean;
        initViews();
        // The dialog closes when the user touches outside it.
        dialog = new Dialog(_context, R.style.DialogRight);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();

        // Gravity RIGHT with full height and wrapped width makes the dialog a panel along the
        // right edge.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.RIGHT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        bindData();
    }

    /**
     * Inflates with a null parent; the dialog window's attributes set in initDialog decide the
     * panel's size and position.
     */
    private void initViews(){
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_policy_screen_right, null);
        organizationContainer = contentView.findViewById(R.id.rl_release_organization);
        numberContainer = contentView.findViewById(R.id.rl_release_number);
        dateContainer = contentView.findViewById(R.id.rl_release_date);
        dateSelectedText = contentView.findViewById(R.id.tv_date_selected);
        organizationSelectedText = contentView.findViewById(R.id.tv_organization_selected);
        numberSelectedText = contentView.findViewById(R.id.tv_number_selected);
        dateRecyclerView = contentView.findViewById(R.id.rv_release_date);
        organizationRecyclerView = contentView.findViewById(R.id.rv_release_organization);
        numberRecyclerView = contentView.findViewById(R.id.rv_release_number);
        organizationSideBar = contentView.findViewById(R.id.sb_release_organization);
        numberSideBar = contentView.findViewById(R.id.sb_release_number);
        dateGridView = contentView.findViewById(R.id.sagv_release_date);
        organizationGridView = contentView.findViewById(R.id.sagv_release_organization);
        numberGridView = contentView.findViewById(R.id.sagv_release_number);
        defaultButton = contentView.findViewById(R.id.tv_default);
        confirmButton = contentView.findViewById(R.id.tv_confirm);
    }

    /**
     * For each category with a non-null, non-empty list, picks one of two layouts: more than nine
     * items gets an eight-item grid plus a full list, otherwise the grid shows every item. With a
     * null screenBean nothing is bound and the selected lists stay null.
     */
    private void bindData(){
        if(screenBean == null){
            return;
        }
        // 初始化排序比较器
        pinyinComparator = new PinyinComparator();

        // 发布日期数据绑定
        if(screenBean.getLawsYearsSelected() != null && screenBean.getLawsYearsSelected().size() > 0){
            // dateBeans refers to screenBean's own list, so every flag change below is visible
            // through both names.
            selectedDates = new ArrayList<>();
            dateBeans = screenBean.getLawsYearsSelected();
            // With, for example, twelve dates the grid gets subList(0, 8), a view over the first
            // eight beans, and the full list gets all twelve, so both show the same bean objects.
            if(dateBeans.size() > 9){
                dateAdapter = new PolicyReleaseDateAdapter(R.layout.adapter_policy_screen, dateBeans);
                dateRecyclerView.setAdapter(dateAdapter);
                dateRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                dateRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
                // 筛选日期GridView绑定
                dateGridAdapter = new PolicyReleaseDateGridViewAdapter(context, dateBeans.subList(0,8));
                // Grid position 8 opens the full date list; positions 0 to 7 toggle the matching
                // bean.
                dateGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if(position == 8){
                            dateContainer.setVisibility(View.VISIBLE);
                            defaultButton.setText("取消");
                        } else {
                            // A date of "2020" adds the piece "2020年、" to the front of the label
                            // on select and removes it on deselect; the date string itself goes
                            // into or out of selectedDates.
                            if(dateBeans.get(position).isSelected()){
                                dateBeans.get(position).setSelected(false);
                                selectedDates.remove(dateBeans.get(position).getDate());
                                dateSelectedText.setText(dateSelectedText.getText().toString().replace(dateBeans.get(position).getDate() + "年、", ""));
                            } else {
                                dateBeans.get(position).setSelected(true);
                                selectedDates.add(dateBeans.get(position).getDate());
                                dateSelectedText.setText(dateBeans.get(position).getDate() + "年、" + dateSelectedText.getText().toString());
                            }
                            // The grid's positions 0 to 7 are the full list's positions 0 to 7 in
                            // the same list, so the grid position can be passed to the full-list
                            // adapter directly.
                            dateAdapter.notifyItemChanged(position);
                            dateGridAdapter.notifyDataSetChanged();
                        }
                    }
                });
                // Toggles a date from the full list; the bean looked up through screenBean is the
                // same object as dateBeans.get(position).
                dateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if(screenBean.getLawsYearsSelected().get(position).isSelected()){
                            screenBean.getLawsYearsSelected().get(position).setSelected(false);
                            selectedDates.remove(screenBean.getLawsYearsSelected().get(position).getDate());
                            dateSelectedText.setText(dateSelectedText.getText().toString().replace(dateBeans.get(position).getDate() + "年、", ""));
                        } else {
                            screenBean.getLawsYearsSelected().get(position).setSelected(true);
                            selectedDates.add(screenBean.getLawsYearsSelected().get(position).getDate());
                            dateSelectedText.setText(dateBeans.get(position).getDate() + "年、" + dateSelectedText.getText().toString());
                        }
                        dateAdapter.notifyItemChanged(position);
                        // Only the first eight dates appear in the grid, so the grid is refreshed
                        // only when one of them changed.
                        if(position < 8){
                            dateGridAdapter.notifyDataSetChanged();
                        }
                    }
                });
            } else {
                // With nine or fewer dates the grid shows them all; this handler updates the flags
                // and selectedDates but not the date label.
                dateGridAdapter = new PolicyReleaseDateGridViewAdapter(context, screenBean.getLawsYearsSelected());
                dateGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if(screenBean.getLawsYearsSelected().get(position).isSelected()){
                            screenBean.getLawsYearsSelected().get(position).setSelected(false);
                            selectedDates.remove(screenBean.getLawsYearsSelected().get(position).getDate());
                        } else {
                            screenBean.getLawsYearsSelected().get(position).setSelected(true);
                            selectedDates.add(screenBean.getLawsYearsSelected().get(position).getDate());
                        }
                        dateGridAdapter.notifyDataSetChanged();
                    }
                });
            }
            // The adapter is attached after both branches, so whichever grid adapter was built is
            // the one shown.
            dateGridView.setAdapter(dateGridAdapter);
        }

        // 发布组织数据绑定
        if (screenBean.getPostDictionaryPOs() != null && screenBean.getPostDictionaryPOs().size() > 0){
            selectedOrganizations = new ArrayList<>();
            // The models are a separate list, so sorting them below leaves the order of
            // screenBean's beans, and so the grid's order, unchanged.
            organizationModels = toOrganizationModels(screenBean.getPostDictionaryPOs());
            // 超过 9 条数据才显示字母RecyclerView
            if(organizationModels.size() > 9){
                // 初始化LayoutManager
                organizationLayoutManager = new LinearLayoutManager(context);
                // The same layout manager is later given to the recycler, so scrolling it from the
                // letter bar moves the visible list.
                organizationLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                // 点击某个字母 --> 将相应数据滚动至顶部
                organizationSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
                    @Override
                    public void onLetterChange(String letter) {
                        // 该字母首次出现的位置
                        int position = organizationAdapter.getPositionForSection(letter.charAt(0));
                        // -1 means no model has the touched letter, so the list stays where it is;
                        // otherwise that letter's first model is scrolled to the top with no
                        // offset.
                        if (position != -1) {
                            organizationLayoutManager.scrollToPositionWithOffset(position, 0);
                        }
                    }
                });
                // 数据根据拼音排序
                Collections.sort(organizationModels, pinyinComparator);
                // The sort runs before the adapter and the title decoration are created, and both
                // receive this same list, so they see the sorted order.
                organizationAdapter = new PolicyReleaseOrganizationAdapter(context, organizationModels);
                // 配置organizationRecyclerView
                organizationRecyclerView.setLayoutManager(organizationLayoutManager);
                organizationRecyclerView.setAdapter(organizationAdapter);
                // Draws letter headers over the sorted models; it gets the list after sorting.
                organizationTitleDecoration = new TitleItemDecoration(context, organizationModels);
                organizationRecyclerView.addItemDecoration(organizationTitleDecoration);
                organizationRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
                // 筛选部门GridView绑定
                organizationGridAdapter = new PolicyReleaseOrganizationGridViewAdapter(context, screenBean.getPostDictionaryPOs().subList(0, 8));
                // Grid position 8 opens the full organization list; positions 0 to 7 toggle the
                // bean at that position.
                organizationGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if(position == 8){
                            organizationContainer.setVisibility(View.VISIBLE);
                            defaultButton.setText("取消");
                        } else {
                            // Sorting changes positions, so the grid bean is matched to its model
                            // by id across the whole model list, and each match is flipped and
                            // redrawn.
                            if(screenBean.getPostDictionaryPOs().get(position).isSelected()){
                                screenBean.getPostDictionaryPOs().get(position).setSelected(false);
                                for (int i = 0 ; i < organizationModels.size(); i ++){
                                    if(screenBean.getPostDictionaryPOs().get(position).getId() == organizationModels.get(i).getId()){
                                        organizationModels.get(i).setSelected(false);
                                        organizationAdapter.notifyItemChanged(i);
                                    }
                                }
                                // The id is stored as a string through "" + id, the same form add
                                // uses, so remove finds it.
                                selectedOrganizations.remove("" + screenBean.getPostDictionaryPOs().get(position).getId());
                                organizationSelectedText.setText(organizationSelectedText.getText().toString()
                                        .replace(screenBean.getPostDictionaryPOs().get(position).getDictionaryName() + "、", ""));
                            } else {
                                screenBean.getPostDictionaryPOs().get(position).setSelected(true);
                                for (int i = 0 ; i < organizationModels.size(); i ++){
                                    if(screenBean.getPostDictionaryPOs().get(position).getId() == organizationModels.get(i).getId()){
                                        organizationModels.get(i).setSelected(true);
                                        organizationAdapter.notifyItemChanged(i);
                                    }
                                }
                                selectedOrganizations.add("" + screenBean.getPostDictionaryPOs().get(position).getId());
                                organizationSelectedText.setText(screenBean.getPostDictionaryPOs().get(position).getDictionaryName()
                                        + "、" + organizationSelectedText.getText().toString());
                            }
                            organizationGridAdapter.notifyDataSetChanged();
                        }
                    }
                });
                // Toggles a model in the sorted full list and mirrors the change only onto the
                // first eight beans, because only those appear in the grid.
                organizationAdapter.setOnItemClickListener(new PolicyReleaseOrganizationAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if(organizationModels.get(position).isSelected()){
                            organizationModels.get(position).setSelected(false);
                            // Compares against screenBean's first eight beans by id; the grid is
                            // refreshed for each match.
                            for (int i = 0; i < 8; i ++){
                                if(organizationModels.get(position).getId() == screenBean.getPostDictionaryPOs().get(i).getId()){
                                    screenBean.getPostDictionaryPOs().get(i).setSelected(false);
                                    organizationGridAdapter.notifyDataSetChanged();
                                }
                            }
                            selectedOrganizations.remove("" + organizationModels.get(position).getId());
                            // The label piece is the model name plus "、", the same text the grid
                            // handler uses, since the model name comes from the bean's dictionary
                            // name.
                            organizationSelectedText.setText(organizationSelectedText.getText().toString().replace(organizationModels.get(position).getName() + "、", ""));
                        } else {
                            organizationModels.get(position).setSelected(true);
                            for (int i = 0; i < 8; i ++){
                                if(organizationModels.get(position).getId() == screenBean.getPostDictionaryPOs().get(i).getId()){
                                    screenBean.getPostDictionaryPOs().get(i).setSelected(true);
                                    organizationGridAdapter.notifyDataSetChanged();
                                }
                            }
                            selectedOrganizations.add("" + organizationModels.get(position).getId());
                            organizationSelectedText.setText(organizationModels.get(position).getName() + "、" + organizationSelectedText.getText().toString());
                        }
                        organizationAdapter.notifyItemChanged(position);
                    }
                });
            } else {
                // With nine or fewer organizations the grid shows them all; only the flags and
                // selectedOrganizations are updated, not the label.
                organizationGridAdapter = new PolicyReleaseOrganizationGridViewAdapter(context, screenBean.getPostDictionaryPOs());
                organizationGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if(screenBean.getPostDictionaryPOs().get(position).isSelected()){
                            screenBean.getPostDictionaryPOs().get(position).setSelected(false);
                            selectedOrganizations.remove("" + screenBean.getPostDictionaryPOs().get(position).getId());
                        } else {
                            screenBean.getPostDictionaryPOs().get(position).setSelected(true);
                            selectedOrganizations.add("" + screenBean.getPostDictionaryPOs().get(position).getId());
                        }
                        organizationGridAdapter.notifyDataSetChanged();
                    }
                });
            }
            // Attached after either branch so the grid shows whichever adapter was built.
            organizationGridView.setAdapter(organizationGridAdapter);
        }

        // Numbers follow the organization flow, but grid beans and models are matched by name
        // because toNumberModels sets no id.
        if (screenBean.getPostShopNamesSelected() != null && screenBean.getPostShopNamesSelected().size() > 0){
            selectedNumbers = new ArrayList<>();
            numberModels = toNumberModels(screenBean.getPostShopNamesSelected());
            // 超过 9 条数据才显示字母RecyclerView
            if(numberModels.size() > 9){
                // 初始化LayoutManager
                numberLayoutManager = new LinearLayoutManager(context);
                // Shared with the number recycler so the letter bar's scroll acts on the visible
                // list.
                numberLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                // 点击某个字母 --> 将相应数据滚动至顶部
                numberSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
                    @Override
                    public void onLetterChange(String letter) {
                        // 该字母首次出现的位置
                        int position = numberAdapter.getPositionForSection(letter.charAt(0));
                        // Skips scrolling when no number starts with the touched letter.
                        if (position != -1) {
                            numberLayoutManager.scrollToPositionWithOffset(position, 0);
                        }
                    }
                });
                // 数据根据拼音排序
                Collections.sort(numberModels, pinyinComparator);
                // The models are sorted before the adapter and title decoration get them, so
                // letter groups come out together.
                numberAdapter = new PolicyReleaseNumberAdapter(context, numberModels);
                // 配置numberRecyclerView
                numberRecyclerView.setLayoutManager(numberLayoutManager);
                numberRecyclerView.setAdapter(numberAdapter);
                // Letter headers for the sorted number list.
                numberTitleDecoration = new TitleItemDecoration(context, numberModels);
                numberRecyclerView.addItemDecoration(numberTitleDecoration);
                numberRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
                // 筛选文号GridView绑定
                numberGridAdapter = new PolicyReleaseNumberGridViewAdapter(context, screenBean.getPostShopNamesSelected().subList(0, 8));
                // Grid position 8 opens the full number list; other positions toggle that bean and
                // its models.
                numberGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if(position == 8){
                            numberContainer.setVisibility(View.VISIBLE);
                            defaultButton.setText("取消");
                        } else {
                            // Matching uses equals on the name, so every model whose name equals
                            // the bean's name is flipped and redrawn.
                            if(screenBean.getPostShopNamesSelected().get(position).isSelected()){
                                screenBean.getPostShopNamesSelected().get(position).setSelected(false);
                                for(int i = 0; i < numberModels.size(); i ++){
                                    if(screenBean.getPostShopNamesSelected().get(position).getName().equals(numberModels.get(i).getName())){
                                        numberModels.get(i).setSelected(false);
                                        numberAdapter.notifyItemChanged(i);
                                    }
                                }
                                // List.remove(Object) drops the first equal name, matching the
                                // single add made on select.
                                selectedNumbers.remove(screenBean.getPostShopNamesSelected().get(position).getName());
                                numberSelectedText.setText(numberSelectedText.getText().toString()
                                        .replace(screenBean.getPostShopNamesSelected().get(position).getName() + "、", ""));
                            } else {
                                screenBean.getPostShopNamesSelected().get(position).setSelected(true);
                                for(int i = 0; i < numberModels.size(); i ++){
                                    if(screenBean.getPostShopNamesSelected().get(position).getName().equals(numberModels.get(i).getName())){
                                        numberModels.get(i).setSelected(true);
                                        numberAdapter.notifyItemChanged(i);
                                    }
                                }
                                selectedNumbers.add(screenBean.getPostShopNamesSelected().get(position).getName());
                                numberSelectedText.setText(screenBean.getPostShopNamesSelected().get(position).getName()
                                        + "、" + numberSelectedText.getText().toString());
                            }
                            numberGridAdapter.notifyDataSetChanged();
                        }
                    }
                });
                // Toggles a number in the sorted full list and mirrors it onto any of the first
                // eight beans with the same name.
                numberAdapter.setOnItemClickListener(new PolicyReleaseNumberAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if(numberModels.get(position).isSelected()){
                            numberModels.get(position).setSelected(false);
                            // Only the first eight beans are in the grid; the grid is refreshed
                            // once after the change instead of inside the loop.
                            for(int i = 0; i < 8; i ++){
                                if(numberModels.get(position).getName().equals(screenBean.getPostShopNamesSelected().get(i).getName())){
                                    screenBean.getPostShopNamesSelected().get(i).setSelected(false);
                                }
                            }
                            selectedNumbers.remove(numberModels.get(position).getName());
                            numberSelectedText.setText(numberSelectedText.getText().toString().replace(numberModels.get(position).getName() + "、", ""));
                        } else {
                            numberModels.get(position).setSelected(true);
                            for(int i = 0; i < 8; i ++){
                                if(numberModels.get(position).getName().equals(screenBean.getPostShopNamesSelected().get(i).getName())){
                                    screenBean.getPostShopNamesSelected().get(i).setSelected(true);
                                }
                            }
                            selectedNumbers.add(numberModels.get(position).getName());
                            numberSelectedText.setText(numberModels.get(position).getName() + "、" + numberSelectedText.getText().toString());
                        }
                        numberAdapter.notifyItemChanged(position);
                        numberGridAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                // With nine or fewer numbers the grid shows them all; only the flags and
                // selectedNumbers are updated here.
                numberGridAdapter = new PolicyReleaseNumberGridViewAdapter(context, screenBean.getPostShopNamesSelected());
                numberGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if(screenBean.getPostShopNamesSelected().get(position).isSelected()){
                            screenBean.getPostShopNamesSelected().get(position).setSelected(false);
                            selectedNumbers.remove(screenBean.getPostShopNamesSelected().get(position).getName());
                        } else {
                            screenBean.getPostShopNamesSelected().get(position).setSelected(true);
                            selectedNumbers.add(screenBean.getPostShopNamesSelected().get(position).getName());
                        }
                        numberGridAdapter.notifyDataSetChanged();
                    }
                });
            }
            // Attached after either branch so the grid always gets the adapter built above.
            numberGridView.setAdapter(numberGridAdapter);
        }
    }

    /**
     * Copies name and id from each bean and sets the letter group from the first letter of the
     * name's pinyin; the returned list is in bean order, and sorting happens in bindData.
     */
    private List<SortModel> toOrganizationModels(List<PolicyPostDictionaryBean> postDictionaryPOs){
        List<SortModel> models = new ArrayList<>();
        for (int i = 0; i < postDictionaryPOs.size(); i++){
            SortModel model = new SortModel();
            model.setName(postDictionaryPOs.get(i).getDictionaryName());
            model.setId(postDictionaryPOs.get(i).getId());
            String pinyin = PinyinUtils.getPingYin(postDictionaryPOs.get(i).getDictionaryName());
            // Only the first character is used, so the name must give a non-empty pinyin string
            // for substring(0, 1) to succeed.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                model.setLetters(sortString.toUpperCase());
            } else {
                model.setLetters("#");
            }
            models.add(model);
        }
        return models;
    }

    /**
     * Same as toOrganizationModels but sets no id, which is why number models are matched to beans
     * by name.
     */
    private List<SortModel> toNumberModels(List<PolicyReleaseNumberBean> postShopNamesSelected){
        List<SortModel> models = new ArrayList<>();
        for (int i = 0; i < postShopNamesSelected.size(); i++){
            SortModel model = new SortModel();
            model.setName(postShopNamesSelected.get(i).getName());
            String pinyin = PinyinUtils.getPingYin(postShopNamesSelected.get(i).getName());
            // Needs at least one pinyin character; the letter is uppercased before the check.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                model.setLetters(sortString.toUpperCase());
            } else {
                model.setLetters("#");
            }
            models.add(model);
        }
        return models;
    }

    /**
     * Exposes the buttons so the caller can attach click handling; they are null before
     * initDialog.
     */
    public TextView getTvDefault() {
        return defaultButton;
    }

    public TextView getTvConfirm() {
        return confirmButton;
    }

    /**
     * Does nothing before initDialog has created the dialog.
     */
    public void close() {
        if(dialog != null)
            dialog.dismiss();
    }

    /**
     * Does nothing before initDialog; the bound state and selections remain across show and close.
     */
    public void showDialog() {
        if(dialog != null)
            dialog.show();
    }

    /**
     * Hides all three full lists and restores the "重置" label that the grid's position-8 handlers
     * change to "取消"; it needs initViews to have run.
     */
    public void cancleRecycler() {
        dateContainer.setVisibility(View.GONE);
        organizationContainer.setVisibility(View.GONE);
        numberContainer.setVisibility(View.GONE);
        defaultButton.setText("重置");
    }
}
