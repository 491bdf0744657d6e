/*
 * After a tracked method returns a non-null value, reports its class and method names to the loop
 * reporter of the current transaction context. Reporting happens only when a context exists and
 * loop reporting is enabled for it. The begin callback keeps no state, and the id, name and
 * description are static values set in the static initializer.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;

public class LoopReportInterceptor extends BaseInterceptor
{
    private static final int interceptorId;
    private static final String name;
    private static final String description;

    public int getInterceptorId()
    {
        return interceptorId;
    }

    public boolean shouldCallOnMethodEnd()
    {
        // All of this interceptor's work happens at method end, so the end callback has to be
        // enabled.
        return true;
    }

    public Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] parameterValues, int bciTransactionContextIndex)
    {
        // No state is needed at the end, so nothing is carried over.
        return null;
    }

    public void onMethodEndTracked(Object state, Object returnObject, String className, String methodName, Object[] parameterValues, Throwable thrownException, Object exitCallContext, int bciTransactionContextIndex)
    {
        // Calls that return null are never reported.
        if (returnObject == null)
        {
            return;
        }

        final TransactionMonitor transactionMonitor = TransactionMonitorService4.getTransactionMonitor();
        final TransactionContext context = transactionMonitor.getCurrentContext();
        // The null check comes first so that isLoopReportingEnabled is never called on a missing
        // context.
        if (context == null || !context.isLoopReportingEnabled())
        {
            return;
        }

        context.getLoopReporter().report(className, methodName);
    }

    public String getName()
    {
        return name;
    }

    public String getDescription()
    {
        return description;
    }

    // XOR-decodes the name and description
    static
    {
        char[] buf;

        buf = "".toCharArray();
        for (int i = 0, len = buf.length; i < len; ++i)
        {
            buf[i] = (char) (buf[i] ^ ((i % 5 == 0) ? 1 : (i % 5 == 1) ? 86 : (i % 5 == 2) ? 96 : (i % 5 == 3) ? 49 : 34));
        }
        name = new String(buf).intern();

        buf = "".toCharArray();
        for (int i = 0, len = buf.length; i < len; ++i)
        {
            buf[i] = (char) (buf[i] ^ ((i % 5 == 0) ? 1 : (i % 5 == 1) ? 86 : (i % 5 == 2) ? 96 : (i % 5 == 3) ? 49 : 34));
        }
        description = new String(buf).intern();

        // The id is the ordinal of this class's enum constant in the registry, so it depends on
        // the order of that enum.
        interceptorId = FastInterceptorClassRegistry.Id.LoopReportInterceptor.ordinal();
    }
}
