/*
 * Shows SortModel entries as rows holding a name and a checked or unchecked icon taken from
 * isSelected. Row clicks go to an optional listener along with the row position. The adapter never
 * changes selection itself, so callers update the models and call updateList to redraw. The first
 * character of each item's letters drives the two section lookups.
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

/*
 * 发布政策筛选
 */
public class PolicyReleaseOrganizationAdapter extends RecyclerView.Adapter<PolicyReleaseOrganizationAdapter
        .ViewHolder> {

    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;
    private List<SortModel> items;
    private Context context;

    public PolicyReleaseOrganizationAdapter(Context context, List<SortModel> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // The row is inflated against the parent to get its layout params but is not attached,
        // because RecyclerView attaches the row itself.
        final View view = inflater.inflate(R.layout.adapter_policy_screen, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.nameView =view.findViewById(R.id.tv_name);
        viewHolder.selectedIcon =view.findViewById(R.id.iv_selected);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // 设置item点击事件
        if (itemClickListener != null) {
            // A click handler is attached only if a listener is already set when the row binds,
            // and it reports the position from that bind. A row bound before
            // setOnItemClickListener has no click handling until it binds again.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        // Both branches set the icon, so a recycled row never shows the previous item's check
        // state.
        if (items.get(position).isSelected()) {
            holder.selectedIcon.setImageResource(R.drawable.cb_pressed);
        } else {
            holder.selectedIcon.setImageResource(R.drawable.cb_normal);
        }

        holder.nameView.setText(items.get(position).getName());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 添加点击item事件
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    // 点击事件
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        ImageView selectedIcon;

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    // 更新列表
    public void updateList(List<SortModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Returns the raw character code of the first letter without upper-casing it, so letters
     * starting with 'B' give 66. An empty letters string makes charAt throw.
     */
    public int getSectionForPosition(int position) {
        return items.get(position).getLetters().charAt(0);
    }

    /**
     * Scans in list order and compares the upper-cased first letter, so section 65 matches the
     * first item whose letters start with 'a' or 'A'. It returns -1 when no item matches.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = items.get(i).getLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
