/*
 * JSONObject subclass whose helpers swallow JSON exceptions. parse falls back to an empty object
 * for null, empty or malformed text, getStringOrEmpty returns "" when the read fails, and putValue
 * returns this so calls can be chained.
 */
package app.chat.web;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuilder extends JSONObject {
    public JsonBuilder() {}

    public JsonBuilder(String json) throws JSONException {
        super(json);
    }

    public static JsonBuilder create() {
        try {
            return new JsonBuilder();
        } catch (Exception ignored) {}

        return create();
    }

    /**
     * A null or empty string returns a new empty object without any attempt to parse.
     */
    public static JsonBuilder parse(String json) {
        if (json == null || json.isEmpty()) {
            return create();
        }

        try {
            return new JsonBuilder(json);
        } catch (Exception ignored) {}

        return create();
    }

    public String getStringOrEmpty(String key) {
        try {
            return getString(key);
        } catch (Exception ignored) {}

        return "";
    }

    public JsonBuilder putValue(String key, Object value) {
        try { put(key, value); } catch (Exception ignored) {}
        return this;
    }
}
