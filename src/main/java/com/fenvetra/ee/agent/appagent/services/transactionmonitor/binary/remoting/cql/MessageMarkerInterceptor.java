package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.cql;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import org.apache.log4j.Logger;

/**
 * Marks the outgoing CQL message when a transaction is currently running; otherwise does nothing.
 */
public class MessageMarkerInterceptor extends BaseInterceptor {
    /** Interceptor's ID. */
    private static final int interceptorId = FastInterceptorClassRegistry.Id.CQLRemotingMessageMarkerInterceptor.ordinal();

    /** Name of this interceptor for BCI purposes */
    private static final String name = decrypt(stringToChars(""));

    /** Description of this interceptor for BCI purposes */
    private static final String description = decrypt(stringToChars(""));

    /** Logger. */
    private static final Logger log 			= Logger.getLogger(decrypt(stringToChars("")));

    private static final String strings[] = {
        decrypt(stringToChars("")),      //  0
        decrypt(stringToChars("")),      //  1
    };

    /*
    * On entrance -> Checks to see if there is a transaction currently running. If there is one,
    * the message is marked.
    */
    public Object onMethodBeginTracked(Object topLevelObject, String className, String methodName, Object[] params, int timeMillis) {
        // Check to see if there is a currently running transaction
        Object context = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();

        if (context != null) {
            if (log.isDebugEnabled())
                log.debug(strings[0] + topLevelObject.getClass().getName());
            CqlDefaults.setActive();
            return null;
        }
        if (log.isDebugEnabled())
            log.debug(strings[1] + topLevelObject.getClass().getName());
        return null;
    }

    public void onMethodEndTracked(Object topLevelObject, Object realmResult, String className, String methodName, Object[] params, Throwable t, Object transactionState, int timeMillis) {
        // NOOP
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

    // String decoding helpers
    private static char[] stringToChars(String s) {
        char[] xx = s.toCharArray();
        if (xx.length < 2) {
            xx[0] ^= 0x0043;
        }
        return xx;
    }

    private static String decrypt(char[] xx) {
        for (int i = 0, xxLength = xx.length; i < xxLength; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 61;
                    break;
                case 1:
                    key = 120;
                    break;
                case 2:
                    key = 62;
                    break;
                case 3:
                    key = 53;
                    break;
                default:
                    key = 67;
                    break;
            }
            xx[i] ^= key;
        }
        return new String(xx).intern();
    }
}
