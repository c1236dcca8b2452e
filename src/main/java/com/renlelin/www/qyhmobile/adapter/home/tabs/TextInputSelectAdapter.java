/*
 * Lists one editable text field per item, with an optional title, and writes each edit back into
 * that item's demandName, so the item list itself holds the answers. inputTextInfo later turns
 * those items into question and answer beans, which WatchfulSelectAdapter gathers for its
 * text-input rows.
 */
package com.renlelin.www.qyhmobile.adapter.home.tabs;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.DemandQuestionAndAnswerBean;
import com.renlelin.www.qyhmobile.entity.WatchfulHandleItemBean;
import com.renlelin.www.qyhmobile.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TextInputSelectAdapter extends BaseAdapter {

    private Context context;
    private List<WatchfulHandleItemBean> items;

    public TextInputSelectAdapter(Context context, List<WatchfulHandleItemBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the item bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so each EditText
        // gets exactly one watcher, the one added below.
        convertView = LayoutInflater.from(context).inflate(R.layout.adapter_text_input_item, null);

        TextView tv_title = convertView.findViewById(R.id.tv_title);
        EditText et_input = convertView.findViewById(R.id.et_input);

        if (!StringUtils.isEmpty(items.get(position).getTitle())) {
            tv_title.setText(items.get(position).getTitle());
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(items.get(position).getDemandName())) {
            // The text is set before the watcher is attached, so filling the field does not write
            // back into the item.
            et_input.setText(items.get(position).getDemandName());
        } else {
            et_input.setText("");
        }

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the trimmed text, so " abc " is kept as abc, in the item at the position
                // this row was built for.
                items.get(position).setDemandName(s.toString().trim());
            }
        });

        return convertView;
    }

    /**
     * Builds one bean for each item whose demandName is not empty, using its questionId and the
     * text as answerIds. For example, items (11, abc) and (12, empty) give only (11, abc).
     */
    public List<DemandQuestionAndAnswerBean> inputTextInfo() {
        List<DemandQuestionAndAnswerBean> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            DemandQuestionAndAnswerBean bean = new DemandQuestionAndAnswerBean();
            if (!StringUtils.isEmpty(items.get(i).getDemandName())) {
                bean.setQuestionId(items.get(i).getQuestionId());
                bean.setAnswerIds(items.get(i).getDemandName());
                list.add(bean);
            }
        }

        return list;
    }
}
