/*
 * Checks that a command posted to BasePresenter reaches only the views still attached: two views
 * are attached, one is detached again, and then a command is posted. The main looper is idled
 * before the asserts so that any delivery posted to it has run.
 */
package app.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {
    /**
     * withParams ignores its arguments and returns the same instance, so the received command can
     * be compared with the posted one.
     */
    static class Ping implements Command<Ping> {
        public Ping withParams(Object... val) { return this; }
        public Object[] getParams() { return new Object[0]; }
    }

    static class View implements CommandReceiver<Ping> {
        final List<Ping> got = new ArrayList<>();
        public void onCommand(Ping command) { got.add(command); }
    }

    @Test
    public void commandReachesAttachedViewsOnly() {
        BasePresenter<Ping, View> presenter = new BasePresenter<Ping, View>() { };
        View attached = new View();
        View detached = new View();
        presenter.attachView(attached);
        presenter.attachView(detached);
        presenter.detachView(detached);
        Ping ping = new Ping();
        presenter.postCommand(ping);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, attached.got.size());
        assertEquals(ping, attached.got.get(0));
        assertEquals(0, detached.got.size());
    }
}
