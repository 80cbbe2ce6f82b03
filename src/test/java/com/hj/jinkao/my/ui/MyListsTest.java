/*
 * Logs in before each test, opens rows of the my tab, and checks the list screens they open and
 * the screens their rows lead to, against a local API server shared by the class. Lists are read
 * through their BaseQuickAdapter's data: the test waits until enough items arrive, then requires
 * exactly the expected count. The question tests share helpers. asks opens the questions screen
 * for the regular or the CFA course through the "isCfa" setting, unanswered switches to the
 * unanswered tab, and thread opens one question's thread by its text.
 */
package com.hj.jinkao.my.ui;

import static com.hj.jinkao.my.ui.MyScreens.click;
import static com.hj.jinkao.my.ui.MyScreens.inRow;
import static com.hj.jinkao.my.ui.MyScreens.next;
import static com.hj.jinkao.my.ui.MyScreens.openRow;
import static com.hj.jinkao.my.ui.MyScreens.tap;
import static com.hj.jinkao.my.ui.MyScreens.text;
import static com.hj.jinkao.my.ui.MyScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.hj.jinkao.R;
import com.hj.jinkao.Wait;
import com.hj.jinkao.cfa.ui.CfaSingleQuestionDetailActivity;
import com.hj.jinkao.main.MainActivity;
import com.hj.jinkao.main.MainSteps;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistandin.ApiStandIn;

