/*
 * Tracks one snapshot session for a monitored transaction and decides whether another snapshot may
 * be taken. shouldSnapshot compares atomic snapshot, call and failure counters against caps set
 * through setters, then compares the session's age since createdAt against intervalMillis. check,
 * the ConditionCheck hook, counts a failure when retry is enabled. It then uses the exception flag
 * or the global threshold manager to decide whether the transaction qualifies. update and
 * clearSnapshotCounts zero different counter pairs, so a caller picks one according to which
 * window is rolling over.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ThresholdCompareResult;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotPolicy;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.runtime.util.TimeUtil;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.spi.BoundedCounter;
import org.apache.log4j.Logger;

public class SnapshotRecord
        implements ConditionCheck
{
    /**
     * This is assigned in the static block at the end of the class, after strings is built.
     */
    private static final Logger LOG;
    /**
     * These are text fragments for toString and for the debug messages in shouldSnapshot and
     * check. Each is produced once at class load by xorChars followed by xorToString.
     */
    private static final String strings[] = { xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")) };

    private SnapshotPolicy policy;
    private MonitoredTransaction transactionContext;
    /**
     * The constructor seeds this from the transaction's id, not from a clock; equals and hashCode
     * key on it together with policy.
     */
    private long lastSnapshotTime;
    private long createdAt;

    /**
     * maxSnapshots and maxCalls default to 0, and shouldSnapshot returns false while a counter
     * (starting at 0) is at or above its cap. Both must be set above 0 before any snapshot is
     * allowed.
     */
    private int maxSnapshots;


    private int maxCalls;
    private BoundedCounter snapshotCount = new AtomicCounter();
    private BoundedCounter callCount = new AtomicCounter();
    private BoundedCounter failureCount = new AtomicCounter();
    private String transactionName;
    private String correlationId;
    private boolean retryEnabled;
    /**
     * This is the session lifetime measured from createdAt. At its default of 0, shouldSnapshot
     * refuses as soon as createdAt is not in the future.
     */
    private int intervalMillis;

    /**
     * A value of 0 switches the failure cap off in shouldSnapshot.
     */
    private int maxFailures;

    public SnapshotRecord(SnapshotPolicy policy, MonitoredTransaction mt, boolean retryEnabled, String transactionName)
    {
        this.policy = policy;
        transactionContext = mt;
        lastSnapshotTime = mt.getId();
        this.retryEnabled = retryEnabled;
        this.transactionName = transactionName;
        // Stamping the creation time here starts the interval that shouldSnapshot's age test
        // measures.
        createdAt = Clock.currentTimeMillis();
    }

    public SnapshotPolicy getPolicy()
    {
        return policy;
    }

    public void setPolicy(SnapshotPolicy policy)
    {
        this.policy = policy;
    }

    public long getLastSnapshotTime()
    {
        return lastSnapshotTime;
    }

    public void setLastSnapshotTime(long lastSnapshotTime)
    {
        this.lastSnapshotTime = lastSnapshotTime;
    }

    public int getMaxSnapshots()
    {
        return maxSnapshots;
    }

    public void setMaxSnapshots(int maxSnapshots)
    {
        this.maxSnapshots = maxSnapshots;
    }

    public int getIntervalMillis()
    {
        return intervalMillis;
    }

    public void setIntervalMillis(int intervalMillis)
    {
        this.intervalMillis = intervalMillis;
    }

    public int getSnapshotCount()
    {
        return snapshotCount.get();
    }

    public int getCallCount()
    {
        return callCount.get();
    }

    public int getMaxCalls()
    {
        return maxCalls;
    }

    public void setMaxCalls(int maxCalls)
    {
        this.maxCalls = maxCalls;
    }

    public void resetCounters()
    {
        // This increments callCount and snapshotCount by one each; recordCall undoes exactly this
        // pair.
        callCount.increment();
        snapshotCount.increment();
    }

    public void recordCall()
    {
        // This lowers both counters by one; check calls it when a failure misses the threshold, so
        // that attempt does not use up room under maxCalls or maxSnapshots.
        callCount.decrement();
        snapshotCount.decrement();
    }

    public boolean isRetryEnabled()
    {
        return retryEnabled;
    }

    public void setRetryEnabled(boolean retryEnabled)
    {
        this.retryEnabled = retryEnabled;
    }

    public long getCreatedAt()
    {
        return createdAt;
    }

    public void setCreatedAt(long createdAt)
    {
        this.createdAt = createdAt;
    }

    /** A new minute of the session: the per-minute snapshot and attempt counts start again. */
    public void update()
    {
        // Only callCount and failureCount are zeroed here; snapshotCount keeps its value until
        // clearSnapshotCounts runs.
        callCount.set(0);
        failureCount.set(0);
    }

    public void clearSnapshotCounts()
    {
        // callCount is left as it is; failureCount is zeroed both here and by update.
        snapshotCount.set(0);
        failureCount.set(0);
    }

    public int getMaxFailures()
    {
        return maxFailures;
    }

    public void setMaxFailures(int maxFailures)
    {
        this.maxFailures = maxFailures;
    }

    public int getFailureCount()
    {
        int ret = failureCount.get();
        return ret;
    }

    public boolean shouldSnapshot()
    {
        // The tests run in order and the first hit returns false: snapshot cap, call cap, failure
        // cap, then age. For example, with maxSnapshots 5 and snapshotCount 5 it returns false
        // without looking at calls.
        if (snapshotCount.get() >= maxSnapshots)
        {
            if (LOG.isDebugEnabled())
            {
                LOG.debug(strings[13] + snapshotCount + "" + maxSnapshots);
            }
            return false;
        }
        if (callCount.get() >= maxCalls)
        {
            if (LOG.isDebugEnabled())
            {
                LOG.debug(strings[7] + callCount.get() + "" + maxCalls);
            }
            return false;
        }
        // The failure cap applies only when retry is on and maxFailures is non-zero. For example,
        // retryEnabled with maxFailures 3 and failureCount 3 gives false.
        if (retryEnabled && maxFailures != 0 && failureCount.get() >= maxFailures)
        {
            if (LOG.isDebugEnabled())
            {
                LOG.debug(strings[11] + failureCount.get() + "" + maxFailures);
            }
            return false;
        }
        else if (Clock.currentTimeMillis() - createdAt >= intervalMillis)
        {
            if (LOG.isDebugEnabled())
            {
                LOG.debug(strings[6] + TimeUtil.formatTimestamp(createdAt) + strings[10] + intervalMillis + strings[8] + TimeUtil.formatTimestamp(Clock.currentTimeMillis()));
            }
            return false;
        }
        else
        {
            if (LOG.isDebugEnabled())
            {
                LOG.debug(strings[12] + snapshotCount + strings[9] + callCount + "" + maxFailures);
            }
            return true;
        }
    }

    public String getCorrelationId()
    {
        return correlationId;
    }

    public void setCorrelationId(String correlationId)
    {
        this.correlationId = correlationId;
    }

    /**
     * Without retry every evaluation qualifies and no counter changes. With retry, failureCount is
     * bumped before the threshold test, so even a qualifying call counts toward maxFailures. A
     * call that does not qualify also calls recordCall.
     */
    public boolean check(int policyEvaluationCount, boolean isException)
    {
        boolean enoughFailures;

        if (retryEnabled)
        {
            if (LOG.isDebugEnabled())
            {
                LOG.debug(SnapshotRecord.strings[4] + lastSnapshotTime + SnapshotRecord.strings[3] + failureCount);
            }

            failureCount.increment(); //Always bump failure count

            enoughFailures = isAboveThreshold(policyEvaluationCount, isException);

            if (enoughFailures)
            {
                if (LOG.isDebugEnabled())
                {
                    LOG.debug(SnapshotRecord.strings[2]);
                }
                return true;
            }
            else
            {
                if (LOG.isDebugEnabled())
                {
                    LOG.debug(SnapshotRecord.strings[5]);
                }
                this.recordCall();
                return false;
            }
        }

        return true;
    }

    /**
     * An exception qualifies outright. Otherwise the global transaction monitor's threshold
     * manager evaluates this record's transaction for policyEvaluationCount, and any result other
     * than BELOW_THRESHOLD qualifies.
     */
    private boolean isAboveThreshold(int policyEvaluationCount, boolean isException)
    {
        if (isException)
        {
            return true;
        }

        return TransactionMonitorService4.getTransactionMonitor().getThresholdManager().getMetrics(this.transactionContext, policyEvaluationCount).getResult() != ThresholdCompareResult.Result.BELOW_THRESHOLD;
    }

    /**
     * Two records are equal when they are of the same class and have the same lastSnapshotTime and
     * the same policy reference. Counters, names and limits are ignored, which matches hashCode.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }

        SnapshotRecord that = (SnapshotRecord) obj;

        if (lastSnapshotTime != that.lastSnapshotTime)
        {
            return false;
        }
        if (policy != that.policy)
        {
            return false;
        }

        return true;
    }

    public String getTransactionName()
    {
        return transactionName;
    }

    public void setTransactionName(String transactionName)
    {
        this.transactionName = transactionName;
    }

    public MonitoredTransaction getTransactionContext()
    {
        return transactionContext;
    }

    @Override
    public int hashCode()
    {
        // When AgentState.countFlag is set, every hash also increments the shared
        // AgentState.counter, so hash-map lookups on records change that counter.
        boolean countFlag = AgentState.countFlag;
        int result = policy != null ? policy.hashCode() : 0;
        // The 64-bit time is folded into an int before mixing. For example, policy null and
        // lastSnapshotTime 5 give 31*0 + (5 ^ 0) = 5.
        result = 31 * result + (int) (lastSnapshotTime ^ (lastSnapshotTime >>> 32));
        if (countFlag)
        {
            ++AgentState.counter;
        }
        return result;
    }

    @Override
    public String toString()
    {
        // The result is policy and lastSnapshotTime, each placed after its own fragment.
        return strings[0] + policy + strings[1] + lastSnapshotTime + "";
    }

    /**
     * Arrays of two or more chars come back unchanged; below that, the first char is XORed with
     * 0x5D before xorToString applies its own key.
     */
    private static char[] xorChars(String input)
    {
        char[] cs = input.toCharArray();
        if (cs.length < 2)
        {
            cs[0] ^= 0x5D;
        }
        return cs;
    }

    private static String xorToString(char[] cs)
    {
        int n = cs.length;
        int n2 = 0;
        while (n > n2)
        {
            int n3;
            int n4 = n2;
            // Each char is XORed in place with a key picked by position modulo 5 (41, 18, 65, 37,
            // 93 for remainders 0 to 4). Position 6, for instance, uses 18.
            cs[n4] = (char) (cs[n4] ^
                    ((n3 = n2++ % 5) != 0 ?
                    (n3 != 1 ?
                            (n3 != 2 ?
                                    (n3 != 3 ?
                                            93 :
                                            37) :
                                    65) :
                            18) :
                    41));
        }
        // Interning makes equal results share one String instance.
        return new String(cs).intern();
    }

    /**
     * This runs after the strings initializer because static initializers execute in source order;
     * LOG's name goes through the same two-step transform.
     */
    static
    {
        LOG = Logger.getLogger(xorToString(xorChars("")));
    }
}
