/*
 * Supplies a RecyclerView grid of home-screen icon cells, each showing a name and a drawable taken
 * from a NewHomeIconItemBean. onCreateViewHolder inflates one cell and HomeIconHolder caches its
 * three child views. onBindViewHolder fills those views, shows the extra iv_new image only for the
 * entry named "物业租售", and sizes each cell so that columnCount cells span the screen. A tap on a
 * cell goes to the OnItemClickListener registered through setOnItemClickListener, if one is set.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.NewHomeIconItemBean;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;

import java.util.List;

public class NewHomeIconAdapter extends RecyclerView.Adapter<NewHomeIconAdapter.HomeIconHolder> {
    private List<NewHomeIconItemBean> items;
    private Context context;
    private OnItemClickListener itemClickListener;
    /**
     * onBindViewHolder divides the usable screen width by this value, and the only constructor
     * replaces the initial 5 with spanCount.
     */
    private int columnCount = 5;

    public NewHomeIconAdapter(Context context, List<NewHomeIconItemBean> items, int spanCount) {
        this.items = items;
        this.context = context;
        this.columnCount = spanCount;
    }

    @Override
    public HomeIconHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_home_icon_item,parent,false);
        return new HomeIconHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeIconHolder holder, int position) {
        NewHomeIconItemBean item = items.get(position);
        // A null entry returns early and leaves the holder as it was.
        if (item == null)
            return;

        // Visibility is set in both branches because holders are reused, so a cell that showed the
        // badge before must hide it again.
        if ("物业租售".equals(item.getIconName())) {
            holder.ivNew.setVisibility(View.VISIBLE);
        }  else {
            holder.ivNew.setVisibility(View.GONE);
        }

        holder.tv.setText(item.getIconName());
        holder.iv.setImageResource(item.getIconImg());

        // itemClickListener is read at click time, so a listener set after binding still receives
        // taps for the bean bound at this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) {
                    itemClickListener.onTopicItemClick(item);
                }
            }
        });

        // The cast only succeeds when the RecyclerView uses a GridLayoutManager; other layout
        // managers give different params and the cast throws ClassCastException.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // Example: if widthPixels is 1080, dp2px(20.0F) returns 60 and columnCount is 5, the width
        // is (1080 - 60) / 5 = 204. Integer division drops any remainder, and a columnCount of 0
        // throws ArithmeticException.
        int arg = (context.getResources().getDisplayMetrics().widthPixels -  DisplayUtils.dp2px(20.0F)) / columnCount;
        layoutParams.width = arg;
        holder.itemView.setLayoutParams(layoutParams);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being forwarded.
     */
    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        itemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener{
        void onTopicItemClick(NewHomeIconItemBean item);
    }

    public class HomeIconHolder extends RecyclerView.ViewHolder{
        public ImageView ivNew,iv;
        public TextView tv;
        public HomeIconHolder(View itemView) {
            super(itemView);
            ivNew = (ImageView) itemView.findViewById(R.id.iv_new);
            tv = (TextView) itemView.findViewById(R.id.tv);
            iv = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

}
