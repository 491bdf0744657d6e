/*
 * Interceptor whose begin hook does nothing and whose end hook, while the static enabled flag is
 * set, asks the transaction monitor, cast to AgentContext, to set this class's logger to WARN. The
 * static block builds the description and name strings, uses the name as the logger name, and
 * takes the id from the CleanupInterceptor ordinal. shouldCallOnMethodEnd returns true so the end
 * hook runs, and the priority is Integer.MAX_VALUE. setEnabled switches the end hook for every
 * instance, since the flag is static.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class FastTransactionInterceptor
extends BaseInterceptor {
    private static final Logger logger;
    private static final int interceptorId;
    private static final String name;
    private static final String description;
    private static boolean enabled;

    static {
        // Each string constant is stored XOR-masked and unmasked here.
        char[] chars = "".toCharArray();
        // Each char is XORed in place with one of five keys chosen by its index modulo 5.
        int length = chars.length;
        for (int i = 0; i < length; ++i) {
            char c = chars[i];
            switch (i % 5) {
                case 0: {
                    chars[i] = (char) (c ^ 3);
                    break;
                }
                case 1: {
                    chars[i] = (char) (c ^ 101);
                    break;
                }
                case 2: {
                    chars[i] = (char) (c ^ 14);
                    break;
                }
                case 3: {
                    chars[i] = (char) (c ^ 116);
                    break;
                }
                default: {
                    chars[i] = (char) (c ^ 76);
                    break;
                }
            }
        }
        description = new String(chars).intern();
        // The array variable is reused, and the second constant goes through the same five keys.
        chars = "".toCharArray();
        length = chars.length;
        for (int i = 0; i < length; ++i) {
            char c = chars[i];
            switch (i % 5) {
                case 0: {
                    chars[i] = (char) (c ^ 3);
                    break;
                }
                case 1: {
                    chars[i] = (char) (c ^ 101);
                    break;
                }
                case 2: {
                    chars[i] = (char) (c ^ 14);
                    break;
                }
                case 3: {
                    chars[i] = (char) (c ^ 116);
                    break;
                }
                default: {
                    chars[i] = (char) (c ^ 76);
                    break;
                }
            }
        }
        name = new String(chars).intern();
        // The logger is named with the same string getName returns.
        logger = Logger.getLogger(name);
        // The id is an enum ordinal, so reordering that enum changes the value returned here.
        interceptorId = FastInterceptorClassRegistry.Id.CleanupInterceptor.ordinal();
        enabled = true;
    }

    public Object onMethodBeginTracked(Object invokedObject, String invokedClass, String invokedMethod, Object[] paramValues, int traceId) {
        // Returns null, which the end hook then receives as its state argument.
        return null;
    }

    public void onMethodEndTracked(Object state, Object invokedObject, String invokedClass, String invokedMethod, Object[] paramValues, Throwable thrown, Object returnValue, int traceId) {
        if (enabled) {
            ((AgentContext) TransactionMonitorService4.getTransactionMonitor()).setLogLevel(logger, Level.WARN);
        }
    }

    /**
     * Static, so one call changes the behaviour of every instance.
     */
    static void setEnabled(boolean enabled) {
        FastTransactionInterceptor.enabled = enabled;
    }

    public int getInterceptorId() {
        return interceptorId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean shouldCallOnMethodEnd() {
        return true;
    }

    /**
     * The largest possible int priority.
     */
    public int getPriority() {
        return Integer.MAX_VALUE;
    }
}
