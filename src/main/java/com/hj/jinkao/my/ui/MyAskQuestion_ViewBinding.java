/*
 * Binds MyAskQuestion's five view fields from the activity's view tree and sends clicks on the
 * back arrow and both tab labels to its single onClick, which switches on the view id. Each
 * clickable view is also kept here so that unbind can remove its listener. unbind clears target
 * first, so it can run only once; a second call throws IllegalStateException.
 */
package com.hj.jinkao.my.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class MyAskQuestion_ViewBinding implements Unbinder {
  private MyAskQuestion target;

  private View mybarIvBackView;

  private View tvAskWithAnswerView;

  private View tvAskWithoutAnswerView;

  public MyAskQuestion_ViewBinding(MyAskQuestion target) {
    // Searches from the window's decor view, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MyAskQuestion_ViewBinding(final MyAskQuestion target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and the method when the id is not in
    // the layout.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    mybarIvBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.vpAskQuestion = Utils.findRequiredViewAsType(source, R.id.vp_ask_question, "field 'vpAskQuestion'", ViewPager.class);
    // Both tab labels share the same onClick, which tells them apart by R.id.
    view = Utils.findRequiredView(source, R.id.tv_ask_with_answer, "field 'tvAskWithAnswer' and method 'onClick'");
    target.tvAskWithAnswer = Utils.castView(view, R.id.tv_ask_with_answer, "field 'tvAskWithAnswer'", TextView.class);
    tvAskWithAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ask_without_answer, "field 'tvAskWithoutAnswer' and method 'onClick'");
    target.tvAskWithoutAnswer = Utils.castView(view, R.id.tv_ask_without_answer, "field 'tvAskWithoutAnswer'", TextView.class);
    tvAskWithoutAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyAskQuestion target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.vpAskQuestion = null;
    target.tvAskWithAnswer = null;
    target.tvAskWithoutAnswer = null;

    // Detaching the listeners drops the only references these views hold to the target through the
    // anonymous click handlers.
    mybarIvBackView.setOnClickListener(null);
    mybarIvBackView = null;
    tvAskWithAnswerView.setOnClickListener(null);
    tvAskWithAnswerView = null;
    tvAskWithoutAnswerView.setOnClickListener(null);
    tvAskWithoutAnswerView = null;
  }
}
