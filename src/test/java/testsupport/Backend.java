package testsupport;

import android.os.Looper;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.AppContext;
import com.raltazo.robot.api.RobotHelper;

import org.robolectric.RuntimeEnvironment;

import backend.RobotCloudServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in backend on loopback and points the app at it; waits for callbacks that
 * arrive through the main looper.
 */
public final class Backend {

    private Backend() {
    }

    /** A fresh server with empty state; the app's services are registered and aimed at it. */
    public static RobotCloudServer start() {
        RobotCloudServer server = RobotCloudServer.start();
        System.setProperty(RobotHelper.BASE_URL_PROPERTY, server.baseUrl());
        AppContext.init(RuntimeEnvironment.getApplication());
        RobotHelper.registerServices();
        RobotHelper.initialize(RuntimeEnvironment.getApplication(), server.baseUrl());
        return server;
    }

    /** Runs the main looper until done says so, for at most ten seconds. */
    public static void idleUntil(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A callback that records what arrives. */
    public static class Result<T> implements HttpUtils.ResponseCallback<T> {
        public T value;
        public ExceptionHandle.ResponeThrowable error;
        private volatile boolean done;

        @Override
        public void onSuccess(T t) {
            value = t;
            done = true;
        }

        @Override
        public void onError(ExceptionHandle.ResponeThrowable e) {
            error = e;
            done = true;
        }

        /** The value, once it arrived; an error fails the test with its message. */
        public T get() {
            idleUntil(() -> done);
            if (error != null) {
                throw new AssertionError("request failed: " + error.message, error);
            }
            return value;
        }

        /** The error, once it arrived. */
        public ExceptionHandle.ResponeThrowable error() {
            idleUntil(() -> done);
            return error;
        }
    }
}
