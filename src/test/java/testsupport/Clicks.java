package testsupport;

import android.os.Looper;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * Taps views whose clicks ButterKnife binds: its DebouncingOnClickListener ignores every tap until
 * the main looper has run its re-enable task, and a task dropped with an earlier test's looper
 * would leave all later taps ignored.
 */
public final class Clicks {
    private Clicks() {
    }

    public static void tap(View view) {
        try {
            Field enableAgain = DebouncingOnClickListener.class.getDeclaredField("ENABLE_AGAIN");
            enableAgain.setAccessible(true);
            ((Runnable) enableAgain.get(null)).run();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
