/*
 * Part of the stand-in for the content server http://api.learning.example, which can't be had
 * here: the course paths (catalogue, course detail, subjects, shopping car, shipping addresses,
 * orders, coupons, consult QQ). Seed data: data/course. Cart rows, addresses, orders and exchanged
 * coupons are kept in memory per user. Payment is a billing service and is not rebuilt: every
 * order with something to pay stays unpaid (state 0); a free order owes nothing and is paid (1).
 * What a user owns (subjects, live rooms, CFA classes) comes from the user's paid orders alone:
 * every path that answers a purchase asks owns().
 */
package apistandin;

import apistandin.ApiStandIn.Reply;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

final class CoursePaths {
    private static final int PAGE_SIZE = 10;

    private final ApiStandIn s;
    /** Not private: a test adds categories here (src/test apistandin.Categories). */
    final JsonArray courses;
    /** Subjects of each course class, by courseId. */
    private final JsonObject subjects;
    private final JsonObject coupons;
    private final JsonArray qqNumbers;
    /** Per user id: cart rows, addresses, orders, owned coupons. */
    private final Map<String, JsonArray> carts = new HashMap<>();
    private final Map<String, JsonArray> addresses = new HashMap<>();
    /** Not private: a test marks content owned by putting a paid order here (src/test apistandin.Owned). */
    final Map<String, JsonArray> orders = new HashMap<>();
    private final Map<String, JsonArray> ownedCoupons = new HashMap<>();
    private int nextId = 1;
    private int qqTurn = 0;

    CoursePaths(ApiStandIn s) throws IOException {
        this.s = s;
        courses = s.readData("course/courses.json").getAsJsonArray();
        subjects = s.readData("course/subjects.json").getAsJsonObject();
        coupons = s.readData("course/coupons.json").getAsJsonObject();
        qqNumbers = s.readData("course/qq.json").getAsJsonArray();
        // isFirst "not" (the catalogue) answers the categories with their classes and subjects;
        // the home's and the exam date's plain list has the categories alone.
        s.on("/api/app/all_courseList.htm", r -> ApiStandIn.ok("", "not".equals(r.param("isFirst")) ? courses : categoriesOnly()));
        s.on("/api/app/getCourseDetail.htm", this::courseDetail);
        s.on("/api/app/courseSubject_List.htm", r -> ApiStandIn.ok("", subjectsOf(r.param("courseId"))));
        s.on("/api/app/addUserShopCar.htm", this::addToCart);
        s.on("/api/app/myShopCar.htm", this::myCart);
        s.on("/api/app/deleteShopCar.htm", this::deleteFromCart);
        s.on("/api/app/addUserLocation.htm", this::saveAddress);
        s.on("/api/app/getUserLocation.htm", r -> withUser(r, u -> ApiStandIn.ok("", list(addresses, u))));
        s.on("/api/app/createOrder.htm", this::createOrder);
        s.on("/api/app/myOrder.htm", this::myOrders);
        s.on("/api/app/getMyCoupon.htm", this::myCoupons);
        s.on("/api/app/exchangeCoupon.htm", this::exchangeCoupon);
        s.on("/api/app/Random_QQ.htm", this::randomQq);
    }

    private interface UserHandler {
        Reply handle(String userid) throws IOException;
    }

    /** Runs the handler for the logged-in user, or answers needLogin(). */
    private Reply withUser(Req r, UserHandler h) throws IOException {
        JsonObject user = s.loggedIn(r);
        return user == null ? ApiStandIn.needLogin() : h.handle(user.get("userid").getAsString());
    }

    private static JsonArray list(Map<String, JsonArray> m, String userid) {
        return m.computeIfAbsent(userid, k -> new JsonArray());
    }

    private Reply courseDetail(Req r) {
        for (JsonElement c : courses) {
            for (JsonElement child : c.getAsJsonObject().getAsJsonArray("classChildren")) {
                if (child.getAsJsonObject().get("courseId").getAsString().equals(r.param("courseId"))) {
                    return ApiStandIn.ok("", child);
                }
            }
        }
        return ApiStandIn.fail("1", "课程不存在");
    }

