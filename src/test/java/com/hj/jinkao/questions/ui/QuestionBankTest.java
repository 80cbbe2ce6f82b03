/*
 * Drives the question bank under Robolectric against an ApiStandIn server that is started once per
 * class and seeded so one account has paid for some subjects of one course. Each test logs in
 * through openBankAs, which leaves the MainActivity in main on the study tab's bank page. The test
 * then walks from screen to screen with next, which takes the intent the previous screen started
 * and builds that activity from it. Every activity built by open is recorded in opened and torn
 * down after the test, newest first. The helpers find, tapRow, choose and rowOf locate views by
 * their shown text or their list position.
 */
package com.hj.jinkao.questions.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.jinkao.R;
import com.hj.jinkao.Wait;
import com.hj.jinkao.login.ui.LoginActivity;
import com.hj.jinkao.main.MainActivity;
import com.hj.jinkao.main.MainSteps;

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
import apistandin.Owned;

/** The question bank, reached from the study tab's third page after login. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {

    private static ApiStandIn server;
    /**
     * Set by openBankAs and read by every test: later screens are started from it, and its bank
     * cards are checked after each step.
     */
    private MainActivity main;
    /** Every screen a test opened, closed after it so that none stays on the event bus. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
        // The subject-tab checks in the first test depend on which subjects are listed in this
        // purchase.
        Owned.paid(server, "13800000001", "101", "1011", "1013");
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
        // Destroys the newest screen first, so a screen goes before the one that started it. A
        // screen the app already finished can throw from a lifecycle step; that is swallowed so
        // the rest are still closed.
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the app itself
            }
        }
        // The list is static, so it is emptied here or the next test would try to close screens
        // from a finished one.
        opened.clear();
    }

    private static <T extends Activity> T open(Class<T> type, Intent i) {
        // setup moves the activity through create, start, resume and visible; keeping the
        // controller lets closeScreens take the activity down after the test.
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(type, i).setup();
        opened.add(c);
        return c.get();
    }

    // ---- the way there and the user's gestures

    /** Logs in as 13800000001 (owning subjects 1011 and 1013 of the bank, marked above), opens the bank's page. */
    private View openBank() {
        // A practised count of zero on the bank card shows that the logged-in account's bank data
        // has loaded; the window root is returned for text searches.
        openBankAs("13800000001");
        Wait.until(() -> "已经练习0题".equals(text(main, R.id.tv_module_exam_num)));
        return main.getWindow().getDecorView();
    }

    /** Logs in, opens the study tab and its "题库" page. */
    private void openBankAs(String phone) {
        MainSteps.onThisPhone();
        // The login screen is built directly, not through open, so closeScreens does not track it;
        // it is expected to finish itself once login succeeds.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_phone_num_login)).setText(phone);
        ((EditText) login.findViewById(R.id.edt_password_login)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // Login ends either by finishing the screen or by showing the device-binding notice; when
        // the notice shows, tapping its binding image is what lets the login finish.
        Wait.until(() -> login.isFinishing() || notice() != null);
        if (notice() != null) {
            notice().findViewById(R.id.iv_device_binding).performClick();
            Wait.until(login::isFinishing);
        }
        // Discards the intent the finished login started; MainActivity is built by open instead,
        // so that it is recorded for teardown.
        shadowOf(login).getNextStartedActivity();
        main = open(MainActivity.class, null);
        click(main.findViewById(R.id.ll_study_main));
        // find returns null when no shown view has exactly this text, and click turns that into an
        // assertion failure.
        click(find(main.getWindow().getDecorView(), "题库"));
    }

    private static Dialog notice() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing and contains the device-binding view counts, so a
        // dismissed dialog or any other dialog gives null.
        return d != null && d.isShowing() && d.findViewById(R.id.iv_device_binding) != null ? d : null;
    }

    private static void click(View v) {
        assertNotNull(v);
        v.performClick();
        // Idling the main looper runs whatever the click posted, such as fragment changes or
        // started activities, before the test reads the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first visible view showing exactly this text. */
    private static TextView find(View v, String text) {
        // Depth-first search in child order that needs an exact, whole-text match; isShown skips
        // any view that is, or sits under, a view not marked visible.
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
        // The previous screen may start the next one only after a network answer arrives, so this
        // waits; peek leaves the intent in place for the get that follows.
        Wait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was opened", i);
        // Comparing the started component with the expected class makes an unexpected screen fail
        // here instead of being built as the wrong type.
        assertEquals(type.getName(), i.getComponent().getClassName());
        return open(type, i);
    }

    /** A finger's tap on data row i of a list. */
    private static void tapRow(RecyclerView list, int i) {
        tapRow(list, i, 0);
    }

    /** A finger's tap on data row i of a list, or on its view childId. */
    private static void tapRow(RecyclerView list, int i, int childId) {
        Wait.until(() -> list.getChildCount() > 0);
        // BaseQuickAdapter places its header views before the data rows, so data row i sits at
        // adapter position i plus the header count; with one header, row 0 is position 1.
        int pos = i + ((BaseQuickAdapter) list.getAdapter()).getHeaderLayoutCount();
        // findViewByPosition gives null for a row that is not laid out, which the assertion
        // reports with the row number.
        View row = list.getLayoutManager().findViewByPosition(pos);
        assertNotNull("row " + i, row);
        // A childId of 0 taps the whole row; any other id taps that view inside the row, for rows
        // whose children handle their own taps.
        MainSteps.tap(list, childId == 0 ? row : row.findViewById(childId));
    }

    /** Taps the option of the exam player showing this text. */
    private static void choose(ModuleExamActivity exam, String option) {
        // Searches only inside the exam pager, then climbs from the text to the enclosing
        // ModuleExamOptionItem; a missing text, or one not inside an option item, leaves p null
        // and fails.
        TextView t = find(exam.vpExam, option);
        ViewParent p = t == null ? null : t.getParent();
        while (p != null && !(p instanceof ModuleExamOptionItem)) p = p.getParent();
        assertNotNull("option " + option, p);
        click(((View) p).findViewById(R.id.ll_exam_option));
    }

    /** The row of a list that holds this view. */
    private static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // Climbs until the parent is a RecyclerView, so the caller must pass a view that lies
        // inside a list row.
        return v;
    }

    private static ModuleExamActivity loaded(ModuleExamActivity exam) {
        // A non-null pager adapter marks the point where the exam screen has loaded its questions.
        Wait.until(() -> exam.vpExam.getAdapter() != null);
        return exam;
    }

    // ---- the jobs

    @Test
    public void chapterPracticeHandInScoreWrongBookAndCollection() {
        View bank = openBank();
        assertEquals("基金从业", text(main, R.id.tv_course_class_name));
        assertNotNull("the bought subject is a tab", find(bank, "基金法律法规"));
        // A null result means no shown view carries the name of the subject that was not bought.
        assertEquals("a subject not bought is no tab", null, find(bank, "证券投资基金"));
        click(main.findViewById(R.id.rl_module_exam));
        ModuleExamListActivity chapters = next(main, ModuleExamListActivity.class);
        tapRow(chapters.findViewById(R.id.rv_module_exam), 0);
        ModuleExamActivity exam = loaded(next(chapters, ModuleExamActivity.class));
        // The first chapter has three questions, the ones answered below.
        assertEquals("/3", exam.tvExamTotal.getText().toString());
        Wait.until(() -> find(exam.vpExam, "管理人不能保本保收益。") != null);
        View othersNote = rowOf(find(exam.vpExam, "管理人不能保本保收益。"));   // 王同学's note on q1: 3 likes
        click(othersNote.findViewById(R.id.iv_is_great));
        // The like count must go from 3 to 4, and the wait covers the server round trip.
        Wait.until(() -> "4".equals(((TextView) othersNote.findViewById(R.id.tv_great_num)).getText().toString()));
        assertEquals("the like counts", "4", ((TextView) othersNote.findViewById(R.id.tv_great_num)).getText().toString());
        choose(exam, "保证基金份额持有人获得收益");       // q1: C, right
        choose(exam, "正确");                           // q2: A, wrong (key B)
        // Each of the two single-answer questions moved the pager one page, so the third question
        // is at index 2; it is then answered with two taps.
        assertEquals(2, exam.getCurrentPagerIdx());
        choose(exam, "基金份额持有人");                  // q3: A,B of key A,B,C under rule 1: -0.5
        choose(exam, "基金管理人");
        // Collects the question currently shown, the third one.
        click(exam.llCollection);
        Wait.until(() -> "已收藏".equals(exam.tvCollection.getText().toString()));
        assertEquals("已收藏", exam.tvCollection.getText().toString());
        click(exam.llSign);
        AnswerSheetActivity sheet = next(exam, AnswerSheetActivity.class);
        click(sheet.findViewById(R.id.btn_assignment));
        AnswerReportActivity report = next(sheet, AnswerReportActivity.class);
        // Two questions count as wrong: the second fully, and the third for its partial answer.
        // One right out of three gives 33%, and the score is the first question's points less the
        // 0.5 taken for the third under rule 1.
        assertEquals("0.5", text(report, R.id.tv_fraction));
        assertEquals("33%", text(report, R.id.tv_score));
        assertEquals("2", text(report, R.id.tv_error));
        // The bank card reloads after the hand-in, so this waits for its total to read 3 before
        // checking the practised count.
        Wait.until(() -> "3".equals(text(main, R.id.tv_total_num)));
        assertEquals("the bank's stats follow the hand-in", "已经练习1题", text(main, R.id.tv_module_exam_num));

        click(main.findViewById(R.id.ll_data_report));
        DataReportActivity data = next(main, DataReportActivity.class);
        Wait.until(() -> find(data.findViewById(R.id.rv_data_report), "第一章 投资管理基础") != null);
        assertNotNull("the practice is in the history", find(data.findViewById(R.id.rv_data_report), "第一章 投资管理基础"));
        click(data.findViewById(R.id.mybar_tv_menu));
        // Picks the first share target; the test then expects the cancel toast rather than a
        // finished share.
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);   // 微信
        Wait.until(() -> "取消分享".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("取消分享", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        click(main.findViewById(R.id.ll_error));
        EorrExamListActivity wrongBook = next(main, EorrExamListActivity.class);
        tapRow(wrongBook.findViewById(R.id.rv_eorr_exam), 0);
        // Only the first chapter was answered, so the wrong book lists a single chapter row.
        assertEquals("listed under the chapter answered alone", 1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) wrongBook.findViewById(R.id.rv_eorr_exam)).getAdapter()).getData().size());
        ModuleExamActivity wrong = loaded(next(wrongBook, ModuleExamActivity.class));
        // The wrong book replays just the two questions marked wrong.
        assertEquals("/2", wrong.tvExamTotal.getText().toString());

        click(main.findViewById(R.id.ll_collection));
        CollectionExamListActivity collection = next(main, CollectionExamListActivity.class);
        tapRow(collection.findViewById(R.id.rv_collection_exam), 0);
        assertEquals("listed under the chapter collected alone", 1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) collection.findViewById(R.id.rv_collection_exam)).getAdapter()).getData().size());
        ModuleExamActivity kept = loaded(next(collection, ModuleExamActivity.class));
        // Only the third question was collected, so it opens alone and still shows as collected.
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
        // The pre-exam paper has five questions.
        assertEquals("/5", exam.tvExamTotal.getText().toString());
        choose(exam, "办理基金备案手续");
        // One answer moved the pager from index 0 to 1; this index is what the resume check
        // compares against.
        assertEquals(1, exam.getCurrentPagerIdx());
        click(exam.mybarIvBack);
        Wait.until(exam::isFinishing);
        assertTrue("leaving saves the progress, then closes", exam.isFinishing());

        // The paper list screen is still open, so the same row can be tapped again to reopen the
        // paper.
        tapRow(rows, 0);
        ModuleExamActivity again = loaded(next(papers, ModuleExamActivity.class));
        assertEquals("resumes at the question where the user stopped", 1, again.getCurrentPagerIdx());
        click(again.llAnswer);
        AnswerSheetActivity sheet = next(again, AnswerSheetActivity.class);
        click(sheet.findViewById(R.id.btn_assignment));
        // Handing in with four questions unanswered is refused with this toast, and no report
        // opens.
        assertEquals("请做完所有题目在交卷", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Cell 0 of the answer sheet moves the still-open exam screen's pager back to the first
        // question.
        tapRow(sheet.findViewById(R.id.rv_exam_single), 0);
        Wait.until(() -> again.getCurrentPagerIdx() == 0);
        assertEquals("a cell of the sheet opens its question", 0, again.getCurrentPagerIdx());
    }

    @Test
    public void notesAndAskingTheTeacherFromAQuestion() {
        openBank();
        click(main.findViewById(R.id.rl_module_exam));
        ModuleExamListActivity chapters = next(main, ModuleExamListActivity.class);
        // Data row 1 is the second chapter.
        tapRow(chapters.findViewById(R.id.rv_module_exam), 1);
        ModuleExamActivity exam = loaded(next(chapters, ModuleExamActivity.class));
        click(exam.tvTariff);
        TrariffListActivity tables = next(exam, TrariffListActivity.class);
        Wait.until(() -> find(tables.findViewById(R.id.rv_trariff), "常用查询表") != null);
        assertNotNull("the subject's lookup table is listed", find(tables.findViewById(R.id.rv_trariff), "常用查询表"));
        // The first tap goes to the row's show area, and the second to the image in the same row,
        // which opens the single-photo viewer.
        tapRow(tables.findViewById(R.id.rv_trariff), 0, R.id.rl_trariff_show);
        tapRow(tables.findViewById(R.id.rv_trariff), 0, R.id.iv_trariff_img);
        next(tables, com.hj.jinkao.widgets.SinglePotoViewActivity.class);

        click(exam.llNote);
        NoteActivity note = next(exam, NoteActivity.class);
        ((EditText) note.findViewById(R.id.edt_note_content)).setText("托管人独立");
        // The title bar's right action saves the note; after that, the note screen shows the saved
        // text in tv_content.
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
        // The search starts from the keyboard's search action, because the screen offers no button
        // to tap.
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rv_notes);
        Wait.until(() -> find(found, "托管人独立") != null);
        assertNotNull("the search finds the note", find(found, "托管人独立"));
        // This taps the notes screen's own list, not the search results; the row's rl_note opens
        // the question detail.
        tapRow(list, 0, R.id.rl_note);
        next(notes, com.hj.jinkao.my.ui.SingleQuestionDetailActivity.class);
        tapRow(list, 0, R.id.tv_edit);
        NoteActivity edit = next(notes, NoteActivity.class);
        ((EditText) edit.findViewById(R.id.edt_note_content)).setText("托管人须独立");
        click(edit.findViewById(R.id.mybar_tv_right));
        Wait.until(() -> find(list, "托管人须独立") != null);
        assertNotNull("the edited note is listed", find(list, "托管人须独立"));
        // Deleting asks for confirmation in a dialog whose tv_sure confirms; the list is then
        // expected to empty.
        tapRow(list, 0, R.id.tv_delete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Wait.until(() -> list.getChildCount() == 0);
        assertEquals("the deleted note is gone", null, find(list, "托管人须独立"));

        // The exam screen from earlier in this test is still open, so its ask button works after
        // the notes screens.
        click(exam.llAsk);
        AskQuestionActivity ask = next(exam, AskQuestionActivity.class);
        ((EditText) ask.findViewById(R.id.edt_ask_content)).setText("托管人可以是银行吗？");
        click(ask.findViewById(R.id.mybar_tv_menu));
        RecyclerView mine = ask.findViewById(R.id.rv_my_ask);
        Wait.until(() -> find(mine, "托管人可以是银行吗？") != null);
        assertNotNull("the ask is listed as the user's own", find(mine, "托管人可以是银行吗？"));
        RecyclerView great = ask.findViewById(R.id.rv_great_ask);
        // The like count on the existing question must go from 1 to 2.
        click(rowOf(find(great, "托管人由谁担任？")).findViewById(R.id.iv_is_great));   // 1 like before
        Wait.until(() -> "2".equals(((TextView) rowOf(find(great, "托管人由谁担任？")).findViewById(R.id.tv_great_num)).getText().toString()));
        assertEquals("2", ((TextView) rowOf(find(great, "托管人由谁担任？")).findViewById(R.id.tv_great_num)).getText().toString());
    }

    @Test
    public void settingTheExamDateShowsTheCountdown() {
        openBank();
        // The seeded exam date is 30 days away.
        Wait.until(() -> "30".equals(text(main, R.id.tv_day_num)));   // the seeded exam
        click(main.findViewById(R.id.rl_set_exam_day_info));
        RankingListActivity ranking = next(main, RankingListActivity.class);
        Wait.until(() -> find(ranking.getWindow().getDecorView(), "王同学") != null);
        assertNotNull("the study-time board's first", find(ranking.getWindow().getDecorView(), "王同学"));
        click(ranking.findViewById(R.id.tv_to_set));
        SetExamDateActivity set = next(ranking, SetExamDateActivity.class);
        Wait.until(() -> "基金从业".equals(text(set, R.id.tv_class)));
        Calendar today = Calendar.getInstance();
        // Clears the time of day so that today is midnight, which keeps the day count a near whole
        // number.
        for (int f : new int[]{Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND}) today.set(f, 0);
        Calendar day = (Calendar) today.clone();
        day.add(Calendar.MONTH, 2);   // the 15th two months on, never the seeded day
        day.set(Calendar.DAY_OF_MONTH, 15);
        String month = day.get(Calendar.YEAR) + " / " + (day.get(Calendar.MONTH) + 1);
        // Pages forward at most three times, stopping once the month label reads "year / month"
        // for the target month.
        for (int i = 0; i < 3 && !month.equals(text(set, R.id.tv_date)); i++) click(set.findViewById(R.id.sv_next));
        ViewPager calendar = set.findViewById(R.id.cv_calendarView);
        View page = null;
        for (int i = 0; i < calendar.getChildCount(); i++) {
            // ViewPager lays its pages side by side, one width apart, so the shown page is the
            // child whose left edge equals the current item times the width.
            if (calendar.getChildAt(i).getLeft() == calendar.getCurrentItem() * calendar.getWidth()) page = calendar.getChildAt(i);
        }
        click(find(page, "15"));
        click(set.findViewById(R.id.tv_yes));   // the saved 参加 tapped again keeps the new date to save
        click(set.findViewById(R.id.tv_ok));
        Wait.until(set::isFinishing);
        assertTrue("OK saves the date and closes", set.isFinishing());
        // Rounding the millisecond difference absorbs a clock change: a 23-hour day gives 59.96
        // days instead of 60, which rounds back to 60.
        String days = String.valueOf(Math.round((day.getTimeInMillis() - today.getTimeInMillis()) / 86400000.0));
        Wait.until(() -> days.equals(text(main, R.id.tv_day_num)));
        assertEquals("the card counts down to the new date", days, text(main, R.id.tv_day_num));
        // Calendar.MONTH counts from 0, so 1 is added to get the month number the card shows
        // before the course name.
        assertEquals((day.get(Calendar.MONTH) + 1) + "月基金从业", text(main, R.id.tv_course_name));
    }

    @Test
    public void mockContestSignUpAndEntryCourseSwitchAndBuying() {
        openBank();
        // The contest button reads 立即报名 before sign-up and 报名成功 after.
        Wait.until(() -> "立即报名".equals(text(main, R.id.tv_stu)));
        click(main.findViewById(R.id.tv_stu));
        Wait.until(() -> "报名成功".equals(text(main, R.id.tv_stu)));
        assertEquals("报名成功", text(main, R.id.tv_stu));

        View bankPage = main.findViewById(R.id.tv_stu);
        while (bankPage.findViewById(R.id.mi_tabs) == null) bankPage = (View) bankPage.getParent();
        click(find(bankPage, "证券投资基金基础知识"));   // its contest began 5 minutes ago; the user signed up before
        // After switching to a subject whose contest has begun, the button reads 正在入场; tapping it
        // opens the entry screen, whose btn_into opens the contest paper.
        Wait.until(() -> "正在入场".equals(text(main, R.id.tv_stu)));
        click(main.findViewById(R.id.tv_stu));
        DryRunInfoActivity entry = next(main, DryRunInfoActivity.class);
        click(entry.findViewById(R.id.btn_into));
        ModuleExamActivity contest = loaded(next(entry, ModuleExamActivity.class));
        assertEquals("the contest paper opens", "/1", contest.tvExamTotal.getText().toString());

        click(main.findViewById(R.id.tv_change_exam));
        NewSelectCourseClassActivity courses = next(main, NewSelectCourseClassActivity.class);
        RecyclerView classes = courses.findViewById(R.id.rv_exam_list);
        Wait.until(() -> classes.getChildCount() > 0);
        assertNotNull(find(classes, "基金从业"));
        // The course picker lists only bought courses, so a course not paid for must be absent.
        assertEquals("only bought courses are offered", null, find(classes, "证券从业"));

        click(main.findViewById(R.id.rl_to_buy));
        // Only the started intent is checked; the course screen itself is not built.
        Intent buy = shadowOf(main).getNextStartedActivity();
        assertEquals(com.hj.jinkao.course.ui.CourseActivity.class.getName(), buy.getComponent().getClassName());
    }
}
