/*
 * Shares one Gson through a single instance. fromJson turns Gson's parse failures into the
 * unchecked DataException so callers catch one type; toJson passes straight through.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/** The app's JSON facade over Gson. */
public class JsonParser {
    private static final JsonParser INSTANCE = new JsonParser();
    private final Gson gson = new Gson();

    public static JsonParser getInstance() {
        return INSTANCE;
    }

    public <T> T fromJson(String json, Type type) {
        try {
            // Gson returns null for a null text instead of throwing, so callers check the result
            // themselves.
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            throw new DataException(e);
        }
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
