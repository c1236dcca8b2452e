/*
 * Builds a full-height dialog at the right edge where the user picks organizations from the bean's
 * dictionary list, keeping the chosen ids as strings and a running text of the chosen names.
 * initDialog must run first: it inflates the views, sets up the window and calls setupList, which
 * picks a mode by how many beans got a pinyin initial. With more than nine, the grid shows the
 * first eight beans, a grid tap at position 8 reveals a pinyin-sorted list with a letter side bar,
 * and both views keep their selection flags in step by id. Otherwise the grid holds every bean.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.PolicyReleaseOrganizationAdapter;
import com.renlelin.www.qyhmobile.adapter.home.tabs.PolicyReleaseOrganizationGridViewAdapter;
import com.renlelin.www.qyhmobile.entity.PolicyPostDictionaryBean;
import com.renlelin.www.qyhmobile.entity.PolicyReleaseDateBean;
import com.renlelin.www.qyhmobile.entity.PolicyScreenBean;
import com.renlelin.www.qyhmobile.ui.widgets.sortlist.PinyinComparator;
import com.renlelin.www.qyhmobile.ui.widgets.sortlist.PinyinUtils;
import com.renlelin.www.qyhmobile.ui.widgets.sortlist.SortModel;
import com.renlelin.www.qyhmobile.ui.widgets.sortlist.TitleItemDecoration;
import com.renlelin.www.qyhmobile.ui.widgets.sortlist.WaveSideBar;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PolicyScreenBusinessRightInDialog
{
    private Context context;
    private View contentView;

    private RelativeLayout organizationLayout;
    private TextView selectedOrganizationText;
    private RecyclerView organizationRecycler;
    private WaveSideBar sideBar;
    private ShowAlllGridView gridView;
    private TextView defaultButton;
    private TextView confirmButton;
    private Dialog dialog;

    private List<PolicyReleaseDateBean> releaseDates;
    /**
     * Holds the selected ids as strings (id + ""), in the order they were chosen. It stays null
     * until setupList finds at least one bean, and reload swaps in a fresh list rather than
     * clearing this one.
     */
    private List<String> selectedOrganizationIds;

    private PolicyScreenBean screenBean;

    private PolicyReleaseOrganizationAdapter organizationAdapter;
    private PolicyReleaseOrganizationGridViewAdapter gridAdapter;

    private PinyinComparator pinyinComparator;
    /**
     * Has one entry per bean whose name yields a non-empty pinyin, so it can be shorter than the
     * bean list. In the large mode it is sorted by pinyin, so its indexes don't line up with bean
     * indexes and items are matched by id instead.
     */
    private List<SortModel> sortModels;
    private List<SortModel> unusedSortModels;
    private LinearLayoutManager layoutManager;
    private TitleItemDecoration titleDecoration;

    /**
     * Must run after initDialog, since it touches views found there. Bean flags are cleared only
     * when sortModels is non-empty, and sortModels is only built after screenBean passes its null
     * check. Callers that kept the list from getListOrganization still hold the old one after
     * this.
     */
    public void reload(){

        selectedOrganizationIds = new ArrayList<>();
        selectedOrganizationText.setText("");

        if(sortModels != null && sortModels.size() > 0){
            for(int i = 0; i < sortModels.size(); i++){
                sortModels.get(i).setSelected(false);
            }

            for(int i = 0; i < screenBean.getPostDictionaryPOs().size(); i++){
                screenBean.getPostDictionaryPOs().get(i).setSelected(false);
            }

            if(organizationAdapter != null)
            {
                organizationAdapter.notifyDataSetChanged();
            }

            if(gridAdapter != null)
            {
                gridAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns the live list, so later taps show up in it until reload replaces it. It is null if
     * setupList found no beans and reload hasn't run.
     */
    public List<String> getListOrganization(){
        return selectedOrganizationIds;
    }

    /**
     * The dialog is right-anchored, wrap-content wide and full height, and a tap outside dismisses
     * it. setupList needs findViews to have run first, because it binds adapters and listeners to
     * the inflated views.
     */
    public void initDialog(Context context, PolicyScreenBean screenBean){
        this.context = context;
        this.screenBean = screenBean;
        findViews();
        dialog = new Dialog(context, R.style.DialogRight);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.RIGHT;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        setupList();
    }

    private void findViews(){
        // The layout is inflated with a null parent, so the root's XML layout params are dropped
        // and the dialog window sizes it instead.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_policy_screen_business_right, null);
        organizationLayout = contentView.findViewById(R.id.rl_release_organization);
        selectedOrganizationText = contentView.findViewById(R.id.tv_organization_selected);
        organizationRecycler = contentView.findViewById(R.id.rv_release_organization);
        sideBar = contentView.findViewById(R.id.sb_release_organization);
        gridView = contentView.findViewById(R.id.sagv_release_organization);
        defaultButton = contentView.findViewById(R.id.tv_default);
        confirmButton = contentView.findViewById(R.id.tv_confirm);
    }

    private void setupList(){

        // With no screenBean, no adapters are set: the grid stays empty and the id list stays
        // null.
        if(screenBean == null){
            return;
        }

        pinyinComparator = new PinyinComparator();

        if(screenBean.getPostDictionaryPOs() != null && screenBean.getPostDictionaryPOs().size() > 0){

            selectedOrganizationIds = new ArrayList<>();

            sortModels = buildSortModels(screenBean.getPostDictionaryPOs());

            // The mode is chosen by the count of sort models, not beans. Beans without pinyin are
            // dropped, so the bean list is at least as long and subList(0, 8) below has enough
            // elements. For example, 10 beans with 2 lacking pinyin give 8 sort models and the
            // small mode.
            if(sortModels.size() > 9){

                layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

                sideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener()
                {
                    @Override
                    public void onLetterChange(String letter)
                    {
                        //该字母首次出现的位置
                        int position = organizationAdapter.getPositionForSection(letter.charAt(0));
                        if (position != -1)
                        {
                            // When a position is found, offset 0 puts the first item of that
                            // letter at the top of the list.
                            layoutManager.scrollToPositionWithOffset(position, 0);
                        }
                    }
                });

                // Sorting must happen before the adapter and the title decoration are built on
                // this list. The recycler click handler indexes sortModels by adapter position,
                // which relies on the adapter showing this same order.
                Collections.sort(sortModels, pinyinComparator);

                organizationAdapter = new PolicyReleaseOrganizationAdapter(context, sortModels);

                organizationRecycler.setLayoutManager(layoutManager);
                organizationRecycler.setAdapter(organizationAdapter);

                titleDecoration = new TitleItemDecoration(context, sortModels);
                organizationRecycler.addItemDecoration(titleDecoration);
                organizationRecycler.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

                // Only the first eight beans, in their original order, go in the grid; the loops
                // over i < 8 below depend on this.
                gridAdapter = new PolicyReleaseOrganizationGridViewAdapter(context, screenBean.getPostDictionaryPOs().subList(0, 8));

                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                    {

                        // Position 8 is just past the eight beans, so instead of toggling a bean
                        // it reveals the full list and relabels the default button, which
                        // cancleRecycler undoes.
                        if(position == 8){
                            organizationLayout.setVisibility(View.VISIBLE);
                            defaultButton.setText("取消");
                        }
                        else{

                            // Toggles the bean, mirrors the flag onto every sort model with the
                            // same id, and updates both the id list and the names text.
                            if(screenBean.getPostDictionaryPOs().get(position).isSelected()){
                                screenBean.getPostDictionaryPOs().get(position).setSelected(false);
                                for(int i = 0; i < sortModels.size(); i++){
                                    if(screenBean.getPostDictionaryPOs().get(position).getId() == sortModels.get(i).getId()){
                                        sortModels.get(i).setSelected(false);
                                        organizationAdapter.notifyItemChanged(i);
                                    }
                                }

                                selectedOrganizationIds.remove(screenBean.getPostDictionaryPOs().get(position).getId() + "");
                                // Names are prepended as "name、", so selecting A then B gives
                                // "B、A、", and deselecting A removes "A、" to leave "B、".
                                selectedOrganizationText.setText(selectedOrganizationText.getText().toString().replace(screenBean.getPostDictionaryPOs().get(position).getDictionaryName() + "、", ""));
                            }
                            else{
                                screenBean.getPostDictionaryPOs().get(position).setSelected(true);
                                for(int i = 0; i < sortModels.size(); i++){
                                    if(screenBean.getPostDictionaryPOs().get(position).getId() == sortModels.get(i).getId()){
                                        sortModels.get(i).setSelected(true);
                                        organizationAdapter.notifyItemChanged(i);
                                    }
                                }

                                selectedOrganizationIds.add(screenBean.getPostDictionaryPOs().get(position).getId() + "");
                                selectedOrganizationText.setText(screenBean.getPostDictionaryPOs().get(position).getDictionaryName() + "、" + selectedOrganizationText.getText().toString());
                            }

                            gridAdapter.notifyDataSetChanged();

                        }

                    }
                });

                organizationAdapter.setOnItemClickListener(new PolicyReleaseOrganizationAdapter.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(View view, int position)
                    {
                        // The same toggle from the list side. Only the first eight beans are
                        // checked, because only they appear in the grid.
                        if(sortModels.get(position).isSelected()){
                            sortModels.get(position).setSelected(false);
                            for(int i = 0; i < 8; i++){
                                if(sortModels.get(position).getId() == screenBean.getPostDictionaryPOs().get(i).getId()){
                                    screenBean.getPostDictionaryPOs().get(i).setSelected(false);
                                    gridAdapter.notifyDataSetChanged();
                                }
                            }

                            selectedOrganizationIds.remove(sortModels.get(position).getId() + "");
                            selectedOrganizationText.setText(selectedOrganizationText.getText().toString().replace(sortModels.get(position).getName() + "、", ""));
                        }
                        else{
                            sortModels.get(position).setSelected(true);
                            for(int i = 0; i < 8; i++){
                                if(sortModels.get(position).getId() == screenBean.getPostDictionaryPOs().get(i).getId()){
                                    screenBean.getPostDictionaryPOs().get(i).setSelected(true);
                                    gridAdapter.notifyDataSetChanged();
                                }
                            }

                            selectedOrganizationIds.add(sortModels.get(position).getId() + "");
                            selectedOrganizationText.setText(sortModels.get(position).getName() + "、" + selectedOrganizationText.getText().toString());
                        }

                        // Refreshes the tapped row; the grid is refreshed only when a matching
                        // bean was found among the eight.
                        organizationAdapter.notifyItemChanged(position);
                    }
                });

            }else {
                // In the small mode the grid holds every bean, and taps update flags and ids but
                // not the names text. organizationAdapter stays null here, which is why reload
                // checks it.
                gridAdapter = new PolicyReleaseOrganizationGridViewAdapter(context, screenBean.getPostDictionaryPOs());

                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                    {

                        if(screenBean.getPostDictionaryPOs().get(position).isSelected()){
                            screenBean.getPostDictionaryPOs().get(position).setSelected(false);
                            selectedOrganizationIds.remove(screenBean.getPostDictionaryPOs().get(position).getId() + "");
                        }
                        else{
                            screenBean.getPostDictionaryPOs().get(position).setSelected(true);
                            selectedOrganizationIds.add(screenBean.getPostDictionaryPOs().get(position).getId() + "");
                        }

                        gridAdapter.notifyDataSetChanged();

                    }
                });
            }

            // The adapter is set only when there was at least one bean, after the branch chose the
            // grid's contents.
            gridView.setAdapter(gridAdapter);

        }
    }

    /**
     * Turns each bean into a sort model keyed by its name's pinyin initial. Beans whose pinyin
     * comes back empty are left out entirely.
     */
    private List<SortModel> buildSortModels(List<PolicyPostDictionaryBean> policyPostDictionaryBeans){

        List<SortModel> sortModels = new ArrayList<>();

        for(int i = 0; i < policyPostDictionaryBeans.size(); i++){

            SortModel model = new SortModel();

            model.setName(policyPostDictionaryBeans.get(i).getDictionaryName());
            model.setId(policyPostDictionaryBeans.get(i).getId());

            String pinyin = PinyinUtils.getPingYin(policyPostDictionaryBeans.get(i).getDictionaryName());

            if(!StringUtils.isEmpty(pinyin)){ //获取拼音首字母并转成大写
                String firstString = pinyin.substring(0, 1).toUpperCase();
                if(firstString.matches("[A-Z]")){ //是否一到Z的字母 正则表达式
                    model.setLetters(firstString.toUpperCase());
                }else{
                    // Any initial that is not A–Z after uppercasing, such as a digit, is grouped
                    // under "#".
                    model.setLetters("#");
                }

                sortModels.add(model);
            }
        }

        return sortModels;
    }

    /**
     * The class attaches no click handlers to this button or the confirm button; the caller wires
     * them, for example to reload, cancleRecycler or close.
     */
    public TextView getTvDefault(){
        return defaultButton;
    }

    public TextView getTvConfirm(){
        return confirmButton;
    }

    /**
     * Both close and showDialog do nothing before initDialog has created the dialog.
     */
    public void close(){
        if(dialog != null){
            dialog.dismiss();
        }
    }

    public void showDialog(){
        if(dialog != null){
            dialog.show();
        }
    }

    /**
     * Reverses the grid's position-8 tap by hiding the list and restoring the default button's
     * earlier label; current selections are kept.
     */
    public void cancleRecycler(){
        organizationLayout.setVisibility(View.GONE);
        defaultButton.setText("重置");
    }

}
