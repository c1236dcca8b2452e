/*
 * Binds each law result into a list row that shows its title, document number, release date and up
 * to three clause previews, with any further clauses held in a nested list the row can expand.
 * convert picks a layout by clause count and attaches click handlers. Both the per-clause handlers
 * and the nested list's item handler feed into onClauseClicked. That method, like the title
 * handler, checks alreadyGold: a value of 1 opens an activity directly, and any other value hands
 * the request to the host's ConsumeQYGoldListaner. The expandable holder keeps the nested list
 * hidden until keepOne toggles it.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.BaseCompatAdapter;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserClauseBean;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserClauseItemBean;
import com.renlelin.www.qyhmobile.listener.IAddVisitListener;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedBrowserCatalogActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedBrowserDetailsActivity;
import com.renlelin.www.qyhmobile.ui.widgets.recycleritemanim.ExpandableViewHoldersUtil;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Row adapter whose holder type is the expandable inner class, so convert can reach keepOne and
 * the nested clause list.
 */
public class StateOwnedBrowserClauseAdapter extends BaseCompatAdapter<StateOwnedBrowserClauseBean.PageResultsBean.ResultsBean, StateOwnedBrowserClauseAdapter.ExpandableMBaseViewHolder> {

    /**
     * Used to build intents and the nested list's LinearLayoutManager.
     */
    private Context context;
    /**
     * Same list reference that is handed to the base adapter.
     */
    private List<StateOwnedBrowserClauseBean.PageResultsBean.ResultsBean> resultList;
    /**
     * Optional hook told about a visit before the details screen opens; onClauseClicked checks it
     * for null.
     */
    private IAddVisitListener visitListener;
    /**
     * Receives every click on a law whose alreadyGold is not 1; it is called without a null check.
     */
    private ConsumeQYGoldListaner goldListener;
    /**
     * The constructor context cast to Activity, needed for overridePendingTransition after
     * starting a screen.
     */
    private Activity activity;

    public StateOwnedBrowserClauseAdapter(int layoutResId, @Nullable List<StateOwnedBrowserClauseBean.PageResultsBean.ResultsBean> data,
                                          Context context, IAddVisitListener visitListener, ConsumeQYGoldListaner goldListener) {
        super(layoutResId, data);
        resultList = data;
        this.context = context;
        // The cast throws ClassCastException unless the caller passes an Activity context.
        activity = (Activity) context;
        this.visitListener = visitListener;
        this.goldListener = goldListener;
    }

    /**
     * Forwards only to the base adapter; context, activity and both listeners keep their default
     * null.
     */
    public StateOwnedBrowserClauseAdapter(@Nullable List<StateOwnedBrowserClauseBean.PageResultsBean.ResultsBean> data, Context context) {
        super(data);
    }

    /**
     * Forwards only the layout to the base adapter; the other fields stay null here as well.
     */
    public StateOwnedBrowserClauseAdapter(int layoutResId, Context context) {
        super(layoutResId);
    }

