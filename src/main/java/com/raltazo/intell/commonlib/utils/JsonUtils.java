/*
 * Lenient readers and converters for JSON. Each typed getter has a JsonObj form and a String form.
 * The JsonObj form returns the caller's default for a null object, an empty key or a
 * JsonException. The String form parses the text into a JsonObj and hands off to the JsonObj form.
 * Primitive overloads box their default and call the wrapper overloads, and the ByKeys variants
 * walk nested levels one key at a time. The Gson-based methods map between JSON text and Java
 * objects and return null or "" on failure.
 */
package com.raltazo.intell.commonlib.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import json.core.JsonArr;
import json.core.JsonException;
import json.core.JsonObj;

/**
 * 这里提供对JSONObjet相关操作的方法，看起来有点乱，请耐心查看
 */

public class JsonUtils {

    private static final String TAG = "JSONUtils";

    /**
     * Shared by every JsonException catch in the getters and toMap methods, so changing it
     * switches trace printing for all callers at once. The Gson methods log or print regardless of
     * it.
     */
    public static boolean printStackTraces=true;
    private JsonUtils() {
        // Throwing here blocks instantiation even through reflection; the class offers only static
        // methods.
        throw new AssertionError();
    }

    public static double getDouble(JsonObj json, String key, double defaultValue) {
        // Boxing the default makes the Double overload an exact match, so this call hands off to
        // it instead of calling itself again; getInt and getLong below use the same rule.
        return getDouble(json, key, Double.valueOf(defaultValue));
    }

    public static double getDouble(String jsonString, String key, double defaultValue) {
        return getDouble(jsonString, key, Double.valueOf(defaultValue));
    }

    public static int getInt(JsonObj json, String key, int defaultValue) {
        // Hands off to getInteger, whose boxed result is unboxed on return.
        return getInteger(json, key, Integer.valueOf(defaultValue));
    }

    public static int getInt(String jsonString, String key, int defaultValue) {
        return getInteger(jsonString, key, Integer.valueOf(defaultValue));
    }

    public static long getLong(JsonObj json, String key, long defaultValue) {
        return getLong(json, key, Long.valueOf(defaultValue));
    }

    public static long getLong(String jsonString, String key, long defaultValue) {
        return getLong(jsonString, key, Long.valueOf(defaultValue));
    }

    public static JsonArr getArray(JsonObj json, String key, JsonArr defaultValue) {
        // Returns defaultValue when json is null, when StringUtils.isEmpty reports the key empty,
        // or when the lookup throws JsonException. getObject, getDouble, getInteger, getLong and
        // getString follow this same pattern for their types.
        if (json == null || StringUtils.isEmpty(key)) {
            return defaultValue;
        }
        try {
            return json.getArray(key);
        } catch (JsonException e) {
            if(printStackTraces){
                e.printStackTrace();
            }
            return defaultValue;
        }
    }

    public static JsonArr getArray(String jsonString, String key, JsonArr defaultValue) {
        if (StringUtils.isEmpty(jsonString)) {
            return defaultValue;
        }
        try {
            // A failure to parse the text and a failed lookup both end in defaultValue, so the
            // result alone does not tell them apart.
            return getArray(new JsonObj(jsonString), key, defaultValue);
        } catch (JsonException e) {
            if(printStackTraces){
                e.printStackTrace();
            }
            return defaultValue;
        }
    }

    // Descends through nested objects, one key per level.
    public static JsonObj getObjectByKeys(JsonObj json, JsonObj defaultValue, String... keys) {
        // An empty keys array returns defaultValue, not json itself.
        if (json == null || ArrayUtils.isEmpty(keys)) {
            return defaultValue;
        }
        JsonObj value = json;
        for (String key : keys) {
            // A missing level yields defaultValue, so the walk continues inside defaultValue; only
            // a null step stops it early. Example: keys a, b on {"a":{"b":{}}} return the inner
            // empty object. Keys x, b return b from the default if it has one, otherwise the
            // default.
            value = getObject(value, key, defaultValue);
            if (value == null) {
                return defaultValue;
            }
        }
        return value;
    }

