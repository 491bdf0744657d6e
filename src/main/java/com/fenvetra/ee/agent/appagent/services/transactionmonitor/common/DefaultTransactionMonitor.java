/*
 * Holds the per-request monitoring state that interceptors on one thread set and read: the current
 * transaction and request span, the transaction name, matched rules and names, a queue of service
 * endpoint metrics, a cross-app breadcrumb and many flags. Four flags (verbose, metrics, full
 * capture, suppress output) are also written into a static map keyed by thread id, so a monitor
 * built later on the same thread starts with the values recorded there. The transaction name is
 * tied to a span through lastRequestId: captureLastRequestId records the span's depth, and
 * clearing that same span later drops the name. reset and resetAll clear most request state for
 * reuse of the instance, while release also removes the thread's map entry.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.AgentServiceLocator;
import com.fenvetra.ee.agent.appagent.services.ExitCallPublisher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ActivityHandle;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.LoopReporter;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger.TrackingFlags;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.EUMContextListener;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.EUMRequestContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.AsyncExitPointStart;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointMetrics;
import com.fenvetra.protocol.agent.util.AttributeMap;
import com.fenvetra.protocol.agent.util.AttributeMapFactory;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.protocol.agent.util.ThreadUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;
import com.fenvetra.ee.util.collections.LinkedQueue;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.logging.ActivityLogger;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Each accessor reads or writes plain instance fields without locking; the only static state that
 * changes after class loading is the threadFlags map.
 */
public class DefaultTransactionMonitor implements TransactionContext {

	private static final Logger logger;
	private boolean analysisEnabled;
	private String groupName;
	private String accountName;
	private HttpRequestInfo requestInfo;
	
	/**
	 * Bit values kept in a thread's FlagSet: V mirrors verboseEnabled, U metricsEnabled, W
	 * fullCapture and X suppressOutput; being distinct powers of two they can be combined in one
	 * set.
	 */
	private static final int FLAG_V = 0x0001;
	private static final int FLAG_U = 0x0002;
	private static final int FLAG_W = 0x0004;
	private static final int FLAG_X = 0x0008;
	/**
	 * Shared by all instances and keyed by the id ThreadUtil reports for the current thread, with
	 * 50 given as its bound. Entries are put only by setFlag and removed by release or when
	 * updateFlags returns 0.
	 */
	private static final BoundedMap<Long, FlagSet> threadFlags = new BoundedMap<Long, FlagSet>(50);
	/**
	 * Read once in the constructor and not consulted again, so afterwards the four boolean fields
	 * are the values this instance uses.
	 */
	private FlagSet threadState;

	/**
	 * Copies the thread's recorded bits into the four boolean fields, or sets all four false when
	 * the thread has no entry. Example: after setFullCapture(true) on a thread with no entry the
	 * map holds FlagSet(0x0004), and a monitor built later on that thread starts with fullCapture
	 * true.
	 */
	public DefaultTransactionMonitor() {
		// pick up the flags that are still recorded for the current thread
		threadState = threadFlags.get(ThreadUtil.getThreadId(Thread.currentThread()));
		if (threadState == null) {
			verboseEnabled = false;
			metricsEnabled = false;
			fullCapture = false;
			suppressOutput = false;
			return;
		}
		metricsEnabled = threadState.containsFlag(FLAG_U);
		verboseEnabled = threadState.containsFlag(FLAG_V);
		fullCapture = threadState.containsFlag(FLAG_W);
		suppressOutput = threadState.containsFlag(FLAG_X);
	}

	private boolean verboseEnabled;
	private boolean metricsEnabled;
	private boolean fullCapture;
	private boolean suppressOutput;
	private static final ActivityLogger internalLogger;
	
	private TransactionContext3 currentTransaction = null;
	private final LoopReporter loopReporter = new LoopReporter(this);
	private TransactionContext2 currentSpan = null;
	private boolean inProgress = false;
	private final AttributeMap attributes = AttributeMapFactory.create(internalLogger);
	private final EUMContextListener eumBinding = new EUMRequestContext();
	/**
	 * The transaction name; clearSpanIfMatching nulls it when the current span's depth equals
	 * lastRequestId.
	 */
	private String requestKey;
	private ActivityHandle currentMatch;
	private final TrackingFlags errorLog = new TrackingFlags();
	private boolean skipAnalysis;
	private boolean sampled = false;
	/**
	 * Depth recorded by captureLastRequestId and returned by getDepth; setTransactionName,
	 * resetCallStack and resetAll put it back to 0.
	 */
	private int lastRequestId;
	/**
	 * Created on the first addServiceEndpointMetrics; null stands for no queued metrics.
	 */
	private LinkedQueue endpointQueue;
	/**
	 * Resolved from the locator when the monitor is built; resetAll resolves it again whenever the
	 * current one reports isEnabled false.
	 */
	private ExitCallPublisher configProvider = AgentServiceLocator.getInstance().resolveConfiguration();
	private boolean cleanupPending;
	private static final String[] strings;

