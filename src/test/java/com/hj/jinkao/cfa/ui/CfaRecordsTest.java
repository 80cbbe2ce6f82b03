/*
 * Each test starts from the same record: paper "1" answered, one question collected, and the paper
 * handed in from the answer sheet. The tests then open the CFA tab with the protocol agreed. They
 * check the mistakes book, favourites, learning history and ability report, each from the tab's
 * own entry. Each test gets its own server, so the hand-in in @Before is the only answering these
 * records show.
 */
package com.hj.jinkao.cfa.ui;

import static com.hj.jinkao.cfa.ui.CfaScreens.click;
import static com.hj.jinkao.cfa.ui.CfaScreens.next;
import static com.hj.jinkao.cfa.ui.CfaScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hj.jinkao.R;
import com.hj.jinkao.Wait;
import com.hj.jinkao.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After a hand-in (q1 right, q2 wrong and collected): the mistakes book, favourites, history, ability report. */
@RunWith(RobolectricTestRunner.class)
public class CfaRecordsTest {
    @Rule
    public final CfaScreens.StandIn standIn = new CfaScreens.StandIn();
    private MainActivity main;

    @Before
    public void handInAndOpenTheTab() {
        CfaScreens.logIn();
        CfaExamActivity exam = CfaExamTest.openPaper("1");
        CfaExamTest.answer(exam, 0, "A");
        click(exam, R.id.ll_collection);
        CfaExamTest.answer(exam, 1, "A");
        click(exam, R.id.ll_answer);
        Activity sheet = next(exam);
        click(sheet, R.id.btn_assignment);
        // The hand-in starts its report screen asynchronously. Only the start is awaited; the
        // report is not followed.
        Wait.until(() -> CfaScreens.nextName(sheet) != null);

        // agreedTab logs in again and agrees to the protocol, so the gated entries open their
        // screens.
        main = CfaScreens.agreedTab();
    }

    /**
     * Waits until an adapter is attached and holds at least the given number of rows, since each
     * screen loads its list from the server.
     */
    private static RecyclerView list(Activity a, int id, int rows) {
        RecyclerView rv = a.findViewById(id);
        Wait.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= rows);
        return rv;
    }

    @Test
    public void mistakesBookRedoesTheWrongQuestionWithItsAnalysis() {
        click(main, R.id.ll_error);
        Activity mistakes = next(main);
        RecyclerView rv = list(mistakes, R.id.rv_mistakes, 1);
        assertTrue(CfaScreens.shows(rv, "1道"));
        // The redo paper holds only the one wrong question, so the total reads /1. Answering it
        // opens the analysis.
        CfaExamActivity redo = (CfaExamActivity) CfaScreens.openRow(mistakes, rv, 0);
        assertEquals("/1", text(redo, R.id.tv_exam_total));
        CfaExamTest.answer(redo, 0, "B");
        View page = ((ViewPager) redo.findViewById(R.id.vp_exam)).findViewWithTag(0);
        assertEquals("the analysis opens on answering", View.VISIBLE, page.findViewById(R.id.rl_analysis).getVisibility());
    }

    @Test
    public void favouritesOpenTheCollectedQuestion() {
        click(main, R.id.ll_collection);
        Activity favourites = next(main);
        RecyclerView rv = list(favourites, R.id.rv_collections, 1);
        CfaExamActivity shown = (CfaExamActivity) CfaScreens.openRow(favourites, rv, 0);
        // The collected question opens alone. It is a true/false question and already shows as
        // collected.
        Wait.until(() -> "/1".equals(text(shown, R.id.tv_exam_total)));
        assertEquals("判断题", text(shown, R.id.exam_classify));
        assertEquals("已收藏", text(shown, R.id.tv_collection));
    }

    @Test
    public void historyOpensThePastReport() {
        click(main, R.id.rl_history);
        Activity history = next(main);
        // The history holds at least two rows. Row 1 is the hand-in's report: one right and one
        // wrong.
        RecyclerView rv = list(history, R.id.rv_learning_history, 2);
        assertTrue(CfaScreens.shows(rv, "Standards of Practice"));
        Activity report = CfaScreens.openRow(history, rv, 1);
        Wait.until(() -> text(report, R.id.tv_error).equals("答错1道"));
        assertEquals("答对1道", text(report, R.id.tv_right_num));
    }

    @Test
    public void abilityReportCountsTheAnswers() {
        click(main, R.id.rl_ability);
        Activity ability = next(main);
        Wait.until(() -> text(ability, R.id.tv_exam_num).equals("2道"));
        assertEquals("2道", text(ability, R.id.tv_exam_num));
        // 50.0 is one right answer out of two, as a percentage.
        assertEquals("50.0", text(ability, R.id.tv_correct_rate));
        assertEquals("0/2个", text(ability, R.id.tv_total_num));
    }
}
