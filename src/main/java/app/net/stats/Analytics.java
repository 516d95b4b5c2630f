package app.net.stats;

import com.raltazo.intell.commonlib.utils.LogUtils;

import java.util.Map;

/**
 * The app's usage events. No statistics service is linked in: events go to the log.
 */
public class Analytics {
    /**
     * Made when the class loads, so getInstance always returns this one object.
     */
    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void onEvent(String event) {
        LogUtils.log("Analytics", event);
    }

    /**
     * The map is appended through its toString, and a null map logs as "null".
     */
    public void onEvent(String event, Map<String, String> values) {
        LogUtils.log("Analytics", event + " " + values);
    }

    public void logEvent(String event, String key, String value) {
        LogUtils.log("Analytics", event + " " + key + "=" + value);
    }
}
