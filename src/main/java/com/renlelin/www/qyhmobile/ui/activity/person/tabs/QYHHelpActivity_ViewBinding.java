/*
 * Connects a QYHHelpActivity to its layout. It looks up the toolbar and five clickable text views
 * under a source view, stores the toolbar on the activity, and routes each text view's clicks to
 * one of the activity's help methods. The constructor does all lookups and listener wiring. unbind
 * reverses it and may run only once; afterwards the activity's toolbar field is null and the five
 * views hold no listener.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;

public class QYHHelpActivity_ViewBinding implements Unbinder {
    private QYHHelpActivity target;

    /**
     * The activity gets no field for these five views; they are kept here only so unbind can
     * detach their click listeners.
     */
    private View viewRegister;
    private View viewUse;
    private View viewWord;
    private View viewQuestion;
    private View viewClause;

    @UiThread
    public QYHHelpActivity_ViewBinding(QYHHelpActivity target) {
        // The activity's decor view is the search root, so the ids are found anywhere in the
        // window's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QYHHelpActivity_ViewBinding(final QYHHelpActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // findRequiredView throws with the quoted method name in its message when the id is
        // absent, so a layout missing any of these views cannot be bound.
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'registerHelp'");
        viewRegister = view;
        // The debouncing listener drops a click that follows another one at once, so a double tap
        // calls registerHelp only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.registerHelp();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_use, "method 'useHelp'");
        viewUse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.useHelp();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_word, "method 'wordHelp'");
        viewWord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.wordHelp();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_question, "method 'questionHelp'");
        viewQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.questionHelp();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clause, "method 'clauseHelp'");
        viewClause = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clauseHelp();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before anything else makes a second unbind throw instead of touching
        // views already released.
        QYHHelpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;

        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewUse.setOnClickListener(null);
        viewUse = null;
        viewWord.setOnClickListener(null);
        viewWord = null;
        viewQuestion.setOnClickListener(null);
        viewQuestion = null;
        viewClause.setOnClickListener(null);
        viewClause = null;
    }
}
