/*
 * Looks up each annotated view of AskQuestionActivity by id, casts it into the matching field, and
 * sends clicks on the menu and back views to its onClick. unbind reverses this by nulling the
 * fields and removing the two click listeners. Both click hooks use DebouncingOnClickListener,
 * which drops repeat clicks that arrive in quick succession.
 */
package com.hj.jinkao.questions.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

public class AskQuestionActivity_ViewBinding implements Unbinder {
  private AskQuestionActivity target;

  /**
   * Holds the menu view so that unbind can detach its listener.
   */
  private View view2131165965;

  /**
   * Holds the back view for the same reason.
   */
  private View view2131165958;

  @UiThread
  public AskQuestionActivity_ViewBinding(AskQuestionActivity target) {
    // With no source given, the lookup root is the window's decor view, so every id must be in the
    // content view set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskQuestionActivity_ViewBinding(final AskQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mybar_tv_menu, "field 'mybarTvMenu' and method 'onClick'");
    target.mybarTvMenu = Utils.castView(view, R.id.mybar_tv_menu, "field 'mybarTvMenu'", TextView.class);
    view2131165965 = view;
    // The anonymous listener keeps a reference to target, which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.rvMyAsk = Utils.findRequiredViewAsType(source, R.id.rv_my_ask, "field 'rvMyAsk'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mybar_iv_back, "field 'mybarIvBack' and method 'onClick'");
    target.mybarIvBack = Utils.castView(view, R.id.mybar_iv_back, "field 'mybarIvBack'", ImageView.class);
    view2131165958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtAskContent = Utils.findRequiredViewAsType(source, R.id.edt_ask_content, "field 'edtAskContent'", EditText.class);
    target.tvMyAskquestion = Utils.findRequiredViewAsType(source, R.id.tv_my_askquestion, "field 'tvMyAskquestion'", TextView.class);
    target.tvMyGreatQuestion = Utils.findRequiredViewAsType(source, R.id.tv_my_great_question, "field 'tvMyGreatQuestion'", TextView.class);
    target.rvGreatAsk = Utils.findRequiredViewAsType(source, R.id.rv_great_ask, "field 'rvGreatAsk'", RecyclerView.class);
    target.activityAskQuestion = Utils.findRequiredViewAsType(source, R.id.activity_ask_question, "field 'activityAskQuestion'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AskQuestionActivity target = this.target;
    // A second call fails, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mybarTvTitle = null;
    target.mybarTvMenu = null;
    target.tvLength = null;
    target.rvMyAsk = null;
    target.mybarIvBack = null;
    target.edtAskContent = null;
    target.tvMyAskquestion = null;
    target.tvMyGreatQuestion = null;
    target.rvGreatAsk = null;
    target.activityAskQuestion = null;

    // Removing the listeners breaks the link from the views back to the activity through the
    // captured target.
    view2131165965.setOnClickListener(null);
    view2131165965 = null;
    view2131165958.setOnClickListener(null);
    view2131165958 = null;
  }
}
