/*
 * Drives the course-buying jobs of the app under Robolectric, against a fresh ApiStandIn server
 * for each test, on a 360dp by 1600dp screen. The helpers log in through the real login screen and
 * open each started activity from its intent. They tap list rows with touch events and advance the
 * main looper in 100 ms steps so posted and delayed work runs. Address screens hand their result
 * back through saveAddress, which reuses the intent that openAddress kept in the static lastAsked,
 * so the two must be called in pairs. Tests cover the home lists and catalogue, course detail,
 * opening by id, the cart, paid and free orders with cashier and coupon, my orders, and editing an
 * address.
 */
package com.hj.jinkao.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hj.jinkao.Myapplication;
import com.hj.jinkao.R;
import com.hj.jinkao.Wait;
import com.hj.jinkao.course.ui.AddAddressActivity;
import com.hj.jinkao.course.ui.CashierWithWebActivity;
import com.hj.jinkao.course.ui.ChooseCouponActivity;
import com.hj.jinkao.course.ui.CourseActivity;
import com.hj.jinkao.course.ui.CourseDetailActivity;
import com.hj.jinkao.course.ui.OrderListDetailActivity;
import com.hj.jinkao.course.ui.OrderListManagerActivity;
import com.hj.jinkao.course.ui.ShoppingCarActivity;
import com.hj.jinkao.login.ui.LoginActivity;
import com.hj.jinkao.main.MainActivity;
import com.hj.jinkao.main.MainSteps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apistandin.ApiStandIn;

