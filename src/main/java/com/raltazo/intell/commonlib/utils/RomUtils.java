/*
 * Detects vendor Android ROMs by reading the system build.prop and checking for vendor-specific
 * keys, and checks for one vendor method on Build by reflection.
 */
package com.raltazo.intell.commonlib.utils;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public final class RomUtils {
    /**
     * Any one of these three keys being present marks the ROM as MIUI.
     */
    private static final String MIUI_STORAGE_KEY = "ro.miui.internal.storage";
    private static final String MIUI_VERSION_NAME_KEY = "ro.miui.ui.version.name";
    private static final String MIUI_VERSION_CODE_KEY = "ro.miui.ui.version.code";
    private static final String EMUI_PROP_KEY = "ro.build.version.emui";

    public static boolean isEmui() {
        return hasBuildProp(EMUI_PROP_KEY);
    }

    /**
     * Returns true as soon as any key has a value; no keys, or an IOException while reading,
     * yields false.
     */
    private static boolean hasBuildProp(String... keys) {
        if (keys == null || keys.length == 0)
            return false;
        try {
            // The file is read afresh on every call, with no caching between checks.
            BuildProp buildProp = BuildProp.load();
            for (String key : keys) {
                if (buildProp.getProperty(key) != null)
                    return true;
            }
        } catch (IOException e) {
        }
        return false;
    }
    public static boolean hasSmartBar() {
        boolean flag = false;
        try {
            // 新型号可用反射调用Build.hasSmartBar()
            Method method = Build.class.getMethod("hasSmartBar");
            // getMethod throws when Build has no public hasSmartBar, so reaching this line means
            // the method exists and flag becomes true; the method itself is never invoked.
            flag = (method != null);
        } catch (Exception e) {
        }
        return flag;
    }
    public static boolean isMiui() {
        return hasBuildProp(
                MIUI_VERSION_NAME_KEY,
                MIUI_VERSION_CODE_KEY,
                MIUI_STORAGE_KEY);
    }

    /**
     * Thin read-only wrapper around a Properties object loaded from build.prop in the system root
     * directory.
     */
    private static final class BuildProp {
        private final Properties properties = new Properties();

        /**
         * Construction fails with IOException if build.prop cannot be opened or parsed.
         */
        private BuildProp() throws IOException {
            properties.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
        }

        public static BuildProp load() throws IOException {
            return new BuildProp();
        }

        public String getProperty(String key) {
            return this.properties.getProperty(key);
        }

        public String getProperty(String key, String defaultValue) {
            return this.properties.getProperty(key, defaultValue);
        }

        public Set<Map.Entry<Object, Object>> entrySet() {
            return this.properties.entrySet();
        }

        public boolean containsKey(Object key) {
            return this.properties.containsKey(key);
        }

        public boolean isEmpty() {
            return this.properties.isEmpty();
        }

        public boolean containsValue(Object value) {
            return this.properties.containsValue(value);
        }

        public Set<Object> keySet() {
            return this.properties.keySet();
        }

        public Enumeration<Object> keyEnumeration() {
            return this.properties.keys();
        }

        public int size() {
            return this.properties.size();
        }

        public Collection<Object> values() {
            return this.properties.values();
        }
    }
}
