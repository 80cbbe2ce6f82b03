/*
 * Connects the fragment's two view fields to views found by id in the inflated layout, and clears
 * them again on unbind.
 */
package com.hj.jinkao.study.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class LiveStudyFragment_ViewBinding implements Unbinder {
    private LiveStudyFragment target;

    public LiveStudyFragment_ViewBinding(LiveStudyFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes this call fail instead of leaving the
        // field null.
        target.rvMyLive = Utils.findRequiredViewAsType(source, R.id.rv_my_live, "field 'rvMyLive'", RecyclerView.class);
        target.srlMyLiveList = Utils.findRequiredViewAsType(source, R.id.srl_my_live_list, "field 'srlMyLiveList'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LiveStudyFragment target = this.target;
        // The target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMyLive = null;
        target.srlMyLiveList = null;
    }
}
