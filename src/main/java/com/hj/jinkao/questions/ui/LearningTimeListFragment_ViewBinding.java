/*
 * Connects LearningTimeListFragment's @BindView fields and its onClick handler to a view
 * hierarchy. The constructor looks up each view by id under source, checks its type, and stores it
 * on the target. The tv_today and tv_week views also get debouncing click listeners that forward
 * to target.onClick. unbind reverses this, clearing every bound field and detaching the two
 * listeners, and it may be called only once.
 */
package com.hj.jinkao.questions.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LearningTimeListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null to mark the bindings as cleared.
   */
  private LearningTimeListFragment target;

  /**
   * Holds the tv_today view so unbind can remove its click listener.
   */
  private View view1869;

  /**
   * Holds the tv_week view so unbind can remove its click listener.
   */
  private View view1867;

  @UiThread
  public LearningTimeListFragment_ViewBinding(final LearningTimeListFragment target,
      View source) {
    this.target = target;

    View view;
    target.civSecond = Utils.findRequiredViewAsType(source, R.id.civ_second, "field 'civSecond'", CircleImageView.class);
    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tvSecondName'", TextView.class);
    target.tvSecondTime = Utils.findRequiredViewAsType(source, R.id.tv_second_time, "field 'tvSecondTime'", TextView.class);
    target.civFirst = Utils.findRequiredViewAsType(source, R.id.civ_first, "field 'civFirst'", CircleImageView.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    target.tvFirstTime = Utils.findRequiredViewAsType(source, R.id.tv_first_time, "field 'tvFirstTime'", TextView.class);
    target.civThird = Utils.findRequiredViewAsType(source, R.id.civ_third, "field 'civThird'", CircleImageView.class);
    target.tvThirdName = Utils.findRequiredViewAsType(source, R.id.tv_third_name, "field 'tvThirdName'", TextView.class);
    target.tvThirdTime = Utils.findRequiredViewAsType(source, R.id.tv_third_time, "field 'tvThirdTime'", TextView.class);
    target.rvLearningRanking = Utils.findRequiredViewAsType(source, R.id.rv_learning_ranking, "field 'rvLearningRanking'", RecyclerView.class);
    // Required lookups fail with the quoted description when the view is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onClick'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    view1869 = view;
    // Both tabs call the fragment's single onClick, which tells them apart by view id; the
    // debouncing listener drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onClick'");
    target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
    view1867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCrown2 = Utils.findRequiredViewAsType(source, R.id.iv_crown_2, "field 'ivCrown2'", ImageView.class);
    target.ivCrown3 = Utils.findRequiredViewAsType(source, R.id.iv_crown_3, "field 'ivCrown3'", ImageView.class);
    target.rlEmpView = Utils.findRequiredViewAsType(source, R.id.rl_emp_view, "field 'rlEmpView'", RelativeLayout.class);
    target.llTop3 = Utils.findRequiredViewAsType(source, R.id.ll_top_3, "field 'llTop3'", LinearLayout.class);
    target.rlRanking = Utils.findRequiredViewAsType(source, R.id.rl_ranking, "field 'rlRanking'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LearningTimeListFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civSecond = null;
    target.tvSecondName = null;
    target.tvSecondTime = null;
    target.civFirst = null;
    target.tvFirstName = null;
    target.tvFirstTime = null;
    target.civThird = null;
    target.tvThirdName = null;
    target.tvThirdTime = null;
    target.rvLearningRanking = null;
    target.tvToday = null;
    target.tvWeek = null;
    target.ivCrown2 = null;
    target.ivCrown3 = null;
    target.rlEmpView = null;
    target.llTop3 = null;
    target.rlRanking = null;

    // Listeners are detached so the tab views no longer call back into the fragment.
    view1869.setOnClickListener(null);
    view1869 = null;
    view1867.setOnClickListener(null);
    view1867 = null;
  }
}
