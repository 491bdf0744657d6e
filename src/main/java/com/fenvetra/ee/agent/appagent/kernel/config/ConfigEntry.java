/*
 * Holds one listener binding: a weakly held Method plus the converter, target object, fallback
 * text and component name. ConfigBinder creates one for each annotated method and calls invoke
 * with every dispatched value. isAlive tells the binder whether the method is still reachable, so
 * dead entries can be pruned.
 */
package com.fenvetra.ee.agent.appagent.kernel.config;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class ConfigEntry<T> {

    /**
     * Only the Method is held weakly; the target stays strongly referenced.
     */
    private final WeakReference<Method> methodRef;
    private final ValueConverter<T> converter;
    private final Object target;
    private final String fallbackValue;
    private final String name;

    ConfigEntry(Method method, ValueConverter<T> converter, Object target, String fallbackValue, String name) {
        this.methodRef = new WeakReference<Method>(method);
        this.converter = converter;
        this.target = target;
        this.fallbackValue = fallbackValue;
        this.name = name;
    }

    public boolean isAlive() {
        return methodRef.get() != null;
    }

    public void invoke(String value) throws InvocationTargetException, IllegalAccessException {
        if (isAlive()) {
            T converted;
            try {
                converted = converter.convert(value);
            } catch (Exception e) {
                // If the fallback text also fails to convert, that exception reaches the caller,
                // where dispatch logs it.
                converted = converter.convert(fallbackValue);
            }
            methodRef.get().invoke(target, converted);
        }
    }

    public String getName() {
        return name;
    }


    /**
     * Gives ConfigBinder the target for its error messages without a public getter.
     */
    static Object targetOf(ConfigEntry entry) {
        return entry.target;
    }
}
