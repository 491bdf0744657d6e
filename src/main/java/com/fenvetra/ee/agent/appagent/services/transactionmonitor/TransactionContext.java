/*
 * Declares the state kept for the transaction of the current request: its exit call publisher,
 * transaction state, request and current-transaction contexts, flags, names, correlation data,
 * match rules, service endpoint metrics and async exit points. Most values come as getter and
 * setter pairs, some also with a clear method. The interceptors read and write all of them through
 * this one object.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;
import com.fenvetra.ee.agent.appagent.services.ExitCallPublisher;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CrossAppBreadCrumb;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionState;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.EUMContextListener;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger.TrackingFlags;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.AsyncExitPointStart;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.serviceendpoints.ServiceEndpointMetrics;
import com.fenvetra.protocol.agent.util.AttributeMap;

import java.util.List;

public interface TransactionContext
{
    /**
     * Publisher, transaction state, request context and current transaction each have a setter;
     * only the state and the request context also have clear methods.
     */
    ExitCallPublisher getExitCallPublisher();

    void setExitCallPublisher(ExitCallPublisher publisher);
    
    void reset();

    void finish();

    void release();

    boolean isActive();

    void setTransactionState(TransactionState ecs);

    TransactionState getTransactionState();

    void clearTransactionState();

    void setRequestContext(TransactionContext2 rc);

    TransactionContext2 getRequestContext();

    void clearRequestContext();

    TransactionContext3 getCurrentTransaction();

    void setCurrentTransaction(TransactionContext3 tx);

    EUMContextListener getEumContextListener();

    void resetEumListener();

    /**
     * One call sets both the entry and the monitored flag, so a caller changing one must pass the
     * other as well.
     */
    void setFlags(boolean isEntry, boolean isMonitored);

    void setEnabledFlag(EnabledFlag trackFlag);

    /**
     * The caller passes the type it expects, but the declared return is still EnabledFlag, so
     * results need a cast, as ExitNameGenerator does with TransactionIdentity.
     */
    EnabledFlag getEnabledFlag(Class expectedType);

    String getCorrelationId();

    void setCorrelationId(String correlationId);

    /**
     * Activity handle, correlation id, qualifier, identifier and status are each a plain getter
     * and setter pair.
     */
    ActivityHandle getActivityHandle();

    void setActivityHandle(ActivityHandle ah);

    boolean isEntered();

    void setRegistered(boolean registered);

    boolean isExcluded();

    void setExcluded(boolean excluded);

    boolean isSampled();

    void setSampled(boolean isSampled);

    boolean isAsync();

    void setAsync(boolean isAsync);

    TrackingFlags getErrorTracking();

    boolean isComplete();

    void setComplete(boolean complete);

    void resetCallStack();

    ServiceEndpointMetrics getServiceEndpointMetrics();

    void addServiceEndpointMetrics(ServiceEndpointMetrics metrics);

    int getServiceEndpointMetricsCount();

    ServiceEndpointMetrics getLastServiceEndpointMetrics();

    int getDepth();

    AttributeMap getAttributes();

    boolean isTracking();
    
    void setTracking(boolean tracking);
    
    boolean isPassThrough();
    
    void setPassThrough(boolean passThrough);
    
    String getTransactionName();
    
    void setTransactionName(String transactionName);
    
    String getQualifier();

    void setQualifier(String qualifier);
	
	void clearState();

	/**
	 * The servlet rule comes with its servlet key, a flag for the default business transaction,
	 * and the request info it is stored with.
	 */
	void addRequestMatchRule(ServletMatchRule servletMatchRule, String servletKey,	boolean defaultBT, HttpRequestInfo requestInfo);

	void addMatchPointRule(IMatchPointRule mpRule);
	
	/**
	 * Match point rules are added one at a time and dropped together by clearMatchPointRules;
	 * getMatchPointRules hands them back as a list.
	 */
	void clearMatchPointRules();
	
	List<IMatchPointRule> getMatchPointRules();
	
	void setRequestName(String name);
	
	List<String> getMatchedNames();
	
	void clearMatchedNames();
	
	void setReported(boolean report);
	
	boolean isReported();
	
	boolean isInstrumented();
	
	HttpRequestInfo getRequestInfo();
	
	void setRequestInfo(HttpRequestInfo requestInfo);
	
	/**
	 * The identifier is a slot separate from the correlation id and the transaction name, each
	 * with its own setter.
	 */
	void setIdentifier(String transactionIdentifier);

	String getIdentifier();
	
	void setDeferred(boolean deferred);
	
	boolean isDeferred();
	
	String getStatus();
	
	void setStatus(String status);
	
	boolean isRecording();

	void setRecording(boolean recording);
	
	CrossAppBreadCrumb getCrossAppBreadCrumb();
	
	void setCrossAppBreadCrumb(CrossAppBreadCrumb breadCrumb);

	// flags and names set and read by the interceptors of this thread's request
	boolean isTransient();
	void setTransient(boolean transientFlag);
	boolean isEntryMarked();
	void setEntryMarked(boolean entryMarked);
	boolean isSuspended();
	void setEnabled(boolean enabled);
	boolean isSnapshotSuppressed();
	boolean isTransientDiscoveryActive();
	boolean isExitCallReportingSuppressed();
	boolean isLoopReportingEnabled();
	LoopReporter getLoopReporter();
	void setCustomInterceptorActive(boolean customInterceptorActive);
	void setClassName(String className);
	void setMethodName(String methodName);
	void setRequestedGroupName(String groupName);
	void setRequestedTransactionName(String transactionName);
	/**
	 * Declared with no parameters, so the answer rests on state already set through this context.
	 */
	boolean canStartTransaction();
	int getSequenceCounter();
	String getSnapshotKey();
	int getWeight();
	void stopTransaction();
	void clear();
	void prepareCallContext();
	/** The correlation header that a custom exit or a loop hook hands to the next transaction this thread starts. */
	String getTransactionProperties();
	void setTransactionProperties(String transactionProperties);
	/** The async exit calls this thread's transaction started (AbstractExitPointInterceptor). */
	List<AsyncExitPointStart> getExitPoints();
}