    private JsonArray subjectsOf(String courseId) {
        JsonElement e = subjects.get(courseId);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    /** The subject with this code, or null. */
    private JsonObject subject(String code) {
        for (Map.Entry<String, JsonElement> e : subjects.entrySet()) {
            for (JsonElement sub : e.getValue().getAsJsonArray()) {
                if (sub.getAsJsonObject().get("subjectCode").getAsString().equals(code)) {
                    return sub.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The course class (courseId) that sells this subject. */
    private String courseOf(JsonObject sub) {
        for (Map.Entry<String, JsonElement> e : subjects.entrySet()) {
            if (e.getValue().getAsJsonArray().contains(sub)) {
                return e.getKey();
            }
        }
        return "";
    }

    /**
     * Whether the user owns it: an item of one of the user's paid orders (state 1) has this value
     * in this field (subjectId for a subject, courseId for a course class).
     */
    boolean owns(JsonObject user, String field, String value) {
        for (JsonElement o : list(orders, user.get("userid").getAsString())) {
            if (o.getAsJsonObject().get("state").getAsInt() != 1) {
                continue;
            }
            for (JsonElement item : o.getAsJsonObject().getAsJsonArray("order_items")) {
                JsonElement v = item.getAsJsonObject().get(field);
                if (v != null && value.equals(v.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    private Reply addToCart(Req r) throws IOException {
        return withUser(r, u -> {
            JsonArray cart = list(carts, u);
            for (String code : r.param("subjectCode").split(",")) {
                JsonObject sub = subject(code.trim());
                if (sub == null) {
                    return ApiStandIn.fail("1", "科目不存在");
                }
                boolean inCart = false;
                for (JsonElement row : cart) {
                    inCart |= row.getAsJsonObject().get("subjectCode").getAsString().equals(code.trim());
                }
                if (!inCart) {
                    JsonObject row = sub.deepCopy();
                    row.remove("chapters");
                    row.addProperty("id", nextId++);
                    cart.add(row);
                }
            }
            return ApiStandIn.ok("加入购物车成功", null);
        });
    }

    /**
     * The course page asks for the cart count on every visit, logged in or not: a guest (no token)
     * has an empty cart; a stale token still gets needLogin().
     */
    private Reply myCart(Req r) throws IOException {
        if (r.param("token").isEmpty()) {
            return ApiStandIn.ok("", new JsonArray());
        }
        return withUser(r, u -> ApiStandIn.ok("", list(carts, u)));
    }

    private Reply deleteFromCart(Req r) throws IOException {
        return withUser(r, u -> {
            JsonArray cart = list(carts, u);
            for (int i = 0; i < cart.size(); i++) {
                if (cart.get(i).getAsJsonObject().get("id").getAsString().equals(r.param("id"))) {
                    cart.remove(i);
                    return ApiStandIn.ok("删除成功", null);
                }
            }
            return ApiStandIn.fail("1", "购物车中没有这一项");
        });
    }

    /** Adds an address, or with an id updates that address of the user. */
    private Reply saveAddress(Req r) throws IOException {
        return withUser(r, u -> {
            JsonArray list = list(addresses, u);
            JsonObject a = null;
            for (JsonElement e : list) {
                if (e.getAsJsonObject().get("id").getAsString().equals(r.param("id"))) {
                    a = e.getAsJsonObject();
                }
            }
            if (a == null) {
                if (!r.param("id").isEmpty()) {
                    return ApiStandIn.fail("1", "地址不存在");
                }
                a = new JsonObject();
                int id = nextId++;
                a.addProperty("id", id);
                a.addProperty("locationId", String.valueOf(id));
                list.add(a);
            }
            for (String k : new String[]{"uname", "idcard", "phone", "email", "address"}) {
                a.addProperty(k, r.param(k));
            }
            return ApiStandIn.ok("保存成功", a);
        });
    }

    /**
     * Creates an unpaid order. The prices sent must still be the subjects' prices (else code "10",
     * prices changed), and the address must be one of the user's.
     */
    private Reply createOrder(Req r) throws IOException {
        return withUser(r, u -> {
            JsonObject address = null;
            for (JsonElement e : list(addresses, u)) {
                if (e.getAsJsonObject().get("locationId").getAsString().equals(r.param("locationId"))) {
                    address = e.getAsJsonObject();
                }
            }
            if (address == null) {
                return ApiStandIn.fail("1", "请先填写收货地址");
            }
            String[] codes = r.param("subjectCode").split(",");
            String[] prices = r.param("price").split(",");
            if (r.param("subjectCode").isEmpty() || codes.length != prices.length) {
                return ApiStandIn.fail("1", "订单科目有误");
            }
            BigDecimal total = BigDecimal.ZERO;
            JsonArray items = new JsonArray();
            for (int i = 0; i < codes.length; i++) {
                JsonObject sub = subject(codes[i].trim());
                if (sub == null) {
                    return ApiStandIn.fail("1", "科目不存在");
                }
                BigDecimal price = sub.get("subjectPrice").getAsBigDecimal();
                if (!isNumber(prices[i]) || price.compareTo(new BigDecimal(prices[i].trim())) != 0) {
                    return ApiStandIn.fail("10", "商品价格变动，请重新加入购物车");
                }
                total = total.add(price);
                JsonObject item = new JsonObject();
                item.addProperty("subjectId", sub.get("subjectId").getAsString());
                item.addProperty("courseId", courseOf(sub));
                item.addProperty("subjectName", sub.get("subjectName").getAsString());
                item.addProperty("price", price);
                item.addProperty("subjectImg", sub.get("subjectImg").getAsString());
                items.add(item);
            }
            if (!isNumber(r.param("dprice")) || total.compareTo(new BigDecimal(r.param("dprice").trim())) != 0) {
                return ApiStandIn.fail("10", "商品价格变动，请重新加入购物车");
            }
            JsonObject order = new JsonObject();
            String orderId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (nextId++);
            order.addProperty("order_id", orderId);
            order.addProperty("dprice", total);
            order.addProperty("state", total.signum() == 0 ? 1 : 0);
            order.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            order.add("order_items", items);
            list(orders, u).add(order);
            // ordered subjects leave the cart
            JsonArray cart = list(carts, u);
            for (int i = cart.size() - 1; i >= 0; i--) {
                for (String code : codes) {
                    if (cart.get(i).getAsJsonObject().get("subjectCode").getAsString().equals(code.trim())) {
                        cart.remove(i);
                        break;
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("stateCode", "success");
            o.addProperty("message", "下单成功");
            o.addProperty("result", orderId);
            return Reply.json(o);
        });
    }

    private static boolean isNumber(String v) {
        try {
            new BigDecimal(v.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The user's orders, newest first, PAGE_SIZE a page (pageNo from 1). */
    private Reply myOrders(Req r) throws IOException {
        return withUser(r, u -> {
            JsonArray all = list(orders, u);
            int page = isNumber(r.param("pageNo")) ? Math.max(1, Integer.parseInt(r.param("pageNo").trim())) : 1;
            JsonArray pageRows = new JsonArray();
            for (int i = all.size() - 1 - (page - 1) * PAGE_SIZE; i >= 0 && pageRows.size() < PAGE_SIZE; i--) {
                pageRows.add(all.get(i));
            }
            JsonObject o = new JsonObject();
            o.addProperty("stateCode", "success");
            o.addProperty("message", "");
            o.addProperty("total", all.size());
            o.add("result", pageRows);
            return Reply.json(o);
        });
    }

    JsonArray owned(String userid) {
        JsonArray list = ownedCoupons.get(userid);
        if (list == null) {
            list = coupons.getAsJsonArray("owned").deepCopy();
            ownedCoupons.put(userid, list);
        }
        return list;
    }

    /**
     * The user's coupons under "result"; with an order_id also split into those the order can use
     * ("canuse": the order total reaches totalmoney and the coupon is in date) and the rest ("nouse").
     */
    private Reply myCoupons(Req r) throws IOException {
        return withUser(r, u -> {
            JsonArray all = owned(u);
            JsonObject order = null;
            for (JsonElement e : list(orders, u)) {
                if (e.getAsJsonObject().get("order_id").getAsString().equals(r.param("order_id"))) {
                    order = e.getAsJsonObject();
                }
            }
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            JsonArray canuse = new JsonArray();
            JsonArray nouse = new JsonArray();
            for (JsonElement e : all) {
                JsonObject c = e.getAsJsonObject();
                boolean inDate = c.get("starttime").getAsString().compareTo(now) <= 0
                        && c.get("endtime").getAsString().compareTo(now) >= 0;
                boolean usable = order != null && inDate
                        && order.get("dprice").getAsDouble() >= c.get("totalmoney").getAsDouble();
                (usable ? canuse : nouse).add(c);
            }
            JsonObject o = new JsonObject();
            o.addProperty("stateCode", "success");
            o.addProperty("message", "");
            o.add("result", all);
            o.add("canuse", canuse);
            o.add("nouse", nouse);
            return Reply.json(o);
        });
    }

    private Reply exchangeCoupon(Req r) throws IOException {
        return withUser(r, u -> {
            JsonElement c = coupons.getAsJsonObject("codes").get(r.param("code").trim());
            if (c == null) {
                return ApiStandIn.fail("1", "兑换码无效");
            }
            JsonArray list = owned(u);
            for (JsonElement e : list) {
                if (e.getAsJsonObject().get("couponid").equals(c.getAsJsonObject().get("couponid"))) {
                    return ApiStandIn.fail("1", "该兑换码已使用");
                }
            }
            list.add(c.deepCopy());
            return ApiStandIn.ok("兑换成功", c.deepCopy());
        });
    }

    /** One of the consult QQ numbers, in turn. */
    private Reply randomQq(Req r) {
        JsonArray qq = qqNumbers;
        JsonObject o = new JsonObject();
        o.addProperty("stateCode", "success");
        o.addProperty("message", "");
        o.addProperty("result", qq.get(qqTurn++ % qq.size()).getAsString());
        return Reply.json(o);
    }

    private JsonArray categoriesOnly() {
        JsonArray list = new JsonArray();
        for (JsonElement e : courses) {
            JsonObject category = e.getAsJsonObject().deepCopy();
            category.remove("classChildren");
            category.remove("courseSubjectChildrens");
            list.add(category);
        }
        return list;
    }
}
