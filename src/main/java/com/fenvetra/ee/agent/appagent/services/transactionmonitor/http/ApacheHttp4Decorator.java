/*
 * Finds where an intercepted Apache HTTP 4 call is going and wraps it with the request in an
 * ExitCallInfo2. args[0] is taken as the destination and args[1] as the request. Sources are tried
 * in order: the destination argument, the value at lookupPath under the request, then, when
 * className equals strings[15], the value at fallbackPath under a field of the target. If none of
 * them yields a value, a placeholder result built from the request description is returned. A
 * ReflectionException anywhere yields null, and it is logged unless suppressed.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallNameResolver;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class ApacheHttp4Decorator extends AbstractHttpCallHandler {
    public static final String decoratorDescription = xorDecode(toXorChars(""));
    private static final String[] strings = {
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars("")),
            xorDecode(toXorChars(""))
    };
    private static final Logger logger;
    /**
     * lookupPath is read under the request object; fallbackPath is read under the client field of
     * the target.
     */
    private static final String[] lookupPath;
    private static final String[] fallbackPath;
    private static final int interceptorId;
    private static final String decoratorName = xorDecode(toXorChars(""));

    static {
        lookupPath = new String[]{
                xorDecode(toXorChars("")),
                xorDecode(toXorChars(""))
        };
        fallbackPath = new String[]{xorDecode(toXorChars(""))};
        logger = Logger.getLogger(xorDecode(toXorChars("")));
        // Holds an enum ordinal, so it follows the declaration order of the registry's Id
        // constants.
        interceptorId = FastInterceptorClassRegistry.Id.ApacheHTTP4TransactionDecorator.ordinal();
    }


    public ApacheHttp4Decorator() {
        super(new ReflectiveInvoker(logger), new ExitCallNameResolver());
    }

    @Override
    protected Logger getLogger() {
        return logger;
    }

    @Override
    protected Object buildResult(Object[] args) {
        // Assumes at least two arguments; the second is always the result.
        return args[1];
    }

    @Override
    protected ExitCallInfo2 buildRequestInfo(Object target, String className, String methodName, Object[] args) {
        ExitCallInfo2 exitCallInfo2;
        // controlFlag is read once at entry. Below, it only decides which debug messages are
        // written, never which value is returned.
        boolean controlFlag = AgentState.controlFlag != 0;
        // Both reads require the argument array to hold at least two entries.
        Object dest = args[0];
        Object r = args[1];
        try {
            if (dest != null) {
                if (logger.isDebugEnabled()) {
                    logger.debug(strings[3]);
                }
                // A non-null destination is used as is, and no reflection is needed.
                return createExitCallInfo(dest, r);
            }
            if (logger.isDebugEnabled()) {
                logger.debug(strings[0]);
            }
            // Second source: the value found at lookupPath under the request.
            Object httpRoute = ReflectionUtil.getNestedValue(r, lookupPath);
            if (httpRoute != null) {
                if (logger.isDebugEnabled()) {
                    logger.debug(strings[11] + httpRoute + strings[9] + strings[6] + strings[8]);
                }
                return createExitCallInfo(httpRoute, r);
            }

            // For the matching class, look the host up through a field of the target object
            classCheck:
            {
                // Only for this one class name is the target's field searched. For any other
                // class, the block just logs the name and falls through.
                if (strings[15].equals(className)) {
                    if (logger.isDebugEnabled()) {
                        logger.debug(strings[2]);
                    }
                    // A null field value skips straight to the message in strings[14].
                    Object httpclient = ReflectionUtil.getFieldValue(target, strings[10]);
                    clientCheck:
                    {
                        if (httpclient != null) {
                            httpRoute = ReflectionUtil.getNestedValue(httpclient, fallbackPath);
                            if (httpRoute != null) {
                                if (logger.isDebugEnabled()) {
                                    logger.debug(strings[11] + httpRoute + strings[9] + strings[7] + strings[13]);
                                }
                                return createExitCallInfo(httpRoute, r);
                            }
                            // When the route is missing and debug is off, strings[4] is skipped.
                            // When debug is on and controlFlag is set, both strings[4] and
                            // strings[14] are written.
                            if (!logger.isDebugEnabled()) {
                                break clientCheck;
                            }
                            logger.debug(strings[4]);
                            if (!controlFlag) {
                                break clientCheck;
                            }
                        }
                        if (logger.isDebugEnabled()) {
                            logger.debug(strings[14]);
                        }
                    }
                    // A matching class with controlFlag clear skips the class-name message; every
                    // path out of this block ends at the placeholder below.
                    if (!controlFlag) {
                        break classCheck;
                    }
                }
                if (logger.isDebugEnabled()) {
                    logger.debug(strings[12] + className + strings[16]);
                }
            }

            if (logger.isDebugEnabled()) {
                logger.debug(strings[1]);
            }
            // The fallback result is built from fixed values plus describeRequest(r), so the
            // caller still gets a non-null result carrying the request description.
            return new ExitCallInfo2("", null, -1, describeRequest(r), null);
        }
        catch (ReflectionException ex) {
            // Suppressed exceptions are swallowed silently; either way the method returns null.
            if (!ex.isSuppressed()) {
                logger.error(strings[5], ex);
            }
            exitCallInfo2 = null;
        }
        return exitCallInfo2;
    }

    @Override
    public int getInterceptorId() {
        return interceptorId;
    }

    @Override
    public String getName() {
        return decoratorName;
    }

    @Override
    public String getDescription() {
        return decoratorDescription;
    }

    private static char[] toXorChars(String str) {
        char[] chars = str.toCharArray();
        // Adds an extra 0x4a XOR for one-character inputs only.
        if (chars.length < 2) chars[0] = (char) (0x4a ^ chars[0]);
        return chars;
    }

    /**
     * Same five-key cycle by index modulo 5 as its sibling decorator, but with different keys; for
     * example, index 3 uses 0x79.
     */
    private static String xorDecode(char[] chars) {
        for (int i = 0, charsLength = chars.length; i < charsLength; i++) {
            switch (i % 5) {
                case 0:
                    chars[i] = (char) (chars[i] ^ 0x73);
                    break;
                case 1:
                    chars[i] = (char) (chars[i] ^ 0x33);
                    break;
                case 2:
                    chars[i] = (char) (chars[i] ^ 0x61);
                    break;
                case 3:
                    chars[i] = (char) (chars[i] ^ 0x79);
                    break;
                default:
                    chars[i] = (char) (chars[i] ^ 0x4a);
                    break;
            }
        }
        return new String(chars).intern();
    }
}
