/*
 * Interceptor for a receive call. When the call returns a non-null object while tracking is on and
 * no transaction is current, it reads a name from that object with ReflectionNameResolver,
 * requests that name for the transaction and starts one through TransactionTracker. When the call
 * begins while a transaction is already current, it passes that transaction to the tracker's end
 * handler with a start marker of 3. Both handlers use the agent context taken from
 * TransactionMonitorService4 at construction. On any Throwable they fall back to
 * abandonTransaction.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.PojoEntryPoint;
import com.fenvetra.protocol.agent.util.AgentState;
import org.apache.log4j.Logger;

public class SpringIntegrationReceiveEntryInterceptor extends PojoEntryPoint {
    /**
     * Log-message prefixes, read by fixed index in the handlers; the static block fills indices 0
     * to 8.
     */
    private static final String[] encodedStrings;
    private static final Logger log;
    private static final String NAME;
    private static final String DESCRIPTION;
    /**
     * Each interceptor instance has its own tracker, which does the actual begin and end
     * transaction work.
     */
    private final TransactionTracker tracker;
    /**
     * Agent context fetched once. The handlers read the current context and current transaction
     * from it on every call.
     */
    private final AgentContext transactionContext;
    private static final int INTERCEPTOR_ID;

    static {
        final String[] encodedStrings2 = new String[9];
        encodedStrings2[8] = decodeString(stringToXorChars(""));
        encodedStrings2[7] = decodeString(stringToXorChars(""));
        encodedStrings2[6] = decodeString(stringToXorChars(""));
        encodedStrings2[5] = decodeString(stringToXorChars(""));
        encodedStrings2[4] = decodeString(stringToXorChars(""));
        encodedStrings2[3] = decodeString(stringToXorChars(""));
        encodedStrings2[2] = decodeString(stringToXorChars(""));
        encodedStrings2[1] = decodeString(stringToXorChars(""));
        encodedStrings2[0] = decodeString(stringToXorChars(""));
        encodedStrings = encodedStrings2;
        NAME = decodeString(stringToXorChars(""));
        DESCRIPTION = decodeString(stringToXorChars(""));
        log = Logger.getLogger(decodeString(stringToXorChars("")));
        // Ordinal of this interceptor's constant in FastInterceptorClassRegistry.Id, so the ID
        // shifts if that enum is reordered.
        INTERCEPTOR_ID = FastInterceptorClassRegistry.Id.SpringIntegrationReceiveEntryInterceptor.ordinal();
    }

    public SpringIntegrationReceiveEntryInterceptor() {
        tracker = new TransactionTracker();
        transactionContext = TransactionMonitorService4.getTransactionMonitor();
    }

    @Override
    public Object onMethodBeginTracked(final Object objectContext, final String className, final String methodName, final Object[] paramVals, final int flags) {
        try {
            // This local shadows the field: it holds the current context returned by the agent
            // context, not the agent context itself.
            final TransactionContext transactionContext = this.transactionContext.getCurrentContext();
            // Captured before the tracker runs, so the debug lines below report the transaction as
            // it was on entry, even if the tracker has since cleared it.
            final TransactionContext3 transaction = transactionContext.getCurrentTransaction();
            // Acts only when tracking is on and a transaction is already current; otherwise the
            // call passes through untouched.
            if (transactionContext.isTracking() && transactionContext.getCurrentTransaction() != null) {
                final Byte transactionStart = Byte.valueOf((byte) 3);
                // The begin handler drives the tracker's end handler, passing a null throwable and
                // a null return value because none exist yet at method entry.
                this.tracker.onMethodEndTracked(transactionStart, objectContext, className, methodName, paramVals, null, null, flags);
                if (SpringIntegrationReceiveEntryInterceptor.log.isDebugEnabled()) {
                    // Re-reads the current transaction after the tracker has run, so null here
                    // means the tracker cleared it.
                    if (transactionContext.getCurrentTransaction() == null) {
                        SpringIntegrationReceiveEntryInterceptor.log.debug(SpringIntegrationReceiveEntryInterceptor.encodedStrings[4] + transaction);
                        if (AgentState.flowMode == 0) {
                            return null;
                        }
                    }
                    SpringIntegrationReceiveEntryInterceptor.log.debug(SpringIntegrationReceiveEntryInterceptor.encodedStrings[3] + transaction);
                    this.abandonTransaction();
                }
            }
        }
        catch (Throwable t) {
            SpringIntegrationReceiveEntryInterceptor.log.error(SpringIntegrationReceiveEntryInterceptor.encodedStrings[2], t);
            this.abandonTransaction();
        }
        // Every path returns null, so no per-call state is handed on to onMethodEndTracked.
        return null;
    }

    // Marks the current transaction as abandoned, cancels its snapshot if any, and clears it.
    protected void abandonTransaction() {
        try {
            // Reads straight from the agent context, so it acts on whatever transaction is current
            // at the moment of the call.
            final TransactionContext3 transaction = this.transactionContext.getCurrentTransaction();
            SpringIntegrationReceiveEntryInterceptor.log.warn(SpringIntegrationReceiveEntryInterceptor.encodedStrings[0] + transaction);
            if (null != transaction) {
                // The flag is set while holding the transaction's monitor, which orders it with
                // any other block synchronized on the same transaction object.
                synchronized (transaction) {
                    transaction.setAbandoned(true);
                }
                // A snapshot must both be reported by hasSnapshot and be non-null before it is
                // discarded.
                if (transaction.hasSnapshot()) {
                    final SnapshotData snapshot = transaction.getSnapshot();
                    if (null != snapshot) {
                        snapshot.discard();
                    }
                }
            }
            // Runs even when no transaction was current, so the current transaction always ends up
            // cleared unless an exception is thrown first.
            this.transactionContext.clearCurrentTransaction();
        }
        catch (Throwable t) {
            SpringIntegrationReceiveEntryInterceptor.log.error(SpringIntegrationReceiveEntryInterceptor.encodedStrings[1], t);
        }
    }

    @Override
    public void onMethodEndTracked(final Object BTStart, final Object objectContext, final String className, final String methodName, final Object[] paramVals, final Throwable t, final Object returnVal, final int flags) {
        try {
            final TransactionContext transactionContext = this.transactionContext.getCurrentContext();
            // Starts a transaction only when tracking is on, no transaction is current and the
            // call returned an object. A null return value leaves everything unchanged.
            if (transactionContext.isTracking() && null == transactionContext.getCurrentTransaction() && null != returnVal) {
                // The name is read from the returned object by reflection and may be null.
                String queueName = ReflectionNameResolver.readNameField(returnVal);
                if (SpringIntegrationReceiveEntryInterceptor.log.isDebugEnabled()) {
                    SpringIntegrationReceiveEntryInterceptor.log.debug(SpringIntegrationReceiveEntryInterceptor.encodedStrings[8] + queueName);
                }
                // A null name keeps whatever requested name is already set; the tracker still
                // starts the transaction.
                if (null != queueName) {
                    this.transactionContext.getCurrentContext().setRequestedTransactionName(queueName);
                }
                // The tracker's begin handler runs from this end handler, so the transaction
                // starts after the receive call returns, using that call's arguments.
                this.tracker.onMethodBeginTracked(objectContext, className, methodName, paramVals, flags);
                if (SpringIntegrationReceiveEntryInterceptor.log.isDebugEnabled()) {
                    if (transactionContext.getCurrentTransaction() != null) {
                        SpringIntegrationReceiveEntryInterceptor.log.debug(SpringIntegrationReceiveEntryInterceptor.encodedStrings[5] + transactionContext.getCurrentTransaction());
                        if (AgentState.flowMode == 0) {
                            return;
                        }
                    }
                    SpringIntegrationReceiveEntryInterceptor.log.debug(SpringIntegrationReceiveEntryInterceptor.encodedStrings[7]);
                }
            }
        }
        catch (Throwable ie) {
            // Same fallback as in the begin handler: log the error, then abandon and clear the
            // current transaction.
            SpringIntegrationReceiveEntryInterceptor.log.error(SpringIntegrationReceiveEntryInterceptor.encodedStrings[6], ie);
            this.abandonTransaction();
        }
    }

    public int getInterceptorId() {
        return SpringIntegrationReceiveEntryInterceptor.INTERCEPTOR_ID;
    }

    public String getName() {
        return SpringIntegrationReceiveEntryInterceptor.NAME;
    }

    public String getDescription() {
        return SpringIntegrationReceiveEntryInterceptor.DESCRIPTION;
    }

    private static char[] stringToXorChars(final String string) {
        char[] chars = string.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= '\u006b';
        }
        return chars;
    }

    // XORs each character with a five-value repeating key.
    private static String decodeString(final char[] chars) {
        int length;
        final char[] array;
        final char[] charArray = array = chars;
        for (int i = 0; (length = charArray.length) > i; ++i) {
            final int n = i;
            array[n] ^= switch (i % 5) {
                case 0 -> '\u0017';
                case 1 -> 'r';
                case 2 -> '%';
                case 3 -> '.';
                default -> 'k';
            };
        }
        // Interning makes equal decoded strings share one instance.
        return new String(chars).intern();
    }
}
