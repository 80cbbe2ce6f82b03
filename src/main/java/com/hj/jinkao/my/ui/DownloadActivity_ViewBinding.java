package com.hj.jinkao.my.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

/**
 * Butter Knife binding: fills the activity's view fields and sends two clicks to onClick.
 */
public class DownloadActivity_ViewBinding implements Unbinder {
  private DownloadActivity target;

  private View mybarIvBackView;

  private View llStopAllView;

  public DownloadActivity_ViewBinding(DownloadActivity target) {
    // Views are looked up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadActivity_ViewBinding(final DownloadActivity target, View source) {
    this.target = target;

    target.rvCourseSubjectChapter = Utils.findRequiredViewAsType(source, R.id.rv_course_subject_chapter, "field 'rvCourseSubjectChapter'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // The debouncing listener turns rapid repeat taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.tvUsable = Utils.findRequiredViewAsType(source, R.id.tv_usable, "field 'tvUsable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_stop_all, "field 'llStopAll' and method 'onClick'");
    target.llStopAll = Utils.castView(view, R.id.ll_stop_all, "field 'llStopAll'", LinearLayout.class);
    llStopAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. Clearing target first means nothing here still refers to the
    // activity.
    DownloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseSubjectChapter = null;
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.tvUsable = null;
    target.llStopAll = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so it can be
    // collected.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    llStopAllView.setOnClickListener(null);
    llStopAllView = null;
  }
}
