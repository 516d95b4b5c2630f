/*
 * Wraps an org.json object so callers deal only with JsonException. The public constructor parses
 * text. The package-private one wraps objects that are already parsed, which lets getObject and
 * getArray hand out nested values without parsing again. Each getter is the same try-and-rethrow
 * around the matching org.json getter. A missing key, a null or an unconvertible value therefore
 * surfaces as JsonException with org.json's message.
 */
package json.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * A parsed JSON object. The getters follow org.json's rules, which do the parsing here: numbers
 * given as strings are converted, and getString gives nested objects and arrays as JSON text.
 */
public class JsonObj {
    private final JSONObject object;

    public JsonObj(String json) throws JsonException {
        try {
            object = new JSONObject(json);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    JsonObj(JSONObject object) {
        this.object = object;
    }

    public JsonArr getArray(String key) throws JsonException {
        try {
            return new JsonArr(object.getJSONArray(key));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public JsonObj getObject(String key) throws JsonException {
        try {
            return new JsonObj(object.getJSONObject(key));
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public double getDouble(String key) throws JsonException {
        try {
            return object.getDouble(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    /**
     * org.json truncates a fractional number here, so 2.9 or "2.9" gives 2.
     */
    public int getInt(String key) throws JsonException {
        try {
            return object.getInt(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public long getLong(String key) throws JsonException {
        try {
            return object.getLong(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public String getString(String key) throws JsonException {
        try {
            return object.getString(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    /**
     * Besides JSON booleans, the strings "true" and "false" are accepted as well.
     */
    public boolean getBoolean(String key) throws JsonException {
        try {
            return object.getBoolean(key);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    public Iterator<String> keys() {
        return object.keys();
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
