/*
 * Wraps an org.json array so callers see only JsonException. A failed read, such as an index out
 * of range, is rethrown as JsonException carrying org.json's message.
 */
package json.core;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A parsed JSON array, read by index.
 */
public class JsonArr {
    private final JSONArray array;

    /**
     * Package-private, so instances come from JsonObj.getArray.
     */
    JsonArr(JSONArray array) {
        this.array = array;
    }

    public int length() {
        return array.length();
    }

    public String getString(int index) throws JsonException {
        try {
            return array.getString(index);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }
}
