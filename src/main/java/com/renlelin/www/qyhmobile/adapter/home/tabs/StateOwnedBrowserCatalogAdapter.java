/*
 * RecyclerView adapter for a policy catalog tree flattened into a list. Each row's left padding
 * grows with its catalog level, and level-0 rows are bold. A tap hands the row's bean, not its
 * position, to the registered OnItemClickListener. The list passed in is read directly and never
 * changed here.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserCatalogBean;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;

import java.util.List;

/**
 * 政策法规目录, 按层级缩进显示
 */
public class StateOwnedBrowserCatalogAdapter extends RecyclerView.Adapter<StateOwnedBrowserCatalogAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<StateOwnedBrowserCatalogBean> items;
    private OnItemClickListener itemClickListener;

    public StateOwnedBrowserCatalogAdapter(Context context, List<StateOwnedBrowserCatalogBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.adapter_state_owned_browser_catalog, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.nameView = view.findViewById(R.id.tv_catalog_name);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The bean is final so the click listener created below can hand this exact row to the
        // callback.
        final StateOwnedBrowserCatalogBean bean = items.get(position);
        holder.nameView.setText(bean.getCatalogName());
        // Each level is indented 16dp further than its parent; roots are bold.
        holder.nameView.setPadding(DisplayUtils.dp2px(12 + 16 * bean.getCatalogLevel()), 0,
                holder.nameView.getPaddingRight(), 0);
        // Set on every bind, so a recycled row loses bold when it shows a deeper level.
        holder.nameView.getPaint().setFakeBoldText(bean.getCatalogLevel() == 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so when none is set a tap does nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(StateOwnedBrowserCatalogBean stateOwnedBrowserCatalogBean);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
