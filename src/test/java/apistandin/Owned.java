/*
 * Test code only. The API stand-in sells nothing by itself: what a user owns comes from the
 * user's paid orders alone (CoursePaths.owns). A test that needs owned content marks it here, by
 * putting a paid order of it among the user's orders in the stand-in's memory, as the server
 * records a payment.
 */
package apistandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class Owned {
    private Owned() {
    }

    /**
     * A paid order, for the user with this phone, of these subjects of one course class (its
     * courseId: a room's course, a CFA class's classId); with no subjects, of the class alone.
     */
    public static void paid(ApiStandIn s, String phone, String courseId, String... subjectIds) {
        JsonArray items = new JsonArray();
        for (String subjectId : subjectIds.length == 0 ? new String[]{""} : subjectIds) {
            JsonObject item = new JsonObject();
            item.addProperty("subjectId", subjectId);
            item.addProperty("courseId", courseId);
            items.add(item);
        }
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "paid-in-test-" + courseId);
        order.addProperty("state", 1);
        order.add("order_items", items);
        synchronized (s) {
            s.courses.orders.computeIfAbsent(s.users.get(phone).get("userid").getAsString(), k -> new JsonArray()).add(order);
        }
    }
}
