/*
 * Calls a method named targetMethodName with two String parameters on an exit-call object, using
 * reflection. The arguments are the fixed strings[2] and the name given by the caller. A null
 * object only produces a debug message. Reflection failures are logged as warnings unless
 * suppressed and are never thrown.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class ReflectiveInvoker implements InvocationTarget {
    private final Logger logger;

    public static final String targetMethodName;
    /**
     * These must match the target method's signature exactly, or the reflective lookup fails.
     */
    public static final Class[] targetParamTypes;

    private static final String[] strings = {
            xorDecode("".toCharArray()),
            xorDecode("".toCharArray()),
            xorDecode("".toCharArray())
    };

    static {
        targetMethodName = xorDecode("".toCharArray());
        targetParamTypes = new Class[]{
                String.class,
                String.class
        };
    }

    /**
     * The logger comes from the owning decorator, so messages appear under that decorator's
     * category.
     */
    public ReflectiveInvoker(Logger logger) {
        this.logger = logger;
    }

    public void invokeTarget(Object exitCall, String name) {
        try {
            if (exitCall == null) {
                this.logger.debug(strings[1]);
                return;
            }
            // The argument order matches targetParamTypes: the fixed string first, then the
            // caller's name.
            ReflectionUtil.invokeMethod(exitCall, targetMethodName, targetParamTypes, new Object[]{strings[2], name});
        }
        catch (ReflectionException ex) {
            if (!ex.isSuppressed()) {
                // Logs the exception's message and its cause rather than the wrapping
                // ReflectionException.
                this.logger.warn(strings[0] + ex.getMessage(), ex.getCause());
            }
        }
    }

    /**
     * Literals are passed here directly, with no one-character pre-step. The keys cycle by index
     * modulo 5; for example, index 5 uses 0xf again.
     */
    private static String xorDecode(char[] chars) {
        for (int i = 0, charsLength = chars.length; i < charsLength; i++) {
            switch (i % 5) {
                case 0:
                    chars[i] = (char) (chars[i] ^ 0xf);
                    break;
                case 1:
                    chars[i] = (char) (chars[i] ^ 0x4d);
                    break;
                case 2:
                    chars[i] = (char) (chars[i] ^ 0xc);
                    break;
                case 3:
                    chars[i] = (char) (chars[i] ^ 0x6b);
                    break;
                default:
                    chars[i] = (char) (chars[i] ^ 0x28);
                    break;
            }
        }
        return new String(chars).intern();
    }
}
