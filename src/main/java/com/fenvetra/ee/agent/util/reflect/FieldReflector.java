package com.fenvetra.ee.agent.util.reflect;

import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.logging.ActivityLogger;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds an object held in the fields of another (a wrapper), following fields through objects of a given
 * type, and remembers the path of fields per class so that later reads go straight along it.
 */
public class FieldReflector {

    private ActivityLogger context;

    public void setContext(ActivityLogger context) {
        this.context = context;
    }

    /**
     * Reads a path of fields, each from the value of the one before.
     *
     * @throws IllegalArgumentException where a field does not belong to the object it is read from
     */
    public Object readFields(Object target, List<Field> fields) throws IllegalAccessException {
        Object value = target;
        for (int i = 0; i < fields.size() && value != null; i++) {
            value = fields.get(i).get(value);
        }
        return value;
    }

    /**
     * Searches the instance fields of the object, and of the objects of the type held in them, down to
     * the depth given, for an object whose class the filter registers. The path to it is kept in the
     * cache (if given) under the class of the object searched.
     *
     * @return the object found, or null
     */
    public Object findValue(Object target, int maxDepth, Class<?> type, FieldFilter filter,
                            BoundedMap<Class, List<Field>> fieldCache) throws IllegalAccessException {
        List<Field> path = new ArrayList<Field>();
        Object found = search(target, maxDepth, type, filter, path);
        if (found != null && fieldCache != null) {
            fieldCache.put(target.getClass(), path);
        }
        if (context != null && context.isDebugEnabled()) {
            context.debug(target.getClass().getName() + " -> " + (found == null ? null : found.getClass().getName())
                    + " via " + path);
        }
        return found;
    }

    private Object search(Object object, int depth, Class<?> type, FieldFilter filter, List<Field> path)
            throws IllegalAccessException {
        if (depth <= 0) {
            return null;
        }
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                } catch (RuntimeException e) {
                    continue;
                }
                Object value = field.get(object);
                if (value == null || value == object || (type != null && !type.isInstance(value))) {
                    continue;
                }
                path.add(field);
                if (filter.isClassRegistered(value.getClass())) {
                    return value;
                }
                Object found = search(value, depth - 1, type, filter, path);
                if (found != null) {
                    return found;
                }
                path.remove(path.size() - 1);
            }
        }
        return null;
    }
}
