/*
 * Binds NotesSearchActivity's cancel text, search field, notes RecyclerView, WrapLayout and
 * history-key text into its fields. Cancel clicks reach its onClick through a debouncing listener.
 * unbind() clears the fields and the listener, and throws if it is called a second time.
 */
package com.hj.jinkao.questions.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import am.widget.wraplayout.WrapLayout;
import com.hj.jinkao.R;

public class NotesSearchActivity_ViewBinding implements Unbinder {
  private NotesSearchActivity target;

  private View tvCancelView;

  @UiThread
  public NotesSearchActivity_ViewBinding(NotesSearchActivity target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotesSearchActivity_ViewBinding(final NotesSearchActivity target, View source) {
    this.target = target;

    View view;
    // The view is required, so a layout without tv_cancel makes binding fail at once instead of
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.rvNotes = Utils.findRequiredViewAsType(source, R.id.rv_notes, "field 'rvNotes'", RecyclerView.class);
    target.wlyLytWarp = Utils.findRequiredViewAsType(source, R.id.wlyLytWarp, "field 'wlyLytWarp'", WrapLayout.class);
    target.tvHistoryKey = Utils.findRequiredViewAsType(source, R.id.tv_history_key, "field 'tvHistoryKey'", TextView.class);
  }

  @Override
  public void unbind() {
    NotesSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.edtContent = null;
    target.rvNotes = null;
    target.wlyLytWarp = null;
    target.tvHistoryKey = null;

    // The stored view is kept only so this listener can be removed here.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
