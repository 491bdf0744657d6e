package com.fenvetra.ee.util.reflect;

/**
 * Names and class loaders of classes, asked for in one place so that no agent code calls into an
 * application class for them.
 */
public final class ClassLoaderLookup {

    private ClassLoaderLookup() {
    }

    /** The class's binary name. */
    public static String getClassName(Class<?> type) {
        return type.getName();
    }

    public static String getSimpleName(Class<?> type) {
        return type.getSimpleName();
    }

    /** The loader of the class, or of the object's class; null for the bootstrap loader. */
    public static ClassLoader getClassLoader(Object classOrObject) {
        Class<?> type = classOrObject instanceof Class<?> ? (Class<?>) classOrObject : classOrObject.getClass();
        return type.getClassLoader();
    }

    public static boolean isObjectArray(Class<?> type) {
        return type.isArray() && !type.getComponentType().isPrimitive();
    }

    /** A new instance, made with its no-argument constructor, of the class as the loader sees it. */
    public static Object createInstance(ClassLoader loader, Class<?> type) {
        try {
            return Class.forName(type.getName(), true, loader).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }
}
