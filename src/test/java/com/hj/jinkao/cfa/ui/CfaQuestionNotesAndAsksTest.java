/*
 * Tests notes and asks about a question of a CFA exam paper, which CfaExamTest.openPaper opens
 * after logging in. The notes test first checks that a draft survives a pause and the note
 * screen's destruction. It then saves the note and likes another user's note in the paper. From
 * the notes list it edits the note twice and checks the detail and the search. It also checks that
 * likes and the latest answer carry across screens, and that deleting empties the list. The ask
 * test checks the ask screen's two lists, liking another ask, the empty-input toast, and a new ask
 * appearing unanswered.
 */
package com.hj.jinkao.cfa.ui;

import static com.hj.jinkao.cfa.ui.CfaScreens.click;
import static com.hj.jinkao.cfa.ui.CfaScreens.next;
import static com.hj.jinkao.cfa.ui.CfaScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hj.jinkao.R;
import com.hj.jinkao.Wait;
import com.hj.jinkao.main.MainActivity;
import com.hj.jinkao.main.MainSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** About a question: notes (a local draft, then listed, edited, searched, deleted), asking the teacher, liking asks. */
@RunWith(RobolectricTestRunner.class)
public class CfaQuestionNotesAndAsksTest {
    /**
     * Gives each test a fresh server with this account's purchases and storage permissions, and
     * stops it afterwards.
     */
    @Rule
    public final CfaScreens.StandIn standIn = new CfaScreens.StandIn();

