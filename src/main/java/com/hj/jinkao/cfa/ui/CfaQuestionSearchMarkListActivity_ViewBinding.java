/*
 * Built once for each CfaQuestionSearchMarkListActivity, either from its decor view or from a
 * given root. Every view is required, so a missing id or a wrong type throws while binding. No
 * click handlers are attached here, so unbind only nulls the fields.
 */
package com.hj.jinkao.cfa.ui;

import am.widget.wraplayout.WrapLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.hj.jinkao.R;

/**
 * Binds the views of CfaQuestionSearchMarkListActivity by the ids of its @BindView fields.
 */
public class CfaQuestionSearchMarkListActivity_ViewBinding implements Unbinder {
  private CfaQuestionSearchMarkListActivity target;

  public CfaQuestionSearchMarkListActivity_ViewBinding(CfaQuestionSearchMarkListActivity target) {
    // Searches the whole window, so it must be built after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CfaQuestionSearchMarkListActivity_ViewBinding(CfaQuestionSearchMarkListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in its message.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.rvNotes = Utils.findRequiredViewAsType(source, R.id.rv_notes, "field 'rvNotes'", RecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.wlyLytWarp = Utils.findRequiredViewAsType(source, R.id.wly_lyt_warp, "field 'wlyLytWarp'", WrapLayout.class);
    target.tvHistoryKey = Utils.findRequiredViewAsType(source, R.id.tv_history_key, "field 'tvHistoryKey'", TextView.class);
  }

  @Override
  public void unbind() {
    CfaQuestionSearchMarkListActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.rvNotes = null;
    target.tvCancel = null;
    target.wlyLytWarp = null;
    target.tvHistoryKey = null;
  }
}
