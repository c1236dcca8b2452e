/*
 * Lays out a grid of icon tiles, each with a title and an image loaded by Glide. The owner
 * supplies the list and the column count, and may register an OnItemClickListener to receive the
 * tapped TenderingIconItemBean. Each bind sets the tile width so that the given number of columns
 * fills the screen width minus 30dp.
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
import com.renlelin.www.qyhmobile.entity.TenderingIconItemBean;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class TenderingIconAdapter extends RecyclerView.Adapter<TenderingIconAdapter.TenderingIconHolder>
{

    private Context context;
    private List<TenderingIconItemBean> items;
    private OnItemClickListener itemClickListener;
    /**
     * Divides the usable width in onBindViewHolder. The constructor always overwrites the default,
     * and it must not be 0, or the integer division throws ArithmeticException.
     */
    private int spanCount = 5;

    public TenderingIconAdapter(Context context, List<TenderingIconItemBean> items,
                                int spanCount)
    {
        this.items = items;
        this.context = context;
        this.spanCount = spanCount;
    }

    @Override
    public TenderingIconHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflates with the parent but does not attach, so the RecyclerView gets layout params it
        // can resize later in onBindViewHolder.
        return new TenderingIconHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_tendering_icon_item, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull TenderingIconHolder holder, int position)
    {
        final TenderingIconItemBean item = this.items.get(position);
        // A null entry returns at once, so none of its views are set.
        if (item == null) {
            return;
        }
        // After the title, the icon is loaded by appending iconImg to a fixed base path. Glide's
        // memory cache is skipped and a bundled drawable is shown if loading fails.
        holder.title.setText(item.getIconName());
        //显示图
        Glide.with(context).load("http://app.company.example/files/" + item.getIconImg()).skipMemoryCache(true).error(R.drawable.class_anbaofuwu).into(holder.ivIcon);

        // The listener field is read at click time, so a listener registered after binding still
        // receives clicks. While it is null, taps are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (itemClickListener != null) {
                    itemClickListener.onTopicItemClick(item);
                }
            }
        });

        // The cast requires the RecyclerView to use a GridLayoutManager. For example, on a
        // 1080px-wide screen at density 3, 30dp is 90px, so each of 5 columns gets (1080 - 90) / 5
        // = 198px.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        int itemWidth = (context.getResources().getDisplayMetrics().widthPixels - DisplayUtils.dp2px(30f))
                / spanCount;

        params.width = itemWidth;
        holder.itemView.setLayoutParams(params);
    }


    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        return super.getItemViewType(position);
    }

    /**
     * May be called at any time, because each click looks the listener up again.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Holds the title and icon views found once when the tile is inflated.
     */
    public class TenderingIconHolder extends RecyclerView.ViewHolder
    {
        //显示标题
        public TextView title;

        //显示图片
        public ImageView ivIcon;

        public TenderingIconHolder(View itemView)
        {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
        }
    }

    /**
     * 每个title项目的点击监听
     */
    public interface OnItemClickListener
    {
        /**
         * Receives the bean of the tapped tile, not its position.
         */
        void onTopicItemClick(TenderingIconItemBean bean);
    }

}
