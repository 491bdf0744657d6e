package com.fenvetra.ee.agent.appagent.kernel.classloader;

/**
 * Whether classes of the agent can be seen from the application's side: the interfaces that the
 * engine's data rules add to application classes must load through the system class loader, which
 * the application's loaders delegate to.
 */
public final class ClassLoaderFilter {

    private ClassLoaderFilter() {
    }

    public static boolean isClassLoadable(String className) {
        try {
            Class.forName(className, false, ClassLoader.getSystemClassLoader());
            return true;
        }
        catch (ClassNotFoundException e) {
            return false;
        }
        catch (LinkageError e) {
            return false;
        }
    }
}
