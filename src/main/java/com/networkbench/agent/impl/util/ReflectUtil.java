/*
 * Reads and writes fields by reflection, forcing access so private fields work. Lookups by name
 * search the class and its superclasses; lookups by type search one class only.
 */
package com.networkbench.agent.impl.util;

import java.lang.reflect.Field;

public final class ReflectUtil {
    private ReflectUtil() {
    }

    /**
     * A null target works for static fields.
     */
    public static void setField(Field field, Object target, Object value) throws IllegalAccessException {
        field.setAccessible(true);
        field.set(target, value);
    }

    /** 取对象（含父类）中名为 name 的字段的值 */
    public static Object getFieldValue(Object target, String name) throws NoSuchFieldException, IllegalAccessException {
        // Walks from the runtime class up through its superclasses, so the nearest declaration
        // wins when a subclass shadows a name; a null target throws NullPointerException.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** owner 中第一个类型为 type 的字段 */
    public static Field findField(Class<?> owner, Class<?> type) throws NoSuchFieldException {
        // Matches the exact declared type only, not subtypes or inherited fields; "first" follows
        // getDeclaredFields order, which Java does not guarantee.
        for (Field field : owner.getDeclaredFields()) {
            if (field.getType() == type) {
                return field;
            }
        }
        throw new NoSuchFieldException(type.getName());
    }

    public static Object getFieldValue(Field field, Object target) throws IllegalAccessException {
        field.setAccessible(true);
        return field.get(target);
    }
}
