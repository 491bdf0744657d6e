/*
 * Runs after an intercepted method ends and, only while EUM is active, takes the cookie-entry
 * holder stored as the current transaction's active exit call, clears that slot, and writes the
 * holder's entries to the response through RequestMapHolder. The begin hook does nothing and asks
 * for no parameters; the end hook is requested along with the return value. The transaction
 * monitor is fetched once per instance when it is constructed.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.RequestMapHolder;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ActiveExitCall;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.EumConfigManager;
import org.apache.log4j.Logger;

public class PlayResponseInterceptor extends BaseInterceptor {

    private static final Logger log = Logger.getLogger(decode(prepare("")));
    private static final String name = decode(prepare(""));
    private static final String description = decode(prepare(""));
    /**
     * Fixed id from the ordinal of the registry enum; the interceptorId parameter of the tracked
     * methods shadows this field.
     */
    private static final int interceptorId = FastInterceptorClassRegistry.Id.PlayResponseInterceptor.ordinal();

    public boolean shouldPassParamsToOnMethodBegin() {
        return false;
    }

    /**
     * No begin work is done; null is returned as the begin state.
     */
    public Object onMethodBeginTracked(Object callee, String className, String methodName, Object[] params, int interceptorId) {
        return null;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public void onMethodEndTracked(Object callee, Object returnValue, String className, String methodName, Object[] params,
                                   Throwable errorThrown, Object state, int interceptorId) {
        // When EUM is inactive, the active exit call is left untouched on the transaction.
        if (EumConfigManager.getInstance().isEumActive()) {
            RequestMapHolder requestMapHolder = RequestMapHolder.getInstance();
            TransactionContext3 txContext = transactionMonitor.getCurrentTransaction();
            if (txContext != null) {
                // The cast assumes the active exit call is a CookieEntryHolder; any other
                // ActiveExitCall type would throw ClassCastException here.
                CookieEntryHolder carrier = (CookieEntryHolder) txContext.getActiveExitCall();
                // Cleared before writing, and even when no holder was set, so the same entries
                // cannot be written to a response a second time.
                txContext.setActiveExitCall((ActiveExitCall) null);
                if (carrier != null) {
                    // The state argument is passed through to writeToResponse together with the
                    // entries.
                    requestMapHolder.writeToResponse(carrier.getEntries(), state);
                }
            }
        }
    }

    /**
     * Must stay true, since all of this interceptor's work happens in onMethodEndTracked.
     */
    public boolean shouldCallOnMethodEnd() {
        return true;
    }

    public boolean shouldPassReturnValueToOnMethodEnd() {
        return true;
    }

    public int getInterceptorId() {
        return interceptorId;
    }

    private static char[] prepare(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x15;
        }
        return chars;
    }

    private static String decode(char[] chars) {
        for (int idx = 0; idx < chars.length; idx++) {
            int key;
            switch (idx % 5) {
                case 0:
                    key = 106;
                    break;
                case 1:
                    key = 58;
                    break;
                case 2:
                    key = 16;
                    break;
                case 3:
                    key = 80;
                    break;
                default:
                    key = 21;
                    break;
            }
            chars[idx] = (char) (chars[idx] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Though declared last, this instance field is set before the constructor body runs, so it is
     * ready for every hook call.
     */
    private final TransactionMonitor transactionMonitor = TransactionMonitorService4.getTransactionMonitor();
}
