/*
 * Connects the fragment's layout to its fields and click handling, then undoes it when unbound.
 * The constructor looks up each view by id in the given root. For the eight clickable views it
 * installs a listener that forwards to the fragment's single onClick method, and it keeps its own
 * reference to each of those views. unbind clears the fragment's fields first, then uses the kept
 * references to remove the listeners. The binding can be unbound only once; a second call throws.
 */
package com.hj.jinkao.cfa.ui;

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
import com.fenvera.commonlibrary.widgets.MyScrollview;

/**
 * The fragment's fields are package-visible, which lets this class assign them directly and set
 * them back to null on unbind.
 */
public class CfaFragment_ViewBinding implements Unbinder {
    /**
     * This is the fragment whose fields are filled. It becomes null after unbind, and that null is
     * how a repeated unbind is detected.
     */
    private CfaFragment target;

    /**
     * These hold the eight views that carry click listeners, kept only so unbind can detach those
     * listeners; the fragment's own fields are not used for this.
     */
    private View view2131165801;
    private View view2131165780;
    private View view2131165841;
    private View view2131166038;
    private View view2131166073;
    private View view2131166599;
    private View view2131166355;
    private View view2131166113;

    /**
     * source is the root to search. Each required lookup throws if the id is absent or the view
     * has the wrong type, and the quoted description names the field or method in that failure's
     * message.
     */
    public CfaFragment_ViewBinding(final CfaFragment target, View source) {
        this.target = target;

        View view;
        target.rvStageList = Utils.findRequiredViewAsType(source, R.id.rv_stage_list, "field 'rvStageList'", RecyclerView.class);
        target.rlEmpView = Utils.findRequiredViewAsType(source, R.id.rl_emp_view, "field 'rlEmpView'", RelativeLayout.class);
        target.msCourseInfo = Utils.findRequiredViewAsType(source, R.id.ms_course_info, "field 'msCourseInfo'", MyScrollview.class);
        target.tvCfaName = Utils.findRequiredViewAsType(source, R.id.tv_cfa_name, "field 'tvCfaName'", TextView.class);
        target.mybarTvTitle = Utils.findRequiredViewAsType(source, R.id.mybar_tv_title, "field 'mybarTvTitle'", TextView.class);
        target.mybarLine = Utils.findRequiredView(source, R.id.mybar_line, "field 'mybarLine'");
        target.mybar = Utils.findRequiredViewAsType(source, R.id.mybar, "field 'mybar'", RelativeLayout.class);
        target.tvAbility = Utils.findRequiredViewAsType(source, R.id.tv_ability, "field 'tvAbility'", TextView.class);
        // rlAbility is both a field and a click target, so it is found once as a plain View, cast
        // for the field and also kept here for unbind.
        view = Utils.findRequiredView(source, R.id.rl_ability, "field 'rlAbility' and method 'onClick'");
        target.rlAbility = Utils.castView(view, R.id.rl_ability, "field 'rlAbility'", RelativeLayout.class);
        view2131166038 = view;
        // The debouncing listener drops repeated clicks that arrive before the previous one has
        // been let through, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same target.onClick with the clicked view, so
                // onClick must tell the sources apart by that view.
                target.onClick(p0);
            }
        });
        target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_potrocol, "field 'tvPotrocol' and method 'onClick'");
        target.tvPotrocol = Utils.castView(view, R.id.tv_potrocol, "field 'tvPotrocol'", TextView.class);
        view2131166599 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDayNum = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'tvDayNum'", TextView.class);
        target.tvTipDay = Utils.findRequiredViewAsType(source, R.id.tv_tip_day, "field 'tvTipDay'", TextView.class);
        target.tvSetDay = Utils.findRequiredViewAsType(source, R.id.tv_set_day, "field 'tvSetDay'", TextView.class);
        target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        target.tvStudyPm = Utils.findRequiredViewAsType(source, R.id.tv_study_pm, "field 'tvStudyPm'", TextView.class);
        target.tvExamPm = Utils.findRequiredViewAsType(source, R.id.tv_exam_pm, "field 'tvExamPm'", TextView.class);
        target.llDayInfo = Utils.findRequiredViewAsType(source, R.id.ll_day_info, "field 'llDayInfo'", LinearLayout.class);
        target.tvPreMingStudy = Utils.findRequiredViewAsType(source, R.id.tv_pre_ming_study, "field 'tvPreMingStudy'", TextView.class);
        target.tvMingStudy = Utils.findRequiredViewAsType(source, R.id.tv_ming_study, "field 'tvMingStudy'", TextView.class);
        target.tvPreMingExam = Utils.findRequiredViewAsType(source, R.id.tv_pre_ming_exam, "field 'tvPreMingExam'", TextView.class);
        target.tvMingExam = Utils.findRequiredViewAsType(source, R.id.tv_ming_exam, "field 'tvMingExam'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onClick'");
        target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
        view2131166355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvToDo = Utils.findRequiredViewAsType(source, R.id.tv_to_do, "field 'tvToDo'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        // This view has no field on the fragment; it is kept here only so unbind can clear its
        // listener. The same holds for the next four.
        view = Utils.findRequiredView(source, R.id.ll_error, "method 'onClick'");
        view2131165801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onClick'");
        view2131165780 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_notes, "method 'onClick'");
        view2131165841 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_history, "method 'onClick'");
        view2131166073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_set_exam_day_info, "method 'onClick'");
        view2131166113 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind hit the null
        // check and throw instead of running twice.
        CfaFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets it stop referencing views that belonged to the
        // released layout.
        target.rvStageList = null;
        target.rlEmpView = null;
        target.msCourseInfo = null;
        target.tvCfaName = null;
        target.mybarTvTitle = null;
        target.mybarLine = null;
        target.mybar = null;
        target.tvAbility = null;
        target.rlAbility = null;
        target.tvTip1 = null;
        target.tvPotrocol = null;
        target.tvDayNum = null;
        target.tvTipDay = null;
        target.tvSetDay = null;
        target.ivGo = null;
        target.tvCourseName = null;
        target.tvStudyPm = null;
        target.tvExamPm = null;
        target.llDayInfo = null;
        target.tvPreMingStudy = null;
        target.tvMingStudy = null;
        target.tvPreMingExam = null;
        target.tvMingExam = null;
        target.tvChange = null;
        target.tvToDo = null;
        target.tvTip = null;

        // Removing each listener drops the anonymous listener objects, each of which captures the
        // fragment.
        view2131166038.setOnClickListener(null);
        view2131166038 = null;
        view2131166599.setOnClickListener(null);
        view2131166599 = null;
        view2131166355.setOnClickListener(null);
        view2131166355 = null;
        view2131165801.setOnClickListener(null);
        view2131165801 = null;
        view2131165780.setOnClickListener(null);
        view2131165780 = null;
        view2131165841.setOnClickListener(null);
        view2131165841 = null;
        view2131166073.setOnClickListener(null);
        view2131166073 = null;
        view2131166113.setOnClickListener(null);
        view2131166113 = null;
    }
}
