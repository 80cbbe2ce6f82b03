/*
 * Binds the question home fragment's views and click handling using ButterKnife's Unbinder
 * contract. The constructor looks up each view by resource id in the given root view, writes it
 * into the matching field on the fragment, and attaches a debounced click listener to thirteen of
 * them. Every one of those listeners forwards the clicked view to the fragment's single onClick
 * method, so that method has to tell the sources apart by the view it receives. unbind reverses
 * the work: it clears the fragment's fields, detaches each listener and drops the stored views. It
 * may run only once per binding.
 */
package com.hj.jinkao.questions.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hj.jinkao.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it is set to null on unbind, and that null is what marks
   * the binding as cleared.
   */
  private NewQuestionFragment target;

  /**
   * The thirteen views that get a click listener are kept here so unbind can detach the listeners
   * later, because the fragment's own fields are nulled before that step.
   */
  private View tvChangeExamClickView;
  private View rlToBuyClickView;
  private View rlModuleExamClickView;
  private View rlDenseVolumeClickView;
  private View rlMegagameClickView;
  private View llErrorClickView;
  private View llCollectionClickView;
  private View llRecordClickView;
  private View llDataReportClickView;
  private View tvStuClickView;
  private View llNotesClickView;
  private View rlSetExamDayInfoClickView;
  private View ivChangeClickView;

  /**
   * Each required lookup fails with an exception that carries the quoted description if the id is
   * missing from source or the view has the wrong type, so a layout change that drops or retypes
   * one of these ids breaks binding right away.
   */
  public NewQuestionFragment_ViewBinding(final NewQuestionFragment target, View source) {
    this.target = target;

    View view;
    // Fields without a click handler are found and cast in one call.
    target.miTabs = Utils.findRequiredViewAsType(source, R.id.mi_tabs, "field 'miTabs'", MagicIndicator.class);
    // Clickable views are looked up as plain Views first, because the same object is needed both
    // for the typed fragment field and for the listener and click-view field.
    view = Utils.findRequiredView(source, R.id.tv_change_exam, "field 'tvChangeExam' and method 'onClick'");
    target.tvChangeExam = Utils.castView(view, R.id.tv_change_exam, "field 'tvChangeExam'", TextView.class);
    tvChangeExamClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous debounced
    // click has been processed, so a fast double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls this same method, and the listener keeps a
        // reference to the fragment until unbind detaches it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_buy, "field 'rlToBuy' and method 'onClick'");
    target.rlToBuy = Utils.castView(view, R.id.rl_to_buy, "field 'rlToBuy'", RelativeLayout.class);
    rlToBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_module_exam, "field 'rlModuleExam' and method 'onClick'");
    target.rlModuleExam = Utils.castView(view, R.id.rl_module_exam, "field 'rlModuleExam'", RelativeLayout.class);
    rlModuleExamClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dense_volume, "field 'rlDenseVolume' and method 'onClick'");
    target.rlDenseVolume = Utils.castView(view, R.id.rl_dense_volume, "field 'rlDenseVolume'", RelativeLayout.class);
    rlDenseVolumeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_megagame, "field 'rlMegagame' and method 'onClick'");
    target.rlMegagame = Utils.castView(view, R.id.rl_megagame, "field 'rlMegagame'", RelativeLayout.class);
    rlMegagameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_error, "field 'llError' and method 'onClick'");
    target.llError = Utils.castView(view, R.id.ll_error, "field 'llError'", LinearLayout.class);
    llErrorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onClick'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    llCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onClick'");
    target.llRecord = Utils.castView(view, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    llRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Counters and labels from here to tvDenseVolumeNum are display-only and get no listener.
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvCorrectRate = Utils.findRequiredViewAsType(source, R.id.tv_correct_rate, "field 'tvCorrectRate'", TextView.class);
    target.tvExamNum = Utils.findRequiredViewAsType(source, R.id.tv_exam_num, "field 'tvExamNum'", TextView.class);
    target.tvModuleExamNum = Utils.findRequiredViewAsType(source, R.id.tv_module_exam_num, "field 'tvModuleExamNum'", TextView.class);
    target.tvDenseVolumeNum = Utils.findRequiredViewAsType(source, R.id.tv_dense_volume_num, "field 'tvDenseVolumeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_data_report, "field 'llDataReport' and method 'onClick'");
    target.llDataReport = Utils.castView(view, R.id.ll_data_report, "field 'llDataReport'", LinearLayout.class);
    llDataReportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stu, "field 'tvStu' and method 'onClick'");
    target.tvStu = Utils.castView(view, R.id.tv_stu, "field 'tvStu'", TextView.class);
    tvStuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Megagame name, time, description and status texts are read-only targets the fragment fills
    // in.
    target.tvMegagameNum = Utils.findRequiredViewAsType(source, R.id.tv_megagame_num, "field 'tvMegagameNum'", TextView.class);
    target.tvMegagameName = Utils.findRequiredViewAsType(source, R.id.tv_megagame_name, "field 'tvMegagameName'", TextView.class);
    target.tvMegagameTime = Utils.findRequiredViewAsType(source, R.id.tv_megagame_time, "field 'tvMegagameTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvOtherMegagame = Utils.findRequiredViewAsType(source, R.id.tv_other_megagame, "field 'tvOtherMegagame'", TextView.class);
    target.tvNoStart = Utils.findRequiredViewAsType(source, R.id.tv_no_start, "field 'tvNoStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_notes, "field 'llNotes' and method 'onClick'");
    target.llNotes = Utils.castView(view, R.id.ll_notes, "field 'llNotes'", LinearLayout.class);
    llNotesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCourseClassName = Utils.findRequiredViewAsType(source, R.id.tv_course_class_name, "field 'tvCourseClassName'", TextView.class);
    target.tvSetDay = Utils.findRequiredViewAsType(source, R.id.tv_set_day, "field 'tvSetDay'", TextView.class);
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
    target.llDayInfo = Utils.findRequiredViewAsType(source, R.id.ll_day_info, "field 'llDayInfo'", LinearLayout.class);
    target.tvDayNum = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'tvDayNum'", TextView.class);
    target.tvTipDay = Utils.findRequiredViewAsType(source, R.id.tv_tip_day, "field 'tvTipDay'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvStudyPm = Utils.findRequiredViewAsType(source, R.id.tv_study_pm, "field 'tvStudyPm'", TextView.class);
    target.tvExamPm = Utils.findRequiredViewAsType(source, R.id.tv_exam_pm, "field 'tvExamPm'", TextView.class);
    // rlSetExamDayInfo is clickable, while the day and ranking text views around it are
    // display-only.
    view = Utils.findRequiredView(source, R.id.rl_set_exam_day_info, "field 'rlSetExamDayInfo' and method 'onClick'");
    target.rlSetExamDayInfo = Utils.castView(view, R.id.rl_set_exam_day_info, "field 'rlSetExamDayInfo'", RelativeLayout.class);
    rlSetExamDayInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMingStudy = Utils.findRequiredViewAsType(source, R.id.tv_ming_study, "field 'tvMingStudy'", TextView.class);
    target.tvMingExam = Utils.findRequiredViewAsType(source, R.id.tv_ming_exam, "field 'tvMingExam'", TextView.class);
    target.tvPreMingStudy = Utils.findRequiredViewAsType(source, R.id.tv_pre_ming_study, "field 'tvPreMingStudy'", TextView.class);
    target.tvPreMingExam = Utils.findRequiredViewAsType(source, R.id.tv_pre_ming_exam, "field 'tvPreMingExam'", TextView.class);
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
    target.rlEmpView = Utils.findRequiredViewAsType(source, R.id.rl_emp_view, "field 'rlEmpView'", RelativeLayout.class);
    // The field name emptyTodo does not follow the id tv_to_do, so searching for one name will not
    // find the other.
    target.emptyTodo = Utils.findRequiredViewAsType(source, R.id.tv_to_do, "field 'emptyTodo'", TextView.class);
    // ivChange is the last clickable view; its listener and click-view field are cleared last in
    // unbind as well.
    view = Utils.findRequiredView(source, R.id.iv_change, "field 'ivChange' and method 'onClick'");
    target.ivChange = Utils.castView(view, R.id.iv_change, "field 'ivChange'", ImageView.class);
    ivChangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Calling unbind a second time throws instead of failing silently, because target is already
   * null.
   */
  @Override
  public void unbind() {
    NewQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before any field is touched, so a second call fails at the check above
    // even if this call throws partway through.
    this.target = null;

    // Nulling every bound field lets the views be collected while the fragment object itself stays
    // alive.
    target.miTabs = null;
    target.tvChangeExam = null;
    target.rlToBuy = null;
    target.rlModuleExam = null;
    target.rlDenseVolume = null;
    target.rlMegagame = null;
    target.llError = null;
    target.llCollection = null;
    target.llRecord = null;
    target.tvTotalNum = null;
    target.tvCorrectRate = null;
    target.tvExamNum = null;
    target.tvModuleExamNum = null;
    target.tvDenseVolumeNum = null;
    target.llDataReport = null;
    target.tvStu = null;
    target.tvMegagameNum = null;
    target.tvMegagameName = null;
    target.tvMegagameTime = null;
    target.tvDesc = null;
    target.tvOtherMegagame = null;
    target.tvNoStart = null;
    target.llNotes = null;
    target.tvCourseClassName = null;
    target.tvSetDay = null;
    target.ivGo = null;
    target.llDayInfo = null;
    target.tvDayNum = null;
    target.tvTipDay = null;
    target.tvCourseName = null;
    target.tvStudyPm = null;
    target.tvExamPm = null;
    target.rlSetExamDayInfo = null;
    target.tvMingStudy = null;
    target.tvMingExam = null;
    target.tvPreMingStudy = null;
    target.tvPreMingExam = null;
    target.llQuestion = null;
    target.rlEmpView = null;
    target.emptyTodo = null;
    target.ivChange = null;

    // Each listener captures the fragment, so it is removed from its view before the stored view
    // is dropped. Without this, a view that outlives the binding would keep the fragment reachable
    // and could still call onClick.
    tvChangeExamClickView.setOnClickListener(null);
    tvChangeExamClickView = null;
    rlToBuyClickView.setOnClickListener(null);
    rlToBuyClickView = null;
    rlModuleExamClickView.setOnClickListener(null);
    rlModuleExamClickView = null;
    rlDenseVolumeClickView.setOnClickListener(null);
    rlDenseVolumeClickView = null;
    rlMegagameClickView.setOnClickListener(null);
    rlMegagameClickView = null;
    llErrorClickView.setOnClickListener(null);
    llErrorClickView = null;
    llCollectionClickView.setOnClickListener(null);
    llCollectionClickView = null;
    llRecordClickView.setOnClickListener(null);
    llRecordClickView = null;
    llDataReportClickView.setOnClickListener(null);
    llDataReportClickView = null;
    tvStuClickView.setOnClickListener(null);
    tvStuClickView = null;
    llNotesClickView.setOnClickListener(null);
    llNotesClickView = null;
    rlSetExamDayInfoClickView.setOnClickListener(null);
    rlSetExamDayInfoClickView = null;
    ivChangeClickView.setOnClickListener(null);
    ivChangeClickView = null;
  }
}
