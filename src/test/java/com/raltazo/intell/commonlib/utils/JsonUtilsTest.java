/*
 * Runs JsonUtils under Robolectric through object round trips, typed getters, key paths into
 * nested objects and conversion to maps. The getters take a default, which the tests expect back
 * for a missing key, a wrong type, or broken or empty text. The parse helpers give null, and
 * toJson gives empty text, instead of throwing.
 */
package com.raltazo.intell.commonlib.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

    static class User {
        String name;
        int age;
    }

    /**
     * age is the quoted text "7", so the numeric getters must convert text to numbers; nim.inner
     * gives a two-level path for the key-walking methods.
     */
    private static final String JSON =
            "{\"name\":\"Ann\",\"age\":\"7\",\"ok\":true,\"tags\":[\"a\",\"b\"],\"nim\":{\"accid\":\"r1\",\"inner\":{\"k\":\"v\"}}}";

    @Test
    public void objectsGoToJsonAndBack() {
        User user = new User();
        user.name = "Ann";
        user.age = 7;

        User back = JsonUtils.fromJson(JsonUtils.toJson(user), User.class);

        assertEquals("Ann", back.name);
        assertEquals(7, back.age);
        // JsonUtil.fromJson2 also accepts text with leading and trailing spaces.
        assertEquals("Ann", JsonUtil.fromJson2(" {\"name\":\"Ann\"} ", User.class).name);
    }

    @Test
    public void badTextGivesNullOrEmptyInsteadOfThrowing() {
        // Malformed input and null input both come back as null, not as an exception.
        assertNull(JsonUtils.fromJson2("{not json", User.class));
        assertNull(JsonUtils.fromJson2(null, User.class));
        assertEquals("", JsonUtils.toJson(null));
    }

    @Test
    public void gettersReadValuesAndConvertNumbers() {
        assertEquals("Ann", JsonUtils.getString(JSON, "name", null));
        // getInt and getLong both parse the text "7" into the number 7.
        assertEquals(7, JsonUtils.getInt(JSON, "age", 0));
        assertEquals(7L, JsonUtils.getLong(JSON, "age", 0L));
        assertEquals(true, JsonUtils.getBoolean(JSON, "ok", false));
        assertEquals(Arrays.asList("a", "b"), JsonUtils.getStringList(JSON, "tags", null));
        assertArrayEquals(new String[]{"a", "b"}, JsonUtils.getStringArray(JSON, "tags", null));
        // The second argument is the default; the keys after it are followed in order, nim then
        // inner, and the object found comes back as compact JSON text.
        assertEquals("{\"k\":\"v\"}", JsonUtils.getStringByKeys(JSON, null, "nim", "inner"));
        assertEquals("v", JsonUtils.getString(JsonUtils.getObjectByKeys(JSON, null, "nim", "inner"), "k", null));
    }

    @Test
    public void missingKeysWrongTypesAndBadTextGiveTheDefault() {
        // The flag is static, so it is switched off only for these expected failures and switched
        // back on at the end.
        JsonUtils.printStackTraces = false;
        assertEquals("d", JsonUtils.getString(JSON, "nope", "d"));
        // name holds Ann, which is not a number, so getInt returns the -1 default.
        assertEquals(-1, JsonUtils.getInt(JSON, "name", -1));
        assertEquals(-1, JsonUtils.getInt("{broken", "age", -1));
        assertEquals(-1, JsonUtils.getInt("", "age", -1));
        assertEquals("d", JsonUtils.getString(JSON, "", "d"));
        List<String> fallback = Collections.singletonList("x");
        assertEquals(fallback, JsonUtils.getStringList(JSON, "name", fallback));
        assertNull(JsonUtils.getObjectByKeys(JSON, null, "nim", "missing"));
        // With no keys after the default, the input text itself comes back rather than the
        // default.
        assertEquals(JSON, JsonUtils.getStringByKeys(JSON, "d"));
        JsonUtils.printStackTraces = true;
    }

    @Test
    public void toMapKeepsNestedValuesAsText() {
        // The nested inner object is kept as its JSON text instead of being flattened into the
        // map.
        Map<String, String> map = JsonUtils.toMap(JSON, "nim");

        assertEquals("r1", map.get("accid"));
        assertEquals("{\"k\":\"v\"}", map.get("inner"));
        // Empty input gives an empty map, but a missing key gives null, so callers must handle
        // both cases.
        assertTrue(JsonUtils.toMap("", "nim").isEmpty());
        assertNull(JsonUtils.toMap(JSON, "missing"));
    }

    @Test
    public void fromJsonListReadsEachElement() {
        // Each array element becomes one User, kept in the array's order.
        List<User> users = JsonUtils.fromJsonList("[{\"name\":\"a\"},{\"name\":\"b\"}]", User.class);

        assertEquals(2, users.size());
        assertEquals("b", users.get(1).name);
    }
}
