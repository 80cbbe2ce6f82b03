/*
 * Fills the two view fields of MyLearningDataActivity from a view tree and clears them in unbind.
 * The one-argument constructor uses the window's decor view as that tree.
 */
package com.hj.jinkao.my.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.ChartView;
import com.hj.jinkao.widgets.MytitleBar;

public class MyLearningDataActivity_ViewBinding implements Unbinder {
  private MyLearningDataActivity target;

  public MyLearningDataActivity_ViewBinding(MyLearningDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if either id is missing or has the wrong type, and the quoted
   * field name is used in that error message.
   */
  public MyLearningDataActivity_ViewBinding(MyLearningDataActivity target, View source) {
    this.target = target;

    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'chartView'", ChartView.class);
  }

  /**
   * The target is cleared before its fields are nulled, so a second unbind throws
   * IllegalStateException instead of clearing again.
   */
  @Override
  public void unbind() {
    MyLearningDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybar = null;
    target.chartView = null;
  }
}
