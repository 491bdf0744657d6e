/*
 * Records the time when a tracked method starts and, when the method ends, asks the current
 * transaction's snapshot sampler for a call-stack sample if the call lasted at least
 * minDurationMillis. The start time is the only state passed from onMethodBeginTracked to
 * onMethodEndTracked. The end path looks up the transaction monitor, then the current context,
 * then the transaction, its snapshot and its sampler, and stops quietly at the first missing link.
 * Name, description and id are static values set once in the static initializer.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.snapshot.callstack.CallStackSampler2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMonitor;
import com.fenvetra.runtime.util.Clock;
import org.apache.log4j.Logger;

/**
 * Interceptor for leaf sampling.
 */
public class LeafSamplingInterceptor extends BaseInterceptor
{
    private static final int interceptorId;
    private static final String name;
    private static final String description;
    private static final Logger LOG;
    /**
     * Calls shorter than this many milliseconds are never sampled.
     */
    private static final int minDurationMillis = 10;

    public LeafSamplingInterceptor()
    {
    }

    public Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] parameterValues, int bciTransactionContextIndex)
    {
        // The returned value is boxed to a Long and comes back to onMethodEndTracked as its state
        // argument.
        return Clock.currentTimeMillis();
    }

    public void onMethodEndTracked(Object state, Object returnObject, String className, String methodName, Object[] parameterValues, Throwable thrownException, Object exitCallContext, int bciTransactionContextIndex)
    {
        Long beginTimestamp = (Long) state;
        // A null state means no start time is available, so no duration can be computed.
        if (beginTimestamp == null)
        {
            return;
        }

        long ts = beginTimestamp.longValue();
        long duration = Clock.currentTimeMillis() - ts;
        // The boundary is inclusive: a 9 ms call returns without any lookups, while a 10 ms call
        // goes on to sampling.
        if (duration >= minDurationMillis)
        {
            TransactionMonitor transactionMonitor = TransactionMonitorService4.getTransactionMonitor();
            TransactionContext context = transactionMonitor.getCurrentContext();
            // Without a current context there is no transaction to attach a sample to.
            if (context == null)
            {
                return;
            }

            TransactionContext3 transaction = transactionMonitor.getCurrentTransaction();
            // Each link is null-checked, so a transaction without a snapshot, or a snapshot
            // without a sampler, just skips sampling.
            SnapshotData snapshot = transaction != null ? transaction.getSnapshot() : null;
            CallStackSampler2 sampler = snapshot != null ? snapshot.getSampler() : null;
            if (sampler != null)
            {
                // The timeout is the duration multiplied by 1000, so a 25 ms call passes 25000.
                sampler.sampleWithTimeout(duration * 1000L);
            }
        }
    }

    public int getInterceptorId()
    {
        return interceptorId;
    }

    public String getName()
    {
        return name;
    }

    public String getDescription()
    {
        return description;
    }

    public boolean shouldPassParamsToOnMethodBegin()
    {
        return false;
    }

    public boolean shouldCallOnMethodEnd()
    {
        // onMethodBeginTracked only records a time, so the end callback must run for this
        // interceptor to have any effect.
        return true;
    }

    public boolean shouldPassReturnValueToOnMethodEnd()
    {
        return false;
    }

    // XOR-decodes the name and description
    static
    {
        char[] buf;

        buf = "".toCharArray();
        for (int i = 0, len = buf.length; i < len; ++i)
        {
            buf[i] = (char) (buf[i] ^ ((i % 5 == 0) ? 102 : (i % 5 == 1) ? 29 : (i % 5 == 2) ? 109 : (i % 5 == 3) ? 35 : 60));
        }
        name = new String(buf).intern();

        buf = "".toCharArray();
        for (int i = 0, len = buf.length; i < len; ++i)
        {
            buf[i] = (char) (buf[i] ^ ((i % 5 == 0) ? 102 : (i % 5 == 1) ? 29 : (i % 5 == 2) ? 109 : (i % 5 == 3) ? 35 : 60));
        }
        description = new String(buf).intern();

        // The id is the ordinal of this class's constant in the registry enum, so reordering that
        // enum changes the id.
        interceptorId = FastInterceptorClassRegistry.Id.LeafSamplingInterceptor.ordinal();
        // Must stay after the assignment of name, because the logger is looked up by that name.
        LOG = Logger.getLogger(name);
    }
}
