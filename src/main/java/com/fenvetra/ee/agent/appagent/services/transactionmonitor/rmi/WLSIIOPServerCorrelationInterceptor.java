/*
 * Server-side interceptor that reads a transaction name from a WebLogic IIOP message after the
 * intercepted method returns and stores it in CurrentTransactionName. onMethodBeginTracked does
 * nothing, and shouldCallOnMethodEnd enables the end hook, where the real work happens. That hook
 * walks the first argument by reflection through a field, a no-argument method and an int-argument
 * method to reach a request header, whose byte[] field becomes the name. Trace logging reports
 * each intermediate object and debug logging reports the name. Exceptions are logged as warnings
 * instead of propagating.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

/**
 * This interceptor reads the transaction name from incoming WebLogic IIOP requests
 *
 */
public class WLSIIOPServerCorrelationInterceptor extends BaseInterceptor {

    private static final int interceptorId = FastInterceptorClassRegistry.Id.WLSIIOPServerCorrelationInterceptor.ordinal();

    private static Logger logger =
        Logger.getLogger(decode(decode("")));

    /**
     * Shared, never-written argument array holding the constant 777, which is passed to the
     * int-parameter header lookup. Because nothing writes to it, concurrent calls can reuse it.
     */
    private static final Object[] args = new Object[] {777};

    private static final String interceptorDescription;
    private static final String interceptorName;

    public int getInterceptorId() {
        return interceptorId;
    }

    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }

    /**
     * Enables onMethodEndTracked, which is where this interceptor does its extraction.
     */
    public boolean shouldCallOnMethodEnd() {
        return true;
    }

    /**
     * Nothing is done before the call; the end hook reads its arguments directly, so no state is
     * returned.
     */
    public Object onMethodBeginTracked(Object objectIntercepted,
            String className,
            String methodName,
            Object[] args,
            int classId) {
        return null;
    }

    public void onMethodEndTracked(Object objectIntercepted,
                                   Object returnValue,
                                   String className,
                                   String methodName,
                                   Object[] args,
                                   Throwable throwable,
                                   Object state,
                                   int classId) {
        try {
            // Both levels are sampled once per call, so each step below uses the same settings.
            boolean log = logger.isDebugEnabled();
            boolean trace = logger.isTraceEnabled();

            Object giopMessage = args[0];
            // These lines are guarded by the trace level but written at debug level, so they
            // appear only when trace is enabled.
            if (trace) {
                logger.debug(strings[5] + giopMessage + strings[4] + giopMessage.getClass().getName());
            }

            Object giopMessageImpl = ReflectionUtil.getFieldValue(giopMessage, strings[0]);
            if (trace) {
                logger.debug(strings[10] + giopMessageImpl);
            }

            Object requestImpl = ReflectionUtil.invokeMethod(giopMessageImpl, strings[8]);
            if (trace) {
                logger.debug(strings[1] + requestImpl);
            }

            // Passes the static args array by qualified name, because the method's own args
            // parameter shadows it.
            Object requestHeader = ReflectionUtil.invokeMethod(
                    requestImpl,
                    strings[6],
                    ReflectionFlags.INT_PARAM_TYPES,
                    WLSIIOPServerCorrelationInterceptor.args);
            if (trace) {
                logger.debug(strings[7] + requestHeader);
            }

            if (requestHeader != null) {
                Object oid = ReflectionUtil.getFieldValue(requestHeader, strings[9]);
                // The constructor uses the platform default charset and never returns null. An
                // empty byte array therefore yields an empty name, which is still stored.
                String txName = new String((byte[])oid);
                if (log) {
                    logger.debug(strings[11] + txName);
                }
                if (txName != null) {
                    if (log) {
                        logger.debug(strings[12] + txName + "");
                    }
                    CurrentTransactionName.getInstance().setValue(txName);
                }
            } else {
                if (log) {
                    logger.debug(strings[2]);
                }
            }
        } catch (Exception e) {
            logger.warn(strings[3] + MethodExecutionEnvironment.toString(returnValue, className, methodName, args), e);
        }
    }

    public String getName() {
        return interceptorName;
    }

    public String getDescription() {
        return interceptorDescription;
    }

    private static final String[] strings;

    static {
        int s = 0;
        String[] a = new String[13];
        interceptorDescription = decode(decode(""));
        interceptorName = decode(decode(""));
        a[s++] = decode(decode(""));
        a[s++] = decode(decode(""));
        a[s++] = decode(decode(""));
        a[s++] = decode(decode(""));
        a[s++] = decode(decode(""));
        a[s++] = decode(decode(""));
        a[s++] = decode(decode(""));
        a[s++] = decode(decode(""));
        a[s++] = decode(decode(""));
        a[s++] = decode(decode(""));
        a[s++] = decode(decode(""));
        a[s++] = decode(decode(""));
        a[s++] = decode(decode(""));
        strings = a;
    }

    /**
     * A single-character input has that char XORed with 70 before the second stage; longer inputs
     * are unchanged.
     */
    private static char[] decode(String en) {
        char[] chars = en.toCharArray();
        int ALGEND = 70;
        int LENEND = 2;
        if (chars.length < LENEND) {
            chars[0] ^= ALGEND;
            return chars;
        }

        return chars;
    }

    /**
     * Each char is XORed with a mask chosen by index modulo 5; index 8 maps to position 3 and mask
     * 0xB. The result is interned.
     */
    private static String decode(char[] en) {
        char[] chars = en;
        int len = chars.length;
        final int STRDW = 5;
        for (int i = 0; i < len; i++) {
            int pos = i % STRDW;
            int mask;
            switch (pos) {
                case 0:
                    mask = 0x4A;
                    break;
                case 1:
                    mask = 0x42;
                    break;
                case 2:
                    mask = 0x47;
                    break;
                case 3:
                    mask = 0xB;
                    break;
                default:
                    mask = 0x46;
                    break;
            }
            chars[i] ^= mask;
        }

        return new String(chars).intern();
    }
}
