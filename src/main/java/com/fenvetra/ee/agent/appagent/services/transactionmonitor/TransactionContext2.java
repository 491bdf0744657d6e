package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CorrelationInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.IMatchPointRule;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;

import java.util.List;
import java.util.Map;

public interface TransactionContext2 extends CallContext {

    TransactionEntryPointType getEntryPointType();
    
    BusinessTransactionType getBusinessTransactionType();
    
    /**
     * Record that a match point rule matched.
     * @param matchPointRule the rule that matched
     * @param matchPoint the matched value
     */
    void recordMatchPoint(IMatchPointRule matchPointRule, String matchPoint);
    
    StackTraceElement[] getStackTrace();

	void setStackTrace(StackTraceElement[] stackTrace);
    
    /**
     * Get the accumulated match points related to this transaction.
     */
    List<IMatchPointRule> getMatchPointRules();
    
    /**
     * Get a list of string match points captured related to the matched rules.
     */
    List<String> getMatchedPatterns();
    
    public long getStartTimeMillis();

    public void setStartTimeMillis(long startTimeMillis);


    public CorrelationInfo getCorrelationInfo();
    
    public void setCorrelationInfo(CorrelationInfo correlationInfo);


    boolean isSuspended();

    void setSuspended(boolean isSuspended);
    
    boolean isErrorReported();

    Object getPayload();

    void setPayload(Object payload);

    HttpRequestInfo getRequestInfo();

    void setRequestInfo(HttpRequestInfo requestInfo);

    Map<String, String[]> getRequestParameters();

    void setRequestParameters(Map<String, String[]> requestParameters);

    String getRequestUri();

    void setRequestUri(String requestUri);

	Object getAttribute();

	void setAttribute(Object attr0);

	CallContext getParentContext();

	void setContextHolder(Object contextHolder);

	Object getResponseObject();

	void recordTimedEvent(long durationMillis, TransactionContext context);

	boolean isSampled();

	void setSampled(boolean isSampled);

	int getDepth();

	boolean isTransient();

	void setTransient(boolean isTransient);

	void setServletMatchRule(ServletMatchRule servletMatchRule);
	
	ServletMatchRule getServletMatchRule();

	boolean isMatched();

	void setMatched(boolean b);

	/** Whether this request's entry point was created with it (rather than found on the thread already). */
	void setEntryPointCreated(boolean entryPointCreated);

	/** Adds an object that the request holds (its request, response, session), kept with it while it runs. */
	void addObject(Object object);

	boolean isFinished();

	boolean isPending();

	boolean isRecording();

	boolean isRecordingExitCalls();

	boolean isRejected();

	boolean isNamingSuppressed();

	boolean hasCorrelationGuid();

	String getCorrelationGuid();

	String getCorrelationGuidName();

	void setExitCalls(List<SnapshotExitCall> exitCalls);
}
