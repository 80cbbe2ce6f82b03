/*
 * Binds six of CourseChapterListFragment's view fields from its layout and routes clicks on three
 * of them (ivCourseDown, tvProtocol, rlDown) to the fragment's onClick. onClick receives the
 * clicked View and must tell the three apart by it. Only the two-argument constructor exists, so
 * the caller supplies the root, the view tree the fragment inflated. unbind reverses both steps:
 * it nulls the fragment's fields, then detaches the three listeners.
 */
package com.hj.jinkao.my.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

/**
 * Butter Knife binding: fills the fragment's view fields and sends three clicks to onClick.
 */
public class CourseChapterListFragment_ViewBinding implements Unbinder {
  private CourseChapterListFragment target;

  /**
   * This field and the two below keep the clickable views in the binding itself, so unbind can
   * detach their listeners after the fragment's own fields are already null.
   */
  private View ivCourseDownView;

  private View tvProtocolView;

  private View rlDownView;

  public CourseChapterListFragment_ViewBinding(final CourseChapterListFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing.
    // castView then checks the type and throws IllegalStateException if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_course_down, "field 'ivCourseDown' and method 'onClick'");
    target.ivCourseDown = Utils.castView(view, R.id.iv_course_down, "field 'ivCourseDown'", ImageView.class);
    ivCourseDownView = view;
    // A DebouncingOnClickListener ignores a tap that arrives before the re-enable posted after the
    // previous debounced click has run, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are display-only and get no listener.
    target.rvCourseSubjectChapter = Utils.findRequiredViewAsType(source, R.id.rv_course_subject_chapter, "field 'rvCourseSubjectChapter'", RecyclerView.class);
    target.tvCourseSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_course_subject_name, "field 'tvCourseSubjectName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_down, "field 'rlDown' and method 'onClick'");
    target.rlDown = Utils.castView(view, R.id.rl_down, "field 'rlDown'", RelativeLayout.class);
    rlDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseChapterListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners; the listener views below come from the binding's
    // own references, not from these fields.
    target.ivCourseDown = null;
    target.rvCourseSubjectChapter = null;
    target.tvCourseSubjectName = null;
    target.tvProtocol = null;
    target.tvDown = null;
    target.rlDown = null;

    ivCourseDownView.setOnClickListener(null);
    ivCourseDownView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    rlDownView.setOnClickListener(null);
    rlDownView = null;
  }
}
