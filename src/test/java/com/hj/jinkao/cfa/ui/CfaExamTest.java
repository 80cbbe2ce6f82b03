/*
 * Opens a knowledge point's exam screen directly from a built intent and waits until both of its
 * questions have loaded. The test then taps options, the favourite control, the answer sheet and
 * hand-in, and reads the report and the mistakes-only view. A second test leaves in the middle of
 * the paper and reopens it, checking that the position and the chosen answer come back. Every test
 * logs in first.
 */
package com.hj.jinkao.cfa.ui;

import static com.hj.jinkao.cfa.ui.CfaScreens.click;
import static com.hj.jinkao.cfa.ui.CfaScreens.next;
import static com.hj.jinkao.cfa.ui.CfaScreens.nextName;
import static com.hj.jinkao.cfa.ui.CfaScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hj.jinkao.R;
import com.hj.jinkao.Wait;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A knowledge point's paper: answering, favourites, the answer sheet, hand-in and its report, resuming. */
@RunWith(RobolectricTestRunner.class)
public class CfaExamTest {
    @Rule
    public final CfaScreens.StandIn standIn = new CfaScreens.StandIn();

    @Before
    public void logIn() {
        CfaScreens.logIn();
    }

    /** The paper of point p1, as the stage's video list opens it ("0" self-study, "1" exam). */
    static CfaExamActivity openPaper(String showType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CfaExamActivity.class)
                .putExtra("courseId", "cfa1").putExtra("stageId", "s1").putExtra("pointId", "p1")
                .putExtra("examId", "e1").putExtra("examName", "Standards of Practice")
                .putExtra("index", 0).putExtra("showType", showType);
        CfaExamActivity exam = Robolectric.buildActivity(CfaExamActivity.class, intent).setup().get();
        // A total label of /2 means both questions have loaded. The wait is bounded, so a load
        // that never arrives fails on the checks that follow.
        Wait.until(() -> text(exam, R.id.tv_exam_total).equals("/2"));
        return exam;
    }

    /** Taps the option with this code on the question at position. */
    static void answer(CfaExamActivity exam, int position, String code) {
        // Question pages are found by a tag equal to their position, so only pages the ViewPager
        // has already created can be answered.
        View page = ((ViewPager) exam.findViewById(R.id.vp_exam)).findViewWithTag(position);
        option(page, code).findViewById(R.id.ll_exam_option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CfaExamOptionItem option(View page, String code) {
        // Finds the option item on the page whose code equals the one given.
        return (CfaExamOptionItem) CfaScreens.find(page, v -> v instanceof CfaExamOptionItem && code.equals(((CfaExamOptionItem) v).getOptionCode()));
    }

    private static int page(CfaExamActivity exam) {
        return ((ViewPager) exam.findViewById(R.id.vp_exam)).getCurrentItem();
    }

    @Test
    public void answerCollectHandInAndReadTheReport() {
        CfaExamActivity exam = openPaper("1");
        assertEquals("单选题", text(exam, R.id.exam_classify));
        answer(exam, 0, "A");
        assertEquals("a picked answer moves on", 1, page(exam));
        click(exam, R.id.ll_collection);
        // The favourite label changes only after an asynchronous reply, hence the wait.
        Wait.until(() -> "已收藏".equals(text(exam, R.id.tv_collection)));
        assertEquals("已收藏", text(exam, R.id.tv_collection));

        click(exam, R.id.ll_answer);
        Activity sheet = next(exam);
        click(sheet, R.id.btn_assignment);
        // Hand-in with an unanswered question shows a toast and starts no activity.
        assertEquals("请做完所有题目在交卷", ShadowToast.getTextOfLatestToast());
        assertNull(nextName(sheet));

        // The sheet stays open while the second question is answered on the exam screen; hand-in
        // is then tried again.
        answer(exam, 1, "A");
        click(sheet, R.id.btn_assignment);
        Wait.until(() -> nextName(sheet) != null);
        Activity report = next(sheet);
        assertEquals(CfaAnswerReportActivity.class, report.getClass());
        // Both questions were answered A; one is scored right and the other wrong.
        Wait.until(() -> text(report, R.id.tv_error).equals("答错1道"));
        assertEquals("答对1道", text(report, R.id.tv_right_num));
        assertEquals("答错1道", text(report, R.id.tv_error));
        assertEquals("共2题", text(report, R.id.tv_total_question));

        click(report, R.id.see_eorr_report);
        Activity mistakes = next(report);
        // The mistakes view holds only the one question answered wrong.
        assertEquals("only the question answered wrong", "/1", text(mistakes, R.id.tv_exam_total));
    }

    @Test
    public void leavingKeepsThePlaceAndTheAnswers() {
        CfaExamActivity exam = openPaper("1");
        answer(exam, 0, "B");
        click(exam, R.id.mybar_iv_back);
        // Finishing may follow asynchronous work, hence the wait before the check.
        Wait.until(exam::isFinishing);
        assertTrue(exam.isFinishing());

        CfaExamActivity again = openPaper("1");
        // Answering question 0 had moved the pager to position 1, and that is where the paper
        // reopens.
        assertEquals("resumes at the question left on", 1, page(again));
        View first = ((ViewPager) again.findViewById(R.id.vp_exam)).findViewWithTag(0);
        assertTrue("the answer given is kept", option(first, "B").isSelected());
    }
}
