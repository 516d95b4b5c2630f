/*
 * Converts between dp, sp and pixels, reads screen size, density, brightness and status bar
 * height, and switches the screen on or off, all through static methods. Sizes come from four
 * separate static caches, each filled on first use: initScreenMetrics fills density and screen
 * size from AppContext, getDisplayWidth and getDisplayHeight fill the display size,
 * getDisplayDensity fills the density, and getRealWidth and getRealHeight fill the real size.
 * Nothing in the class clears these caches, so after the first successful read every later call
 * returns those values even if orientation changes. Brightness goes through Settings.System and
 * power through PowerManager, partly by reflection.
 */
package com.raltazo.intell.commonlib.utils;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DimenUtils {
    private static final String TAG = "ScreenUtil";

    /**
     * Filled together by initScreenMetrics and guarded by initialized; read through getDensity,
     * getScreenWidth() and getScreenHeight().
     */
    private static float density = 0;
    private static int screenWidth = 0, screenHeight = 0;
    private static boolean initialized = false;

    /**
     * Zero means not yet read. Width and height are always written together, so reading either one
     * fills both.
     */
    private static int cachedWidth = 0, cachedHeight = 0;
    private static float cachedDensity = 0;
    /**
     * Full display size from getRealMetrics where the API allows. A value above zero marks the
     * cache as filled.
     */
    private static int realWidth = 0, realHeight = 0;

    public static final int MAX_BRIGHTNESS = 255;

    public static float getDensity() {
        if (!initialized) {
            initScreenMetrics();
        }
        return density;
    }

    public static float dipToPx(Context context, float dpValue) {

        // A null context gives -1 rather than an exception, so a negative result signals it.
        if (context == null)
            return -1;

        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources()
                .getDisplayMetrics());
    }

    public static float dpToPx(Context context, float dpValue) {
        return dipToPx(context, dpValue);
    }

    public static int dp2px(Context context, float dpValue) {
        return dipToPxRounded(context, dpValue);
    }

    public static int getScreenHeight(Context context) {
        return getDisplayHeight(context);
    }

    public static int getScreenWidth(Context context) {
        return getDisplayWidth(context);
    }

    public static int getScreenRealWidth() {
        return getRealWidth(AppContext.getContext());
    }

    public static int getScreenRealHeight(Context context) {
        return getRealHeight(context);
    }

    public static float dipToPxByResources(Resources r, float dp) {
        // Density scaling plus a 0.5 offset that is not truncated here: 10 dp at density 2.0
        // returns 20.5.
        return (dp * r.getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenBrightness(Context context) {
        if (context == null)
            return 0;

        // Stays 0 when the setting is absent, so a missing value and a real brightness of 0 look
        // the same.
        int nowBrightnessValue = 0;
        ContentResolver resolver = context.getContentResolver();
        try {
            nowBrightnessValue = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {

        }
        LogUtils.log(TAG, "getScreenBrightness " + nowBrightnessValue);
        return nowBrightnessValue;
    }

    public static void setFullScreen(Activity activity, boolean fullScreen) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        if (fullScreen) {
            // Setting or clearing only the FLAG_FULLSCREEN bit keeps every other window flag. The
            // change takes effect only once the attributes are written back below.
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        activity.getWindow().setAttributes(lp);
    }

    public static void setScreenBrightness(Context context, int brightnessValue) {
        if (context == null)
            return;
        // Requests within 10 of the current level are dropped: at brightness 100, a request for
        // 105 writes nothing while a request for 120 is written.
        if (Math.abs(getScreenBrightness(context) - brightnessValue) <= 10) {
            return;
        }
        // Clamps into 0..MAX_BRIGHTNESS, so 300 is stored as 255 and -5 as 0.
        int tmpInt = Math.min(MAX_BRIGHTNESS, Math.max(0, brightnessValue));
        ContentResolver resolver = context.getContentResolver();
        try {
            // Exceptions from the write, such as a SecurityException when the app may not change
            // system settings, are only printed.
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, tmpInt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static float spToPx(Resources r, float sp) {
        // Uses scaledDensity, which includes the user's font scale, so 10 sp at scaledDensity 3.0
        // gives 30 px.
        return sp * r.getDisplayMetrics().scaledDensity;
    }

    public static int getScreenHeight() {
        if (!initialized) {
            initScreenMetrics();
        }
        return screenHeight;
    }

    /**
     * 获取显示高度(px)
     *
     * @return int
     */
    public static int getDisplayHeight(Context context) {
        // Once filled, the cache is returned without touching context, so a null context only
        // works after a first successful call.
        if (cachedHeight != 0) {
            return cachedHeight;
        } else {
            WindowManager wmManager = (WindowManager) context.getSystemService(
                    Context.WINDOW_SERVICE);
            // Display.getWidth and getHeight report the area available to the app, which can be
            // smaller than the size getRealHeight measures.
            cachedWidth = wmManager.getDefaultDisplay().getWidth();
            cachedHeight = wmManager.getDefaultDisplay().getHeight();
            return cachedHeight;
        }
    }

    /**
     * dip 转 px(四舍五入)
     *
     * @param context
     * @param dpValue
     * @return int
     */
    public static int dipToPxRounded(Context context, float dpValue) {
        // Adds 0.5 before the int cast to round positive values: 10.4 dp at density 1.5 is 15.6,
        // and 15.6 + 0.5 gives 16. For a null context dipToPx yields -1, so this returns
        // (int)(-0.5) = 0.
        return (int) (dipToPx(context, dpValue) + 0.5f);
    }

    /**
     * 获取显示的密度
     *
     * @return float
     */
    public static float getDisplayDensity(Context context) {
        // Cached after the first read, unlike dipToPx, which reads the context's current metrics
        // on each call.
        if (cachedDensity != 0) {
            return cachedDensity;
        } else {
            Display display = ((WindowManager) context.getSystemService(
                    Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            cachedDensity = metrics.density;
            return cachedDensity;
        }
    }

    public static float pxToDip(Context context, float pxValue) {
        if (context == null)
            return -1;

        final float scale = context.getResources().getDisplayMetrics().density;
        return pxValue / scale;
    }

    public static int getScreenWidth() {
        if (!initialized) {
            initScreenMetrics();
        }
        return screenWidth;
    }

    public static float pxToDipRounded(Context context, float pxValue) {
        // Rounds like dipToPxRounded but returns the whole number as a float: 31 px at density 2.0
        // is 15.5 dp, returned as 16.0.
        return (int) (pxToDip(context, pxValue) + 0.5f);
    }

    /**
     * 获取密度和分辨
     */
    private static void initScreenMetrics() {
        // Marked initialized before the metrics are read, so if reading throws, later getters do
        // not retry and return zero.
        initialized = true;
        Context context = AppContext.getContext();
        WindowManager wmManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wmManager.getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
    }

    public static int getRealHeight(Context context) {

        // The cache is checked before the null test, so a null context still gets the stored size
        // once any call has filled it.
        if (realHeight > 0)
            return realHeight;

        if (context == null)
            return 0;

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();

        // getRealMetrics exists from API 17. Older devices fall back to getMetrics, which can
        // leave out the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            windowManager.getDefaultDisplay().getMetrics(metrics);
        }

        // Both dimensions are stored together, so getRealWidth afterwards answers from the cache.
        realWidth = metrics.widthPixels;
        realHeight = metrics.heightPixels;

        return realHeight;
    }

    public static int getRealWidth(Context context) {

        if (realWidth > 0)
            return realWidth;

        if (context == null)
            return 0;

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            windowManager.getDefaultDisplay().getMetrics(metrics);
        }

        realWidth = metrics.widthPixels;
        realHeight = metrics.heightPixels;

        return realWidth;
    }


    public static int getDisplayWidth(Context context) {
        if (cachedWidth != 0) {
            return cachedWidth;
        } else {
            WindowManager wmManager = (WindowManager) context.getSystemService(
                    Context.WINDOW_SERVICE);
            cachedWidth = wmManager.getDefaultDisplay().getWidth();
            cachedHeight = wmManager.getDefaultDisplay().getHeight();
            return cachedWidth;
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        if (context == null)
            return 0;
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, sbar = 0;
        try {
            // Reads the status_bar_height resource id from the platform's internal R$dimen class
            // by reflection, then resolves it to pixels through the context's resources. Any
            // failure along the way leaves the result at 0.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = (Integer) field.get(obj);
            sbar = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return sbar;
    }

    public static boolean isScreenOn2(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm.isScreenOn();
    }

    public static boolean isPortrait(Context context) {
        if (context == null)
            return false;

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);

        // A square display counts as not portrait because the comparison is strict.
        return (metrics.heightPixels > metrics.widthPixels);
    }

    public static boolean turnScreenOff(Context context){
        LogUtils.log(TAG,"turnScreenOff ");

        if (context == null)
            return false;

        boolean result = true;
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The logged value is the permission check result, where 0 means granted. The call below
        // is tried whatever it reports.
        LogUtils.log(TAG,"android.permission.DEVICE_POWER"+" "+ ContextCompat.checkSelfPermission(context, "android.permission.DEVICE_POWER"));

        try {

            // goToSleep(long) is not public API, so it is looked up by reflection and invoked with
            // the current uptime as its event time. Any failure, including a rejected permission
            // wrapped by invoke, is logged and turns the result to false.
            Method wakeScreenMethod = PowerManager.class.getMethod("goToSleep",new Class<?>[]{long.class});
            wakeScreenMethod.setAccessible(true);
            wakeScreenMethod.invoke(pm, new Object[]{SystemClock.uptimeMillis()});
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError(TAG,LogUtils.stackTraceToString(e));
            result =false;
        }
        return result ;
    }


    public static boolean turnScreenOn(Context context) {
        LogUtils.log(TAG,"turnScreenOn ");

        if (context == null)
            return false;

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        LogUtils.log(TAG,"android.permission.DEVICE_POWER"+" "+ ContextCompat.checkSelfPermission(context, "android.permission.DEVICE_POWER"));

        // 0 is PackageManager.PERMISSION_GRANTED. Only then is the reflective wakeUp(long) tried,
        // and success returns at once.
        if(ContextCompat.checkSelfPermission(context, "android.permission.DEVICE_POWER") == 0) {
            try {

                Method wakeScreenMethod = PowerManager.class.getMethod("wakeUp",new Class<?>[]{long.class});
                wakeScreenMethod.setAccessible(true);
                wakeScreenMethod.invoke(pm, new Object[]{SystemClock.uptimeMillis()});
                return true ;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Fallback when the permission is missing or wakeUp failed. It disables the keyguard while
        // it lights the screen with an ACQUIRE_CAUSES_WAKEUP wake lock, then enables it again. It
        // always returns true.
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
        kl.disableKeyguard();
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP
                | PowerManager.SCREEN_DIM_WAKE_LOCK, "turnScreenOn");
        // Acquiring a lock with ACQUIRE_CAUSES_WAKEUP turns the screen on. Releasing it straight
        // away leaves the screen to its normal timeout rather than holding it on.
        wl.acquire();
        wl.release();
        kl.reenableKeyguard();
        return true;

    }
}
