package apistandin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Test code: adds categories to the API stand-in's list, in its memory: copies of its first one under other names. */
public final class Categories {
    private Categories() {
    }

    public static void add(ApiStandIn server, String... names) {
        synchronized (server) {
            JsonArray list = server.courses.courses;
            for (String name : names) {
                JsonObject category = list.get(0).getAsJsonObject().deepCopy();
                category.addProperty("courseName", name);
                list.add(category);
            }
        }
    }
}
