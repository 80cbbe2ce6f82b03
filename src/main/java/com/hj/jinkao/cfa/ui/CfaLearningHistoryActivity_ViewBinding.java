/*
 * Finds the activity's title bar, list and refresh layout by id and stores them in its fields,
 * then clears them on unbind. Without an explicit root it searches the window's decor view. Each
 * lookup throws if the view is missing or has the wrong type.
 */
package com.hj.jinkao.cfa.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;

public class CfaLearningHistoryActivity_ViewBinding implements Unbinder {
    private CfaLearningHistoryActivity target;

    public CfaLearningHistoryActivity_ViewBinding(CfaLearningHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CfaLearningHistoryActivity_ViewBinding(CfaLearningHistoryActivity target, View source) {
        this.target = target;

        target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
        target.rvLearningHistory = Utils.findRequiredViewAsType(source, R.id.rv_learning_history, "field 'rvLearningHistory'", RecyclerView.class);
        target.srlLearningHistory = Utils.findRequiredViewAsType(source, R.id.srl_learning_history, "field 'srlLearningHistory'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CfaLearningHistoryActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mybar = null;
        target.rvLearningHistory = null;
        target.srlLearningHistory = null;
    }
}
