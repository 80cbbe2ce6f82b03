/*
 * Built once for each CfaQuestionMarkActivity, either from its decor view or from a given root.
 * Every view is required, so a missing id or a wrong type throws while binding. The edit and
 * delete views share one handler, target.onClick, which tells them apart by view id. unbind can
 * run only once, and afterwards the fields are null again.
 */
package com.hj.jinkao.cfa.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;

/**
 * Binds the views of CfaQuestionMarkActivity by the ids of its @BindView fields and sends the clicks of its @OnClick ids to target.onClick.
 */
public class CfaQuestionMarkActivity_ViewBinding implements Unbinder {
  private CfaQuestionMarkActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View view1;

  private View view2;

  public CfaQuestionMarkActivity_ViewBinding(CfaQuestionMarkActivity target) {
    // Searches the whole window, so it must be built after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CfaQuestionMarkActivity_ViewBinding(final CfaQuestionMarkActivity target, View source) {
    this.target = target;

    View view;
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Looked up as a plain View because the same view is both stored in a field and given the
    // click listener; the text names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view1 = view;
    // DebouncingOnClickListener ignores a second click in the same frame, so a double tap on edit
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern as edit, and the handler is shared with it.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.edtNoteContent = Utils.findRequiredViewAsType(source, R.id.edt_note_content, "field 'edtNoteContent'", EditText.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CfaQuestionMarkActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybar = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvEdit = null;
    target.tvDelete = null;
    target.rlContent = null;
    target.edtNoteContent = null;
    target.tvLength = null;
    target.llEdit = null;

    // The anonymous listeners capture target, so detaching them stops the views from holding the
    // activity.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
