package com.hj.jinkao.questions.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.jinkao.R;
import com.hj.jinkao.Wait;
import com.hj.jinkao.login.ui.LoginActivity;
import com.hj.jinkao.main.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apistandin.ApiStandIn;

/** The question bank, reached from the study tab's third page after login. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {

    private static ApiStandIn server;
    private MainActivity main;
    /** Every screen a test opened, closed after it so that none stays on the event bus. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @org.junit.After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the app itself
            }
        }
        opened.clear();
    }

    private static <T extends Activity> T open(Class<T> type, Intent i) {
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(type, i).setup();
        opened.add(c);
        return c.get();
    }

    // ---- the way there and the user's gestures

    /** Logs in as 13800000001 (bought subject 1011 only), opens the study tab and its "题库" page. */
    private View openBank() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone_num_login)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edt_password_login)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        Wait.until(() -> login.isFinishing() || notice() != null);
        if (notice() != null) {
            notice().findViewById(R.id.iv_device_binding).performClick();
            Wait.until(login::isFinishing);
        }
        shadowOf(login).getNextStartedActivity();
        main = open(MainActivity.class, null);
        click(main.findViewById(R.id.ll_study_main));
        click(find(main.getWindow().getDecorView(), "题库"));
        Wait.until(() -> "已经练习0题".equals(text(main, R.id.tv_module_exam_num)));
        return main.getWindow().getDecorView();
    }

    private static Dialog notice() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.iv_device_binding) != null ? d : null;
    }

    private static void click(View v) {
        assertNotNull(v);
        v.performClick();
        Wait.until(() -> true);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first visible view showing exactly this text. */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The screen the last one opened, of the given type. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was opened", i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return open(type, i);
    }

    /** A finger's tap on data row i of a list. */
    private static void tapRow(RecyclerView list, int i) {
        Wait.until(() -> list.getChildCount() > 0);
        int pos = i + ((BaseQuickAdapter) list.getAdapter()).getHeaderLayoutCount();
        View row = list.getLayoutManager().findViewByPosition(pos);
        assertNotNull("row " + i, row);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Wait.until(() -> true);
    }

    /** Taps the option of the exam player showing this text. */
    private static void choose(ModuleExamActivity exam, String option) {
        TextView t = find(exam.vpExam, option);
        ViewParent p = t == null ? null : t.getParent();
        while (p != null && !(p instanceof ModuleExamOptionItem)) p = p.getParent();
        assertNotNull("option " + option, p);
        click(((View) p).findViewById(R.id.ll_exam_option));
    }

    private static ModuleExamActivity loaded(ModuleExamActivity exam) {
        Wait.until(() -> exam.vpExam.getAdapter() != null);
        return exam;
    }

    // ---- the jobs

    @Test
    public void chapterPracticeHandInScoreWrongBookAndCollection() {
        View bank = openBank();
        assertEquals("基金从业", text(main, R.id.tv_course_class_name));
        assertNotNull("the bought subject is a tab", find(bank, "基金法律法规"));
        assertEquals("a subject not bought is no tab", null, find(bank, "证券投资基金"));
        click(main.findViewById(R.id.rl_module_exam));
        ModuleExamListActivity chapters = next(main, ModuleExamListActivity.class);
        tapRow(chapters.findViewById(R.id.rv_module_exam), 0);
        ModuleExamActivity exam = loaded(next(chapters, ModuleExamActivity.class));
        assertEquals("/3", exam.tvExamTotal.getText().toString());
        choose(exam, "保证基金份额持有人获得收益");       // q1: C, right
        choose(exam, "正确");                           // q2: A, wrong (key B)
        assertEquals(2, exam.getCurrentPagerIdx());
        choose(exam, "基金份额持有人");                  // q3: A,B of key A,B,C under rule 1: -0.5
        choose(exam, "基金管理人");
        click(exam.llCollection);
        Wait.until(() -> "已收藏".equals(exam.tvCollection.getText().toString()));
        assertEquals("已收藏", exam.tvCollection.getText().toString());
        click(exam.llAnswer);
        AnswerSheetActivity sheet = next(exam, AnswerSheetActivity.class);
        click(sheet.findViewById(R.id.btn_assignment));
        AnswerReportActivity report = next(sheet, AnswerReportActivity.class);
        assertEquals("0.5", text(report, R.id.tv_fraction));
        assertEquals("33%", text(report, R.id.tv_score));
        assertEquals("2", text(report, R.id.tv_error));
        Wait.until(() -> "3".equals(text(main, R.id.tv_total_num)));
        assertEquals("the bank's stats follow the hand-in", "已经练习1题", text(main, R.id.tv_module_exam_num));

        click(main.findViewById(R.id.ll_error));
        EorrExamListActivity wrongBook = next(main, EorrExamListActivity.class);
        tapRow(wrongBook.findViewById(R.id.rv_eorr_exam), 0);
        ModuleExamActivity wrong = loaded(next(wrongBook, ModuleExamActivity.class));
        assertEquals("/2", wrong.tvExamTotal.getText().toString());

        click(main.findViewById(R.id.ll_collection));
        CollectionExamListActivity collection = next(main, CollectionExamListActivity.class);
        tapRow(collection.findViewById(R.id.rv_collection_exam), 0);
        ModuleExamActivity kept = loaded(next(collection, ModuleExamActivity.class));
        assertEquals("/1", kept.tvExamTotal.getText().toString());
        assertEquals("已收藏", kept.tvCollection.getText().toString());
    }

    @Test
    public void preExamPaperResumesWhereTheUserStopped() {
        openBank();
        click(main.findViewById(R.id.rl_dense_volume));
        OldExamListActivity papers = next(main, OldExamListActivity.class);
        RecyclerView rows = papers.findViewById(R.id.rv_old_exam);
        Wait.until(() -> find(rows, "考前密卷（一）") != null);
        assertNotNull("type 3 lists the pre-exam papers", find(rows, "考前密卷（一）"));
        tapRow(rows, 0);
        ModuleExamActivity exam = loaded(next(papers, ModuleExamActivity.class));
        assertEquals("/5", exam.tvExamTotal.getText().toString());
        choose(exam, "办理基金备案手续");
        assertEquals(1, exam.getCurrentPagerIdx());
        click(exam.mybarIvBack);
        Wait.until(exam::isFinishing);
        assertTrue("leaving saves the progress, then closes", exam.isFinishing());

        tapRow(rows, 0);
        ModuleExamActivity again = loaded(next(papers, ModuleExamActivity.class));
        assertEquals("resumes at the question where the user stopped", 1, again.getCurrentPagerIdx());
        click(again.llAnswer);
        AnswerSheetActivity sheet = next(again, AnswerSheetActivity.class);
        click(sheet.findViewById(R.id.btn_assignment));
        assertEquals("请做完所有题目在交卷", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notesAndAskingTheTeacherFromAQuestion() {
        openBank();
        click(main.findViewById(R.id.rl_module_exam));
        ModuleExamListActivity chapters = next(main, ModuleExamListActivity.class);
        tapRow(chapters.findViewById(R.id.rv_module_exam), 1);
        ModuleExamActivity exam = loaded(next(chapters, ModuleExamActivity.class));

        click(exam.llNote);
        NoteActivity note = next(exam, NoteActivity.class);
        ((EditText) note.findViewById(R.id.edt_note_content)).setText("托管人独立");
        click(note.findViewById(R.id.mybar_tv_right));
        Wait.until(() -> "托管人独立".equals(text(note, R.id.tv_content)));
        assertEquals("the saved note is shown", "托管人独立", text(note, R.id.tv_content));

        click(main.findViewById(R.id.ll_notes));
        NotesActivity notes = next(main, NotesActivity.class);
        RecyclerView list = notes.findViewById(R.id.rv_notes);
        Wait.until(() -> find(list, "托管人独立") != null);
        assertNotNull("the note is listed", find(list, "托管人独立"));
        click(notes.findViewById(R.id.mybar_iv_right));
        NotesSearchActivity search = next(notes, NotesSearchActivity.class);
        EditText key = search.findViewById(R.id.edt_content);
        key.setText("托管");
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rv_notes);
        Wait.until(() -> find(found, "托管人独立") != null);
        assertNotNull("the search finds the note", find(found, "托管人独立"));

        click(exam.llAsk);
        AskQuestionActivity ask = next(exam, AskQuestionActivity.class);
        ((EditText) ask.findViewById(R.id.edt_ask_content)).setText("托管人可以是银行吗？");
        click(ask.findViewById(R.id.mybar_tv_menu));
        RecyclerView mine = ask.findViewById(R.id.rv_my_ask);
        Wait.until(() -> find(mine, "托管人可以是银行吗？") != null);
        assertNotNull("the ask is listed as the user's own", find(mine, "托管人可以是银行吗？"));
    }

    @Test
    public void mockContestSignUpDataReportTablesCourseSwitchAndBuying() {
        openBank();
        Wait.until(() -> "立即报名".equals(text(main, R.id.tv_stu)));
        click(main.findViewById(R.id.tv_stu));
        Wait.until(() -> "报名成功".equals(text(main, R.id.tv_stu)));
        assertEquals("报名成功", text(main, R.id.tv_stu));

        click(main.findViewById(R.id.ll_data_report));
        DataReportActivity report = next(main, DataReportActivity.class);
        assertEquals("数据报告", text(report, R.id.mybar_tv_title));

        click(main.findViewById(R.id.tv_change_exam));
        NewSelectCourseClassActivity courses = next(main, NewSelectCourseClassActivity.class);
        RecyclerView classes = courses.findViewById(R.id.rv_exam_list);
        Wait.until(() -> classes.getChildCount() > 0);
        assertNotNull(find(classes, "基金从业"));
        assertEquals("only bought courses are offered", null, find(classes, "证券从业"));

        click(main.findViewById(R.id.rl_to_buy));
        Intent buy = shadowOf(main).getNextStartedActivity();
        assertEquals(com.hj.jinkao.course.ui.CourseActivity.class.getName(), buy.getComponent().getClassName());
    }
}
