/*
 * Holds compile-time constants for the library build: its package name, a release build type with
 * debugging off, an empty flavor, and the version code and name.
 */
package app.config;

/**
 * 生成的构建配置。该类用于包含库的构建配置。
 */
public final class BuildInfo {
    public BuildInfo() {
    }

    public static final String LIBRARY_PACKAGE_NAME = "com.raltazo.intell.commonlib";
    // 字段来自构建类型。
    public static final boolean DEBUG = false;

    // 字段来自构建类型。
    public static final String BUILD_TYPE = "release";
    // 字段来自flavor
    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 2;
    // 字段来自default配置。
    public static final String VERSION_NAME = "1.0.3";
}