	static {
		// Index 5 names both loggers; indexes 0 to 4 are the debug messages of
		// clearRequestContext, addServiceEndpointMetrics, setTransactionName and
		// getServiceEndpointMetrics.
		strings = new String[6];
		strings[0] = decode("");
		strings[1] = decode("");
		strings[2] = decode("");
		strings[3] = decode("");
		strings[4] = decode("");
		strings[5] = decode("");
		logger = Logger.getLogger(strings[5]);
		internalLogger = new FrameCollectionContext(Logger.getLogger(strings[5]));
	}

	/**
	 * XORs each character with one of five fixed keys chosen by its index modulo 5 and returns the
	 * interned string; applying the same pass twice gives back the input.
	 */
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			char c = chars[i];
			switch (i % 5) {
			case 0:
				c = (char) (c ^ 45);
				break;
			case 1:
				c = (char) (c ^ 21);
				break;
			case 2:
				c = (char) (c ^ 44);
				break;
			case 3:
				c = (char) (c ^ 64);
				break;
			default:
				c = (char) (c ^ 112);
				break;
			}
			chars[i] = c;
		}
		return new String(chars).intern();
	}

	@Override
	public void finish() {
		// isActive reports this field; only markInProgress sets it, while finish and resetAll
		// clear it.
		this.inProgress = false;
	}
	
	public void markInProgress() {
		this.inProgress = true;
	}
	
	@Override
	public boolean isActive() {
		return this.inProgress;
	}
	
	@Override
	public void setCurrentTransaction(TransactionContext3 tx) {
		this.currentTransaction = tx;
	}
	
	@Override
	public TransactionContext3 getCurrentTransaction() {
		return this.currentTransaction;
	}
	
	/**
	 * Clearing the excluded flag as well means canStartTransaction is true again after this or
	 * stopTransaction.
	 */
	public void clearTransaction() {
		this.currentTransaction = null;
		this.skipAnalysis = false;
	}
	
	@Override
	public void setRequestContext(TransactionContext2 span) {
		// Passing the span already held does nothing. Otherwise the outgoing span gets the same
		// check as clearRequestContext, so the transaction name is dropped when that span was the
		// captured one.
		if (this.currentSpan != span) {
			clearSpanIfMatching();
			this.currentSpan = span;
		}
	}
	
	@Override
	public TransactionContext2 getRequestContext() {
		return this.currentSpan;
	}
	
	@Override
	public void clearRequestContext() {
		// When the current span was not the captured one the name is kept and, with debug on,
		// logged together with the span; the span itself is dropped either way.
		if (!clearSpanIfMatching()) {
			if (null != this.currentSpan && null != this.requestKey && logger.isDebugEnabled()) {
				logger.debug(strings[1] + this.currentSpan + strings[0] + this.requestKey);
			}
		}
		this.currentSpan = null;
	}

	/**
	 * Example: captureLastRequestId with a span of depth 3 sets lastRequestId to 3; clearing while
	 * that span is current returns true and nulls requestKey. If setTransactionName ran in
	 * between, lastRequestId is 0 and the name survives. Because 0 is also the default, a span of
	 * depth 0 matches without any capture.
	 */
	private boolean clearSpanIfMatching() {
		boolean matched = false;
		if (null != this.currentSpan && this.currentSpan.getDepth() == this.lastRequestId) {
			matched = true;
			this.requestKey = null;
		}
		return matched;
	}
	
	@Override
	public EUMContextListener getEumContextListener() {
		return this.eumBinding;
	}
	
	@Override
	public EnabledFlag getEnabledFlag(@SuppressWarnings("rawtypes") Class cls) {
		// The stored value is cast, so a value of another type under that class key throws
		// ClassCastException.
		return (EnabledFlag) attributes.get(cls);
	}

	@Override
	public void setEnabledFlag(EnabledFlag flag) {
		attributes.put(flag);
	}
	
	@Override
    public void reset() {
        final boolean clearEndpoints = true;
		final boolean resetMatch = true;
        resetAll(resetMatch, clearEndpoints);
    }

    /**
     * Keeps a non-empty endpoint queue so its metrics outlive the reset, though an empty queue is
     * still dropped; the argument decides whether the current span is cleared.
     */
    public void resetWithOption(boolean isResetMatch)
    {
        resetAll(isResetMatch, false);
    }

    /**
     * Leaves metricsEnabled, fullCapture, the field named sampled, the breadcrumb, the transaction
     * state, the attribute map and the entry, async, complete, tracking and pass-through flags as
     * they are.
     */
    public void resetAll(boolean forceReset, boolean clearEndpoints)
    {
        if (forceReset)
        {
            currentSpan = null;
        }
        currentTransaction = null;
        inProgress = false;
        // Only the instance field is cleared; the thread's FlagSet keeps FLAG_X (and FLAG_V
        // below), so a monitor built later on this thread reads them again unless release ran.
        suppressOutput = false;
        requestKey = null;
        currentMatch = null;
        errorLog.reset();
        verboseEnabled = false;
        skipAnalysis = false;
        lastRequestId = 0;
        if (null != endpointQueue)
        {
            if (clearEndpoints)
            {
                endpointQueue = null;
            } else
            if (endpointQueue.size() == 0)
            {
                endpointQueue = null;
            }
        }
        if (!configProvider.isEnabled())
        {
            refreshConfigProvider();
        }
        // Also clears the cleanup-pending and reported flags, the match rules, the matched names
        // and the request info.
        clearState();
        analysisEnabled = false;
        groupName = null;
        accountName = null;
        transactionProperties = null;
        requestedGroupName = null;
        requestedTransactionName = null;
        transientFlag = false;
        // enabled returns to true, so isSuspended is false after every reset.
        enabled = true;
        exitPoints = null;
    }
	
	@Override
	public String getTransactionName() {
		return this.requestKey;
	}
	
	@Override
	public void setTransactionName(String requestKey) {
		// Replacing a name is only logged. Setting lastRequestId to 0 forgets any earlier capture,
		// so clearing the request context keeps the new name unless captureLastRequestId runs
		// again or the span's depth is 0.
		if (null != this.requestKey && logger.isDebugEnabled()) {
			logger.debug(strings[3]);
		}
		this.requestKey = requestKey;
		this.lastRequestId = 0;
	}
	
	@Override
	public ActivityHandle getActivityHandle() {
		return this.currentMatch;
	}
	
	@Override
	public void setActivityHandle(ActivityHandle handle) {
		this.currentMatch = handle;
	}
	
	@Override
	public TrackingFlags getErrorTracking() {
		return this.errorLog;
	}
	
	public boolean isMetricsEnabled() {
		return metricsEnabled;
	}
	
	public void setMetricsEnabled(boolean metricsEnabled) {
		// The thread map is written before the field, so monitors built later on this thread
		// inherit the value.
		setFlag(FLAG_U, metricsEnabled);
		this.metricsEnabled = metricsEnabled;
	}
	
	public boolean isVerboseEnabled() {
		return verboseEnabled;
	}
	
	public void setVerboseEnabled(boolean verboseActivityEnabled) {
		setFlag(FLAG_V, verboseActivityEnabled);
		this.verboseEnabled = verboseActivityEnabled;
	}
	
	public boolean isSuppressOutput() {
		return suppressOutput;
	}
	
	public void setSuppressOutput(boolean suppressOutput) {
		setFlag(FLAG_X, suppressOutput);
		this.suppressOutput = suppressOutput;
	}
	
	public boolean isFullCapture() {
		return fullCapture;
	}
	
	public void setFullCapture(boolean fullCapture) {
		setFlag(FLAG_W, fullCapture);
		this.fullCapture = fullCapture;
	}

	/**
	 * With no entry for the thread, a true value creates FlagSet(flag) and a false one does
	 * nothing; with an entry, updateFlags applies the change and a return of 0 removes the entry.
	 * Example: setVerboseEnabled(true) then setVerboseEnabled(false) on a thread without an entry
	 * puts FlagSet(0x0001), then passes (0x0001, false) to updateFlags.
	 */
	public void setFlag(int flag, boolean value) {
		FlagSet flagSet = threadFlags.get(ThreadUtil.getThreadId(Thread.currentThread()));
		if (null == flagSet) {
			if (value) {
				threadFlags.put(ThreadUtil.getThreadId(Thread.currentThread()), new FlagSet(flag));
			}
		} else {
			if (flagSet.updateFlags(flag, value) == 0) {
				threadFlags.remove(ThreadUtil.getThreadId(Thread.currentThread()));
			}
		}
	}
	
	@Override
	public boolean isExcluded() {
		return skipAnalysis;
	}
	
	@Override
	public void setExcluded(boolean skipAnalysis) {
		this.skipAnalysis = skipAnalysis;
	}
	
	/**
	 * Needs both a span and a name; otherwise lastRequestId keeps whatever it held.
	 */
	public void captureLastRequestId() {
		if (null != this.currentSpan && null != this.requestKey) {
			this.lastRequestId = this.currentSpan.getDepth();
		}
	}
	
	@Override
	public ServiceEndpointMetrics getServiceEndpointMetrics() {
		// Removes the entry it returns; with no queue, as after reset, the result is null.
		if (null != endpointQueue) {
			ServiceEndpointMetrics dequeue = (ServiceEndpointMetrics)endpointQueue.dequeue();
			if (logger.isDebugEnabled()) {
				logger.debug(String.format(strings[4], dequeue.toString()));
			}
			return dequeue;
		}
		return null;
	}
	
	@Override
	public ServiceEndpointMetrics getLastServiceEndpointMetrics() {
		// Reads without removing, giving null when the queue is absent or empty.
		if (null != endpointQueue && !endpointQueue.isEmpty()) {
			return (ServiceEndpointMetrics)endpointQueue.peek();
		}
		return null;
	}
	
	@Override
	public void addServiceEndpointMetrics(ServiceEndpointMetrics metrics) {
		if (null == endpointQueue) {
			endpointQueue = new LinkedQueue();
		}
		endpointQueue.enqueue(metrics);
		if (logger.isDebugEnabled()) {
			logger.debug(String.format(strings[2], metrics.toString()));
		}
	}
	
	@Override
	public int getServiceEndpointMetricsCount() {
		// 0 when no queue exists; getWeight returns this count.
		if (null != endpointQueue) {
			return endpointQueue.size();
		}
		return 0;
	}
	
	public LinkedQueue getEndpointQueue() {
		return this.endpointQueue;
	}
	
	@Override
	public ExitCallPublisher getExitCallPublisher() {
		return this.configProvider;
	}
	
	@Override
	public void setExitCallPublisher(ExitCallPublisher configProvider) {
		// A null argument is ignored and the current publisher stays.
		if (null != configProvider) {
			this.configProvider = configProvider;
		}
	}
	
	public void refreshConfigProvider() {
		configProvider = AgentServiceLocator.getInstance().resolveConfiguration();
	}
	
	public boolean isCleanupPending() {
		return cleanupPending;
	}
	
	public void setCleanupPending(boolean pending) {
		this.cleanupPending = pending;
	}
	
	/**
	 * Backed by analysisEnabled, which resetAll clears; isRecording and setRecording use the
	 * separate field named sampled, which resetAll leaves alone.
	 */
	@Override
	public boolean isSampled() {
		return analysisEnabled;
	}
	
	@Override
	public void setSampled(boolean sampled) {
		this.analysisEnabled = sampled;
	}
	
	@Override
	public String getCorrelationId() {
		return groupName;
	}
	
	@Override
	public void setCorrelationId(String groupName) {
		this.groupName = groupName;
	}
	
	@Override
	public String getQualifier() {
		return accountName;
	}
	
	@Override
	public void setQualifier(String accountName) {
		this.accountName = accountName;
	}
	
	private List<String> headers;
	private List<IMatchPointRule> matchRules;
	private boolean matched;
	
	@Override
	public boolean isInstrumented() {
		// True once setRequestName has added a name since the last clearMatchedNames or
		// clearState.
		return null != headers && headers.size() > 0;
	}
	
	@Override
	public HttpRequestInfo getRequestInfo() {
		return this.requestInfo;
	}
	
	@Override
	public void setRequestInfo(HttpRequestInfo requestInfo) {
		this.requestInfo = requestInfo;
	}
	
	@Override
	public void setRequestName(String header) {
		if (null == headers) {
			headers = new ArrayList<String>();
		}
		headers.add(header);
	}
	
	@Override
	public List<String> getMatchedNames() {
		// The list itself, not a copy, or null when no name was added.
		return this.headers;
	}
	
	@Override
	public void clearMatchedNames() {
		this.headers = null;
	}
	
	@Override
	public List<IMatchPointRule> getMatchPointRules() {
		return this.matchRules;
	}
	
	@Override
	public void addMatchPointRule(IMatchPointRule matchRule) {
		// Created on first use; rules are appended in call order and repeats are kept.
		if (null == this.matchRules) {
			this.matchRules = new ArrayList<IMatchPointRule>();
		}
		this.matchRules.add(matchRule);
	}
	
	@Override
	public void clearMatchPointRules() {
		this.matchRules = null;
	}
	
	@Override
	public boolean isReported() {
		return matched;
	}
	
	@Override
	public void setReported(boolean matched) {
		this.matched = matched;
	}
	
	@Override
	public void addRequestMatchRule(ServletMatchRule rule, String header, boolean matched, HttpRequestInfo requestInfo) {
		addMatchPointRule(rule);
		setRequestName(header);
		setReported(matched);
		setRequestInfo(requestInfo);
	}
	
	@Override
	public void clearState() {
		setCleanupPending(false);
		setReported(false);
		clearMatchPointRules();
		clearMatchedNames();
		setRequestInfo((HttpRequestInfo)null);
	}

	private CrossAppBreadCrumb exitContext;
	
	@Override
	public void setIdentifier(String exitName){
		// Without a breadcrumb the setters do nothing and the getters give null or false.
		if (exitContext != null){
			exitContext.setExitName(exitName);
	   }
	}
	
	@Override
	public String getIdentifier(){
		if (exitContext != null){
			return exitContext.getExitName();
		}
		
		return null;
	}
	
	@Override
	public void setDeferred(boolean flag){
		if (exitContext != null){
			exitContext.setExitFlag(flag);
		}
}
	@Override
	public boolean isDeferred(){
		if (exitContext != null){
			return exitContext.isExitFlagSet();
		}
		
		return false;
	}
	@Override
	public String getStatus(){
		if (exitContext != null){
			return exitContext.getExitCategory();
		}
		
		return null;
	}
	
	@Override
	public void setStatus(String category){
		if (exitContext != null){
			exitContext.setExitCategory(category);
		}
	}
	
	@Override
	public boolean isRecording() {
		return sampled;
	}
	
	@Override
	public void setRecording(boolean sampled) {
		this.sampled = sampled;
	}
	
	@Override
	public CrossAppBreadCrumb getCrossAppBreadCrumb() {
		return exitContext;
	}

	@Override
	public void setCrossAppBreadCrumb(CrossAppBreadCrumb breadCrumb) { 
		// Stores only when clearing (null) or when none is held yet, so the first breadcrumb stays
		// until setCrossAppBreadCrumb(null) is called; a second non-null one is ignored.
		if (breadCrumb == null || exitContext == null) {
			this.exitContext = breadCrumb; 
		}
	}

	private TransactionState transactionState;
	private boolean entered;
	private boolean registered;
	private boolean async;
	private boolean complete;
	private boolean tracking;
	private boolean passThrough;

	@Override
	public void release() {
		reset();
		threadFlags.remove(ThreadUtil.getThreadId(Thread.currentThread()));
	}

	@Override
	public void setTransactionState(TransactionState ecs) {
		this.transactionState = ecs;
	}

	@Override
	public TransactionState getTransactionState() {
		return transactionState;
	}

	@Override
	public void clearTransactionState() {
		this.transactionState = null;
	}

	@Override
	public void resetEumListener() {
		// Ends the context on the listener created with this monitor; the listener instance is
		// never replaced.
		eumBinding.endContext();
	}

	@Override
	public void setFlags(boolean isEntry, boolean isMonitored) {
		this.entered = isEntry;
		this.registered = isMonitored;
	}

	@Override
	public boolean isEntered() {
		return entered;
	}

	@Override
	public void setRegistered(boolean registered) {
		this.registered = registered;
	}

	@Override
	public boolean isAsync() {
		return async;
	}

	@Override
	public void setAsync(boolean isAsync) {
		this.async = isAsync;
	}

	@Override
	public boolean isComplete() {
		return complete;
	}

	@Override
	public void setComplete(boolean complete) {
		this.complete = complete;
	}

	@Override
	public void resetCallStack() {
		// Same effect on lastRequestId as setTransactionName, but the name is kept.
		this.lastRequestId = 0;
	}

	@Override
	public int getDepth() {
		return lastRequestId;
	}

	@Override
	public AttributeMap getAttributes() {
		return attributes;
	}

	@Override
	public boolean isTracking() {
		return tracking;
	}

	@Override
	public void setTracking(boolean tracking) {
		this.tracking = tracking;
	}

	@Override
	public boolean isPassThrough() {
		return passThrough;
	}

	@Override
	public void setPassThrough(boolean passThrough) {
		this.passThrough = passThrough;
	}


	// flags and names that the interceptors of this thread's request set and read
	private boolean transientFlag;
	private boolean entryMarked;
	private boolean enabled = true;
	private boolean customInterceptorActive;
	private String className;
	private String methodName;
	private String requestedGroupName;
	private String requestedTransactionName;
	private String transactionProperties;

	/** @return the correlation properties that the calling tier sent along with this request, or null */
	public String getTransactionProperties() {
		return transactionProperties;
	}

	public void setTransactionProperties(String transactionProperties) {
		this.transactionProperties = transactionProperties;
	}

	/** Whether this request is a transient business transaction discovery (set as its snapshot is recorded). */
	@Override
	public boolean isTransient() {
		return transientFlag;
	}

	@Override
	public void setTransient(boolean transientFlag) {
		this.transientFlag = transientFlag;
	}

	@Override
	public boolean isEntryMarked() {
		return entryMarked;
	}

	@Override
	public void setEntryMarked(boolean entryMarked) {
		this.entryMarked = entryMarked;
	}

	/** @return whether the entry interceptors turned this request's discovery off (see {@link #setEnabled}) */
	@Override
	public boolean isSuspended() {
		return !enabled;
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/** Snapshot data (SQL, ...) is left out while this thread's output is suppressed. */
	@Override
	public boolean isSnapshotSuppressed() {
		return suppressOutput;
	}

	@Override
	public boolean isTransientDiscoveryActive() {
		// Reads the same field as isTransient.
		return transientFlag;
	}

	/** An excluded request reports none of its exit calls. */
	@Override
	public boolean isExitCallReportingSuppressed() {
		return skipAnalysis;
	}

	/** Loops are reported while this thread captures in full. */
	@Override
	public boolean isLoopReportingEnabled() {
		return fullCapture;
	}

	@Override
	public LoopReporter getLoopReporter() {
		return loopReporter;
	}

	@Override
	public void setCustomInterceptorActive(boolean customInterceptorActive) {
		this.customInterceptorActive = customInterceptorActive;
	}

	@Override
	public void setClassName(String className) {
		this.className = className;
	}

	@Override
	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	/** The business transaction group that the calling tier asked for. */
	@Override
	public void setRequestedGroupName(String groupName) {
		this.requestedGroupName = groupName;
	}

	/** The business transaction name that the calling tier asked for. */
	@Override
	public void setRequestedTransactionName(String transactionName) {
		this.requestedTransactionName = transactionName;
	}

	/** A transaction may be started or kept on this thread unless its request is excluded. */
	@Override
	public boolean canStartTransaction() {
		return !skipAnalysis;
	}

	/** @return the number of exit calls of the current transaction so far */
	@Override
	public int getSequenceCounter() {
		return currentTransaction != null ? currentTransaction.getExitCallCount() : 0;
	}

	/** @return the snapshot sequence id of the current transaction, or null */
	@Override
	public String getSnapshotKey() {
		return currentTransaction != null ? currentTransaction.getStartSequence() : null;
	}

	/** @return the number of service endpoints this request went through */
	@Override
	public int getWeight() {
		return getServiceEndpointMetricsCount();
	}

	/** Drops the transaction of this thread (a transient discovery ends it early). */
	@Override
	public void stopTransaction() {
		clearTransaction();
	}

	@Override
	public void clear() {
		// Same as reset: span, endpoint queue and match handle are all cleared.
		reset();
	}

	private List<AsyncExitPointStart> exitPoints;

	@Override
	public List<AsyncExitPointStart> getExitPoints() {
		// Created on first call, so callers never get null; resetAll drops the list and the next
		// call returns a fresh empty one.
		if (null == exitPoints) {
			exitPoints = new ArrayList<AsyncExitPointStart>();
		}
		return exitPoints;
	}

	/** Records which request a call context is built on, so that clearing the request later matches it. */
	@Override
	public void prepareCallContext() {
		captureLastRequestId();
	}

}
