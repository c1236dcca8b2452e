/*
 * RecyclerView adapter for a selectable list of SortModel names, each row showing a checked or
 * unchecked icon. Item clicks are passed to an optional OnItemClickListener along with the bound
 * position. updateList swaps in a new list and redraws every row. The section helpers map between
 * a row and the first character of its letters string, to find the first row with a given initial.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.widgets.sortlist.SortModel;

import java.util.List;

public class PolicyReleaseNumberAdapter extends RecyclerView.Adapter<PolicyReleaseNumberAdapter.ViewHolder> {

    private Context context;
    private List<SortModel> sortModels;
    private LayoutInflater inflater;
    /**
     * Read in onBindViewHolder, so it must be set before rows are bound. Rows bound earlier get no
     * click handler until they are bound again.
     */
    private OnItemClickListener itemClickListener;

    /**
     * 自定义点击接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Its fields are filled in onCreateViewHolder, so onBindViewHolder can skip findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView selectedIcon;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 构造方法
     */
    public PolicyReleaseNumberAdapter(Context context, List<SortModel> sortModels) {
        inflater = LayoutInflater.from(context);
        this.sortModels = sortModels;
        this.context = context;
    }

    @Override
    public PolicyReleaseNumberAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving attachment to RecyclerView.
        View view = inflater.inflate(R.layout.adapter_policy_screen, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        holder.nameText = view.findViewById(R.id.tv_name);
        holder.selectedIcon = view.findViewById(R.id.iv_selected);
        return holder;
    }

    @Override
    public void onBindViewHolder(final PolicyReleaseNumberAdapter.ViewHolder holder, final int position) {
        // The listener is captured once per bind. If the field is null at that moment, no click
        // handler is set, and an older handler stays on a recycled itemView. The position reported
        // is the one from this bind.
        if (this.itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

        // Both branches set the icon, so a recycled row cannot keep the previous item's check
        // state.
        if (sortModels.get(position).isSelected()) {
            holder.selectedIcon.setImageResource(R.drawable.cb_pressed);
        } else {
            holder.selectedIcon.setImageResource(R.drawable.cb_normal);
        }
        holder.nameText.setText(sortModels.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return sortModels.size();
    }

    /**
     * 设置回调监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 删除、增添整个列表函数
     *
     * @param strings 要更新的列表数据
     */
    public void updateList(List<SortModel> strings) {
        // Replaces the reference instead of copying, then notifyDataSetChanged rebinds all rows,
        // since no finer change is computed.
        sortModels = strings;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return sortModels.get(position);
    }

    public int getSectionForPosition(int position) {
        // Returns the char code of the first letter, unchanged in case: letters starting with "B"
        // give 66, and with "b" give 98.
        return sortModels.get(position).getLetters().charAt(0);
    }

    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = sortModels.get(i).getLetters();
            // Only this side is upper-cased. For example, section 65 matches letters "abc" because
            // 'a' becomes 'A'.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        // Returns the first matching index; -1 means no row starts with that initial.
        return -1;
    }
}
