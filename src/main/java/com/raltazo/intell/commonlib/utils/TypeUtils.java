package com.raltazo.intell.commonlib.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeUtils {

    /**
     * The class given as first type argument where clazz implements or extends a generic type,
     * e.g. String for a class implementing Callback<String>; null when there is none.
     */
    public static Class getGenericClass(Class clazz) {
        // Interfaces come first, so a type argument found on an interface wins over one on the
        // superclass.
        Type[] interfaces = clazz.getGenericInterfaces();
        Type[] types = new Type[interfaces.length + 1];
        System.arraycopy(interfaces, 0, types, 0, interfaces.length);
        // getGenericSuperclass is null for interfaces, and the instanceof check skips that null.
        types[interfaces.length] = clazz.getGenericSuperclass();
        for (Type type : types) {
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                // Wildcards, type variables and nested generics such as List<String> are not a
                // Class, so the loop moves on to the next type.
                if (arg instanceof Class) {
                    return (Class) arg;
                }
            }
        }
        return null;
    }
}
