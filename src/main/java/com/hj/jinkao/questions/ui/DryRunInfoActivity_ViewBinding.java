/*
 * Binds the dry-run screen's button and title bar from a root view into the activity's fields, and
 * sends button clicks to the activity's onClick through a debouncing listener. unbind clears those
 * fields and the click listener, and it may run only once.
 */
package com.hj.jinkao.questions.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;

public class DryRunInfoActivity_ViewBinding implements Unbinder {
  private DryRunInfoActivity target;

  private View view2131165314;

  public DryRunInfoActivity_ViewBinding(DryRunInfoActivity target) {
    // The window's decor view is the search root, so the activity's content view must be set
    // before this constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DryRunInfoActivity_ViewBinding(final DryRunInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_into, "field 'btnInto' and method 'onClick'");
    target.btnInto = Utils.castView(view, R.id.btn_into, "field 'btnInto'", Button.class);
    view2131165314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
  }

  @Override
  public void unbind() {
    DryRunInfoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnInto = null;
    target.mybar = null;

    view2131165314.setOnClickListener(null);
    view2131165314 = null;
  }
}