    public static JsonObj getObject(JsonObj json, String key, JsonObj defaultValue) {
        if (json == null || StringUtils.isEmpty(key)) {
            return defaultValue;
        }
        try {
            return json.getObject(key);
        } catch (JsonException e) {
            if(printStackTraces){
                e.printStackTrace();
            }
            return defaultValue;
        }
    }

    public static JsonObj getObjectByKeys(String jsonString, JsonObj defaultValue, String... keys) {
        if (StringUtils.isEmpty(jsonString)) {
            return defaultValue;
        }
        try {
            // A parse failure of the text returns defaultValue before any key is tried.
            return getObjectByKeys(new JsonObj(jsonString), defaultValue, keys);
        } catch (JsonException e) {
            if(printStackTraces){
                e.printStackTrace();
            }
            return defaultValue;
        }
    }

    public static JsonObj getObject(String jsonString, String key, JsonObj defaultValue) {
        if (StringUtils.isEmpty(jsonString)) {
            return defaultValue;
        }
        try {
            return getObject(new JsonObj(jsonString), key, defaultValue);
        } catch (JsonException e) {
            if(printStackTraces){
                e.printStackTrace();
            }
            return defaultValue;
        }
    }

    public static Double getDouble(JsonObj json, String key, Double defaultValue) {
        if (json == null || StringUtils.isEmpty(key)) {
            return defaultValue;
        }
        try {
            return json.getDouble(key);
        } catch (JsonException e) {
            if(printStackTraces){
                e.printStackTrace();
            }
            return defaultValue;
        }
    }

    public static Double getDouble(String jsonString, String key, Double defaultValue) {
        if (StringUtils.isEmpty(jsonString)) {
            return defaultValue;
        }
        try {
            return getDouble(new JsonObj(jsonString), key, defaultValue);
        } catch (JsonException e) {
            if(printStackTraces){
                e.printStackTrace();
            }
            return defaultValue;
        }
    }

    public static Integer getInteger(JsonObj json, String key, Integer defaultValue) {
        if (json == null || StringUtils.isEmpty(key)) {
            return defaultValue;
        }
        try {
            return json.getInt(key);
        } catch (JsonException e) {
            if(printStackTraces){
                e.printStackTrace();
            }
            return defaultValue;
        }
    }

    public static Integer getInteger(String jsonString, String key, Integer defaultValue) {
        if (StringUtils.isEmpty(jsonString)) {
            return defaultValue;
        }
        try {
            return getInteger(new JsonObj(jsonString), key, defaultValue);
        } catch (JsonException e) {
            if(printStackTraces){
                e.printStackTrace();
            }
            return defaultValue;
        }
    }

    public static Long getLong(JsonObj json, String key, Long defaultValue) {
        if (json == null || StringUtils.isEmpty(key)) {
            return defaultValue;
        }
        try {
            return json.getLong(key);
        } catch (JsonException e) {
            if(printStackTraces){
                e.printStackTrace();
            }
            return defaultValue;
        }
    }

    public static Long getLong(String jsonString, String key, Long defaultValue) {
        if (StringUtils.isEmpty(jsonString)) {
            return defaultValue;
        }
        try {
            return getLong(new JsonObj(jsonString), key, defaultValue);
        } catch (JsonException e) {
            if(printStackTraces){
                e.printStackTrace();
            }
            return defaultValue;
        }
    }

    public static <T> T  fromJson3(String json, TypeToken<T> typeToken) {
        T obj = null;

        // Null text returns null at once. Otherwise the text is trimmed of surrounding whitespace
        // before parsing.
        if (json == null) {
            return null;
        }
        Gson gson = new Gson();

        try {
            // The token supplies the full generic type, so lists and maps are bound with their
            // element types. Any Gson exception is logged through LogUtils.error and leaves obj
            // null.
            obj = gson.fromJson(json.trim(), typeToken.getType());
        } catch (Exception e) {
            LogUtils.error(TAG, Log.getStackTraceString(e));
        }

        return obj;
    }

