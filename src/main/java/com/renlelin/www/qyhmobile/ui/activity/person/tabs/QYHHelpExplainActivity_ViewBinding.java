/*
 * Looks up the eight views that QYHHelpExplainActivity declares with BindView and writes them
 * straight into its package-visible fields; unbind nulls those fields again. No listeners are
 * attached, so unbinding only has to clear references.
 */
package com.renlelin.www.qyhmobile.ui.activity.person.tabs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelin.www.qyhmobile.R;
import com.tencent.smtt.sdk.WebView;

public class QYHHelpExplainActivity_ViewBinding implements Unbinder {
    private QYHHelpExplainActivity target;

    @UiThread
    public QYHHelpExplainActivity_ViewBinding(QYHHelpExplainActivity target) {
        // The window's decor view is the search root, so the views may sit anywhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QYHHelpExplainActivity_ViewBinding(QYHHelpExplainActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is not of the given class, so
        // binding fails at once instead of leaving a null field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
        target.llUse = Utils.findRequiredViewAsType(source, R.id.ll_use, "field 'llUse'", LinearLayout.class);
        target.llWord = Utils.findRequiredViewAsType(source, R.id.ll_word, "field 'llWord'", LinearLayout.class);
        target.llQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
        target.llClause = Utils.findRequiredViewAsType(source, R.id.ll_clause, "field 'llClause'", LinearLayout.class);
        target.ctssWb = Utils.findRequiredViewAsType(source, R.id.ctss_wb, "field 'ctssWb'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QYHHelpExplainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a second unbind call throws instead of repeating the cleanup.
        this.target = null;

        target.toolbar = null;
        target.tvTitle = null;
        target.llRegister = null;
        target.llUse = null;
        target.llWord = null;
        target.llQuestion = null;
        target.llClause = null;
        target.ctssWb = null;
    }
}
