/*
 * Makes status bar text and icons dark or restores them, and makes the status bar transparent or
 * tinted, across API levels and vendor ROMs. setDarkStatusBar tries two vendor reflection paths
 * first, then the API 23 light-status-bar flag, then a gray bar on API 19-22. It returns a mode
 * number from 0 to 4 for later use by setDarkMode and restoreStatusBar, which act only on modes 1
 * to 3. The vendor paths use reflection and report failure as false instead of throwing.
 */
package com.raltazo.robot.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏相关操作库
 */
public class StatusBarUtils {

    /**
     * 设置状态栏黑色字体, 返回所用的模式
     */
    public static int setDarkStatusBar(Activity activity) {
        // 0 means nothing was applied, either because the activity was null or because the API
        // level is below 19.
        int mode = 0;
        if (activity == null) {
            return mode;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            // The first path that succeeds decides the mode; e.g. once setMiuiDarkMode returns
            // true, no other path is tried.
            if (setMiuiDarkMode(activity, true)) {
                mode = 1;
            } else if (setMeizuDarkMode(activity.getWindow(), true)) {
                mode = 2;
            } else {
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 on; below that, the window
                // clears translucency and draws its own bar background, which is gray from API 21.
                if (Build.VERSION.SDK_INT >= 23) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    mode = 3;
                } else {
                    //SYSTEM_UI_FLAG_LIGHT_STATUS_BAR版本6.0以上才支持
                    activity.getWindow().clearFlags((WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION));

                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        activity.getWindow().setStatusBarColor(Color.GRAY);
                    }
                    // Mode 4 is returned even on API 19-20, where no color is set, and setDarkMode
                    // and restoreStatusBar ignore this mode.
                    mode = 4;
                }
            }
        }
        return mode;
    }

    /**
     * Dark status bar text where the ROM allows it; true when a mode was applied.
     */
    public static boolean setStatusBarCompat(Activity activity) {
        // Any nonzero mode, from 1 to 4, counts as success.
        return setDarkStatusBar(activity) != 0;
    }

    /**
     * mode 1为miui设置, 2为魅族设置, 3为google原生设置
     */
    public static void setDarkMode(Activity activity, int mode) {
        if (mode == 1) {
            setMiuiDarkMode(activity, true);
        } else if (mode == 2) {
            setMeizuDarkMode(activity.getWindow(), true);
        } else if (mode == 3) {
            // Unlike mode 3 in setDarkStatusBar, this also sets LAYOUT_FULLSCREEN, so content is
            // laid out under the status bar.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 恢复状态栏默认字体颜色
     */
    public static void restoreStatusBar(Activity activity, int mode) {
        if (mode == 1) {
            setMiuiDarkMode(activity, false);
        } else if (mode == 2) {
            setMeizuDarkMode(activity.getWindow(), false);
        } else if (mode == 3) {
            // Setting visibility to 0 clears every system UI flag on the decor view, including
            // flags set by other code.
            activity.getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }


    /**
     * 设置状态栏字体图标为深色(MIUI)
     *
     * @param activity 需要设置的activity
     * @param darkmode 是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean setMiuiDarkMode(Activity activity, boolean darkmode) {
        if (activity == null) {
            return false;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return false;
        }
        Class<? extends Window> clazz = window.getClass();
        try {
            int darkModeFlag = 0;
            // Loads a vendor LayoutParams class by name; on other ROMs the lookup throws, and the
            // method returns false before it changes the window.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if (darkmode) {
                extraFlagField.invoke(activity.getWindow(), darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
            } else {
                extraFlagField.invoke(activity.getWindow(), 0, darkModeFlag);//清除黑色字体
            }
        } catch (Exception e) {//1.自然是不姓小米，不会有这个类
            return false;
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23 to 26 the standard light-status-bar flag is also set or cleared
                // together with the vendor flag; from API 27 on, only the vendor flag changes.
                if (Build.VERSION.SDK_INT < 27) {//Android 8.1
                    if (darkmode) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        activity.getWindow().getDecorView().setSystemUiVisibility(0);
                    }
                }
            }
        } catch (Exception e) {
        }
        // Returns true whenever the reflective call succeeded, even if the flag step after it
        // threw.
        return true;
    }

    /**
     * 设置状态栏图标为深色和魅族特定的文字风格
     *
     * @param window   需要设置的窗口
     * @param dark 是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean setMeizuDarkMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Reads a vendor bit constant and a vendor flags field from the platform
                // LayoutParams class; getDeclaredField throws where they do not exist, which
                // leaves result false.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    // Only that bit is set or cleared, so the other bits in the flags field keep
                    // their values; setAttributes then applies the changed params.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }
        return result;
    }


    /**
     * 设置透明状态栏
     */
    @TargetApi(19)
    public static void setTransparentStatusBar(Activity activity) {
        // From API 21 the window draws a transparent bar and lays content out underneath it; API
        // 19-20 offer only the translucent-status flag.
        if (Build.VERSION.SDK_INT >= 21) {//5.0及以上
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); //移除透明状态栏标志位
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//添加可绘制状态栏标志位
            window.setStatusBarColor(Color.TRANSPARENT);//将状态栏颜色设置为透明色
        } else if (Build.VERSION.SDK_INT >= 19) {//4.4
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        //5.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // color is a color resource id, which getColor resolves here.
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(color));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4
            //透明状态栏后再给状态栏着色
            setTransparentStatusBar(activity);
            // API 19-20 lack setStatusBarColor, so the bar is made translucent and
            // SystemBarTintManager tints the area behind it with the same resource id.
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(color);
        }

    }

}
