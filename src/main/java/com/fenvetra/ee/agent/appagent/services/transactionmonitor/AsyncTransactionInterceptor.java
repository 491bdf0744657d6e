/*
 * On method entry, this interceptor fetches the correlation info of the current transaction and,
 * the first time, fills in its async configs from the transaction store by business transaction
 * id. It returns that info as its begin result only when async is enabled for it. On method exit
 * it acts only when its first argument is a CorrelationInfo, the kind of object begin returns. It
 * then walks the async configs and, at the first class/method demarcation config whose method
 * definition matches the call, has the transaction definitions collect metrics for that
 * correlation.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CorrelationInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.MethodDataMatcher;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.AsyncTransactionConfig;
import com.fenvetra.ee.controller.api.dto.AsyncTransactionConfigType;
import org.apache.log4j.Logger;

import java.util.Iterator;

public class AsyncTransactionInterceptor extends BaseInterceptor {

    private final Logger logger = Logger.getLogger(decodedStrings[1]);

    private static final String interceptorName = decodeString("".toCharArray());
    private static final String interceptorDescription = decodeString("".toCharArray());
    /**
     * Fetched once, when the interceptor is constructed, and used by both the entry and the exit
     * path.
     */
    private final AgentContext contextManager = TransactionMonitorService4.getTransactionMonitor();
    private static final String[] decodedStrings = {decodeString("".toCharArray()),
            decodeString("".toCharArray()),
            decodeString("".toCharArray()),
            decodeString("".toCharArray()),};

    /**
     * The id is the ordinal of an entry in the registry enum, so reordering that enum changes the
     * value returned here.
     */
    private static final int interceptorId = FastInterceptorClassRegistry.Id
            .ETELatencyDemarcatorInterceptor.ordinal();

    public int getInterceptorId() {
        return interceptorId;
    }

    public String getName() {
        return interceptorName;
    }

    public String getDescription() {
        return interceptorDescription;
    }

    /**
     * All three flags are true because the exit path needs to be called at all, and its matcher
     * checks the params, the throwable and the return value.
     */
    public boolean shouldPassParamsToOnMethodBegin() {
        return true;
    }

    public boolean shouldCallOnMethodEnd() {
        return true;
    }

    public boolean shouldPassReturnValueToOnMethodEnd() {
        return true;
    }

    public Object onMethodBeginTracked(Object instance, String className, String methodName, Object[] params, int interceptorState) {
        if (this.logger.isDebugEnabled())
            logger.debug(decodedStrings[0]);
        CorrelationInfo correlationInfo = null;
        correlationInfo = currentTransaction();
        // A null config list means the list has not been loaded yet. If the store is unavailable
        // the list stays null, and loading is tried again on the next call.
        if (correlationInfo != null && correlationInfo.getAsyncConfigs() == null) {
            AsyncTransactionConfigManager configManager = TransactionMonitorService4.getTransactionStore();
            if (configManager != null) {
                correlationInfo.setAsyncConfigs(configManager.getTransactionConfigs(correlationInfo.getBusinessTransactionId()));
            }
        }
        // A null result gives the exit path no CorrelationInfo, so it does nothing for this call.
        if ((correlationInfo != null) && (correlationInfo.isAsyncEnabled())) {
            return correlationInfo;
        }
        return null;
    }

    /**
     * Returns null when no transaction is active on the current context.
     */
    private CorrelationInfo currentTransaction() {
        CorrelationInfo correlationInfo = null;
        TransactionContext3 context = this.contextManager.getCurrentTransaction();
        if (context != null) {
            correlationInfo = context.getCorrelationInfo();
        }
        return correlationInfo;
    }

    public void onMethodEndTracked(Object method, Object instance, String className, String methodName, Object[] params, Throwable throwable, Object retVal,
                                   int interceptorState) {
        int i = AgentState.scanFlag;
        if (this.logger.isDebugEnabled()) {
            this.logger.debug(decodedStrings[3]);
        }
        if (method instanceof CorrelationInfo) {
            CorrelationInfo correlationInfo = (CorrelationInfo) method;

            // The list is walked in order, so when several demarcation configs match, the earliest
            // one wins.
            for (Iterator localIterator = correlationInfo.getAsyncConfigs().iterator(); localIterator.hasNext(); ) {
                AsyncTransactionConfig tc = (AsyncTransactionConfig) localIterator.next();
                if ((tc.getConfigType() == AsyncTransactionConfigType.CLASS_METHOD_DEMARCATION)
                        && (MethodDataMatcher.matches(tc.getMethodDefinition(), instance,
                        className, methodName, params, throwable, retVal))) {
                    long tId = this.contextManager.getTransactionDefinitions().collectMetrics(correlationInfo, true);
                    // The id only decides whether the debug line is written. The method returns
                    // after a match whatever the id is.
                    if (tId >= 0L) {
                        if (this.logger.isDebugEnabled()) {
                            TransactionContext3 context = this.contextManager.getCurrentTransaction();
                            if (context != null) {
                                this.logger.debug(String.format(decodedStrings[2], context.getOrigin().getInternalName(), tc));
                            }
                        }
                    }
                    // Only the first matching demarcation config is applied.
                    return;
                }
                // When the scan flag is nonzero, the loop ends after the first config that did not
                // match, so later configs are never checked.
                if (i != 0)
                    return;
            }
        }
    }

    // Decodes an obfuscated string literal with a rotating XOR key.
    private static String decodeString(char[] chs) {
        // The XOR is applied in place, so the caller's array itself is changed. The key repeats
        // every five positions, and the result is interned.
        int l, i = 0;
        char[] csCpy = chs;
        for (l = csCpy.length; l > i; ++i)
            csCpy[i] ^= (i % 5 == 0 ? 19 : (i % 5 == 1 ? 69
                    : (i % 5 == 2 ? '\u001a' : (i % 5 == 3 ? ':' : '+'))));
        return new String(csCpy).intern();
    }

}
