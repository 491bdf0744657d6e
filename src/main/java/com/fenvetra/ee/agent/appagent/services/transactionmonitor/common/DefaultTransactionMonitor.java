package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.ConfigProvider;
import com.fenvetra.ee.agent.appagent.services.ServiceManager;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ActivityHandle;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger.TrackingFlags;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.EUMContextListener;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.EUMRequestContext;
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

public class DefaultTransactionMonitor implements TransactionContext {

	private static final Logger logger;
	private boolean analysisEnabled;
	private String groupName;
	private String accountName;
	private HttpRequestInfo requestInfo;
	
	private static final int FLAG_V = 0x0001;
	private static final int FLAG_U = 0x0002;
	private static final int FLAG_W = 0x0004;
	private static final int FLAG_X = 0x0008;
	private static final BoundedMap<Long, FlagSet> threadFlags = new BoundedMap<Long, FlagSet>(50);
	private FlagSet threadState;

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
		metricsEnabled = threadState.isSet(FLAG_U);
		verboseEnabled = threadState.isSet(FLAG_V);
		fullCapture = threadState.isSet(FLAG_W);
		suppressOutput = threadState.isSet(FLAG_X);
	}

	private boolean verboseEnabled;
	private boolean metricsEnabled;
	private boolean fullCapture;
	private boolean suppressOutput;
	private static final ActivityLogger internalLogger;
	
	private TransactionContext3 currentTransaction = null;
	private TransactionContext2 currentSpan = null;
	private boolean inProgress = false;
	private final AttributeMap attributes = AttributeMapFactory.create(internalLogger);
	private final EUMContextListener eumBinding = new EUMRequestContext();
	private String requestKey;
	private ActivityHandle currentMatch;
	private final TrackingFlags errorLog = new TrackingFlags();
	private boolean skipAnalysis;
	private boolean sampled = false;
	private int lastRequestId;
	private LinkedQueue endpointQueue;
	private ConfigProvider configProvider = ServiceManager.getInstance().getConfigProvider();
	private boolean cleanupPending;
	private static final String[] strings;

	static {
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
	public void clearInProgress() {
		this.inProgress = false;
	}
	
	@Override
	public void markInProgress() {
		this.inProgress = true;
	}
	
	@Override
	public boolean isInProgress() {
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
	
	@Override
	public void clearTransaction() {
		this.currentTransaction = null;
		this.skipAnalysis = false;
	}
	
	@Override
	public void setCurrentSpan(TransactionContext2 span) {
		if (this.currentSpan != span) {
			clearSpanIfMatching();
			this.currentSpan = span;
		}
	}
	
	@Override
	public TransactionContext2 getCurrentSpan() {
		return this.currentSpan;
	}
	
	@Override
	public void endSpan() {
		if (!clearSpanIfMatching()) {
			if (null != this.currentSpan && null != this.requestKey && logger.isDebugEnabled()) {
				logger.debug(strings[1] + this.currentSpan + strings[0] + this.requestKey);
			}
		}
		this.currentSpan = null;
	}

	private boolean clearSpanIfMatching() {
		boolean matched = false;
		if (null != this.currentSpan && this.currentSpan.getDepth() == this.lastRequestId) {
			matched = true;
			this.requestKey = null;
		}
		return matched;
	}
	
	@Override
	public EUMContextListener getEumBinding() {
		return this.eumBinding;
	}
	
	@Override
	public EnabledFlag getAttribute(@SuppressWarnings("rawtypes") Class cls) {
		return (EnabledFlag) attributes.get(cls);
	}

	@Override
	public void setAttribute(EnabledFlag flag) {
		attributes.put(flag);
	}
	
	@Override
    public void reset() {
        final boolean clearEndpoints = true;
		final boolean resetMatch = true;
        resetAll(resetMatch, clearEndpoints);
    }

    public void resetWithOption(boolean isResetMatch)
    {
        resetAll(isResetMatch, false);
    }

    public void resetAll(boolean forceReset, boolean clearEndpoints)
    {
        if (forceReset)
        {
            currentSpan = null;
        }
        currentTransaction = null;
        inProgress = false;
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
        resetMatchState();
        analysisEnabled = false;
        groupName = null;
        accountName = null;
    }
	
	@Override
	public String getRequestKey() {
		return this.requestKey;
	}
	
	@Override
	public void setRequestKey(String requestKey) {
		if (null != this.requestKey && logger.isDebugEnabled()) {
			logger.debug(strings[3]);
		}
		this.requestKey = requestKey;
		this.lastRequestId = 0;
	}
	
	@Override
	public ActivityHandle getMatch() {
		return this.currentMatch;
	}
	
	@Override
	public void setMatch(ActivityHandle handle) {
		this.currentMatch = handle;
	}
	
	@Override
	public TrackingFlags getErrorLog() {
		return this.errorLog;
	}
	
	@Override
	public boolean isMetricsEnabled() {
		return metricsEnabled;
	}
	
	@Override
	public void setMetricsEnabled(boolean metricsEnabled) {
		setFlag(FLAG_U, metricsEnabled);
		this.metricsEnabled = metricsEnabled;
	}
	
	@Override
	public boolean isVerboseEnabled() {
		return verboseEnabled;
	}
	
	@Override
	public void setVerboseEnabled(boolean verboseActivityEnabled) {
		setFlag(FLAG_V, verboseActivityEnabled);
		this.verboseEnabled = verboseActivityEnabled;
	}
	
	@Override
	public boolean isSuppressOutput() {
		return suppressOutput;
	}
	
	@Override
	public void setSuppressOutput(boolean suppressOutput) {
		setFlag(FLAG_X, suppressOutput);
		this.suppressOutput = suppressOutput;
	}
	
	@Override
	public boolean isFullCapture() {
		return fullCapture;
	}
	
	@Override
	public void setFullCapture(boolean fullCapture) {
		setFlag(FLAG_W, fullCapture);
		this.fullCapture = fullCapture;
	}

	@Override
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
	public boolean isSkipAnalysis() {
		return skipAnalysis;
	}
	
	@Override
	public void setSkipAnalysis(boolean skipAnalysis) {
		this.skipAnalysis = skipAnalysis;
	}
	
	@Override
	public void captureLastRequestId() {
		if (null != this.currentSpan && null != this.requestKey) {
			this.lastRequestId = this.currentSpan.getDepth();
		}
	}
	
	@Override
	public ServiceEndpointMetrics pollEndpoint() {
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
	public ServiceEndpointMetrics peekEndpoint() {
		if (null != endpointQueue && !endpointQueue.isEmpty()) {
			return (ServiceEndpointMetrics)endpointQueue.peek();
		}
		return null;
	}
	
	@Override
	public void addEndpoint(ServiceEndpointMetrics metrics) {
		if (null == endpointQueue) {
			endpointQueue = new LinkedQueue();
		}
		endpointQueue.enqueue(metrics);
		if (logger.isDebugEnabled()) {
			logger.debug(String.format(strings[2], metrics.toString()));
		}
	}
	
	@Override
	public int endpointCount() {
		if (null != endpointQueue) {
			return endpointQueue.size();
		}
		return 0;
	}
	
	@Override
	public LinkedQueue getEndpointQueue() {
		return this.endpointQueue;
	}
	
	@Override
	public ConfigProvider getConfigProvider() {
		return this.configProvider;
	}
	
	@Override
	public void setConfigProvider(ConfigProvider configProvider) {
		if (null != configProvider) {
			this.configProvider = configProvider;
		}
	}
	
	@Override
	public void refreshConfigProvider() {
		configProvider = ServiceManager.getInstance().getConfigProvider();
	}
	
	@Override
	public boolean isCleanupPending() {
		return cleanupPending;
	}
	
	@Override
	public void setCleanupPending(boolean pending) {
		this.cleanupPending = pending;
	}
	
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
	public String getAccountName() {
		return accountName;
	}
	
	@Override
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
	
	private List<String> headers;
	private List<IMatchPointRule> matchRules;
	private boolean matched;
	
	@Override
	public boolean hasHeaders() {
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
	public void addHeader(String header) {
		if (null == headers) {
			headers = new ArrayList<String>();
		}
		headers.add(header);
	}
	
	@Override
	public List<String> getHeaders() {
		return this.headers;
	}
	
	@Override
	public void clearHeaders() {
		this.headers = null;
	}
	
	@Override
	public List<IMatchPointRule> getMatchRules() {
		return this.matchRules;
	}
	
	@Override
	public void addMatchRule(IMatchPointRule matchRule) {
		if (null == this.matchRules) {
			this.matchRules = new ArrayList<IMatchPointRule>();
		}
		this.matchRules.add(matchRule);
	}
	
	@Override
	public void clearMatchRules() {
		this.matchRules = null;
	}
	
	@Override
	public boolean isMatched() {
		return matched;
	}
	
	@Override
	public void setMatched(boolean matched) {
		this.matched = matched;
	}
	
	@Override
	public void initFromServletRule(ServletMatchRule rule, String header, boolean matched, HttpRequestInfo requestInfo) {
		addMatchRule(rule);
		addHeader(header);
		setMatched(matched);
		setRequestInfo(requestInfo);
	}
	
	@Override
	public void resetMatchState() {
		setCleanupPending(false);
		setMatched(false);
		clearMatchRules();
		clearHeaders();
		setRequestInfo((HttpRequestInfo)null);
	}

	private CrossAppBreadCrumb exitContext;
	
	@Override
	public void setExitName(String exitName){
		if (exitContext != null){
			exitContext.setExitName(exitName);
	   }
	}
	
	@Override
	public String getExitContextName(){
		if (exitContext != null){
			return exitContext.getExitName();
		}
		
		return null;
	}
	
	@Override
	public void setExitFlag(boolean flag){
		if (exitContext != null){
			exitContext.setExitFlag(flag);
		}
}
	@Override
	public boolean isExitFlagSet(){
		if (exitContext != null){
			return exitContext.isExitFlagSet();
		}
		
		return false;
	}
	@Override
	public String getExitCategory(){
		if (exitContext != null){
			return exitContext.getExitCategory();
		}
		
		return null;
	}
	
	@Override
	public void setExitCategory(String category){
		if (exitContext != null){
			exitContext.setExitCategory(category);
		}
	}
	
	@Override
	public boolean isMarked() {
		return sampled;
	}
	
	@Override
	public void setMarked(boolean sampled) {
		this.sampled = sampled;
	}
	
	@Override
	public CrossAppBreadCrumb getCrossAppBreadCrumb() {
		return exitContext;
	}

	@Override
	public void setCrossAppBreadCrumb(CrossAppBreadCrumb breadCrumb) { 
		if (breadCrumb == null || exitContext == null) {
			this.exitContext = breadCrumb; 
		}
	}

}
