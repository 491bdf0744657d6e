/*
 * Loads a class named by GuidConfig through a chosen class loader and calls one of its public
 * static methods reflectively. invokeWithArg passes the GUID class name and the GUID value to the
 * primary method. invokeNoArg passes only the GUID class name to the secondary method and ignores
 * guidValue. The two Safely wrappers catch Throwable: a missing class or an access failure is
 * logged with the relevant name, and anything else is logged with a generic message and a printed
 * stack trace, so exceptions from the invocation do not reach the caller.
 */
package com.fenvetra.ee.agent.appagent.services.logmonitoring.guidmonitor;

import com.fenvetra.protocol.agent.util.AgentState;
import org.apache.log4j.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class MethodInvoker {

    private static final Logger logger = Logger.getLogger(decodeString(decodeChars("")));

    private static final String[] messages = {
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
            decodeString(decodeChars("")),
    };

    /**
     * NoSuchMethodException and InvocationTargetException have no catch of their own and land in
     * the Throwable branch, as does a NullPointerException from a null source object.
     */
    public static void invokeSafely(GuidConfig config, Object appObjectClassLoaderSource, String guidValue) {
        try {
            invokeWithArg(config, appObjectClassLoaderSource, guidValue);

        } catch (ClassNotFoundException e) {
            // The message names getGuidFieldName(), because that getter supplies the name of the
            // class to load.
            logger.warn(messages[1] + config.getGuidFieldName());

        } catch (IllegalAccessException e) {
            logger.warn(messages[0] + config.getPrimaryMethodName());

            // Handle all other exceptions
        } catch (Throwable ex) {
            logger.warn(messages[2]);
            ex.printStackTrace();
        }
    }

    /**
     * Handles failures the same way as invokeSafely, but wraps invokeNoArg.
     */
    public static void invokeNoArgSafely(GuidConfig config, Object appObjectClassLoaderSource, String guidValue) {
        try {
            MethodInvoker.invokeNoArg(config, appObjectClassLoaderSource, guidValue);

        } catch (ClassNotFoundException e) {
            logger.warn(messages[1] + config.getGuidFieldName());

        } catch (IllegalAccessException e) {
            logger.warn(messages[0] + config.getPrimaryMethodName());
        } catch (Throwable ex) {
            logger.warn(messages[2]);
            ex.printStackTrace();

        }

    }

    /**
     * Loads the configured target class through the configured class loader strategy and invokes
     * its secondary static method with the configured GUID class name.
     */
    public static void invokeNoArg(GuidConfig config, Object appObjectClassLoaderSource, String guidValue) throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {


        Class methodExecutorC;
        String targetClassName = config.getGuidFieldName();
        ClassLoaderStrategy classLoaderStrategy = config.getClassLoaderStrategy();

        // CONTEXT_CLASS_LOADER uses the current thread's context loader; every other strategy
        // falls through to the default branch and uses the loader of appObjectClassLoaderSource's
        // class.
        switch (classLoaderStrategy) {
            case CONTEXT_CLASS_LOADER: {

                ClassLoader batLoader = Thread.currentThread().getContextClassLoader();

                // Passing true runs the class's static initializers if they have not run yet; a
                // null context loader makes Class.forName use the bootstrap loader.
                methodExecutorC = Class.forName(targetClassName, true, batLoader);

                // With a nonzero debugFlag the class is loaded a second time through the source
                // object's loader, and that result replaces the first. The context loader must
                // still find the class, or a ClassNotFoundException ends the call first.
                if (AgentState.debugFlag != 0) {

                    methodExecutorC = Class.forName(targetClassName, true, appObjectClassLoaderSource.getClass().getClassLoader());

                }

                break;
            }

            // load the target class through the class loader of the given object
            default:

                // appObjectClassLoaderSource must not be null here, because its getClass()
                // supplies the loader.
                methodExecutorC = Class.forName(targetClassName, true,
                        appObjectClassLoaderSource.getClass().getClassLoader());

        }


        // invoke the static callback method
        Method method = methodExecutorC.getMethod(config.getSecondaryMethodName(), config.getSecondaryParamTypes());
        // Invoking with a null receiver works only for a static method, and getMethod finds public
        // methods only, including inherited ones.
        method.invoke(null, config.getGuidClassName());

    }


    /**
     * Loads the configured target class through the configured class loader strategy and invokes
     * its primary static method with the configured GUID class name and the GUID value.
     */
    public static void invokeWithArg(GuidConfig config, Object appObjectClassLoaderSource, String guidValue) throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {


        Class methodExecutorC;
        String targetClassName = config.getGuidFieldName();
        ClassLoaderStrategy classLoaderStrategy = config.getClassLoaderStrategy();

        switch (classLoaderStrategy) {
            case CONTEXT_CLASS_LOADER: {

                ClassLoader batLoader = Thread.currentThread().getContextClassLoader();

                methodExecutorC = Class.forName(targetClassName, true, batLoader);

                if (AgentState.debugFlag != 0) {

                    // This path also increments the shared AgentState.counter, which invokeNoArg
                    // does not do.
                    AgentState.counter++;
                    methodExecutorC = Class.forName(targetClassName, true, appObjectClassLoaderSource.getClass().getClassLoader());

                }

                break;
            }

            // load the target class through the class loader of the given object
            default:

                methodExecutorC = Class.forName(targetClassName, true,
                        appObjectClassLoaderSource.getClass().getClassLoader());

        }


        // invoke the static callback method
        Method method = methodExecutorC.getMethod(config.getPrimaryMethodName(), config.getPrimaryParamTypes());
        // Two arguments are passed, GUID class name first and then the value, so
        // getPrimaryParamTypes() must list exactly two parameters that accept them in that order.
        method.invoke(null, config.getGuidClassName(), guidValue);

    }

    private static char[] decodeChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 14;
        }
        return chars;
    }

    /**
     * Each character is XORed in place with one of five keys chosen by its position modulo 5, and
     * the result is interned.
     */
    private static String decodeString(char[] chars) {
        int len = chars.length;
        for (int i = 0; len > i; i++) {
            chars[i] = (char) (chars[i] ^ (i % 5 == 0 ? 'Z' : i % 5 == 1 ? 'L' : i % 5 == 2 ? 'l' : i % 5 == 3 ? '?' : 14));
        }
        return new String(chars).intern();
    }
}
