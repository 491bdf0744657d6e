package com.fenvetra.ee.util.reflect;

/**
 * Names and class loaders of classes, asked for in one place so that no agent code calls into an
 * application class for them.
 */
public final class ClassLoaderLookup {

    /** The class in which a lookup made with this object found what it looked for; null while nothing is found. */
    private Class<?> foundIn;

    /** The class where a lookup made with this object started. */
    private Class<?> searched;

    public ClassLoaderLookup() {
    }

    /** Records where a lookup started and the class (null for none) in which it found its member. */
    public void setResult(Class<?> searched, Class<?> foundIn) {
        this.searched = searched;
        this.foundIn = foundIn;
    }

    public boolean isFound() {
        return foundIn != null;
    }

    public String toString() {
        return String.valueOf(searched) + '@' + (searched == null ? null : searched.getClassLoader()) + '>' + foundIn;
    }

    /** The class name of the loader of the class; "null" for the bootstrap loader. */
    public static String getClassLoaderName(Class<?> type) {
        ClassLoader loader = type.getClassLoader();
        return loader == null ? String.valueOf((Object) null) : loader.getClass().getName();
    }

    /** The class name of the loader of the object's class; the given class name where there is no object. */
    public static String getClassLoaderName(Object object, String className) {
        return object == null ? className : getClassLoaderName(object.getClass());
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
