/*
 * Connects VideoStudyFragment's package-private view fields to views found by id in the inflated
 * layout. It also routes clicks on the last-record row to the fragment's onClick through a
 * debouncing listener. Every lookup is required, so a missing id or wrong view type fails while
 * the binding is constructed. unbind reverses this once by clearing the fields and the listener.
 */
package com.hj.jinkao.study.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class VideoStudyFragment_ViewBinding implements Unbinder {
  private VideoStudyFragment target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View lastRecordView;

  public VideoStudyFragment_ViewBinding(final VideoStudyFragment target, View source) {
    this.target = target;

    View view;
    target.tvTipLast = Utils.findRequiredViewAsType(source, R.id.tv_tip_last, "field 'tvTipLast'", TextView.class);
    target.tvLastCourseSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_last_course_subject_name, "field 'tvLastCourseSubjectName'", TextView.class);
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    target.ivContinue = Utils.findRequiredViewAsType(source, R.id.iv_continue, "field 'ivContinue'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_last_record, "field 'rlLastRecord' and method 'onClick'");
    target.rlLastRecord = Utils.castView(view, R.id.rl_last_record, "field 'rlLastRecord'", RelativeLayout.class);
    lastRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
    target.srlVideo = Utils.findRequiredViewAsType(source, R.id.srl_video, "field 'srlVideo'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VideoStudyFragment target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTipLast = null;
    target.tvLastCourseSubjectName = null;
    target.tvContinue = null;
    target.ivContinue = null;
    target.rlLastRecord = null;
    target.rvCourseList = null;
    target.srlVideo = null;

    // Clearing the listener drops its reference to the fragment held by the anonymous class.
    lastRecordView.setOnClickListener(null);
    lastRecordView = null;
  }
}
