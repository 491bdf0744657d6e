/*
 * Attaches a helper object, loaded by class name at runtime, to a target object. bind creates the
 * helper through the target's own class loader, calls an init method and then a name setter on it,
 * and finally calls a register method on the target, passing a fixed key string and the helper.
 * Every class and method involved is named by a string, so this code holds no compile-time
 * reference to them. A null target or a helper that cannot be created ends the call early with a
 * debug message. Reflection failures propagate to the caller as ReflectionException or
 * ClassNotFoundException.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

/**
 * Reflective binder
 */
public class ReflectiveBinder {

    private static final String setNameMethod;
    private static final String initMethod;
    private static final String helperClassName;
    private static final String registerMethod;
    private static final String proxyClassName;
    /**
     * Arguments for the helper's init method: a one-element array holding a single string.
     */
    private static final Object initArgs[];
    /**
     * Messages and keys: index 0 is logged when the helper is missing, index 1 is the key passed
     * to the register method, index 2 prefixes the class-name mismatch message, and index 3 is
     * logged for a null target.
     */
    private static final String strings2[];


    static {
        String defaultStart = "";
        setNameMethod = decode(decodeChars(defaultStart));
        initMethod = decode(decodeChars(defaultStart));
        helperClassName = decode(decodeChars(defaultStart));
        registerMethod = decode(decodeChars(defaultStart));
        proxyClassName = decode(decodeChars(defaultStart));
        String as[] = new String[4];
        as[0] = decode(decodeChars(defaultStart));
        as[1] = decode(decodeChars(defaultStart));
        as[2] = decode(decodeChars(defaultStart));
        as[3] = decode(decodeChars(defaultStart));
        strings2 = as;
        Object aobj[] = new Object[1];
        aobj[0] = decode(decodeChars(defaultStart));
        initArgs = aobj;
    }

    public static void bind(Logger logger, String name,Object arg1) throws ReflectionException, ClassNotFoundException {
        if(arg1 == null) {
            logger.debug(strings2[3]);
            return;
        }
        // A target of an unexpected class is still bound, because the mismatch is only logged. The
        // isDebugEnabled check keeps the message string from being built when debug is off.
        if(!proxyClassName.equals(arg1.getClass().getName()) && logger.isDebugEnabled())
            logger.debug(strings2[2] + arg1.getClass().getName());
        // Loading through the target's class loader finds the helper class where the target's
        // library is visible, which the agent's own loader may not see.
        Object helper = ReflectionUtil.newInstance(helperClassName, arg1.getClass().getClassLoader());
        if(helper == null) {
            logger.debug(strings2[0]);
            return;
        }
        // Order matters: init runs first, then the name is set, then the helper is registered. The
        // register call uses helper.getClass() as the exact parameter type, so the target needs a
        // method taking a String and that class.
        ReflectionUtil.invokeMethod(helper, initMethod, ReflectionFlags.STRING_PARAM, initArgs);
        ReflectionUtil.invokeMethod(helper, setNameMethod, ReflectionFlags.STRING_PARAM, new Object[]{
                name
        });
        ReflectionUtil.invokeMethod(arg1, registerMethod, new Class[] {
            String.class, helper.getClass()
        }, new Object[] {
            strings2[1], helper
        });
    }

    /**
     * When the array holds fewer than two characters, its first character is XORed with a fixed
     * value; longer arrays are returned unchanged for decode.
     */
    private static char[] decodeChars(String s) {
        char ac[] = s.toCharArray();
        if(ac.length < 2) ac[0] ^= 82;
        return ac;
    }

    // Reverses the XOR obfuscation of a string constant
    private static String decode(char ac[]) {
        int j;
        int l = j = ac.length;
        // Each position i is XORed with the key character for i modulo 5, so the five key
        // characters repeat every five positions.
        for(int i = 0; l > i; i++) {
            char c;
            switch(i % 5) {
                case 0: // '\0'
                    c = '\t';
                    break;

                case 1: // '\001'
                    c = '\034';
                    break;

                case 2: // '\002'
                    c = '\t';
                    break;

                case 3: // '\003'
                    c = 'r';
                    break;

                default:
                    c = 'R';
                    break;
            }
            ac[i] ^= c;
        }

        return (new String(ac)).intern();
    }
}