    public static String getString(JsonObj json, String key, String defaultValue) {
        if (json == null || StringUtils.isEmpty(key)) {
            return defaultValue;
        }
        try {
            return json.getString(key);
        } catch (JsonException e) {
            if(printStackTraces){
                e.printStackTrace();
            }
            return defaultValue;
        }
    }

    public static String toJson(Object var) {
        String str = "";

        // Null input and a Gson failure both yield the empty string.
        if (var == null) {
            return str;
        }

        Gson gson = new Gson();

        try {
            str = gson.toJson(var);
        } catch (Exception e) {
            LogUtils.error(TAG, Log.getStackTraceString(e));
        }

        return str;
    }

    public static String toJson(Object var, TypeToken<?> typeToken) {
        String str = "";

        if (var == null) {
            return str;
        }

        Gson gson = new Gson();

        try {
            // Serializes against the token's declared type instead of the runtime class, which
            // keeps generic element types for collections.
            str = gson.toJson(var, typeToken.getType());
        } catch (Exception e) {
            LogUtils.error(TAG, Log.getStackTraceString(e));
        }

        return str;
    }

    public static String getString(String jsonString, String key, String defaultValue) {
        if (StringUtils.isEmpty(jsonString)) {
            return defaultValue;
        }
        try {
            return getString(new JsonObj(jsonString), key, defaultValue);
        } catch (JsonException e) {
            if(printStackTraces){
                e.printStackTrace();
            }
            return defaultValue;
        }
    }


    public static <T> ArrayList<T> fromJsonList(String json, Class<T> clazz) {
        // First reads the text as a list of Gson JsonObject using the captured type, then binds
        // each element to clazz with its own Gson instance. Nothing is caught here, so Gson errors
        // reach the caller. Example: [{"id":1},{"id":2}] with a class holding an int id gives two
        // objects in array order.
        Type type = new JsonObjectListToken().getType();
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(json, type);

        ArrayList<T> arrayList = new ArrayList<>();

        for (JsonObject jsonObject : jsonObjects) {
            arrayList.add(new Gson().fromJson(jsonObject, clazz));
        }
        return arrayList;
    }

