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
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.hj.jinkao.R;
import com.hj.jinkao.Wait;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apistandin.ApiStandIn;

/** The tab's list screens and what their rows open: certificates, shipments, replays, questions to teachers. */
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
        MyScreens.grantStorage();
        MyScreens.logIn();
    }

    private static RecyclerView filled(Activity a, int id, int rows) {
        RecyclerView list = a.findViewById(id);
        Wait.until(() -> list.getAdapter() != null && data(list) >= rows);
        assertEquals(rows, data(list));
        return list;
    }

    private static int data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) inRow(list, row, id)).getText().toString();
    }

    @Test
    public void certificatesThenADetail() {
        Activity certs = openRow(MyScreens.myTab(), R.id.ll_certifitate);
        RecyclerView list = filled(certs, R.id.rv_certificate, 9);
        assertEquals("已获得1张", text(certs, R.id.tv_cer_num));
        assertEquals("the earned one first", "AFP金融理财师证书", rowText(list, 0, R.id.tv_name));
        tap(list, inRow(list, 0, R.id.tv_see_info));
        Activity detail = next(certs);
        assertEquals(CertificateDetailsActivity.class, detail.getClass());
        assertTrue(text(detail, R.id.tv_content).contains("张同学"));
    }

    @Test
    public void shipmentsThenTrackingOne() {
        Activity shipments = openRow(MyScreens.myTab(), R.id.rl_my_logistics_info);
        RecyclerView list = filled(shipments, R.id.rv_logistics, 2);
        tap(list, inRow(list, 0, R.id.tv_good_name));
        Activity track = next(shipments);
        Wait.until(() -> "已签收".equals(text(track, R.id.tv_status)));
        assertEquals("已签收", text(track, R.id.tv_status));
        assertEquals("运单编号：SF1234567890", text(track, R.id.tv_number));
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
        askThreadAndFollowUp(false, R.id.mybar_tv_menu);
    }

    @Test
    public void cfaQuestionThreadThenAFollowUp() {
        askThreadAndFollowUp(true, R.id.mybar_tv_right);
    }

    private static void askThreadAndFollowUp(boolean cfa, int sendId) {
        SharePreferencesUtil.saveData(RuntimeEnvironment.getApplication(), "isCfa", cfa);
        Activity asks = openRow(MyScreens.myTab(), R.id.rl_my_ask_question);
        RecyclerView answered = filled(asks, R.id.rv_ask_quesiton, 1);
        tap(answered, inRow(answered, 0, R.id.tv_ask_content));
        Activity thread = next(asks);
        RecyclerView rows = thread.findViewById(R.id.rv_ask_quesiton);
        Wait.until(() -> rows.getAdapter() != null && data(rows) > 0);
        Activity again = MyScreens.tapAndOpen(thread, R.id.btn_ask_agin);
        type(again, R.id.edt_ask_content, "还有一个问题");
        click(again, sendId);
        Wait.until(again::isFinishing);
        assertTrue(again.isFinishing());
    }
}
