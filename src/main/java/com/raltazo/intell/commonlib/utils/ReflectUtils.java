package com.raltazo.intell.commonlib.utils;

import java.lang.reflect.Field;

public class ReflectUtils {

    /**
     * Reads a field, private ones included, declared by the object's class or a superclass.
     */
    public static Object getFieldValue(Object object, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        // Walks from the object's own class up to Object. The nearest declaration wins, so a
        // subclass field hides a superclass field with the same name.
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new NoSuchFieldException(fieldName);
    }
}