    public static List<String> getStringList(JsonObj json, String key, List<String> defaultValue) {
        if (json == null || StringUtils.isEmpty(key)) {
            return defaultValue;
        }
        try {
            JsonArr array = json.getArray(key);
            // A null array from getArray falls through to defaultValue.
            if (array != null) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    // Elements are read in index order. A JsonException on any element drops the
                    // partial list and returns defaultValue.
                    list.add(array.getString(i));
                }
                return list;
            }
        } catch (JsonException e) {
            if(printStackTraces){
                e.printStackTrace();
            }
        }
        return defaultValue;
    }

    public static List<String> getStringList(String jsonString, String key, List<String> defaultValue) {
        if (StringUtils.isEmpty(jsonString)) {
            return defaultValue;
        }
        try {
            return getStringList(new JsonObj(jsonString), key, defaultValue);
        } catch (JsonException e) {
            if(printStackTraces){
                e.printStackTrace();
            }
        }
        return defaultValue;
    }

    public static Map<String, String> toMap(JsonObj json) {
        if (json == null) {
            return null;
        }
        Map<String, String> map = new HashMap<String, String>();
        // The raw Iterator yields each key, and the key is cast to String.
        Iterator it = json.keys();
        String key;
        while (it.hasNext()) {
            key = (String) it.next();
            // Values are read through getString with a "" fallback, so a value that getString
            // rejects is stored as an empty string rather than skipped.
            MapUtils.put(map, key, JsonUtils.getString(json, key, ""));
        }
        return map;
    }

    public static Map<String, String> toMap(JsonObj json, String key) {
        // Reads the value at key as text and parses that text as a nested JSON object; a missing
        // key passes null on to toMap(String).
        return toMap(JsonUtils.getString(json, key, (String) null));
    }

    public static Map<String, String> toMap(String jsonString) {
        // Empty or unparsable text gives null rather than an empty map.
        if (StringUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            return toMap(new JsonObj(jsonString));
        } catch (JsonException e) {
            if(printStackTraces){
                e.printStackTrace();
            }
            return null;
        }
    }

    public static Map<String, String> toMap(String jsonString, String key) {
        if (jsonString == null) {
            return null;
        }
        // Unlike toMap(String), empty text returns a new empty map here while null text returns
        // null. A parse failure of the outer text also returns null.
        if (jsonString.length() == 0) {
            return new HashMap<String, String>();
        }
        try {
            return toMap(new JsonObj(jsonString), key);
        } catch (JsonException e) {
            if(printStackTraces){
                e.printStackTrace();
            }
            return null;
        }
    }

    public static boolean getBoolean(JsonObj json, String key, Boolean defaultValue) {
        if (json == null || StringUtils.isEmpty(key)) {
            // The result is unboxed to boolean, so a null defaultValue throws NullPointerException
            // whenever the fallback is taken.
            return defaultValue;
        }
        try {
            return json.getBoolean(key);
        } catch (JsonException e) {
            if(printStackTraces){
                e.printStackTrace();
            }
            return defaultValue;
        }
    }

    public static boolean getBoolean(String jsonString, String key, Boolean defaultValue) {
        if (StringUtils.isEmpty(jsonString)) {
            return defaultValue;
        }
        try {
            return getBoolean(new JsonObj(jsonString), key, defaultValue);
        } catch (JsonException e) {
            if(printStackTraces){
                e.printStackTrace();
            }
            return defaultValue;
        }
    }

    public static String[] getStringArray(JsonObj json, String key, String[] defaultValue) {
        if (json == null || StringUtils.isEmpty(key)) {
            return defaultValue;
        }
        try {
            JsonArr array = json.getArray(key);
            if (array != null) {
                // Sizes the array from length() and fills it by index. On a JsonException the
                // partly filled array is dropped and defaultValue is returned.
                String[] list = new String[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    list[i] = array.getString(i);
                }
                return list;
            }
        } catch (JsonException e) {
            if(printStackTraces){
                e.printStackTrace();
            }
        }
        return defaultValue;
    }

    public static String[] getStringArray(String jsonString, String key, String[] defaultValue) {
        if (StringUtils.isEmpty(jsonString)) {
            return defaultValue;
        }
        try {
            return getStringArray(new JsonObj(jsonString), key, defaultValue);
        } catch (JsonException e) {
            if(printStackTraces){
                e.printStackTrace();
            }
        }
        return defaultValue;
    }


    public static <T> T fromJson2(String json, Class<T> clazz) throws NullPointerException {
        T obj = null;

        if (json == null) {
            return null;
        }
        Gson gson = new Gson();

        try {
            // Every exception is caught and its trace printed regardless of printStackTraces. The
            // result is then null, just as for null text.
            obj = gson.fromJson(json.trim(), clazz);
        } catch (Exception e) {
            e.printStackTrace();
            obj = null;
        }

        return obj;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        // Hands off unchanged to fromJson2, so it shares its null results.
        return fromJson2(json, clazz);
    }

    // Descends through nested objects, one key per level, and returns the last value as a string.
    public static String getStringByKeys(JsonObj json, String defaultValue, String... keys) {
        if (json == null || ArrayUtils.isEmpty(keys)) {
            return defaultValue;
        }
        // The object is serialized once. Each step then parses the previous string as JSON text
        // and reads the next key from it, so every middle value must come back from getString as
        // object text.
        String value = json.toString();
        for (String key : keys) {
            value = getString(value, key, defaultValue);
            if (value == null) {
                // A missing key yields defaultValue, and the next key is then looked up by parsing
                // defaultValue as JSON; only a null step ends the walk early.
                return defaultValue;
            }
        }
        return value;
    }

    public static String getStringByKeys(String jsonString, String defaultValue, String... keys) {
        if (StringUtils.isEmpty(jsonString)) {
            return defaultValue;
        }
        // With an empty keys array the input text itself is returned unchanged; otherwise each
        // level is re-parsed as in the JsonObj overload.
        String value = jsonString;
        for (String key : keys) {
            value = getString(value, key, defaultValue);
            if (value == null) {
                return defaultValue;
            }
        }
        return value;
    }

}
