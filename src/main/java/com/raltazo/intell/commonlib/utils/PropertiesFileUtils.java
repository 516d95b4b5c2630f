/*
 * Loads and stores java.util.Properties files at a given path, printing any exception and carrying
 * on instead of throwing.
 */
package com.raltazo.intell.commonlib.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public class PropertiesFileUtils {

    public static Properties loadProperties(String filePath) {
        Properties properties = new Properties();
        try {
            File myDir = new File(filePath);
            // A missing file is created empty, together with its immediate parent directory only,
            // so the first load returns an empty Properties.
            if (!myDir.exists()) {
                myDir.getParentFile().mkdir();
                myDir.createNewFile();
            }
            try (FileInputStream in = new FileInputStream(filePath)) {
                properties.load(in);
            }
        } catch (Exception e) {
            // On any failure the returned Properties may be empty or only partly loaded.
            e.printStackTrace();
        }
        return properties;
    }

    public static void saveProperties(String filePath, Properties properties) {
        try {
            // The false flag truncates the file, so the whole file is replaced by the given
            // properties.
            try (FileOutputStream out = new FileOutputStream(filePath, false)) {
                properties.store(out, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