/**
 * The tab's list screens and what their rows open: certificates, shipments, replays, questions to
 * teachers and the asked question's own view.
 */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {
    private static ApiStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiStandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logIn() {
        // Storage access first, then login, before each test.
        MyScreens.grantStorage();
        MyScreens.logIn();
    }

    /**
     * Looks the list up by id on the activity, then waits as the overload below does.
     */
    private static RecyclerView filled(Activity a, int id, int rows) {
        return filled((RecyclerView) a.findViewById(id), rows);
    }

    private static RecyclerView filled(RecyclerView list, int rows) {
        // Waits until the adapter is set and holds at least rows items, then requires exactly
        // rows; for certificates, 9 passes while 10 would fail.
        Wait.until(() -> list.getAdapter() != null && data(list) >= rows);
        assertEquals(rows, data(list));
        return list;
    }

    private static int data(RecyclerView list) {
        // Counts the adapter's data rather than laid-out children, so rows off screen count too.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String rowText(RecyclerView list, int row, int id) {
        // The text of the view with the given id inside the given row.
        return ((TextView) inRow(list, row, id)).getText().toString();
    }

    @Test
    public void certificatesThenADetail() {
        Activity certs = openRow(MyScreens.myTab(), R.id.ll_certifitate);
        // Nine certificates, with the earned one first.
        RecyclerView list = filled(certs, R.id.rv_certificate, 9);
        assertEquals("已获得1张", text(certs, R.id.tv_cer_num));
        assertEquals("the earned one first", "AFP金融理财师证书", rowText(list, 0, R.id.tv_name));
        // The detail opens from the row's tv_see_info view.
        tap(list, inRow(list, 0, R.id.tv_see_info));
        Activity detail = next(certs);
        assertEquals(CertificateDetailsActivity.class, detail.getClass());
        assertTrue(text(detail, R.id.tv_content).contains("张同学"));
    }

    /** Logged in on another device since the tab opened: 我的证书 says so, in the server's words. */
    @Test
    public void aStaleLoginIsToldInMyCertificates() {
        MainActivity main = MyScreens.myTab();
        // Saved after the tab is open, so the next request uses it; the server's refusal message
        // is then shown in a dialog.
        SharePreferencesUtil.saveData(main, "token", "stale");   // the account logged in elsewhere
        openRow(main, R.id.ll_certifitate);
        Wait.until(() -> MainSteps.dialogWith(R.id.tv_content) != null);
        assertEquals("登录已失效或账号已在其他设备登录，请重新登录",
                ((TextView) MainSteps.dialogWith(R.id.tv_content).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void shipmentsThenTrackingOne() {
        Activity shipments = openRow(MyScreens.myTab(), R.id.rl_my_logistics_info);
        // Two shipments; the first one's name opens its tracking.
        RecyclerView list = filled(shipments, R.id.rv_logistics, 2);
        tap(list, inRow(list, 0, R.id.tv_good_name));
        Activity track = next(shipments);
        // The tracking screen fills after its request, so its status is waited for.
        Wait.until(() -> "已签收".equals(text(track, R.id.tv_status)));
        assertEquals("已签收", text(track, R.id.tv_status));
        assertEquals("运单编号：SF1234567890", text(track, R.id.tv_number));
        // The tracking list holds exactly three rows.
        filled(track, R.id.rv_logistics, 3);
    }

    @Test
    public void liveReplayList() {
        Activity replays = openRow(MyScreens.myTab(), R.id.rl_replay);
        RecyclerView list = filled(replays, R.id.rv_live_replays, 1);
        assertEquals("证券从业冲刺直播", rowText(list, 0, R.id.tv_title_live_replays));
    }

    @Test
    public void answeredQuestionThreadThenAFollowUp() {
        // The regular course sends the follow-up with mybar_tv_menu, the CFA course with
        // mybar_tv_right.
        askThreadAndFollowUp(false, R.id.mybar_tv_menu);
    }

    @Test
    public void cfaQuestionThreadThenAFollowUp() {
        askThreadAndFollowUp(true, R.id.mybar_tv_right);
    }

    /** The screen of the user's questions, as the tab opens it for the regular or the CFA course. */
    private static Activity asks(boolean cfa) {
        // The course is chosen by this setting, which is saved before the row is opened.
        SharePreferencesUtil.saveData(RuntimeEnvironment.getApplication(), "isCfa", cfa);
        return openRow(MyScreens.myTab(), R.id.rl_my_ask_question);
    }

    /** The unanswered tab's list (a follow-up in another test may have moved a thread there too). */
    private static RecyclerView unanswered(Activity asks) {
        click(asks, R.id.tv_ask_without_answer);
        // Takes the screen's second support fragment as the unanswered page, so this relies on the
        // fragment manager's order.
        android.support.v4.app.Fragment page = ((android.support.v4.app.FragmentActivity) asks)
                .getSupportFragmentManager().getFragments().get(1);
        RecyclerView list = page.getView().findViewById(R.id.rv_ask_quesiton);
        // Waits until that page's list holds at least one item.
        Wait.until(() -> list.getAdapter() != null && data(list) > 0);
        return list;
    }

    /** Taps the thread of this question and opens its detail, filled; its rows start after the question. */
    private static Activity thread(Activity asks, RecyclerView list, String asked) {
        int row = 0;
        // Scans rows in order for the exact question text; the question must be in the list, or
        // rowText fails past the last row.
        while (!asked.equals(rowText(list, row, R.id.tv_ask_content))) {
            row++;
        }
        tap(list, inRow(list, row, R.id.tv_ask_content));
        Activity thread = next(asks);
        RecyclerView rows = thread.findViewById(R.id.rv_ask_quesiton);
        // The thread's rows load after it opens, so it is returned only once filled.
        Wait.until(() -> rows.getAdapter() != null && data(rows) > 0);
        return thread;
    }

    private static void askThreadAndFollowUp(boolean cfa, int sendId) {
        Activity asks = asks(cfa);
        // Answered threads sit in the full list, which must hold exactly one question.
        Activity thread = thread(asks, filled(asks, R.id.rv_ask_quesiton, 1),
                cfa ? "How to compute EAR?" : "保证收益为什么不算管理人的职责？");
        // btn_ask_agin opens the follow-up screen.
        Activity again = MyScreens.tapAndOpen(thread, R.id.btn_ask_agin);
        type(again, R.id.edt_ask_content, "还有一个问题");
        click(again, sendId);
        // The follow-up screen closes itself once the question is sent.
        Wait.until(again::isFinishing);
        assertTrue(again.isFinishing());
    }

    @Test
    public void unansweredQuestionThread() {
        unansweredThread(false, "基金销售机构为什么不算当事人？");
    }

    @Test
    public void unansweredCfaQuestionThread() {
        unansweredThread(true, "Is EAR the same as APR?");
    }

    private static void unansweredThread(boolean cfa, String asked) {
        Activity asks = asks(cfa);
        RecyclerView rows = thread(asks, unanswered(asks), asked).findViewById(R.id.rv_ask_quesiton);
        // Row 0 holds the exam question the thread is about, and row 1 holds the asked text.
        assertEquals(asked, rowText(rows, 1, R.id.tv_ask_content));
        // tv_no_anwer shows on a thread that has no answer yet.
        assertEquals("not yet answered", View.VISIBLE, inRow(rows, 1, R.id.tv_no_anwer).getVisibility());
    }

    @Test
    public void askedQuestionWithNotesAndALike() {
        Activity asks = asks(false);
        Activity thread = thread(asks, unanswered(asks), "基金销售机构为什么不算当事人？");
        // Row 0's question block opens the exam question's detail.
        inRow(thread.findViewById(R.id.rv_ask_quesiton), 0, R.id.rl_question_detail).performClick();
        Activity question = next(thread);
        assertEquals(SingleQuestionDetailActivity.class, question.getClass());
        assertEquals("下列属于基金当事人的有（ ）。", text(question, R.id.tv_exam_title));
        assertEquals("A,B,C", text(question, R.id.tv_right_answer));
        // tv_mark_tip shows while the user has no note of their own.
        assertEquals("no own note yet", View.VISIBLE, question.findViewById(R.id.tv_mark_tip).getVisibility());
        RecyclerView notes = filled(question.findViewById(R.id.rv_great_notes), 1);
        assertEquals("当事人三方：持有人、管理人、托管人。", rowText(notes, 0, R.id.tv_note_content));
        assertEquals("5", rowText(notes, 0, R.id.tv_great_num));
        // The like goes to the server, so the count is waited for until it reads 6.
        tap(notes, inRow(notes, 0, R.id.iv_is_great));
        Wait.until(() -> "6".equals(rowText(notes, 0, R.id.tv_great_num)));
        assertEquals("the like counts", "6", rowText(notes, 0, R.id.tv_great_num));
        // tv_add_or_editor opens the note editor, and mybar_tv_right saves the note.
        Activity note = MyScreens.tapAndOpen(question, R.id.tv_add_or_editor);
        type(note, R.id.edt_note_content, "销售机构不是当事人");
        click(note, R.id.mybar_tv_right);
        // The question screen shows the saved note only after it refreshes, so the note is waited
        // for.
        Wait.until(() -> "销售机构不是当事人".equals(text(question, R.id.tv_note_content)));
        assertEquals("the own note shows", "销售机构不是当事人", text(question, R.id.tv_note_content));
    }

    @Test
    public void askedCfaQuestionShowsItsAnswer() {
        Activity asks = asks(true);
        Activity thread = thread(asks, filled(asks, R.id.rv_ask_quesiton, 1), "How to compute EAR?");
        // In the CFA course, the same row opens the CFA question detail.
        inRow(thread.findViewById(R.id.rv_ask_quesiton), 0, R.id.rl_question_detail).performClick();
        Activity question = next(thread);
        assertEquals(CfaSingleQuestionDetailActivity.class, question.getClass());
        assertEquals("正确答案", "A", text(question, R.id.tv_right_answer));
    }
}
