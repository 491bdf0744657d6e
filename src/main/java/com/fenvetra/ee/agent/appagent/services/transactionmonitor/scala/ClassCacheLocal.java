/*
 * Gives each thread its own cache that maps a class loader to class names and the classes they
 * resolved to.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

final class ClassCacheLocal extends ThreadLocal<Map<ClassLoader, Map<String, WeakReference<Class<?>>>>> {
    @Override
    protected Map<ClassLoader, Map<String, WeakReference<Class<?>>>> initialValue() {
        // WeakHashMap keys let a class loader's entry be dropped once nothing else holds that
        // loader, and classes sit behind WeakReference so the cache alone does not keep them
        // reachable.
        return new WeakHashMap<ClassLoader, Map<String, WeakReference<Class<?>>>>();
    }
}
