/*
 * Shows short toasts, either text alone or with an icon above it, from any thread. A call off the
 * main thread is wrapped in a ToastTask and posted through MainHandler. When that task runs, it
 * calls show again with the same message and icon.
 */
package com.raltazo.intell.commonlib.utils;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Short toasts on the application context. Calls from other threads are shown on the main thread.
 */
public class ToastUtils {

    public static void show(String msg) {
        show(msg, 0);
    }

    public static void showToast(String msg) {
        show(msg, 0);
    }

    public static void showWithIcon(String msg, int drawableRes) {
        show(msg, drawableRes);
    }

    /**
     * drawableRes 0 shows the text alone; otherwise the icon stands above the text.
     */
    public static void show(String msg, int drawableRes) {
        // Comparing loopers tells the main thread apart from every other thread; a thread without
        // a looper gets null here, so it also posts.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MainHandler.getInstance().post(new ToastTask(msg, drawableRes));
            return;
        }
        Context context = AppContext.getContext();
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // With an icon, a vertical layout replaces the toast's default view and the toast is
        // centred; the message is set on a new TextView because the default one is no longer
        // shown.
        if (drawableRes != 0) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            icon.setImageResource(drawableRes);
            TextView text = new TextView(context);
            text.setText(msg);
            layout.addView(icon);
            layout.addView(text);
            toast.setView(layout);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }

    /**
     * Carries the message and icon id across the thread hop unchanged.
     */
    private static final class ToastTask implements Runnable {
        final String msg;
        final int drawableRes;

        ToastTask(String msg, int drawableRes) {
            this.msg = msg;
            this.drawableRes = drawableRes;
        }

        @Override
        public void run() {
            show(msg, drawableRes);
        }
    }
}
