package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ActivityHandle;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AverageAsyncProcessingTimeCounter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.EndToEndLatencyMetric;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPolicy;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;

import com.fenvetra.ee.controller.api.dto.AsyncTransactionConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The correlation state handed from a transaction to the work it starts on other threads
 * (custom activities, async exit calls): the upstream exit points, the business transaction
 * it belongs to and the async metrics shared by its continuations.
 */
public class CorrelationInfo implements ActivityHandle, MonitoredTransactionKey, ExitPolicy
{
    /** Marks an activity that has no transaction to correlate with. */
    public static final CorrelationInfo EMPTY = new CorrelationInfo();

    private TransactionContext3 transactionContext;
    private MonitoredTransaction monitoredTransaction;
    private String key;
    private String type;
    private String name;
    private String groupName;
    private String label;
    private String detail;
    private String correlationId;
    private String transactionId;
    private String capsId;
    private long businessTransactionId;
    private long sequence;
    private boolean async;
    private boolean transientTransaction;
    private boolean segmented;
    private boolean excluded;
    private boolean tracked;
    private boolean enteredLocally;
    private boolean snapshotEnabled;
    private List<ExitPoint> entries = new ArrayList<ExitPoint>();
    private Collection<AsyncTransactionConfig> asyncConfigs;
    private AverageAsyncProcessingTimeCounter averageAsyncProcessingTimeCounter;
    private EndToEndLatencyMetric endToEndLatencyMetric;
    private String diagnosticSessionId;
    private SnapshotExitCall exitCall;

    public CorrelationInfo()
    {
    }

    public CorrelationInfo(TransactionContext3 context, long sequence, boolean async, boolean transientTransaction)
    {
        this(context);
        this.sequence = sequence;
        this.async = async;
        this.transientTransaction = transientTransaction;
    }

    public CorrelationInfo(TransactionContext3 context, boolean async, boolean segmented, String label)
    {
        this(context);
        this.async = async;
        this.segmented = segmented;
        this.label = label;
    }

    private CorrelationInfo(TransactionContext3 context)
    {
        this.transactionContext = context;
        if (context != null)
        {
            this.monitoredTransaction = context.getOrigin();
            this.name = context.getName();
            this.key = context.getKey();
            this.snapshotEnabled = context.isSnapshotEnabled();
            this.diagnosticSessionId = context.getDiagnosticSessionId();
            TransactionNode node = context.getTransactionNode();
            List<SnapshotExitCall> nodeCalls = (node != null) ? node.getExitCalls() : null;
            if (nodeCalls != null && !nodeCalls.isEmpty())
            {
                this.exitCall = nodeCalls.get(nodeCalls.size() - 1);
            }
            if (monitoredTransaction != null)
            {
                this.businessTransactionId = monitoredTransaction.getId();
            }
            List<ExitPoint> segments = context.getSegments();
            if (segments != null)
            {
                this.entries.addAll(segments);
            }
        }
    }

    public TransactionContext3 getTransactionContext()
    {
        return transactionContext;
    }

    public MonitoredTransaction getMonitoredTransaction()
    {
        return monitoredTransaction;
    }

    public String getKey()
    {
        return key;
    }

    /** The business transaction's id, as the entry interceptor puts it on a cross application bread crumb. */
    public String getCorrelationKey()
    {
        return businessTransactionId != 0L ? Long.toString(businessTransactionId) : null;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public String getType()
    {
        return type;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getGroupName()
    {
        return groupName;
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public String getDetail()
    {
        return detail;
    }

    public void setDetail(String detail)
    {
        this.detail = detail;
    }

    public String getCorrelationId()
    {
        return correlationId;
    }

    public void setCorrelationId(String correlationId)
    {
        this.correlationId = correlationId;
    }

    public String getTransactionId()
    {
        return transactionId;
    }

    public String getCapsId()
    {
        return capsId;
    }

    public long getBusinessTransactionId()
    {
        return businessTransactionId;
    }

    public long getSequence()
    {
        return sequence;
    }

    public void setSequence(long sequence)
    {
        this.sequence = sequence;
    }

    public boolean isAsync()
    {
        return async;
    }

    public void setAsync(boolean async)
    {
        this.async = async;
    }

    public boolean isTransient()
    {
        return transientTransaction;
    }

    public boolean isSegmented()
    {
        return segmented;
    }

    public boolean isExcluded()
    {
        return excluded;
    }

    public void setExcluded(boolean excluded)
    {
        this.excluded = excluded;
    }

    public boolean isTracked()
    {
        return tracked;
    }

    public void setTracked(boolean tracked)
    {
        this.tracked = tracked;
    }

    /** The diagnostic session of the transaction this was built from; its continuations join it. */
    public String getDiagnosticSessionId()
    {
        return diagnosticSessionId;
    }

    /** The snapshot exit call the transaction was in when it handed this on, or null. */
    public SnapshotExitCall getExitCall()
    {
        return exitCall;
    }

    /** The flags of this correlation as one number (async 1, transient 2, segmented 4, excluded 8, tracked 16). */
    public int getState()
    {
        return (async ? 1 : 0) | (transientTransaction ? 2 : 0) | (segmented ? 4 : 0) | (excluded ? 8 : 0) | (tracked ? 16 : 0);
    }

    public boolean isEnteredLocally()
    {
        return enteredLocally;
    }

    public boolean isSnapshotEnabled()
    {
        return snapshotEnabled;
    }

    /** The exit points that led here, oldest first. */
    public List<ExitPoint> getEntries()
    {
        return entries;
    }

    public void setEntries(List<ExitPoint> entries)
    {
        this.entries = entries;
    }

    public Collection<AsyncTransactionConfig> getAsyncConfigs()
    {
        return asyncConfigs;
    }

    public void setAsyncConfigs(Collection<AsyncTransactionConfig> asyncConfigs)
    {
        this.asyncConfigs = asyncConfigs;
    }

    /** True when async demarcation rules apply to this transaction. */
    public boolean isAsyncEnabled()
    {
        return asyncConfigs != null && !asyncConfigs.isEmpty();
    }

    /** The first async demarcation rule of this transaction, null if none applies. */
    public AsyncTransactionConfig getAsyncConfig()
    {
        if (asyncConfigs == null)
        {
            return null;
        }
        Iterator<AsyncTransactionConfig> it = asyncConfigs.iterator();
        return it.hasNext() ? it.next() : null;
    }

    public AverageAsyncProcessingTimeCounter getAverageAsyncProcessingTimeCounter()
    {
        return averageAsyncProcessingTimeCounter;
    }

    public void setAverageAsyncProcessingTimeCounter(AverageAsyncProcessingTimeCounter counter)
    {
        this.averageAsyncProcessingTimeCounter = counter;
    }

    public EndToEndLatencyMetric getEndToEndLatencyMetric()
    {
        return endToEndLatencyMetric;
    }

    public void setEndToEndLatencyMetric(EndToEndLatencyMetric metric)
    {
        this.endToEndLatencyMetric = metric;
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof CorrelationInfo))
        {
            return false;
        }
        CorrelationInfo other = (CorrelationInfo) obj;
        return businessTransactionId == other.businessTransactionId && sequence == other.sequence
                && (key == null ? other.key == null : key.equals(other.key));
    }

    public int hashCode()
    {
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (int) (businessTransactionId ^ (businessTransactionId >>> 32));
        result = 31 * result + (int) (sequence ^ (sequence >>> 32));
        return result;
    }

    public String toString()
    {
        return "CorrelationInfo[" + businessTransactionId + "," + sequence + "," + correlationId + "," + entries + "]";
    }
}
