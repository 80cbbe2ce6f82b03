/*
 * Looks up the fragment's fifteen ranking views in an inflated layout and assigns them to its
 * bound fields, then releases them on unbind. Every lookup is required, so a layout missing one of
 * these ids, or holding a view of another type, fails at bind time with the quoted field name in
 * the message. unbind may be called only once: it drops the target first and then nulls every
 * field, and a second call throws.
 */
package com.hj.jinkao.questions.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ModelTestListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. It also serves as the flag that detects a
   * repeated unbind.
   */
  private ModelTestListFragment target;

  @UiThread
  public ModelTestListFragment_ViewBinding(ModelTestListFragment target, View source) {
    this.target = target;

    target.civFirst = Utils.findRequiredViewAsType(source, R.id.civ_first, "field 'civFirst'", CircleImageView.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    target.tvFirstPerc = Utils.findRequiredViewAsType(source, R.id.tv_first_perc, "field 'tvFirstPerc'", TextView.class);
    target.civSecond = Utils.findRequiredViewAsType(source, R.id.civ_second, "field 'civSecond'", CircleImageView.class);
    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tvSecondName'", TextView.class);
    target.tvSecondPerc = Utils.findRequiredViewAsType(source, R.id.tv_second_perc, "field 'tvSecondPerc'", TextView.class);
    target.civThird = Utils.findRequiredViewAsType(source, R.id.civ_third, "field 'civThird'", CircleImageView.class);
    target.tvThirdName = Utils.findRequiredViewAsType(source, R.id.tv_third_name, "field 'tvThirdName'", TextView.class);
    target.tvThirdPerc = Utils.findRequiredViewAsType(source, R.id.tv_third_perc, "field 'tvThirdPerc'", TextView.class);
    target.rvModelRanking = Utils.findRequiredViewAsType(source, R.id.rv_model_ranking, "field 'rvModelRanking'", RecyclerView.class);
    target.ivCrown2 = Utils.findRequiredViewAsType(source, R.id.iv_crown_2, "field 'ivCrown2'", ImageView.class);
    target.ivCrown3 = Utils.findRequiredViewAsType(source, R.id.iv_crown_3, "field 'ivCrown3'", ImageView.class);
    target.rlEmpView = Utils.findRequiredViewAsType(source, R.id.rl_emp_view, "field 'rlEmpView'", RelativeLayout.class);
    target.llTop3 = Utils.findRequiredViewAsType(source, R.id.ll_top_3, "field 'llTop3'", LinearLayout.class);
    target.rlRanking = Utils.findRequiredViewAsType(source, R.id.rl_ranking, "field 'rlRanking'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelTestListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind sees null and throws instead of clearing
    // twice.
    this.target = null;

    target.civFirst = null;
    target.tvFirstName = null;
    target.tvFirstPerc = null;
    target.civSecond = null;
    target.tvSecondName = null;
    target.tvSecondPerc = null;
    target.civThird = null;
    target.tvThirdName = null;
    target.tvThirdPerc = null;
    target.rvModelRanking = null;
    target.ivCrown2 = null;
    target.ivCrown3 = null;
    target.rlEmpView = null;
    target.llTop3 = null;
    target.rlRanking = null;
  }
}
