/*
 * Servlet interceptor that reports an id, a name and a description fixed at class load, and marks
 * each request context as finished right after the parent class builds it. When a shared agent
 * flag is set, each new context also bumps a shared counter.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.protocol.agent.util.AgentState;

public class ColdFusionServletMonitor extends
        com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.ServletInterceptor {

    /**
     * Ordinal of a registry enum constant, so reordering that enum changes the id this interceptor
     * reports.
     */
    private static final int interceptorId;
    private static final String interceptorName;
    private static final String interceptorDescription;

    static {
        // Name and description are built by XORing each char with xorKey of its position mod 5.
        char[] encodedName = "".toCharArray();

        int length = encodedName.length;
        char[] cp = encodedName;

        short n = 0;
        while (length > n) {
            char e = cp[n];
            cp[n] = (char) (e ^ ColdFusionServletMonitor.xorKey(n % 5));
            length = cp.length;
            ++n;
        }

        String decodedName = new String(cp);
        interceptorName = decodedName.intern();
        char[] encodedDescription = "".toCharArray();

        int length2 = encodedDescription.length;
        char[] cp2 = encodedDescription;

        short n2 = 0;
        while (length2 > n2) {
            char e = cp2[n2];
            cp2[n2] = (char) (e ^ ColdFusionServletMonitor.xorKey(n2 % 5));
            length2 = cp2.length;
            ++n2;
        }

        String decodedDescription = new String(cp2);
        interceptorDescription = decodedDescription.intern();

        interceptorId = FastInterceptorClassRegistry.Id.ColdFusionBootstrapServletInterceptor.ordinal();
    }

    @Override
    public int getInterceptorId() {
        return interceptorId;
    }

    @Override
    protected com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo newRequestContext(
            TransactionContext transactionContext, Object request, Object connection,
            String transactionName) {
        // Read before the parent call, so the counter decision uses the flag's value at entry.
        final boolean servletFlag = AgentState.servletFlag;
        com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo requestContext =
            super.newRequestContext(transactionContext, request, connection, transactionName);

        // the request context created here is marked as finished right away
        requestContext.setFinished(true);
        // The counter only moves when the flag was true at entry; the returned context is finished
        // either way.
        if (servletFlag) {
            ++AgentState.counter;
        }
        return requestContext;
    }

    @Override
    public String getName() {
        return ColdFusionServletMonitor.interceptorName;
    }

    @Override
    public String getDescription() {
        return ColdFusionServletMonitor.interceptorDescription;
    }
    /**
     * Callers pass n % 5, so k is 0 to 4; position 4 uses the default value.
     */
    private static int xorKey(int k) {
        switch (k) {
            case 0:
                return 61;
            case 1:
                return 41;
            case 2:
                return 88;
            case 3:
                return 98;
        }
        return 71;
    }
}
