package com.raltazo.intell.commonlib.uikit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's service registry: the start-up registers one instance per type.
 */
public class ServiceLocator {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    public static <T> void register(Class<T> type, T service) {
        // Registering a type again replaces the earlier instance; ConcurrentHashMap throws on a
        // null service.
        SERVICES.put(type, service);
    }

    public static <T> T get(Class<T> type) {
        // Null when nothing is registered for the type.
        return type.cast(SERVICES.get(type));
    }
}
