/*
 * Builds a right-edge side panel inside a plain Dialog, holding a screening list, a close icon and
 * a search field. initDialog creates every view and the dialog, so it must run before
 * setScreeningAdapter, which otherwise finds no RecyclerView. Text typed in the search field is
 * passed on to the listener. Callers fill the list through setScreeningAdapter or getRvScreening,
 * then call showDialog.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.TenderingScreeningAdapter;
import com.renlelin.www.qyhmobile.listener.IChangeEditSearchListener;

public class RightSlidingInDialog {
    private Dialog dialog;
    private View contentView;
    private RecyclerView recyclerView;
    private ImageView closeButton;
    private EditText searchEdit;
    private Context context;
    private IChangeEditSearchListener listener;

    /**
     * Stores the context for the layout manager, inflates dialog_right, wires close and search,
     * then builds and sizes the dialog.
     */
    public void initDialog(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_right, null);
        recyclerView = contentView.findViewById(R.id.rv_screening);
        closeButton = contentView.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });

        searchEdit = contentView.findViewById(R.id.et_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke with the field's full current text. The null check lets
                // typing proceed before setListener is called.
                if (listener != null) {
                    listener.changeEditSearch(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Uses the DialogRight style, and a tap outside the panel closes it.
        dialog = new Dialog(context, R.style.DialogRight);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Right gravity, width from the content and full height together give a panel along the
        // right edge.
        params.gravity = Gravity.RIGHT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    public void showDialog() {
        // Does nothing if initDialog has not built the dialog yet; close behaves the same way.
        if (dialog != null) {
            dialog.show();
        }
    }

    public RecyclerView getRvScreening() {
        return recyclerView;
    }

    public void setListener(IChangeEditSearchListener listener) {
        this.listener = listener;
    }

    public void setScreeningAdapter(TenderingScreeningAdapter adapter) {
        recyclerView.setAdapter(adapter);
        // Gives the list a vertical LinearLayoutManager built from the context stored by
        // initDialog.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
