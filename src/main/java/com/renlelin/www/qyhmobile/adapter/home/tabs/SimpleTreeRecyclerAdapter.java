/*
 * Binds each tree node's question bean into one row layout that switches between five sections:
 * single choice, multiple choice, text input, date picker, and, for any other type, a tag group
 * where each option toggles on its own. Tag clicks write selection state straight into the option
 * beans. They then either redraw the tag layout or pass the option's id and question id to the
 * listener so it can load linked child questions. Deselecting hands child nodes to the base
 * class's removeData. Typed text and picked dates are stored in the question's fileValue, so
 * values survive view recycling.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.TreeRecyclerAdapter;
import com.renlelin.www.qyhmobile.entity.Node;
import com.renlelin.www.qyhmobile.entity.PropertyAttributeItemBean;
import com.renlelin.www.qyhmobile.entity.PropertyAttributeQuestionItemBean;
import com.renlelin.www.qyhmobile.listener.IPropertyLoadChildItemListener;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SimpleTreeRecyclerAdapter extends TreeRecyclerAdapter {
    /**
     * Receives the option id and question id when a chosen option has a non-empty relation
     * question id. Both click handlers call it without a null check, so setListener must run
     * before such a click.
     */
    private IPropertyLoadChildItemListener listener;

    public void setListener(IPropertyLoadChildItemListener listener) {
        this.listener = listener;
    }

    /**
     * Both constructors pass their arguments to TreeRecyclerAdapter unchanged and keep only the
     * context, which is used to inflate rows and tags and to build the time picker.
     */
    public SimpleTreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel, int pLevel, int spanCount) {
        super(mTree, context, datas, defaultExpandLevel, pLevel, spanCount);
        this.context = context;
    }

    /**
     * Assigned only after super(...) returns, so it is still null while the base constructor runs.
     */
    private Context context;

    public SimpleTreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every viewType gets the same layout with no parent. The bind step decides which section
        // is visible for each question.
        View view = View.inflate(context,R.layout.property_attribute_layout,null);
        return new PropertyHolder(view);
    }

    @Override
    public void onBindViewHolder(
            final Node node, RecyclerView.ViewHolder holder, final int position) {
        // The casts assume that each node's bean is a PropertyAttributeQuestionItemBean and that
        // each holder came from onCreateViewHolder.
        final PropertyHolder item = (PropertyHolder) holder;
        final PropertyAttributeQuestionItemBean question = (PropertyAttributeQuestionItemBean) node.bean;
        // Each branch shows its own section and hides the other four. All five are set on every
        // bind because a recycled holder may still show another type's section. Any type outside 1
        // to 4 falls through to the last branch.
        if (question.getQustionType() == 1) {
            /**
             * 单选
             */
            item.singleSelectedLayout.setVisibility(View.VISIBLE);
            item.moreSelectedLayout.setVisibility(View.GONE);
            item.inputTextLayout.setVisibility(View.GONE);
            item.dateLayout.setVisibility(View.GONE);
            item.theLoadLayout.setVisibility(View.GONE);
            // getWhetherRequired() == 1 gets a red suffix through Html.fromHtml that marks the
            // question as required as well as single choice. Any other value gets a suffix that
            // marks only the selection mode.
            if (question.getWhetherRequired() == 1) {
                item.title.setText(Html.fromHtml(question.getQustionName() + "<font color='red'>（必填、单选）</font>"));
            } else {
                item.title.setText(Html.fromHtml(question.getQustionName() + "<font color='red'>（单选）</font>"));
            }
            // The tag adapter reads whetherSelected from each option bean whenever it builds a
            // tag. After the beans change, calling onChanged on the flow layout is what repaints
            // the colors.
            item.selectedFlowLayout.setAdapter(new TagAdapter<PropertyAttributeItemBean>(question.getLeaseInvestigationOptionPOs()) {
                @Override
                public View getView(FlowLayout parent, int position, PropertyAttributeItemBean option) {
                    // A new TextView is inflated for every tag with no parent, and its look comes
                    // only from the bean's flag.
                    TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.tv_property_attribute, null, false);
                    if (option.isWhetherSelected()) {
                        view.setBackgroundResource(R.drawable.redbg_c_noborder_e6400d);
                        view.setTextColor(ResourcesUtils.getColor(R.color.white));
                    } else {
                        view.setBackgroundResource(R.drawable.whitebg_c_border_e6400d);
                        view.setTextColor(ResourcesUtils.getColor(R.color.color_e6400d));
                    }
                    view.setText(option.getOptionName());
                    return view;
                }
            });
            // Selection here is managed by hand in the beans rather than by the flow layout's own
            // checked state.
            item.selectedFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // 记录被点击的该条目是否已选中
                    boolean isPrevious = question.getLeaseInvestigationOptionPOs().get(position).isWhetherSelected();
                    // 非多选，将其他的取消选中
                    for (int i = 0; i < question.getLeaseInvestigationOptionPOs().size(); i++) {
                        question.getLeaseInvestigationOptionPOs().get(i).setWhetherSelected(false);
                    }
                    //移除儿子节点
                    removeData(node.getChildren());
                    // Clicking the option that is already selected leaves every option cleared, so
                    // a single-choice answer can be withdrawn.
                    if (isPrevious) {
                        //取消选项选中
                        question.getLeaseInvestigationOptionPOs().get(position).setWhetherSelected(false);
                        ((PropertyHolder) holder).selectedFlowLayout.onChanged();
                    } else {
                        //选中当前
                        question.getLeaseInvestigationOptionPOs().get(position).setWhetherSelected(true);

                        // An option with a relation question id asks the listener to load its
                        // child questions and skips the onChanged redraw here. An option without
                        // one just redraws.
                        if (!StringUtils.isEmpty(question.getLeaseInvestigationOptionPOs().get(position).getRelationQuestionId())) {
                            listener.loadChildItem(question.getLeaseInvestigationOptionPOs().get(position).getId(), question.getLeaseInvestigationOptionPOs().get(position).getQuestionid());
                        } else {
                            ((PropertyHolder) holder).selectedFlowLayout.onChanged();
                        }
                    }
                    return true;
                }
            });
            // The note line appears only when the question's showNote flag is set. Each section
            // has its own note view toggled in the same way.
            if(question.isShowNote()){
                item.singleSelectedNote.setVisibility(View.VISIBLE);

            }else{
                item.singleSelectedNote.setVisibility(View.GONE);

            }
        } else if (question.getQustionType() == 2) {
            /**
             * 多选
             */
            item.moreSelectedLayout.setVisibility(View.VISIBLE);
            item.singleSelectedLayout.setVisibility(View.GONE);
            item.inputTextLayout.setVisibility(View.GONE);
            item.dateLayout.setVisibility(View.GONE);
            item.theLoadLayout.setVisibility(View.GONE);
            if (question.getWhetherRequired() == 1) {
                item.moreTitle.setText(Html.fromHtml(question.getQustionName() + "<font color='red'>（必填、多选）</font>"));
            } else {
                item.moreTitle.setText(Html.fromHtml(question.getQustionName() + "<font color='red'>（多选）</font>"));
            }
            // Unlike the single-choice group, this one relies on the flow layout's own checked
            // state. setSelected seeds that state from the beans, and onSelected/unSelected
            // repaint the tag and write the change back. No click listener or child loading is
            // involved.
            item.moreFlowLayout.setAdapter(new TagAdapter<PropertyAttributeItemBean>(question.getLeaseInvestigationOptionPOs()) {
                @Override
                public View getView(FlowLayout parent, int position, PropertyAttributeItemBean option) {
                    TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.tv_property_attribute, null, false);
                    if (option.isWhetherSelected()) {
                        view.setBackgroundResource(R.drawable.redbg_c_noborder_e6400d);
                        view.setTextColor(ResourcesUtils.getColor(R.color.white));
                    } else {
                        view.setBackgroundResource(R.drawable.whitebg_c_border_e6400d);
                        view.setTextColor(ResourcesUtils.getColor(R.color.color_e6400d));
                    }
                    view.setText(option.getOptionName());
                    return view;
                }

                // Called by the tag adapter for each position to decide which tags start out
                // checked.
                @Override
                public boolean setSelected(int position, PropertyAttributeItemBean option) {
                    return option.isWhetherSelected();
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    view.setBackgroundResource(R.drawable.redbg_c_noborder_e6400d);
                    ((TextView) view).setTextColor(ResourcesUtils.getColor(R.color.white));
                    // Writing the state back means the bean, not the view, carries the choice
                    // across rebinds.
                    question.getLeaseInvestigationOptionPOs().get(position).setWhetherSelected(true);

                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                    view.setBackgroundResource(R.drawable.whitebg_c_border_e6400d);
                    ((TextView) view).setTextColor(ResourcesUtils.getColor(R.color.color_e6400d));
                    question.getLeaseInvestigationOptionPOs().get(position).setWhetherSelected(false);
                }
            });
            if(question.isShowNote()){
                item.moreSelectedNote.setVisibility(View.VISIBLE);

            }else{
                item.moreSelectedNote.setVisibility(View.GONE);

            }
        } else if (question.getQustionType() == 3) {
            /**
             * 输入
             */
            item.inputTextLayout.setVisibility(View.VISIBLE);
            item.moreSelectedLayout.setVisibility(View.GONE);
            item.singleSelectedLayout.setVisibility(View.GONE);
            item.dateLayout.setVisibility(View.GONE);
            item.theLoadLayout.setVisibility(View.GONE);
            if (question.getWhetherRequired() == 1) {
                item.inputTitle.setText(Html.fromHtml(question.getQustionName() + "<font color='red'>（必填）</font>"));
            } else {
                item.inputTitle.setText(question.getQustionName());
            }
            // The hint comes from the question's company field when it is non-empty, otherwise
            // from a generic prompt.
            if(StringUtils.isEmpty(question.getCompany())){
                item.inputEditText.setHint("请输入");
            }else{
                item.inputEditText.setHint(question.getCompany());
            }
            // The old watcher must be detached before setText. Otherwise setting this question's
            // text would fire the watcher from the question this recycled holder showed before and
            // overwrite that question's value.
            if (item.inputWatcher != null) {
                item.inputEditText.removeTextChangedListener(item.inputWatcher);
            }
            // Restores any text typed earlier from the bean, since the EditText itself may be
            // reused for another question.
            item.inputEditText.setText(question.getFileValue());
            // The new watcher captures the current question. It is kept on the holder so the next
            // bind can detach it.
            item.inputWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Saved on every change, so the bean always holds the full current text
                    // without a separate save step.
                    question.setFileValue(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            item.inputEditText.addTextChangedListener(item.inputWatcher);
            if(question.isShowNote()){
                item.inputTextNote.setVisibility(View.VISIBLE);

            }else{
                item.inputTextNote.setVisibility(View.GONE);

            }
        } else if (question.getQustionType() == 4) {
            /**
             * 选择时间
             */
            item.dateLayout.setVisibility(View.VISIBLE);
            item.inputTextLayout.setVisibility(View.GONE);
            item.moreSelectedLayout.setVisibility(View.GONE);
            item.singleSelectedLayout.setVisibility(View.GONE);
            item.theLoadLayout.setVisibility(View.GONE);
            if (question.getWhetherRequired() == 1) {
                item.dateTitle.setText(Html.fromHtml(question.getQustionName() + "<font color='red'>（必填）</font>"));
            } else {
                item.dateTitle.setText(question.getQustionName());
            }
            // An empty fileValue restores the placeholder captured when the holder was created,
            // which clears a date left over from a previous question.
            if (!StringUtils.isEmpty(question.getFileValue())) {
                item.dateSelected.setText(question.getFileValue());
            } else {
                item.dateSelected.setText(item.dateDefaultText);
            }
            item.dateSelected.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //时间选择器
                    Calendar selectedDate = Calendar.getInstance();
                    // startDate and endDate are passed to setRangDate as the picker's limits, and
                    // selectedDate opens the picker at the current time.
                    Calendar startDate = Calendar.getInstance();
                    startDate.set(1900, 1, 1);
                    Calendar endDate = Calendar.getInstance();
                    endDate.set(2099, 12, 31);
                    // A new picker is built on every tap. setType enables only the year, month and
                    // day wheels.
                    TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            ((PropertyHolder) holder).dateSelected.setText(formatDate(date));
                            question.setFileValue(formatDate(date));
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false})
                            .setLabel("年", "月", "日", "时", "", "")
                            .isCenterLabel(true)
                            .setDividerColor(Color.DKGRAY)
                            .setContentTextSize(18)
                            .setDate(selectedDate)
                            .setRangDate(startDate, endDate)//起始终止年月日设定
                            .setDecorView(null)
                            .build();
                    pvTime.show();
                }
            });
            if(question.isShowNote()){
                item.dateSelectedNote.setVisibility(View.VISIBLE);

            }else{
                item.dateSelectedNote.setVisibility(View.GONE);

            }
        } else {
            /**
             * 已带入
             *
             */
            item.theLoadLayout.setVisibility(View.VISIBLE);
            item.dateLayout.setVisibility(View.GONE);
            item.inputTextLayout.setVisibility(View.GONE);
            item.moreSelectedLayout.setVisibility(View.GONE);
            item.singleSelectedLayout.setVisibility(View.GONE);
            if (question.getWhetherRequired() == 1) {
                item.theLoadTitle.setText(Html.fromHtml(question.getQustionName() + "<font color='red'>（必填）</font>"));
            } else {
                item.theLoadTitle.setText(question.getQustionName());
            }
            // This group toggles each tag independently without clearing the others, so several
            // options can be selected at once.
            item.theLoadFlowLayout.setAdapter(new TagAdapter<PropertyAttributeItemBean>(question.getLeaseInvestigationOptionPOs()) {
                @Override
                public View getView(FlowLayout parent, int position, PropertyAttributeItemBean option) {
                    TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.tv_property_attribute, null, false);
                    if (option.isWhetherSelected()) {
                        view.setBackgroundResource(R.drawable.redbg_c_noborder_e6400d);
                        view.setTextColor(ResourcesUtils.getColor(R.color.white));
                    } else {
                        view.setBackgroundResource(R.drawable.whitebg_c_border_e6400d);
                        view.setTextColor(ResourcesUtils.getColor(R.color.color_e6400d));
                    }
                    view.setText(option.getOptionName());
                    return view;
                }
            });
            item.theLoadFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // 记录被点击的该条目是否已选中
                    boolean isPrevious = question.getLeaseInvestigationOptionPOs().get(position).isWhetherSelected();

                    // Deselecting redraws at once and then removes only the child nodes linked to
                    // this option, unlike the single-choice group, which removes all children.
                    if (isPrevious) {
                        //取消选项选中
                        question.getLeaseInvestigationOptionPOs().get(position).setWhetherSelected(false);
                        ((PropertyHolder) holder).theLoadFlowLayout.onChanged();
                        //移除子数据
                        if(node.getChildren().size()>0){
                            List<Node> removeNode = new ArrayList<>();
                            for(int i = 0;i < node.getChildren().size();i++){
                                // relationQuestionId is read as a comma-separated list and
                                // compared as strings with each child's id. For example, "7,9"
                                // with children 7, 8 and 9 removes 7 and 9 and keeps 8.
                                if(Arrays.asList(question.getLeaseInvestigationOptionPOs().get(position).getRelationQuestionId().split(",")).contains(node.getChildren().get(i).getId()+"")){
                                    removeNode.add(node.getChildren().get(i));
                                }
                            }
                            // Matches are gathered first and passed to removeData in one call.
                            // Nothing is removed when no child matches.
                            if(removeNode.size()>0){
                                removeData(removeNode);
                            }

                        }
                    } else {
                        //选中当前
                        question.getLeaseInvestigationOptionPOs().get(position).setWhetherSelected(true);
                        if (!StringUtils.isEmpty(question.getLeaseInvestigationOptionPOs().get(position).getRelationQuestionId())) {
                            listener.loadChildItem(question.getLeaseInvestigationOptionPOs().get(position).getId(), question.getLeaseInvestigationOptionPOs().get(position).getQuestionid());
                        }
                    }
                    return true;
                }
            });
            if(question.isShowNote()){
                item.theLoadNote.setVisibility(View.VISIBLE);

            }else{
                item.theLoadNote.setVisibility(View.GONE);

            }
        }

    }

    private String formatDate(Date date) {
        // A new formatter is built per call with the default locale. The pattern gives four-digit
        // years and two-digit, zero-padded months and days.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * Holds the views of all five sections at once, found once per inflated row. The bind step
     * only toggles their visibility.
     */
    class PropertyHolder extends RecyclerView.ViewHolder {
        LinearLayout singleSelectedLayout;
        LinearLayout moreSelectedLayout;
        LinearLayout inputTextLayout;
        LinearLayout dateLayout;
        LinearLayout theLoadLayout;


        TextView title;
        TagFlowLayout selectedFlowLayout;
        TextView moreTitle;
        TagFlowLayout moreFlowLayout;
        TextView inputTitle;
        EditText inputEditText;
        TextView dateTitle;
        TextView dateSelected;
        TextView theLoadTitle;
        TagFlowLayout theLoadFlowLayout;

        TextView singleSelectedNote;
        TextView moreSelectedNote;
        TextView inputTextNote;
        TextView dateSelectedNote;
        TextView theLoadNote;

        /**
         * Kept so the next bind can remove it before reusing the EditText.
         */
        TextWatcher inputWatcher;
        CharSequence dateDefaultText;

        public PropertyHolder(@NonNull View itemView) {
            super(itemView);
            singleSelectedLayout = itemView.findViewById(R.id.ll_single_selected);
            moreSelectedLayout = itemView.findViewById(R.id.ll_more_selected);
            inputTextLayout = itemView.findViewById(R.id.ll_input_text);
            dateLayout = itemView.findViewById(R.id.ll_date);
            theLoadLayout = itemView.findViewById(R.id.ll_the_load);
            title = itemView.findViewById(R.id.tv_title);
            singleSelectedNote = itemView.findViewById(R.id.tv_single_selected_note);
            moreTitle = itemView.findViewById(R.id.tv_more_title);
            moreFlowLayout = itemView.findViewById(R.id.tfl_more_selected);
            selectedFlowLayout = itemView.findViewById(R.id.tfl_selected);
            inputTitle = itemView.findViewById(R.id.tv_input_title);
            inputEditText = itemView.findViewById(R.id.et_input);
            dateTitle = itemView.findViewById(R.id.tv_date_title);
            dateSelected = itemView.findViewById(R.id.tv_date_selected);
            // Read from the layout before any bind, so it holds the layout's placeholder text
            // rather than a chosen date.
            dateDefaultText = dateSelected.getText();
            theLoadTitle = itemView.findViewById(R.id.tv_the_load_title);
            theLoadFlowLayout = itemView.findViewById(R.id.tfl_the_load_selected);
            moreSelectedNote = itemView.findViewById(R.id.tv_more_selected_note);
            inputTextNote = itemView.findViewById(R.id.tv_input_text_note);
            dateSelectedNote = itemView.findViewById(R.id.tv_date_selected_note);
            theLoadNote = itemView.findViewById(R.id.tv_the_load_note);
        }
    }
}
