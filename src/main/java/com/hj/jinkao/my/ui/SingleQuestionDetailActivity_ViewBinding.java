/*
 * Looks up every view field SingleQuestionDetailActivity uses, by id, in a root view and stores it
 * on the activity; unbind reverses this by setting each field to null. The one-argument
 * constructor roots the search at the window's decor view, so the activity's layout must be set
 * before it is called. target is the only state: it is held from construction until unbind, and
 * its null value marks the bindings as cleared, so unbind works once.
 */
package com.hj.jinkao.my.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hj.jinkao.R;
import com.hj.jinkao.widgets.MytitleBar;

public class SingleQuestionDetailActivity_ViewBinding implements Unbinder {
  private SingleQuestionDetailActivity target;

  public SingleQuestionDetailActivity_ViewBinding(SingleQuestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws when the id is missing from source or the view is not
   * of the named class, with the quoted field name in the message, so one missing view stops the
   * whole binding.
   */
  public SingleQuestionDetailActivity_ViewBinding(SingleQuestionDetailActivity target, View source) {
    this.target = target;

    // Here the title bar is bound as MytitleBar, so the layout's mybar view must be that widget or
    // a subclass.
    target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", MytitleBar.class);
    target.tvExamDescribe = Utils.findRequiredViewAsType(source, R.id.tv_exam_describe, "field 'tvExamDescribe'", TextView.class);
    target.llExamDescribeImgs = Utils.findRequiredViewAsType(source, R.id.ll_exam_describe_imgs, "field 'llExamDescribeImgs'", LinearLayout.class);
    target.tvExamTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_title, "field 'tvExamTitle'", TextView.class);
    target.llExamTitleImgs = Utils.findRequiredViewAsType(source, R.id.ll_exam_title_imgs, "field 'llExamTitleImgs'", LinearLayout.class);
    target.tvTariff = Utils.findRequiredViewAsType(source, R.id.tv_tariff, "field 'tvTariff'", TextView.class);
    target.llAnswerItems = Utils.findRequiredViewAsType(source, R.id.ll_answer_items, "field 'llAnswerItems'", LinearLayout.class);
    target.tvSeeAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_see_analysis, "field 'tvSeeAnalysis'", TextView.class);
    // findRequiredView gives a plain View, which is used for the line fields vLine, viewLine2 and
    // vLine3, so they need no cast.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvTipAnswer = Utils.findRequiredViewAsType(source, R.id.tv_tip_answer, "field 'tvTipAnswer'", TextView.class);
    target.tvTipRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_tip_right_answer, "field 'tvTipRightAnswer'", TextView.class);
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
    // Field names and ids differ in places: tvYourAnswerTip comes from tv_your_tip_answer,
    // rlAnalysis from ll_analysis, ivChuangLian from iv_chuanglian and rlBottomContent from
    // rl_bottom, so renaming an id means editing the matching lookup here.
    target.tvYourAnswerTip = Utils.findRequiredViewAsType(source, R.id.tv_your_tip_answer, "field 'tvYourAnswerTip'", TextView.class);
    target.tvYourAnswer = Utils.findRequiredViewAsType(source, R.id.tv_your_answer, "field 'tvYourAnswer'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.tvTipVideo = Utils.findRequiredViewAsType(source, R.id.tv_tip_video, "field 'tvTipVideo'", TextView.class);
    target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    // Despite its ll_ id, the view at ll_analysis must be a RelativeLayout, since that is the
    // class this lookup casts to.
    target.rlAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_analysis, "field 'rlAnalysis'", RelativeLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // The _bottom title, image, tariff and answer-item views are a second set bound apart from the
    // first, and each must exist in the layout alongside its counterpart.
    target.tvExamTitleBottom = Utils.findRequiredViewAsType(source, R.id.tv_exam_title_bottom, "field 'tvExamTitleBottom'", TextView.class);
    target.llExamTitleImgsBottom = Utils.findRequiredViewAsType(source, R.id.ll_exam_title_imgs_bottom, "field 'llExamTitleImgsBottom'", LinearLayout.class);
    target.tvTariffBottom = Utils.findRequiredViewAsType(source, R.id.tv_tariff_bottom, "field 'tvTariffBottom'", TextView.class);
    target.llAnswerItemsBottom = Utils.findRequiredViewAsType(source, R.id.ll_answer_items_bottom, "field 'llAnswerItemsBottom'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivChuangLian = Utils.findRequiredViewAsType(source, R.id.iv_chuanglian, "field 'ivChuangLian'", ImageView.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.v_line_2, "field 'viewLine2'");
    target.rlBottomContent = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottomContent'", RelativeLayout.class);
    target.examClassify = Utils.findRequiredViewAsType(source, R.id.exam_classify, "field 'examClassify'", TextView.class);
    target.tvTariff1 = Utils.findRequiredViewAsType(source, R.id.tv_tariff1, "field 'tvTariff1'", TextView.class);
    target.vLine3 = Utils.findRequiredView(source, R.id.v_line3, "field 'vLine3'");
    target.tvTipNote = Utils.findRequiredViewAsType(source, R.id.tv_tip_note, "field 'tvTipNote'", TextView.class);
    target.tvNoteContent = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tvNoteContent'", TextView.class);
    // The cast targets the support library RecyclerView, so the layout must use that class rather
    // than another RecyclerView.
    target.rvGreatNotes = Utils.findRequiredViewAsType(source, R.id.rv_great_notes, "field 'rvGreatNotes'", RecyclerView.class);
    target.rlGreat = Utils.findRequiredViewAsType(source, R.id.rl_great, "field 'rlGreat'", RelativeLayout.class);
    target.tvAddOrEditor = Utils.findRequiredViewAsType(source, R.id.tv_add_or_editor, "field 'tvAddOrEditor'", TextView.class);
    target.tvMarkTip = Utils.findRequiredViewAsType(source, R.id.tv_mark_tip, "field 'tvMarkTip'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleQuestionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind fails the null check above rather
    // than nulling the views again.
    this.target = null;

    // Each field bound in the constructor is set back to null here, so a new binding above needs a
    // matching line here, or the activity keeps that view after unbind.
    target.mybar = null;
    target.tvExamDescribe = null;
    target.llExamDescribeImgs = null;
    target.tvExamTitle = null;
    target.llExamTitleImgs = null;
    target.tvTariff = null;
    target.llAnswerItems = null;
    target.tvSeeAnalysis = null;
    target.vLine = null;
    target.tvTipAnswer = null;
    target.tvTipRightAnswer = null;
    target.tvRightAnswer = null;
    target.tvYourAnswerTip = null;
    target.tvYourAnswer = null;
    target.tvAnalysis = null;
    target.tvTipVideo = null;
    target.tvVideoName = null;
    target.rlAnalysis = null;
    target.llTop = null;
    target.tvExamTitleBottom = null;
    target.llExamTitleImgsBottom = null;
    target.tvTariffBottom = null;
    target.llAnswerItemsBottom = null;
    target.llBottom = null;
    target.ivChuangLian = null;
    target.viewLine2 = null;
    target.rlBottomContent = null;
    target.examClassify = null;
    target.tvTariff1 = null;
    target.vLine3 = null;
    target.tvTipNote = null;
    target.tvNoteContent = null;
    target.rvGreatNotes = null;
    target.rlGreat = null;
    target.tvAddOrEditor = null;
    target.tvMarkTip = null;
  }
}
