package b.a.a.a.d;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the obfuscated page-statistics SDK that UI reports each screen's resume (b) and
 * pause (a) to. There is no statistics service here: it logs the page shown and how long it was.
 */
public class a_2 {
    private static final a_2 instance = new a_2();
    private String page;
    private long since;

    public static a_2 a() {
        return instance;
    }

    public void b(Activity activity) {
        page = activity.getClass().getSimpleName();
        since = System.currentTimeMillis();
        Log.d("PageStats", "start " + page);
    }

    public void a(Activity activity) {
        if (activity.getClass().getSimpleName().equals(page)) {
            Log.d("PageStats", "end " + page + " " + (System.currentTimeMillis() - since) + " ms");
            page = null;
        }
    }
}
