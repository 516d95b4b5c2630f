package com.raltazo.intell.commonlib.uikit;

/**
 * Same registry as ServiceLocator, under the name some callers use.
 */
public class ServiceManager {

    public static <T> T get(Class<T> type) {
        // Null for an unregistered type, as ServiceLocator gives.
        return ServiceLocator.get(type);
    }
}
