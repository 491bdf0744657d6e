/*
 * Per-request context that wraps a call context and gathers what is learned about a request as it
 * is matched and named: entry point and business transaction type, matched rules and patterns,
 * request data, correlation info, and snapshot exit calls. Each instance takes a sequence number
 * from a shared counter when it is built. Timed events and purges go through a static task queue
 * and purge reporter that are created on first use and shared by all instances. A purge sets
 * purgeReason, which drives isFinished and isPending, while suspended and matched back isRejected
 * and isNamingSuppressed.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.javaspecific.IdHolderImpl;
import com.fenvetra.ee.util.spi.ElapsedTimer;
import com.fenvetra.ee.util.spi.Scheduler;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestContextImpl extends ForwardingTransactionContext implements TransactionContext2 {

    /**
     * Timeout and warning sampling constants
     */
    private static final long TIMEOUT_MILLIS = 60000L;
    /**
     * Only purges whose shared elapsedTimer value is divisible by this are logged as warnings,
     * which samples one warning in ten.
     */
    private static final long CHECK_INTERVAL = 10;

    private static final Logger logger;
    private boolean sampled = false;

    static {
        logger = Logger.getLogger(decodeString(stringToChars("")));
    }

    /**
     * Starts at 1 and is shared by every instance, so depth counts constructions (first context 1,
     * next 2), not nesting levels.
     */
    private static final AtomicCounter idCounter = new AtomicCounter(1);

    /**
     * Context characteristics
     */
    private TransactionEntryPointType entryPointType;
    private BusinessTransactionType businessTransactionType;
    /**
     * Filled together with matchedPatterns by recordMatchPoint, so the same index in both lists
     * describes one match.
     */
    private final List<IMatchPointRule> matchPointRules = new ArrayList<IMatchPointRule>(2);
    private final List<String> matchedPatterns = new ArrayList<String>(2);

    private StackTraceElement[] stackTrace;

    /**
     * Request characteristics
     */
    private Map<String, String[]> requestParameters;
    private boolean suspended;
    private boolean matched = false;
    private long startTimeMillis;

    /**
     * Correlation characteristics
     */
    private CorrelationInfo correlationInfo;

    /**
     * Additional info
     */
    private Object payload;
    private Object attribute;
    private HttpRequestInfo requestInfo;
    private String requestUri;
    private Object responseObject;

    /**
     * Cached lazily by resolveScheduler without a lock; getCachedScheduler returns null until
     * resolveScheduler has run once.
     */
    private static Scheduler scheduler;

    /**
     * Both are created on first use by the synchronized ensure methods and then shared by all
     * instances.
     */
    private static DeferredTaskQueue taskQueue;
    private static PurgeReasonReporter purgeReporter;

    /** Why a request is purged: its deferred (timeout) task expired, or it stalled on a thread whose interceptor affinity no longer matches. */
    public enum PurgeReason { Deferred, Stalled }

    /**
     * Null until recordPurge runs; volatile so that isFinished and isPending called on other
     * threads see the reason once set.
     */
    private volatile PurgeReason purgeReason;

    /**
     * Shared by all instances; the value of next() modulo CHECK_INTERVAL decides which purges also
     * warn.
     */
    final private static ElapsedTimer elapsedTimer = new IdHolderImpl();
    private final int depth;
    private boolean transientFlag;
    private ServletMatchRule servletMatchRule;
    private boolean entryPointCreated;
    private final List<Object> heldObjects = new ArrayList<Object>(2);

    /**
     * Leaves the entry point and business transaction types null; only the depth is assigned.
     */
    public RequestContextImpl() {
        super();

        this.depth = idCounter.getAndIncrement();
    }

    public RequestContextImpl(final TransactionEntryPointType entryPointType, final BusinessTransactionType businessTransactionType) {
        this.entryPointType = entryPointType;
        this.businessTransactionType = businessTransactionType;
        this.suspended = false;

        this.depth = idCounter.getAndIncrement();
    }

    public TransactionEntryPointType getEntryPointType() {
        return entryPointType;
    }

    public BusinessTransactionType getBusinessTransactionType() {
        return businessTransactionType;
    }

    public void recordMatchPoint(IMatchPointRule rule, String fullyQualifiedName) {
        // Adds one entry to each list on every call, so repeating a rule or name keeps the
        // duplicates.
        matchPointRules.add(rule);
        matchedPatterns.add(fullyQualifiedName);
    }

    public StackTraceElement[] getStackTrace() {
        return stackTrace;
    }

    public void setStackTrace(StackTraceElement[] stackTrace) {
        this.stackTrace = stackTrace;
    }

    public List<IMatchPointRule> getMatchPointRules() {
        return matchPointRules;

    }

    public List<String> getMatchedPatterns() {
        return matchedPatterns;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public void setStartTimeMillis(long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    public CorrelationInfo getCorrelationInfo() {
        return correlationInfo;
    }

    public void setCorrelationInfo(CorrelationInfo correlationInfo) {
        this.correlationInfo = correlationInfo;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public boolean isErrorReported() {
        // True as soon as recordMatchPoint has run once, because that always adds a pattern.
        return !matchedPatterns.isEmpty();
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public HttpRequestInfo getRequestInfo() {
        return requestInfo;
    }

    public void setRequestInfo(HttpRequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }

    public Map<String, String[]> getRequestParameters() {
        return requestParameters;
    }

    public void setRequestParameters(Map<String, String[]> requestParameters) {
        this.requestParameters = requestParameters;
    }

    public String getRequestUri() {
        return requestUri;
    }

    public void setRequestUri(String requestUri) {
        this.requestUri = requestUri;
    }

    public Object getAttribute() {
        return attribute;
    }

    public void setAttribute(Object attribute) {
        this.attribute = attribute;
    }

    /**
     * Returns the wrapped call context.
     *
     * @return the wrapped context
     */
    public CallContext getParentContext() {
        // Returns the delegate itself, so changes made through it affect this context.
        return delegate;
    }

    @Override
    public void setSegmentHandlers(List<RequestSegmentHandler> segmentHandlers) {
        // Segment handlers live on the delegate, not here, so this context and the wrapped one
        // share them.
        delegate.setSegmentHandlers(segmentHandlers);

    }

    @Override
    public List<RequestSegmentHandler> getSegmentHandlers() {
        return delegate.getSegmentHandlers();
    }

    public void setContextHolder(Object responseObject) {
        this.responseObject = responseObject;
        if (logger.isDebugEnabled() && responseObject != null) {
            logger.debug(strings[12] + responseObject.toString() + strings[11]
                    + toString());
        }
    }

    public Object getResponseObject() {
        return responseObject;
    }

    public void recordTimedEvent(long timeout, TransactionContext future) {
        // Unlocked null check first; ensureTaskQueue checks again under its lock, so racing
        // threads still create only one queue.
        if (taskQueue == null) {
            ensureTaskQueue();
        }

        // A null future defaults to the monitor's current context and a non-positive timeout to
        // the monitor's default, so recordTimedEvent(0, null) enqueues this with both defaults.
        if (future == null) {
            future = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();
        }

        if (timeout <= 0) {
            timeout = TransactionMonitorService4.getTransactionMonitor().getTimeoutMs();
        }

        taskQueue.enqueue(this, future, timeout);

        if (logger.isDebugEnabled()) {
            logger.debug(strings[2] + toString() + strings[14] + Long.toString(timeout)
                    + strings[13]);
        }
    }

    public boolean isSampled() {
        return sampled;
    }

    public void setSampled(boolean sampled) {
        this.sampled = sampled;
    }

    public void recordPurge(PurgeReason reason) {
        recordPurge(reason, (ScheduledTask) null);
    }

    public void recordPurge(PurgeReason reason, ScheduledTask task) {
        // The reason is stored before the reporter runs, so isFinished is already true when the
        // reporter sees this context.
        purgeReason = reason;
        if (purgeReporter == null) {
            ensurePurgeReporter();
        }

        purgeReporter.recordPurge(this, task, reason);
        // With debug on, the message is logged at debug and the method returns unless trace is
        // also enabled; with both on it can log twice. With debug off, only the sampled warning
        // can appear.
        if (logger.isDebugEnabled()) {
            logger.debug(buildPurgeMessage(reason, this));
            if (!AgentState.traceEnabled) {
                return;
            }
        }
        // only every CHECK_INTERVAL-th purge is reported as a warning
        if ((elapsedTimer.next() % CHECK_INTERVAL) == 0) {
            logger.warn(buildPurgeMessage(reason, this));
        }
    }

    /** Why this request was purged, or null while it has not been. */
    public PurgeReason getPurgeReason() {
        return purgeReason;
    }

    /**
     * Builds the text for Deferred or Stalled; reason must be non-null, since a switch on a null
     * enum throws NullPointerException.
     */
    private String buildPurgeMessage(PurgeReason reason, RequestContextImpl requestContext) {
        String message = null;

        switch (reason) {
            case Deferred:
                message = strings[2] + requestContext.toString() + strings[0];
                break;
            case Stalled:
                message =
                        strings[1] + requestContext.toString()
                        + strings[3];
                break;
        }
        return message;
    }

    /**
     * Ensures that the task queue has been initialized.  Valid TaskQueue reference must be in place to
     * record timed events.
     */
    private static synchronized void ensureTaskQueue() {
        // The second check inside the lock keeps a thread that lost the race from replacing a
        // queue that is already in use.
        if (taskQueue == null) {
            taskQueue = new DeferredTaskQueue();
        }
    }

    private static synchronized void ensurePurgeReporter() {
        if (purgeReporter == null) {
            purgeReporter = new PurgeReasonReporter();
        }
    }

    private static Scheduler resolveScheduler() {
        if (scheduler == null) {
            // Not synchronized, so threads racing here may each fetch the scheduler, and the last
            // write wins.
            scheduler = AgentConfiguration.getScheduler();
        }

        return scheduler;
    }

    public int getDepth() {
        return depth;
    }

    public boolean isTransient() {
        return transientFlag;
    }

    public void setTransient(boolean transientFlag) {
        this.transientFlag = transientFlag;
    }

    public void setServletMatchRule(ServletMatchRule rule) {
        this.servletMatchRule = rule;
    }

    public ServletMatchRule getServletMatchRule() {
        return servletMatchRule;
    }

    @Override
    public String toString() {
        // Appends only the parts that are set; the transaction name comes from the monitor's
        // current context, so the same object can print differently on different threads.
        StringBuilder builder = new StringBuilder();

        builder.append(strings[7]);

        builder.append("");
        if (entryPointType != null) {
            builder.append(strings[10]).append(entryPointType);
        }

        if (matchPointRules != null && matchPointRules.size() > 0) {
            builder.append(strings[5]).append(matchPointRules);
        }

        if (matchedPatterns != null && matchedPatterns.size() > 0) {
            builder.append(strings[4]).append(matchedPatterns);
        }

        TransactionContext tc = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();
        if (tc != null && tc.getTransactionName() != null) {
            builder.append(strings[6]).append(tc.getTransactionName()).append('\'');
        }

        if (suspended) {
            // Appended only when true; a context that is not suspended omits the field.
            builder.append(strings[9]).append(suspended);
        }

        if (requestUri != null) {
            builder.append(strings[8]).append(requestUri).append('\'');
        }

        builder.append('}');
        return builder.toString();
    }

    public void setEntryPointCreated(boolean entryPointCreated) {
        this.entryPointCreated = entryPointCreated;
    }

    public void addObject(Object object) {
        heldObjects.add(object);
    }

    public boolean isMatched() {
        return matched;
    }

    public void setMatched(boolean matched) {
        this.matched = matched;
    }

    static Scheduler getScheduler() {
        return resolveScheduler();
    }

    static Scheduler getCachedScheduler() {
        return scheduler;
    }

    private static final String[] strings = {
            decodeString(stringToChars("")), decodeString(stringToChars("")),
            decodeString(stringToChars("")), decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
            decodeString(stringToChars("")),
    };

    /** Prepare an encoded string for decoding. */
    private static char[] stringToChars(final String key) {
        final char[] chars = key.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 'q';
        }
        return chars;
    }

    /** Decipher a string. */
    private static String decodeString(final char[] encoded) {
        // Rewrites the given array in place, with the key chosen by each index modulo 5, and
        // returns the interned String.
        for (int i = 0, size = encoded.length; i < size; i++) {
            char qch = encoded[i];
            switch (i % 5) {
                case 0: {
                    qch = (char) (qch ^ 50);
                    break;
                }
                case 1: {
                    qch = (char) (qch ^ 115);
                    break;
                }
                case 2: {
                    qch = (char) (qch ^ 29);
                    break;
                }
                case 3: {
                    qch = (char) (qch ^ 15);
                    break;
                }
                default: {
                    qch = (char) (qch ^ 113);
                    break;
                }
            }
            encoded[i] = qch;
        }
        return new String(encoded).intern();
    }


    /** A request is finished once it has been purged (deferred or stalled). */
    public boolean isFinished() {
        // True after any call to recordPurge, whatever the reason.
        return purgeReason != null;
    }

    /** A request deferred to another thread is still pending there. */
    public boolean isPending() {
        // Only a Deferred purge counts as pending; a Stalled one is finished but not pending.
        return purgeReason == PurgeReason.Deferred;
    }

    /** The request records its calls while its call context captures them. */
    public boolean isRecording() {
        // Both recording queries return the wrapped call context's capture state, so they always
        // agree.
        return isCapturing();
    }

    public boolean isRecordingExitCalls() {
        return isCapturing();
    }

    /** A suspended request is not discovered as a transaction. */
    public boolean isRejected() {
        return suspended;
    }

    /** Once a match rule has named the request, no naming scheme names it again. */
    public boolean isNamingSuppressed() {
        return matched;
    }

    /** No correlation GUID is passed to a request context (nothing sets one); see {@link #getCorrelationGuid()}. */
    public boolean hasCorrelationGuid() {
        // Always false, because getCorrelationGuid returns null.
        return getCorrelationGuid() != null;
    }

    public String getCorrelationGuid() {
        return null;
    }

    public String getCorrelationGuidName() {
        return null;
    }

    /** Replaces the snapshot exit calls of the request; null just clears them. */
    public void setExitCalls(List<SnapshotExitCall> exitCalls) {
        // Clearing comes first, so null or an empty list leaves no exit calls; otherwise the given
        // calls are added in list order.
        clearExitCalls();
        if (exitCalls != null) {
            for (SnapshotExitCall exitCall : exitCalls) {
                addExitCall(exitCall);
            }
        }
    }
}