    /**
     * Builds the note screen from the intent the paper's note button started. It returns the
     * controller so the test can drive pause, resume and destroy.
     */
    private static ActivityController<CfaQuestionMarkActivity> noteOf(CfaExamActivity exam) {
        click(exam, R.id.ll_note);
        Intent intent = shadowOf(exam).getNextStartedActivity();
        return Robolectric.buildActivity(CfaQuestionMarkActivity.class, intent).setup();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Counts the adapter's data, not laid-out rows, so it also works before the list is laid out.
     * It assumes the list uses a BaseQuickAdapter.
     */
    private static int notes(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** Edits the note of the list's first row to the text and saves it. */
    private static void edit(Activity list, RecyclerView rv, String s) {
        // row() lays out the list so the first row's view holder exists. The edit screen is saved
        // through its bar button and finishes asynchronously, hence the wait.
        CfaScreens.row(rv, 0).findViewById(R.id.tv_edit).performClick();
        Activity edit = next(list);
        type(edit, R.id.edt_note_content, s);
        click(edit, R.id.mybar_tv_right);
        Wait.until(edit::isFinishing);
    }

    @Test
    public void draftWriteListEditSearchAndDelete() {
        CfaScreens.logIn();
        CfaExamActivity exam = CfaExamTest.openPaper("0");
        ActivityController<CfaQuestionMarkActivity> c = noteOf(exam);
        // Text typed, then a pause and resume, then more text, then destruction. The draft must
        // keep the latest text through all of it.
        type(c.get(), R.id.edt_note_content, "loyalty");
        c.pause().resume();
        type(c.get(), R.id.edt_note_content, "loyalty first");
        c.pause().stop().destroy();
        // A new note screen for the same question comes back with the draft already filled in.
        CfaQuestionMarkActivity note = noteOf(exam).get();
        assertEquals("the latest draft comes back", "loyalty first", text(note, R.id.edt_note_content));
        // Saving shows the note as visible text in place of the editor.
        click(note, R.id.mybar_tv_right);
        Wait.until(() -> "loyalty first".equals(text(note, R.id.tv_content)));
        assertEquals(View.VISIBLE, note.findViewById(R.id.tv_content).getVisibility());
        CfaExamTest.answer(exam, 0, "B");   // answered after the note was saved
        ((ViewPager) exam.findViewById(R.id.vp_exam)).setCurrentItem(0);   // back to the question answered
        // The paper's pages are tagged with their position. The list on page 0 holds other users'
        // notes, and liking the first one raises its count to 3.
        RecyclerView inPaper = ((ViewPager) exam.findViewById(R.id.vp_exam)).findViewWithTag(0).findViewById(R.id.rv_great_notes);
        MainSteps.tap(inPaper, CfaScreens.row(inPaper, 0).findViewById(R.id.iv_is_great));
        Wait.until(() -> CfaScreens.shows(inPaper, "3"));

        // agreedTab logs in again and agrees to the protocol, so the tab's notes entry opens.
        MainActivity main = CfaScreens.agreedTab();
        click(main, R.id.ll_notes);
        Activity list = next(main);
        RecyclerView rv = list.findViewById(R.id.rv_notes);
        Wait.until(() -> notes(rv) == 1);
        // Each row shows the question's type and its stem.
        assertTrue(CfaScreens.shows(rv, "单选题 | Which standard covers loyalty to clients?"));
        // The two edits must update the same note: the search below still finds exactly one.
        edit(list, rv, "loyalty second");
        edit(list, rv, "loyalty third");
        CfaScreens.row(rv, 0).findViewById(R.id.rl_note).performClick();
        Activity detail = next(list);
        assertEquals("the detail shows the edited note", "loyalty third", text(detail, R.id.tv_note_content));
        // B is the answer given after the note was saved, so the detail shows the latest answer,
        // not the one at writing time.
        assertEquals("the latest answer", "B", text(detail, R.id.tv_your_answer));
        RecyclerView others = detail.findViewById(R.id.rv_great_notes);
        assertTrue(CfaScreens.shows(others, "III(A): put clients' interests first."));
        assertTrue("the paper's like is kept", CfaScreens.shows(others, "3"));
        // Tapping the like a second time takes it back: 3 becomes 2.
        MainSteps.tap(others, CfaScreens.row(others, 0).findViewById(R.id.iv_is_great));
        Wait.until(() -> CfaScreens.shows(others, "2"));

        // The list's bar button opens the search screen. The IME search action on the field runs
        // the search.
        click(list, R.id.mybar_tv_right);
        Activity search = next(list);
        type(search, R.id.edt_content, "loyalty");
        ((EditText) search.findViewById(R.id.edt_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rv_notes);
        Wait.until(() -> notes(found) > 0);
        assertEquals("each edit kept its question: one note", 1, notes(found));
        assertTrue(CfaScreens.shows(found, "loyalty third"));
        CfaScreens.row(found, 0).findViewById(R.id.rl_note).performClick();
        // The detail opened from the search result shows the like taken back in the earlier
        // detail.
        RecyclerView liked = next(search).findViewById(R.id.rv_great_notes);
        assertTrue("the unlike is kept", CfaScreens.shows(liked, "2"));

        // The delete runs on the original list, which is still alive behind the screens opened
        // from it. tv_sure in the confirmation dialog removes the note.
        CfaScreens.row(rv, 0).findViewById(R.id.tv_delete).performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        sure.findViewById(R.id.tv_sure).performClick();
        Wait.until(() -> notes(rv) == 0);
        assertEquals(0, notes(rv));
    }

    @Test
    public void askAboutTheQuestionAndLikeAnotherAsk() {
        CfaScreens.logIn();
        CfaExamActivity exam = CfaExamTest.openPaper("0");
        click(exam, R.id.ll_ask);
        Activity ask = next(exam);
        RecyclerView mine = ask.findViewById(R.id.rv_my_ask);
        RecyclerView others = ask.findViewById(R.id.rv_great_ask);
        // The server already holds one ask of this user and one from someone else. The test waits
        // for the second list to fill.
        Wait.until(() -> others.getAdapter().getItemCount() == 1);
        assertTrue(CfaScreens.shows(mine, "How to compute EAR?"));
        assertTrue(CfaScreens.shows(others, "Why is it III(A)?"));

        // One like moves the other ask's count to 1.
        CfaScreens.row(others, 0).findViewById(R.id.iv_is_great).performClick();
        Wait.until(() -> "1".contentEquals(((TextView) CfaScreens.row(others, 0).findViewById(R.id.tv_great_num)).getText()));
        assertEquals("1", ((TextView) CfaScreens.row(others, 0).findViewById(R.id.tv_great_num)).getText().toString());

        // Sending an empty ask only shows a toast; with text it succeeds asynchronously.
        click(ask, R.id.mybar_tv_right);
        assertEquals("提问内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.edt_ask_content)).setText("Is III(B) about fair dealing?");
        click(ask, R.id.mybar_tv_right);
        Wait.until(() -> "提问成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new ask becomes the first row of the user's list. No reply is shown for it, the
        // no-answer marker is, and the input is cleared.
        assertTrue(CfaScreens.shows(CfaScreens.row(mine, 0), "Is III(B) about fair dealing?"));
        assertFalse("no other ask's reply", CfaScreens.row(mine, 0).findViewById(R.id.tv_answer_content).isShown());
        assertTrue(CfaScreens.row(mine, 0).findViewById(R.id.tv_no_anwer).isShown());
        assertEquals("", ((EditText) ask.findViewById(R.id.edt_ask_content)).getText().toString());
    }
}
