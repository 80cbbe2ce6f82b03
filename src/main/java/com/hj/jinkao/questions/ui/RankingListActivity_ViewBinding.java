/*
 * Connects the view fields of RankingListActivity to views in its layout and releases them again.
 * The constructor looks up each view by its resource id under a root view, casts it to the field's
 * declared type and assigns it, including the custom arc, indicator and pager widgets. unbind
 * reverses this by nulling every field it set. It can run only once per binding, because it clears
 * its own target reference and throws if that reference is already gone.
 */
package com.hj.jinkao.questions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MyArcView;
import com.hj.jinkao.widgets.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RankingListActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; it is null afterwards, which is how a repeated
   * unbind is detected.
   */
  private RankingListActivity target;

  @UiThread
  public RankingListActivity_ViewBinding(RankingListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingListActivity_ViewBinding(RankingListActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing under source, or the view is not of the
    // requested class, the call throws with the quoted field name in its message. A layout change
    // that drops or retypes one of these ids therefore fails here, while the binding is built.
    target.llBgTip = Utils.findRequiredViewAsType(source, R.id.ll_bg_tip, "field 'llBgTip'", RelativeLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // MyArcView, MagicIndicator and MyViewPager are cast the same way as the platform widgets, so
    // the layout must declare these classes or subclasses of them for these ids.
    target.myArc = Utils.findRequiredViewAsType(source, R.id.my_arc, "field 'myArc'", MyArcView.class);
    target.rankingTabs = Utils.findRequiredViewAsType(source, R.id.ranking_tabs, "field 'rankingTabs'", MagicIndicator.class);
    target.vpRanking = Utils.findRequiredViewAsType(source, R.id.vp_ranking, "field 'vpRanking'", MyViewPager.class);
    target.mybarIvBack = Utils.findRequiredViewAsType(source, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    target.tvToSet = Utils.findRequiredViewAsType(source, R.id.tv_to_set, "field 'tvToSet'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.myRankingExam = Utils.findRequiredViewAsType(source, R.id.my_ranking_exam, "field 'myRankingExam'", RelativeLayout.class);
    target.rlToStudy = Utils.findRequiredViewAsType(source, R.id.rl_to_study, "field 'rlToStudy'", RelativeLayout.class);
    target.myRankingStudy = Utils.findRequiredViewAsType(source, R.id.my_ranking_study, "field 'myRankingStudy'", RelativeLayout.class);
    target.tvTipStudy = Utils.findRequiredViewAsType(source, R.id.tv_tip_study, "field 'tvTipStudy'", TextView.class);
    target.myHeadExam = Utils.findRequiredViewAsType(source, R.id.my_head_exam, "field 'myHeadExam'", ImageView.class);
    target.tvNameExam = Utils.findRequiredViewAsType(source, R.id.tv_name_exam, "field 'tvNameExam'", TextView.class);
    target.tvRakingNum1Exam = Utils.findRequiredViewAsType(source, R.id.tv_raking_num1_exam, "field 'tvRakingNum1Exam'", TextView.class);
    target.tvRightPerExam = Utils.findRequiredViewAsType(source, R.id.tv_right_per_exam, "field 'tvRightPerExam'", TextView.class);
    target.tvRightExam = Utils.findRequiredViewAsType(source, R.id.tv_right_exam, "field 'tvRightExam'", TextView.class);
    target.myHead1Study = Utils.findRequiredViewAsType(source, R.id.my_head_1_study, "field 'myHead1Study'", ImageView.class);
    target.tvName1Study = Utils.findRequiredViewAsType(source, R.id.tv_name_1_study, "field 'tvName1Study'", TextView.class);
    target.myHeadStudy = Utils.findRequiredViewAsType(source, R.id.my_head_study, "field 'myHeadStudy'", ImageView.class);
    target.tvNameStudy = Utils.findRequiredViewAsType(source, R.id.tv_name_study, "field 'tvNameStudy'", TextView.class);
    target.tvRakingNumStudy = Utils.findRequiredViewAsType(source, R.id.tv_raking_num_study, "field 'tvRakingNumStudy'", TextView.class);
    target.tvSeeTimeStudy = Utils.findRequiredViewAsType(source, R.id.tv_see_time_study, "field 'tvSeeTimeStudy'", TextView.class);
    target.tvTip2Study = Utils.findRequiredViewAsType(source, R.id.tv_tip_2_study, "field 'tvTip2Study'", TextView.class);
    target.tvTip3Study = Utils.findRequiredViewAsType(source, R.id.tv_tip_3_study, "field 'tvTip3Study'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still has an
    // object to work on.
    RankingListActivity target = this.target;
    // A second unbind finds the field null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views. This list matches the
    // assignments in the constructor one for one, so a new binding needs its reset added here too.
    target.llBgTip = null;
    target.ivTop = null;
    target.rlTop = null;
    target.myArc = null;
    target.rankingTabs = null;
    target.vpRanking = null;
    target.mybarIvBack = null;
    target.tvToSet = null;
    target.tvDays = null;
    target.tvCourseName = null;
    target.myRankingExam = null;
    target.rlToStudy = null;
    target.myRankingStudy = null;
    target.tvTipStudy = null;
    target.myHeadExam = null;
    target.tvNameExam = null;
    target.tvRakingNum1Exam = null;
    target.tvRightPerExam = null;
    target.tvRightExam = null;
    target.myHead1Study = null;
    target.tvName1Study = null;
    target.myHeadStudy = null;
    target.tvNameStudy = null;
    target.tvRakingNumStudy = null;
    target.tvSeeTimeStudy = null;
    target.tvTip2Study = null;
    target.tvTip3Study = null;
  }
}
