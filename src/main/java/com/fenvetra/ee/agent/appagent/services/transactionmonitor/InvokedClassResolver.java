/*
 * Resolves the class and method name reported for an intercepted call. When the invoked object's
 * class name hashes to classNameHash, the class comes from a chain of three field reads and the
 * method name from a nested path in the first parameter. Otherwise the reflective helpers return
 * null. A ReflectionException that is not suppressed is logged and turns the matching flag off, so
 * later calls use the plain class or method name. The flags are static and shared by all callers.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.logging.ActivityLogger;

public class InvokedClassResolver {

    /**
     * Compared against hashCode of the invoked object's class name; any class name with the same
     * hash also passes.
     */
    private static int classNameHash;

    /**
     * Both flags start true and are only ever set to false, so one failure disables reflection for
     * the life of the class.
     */
    private static boolean reflectClassEnabled;

    private static boolean reflectMethodEnabled;

    /**
     * Indices 0 and 1 form the nested path read from the first parameter, 2 and 3 are error
     * messages, and 4, 6, 5 are the field names read in that order.
     */
    private static final String[] strings = {decode(prepare("")), decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")), decode(prepare("")), decode(prepare(""))};

    static {
        classNameHash = decode(prepare("")).hashCode();

        reflectClassEnabled = true;
        reflectMethodEnabled = true;
    }

    /**
     * Returns the class found by reflection on the invoked object. Once a reflection failure
     * has been logged, the invoked object's own class is returned instead.
     */
    public static Class resolveClass(
            MethodExecutionEnvironment me, ActivityLogger logger) {
        try {
            if (reflectClassEnabled) {
                return getReflectedClass(me);
            } else {
                return getPlainClass(me);
            }
        } catch (ReflectionException e) {
            // A suppressed exception is neither logged nor disables reflection; both cases fall
            // through to the plain class.
            if (!e.isSuppressed()) {
                logger.error(strings[3], e);
                reflectClassEnabled = false;
            }
        }
        return getPlainClass(me);
    }

    private static Class getPlainClass(MethodExecutionEnvironment me) {
        Object serverObject = me.getInvokedObject();
        return serverObject.getClass();
    }

    private static Class getReflectedClass(MethodExecutionEnvironment me)
            throws ReflectionException {
        final Object invoked = me.getInvokedObject();
        // Reads field strings[4] of the invoked object, then strings[6] of that value, then
        // strings[5] of the result.
        if (InvokedClassResolver.classNameHash == invoked.getClass().getName().hashCode()) {
            return (Class) ReflectionUtil.getFieldValue(
                    ReflectionUtil.getFieldValue(ReflectionUtil.getFieldValue(invoked,
                                    strings[4]), strings[6],
                            true), strings[5], true);
        }
        return null;
    }

    public static String resolveMethodName(
            MethodExecutionEnvironment me, ActivityLogger logger) {
        try {
            if (reflectMethodEnabled) {
                return getReflectedMethodName(me, logger);
            } else {
                return getPlainMethodName(me, logger);
            }
        } catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                logger.error(strings[2], e);
                reflectMethodEnabled = false;
            }
        }
        return getPlainMethodName(me, logger);
    }

    private static String getReflectedMethodName(
            MethodExecutionEnvironment me, ActivityLogger logger)
            throws ReflectionException {
        final Object invoked = me.getInvokedObject();
        if (InvokedClassResolver.classNameHash == invoked.getClass().getName().hashCode()) {
            // Needs at least one parameter value; the path strings[0] then strings[1] is read from
            // the first one.
            return (String) ReflectionUtil.getNestedValue(me.getParamValues()[0],
                    new String[]{strings[0], strings[1]});
        }

        return null;
    }

    private static String getPlainMethodName(
            MethodExecutionEnvironment me, ActivityLogger logger) {
        return me.getMethodName();
    }
    /**
     * Arrays of two or more chars pass through unchanged; a one-char array has its char XORed with
     * 61 before decode.
     */
    private static char[] prepare(String n) {
        char[] h = n.toCharArray();

        if (h.length < 2) {
            h[0] = (char) (h[0] ^ 61);
        }

        return h;
    }

    /**
     * XORs the array in place with xorKey of each position mod 5 and returns the interned result.
     */
    private static String decode(char[] q) {
        int c = q.length;
        char[] cp = q;

        short n = 0;
        while (c > n) {
            char e = cp[n];
            cp[n] = (char) (e ^ InvokedClassResolver.xorKey(n % 5));
            c = cp.length;
            ++n;
        }

        String decoded = new String(cp);
        return decoded.intern();
    }
    /**
     * Callers pass n % 5, so k is 0 to 4; position 4 uses the default value.
     */
    private static int xorKey(int k) {
        switch (k) {
            case 0:
                return 49;
            case 1:
                return 28;
            case 2:
                return 57;
            case 3:
                return 46;
        }
        return 61;
    }
}
