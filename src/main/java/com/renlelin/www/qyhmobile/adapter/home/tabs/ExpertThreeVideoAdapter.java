/*
 * Fills a grid of featured videos with a cover image and a title per cell. getView reuses cells
 * through a tag-cached Holder, loads the thumbnail with Glide under a fixed file-path prefix, and
 * center-crops and rounds it. error_img serves as both the placeholder and the error image. A null
 * list gives an empty grid.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.VideoItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

/**
 * 精彩视频 宫格: 封面与标题
 */
public class ExpertThreeVideoAdapter extends BaseAdapter {

    private Context context;
    private List<VideoItemBean> items;

    public ExpertThreeVideoAdapter(Context context, List<VideoItemBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Only a new cell is inflated and has its views cached. A recycled cell gets its Holder
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_expert_three_video, null);
            holder = new Holder();
            holder.cover = (ImageView) convertView.findViewById(R.id.iv_scale_img);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The thumbnail path is always prefixed, even when it is empty. The memory cache is
        // skipped, and CenterCrop runs before the rounding transform.
        Glide.with(context).load("http://app.example/files/" + items.get(position).getThumbnail())
                .skipMemoryCache(true).transform(new BitmapTransformation[]{new CenterCrop(context),
                new GlideRoundTransform(context)}).placeholder(R.drawable.error_img)
                .error(R.drawable.error_img).into(holder.cover);
        // The title is read from the list again at the same position as the image.
        holder.title.setText(items.get(position).getVideoName());
        return convertView;
    }

    private static class Holder {
        ImageView cover;
        TextView title;
    }
}
