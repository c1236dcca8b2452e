/*
 * ListView adapter for search history: each row shows one stored search word with a delete icon
 * that reports the word and its position to IDeleteSearchHistoryListener. Rows are recycled with a
 * view holder kept in each row view's tag. The adapter reads the list it was given and never
 * modifies it.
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
import com.renlelin.www.qyhmobile.listener.IDeleteSearchHistoryListener;

import java.util.List;

public class BrowserSearchAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is held by reference, so getCount and the row text read its current contents on
     * every call.
     */
    private List<String> searchHistory;
    private IDeleteSearchHistoryListener listener;

    public BrowserSearchAdapter(Context context, List<String> searchHistory, IDeleteSearchHistoryListener listener) {
        this.context = context;
        this.searchHistory = searchHistory;
        this.listener = listener;
    }


    @Override
    public int getCount() {
        return searchHistory.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the search word, the same value getItemId
        // returns.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            // A new row is inflated only when there is no view to recycle. The holder caches both
            // child views, so findViewById runs only once per row view.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_browser_search, null);
            holder = new Holder();
            holder.setTv_search_word( (TextView)convertView.findViewById(R.id.tv_search_word));
            holder.setIv_delete((ImageView)convertView.findViewById(R.id.iv_delete));
            convertView.setTag(holder);
        }else{
            holder = (Holder) convertView.getTag();
        }

        holder.getTv_search_word().setText(searchHistory.get(position));

        // The listener is reattached on every call because a recycled row would otherwise report
        // the position it was first built for. The word is read from the list again when the click
        // happens.
        holder.getIv_delete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener !=null){
                    listener.deleteSearchHistory(searchHistory.get(position),position);
                }
            }
        });

        return convertView;
    }

    /**
     * Caches the word text view and the delete icon of one row view.
     */
    private class Holder {
        TextView tv_search_word;
        ImageView iv_delete;

        public TextView getTv_search_word() {
            return tv_search_word;
        }

        public void setTv_search_word(TextView tv_search_word) {
            this.tv_search_word = tv_search_word;
        }

        public ImageView getIv_delete() {
            return iv_delete;
        }

        public void setIv_delete(ImageView iv_delete) {
            this.iv_delete = iv_delete;
        }
    }
}
