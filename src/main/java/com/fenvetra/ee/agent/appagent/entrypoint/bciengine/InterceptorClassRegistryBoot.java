package com.fenvetra.ee.agent.appagent.entrypoint.bciengine;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The interceptor classes by name, bound before a binding that names them is committed, so that
 * the engine can create the interceptor whatever class loader the instrumented class has.
 */
public class InterceptorClassRegistryBoot {
    private static final ConcurrentHashMap<String, Class<?>> classes = new ConcurrentHashMap<String, Class<?>>();

    public static void bindClass(String name, Class<?> interceptorClass) {
        classes.put(name, interceptorClass);
    }

    public static Class<?> getBoundClass(String name) {
        return classes.get(name);
    }
}