    /**
     * Rows are recycled, so every branch below resets all three clause views, the more button and
     * the nested adapter rather than relying on earlier state. With zero clauses no branch runs.
     */
    @Override
    protected void convert(final ExpandableMBaseViewHolder helperBase, final StateOwnedBrowserClauseBean.PageResultsBean.ResultsBean resultBean) {
        helperBase.setText(R.id.tv_title, resultBean.getLawName());
        // An empty or null document number shows the dash placeholder after the label.
        if (!TextUtils.isEmpty(resultBean.getPostShopName())) {
            helperBase.setText(R.id.tv_number, "发文字号：" + resultBean.getPostShopName());
        } else {
            helperBase.setText(R.id.tv_number, "发文字号：----");
        }
        // getReleaseTime() must be non-null; its millisecond value is formatted as yyyy-MM-dd, the
        // same string passed to every click handler below.
        helperBase.setText(R.id.tv_date, DateUtils.getDateToString(resultBean.getReleaseTime().getTime(), "yyyy-MM-dd"));
        //法条
        if (resultBean.getClauses().size() > 3) {
            helperBase.setText(R.id.tv_clause_o, resultBean.getClauses().get(0).getClauseContent());
            // Each listener captures the law's data, this clause's directory and id, and the
            // adapter position as it is when the row is bound.
            helperBase.getView(R.id.tv_clause_o).setOnClickListener(new ClauseOnClickListener(resultBean.getLawName(), DateUtils.getDateToString(resultBean.getReleaseTime().getTime(), "yyyy-MM-dd"),
                    resultBean.getDispatchagency(), resultBean.getPostShopName(), resultBean.getClauses().get(0).getDirectoryId(), resultBean.getId(), resultBean.getClauses().get(0).getId(),
                    resultBean.getAlreadyGold(), helperBase.getAdapterPosition()));

            helperBase.setText(R.id.tv_clause_t, resultBean.getClauses().get(1).getClauseContent());
            helperBase.getView(R.id.tv_clause_t).setOnClickListener(new ClauseOnClickListener(resultBean.getLawName(), DateUtils.getDateToString(resultBean.getReleaseTime().getTime(), "yyyy-MM-dd"),
                    resultBean.getDispatchagency(), resultBean.getPostShopName(), resultBean.getClauses().get(1).getDirectoryId(), resultBean.getId(),
                    resultBean.getClauses().get(1).getId(), resultBean.getAlreadyGold(), helperBase.getAdapterPosition()));

            helperBase.setText(R.id.tv_clause_th, resultBean.getClauses().get(2).getClauseContent());
            helperBase.getView(R.id.tv_clause_th).setOnClickListener(new ClauseOnClickListener(resultBean.getLawName(), DateUtils.getDateToString(resultBean.getReleaseTime().getTime(), "yyyy-MM-dd"),
                    resultBean.getDispatchagency(), resultBean.getPostShopName(), resultBean.getClauses().get(2).getDirectoryId(), resultBean.getId(), resultBean.getClauses().get(2).getId(),
                    resultBean.getAlreadyGold(), helperBase.getAdapterPosition()));

            // The more button appears only in this branch because only here does the nested list
            // have extra clauses to reveal.
            helperBase.setVisible(R.id.tv_more, true);
            RecyclerView rv = helperBase.getView(R.id.rv_clause);
            rv.setLayoutManager(new LinearLayoutManager(context));
            // The child adapter gets the full clause list, so its positions line up with indices
            // in resultBean.getClauses().
            StateOwnedBrowserClauseChildAdapter childAdapter = new StateOwnedBrowserClauseChildAdapter(R.layout.adapter_clause_child, resultBean.getClauses());
            // One item listener serves the whole nested list and resolves the tapped clause by
            // index at click time.
            childAdapter.setOnItemClickListener(new ClauseOnItemClistener(resultBean.getLawName(), DateUtils.getDateToString(resultBean.getReleaseTime().getTime(), "yyyy-MM-dd"),
                    resultBean.getDispatchagency(), resultBean.getPostShopName(), resultBean.getClauses(), resultBean.getId(), resultBean.getAlreadyGold(), helperBase.getAdapterPosition()));
            rv.setAdapter(childAdapter);
        } else if (resultBean.getClauses().size() == 3) {
            helperBase.setText(R.id.tv_clause_o, resultBean.getClauses().get(0).getClauseContent());
            helperBase.getView(R.id.tv_clause_o).setOnClickListener(new ClauseOnClickListener(resultBean.getLawName(), DateUtils.getDateToString(resultBean.getReleaseTime().getTime(), "yyyy-MM-dd"),
                    resultBean.getDispatchagency(), resultBean.getPostShopName(), resultBean.getClauses().get(0).getDirectoryId(), resultBean.getId(), resultBean.getClauses().get(0).getId(),
                    resultBean.getAlreadyGold(), helperBase.getAdapterPosition()));

            helperBase.setText(R.id.tv_clause_t, resultBean.getClauses().get(1).getClauseContent());
            helperBase.getView(R.id.tv_clause_t).setOnClickListener(new ClauseOnClickListener(resultBean.getLawName(), DateUtils.getDateToString(resultBean.getReleaseTime().getTime(), "yyyy-MM-dd"),
                    resultBean.getDispatchagency(), resultBean.getPostShopName(), resultBean.getClauses().get(1).getDirectoryId(), resultBean.getId(), resultBean.getClauses().get(1).getId(),
                    resultBean.getAlreadyGold(), helperBase.getAdapterPosition()));

            helperBase.setText(R.id.tv_clause_th, resultBean.getClauses().get(2).getClauseContent());
            helperBase.getView(R.id.tv_clause_th).setOnClickListener(new ClauseOnClickListener(resultBean.getLawName(), DateUtils.getDateToString(resultBean.getReleaseTime().getTime(), "yyyy-MM-dd"),
                    resultBean.getDispatchagency(), resultBean.getPostShopName(), resultBean.getClauses().get(2).getDirectoryId(), resultBean.getId(), resultBean.getClauses().get(2).getId(),
                    resultBean.getAlreadyGold(), helperBase.getAdapterPosition()));

            // Hiding the button and installing an empty child adapter clears any nested clauses
            // left from a recycled row.
            helperBase.setVisible(R.id.tv_more, false);
            RecyclerView rv = helperBase.getView(R.id.rv_clause);
            rv.setLayoutManager(new LinearLayoutManager(context));
            // A null data list gives the nested RecyclerView nothing to draw.
            StateOwnedBrowserClauseChildAdapter childAdapter = new StateOwnedBrowserClauseChildAdapter(null);
            rv.setAdapter(childAdapter);
        } else if (resultBean.getClauses().size() == 2) {
            helperBase.setText(R.id.tv_clause_o, resultBean.getClauses().get(0).getClauseContent());
            helperBase.getView(R.id.tv_clause_o).setOnClickListener(new ClauseOnClickListener(resultBean.getLawName(), DateUtils.getDateToString(resultBean.getReleaseTime().getTime(), "yyyy-MM-dd"),
                    resultBean.getDispatchagency(), resultBean.getPostShopName(), resultBean.getClauses().get(0).getDirectoryId(), resultBean.getId(), resultBean.getClauses().get(0).getId(),
                    resultBean.getAlreadyGold(), helperBase.getAdapterPosition()));

            helperBase.setText(R.id.tv_clause_t, resultBean.getClauses().get(1).getClauseContent());
            helperBase.getView(R.id.tv_clause_t).setOnClickListener(new ClauseOnClickListener(resultBean.getLawName(),
                    DateUtils.getDateToString(resultBean.getReleaseTime().getTime(), "yyyy-MM-dd"), resultBean.getDispatchagency(), resultBean.getPostShopName(),
                    resultBean.getClauses().get(1).getDirectoryId(), resultBean.getId(), resultBean.getClauses().get(1).getId(), resultBean.getAlreadyGold(), helperBase.getAdapterPosition()));

            // The unused third slot is blanked and its listener removed so a recycled row cannot
            // open a previous law's clause.
            helperBase.setText(R.id.tv_clause_th, "");
            helperBase.getView(R.id.tv_clause_th).setOnClickListener(null);

            helperBase.setVisible(R.id.tv_more, false);
            RecyclerView rv = helperBase.getView(R.id.rv_clause);
            rv.setLayoutManager(new LinearLayoutManager(context));
            StateOwnedBrowserClauseChildAdapter childAdapter = new StateOwnedBrowserClauseChildAdapter(null);
            rv.setAdapter(childAdapter);
        } else if (resultBean.getClauses().size() == 1) {
            helperBase.setText(R.id.tv_clause_o, resultBean.getClauses().get(0).getClauseContent());
            helperBase.getView(R.id.tv_clause_o).setOnClickListener(new ClauseOnClickListener(resultBean.getLawName(), DateUtils.getDateToString(resultBean.getReleaseTime().getTime(), "yyyy-MM-dd"),
                    resultBean.getDispatchagency(), resultBean.getPostShopName(), resultBean.getClauses().get(0).getDirectoryId(), resultBean.getId(), resultBean.getClauses().get(0).getId(),
                    resultBean.getAlreadyGold(), helperBase.getAdapterPosition()));
            // With one clause both the second and third slots are cleared for the same recycling
            // reason.
            helperBase.setText(R.id.tv_clause_t, "");
            helperBase.getView(R.id.tv_clause_t).setOnClickListener(null);
            helperBase.setText(R.id.tv_clause_th, "");
            helperBase.getView(R.id.tv_clause_th).setOnClickListener(null);
            helperBase.setVisible(R.id.tv_more, false);
            RecyclerView rv = helperBase.getView(R.id.rv_clause);
            rv.setLayoutManager(new LinearLayoutManager(context));
            StateOwnedBrowserClauseChildAdapter childAdapter = new StateOwnedBrowserClauseChildAdapter(null);
            rv.setAdapter(childAdapter);
        }

        // Registers this holder with keepOne at its layout position so its expanded or collapsed
        // state is restored when the row is rebound.
        helperBase.keepOne.bind(helperBase, helperBase.getLayoutPosition());
        helperBase.getView(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 opens the catalog screen for this law straight away; any other value routes to
                // the gold listener.
                if (resultBean.getAlreadyGold() == 1) {
                    Intent intent = new Intent(mContext, StateOwnedBrowserCatalogActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", resultBean.getId());
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
                } else {
                    // Passes the fixed values 10 and 14, the law id and the holder's current
                    // adapter position to the host.
                    goldListener.consumeGoldClickTitle(10, resultBean.getId(), helperBase.getAdapterPosition(),14);
                }
            }
        });
        helperBase.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expands or collapses the nested clause list through the shared keepOne holder.
                helperBase.keepOne.toggle(helperBase);
            }
        });
    }

    /**
     * Callback the host implements for taps on a law whose alreadyGold is not 1.
     */
    public interface ConsumeQYGoldListaner {
        /**
         * Invoked from the title handler with the fixed values 10 and 14.
         */
        void consumeGoldClickTitle(int resultGold, int goldLawId, int position,int sourceType);

        /**
         * Invoked from onClauseClicked with the fixed values 10 and 13 plus everything the details
         * screen would need, so the host can open it later.
         */
        void consumeGoldClickClause(int resultGold, int goldAdapterPosition, int goldLawId, int goldDiretoryId, String goldTitle,
                                    String goldNumber, String goldAgency, String goldTime, int goldId, int goldLightId);
    }

    //  法规条文点击响应
    class ClauseOnClickListener implements View.OnClickListener {
        private String title, number, time, agency;
        private int id, directoryId, lightId, alreadyGold, adapterPosition;

        public ClauseOnClickListener(String title, String time, String agency, String number, int directoryId, int id, int lightId, int alreadyGold, int adapterPosition) {
            this.title = title;
            this.number = number;
            this.time = time;
            this.agency = agency;
            this.directoryId = directoryId;
            this.id = id;
            this.lightId = lightId;
            this.alreadyGold = alreadyGold;
            this.adapterPosition = adapterPosition;
        }

        @Override
        public void onClick(View v) {
            onClauseClicked(title, time, agency, number, directoryId, id, lightId, alreadyGold, adapterPosition);
        }
    }

    //  法规条文recycler点击相应
    class ClauseOnItemClistener implements BaseQuickAdapter.OnItemClickListener {

        private String title, number, time, agency;
        private int id, alreadyGold, adapterPosition;
        private List<StateOwnedBrowserClauseItemBean> clauseList;

        public ClauseOnItemClistener(String title, String time, String agency, String number, List<StateOwnedBrowserClauseItemBean> clauseList, int id, int alreadyGold, int adapterPosition) {
            this.title = title;
            this.number = number;
            this.time = time;
            this.agency = agency;
            this.clauseList = clauseList;
            this.id = id;
            this.alreadyGold = alreadyGold;
            this.adapterPosition = adapterPosition;
        }

        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            // Index i is valid in clauseList because the child adapter was built from this same
            // list.
            int directoryId = clauseList.get(i).getDirectoryId();
            int lightId = clauseList.get(i).getId();
            onClauseClicked(title, time, agency, number, directoryId, id, lightId, alreadyGold, adapterPosition);
        }
    }

    /**
     * Shared path for both clause handlers.
     */
    private void onClauseClicked(String title, String time, String agency, String number, int directoryId, int id, int lightId, int alreadyGold, int adapterPosition) {
        // For alreadyGold 1 it records a visit, then opens the details screen with the law's
        // metadata, the clause's directory id as directoryId, and its id as lightId. Otherwise it
        // defers to the gold listener.
        if (alreadyGold == 1) {
            if (visitListener != null) {
                visitListener.addVisit(id);
            }
            Intent intent = new Intent(context, StateOwnedBrowserDetailsActivity.class);
            intent.putExtra("directoryId", directoryId);
            intent.putExtra("title", title);
            intent.putExtra("number", number);
            intent.putExtra("dispatchagency", agency);
            intent.putExtra("time", time);
            intent.putExtra("id", id);
            intent.putExtra("lightId", lightId);
            // The details screen also receives the directory id as a one-element integer list
            // under catalogIdList.
            List<Integer> catalogList = new ArrayList<>();
            catalogList.add(directoryId);
            intent.putIntegerArrayListExtra("catalogIdList", (ArrayList<Integer>) catalogList);
            context.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_start_trans_in, R.anim.activity_start_trans_out);
        } else {
            // The fixed arguments 10 and 13 are passed as they stand; note that the adapter
            // position comes before the law id here, unlike in consumeGoldClickTitle.
            goldListener.consumeGoldClickClause(10, adapterPosition, 13, directoryId, title, number, agency, time, id, lightId);
        }
    }

    /**
     * Holder that exposes rv_clause as the expandable view and relabels tv_more when its state
     * changes.
     */
    public class ExpandableMBaseViewHolder extends BaseViewHolder implements ExpandableViewHoldersUtil.Expandable {

        /**
         * Expansion helper shared with convert, which binds it per position and toggles it on the
         * more button.
         */
        public ExpandableViewHoldersUtil.KeepOneHolder<ExpandableMBaseViewHolder> keepOne;

        public ExpandableMBaseViewHolder(@NonNull View view) {
            super(view);
            // The holder is obtained from ExpandableViewHoldersUtil.getInstance() each time a view
            // holder is created.
            keepOne = ExpandableViewHoldersUtil.getInstance().getKeepOneHolder();
            // The nested list starts hidden and fully transparent, so it stays invisible until an
            // expand runs.
            setVisible(R.id.rv_clause, false);
            getView(R.id.rv_clause).setAlpha(0);
        }

        @Override
        public View getExpandView() {
            // The view that keepOne shows and hides.
            return getView(R.id.rv_clause);
        }

        @Override
        public void doCustomAnim(boolean isExpand) {
            // Sets the more button's label from the expand flag; each of the two states gets its
            // own fixed string.
            if (isExpand) {
                setText(R.id.tv_more, "展开");
            } else {
                setText(R.id.tv_more, "收起");
            }
        }
    }
}
