package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.EUMRequestContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.EumConfigManager;

/**
 * Ties a business transaction that starts within a request to the end user monitoring context of
 * the thread, so that the page of the request reports it; the transaction interceptor ends the
 * entry point there when the transaction ends.
 */
public final class HttpRequestTracker {

    private HttpRequestTracker() {
    }

    public static void attach(TransactionContext3 transaction, TransactionContext2 requestContext) {
        if (transaction == null || requestContext == null || !EumConfigManager.getInstance().isEumActive()) {
            return;
        }
        ((EUMRequestContext) TransactionMonitorService4.getTransactionMonitor().getCurrentContext().getEumContextListener())
                .beginEntryPoint(requestContext.getEntryPointType());
    }
}
