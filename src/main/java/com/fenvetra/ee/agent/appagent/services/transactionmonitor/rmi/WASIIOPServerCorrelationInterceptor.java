/*
 * Server-side interceptor that, when a tracked call begins, extracts a transaction name from an
 * incoming IIOP message and hands it to CurrentTransactionName. The first intercepted parameter is
 * the message. Two chained reflective calls reach a request header, and a byte[] field of that
 * header supplies the name. Names, member names and log text are decoded once in the static
 * initializer. Any failure during extraction is caught and logged, and the end hook throws
 * IllegalStateException if it is invoked.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

/**
 * This interceptor correlates WebSphere RMI/IIOP requests
 */
public class WASIIOPServerCorrelationInterceptor extends BaseInterceptor {

    private static final int interceptorId = FastInterceptorClassRegistry.Id.WASIIOPServerCorrelationInterceptor.ordinal();

    private static Logger logger =
        Logger.getLogger(decode(decode("")));

    /**
     * Read once per instance, so a later change to the logger level does not switch these debug
     * messages on or off for an existing interceptor.
     */
    private boolean debugEnabled = logger.isDebugEnabled();

    private static final String interceptorName;
    private static final String interceptorDescription;

    /**
     * Parameter signature for the single int argument passed to the header lookup below.
     */
    private static final Class[] paramTypes = new Class[]{int.class};

    public int getInterceptorId() {
        return interceptorId;
    }

    /**
     * Must be true because onMethodBeginTracked reads params[0] as the message.
     */
    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }

    public Object onMethodBeginTracked(Object objectIntercepted,
            String className,
            String methodName,
            Object[] params,
            int classId) {
        Object giopMessage = params[0];
        try {
            // The inner call takes the message to an intermediate object, and the outer call
            // passes the constant 777 as its int argument to obtain the header; a null header
            // means there is nothing to correlate.
            Object requestHeader = ReflectionUtil.invokeMethod(
                    ReflectionUtil.invokeMethod(giopMessage, strings[3]),
                    strings[2],
                    paramTypes,
                    new Object[]{Integer.valueOf(777)});
            if (requestHeader != null) {
                Object oid = ReflectionUtil.getFieldValue(requestHeader, strings[1]);
                // The byte[] field is decoded with the platform default charset, and only a
                // non-empty result is stored.
                String txName = new String((byte[])oid);
                if (StringUtils.isNotEmpty(txName)) {
                    if (this.debugEnabled) {
                        logger.debug(strings[4] + txName + "");
                    }
                    CurrentTransactionName.getInstance().setValue(txName);
                }
            } else {
                if (this.debugEnabled) {
                    logger.debug(strings[5]);
                }
            }
        } catch (Throwable e) {
            logger.warn(strings[0] + MethodExecutionEnvironment.toString(objectIntercepted, className, methodName, params), e);
        }
        // Returns null because the end hook has no per-call state to receive.
        return null;
    }

    public void onMethodEndTracked(Object objectIntercepted,
            Object returnValue,
            String className,
            String methodName,
            Object[] params,
            Throwable throwable,
            Object state,
            int classId) {
        throw new IllegalStateException(strings[6]);
    }

    public String getDescription() {
        return interceptorDescription;
    }

    public String getName() {
        return interceptorName;
    }

    private static final String[] strings;

    static {
        int s = 0;
        String[] a = new String[7];
        interceptorName = decode(decode(""));
        interceptorDescription = decode(decode(""));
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
     * A single-character input has that char XORed with 37 before the second stage; other inputs
     * are unchanged.
     */
    private static char[] decode(String en) {
        char[] chars = en.toCharArray();
        int ALGEND = 37;
        int LENEND = 2;
        if (chars.length < LENEND) {
            chars[0] ^= ALGEND;
            return chars;
        }

        return chars;
    }

    /**
     * XORs each char with a mask chosen by index modulo 5; index 5 wraps back to position 0 and
     * mask 0x31. The result is then interned.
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
                    mask = 0x31;
                    break;
                case 1:
                    mask = 0x23;
                    break;
                case 2:
                    mask = 0x55;
                    break;
                case 3:
                    mask = 0x53;
                    break;
                default:
                    mask = 0x25;
                    break;
            }
            chars[i] ^= mask;
        }

        return new String(chars).intern();
    }
}
