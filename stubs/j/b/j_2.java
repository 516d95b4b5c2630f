// Stand-in for the NetEase NRTC SDK's bundled JSON object (not served; names as RtcSignalling calls
// them), handing on to org.json.
package j.b;

import org.json.JSONException;
import org.json.JSONObject;

public class j_2 {
    private final JSONObject json;

    public j_2() {
        json = new JSONObject();
    }

    public j_2(String source) throws g_2 {
        try {
            json = new JSONObject(source);
        } catch (JSONException e) {
            throw new g_2(e);
        }
    }

    private j_2(JSONObject json) {
        this.json = json;
    }

    /** put */
    public j_2 b(String name, long value) throws g_2 {
        return c(name, value);
    }

    /** put */
    public j_2 c(String name, Object value) throws g_2 {
        try {
            json.put(name, value instanceof j_2 ? ((j_2) value).json : value);
        } catch (JSONException e) {
            throw new g_2(e);
        }
        return this;
    }

    /** getInt */
    public int d(String name) throws g_2 {
        try {
            return json.getInt(name);
        } catch (JSONException e) {
            throw new g_2(e);
        }
    }

    /** getJSONObject */
    public j_2 f(String name) throws g_2 {
        try {
            return new j_2(json.getJSONObject(name));
        } catch (JSONException e) {
            throw new g_2(e);
        }
    }

    /** getLong */
    public long g(String name) throws g_2 {
        try {
            return json.getLong(name);
        } catch (JSONException e) {
            throw new g_2(e);
        }
    }

    /** getBoolean */
    public boolean b(String name) throws g_2 {
        try {
            return json.getBoolean(name);
        } catch (JSONException e) {
            throw new g_2(e);
        }
    }

    /** isNull */
    public boolean k(String name) {
        return json.isNull(name);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
