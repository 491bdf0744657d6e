/*
 * Decides, on each intercepted method entry, whether the PojoEntryPoint base should begin an entry
 * point. A transaction name is derived from the call parameters by ReflectionNameResolver. The
 * base is only invoked when the shared monitor has no current transaction, so calls nested inside
 * a running transaction return null. The static block builds the name, description, log messages
 * and logger through the XOR helpers below. The interceptor id is taken from a registry enum
 * constant.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoEntryPoint;
import com.fenvetra.protocol.agent.util.ByteFlags;
import org.apache.log4j.Logger;

/**
 * Entry point interceptor for Spring Integration message handlers.
 */
public class SpringIntegrationInterceptor extends PojoEntryPoint {

    private static final Logger logger;
    private static final String name;
    private static final String description;

    private static final int interceptorId;

    /**
     * Reporter returned to the base class by getReporter. It wraps the same transaction monitor
     * that is also kept in monitor.
     */
    private final EntryPointResolver exitTracker;

    private final AgentContext monitor;

    /**
     * Binds to whatever monitor TransactionMonitorService4 returns at construction time.
     */
    public SpringIntegrationInterceptor() {
        this(TransactionMonitorService4.getTransactionMonitor());
    }

    /**
     * Constructs an SpringIntegrationInterceptor with the given transaction monitor.
     * @param transactionMonitor the transaction monitor for this interceptor
     */
    public SpringIntegrationInterceptor(TransactionMonitor transactionMonitor) {
        this.exitTracker = new com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoTransactionMonitor(transactionMonitor);
        this.monitor = transactionMonitor;
    }

    /**
     * Calls the super method only when no transaction is current. If a transaction name is resolved from the
     * parameters, the result is wrapped together with the validity of that name; otherwise the super method is
     * called only if the monitor is configured.
     */
    @Override
    public Object onMethodBeginTracked(Object object, String className, String methodName, Object[] params, int methodHash) {
        try {
            // A null name selects the else branch. There, the base call depends on the monitor
            // being configured rather than on the name being tracked.
            String transactionName = ReflectionNameResolver.resolveNameFromArray(params);

            if (logger.isDebugEnabled()) {
                logger.debug(decodedStrings[1] + transactionName);
            }

            if (null != transactionName) {
                // Only create when inside no transaction
                if (monitor.getCurrentTransaction() == null) {
                    // Whether the name is tracked does not stop the base call. The result is only
                    // carried alongside the base result as a flag through ByteFlags.wrapFlag.
                    boolean valid = monitor.isTracked(transactionName);
                    return (ByteFlags.wrapFlag(super.onMethodBeginTracked(object, className, methodName, params, methodHash),
                                               valid));
                }
            } else {
                if (monitor.isConfigured() && monitor.getCurrentTransaction() == null) {
                    return super.onMethodBeginTracked(object, className, methodName, params, methodHash);
                }
            }
        } catch (Throwable e) {
            // Any Throwable, Errors included, is logged and swallowed, and control falls through
            // to return null.
            logger.error(decodedStrings[0], e);
        }
        // Null results when a transaction is already current, when no name was found and the
        // monitor is unconfigured, or after a caught failure.
        return null;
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

    @Override
    protected EntryPointResolver getReporter() {
        return exitTracker;
    }

    /**
     * Uses the same configured check as the nameless path in onMethodBeginTracked.
     */
    protected boolean isEntryPointEnabled() {
        return monitor.isConfigured();
    }

    @Override
    public int getPriority() {
        // Ranks exactly one step above the base priority.
        return super.getPriority() + 1;
    }


    private static final String[] decodedStrings;

    /**
     * Each char is XORed in place with a mask chosen by its index modulo 5, and the result is
     * interned. Applying the same loop twice to a buffer restores it.
     */
    private static String xorDecode(char[] buffer) {
        for (int index = 0, len = buffer.length; index < len; index++) {
            int mask;
            switch (index % 5) {
                case 0: mask = 0x5D; break;
                case 1: mask = 0x30; break;
                case 2: mask = 0x38; break;
                case 3: mask = 0x73; break;
                case 4: mask = 0x1C; break;
                default:
                    mask = '\0';
            }

            buffer[index] ^= mask;
        }
        return new String(buffer).intern();
    }

    /**
     * A single-char input gets one extra XOR on its only element before xorDecode runs.
     */
    private static char[] toXorChars(String s) {
        char[] out = s.toCharArray();
        if (out.length < 2) {
            out[0] ^= 0x1C;
        }
        return out;
    }

    static {
        name = xorDecode(toXorChars(""));
        description = xorDecode(toXorChars(""));
        decodedStrings = new String[]{
                xorDecode(toXorChars("")),

                xorDecode(toXorChars(""))
        };
        logger = Logger.getLogger(xorDecode(toXorChars("")));
        // The id is the constant's ordinal, so reordering that enum changes what getInterceptorId
        // returns.
        interceptorId = FastInterceptorClassRegistry.Id.SpringIntegrationMessageHandlerEntryInterceptor.ordinal();
    }
}
