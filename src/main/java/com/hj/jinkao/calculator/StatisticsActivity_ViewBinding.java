/*
 * Connects StatisticsActivity's fields to the views of its layout, including the ViewPager that
 * holds its pages, and routes clicks on the clickable ones to the activity's onClick. Each view is
 * found by id under source and cast to its field type. Each clickable view also gets a debouncing
 * listener and is saved privately so unbind can detach that listener after clearing the activity's
 * fields. unbind can run only once.
 */
package com.hj.jinkao.calculator;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.hj.jinkao.R;

/**
 * Binds StatisticsActivity's views by id; clicks go to onClick.
 */
public class StatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind sees null and throws.
   */
  private StatisticsActivity target;

  /**
   * Only views given a click listener are kept here; the title, the two images, the pager and
   * ivYdt are not.
   */
  private View viewMybarIvBack;
  private View viewMybarTvMenu;
  private View viewLlOne;
  private View viewLlTwo;
  private View viewBtnReplay;
  private View viewIvPointReduce;
  private View viewIvPointPlus;

  /**
   * Looks up every id under the window's decor view.
   */
  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StatisticsActivity_ViewBinding(final StatisticsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException at bind time; the text is used in that message.
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    viewMybarIvBack = view;
    // The debouncing listener swallows a click that comes while another click is still being
    // handled, so onClick is not entered twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'onClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    viewMybarTvMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image is display-only; the row ll_one holding it is the clickable part, and the same
    // holds for ivTwo and ll_two.
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onClick'");
    target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    viewLlOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_two, "field 'llTwo' and method 'onClick'");
    target.llTwo = Utils.castView(view, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    viewLlTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_replay, "field 'btnReplay' and method 'onClick'");
    target.btnReplay = Utils.castView(view, R.id.btn_replay, "field 'btnReplay'", Button.class);
    viewBtnReplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_point_reduce, "field 'ivPointReduce' and method 'onClick'");
    // The field is a TextView, so the view with this id must be one for the cast to pass.
    target.ivPointReduce = Utils.castView(view, R.id.iv_point_reduce, "field 'ivPointReduce'", TextView.class);
    viewIvPointReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_point_plus, "field 'ivPointPlus' and method 'onClick'");
    target.ivPointPlus = Utils.castView(view, R.id.iv_point_plus, "field 'ivPointPlus'", TextView.class);
    viewIvPointPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager is bound for access only; this binding adds no listener to it.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.ivYdt = Utils.findRequiredViewAsType(source, R.id.iv_ydt, "field 'ivYdt'", ImageView.class);
  }

  @Override
  public void unbind() {
    StatisticsActivity target = this.target;
    // Throws on a second call instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor.
    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.mybarTvMenu = null;
    target.ivOne = null;
    target.llOne = null;
    target.ivTwo = null;
    target.llTwo = null;
    target.btnReplay = null;
    target.ivPointReduce = null;
    target.ivPointPlus = null;
    target.vpContent = null;
    target.ivYdt = null;

    // Each clickable view stops forwarding to onClick before its reference is dropped.
    viewMybarIvBack.setOnClickListener(null);
    viewMybarIvBack = null;
    viewMybarTvMenu.setOnClickListener(null);
    viewMybarTvMenu = null;
    viewLlOne.setOnClickListener(null);
    viewLlOne = null;
    viewLlTwo.setOnClickListener(null);
    viewLlTwo = null;
    viewBtnReplay.setOnClickListener(null);
    viewBtnReplay = null;
    viewIvPointReduce.setOnClickListener(null);
    viewIvPointReduce = null;
    viewIvPointPlus.setOnClickListener(null);
    viewIvPointPlus = null;
  }
}
