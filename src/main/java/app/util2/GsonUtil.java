/*
 * Every method shares one Gson built with default settings, so null fields are left out of the
 * JSON and no custom adapters apply.
 */
package app.util2;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** One Gson for the app: objects to JSON text and back. */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson2(Object obj) {
        return GSON.toJson(obj);
    }

    public static JsonObject toJsonObject(Object obj) {
        JsonElement element = GSON.toJsonTree(obj);
        // A value that doesn't serialize to an object, such as a list, a string or null, yields an
        // empty JsonObject instead of an error.
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    public static <T> T fromJson2(Class<T> cls, String json) {
        return GSON.fromJson(json, cls);
    }

    public static <T> List<T> fromJsonList(Class<T> cls, String json) {
        // getParameterized builds the type List<cls> at runtime; a raw List would make Gson fill
        // the list with maps.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
