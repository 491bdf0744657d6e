package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.runtime.util.Clock;

import java.lang.ref.WeakReference;

/**
 * A ScheduledTask contains the information that will allow the maintenance thread to purge
 * requests that have taken too long to run. Additionally, this returns
 * the expiry time which helps us figure out if the task has overstayed its welcome.
 */
class ScheduledTask implements Comparable<ScheduledTask>
{
    private final WeakReference<RequestContextImpl> requestRef;
    private final WeakReference<TransactionContext> ownerRef;
    private final String                        description;
    private final long                          expiryTime;

    ScheduledTask(RequestContextImpl request, TransactionContext ownerContext, long timeout)
    {
        requestRef = new WeakReference<RequestContextImpl>(request);
        ownerRef = new WeakReference<TransactionContext>(ownerContext);
        description = request.toString();
        expiryTime = Clock.currentTimeMillis() + timeout;
    }

    boolean isExpired()
    {
        return Clock.currentTimeMillis() >= this.expiryTime;
    }

    /**
     * Expires a task: the request is purged with a timeout reason if it is still the owner's
     * current request and has not been purged yet. Otherwise this is a no-op.
     */
    void expire()
    {
        final TransactionContext owner          = ownerRef.get();
        final RequestContextImpl         requestContext = requestRef.get();

        //Make sure that the task hasn't already finished and that the owner still points to this request
        if (owner != null && requestContext != null)
        {
            if ((owner.getRequestContext() == requestContext) && requestContext.getPurgeReason() == null)
            {
                owner.clearRequestContext();
                requestContext.recordPurge(RequestContextImpl.PurgeReason.Deferred, this);
            }
        }
    }


    public long getExpiryTime()
    {
        return expiryTime;
    }

    public int compareTo(ScheduledTask that)
    {
        if (this == that)
        {
            return 0;
        }
        else if (this.expiryTime == that.expiryTime)
        {
            return 0;
        }
        else if (this.expiryTime > that.expiryTime)
        {
            return 1;
        }

        return -1;
    }

    public String getDescription()
    {
        return description;
    }
}
