/*
 * Binds MainActivity's view fields to views found by id under a root view. It routes clicks on the
 * four tab layouts (study, cfa, questions, my) to the activity's single onClick method through
 * debouncing listeners. The target and the four clickable views are kept in fields so that unbind
 * can null every bound field and detach the listeners. Binding happens once, when the object is
 * constructed after the layout exists, and unbind may be called only once, since a second call
 * throws.
 */
package com.hj.jinkao.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.hj.jinkao.R;
import com.hj.jinkao.widgets.SimpleCircleView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null after that marks the binding as finished.
   */
  private MainActivity target;

  /**
   * These four views are kept only so unbind can remove the click listeners set on them.
   */
  private View llStudyMainView;
  private View llCfaMainView;
  private View llQuestionsMainView;
  private View llMyMainView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required-view lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view has the wrong type.
    // The quoted description names the field in that error message.
    target.mybarIvBack = Utils.findRequiredViewAsType(source, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    target.mybarIvMenu = Utils.findRequiredViewAsType(source, R.id.mybar_iv_menu, "field 'mybarIvMenu'", ImageView.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
    target.ivStudyMian = Utils.findRequiredViewAsType(source, R.id.iv_study_mian, "field 'ivStudyMian'", ImageView.class);
    target.tvStudyMain = Utils.findRequiredViewAsType(source, R.id.tv_study_main, "field 'tvStudyMain'", TextView.class);
    // This description names both the field and the method because the view also gets a click
    // listener. The raw view is cast separately so it can be stored for unbind.
    view = Utils.findRequiredView(source, R.id.ll_study_main, "field 'llStudyMain' and method 'onClick'");
    target.llStudyMain = Utils.castView(view, R.id.ll_study_main, "field 'llStudyMain'", LinearLayout.class);
    llStudyMainView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap on a tab calls
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four tabs share one handler. The clicked view is passed through so onClick can tell
        // which tab was pressed.
        target.onClick(p0);
      }
    });
    target.ivCfaMian = Utils.findRequiredViewAsType(source, R.id.iv_cfa_mian, "field 'ivCfaMian'", ImageView.class);
    target.tvCfaMain = Utils.findRequiredViewAsType(source, R.id.tv_cfa_main, "field 'tvCfaMain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cfa_main, "field 'llCfaMain' and method 'onClick'");
    target.llCfaMain = Utils.castView(view, R.id.ll_cfa_main, "field 'llCfaMain'", LinearLayout.class);
    llCfaMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivQuestionsMain = Utils.findRequiredViewAsType(source, R.id.iv_questions_main, "field 'ivQuestionsMain'", ImageView.class);
    target.tvQuestionsMain = Utils.findRequiredViewAsType(source, R.id.tv_questions_main, "field 'tvQuestionsMain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_questions_main, "field 'llQuestionsMain' and method 'onClick'");
    target.llQuestionsMain = Utils.castView(view, R.id.ll_questions_main, "field 'llQuestionsMain'", LinearLayout.class);
    llQuestionsMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMyMain = Utils.findRequiredViewAsType(source, R.id.iv_my_main, "field 'ivMyMain'", ImageView.class);
    target.tvMyMain = Utils.findRequiredViewAsType(source, R.id.tv_my_main, "field 'tvMyMain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_main, "field 'llMyMain' and method 'onClick'");
    target.llMyMain = Utils.castView(view, R.id.ll_my_main, "field 'llMyMain'", LinearLayout.class);
    llMyMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ad image and the circle indicator are bound without listeners, so unbind only nulls
    // their fields.
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.scvPiontMy = Utils.findRequiredViewAsType(source, R.id.scv_piont_my, "field 'scvPiontMy'", SimpleCircleView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The target is read into a local and then the field is cleared, so a second unbind fails here
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarIvBack = null;
    target.mybarTvTitle = null;
    target.mybarIvMenu = null;
    target.bottomNavigationBar = null;
    target.mybar = null;
    target.ivStudyMian = null;
    target.tvStudyMain = null;
    target.llStudyMain = null;
    target.ivCfaMian = null;
    target.tvCfaMain = null;
    target.llCfaMain = null;
    target.ivQuestionsMain = null;
    target.tvQuestionsMain = null;
    target.llQuestionsMain = null;
    target.ivMyMain = null;
    target.tvMyMain = null;
    target.llMyMain = null;
    target.ivAd = null;
    target.scvPiontMy = null;

    // Each listener is removed before its stored view is dropped, so the views no longer hold the
    // activity through the anonymous listeners.
    llStudyMainView.setOnClickListener(null);
    llStudyMainView = null;
    llCfaMainView.setOnClickListener(null);
    llCfaMainView = null;
    llQuestionsMainView.setOnClickListener(null);
    llQuestionsMainView = null;
    llMyMainView.setOnClickListener(null);
    llMyMainView = null;
  }
}
