/*
 * Client-side interceptor that attaches a correlation header to outgoing RMI calls. When a call
 * begins, it fetches the current transaction and its node, and stops unless the node's exit point
 * type is RMI. It then builds the header with ExitCallCorrelator and writes it into the first
 * intercepted argument through a reflective call taking an int code and an Object. The end hook is
 * empty. Reflection failures are logged unless marked suppressed, and names and log text are
 * decoded in the static initializer.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallCorrelator;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

public class WLSRMIClientCorrelationInterceptor extends BaseInterceptor {

    private static final int interceptorId =
        FastInterceptorClassRegistry.Id.WLSRMIClientCorrelationInterceptor.ordinal();

    /**
     * Reads strings[0], which the static block fills before any instance can exist.
     */
    public String getName() {
        return strings[0];
    }

    public String getDescription() {
        return interceptorDescription;
    }

    public int getInterceptorId() {
        return interceptorId;
    }

    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }

    private static final Logger logger = Logger.getLogger(
		decode(decode("")));

	private static final String interceptorDescription;
	/**
	 * Sent together with the header value as the int argument of the reflective write, giving the
	 * call (31, header).
	 */
	public static final int invokeCode = 31;

    public Object onMethodBeginTracked(Object objectIntercepted,
            String className,
            String methodName,
            Object[] args,
            int classId) {

        // Leaving early when there is no transaction, no node, or a non-RMI exit means untracked
        // calls add nothing to the outgoing argument.
        TransactionContext3 tc = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
        if (tc == null) return null;
        TransactionNode tn = tc.getTransactionNode();
        if (tn == null || tn.getExitPointType() != TransactionExitPointType.RMI) return null;

        Object oos = args[0];
        try {
            String val = ExitCallCorrelator.buildHeader(
                tc,
                tn
            );
            // paramTypes is declared further down, but static fields are initialized when the
            // class loads, so it is set before any call reaches this line.
            ReflectionUtil.invokeMethod(oos, strings[2], paramTypes,
                new Object[] { Integer.valueOf(invokeCode), val });
            if (logger.isDebugEnabled()) {
                logger.debug(strings[4] + val + strings[1] + tn + "");
            }
        } catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                logger.error(strings[3], e);
            }
        }
        return null;
    }

    private static final Class[] paramTypes =
        new Class[] {
            int.class, Object.class
        };

    /**
     * Empty, because all of the work happens before the call.
     */
    public void onMethodEndTracked(Object objectIntercepted,
            Object returnValue,
            String className,
            String methodName,
            Object[] args,
            Throwable throwable,
            Object state,
            int classId) {
    }

    private static final String[] strings;

    static {
        int s = 0;
        String[] a = new String[5];
        interceptorDescription = decode(decode(""));
        a[s++] = decode(decode(""));
        a[s++] = decode(decode(""));
        a[s++] = decode(decode(""));
        a[s++] = decode(decode(""));
        a[s++] = decode(decode(""));
        strings = a;
    }

    /**
     * A single-character input has that char XORed with 101 before the second stage; other inputs
     * pass through unchanged.
     */
    private static char[] decode(String en) {
        char[] chars = en.toCharArray();
        int ALGEND = 101;
        int LENEND = 2;
        if (chars.length < LENEND) {
            chars[0] ^= ALGEND;
            return chars;
        }

        return chars;
    }

    /**
     * XORs each char with a mask picked by index modulo 5, so index 4 uses the default branch,
     * 0x65. The string is then interned.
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
                    mask = 0x2D;
                    break;
                case 1:
                    mask = 0x9;
                    break;
                case 2:
                    mask = 0x60;
                    break;
                case 3:
                    mask = 0xC;
                    break;
                default:
                    mask = 0x65;
                    break;
            }
            chars[i] ^= mask;
        }

        return new String(chars).intern();
    }
}
