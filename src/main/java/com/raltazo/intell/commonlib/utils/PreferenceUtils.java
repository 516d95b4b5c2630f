/*
 * Stores and reads typed values in one SharedPreferences file named by PREF_NAME, choosing the
 * typed getter or putter from the runtime class of the value passed. Most methods open the file
 * through AppContext, but remove uses the caller's context instead. Every write goes through
 * EditorApplier, which prefers apply and falls back to commit.
 */
package com.raltazo.intell.commonlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class PreferenceUtils {
    private static final String TAG = "SPUtils";
    public static final String PREF_NAME = "share_data";

    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = AppContext.getContext().getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        // The default decides which getter is used, so a null default or an unsupported type such
        // as Double returns null without reading. Asking for an Integer under a key stored as a
        // String fails in getInt with a ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            return null;
        }
    }

    public static void clear(){
        SharedPreferences mSp =AppContext.getContext()
                .getSharedPreferences(PREF_NAME,
                        Context.MODE_PRIVATE);
       SharedPreferences.Editor editor=mSp.edit();
       editor.clear();
       EditorApplier.apply(editor);
    }

    public static void remove(Context context,String key) {

        SharedPreferences mSp = context
                .getSharedPreferences(PREF_NAME,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSp.edit();
        editor.remove(key);
        EditorApplier.apply(editor);
    }

    public static boolean contains2(String key){
        SharedPreferences sp = AppContext.getContext().getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    public static Map<String,?> getAll2(){
        SharedPreferences mSp =AppContext.getContext()
                .getSharedPreferences(PREF_NAME,
                        Context.MODE_PRIVATE);
        return mSp.getAll();
    }

    public static void put(String key, Object object) {
        // Logs every key and value written, including strings passed through putString.
        LogUtils.log(TAG,"put key:"+key+" object:"+object);
        SharedPreferences sp = AppContext.getContext().getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is stored as its toString text, so a Double 1.5 becomes the string
            // "1.5" and must be read back with a String default. A null object is passed on to
            // putString as null.
            editor.putString(key, object == null ? null : object.toString());
        }
        EditorApplier.apply(editor);
    }

    public static void putString(String key, String value) {
        put(key, value);
    }


    private static class EditorApplier {

        /**
         * Looked up once, when EditorApplier is first used. Null means the runtime Editor has no
         * apply method.
         */
        private static final Method applyMethod = getApplyMethod();

        private static Method getApplyMethod() {
            try {
                Class[] cArg = new Class[0];
                return SharedPreferences.Editor.class.getMethod("apply", cArg);
            } catch (NoSuchMethodException unused) {
                return null;
            }
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    // apply updates memory at once and writes to disk asynchronously. If apply is
                    // missing, or invoking it throws one of the caught exceptions, control falls
                    // through to the synchronous commit.
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException unused) {
                // fall through
            }
            editor.commit();
        }

    }
}
