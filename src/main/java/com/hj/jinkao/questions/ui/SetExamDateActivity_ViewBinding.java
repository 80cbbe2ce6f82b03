/*
 * Connects the views of the exam-date screen to the activity's fields and its click handler. The
 * constructor looks up each view by id in the given root, casts it to the field's type and stores
 * it in the activity. Six of these views also get a debouncing click listener that forwards to the
 * activity's single onClick. Those six views are kept here too, so that unbind, called once when
 * the screen goes away, can clear the activity's fields and remove the listeners again.
 */
package com.hj.jinkao.questions.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.SimpleTriangleView;
import com.othershe.calendarview.weiget.CalendarView;

public class SetExamDateActivity_ViewBinding implements Unbinder {
  private SetExamDateActivity target;

  /**
   * Kept only so that unbind can remove this view's listener; the five fields below are kept for
   * the same reason.
   */
  private View mybarIvBackView;

  private View svLastView;

  private View svNextView;

  private View tvYesView;

  private View tvNoView;

  private View tvOkView;

  @UiThread
  public SetExamDateActivity_ViewBinding(SetExamDateActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
    // found. The content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetExamDateActivity_ViewBinding(final SetExamDateActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used only in the error raised when the id is missing. A required
    // view that is absent stops the binding with an exception instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // Debouncing drops a second click that arrives before the first one has been handled, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, so onClick must tell the views apart by their
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_last, "field 'svLast' and method 'onClick'");
    target.svLast = Utils.castView(view, R.id.sv_last, "field 'svLast'", SimpleTriangleView.class);
    svLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_next, "field 'svNext' and method 'onClick'");
    target.svNext = Utils.castView(view, R.id.sv_next, "field 'svNext'", SimpleTriangleView.class);
    svNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views get no listener, so each is looked up and cast in one call and nothing is
    // kept for unbind.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.cvCalendarView = Utils.findRequiredViewAsType(source, R.id.cv_calendarView, "field 'cvCalendarView'", CalendarView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.llClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onClick'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    tvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onClick'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    tvNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetExamDateActivity target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.svLast = null;
    target.svNext = null;
    target.tvDate = null;
    target.cvCalendarView = null;
    target.tvClass = null;
    target.llClass = null;
    target.tvYes = null;
    target.tvNo = null;
    target.tvOk = null;

    // Removing the listeners drops the anonymous listeners that hold the activity, so the views no
    // longer keep it reachable.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    svLastView.setOnClickListener(null);
    svLastView = null;
    svNextView.setOnClickListener(null);
    svNextView = null;
    tvYesView.setOnClickListener(null);
    tvYesView = null;
    tvNoView.setOnClickListener(null);
    tvNoView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
