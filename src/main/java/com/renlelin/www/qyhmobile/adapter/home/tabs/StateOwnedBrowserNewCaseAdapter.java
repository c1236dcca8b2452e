/*
 * Binds latest-case beans to rows that show a title and a cover image fetched from the file
 * server. getView reuses rows through a Holder in the view tag and enlarges the image height when
 * the stored isBigScreen flag is set. It then loads the image with Glide and sets the case name.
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
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserNewCaseItemBean;
import com.renlelin.www.qyhmobile.ui.widgets.GlideRoundTransform;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

/***
 * 最新案例适配器
 */
public class StateOwnedBrowserNewCaseAdapter extends BaseAdapter {

    private Context context;

    private List<StateOwnedBrowserNewCaseItemBean> items;

    public StateOwnedBrowserNewCaseAdapter(Context context, List<StateOwnedBrowserNewCaseItemBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout
                    .adapter_state_owned_browser_new_case, null);
            holder = new Holder();
            holder.setIv((ImageView) convertView.findViewById(R.id.iv_new_case));
            holder.setTv_title((TextView) convertView.findViewById(R.id.tv_title));
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Reads the preference on every bind. When it is false the image keeps whatever height its
        // layout parameters already hold, so only the true case changes the size.
        if (SpUtils.getBoolean(context, "isBigScreen", false)) {
            ViewGroup.LayoutParams layoutParams = holder.getIv().getLayoutParams();
            // Converts 150 dp to pixels so the height stays the same physical size across screen
            // densities.
            layoutParams.height = DisplayUtils.dp2px(150.0F);
            holder.getIv().setLayoutParams(layoutParams);
        }
        // The transformations run in array order, center-crop first and then GlideRoundTransform,
        // so the second one works on an image already cropped to the view. The same drawable
        // serves as placeholder while loading and on error, and the memory cache is skipped.
        Glide.with(context).load("http://app.files-portal.example/files/" + items.get(position).getCaseFigurePath())
                .skipMemoryCache(true).transform(new BitmapTransformation[]{new CenterCrop(context),
                new GlideRoundTransform(context)}).placeholder(R.drawable.error_img)
                .error(R.drawable.error_img).into(holder.getIv());
        holder.getTv_title().setText(items.get(position).getCaseName());


        return convertView;
    }

    /**
     * Holds the cover image and title views of one row.
     */
    private class Holder {
        ImageView iv;
        TextView tv_title;

        public ImageView getIv() {
            return iv;
        }

        public void setIv(ImageView iv) {
            this.iv = iv;
        }

        public TextView getTv_title() {
            return tv_title;
        }

        public void setTv_title(TextView tv_title) {
            this.tv_title = tv_title;
        }
    }


}
