/*
 * RecyclerView adapter for a list of SortModel names grouped by letter. onBindViewHolder sets each
 * name and a click listener that forwards the row's live adapter position to the registered
 * OnItemClickListener. getPositionForSection maps a letter to the first row carrying it, which
 * lets an index bar jump within the list. The adapter reads the caller's list directly and never
 * changes it.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.sortlist.SortModel;

import java.util.List;

/**
 * 按字母分组排序的词条列表
 */
public class SortListAdapter extends RecyclerView.Adapter<SortListAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<SortModel> items;
    private OnItemClickListener itemClickListener;

    /**
     * Keeps the caller's list itself, so refilling that list and calling notifyDataSetChanged
     * shows the new rows.
     */
    public SortListAdapter(Context context, List<SortModel> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.adapter_sort_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.nameView = view.findViewById(R.id.tv_name);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.nameView.setText(items.get(position).getName());
        // Each bind sets a new listener, replacing the one a recycled holder had.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it matches the row after the list changed.
                int clicked = holder.getAdapterPosition();
                if (itemClickListener != null && clicked != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(holder.itemView, clicked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Plain list lookup, which throws IndexOutOfBoundsException outside 0 to getItemCount() - 1.
     */
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * The first row whose section letter equals the given one, or -1 when no row has it.
     */
    public int getPositionForSection(int section) {
        // Linear scan that compares the uppercased first letter with section as a char code.
        // Section 66 ('B') matches the first row whose letters start with "b" or "B". Rows with
        // null or empty letters never match.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = items.get(i).getLetters();
            if (sortStr != null && sortStr.length() > 0 && sortStr.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Can be set at any time, because the click handler reads the field when the click happens.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Assigned once in onCreateViewHolder and reused on every bind.
         */
        TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