/**
 * The course jobs from the app's start: the home page's course rows and "more", the catalogue,
 * a course's detail, the cart, the order and its address, the cashier and my orders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CourseJobsTest {

    /** A fresh stand-in for each test: carts, addresses and orders are kept per server. */
    private ApiStandIn server;

    /**
     * A new server per test, so carts, addresses and orders from one test never reach another.
     * Storage permissions are granted before any screen opens.
     */
    @Before
    public void startServer() throws Exception {
        server = ApiStandIn.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * idleFor advances the looper's clock by 100 ms and runs tasks due in that time, including
     * delayed ones that idle() alone leaves waiting.
     */
    private static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Opens the activity the given one started last. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from) throws Exception {
        // Consumes the queued intent. With nothing started it fails with a NullPointerException;
        // with the wrong T it fails with a ClassCastException at the caller's assignment.
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return (T) Robolectric.buildActivity(type, next).setup().get();
    }

    /** A finger tap on a row of a list, scrolled into view (BRVAH's item listeners react to touches). */
    private static void tapRow(RecyclerView rv, int row) {
        // Scrolls and lets a frame pass first: findViewHolderForAdapterPosition gives null for
        // rows that are not laid out.
        rv.scrollToPosition(row);
        frames();
        MainSteps.tap(rv, rv.findViewHolderForAdapterPosition(row).itemView);
    }

    /** A finger tap on a view inside a row (BRVAH's child listeners react to touches too). */
    private static void tapChild(RecyclerView rv, int row, int id) {
        // Does not scroll, so the row must already be on screen.
        frames();
        MainSteps.tap(rv, rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id));
    }

    /**
     * Collects the text of visible TextViews depth-first. A view that is not VISIBLE drops its
     * whole subtree, so a hidden root gives an empty list.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Unlike CfaScreens.click, this does not check that a user could see the view. It only clicks
     * and runs what is due on the main looper.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Logs in on this login screen as a user does: phone, password, then the device notice. */
    private static void logIn(LoginActivity login) {
        type(login, R.id.edt_phone_num_login, "13800000001");
        type(login, R.id.edt_password_login, "123456");
        click(login.findViewById(R.id.btn_login));
        // This login always expects the device-binding dialog and waits for it. Clicking its
        // button finishes the login screen.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.iv_device_binding) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_device_binding));
        Wait.until(login::isFinishing);
        // The application's isLogin flag is what later screens see, so it is checked before the
        // test goes on.
        assertTrue(((Myapplication) RuntimeEnvironment.getApplication()).isLogin);
        // Drains every started intent, so later follow() calls only see what the test itself
        // starts.
        while (shadowOf(login).getNextStartedActivity() != null) {
            // the main screen the login opens is not followed here
        }
    }

    private static void logIn() {
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get());
    }

    /** The main screen, with the home page's course lists filled. */
    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both the hot and the free course lists must have rows, since tests open courses from
        // either.
        Wait.until(() -> ((RecyclerView) main.findViewById(R.id.rv_courser)).getAdapter().getItemCount() > 0
                && ((RecyclerView) main.findViewById(R.id.rv_free_courser)).getAdapter().getItemCount() > 0);
        return main;
    }

    /** A course's page opened from a row of a home page list, its subjects loaded. */
    private static CourseDetailActivity course(int list, int row) throws Exception {
        MainActivity main = home();
        tapRow(main.findViewById(list), row);
        // The tapped row starts the course page. The page's subject list loads asynchronously, and
        // a frame lets its rows lay out.
        CourseDetailActivity detail = follow(main);
        Wait.until(() -> ((RecyclerView) detail.findViewById(R.id.rv_subject_list)).getAdapter().getItemCount() > 0);
        frames();
        return detail;
    }

    @Test
    public void homeMoreOpensTheCatalogueByCategory() throws Exception {
        MainActivity main = home();
        click(main.findViewById(R.id.tv_more_couser));
        CourseActivity catalogue = follow(main);
        RecyclerView classify = catalogue.findViewById(R.id.rv_course_classify_list);
        RecyclerView courses = catalogue.findViewById(R.id.rv_course_list);
        // Ten categories arrive from the server; the first is selected, and its two courses are
        // listed.
        Wait.until(() -> classify.getAdapter().getItemCount() == 10);
        frames();
        assertTrue(texts(classify).containsAll(Arrays.asList("基金从业", "证券从业")));
        assertEquals("the first category shows its two courses", 2, courses.getAdapter().getItemCount());
        ImageView cover = courses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_course);
        // Each poll also advances 100 ms, so the image load can finish. ShadowDrawable reports -1
        // for a drawable not made from a resource, which separates the loaded cover from the
        // placeholder mipmap.
        Wait.until(() -> {
            frames();
            return cover.getDrawable() != null && shadowOf(cover.getDrawable()).getCreatedFromResId() != R.mipmap.ic_live_bitmap;
        });
        assertEquals("the course's own cover, not the placeholder", -1, shadowOf(cover.getDrawable()).getCreatedFromResId());

        // Selecting the second category lists its single course; tapping it opens that course's
        // page.
        tapRow(classify, 1);
        assertEquals(1, courses.getAdapter().getItemCount());
        tapRow(courses, 0);
        CourseDetailActivity detail = follow(catalogue);
        assertEquals("证券从业精讲班", text(detail, R.id.tv_course_name));
    }

    @Test
    public void courseDetailShowsInfoSubjectsTeachersAndCatalogue() throws Exception {
        CourseDetailActivity detail = course(R.id.rv_courser, 0);
        assertEquals("基金从业全科班", text(detail, R.id.tv_course_name));
        // Row 0 of the hot list has two subjects. The range runs from the cheaper one to both
        // together: 199.0 + 299.0 = 498.0.
        assertEquals("￥199.0 - ￥498.0", text(detail, R.id.tv_course_price));
        RecyclerView subjects = detail.findViewById(R.id.rv_subject_list);
        assertEquals(2, subjects.getAdapter().getItemCount());
        List<String> info = texts(detail.findViewById(R.id.myscroll));
        assertTrue(info.toString(), info.containsAll(Arrays.asList("基金法律法规", "王老师", "十年基金从业培训经验")));

        // Tapping the same subject twice selects it and then clears the choice, and the price
        // returns to the range.
        tapRow(subjects, 1);
        assertEquals("a chosen subject shows its price", "￥299.0", text(detail, R.id.tv_course_price));
        tapRow(subjects, 1);
        assertEquals("none chosen: the range again", "￥199.0 - ￥498.0", text(detail, R.id.tv_course_price));

        RecyclerView catalogue = detail.findViewById(R.id.rv_course_catalog);
        // The catalogue loads after the page. nonEmpty drops blank labels, leaving each subject
        // followed by its chapters, with 试听 after a chapter that has a trial.
        Wait.until(() -> !nonEmpty(texts(catalogue)).isEmpty());
        assertEquals(Arrays.asList("基金法律法规", "第一章 金融市场与基金", "试听", "第二章 基金的法律法规",
                "证券投资基金", "第一章 投资管理基础", "试听", "第二章 权益投资"), nonEmpty(texts(catalogue)));
    }

    /** As a live room's course card (and the home banner) opens it: by id, fetched first. */
    @Test
    public void courseOpenedByIdIsFetchedAndAnUnknownIdShowsTheServersMessage() {
        // Course 201 exists and has a single price. Course 999 does not, so the server's message
        // appears as a toast and the name stays empty.
        CourseDetailActivity detail = byId("201");
        Wait.until(() -> "证券从业精讲班".equals(text(detail, R.id.tv_course_name)));
        assertEquals("证券从业精讲班", text(detail, R.id.tv_course_name));
        Wait.until(() -> "￥259.0".equals(text(detail, R.id.tv_course_price)));
        assertEquals("￥259.0", text(detail, R.id.tv_course_price));

        CourseDetailActivity unknown = byId("999");
        Wait.until(() -> "课程不存在".equals(toast()));
        assertEquals("课程不存在", toast());
        assertEquals("", text(unknown, R.id.tv_course_name));
    }

    private static CourseDetailActivity byId(String courseId) {
        // start is called on the application context, so the intent is read from the application's
        // shadow, not from an activity.
        CourseDetailActivity.start(RuntimeEnvironment.getApplication(), courseId, "直播间营销");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, open).setup().get();
        // the course's pages are made once the stand-in's answer (or error) is handled
        Wait.until(() -> detail.findViewById(R.id.tv_course_name) != null);
        return detail;
    }

    @Test
    public void addToCartAsksForLoginFirstThenCountsTheSubject() throws Exception {
        // Not logged in: adding to the cart starts LoginActivity, and the cart badge stays hidden.
        CourseDetailActivity detail = course(R.id.rv_courser, 1);
        tapRow(detail.findViewById(R.id.rv_subject_list), 0);
        click(detail.findViewById(R.id.tv_into_shopcar));
        LoginActivity login = follow(detail);
        Wait.until(() -> detail.findViewById(R.id.rl_shopcar).getVisibility() == View.GONE);
        assertEquals(View.GONE, detail.findViewById(R.id.rl_shopcar).getVisibility());

        // Logs in on the login screen the detail page started. The detail page stays alive, so the
        // next add goes through and shows the badge with 1.
        logIn(login);
        click(detail.findViewById(R.id.tv_into_shopcar));
        Wait.until(() -> "1".equals(text(detail, R.id.tv_shopcar_num)));
        assertEquals("1", text(detail, R.id.tv_shopcar_num));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_shopcar).getVisibility());
    }

    @Test
    public void cartListsDeletesAndChecksOut() throws Exception {
        logIn();
        CourseDetailActivity detail = course(R.id.rv_courser, 0);
        tapRow(detail.findViewById(R.id.rv_subject_list), 0);
        tapRow(detail.findViewById(R.id.rv_subject_list), 1);
        // Both subjects go into the cart with one tap, and the badge reads 2. The cart's
        // controller is kept so pause and resume can make it reload.
        click(detail.findViewById(R.id.tv_into_shopcar));
        Wait.until(() -> "2".equals(text(detail, R.id.tv_shopcar_num)));
        click(detail.findViewById(R.id.ll_shop_car));
        Intent toCart = shadowOf(detail).getNextStartedActivity();
        ActivityController<ShoppingCarActivity> cartScreen = Robolectric.buildActivity(ShoppingCarActivity.class, toCart).setup();
        ShoppingCarActivity cart = cartScreen.get();
        RecyclerView rows = cart.findViewById(R.id.rv_shoopcar);
        Wait.until(() -> rows.getAdapter().getItemCount() == 2);
        frames();
        // Both rows are selected after loading: 199.00 + 299.00 = 498.00.
        assertEquals("￥498.00", text(cart, R.id.tv_total_price));

        // getChildAt(0) is the first laid-out row. Its negative button asks for confirmation,
        // naming the subject, before deleting.
        click(rows.getChildAt(0).findViewById(R.id.negative));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除\"基金法律法规\"吗？", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        click(confirm.findViewById(R.id.tv_sure));
        Wait.until(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("￥299.00", text(cart, R.id.tv_total_price));

        // Clicking the remaining row clears its selection. The total drops to 0.00, and checkout
        // refuses with a toast.
        click(rows.getChildAt(0));
        assertEquals("￥0.00", text(cart, R.id.tv_total_price));
        click(cart.findViewById(R.id.tv_accounts));
        assertEquals("请选择要结算的商品", toast());
        cartScreen.pause().resume();   // the reload selects every row, so the next 全选 clears them
        Wait.until(() -> "￥299.00".equals(text(cart, R.id.tv_total_price)));
        // Two taps on select-all: the first clears every row, the second selects them again before
        // checkout.
        click(cart.findViewById(R.id.iv_all_select));
        assertEquals("￥0.00", text(cart, R.id.tv_total_price));
        click(cart.findViewById(R.id.iv_all_select));
        click(cart.findViewById(R.id.tv_accounts));
        OrderListDetailActivity order = follow(cart);
        assertEquals("299.0", text(order, R.id.tv_total_price));

        // once ordered, the subject leaves the cart: back on the cart page, no rows are left
        AddAddressActivity add = newAddress(order);
        // This course is paid, so the address also needs the ID-card and e-mail fields.
        type(add, R.id.edt_idcard, "110101199001011234");
        type(add, R.id.edt_email, "zhang@example.com");
        saveAddress(order, add);
        click(order.findViewById(R.id.ll_agree));
        click(order.findViewById(R.id.tv_submit_order));
        Wait.until(order::isFinishing);
        // The cart reloads on resume. The ordered subject is gone, so no rows remain and the total
        // is 0.00.
        cartScreen.pause().resume();
        Wait.until(() -> "￥0.00".equals(text(cart, R.id.tv_total_price)));
        frames();
        assertEquals(0, rows.getChildCount());
        assertEquals("￥0.00", text(cart, R.id.tv_total_price));
    }

    /** Buy now, then the order's gates: the agreement tick, an address (with ID card and e-mail); a coupon at the cashier. */
    @Test
    public void paidOrderNeedsAgreementAndAddressThenGoesToTheCashierTakesACouponAndStaysUnpaid() throws Exception {
        logIn();
        CourseDetailActivity detail = course(R.id.rv_courser, 1);
        // Buy-now with no subject chosen only shows a toast. After choosing row 0, the order page
        // shows its 259.0.
        click(detail.findViewById(R.id.tv_order_live));
        assertEquals("请选择要购买的课题", toast());
        tapRow(detail.findViewById(R.id.rv_subject_list), 0);
        click(detail.findViewById(R.id.tv_order_live));
        OrderListDetailActivity order = follow(detail);
        assertEquals("259.0", text(order, R.id.tv_total_price));

        // Submitting checks the agreement tick before the address: the toasts appear in that
        // order.
        click(order.findViewById(R.id.tv_submit_order));
        assertEquals("请勾选同意协议", toast());
        click(order.findViewById(R.id.ll_agree));
        click(order.findViewById(R.id.tv_submit_order));
        assertEquals("请先去填写收货地址信息", toast());

        AddAddressActivity add = newAddress(order);
        assertEquals("新建收货地址", text(add, R.id.mybar_tv_title));
        // Saving an empty form complains about the ID card first, since this paid course needs
        // one.
        click(add.findViewById(R.id.btn_ok));
        assertEquals("身份证不能为空", toast());
        type(add, R.id.edt_idcard, "110101199001011234");
        type(add, R.id.edt_email, "zhang@example.com");
        saveAddress(order, add);
        assertEquals("张三", text(order, R.id.tv_name));

        click(order.findViewById(R.id.tv_submit_order));
        // Submitting answers asynchronously. It starts the cashier, and the order page finishes.
        Wait.until(() -> shadowOf(order).peekNextStartedActivity() != null);
        CashierWithWebActivity cashier = follow(order);
        assertTrue(order.isFinishing());
        String url = shadowOf((WebView) cashier.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.matches("https://.*/wappayIndex\\.htm\\?addWeixin=yes&addCoupon=yes&order_id=\\d+"));
        // Takes everything after "order_id=", nine characters long, as the order id. The regular
        // expression above already ensured it is digits only.
        String orderId = url.substring(url.indexOf("order_id=") + 9);

        // a coupon for the order, chosen at the cashier from the user's coupons that fit it
        click(cashier.findViewById(R.id.mybar_tv_right));
        ChooseCouponActivity choose = follow(cashier);
        RecyclerView coupons = choose.findViewById(R.id.rv_coupon);
        // Two rows: a header counting the usable coupons, then the coupon itself. Tapping row 1
        // picks it, which closes the chooser.
        Wait.until(() -> coupons.getAdapter().getItemCount() == 2);
        frames();
        assertTrue(texts(coupons).containsAll(Arrays.asList("可用优惠券（1张）", "新人立减券")));
        tapRow(coupons, 1);
        assertTrue(choose.isFinishing());
        // The cashier's button and the page address both change with the coupon: 259.0 is reduced
        // to 209.0, and the address gains the coupon id.
        assertEquals("实付￥209.0", text(cashier, R.id.mybar_tv_right));
        assertTrue(shadowOf((WebView) cashier.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("&couponid=C100"));

        // the billing service is not rebuilt: my orders shows the order unpaid, and paying goes
        // to the cashier again
        MainActivity main = home();
        // The "my" tab's orders entry opens the order list. Row 2 is the new unpaid order, and its
        // action reopens the cashier for the same order id.
        click(main.findViewById(R.id.ll_my_main));
        click(main.findViewById(R.id.rl_my_order));
        OrderListManagerActivity orders = follow(main);
        RecyclerView rows = orders.findViewById(R.id.rv_order_list);
        Wait.until(() -> rows.getAdapter().getItemCount() >= 3);
        frames();
        assertTrue(texts(rows).containsAll(Arrays.asList(orderId, "待支付", "金融市场基础知识", "￥259.0", "立即支付")));
        tapChild(rows, 2, R.id.tv_to_do);
        CashierWithWebActivity again = follow(orders);
        assertTrue(shadowOf((WebView) again.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("order_id=" + orderId));
    }

    /** The question bank's "buy" row opens the catalogue on the bank's course. */
    @Test
    public void questionBankBuyRowOpensTheCatalogueOnItsCourse() throws Exception {
        logIn();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        click(main.findViewById(R.id.ll_study_main));
        // The question-bank tab has no id of its own here, so it is found by its visible text.
        click(find(main.getWindow().getDecorView(), "题库"));
        Wait.until(() -> "已经练习0题".equals(text(main, R.id.tv_module_exam_num)));
        // After the practice count loads, the buy row opens the catalogue with the bank's category
        // selected. The selected category is shown with a white background.
        click(main.findViewById(R.id.rl_to_buy));
        CourseActivity catalogue = follow(main);
        RecyclerView classify = catalogue.findViewById(R.id.rv_course_classify_list);
        Wait.until(() -> classify.getAdapter().getItemCount() == 10);
        frames();
        assertEquals("基金从业 is marked", Color.WHITE, ((ColorDrawable) classify.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.ll_classify_bg).getBackground()).getColor());
        tapRow(catalogue.findViewById(R.id.rv_course_list), 0);
        assertEquals("基金从业全科班", text(follow(catalogue), R.id.tv_course_name));
        screen.pause().stop().destroy(); // the question bank leaves the event bus, as it does on leaving
    }

    /** The first view showing exactly this text. */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A free order: no ID card or e-mail asked, no cashier; my orders shows it paid, and the free class is the user's. */
    @Test
    public void freeOrderSkipsTheCashier() throws Exception {
        logIn();
        CourseDetailActivity detail = course(R.id.rv_free_courser, 0);
        // The free course shows 免费 as its price. Its address form hides the ID-card and e-mail
        // fields.
        assertEquals("免费", text(detail, R.id.tv_course_price));
        tapRow(detail.findViewById(R.id.rv_subject_list), 0);
        click(detail.findViewById(R.id.tv_order_live));
        OrderListDetailActivity order = follow(detail);
        AddAddressActivity add = newAddress(order);
        assertEquals(View.GONE, add.findViewById(R.id.ll_idcard).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.ll_email).getVisibility());
        saveAddress(order, add);
        click(order.findViewById(R.id.ll_agree));
        click(order.findViewById(R.id.tv_submit_order));
        // A free order skips the cashier: submitting goes straight to the order list, where the
        // order shows as paid.
        Wait.until(() -> shadowOf(order).peekNextStartedActivity() != null);
        OrderListManagerActivity orders = follow(order);
        RecyclerView rows = orders.findViewById(R.id.rv_order_list);
        Wait.until(() -> rows.getAdapter().getItemCount() >= 3);
        frames();
        assertTrue(texts(rows).containsAll(Arrays.asList("已支付", "基金体验课", "去学习")));
        // The paid order's action starts MainActivity. Its study tab then lists the free class.
        tapChild(rows, 2, R.id.tv_to_do);
        Intent toStudy = shadowOf(orders).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toStudy.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toStudy).setup().get();
        click(main.findViewById(R.id.ll_study_main));
        Wait.until(() -> MainSteps.find(main.findViewById(R.id.rv_course_list), "基金体验课") != null);
        assertTrue("the study tab lists the free class", MainSteps.find(main.findViewById(R.id.rv_course_list), "基金体验课") != null);
    }

    @Test
    public void editingTheAddressUpdatesItInPlace() throws Exception {
        logIn();
        CourseDetailActivity detail = course(R.id.rv_free_courser, 0);
        tapRow(detail.findViewById(R.id.rv_subject_list), 0);
        click(detail.findViewById(R.id.tv_order_live));
        // Peeked, not consumed, so follow() still opens the order page. The same intent later
        // builds a second order page.
        Intent toOrder = shadowOf(detail).peekNextStartedActivity();
        OrderListDetailActivity order = follow(detail);
        AddAddressActivity add = newAddress(order);
        saveAddress(order, add);

        // The address row opens the same screen in edit mode, filled with the saved name.
        AddAddressActivity edit = openAddress(order, R.id.ll_adress);
        assertEquals("修改收货地址", text(edit, R.id.mybar_tv_title));
        assertEquals("张三", text(edit, R.id.edt_name));
        type(edit, R.id.edt_name, "李四");
        saveAddress(order, edit);
        assertEquals("李四", text(order, R.id.tv_name));

        // a new order page shows the user's first address: the edited one, not a second copy
        OrderListDetailActivity next = Robolectric.buildActivity(OrderListDetailActivity.class, toOrder).setup().get();
        // The second order page loads the user's address from the server, so it must show the
        // edited name, not a second copy.
        Wait.until(() -> "李四".equals(text(next, R.id.tv_name)));
        assertEquals("李四", text(next, R.id.tv_name));
    }

    /** The order page's "add an address", with name, phone and address typed. */
    private static AddAddressActivity newAddress(OrderListDetailActivity order) {
        AddAddressActivity add = openAddress(order, R.id.tv_add_adress);
        type(add, R.id.edt_name, "张三");
        type(add, R.id.edt_phone, "13800000001");
        type(add, R.id.edt_address, "北京市海淀区一号");
        return add;
    }

    private static AddAddressActivity openAddress(OrderListDetailActivity order, int row) {
        click(order.findViewById(row));
        // Kept so that saveAddress can hand the result back against the request that opened this
        // screen.
        lastAsked = shadowOf(order).getNextStartedActivity();
        return Robolectric.buildActivity(AddAddressActivity.class, lastAsked).setup().get();
    }

    /**
     * Static and overwritten by each openAddress call; it only holds the latest address screen's
     * intent.
     */
    private static Intent lastAsked;

    /** Saves the address and hands the screen's result back to the order page. */
    private static void saveAddress(OrderListDetailActivity order, AddAddressActivity add) {
        // Saving finishes the screen asynchronously. receiveResult then delivers its result code
        // and data to the order page, as returning from the screen would, and idling lets the page
        // handle it.
        click(add.findViewById(R.id.btn_ok));
        Wait.until(add::isFinishing);
        shadowOf(order).receiveResult(lastAsked, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Keeps the order and drops only empty strings, such as labels with no text.
     */
    private static List<String> nonEmpty(List<String> texts) {
        List<String> out = new ArrayList<>();
        for (String t : texts) {
            if (!t.isEmpty()) {
                out.add(t);
            }
        }
        return out;
    }
}
