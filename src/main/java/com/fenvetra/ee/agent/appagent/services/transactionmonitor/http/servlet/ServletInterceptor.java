/*
 * Intercepts servlet calls as transaction entry points and records extra data for requests that
 * never become a business transaction. createEntryPoint takes an HttpRequestInfo from the
 * transaction context; onEntryPointResolved links it to the request context, creating one if none
 * exists; attachEntryPoint then registers the call and adds the request path to the snapshot. At
 * method end, transient request contexts with no current transaction get response metrics and a
 * warning event for their servlet match rule, capped at five per rule. The per-rule counts in
 * ruleCounts persist across requests until handleResponse clears them after a configuration
 * change.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.kernel.JavaAgent;
import com.fenvetra.ee.agent.appagent.kernel.ProxyRequestHandler;
import com.fenvetra.ee.agent.appagent.kernel.EventRetryTask;
import com.fenvetra.ee.agent.appagent.kernel.RequestHandler;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.kernel.spi.AgentRuntimeApi;
import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotData;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.MonitoredTransaction;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext2;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractTransactionInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.metrics.TransactionMetricsCollector;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.AccessorFactory;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.HttpRequestInfo;
import com.fenvetra.ee.agent.commonservices.metricgeneration.aggregation.MetricAggregator;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.APMConstants;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.constants.EntityType;
import com.fenvetra.ee.controller.api.constants.EventType;
import com.fenvetra.ee.controller.api.constants.NotificationSeverity;
import com.fenvetra.ee.controller.api.dto.EntityDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.http.servlet.ServletMatchRule;
import com.fenvetra.ee.events.AgentEventData;
import com.fenvetra.ee.rest.controller.request.ConfigChangeRequest;
import com.fenvetra.runtime.util.Clock;
import com.fenvetra.ee.util.collections.ConcurrentKeyMap;
import com.fenvetra.ee.util.spi.EventPublisher;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.Map;

/** 
 * Servlet transaction interceptor base.
 */
public class ServletInterceptor extends AbstractTransactionInterceptor implements RequestHandler {
    /**
     * The logger category name is produced by decodeString when the class is loaded, like every
     * other string constant here.
     */
    private static final Logger logger = Logger.getLogger(decodeString(stringToXorChars("")));

    /**
     * Interceptor ID.
     */
    private static final int interceptorId = FastInterceptorClassRegistry.Id.ServletInterceptor.ordinal();
    
    /**
     * Interceptor name.
     */
    private static final String interceptorName = decodeString(stringToXorChars(""));
    
    /**
     * Interceptor description.
     */
    private static final String description = decodeString(stringToXorChars(""));

    /**
     * Public so other code can read it; getMetricPrefix returns it, and subclasses can override
     * that method to change the prefix used when registering typed calls.
     */
    public static final String metricPrefix = decodeString(stringToXorChars(""));
    
    /**
     * Maximum number of events reported per rule.
     */
    private static final int MAX_RULE_EVENTS = 5;

    /**
     * Keep count of events per rule to enforce limits.
     */
    private final ConcurrentKeyMap<ServletMatchRule, Integer> ruleCounts = new ConcurrentKeyMap<ServletMatchRule, Integer>();
    
    /**
     * Strings looked up by index: 0 is the config listener key, 1 the setting that enables request
     * data collection, 2 the path property key, 3 a target class name to skip, 4 the request
     * attribute checked in matchesRequest, 5 the metrics transaction name, 6 the rule detail key,
     * 8 the event message, and 9 and 7 the log message parts.
     */
    private static final String[] stringTable = new String[] {
    	decodeString(stringToXorChars(""))
    	, decodeString(stringToXorChars(""))
    	, decodeString(stringToXorChars(""))
    	, decodeString(stringToXorChars(""))
    	, decodeString(stringToXorChars(""))
    	, decodeString(stringToXorChars(""))
    	, decodeString(stringToXorChars(""))
    	, decodeString(stringToXorChars(""))
    	, decodeString(stringToXorChars(""))
    	, decodeString(stringToXorChars(""))
    };

    /**
     * Registers this interceptor as a config data change listener.
     */
    public ServletInterceptor() {
    	// Registering under stringTable[0] makes this instance the receiver of handleRequest and
    	// handleResponse when that configuration changes.
    	JavaAgent.getInstance().getServiceContext()
    		.getKernel().getConfigManager().registerConfigDataChangeListener(stringTable[0], this);
    }
    
    /**
     * @return the interceptor id.
     */
    public int getInterceptorId() {
        return interceptorId;
    }

    @Override
    protected EnabledFlag createEntryPoint(TransactionContext context, Object target, String targetClassName, String targetRequestName, Object[] args, int stage) {
    	// A null target yields no entry point. Otherwise the request comes from getRequestObject,
    	// and the target class name is what becomes the request name of the info object.
    	if (null != target) {
    		return newRequestContext(context, getRequestObject(args), target, targetClassName);
    	}
    	return null;
    }

    @Override
    protected void onEntryPointResolved(EnabledFlag entryPoint, TransactionContext context, Object target, String targetClassName, String targetRequestName, Object[] args, boolean entryPointCreated) {
    	final HttpRequestInfo requestInfo = (HttpRequestInfo) entryPoint;
    	final Object requestObject = getRequestObject(args);
    	final Object responseObject = getResponseObject(args);
    	
		boolean _existingNonServletRequest = false;
		// The request context is per request; it decides whether this call creates the context or
		// joins one another entry point already made.
		TransactionContext2 transactionContext = context.getRequestContext();
		if (transactionContext == null) {
			// No request context yet, so the monitor is asked to create one for this request and
			// response pair; if it returns one, this info and the created flag are attached to it.
			transactionContext = TransactionMonitorService4.getTransactionMonitor().createRequestContext(requestObject, responseObject,
					TransactionEntryPointType.SERVLET, BusinessTransactionType.SERVLET);
			if (transactionContext != null) {
				transactionContext.setRequestInfo(requestInfo);
				transactionContext.setEntryPointCreated(entryPointCreated);
				_existingNonServletRequest = true;
			}
			// When PRODUCTION_MODE equals 0 the method ends here after marking state; the checks
			// below run only when a context already existed or the flag is nonzero.
			if(APMConstants.PRODUCTION_MODE == 0) {
				markRequestState(_existingNonServletRequest, requestInfo, context.getRequestContext());
				return;
			}
		}

		// An existing context without request info adopts this one and also keeps the request and
		// response objects.
		if (transactionContext.getRequestInfo() == null) {
			transactionContext.setRequestInfo(requestInfo);
			transactionContext.addObject(requestObject);
			transactionContext.addObject(responseObject);
			_existingNonServletRequest = true;
		}

		// The flag is true only when this call attached its info to the context, false when the
		// context already carried one.
		markRequestState(_existingNonServletRequest, requestInfo, context.getRequestContext());
		return;
    }
    
    /**
     * Gets the request object. Defaults to A0 but override if implementation of request object is not A0.
     * @param args The input arguments
     * @return the request object
     */
    protected Object getRequestObject(Object[] args) {
    	// Default position of the request in the intercepted call's arguments; subclasses with
    	// another signature override this and getResponseObject.
    	return args[0];
    }
    
    /**
     * Gets the response object. Defaults to A1 but override if implementation of response object is not A1.
     * @param args The input arguments
     * @return the response object
     */
    protected Object getResponseObject(Object[] args) {
    	return args[1];
    }

    @Override
    protected void attachEntryPoint(TransactionContext context, String targetRequestName, EnabledFlag entryPoint) {
    	
		// Only the target stored in the info decides what is registered; a null target registers
		// nothing.
		HttpRequestInfo requestInfo = (HttpRequestInfo)entryPoint;
		Object target = requestInfo.getTarget();

		if(target == null) {	
			return;
		}
    	
		// Targets of the class named by stringTable[3] get no typed call and no snapshot data.
		if(target.getClass().getName().equals(stringTable[3])) {
			return;
		}

		// The call is registered under the target class name with the SERVLET call type, labelled
		// as metric prefix plus display name, so overriding getMetricPrefix changes this label.
		TransactionMonitorService4.getTransactionMonitor().getSnapshotService().registerTypedCall(target.getClass().getName(), CallType.SERVLET, this.getMetricPrefix() + requestInfo.getDisplayName());
		
        SnapshotData snapshotData = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction().getSnapshot();
        // The path goes under the same key that hasPendingRequest uses in its event details.
        snapshotData.addProperty(stringTable[2], requestInfo.getPath());

        // Request data is collected only when the setting named by stringTable[1] is enabled.
        if (TransactionMonitorService4.getTransactionMonitor().getSettings().isEnabled(stringTable[1])) {
            RequestDataCollector.collectRequest(requestInfo, snapshotData);
        }
    }
    
    @Override
    public TransactionEntryPointType getEntryPointType() {
		return TransactionEntryPointType.SERVLET;
    }
    
    /**
     * @return the interceptor name.
     */
    public String getName() {
        return interceptorName;
    }

    /**
     * @return the interceptor description.
     */
    public String getDescription() {
        return description;
    }

    protected String getMetricPrefix() {
        return metricPrefix;
    }
    
    /**
     * Create or retrieve HttpRequestInfo object.
     * @param context the transaction context supplying the object.
     * @param request associated with this request.
     * @param target of this instance call.
     * @param targetRequestName The target request method or request name.
     * @return HttpRequestInfo instance initialized with provided parameters.
     */
    protected HttpRequestInfo newRequestContext(TransactionContext context, Object request, Object target, String targetRequestName) {
        // The info object is obtained from the context's per-class store rather than constructed,
        // so it is cleared of exclusion before init reuses it for this request.
        HttpRequestInfo requestInfo = (HttpRequestInfo)context.getEnabledFlag(HttpRequestInfo.class);
        requestInfo.setExcluded(false);
        return requestInfo.init(request, target, targetRequestName);
    }
    
    /**
     * Returns true if the servlet should be intercepted based on the parameters.
     * @param target of this instance call.
     * @param targetClassName The target class name.
     * @param targetRequestName The target request method.
     * @param params All call arguments.
     * @returns true if servlet should be intercepted.
     */
    @Override
    protected boolean matchesRequest(Object target, String targetClassName, String targetRequestName, Object[] params) {
        // The call is intercepted only when the request attribute stringTable[4] is null or empty;
        // null params or a null request also leave matchValue null and return true, while any
        // non-empty attribute value returns false.
        String matchValue = null;
        if (params != null) {
        	Object request = getRequestObject(params);
        	if ( request != null ) {
                matchValue = AccessorFactory.getInstance().getAttribute(request, stringTable[4]);
            }
        }
        return StringUtils.isEmpty(matchValue); 
    }

    /**
     * Records response metrics and rule events for transient requests before the method end is handled.
     */
	@Override
	public void onMethodEndTracked(Object target, Object proxy, String targetClassName, String targetRequestName, 
			Object[] args, Throwable throwable, Object returnValue, int stage) 
	{						
		TransactionContext2 mostRecentTransactionContext = null;
		// The extra handling below applies only when the root context has no current transaction,
		// meaning the request was not turned into a monitored transaction.
		TransactionContext     rootTransactionContext        = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();
				
		if (rootTransactionContext.getCurrentTransaction() == null) {
			mostRecentTransactionContext = rootTransactionContext.getRequestContext();
			if (mostRecentTransactionContext != null) {	
				// Only transient request contexts get metrics and a rule event here.
				if (mostRecentTransactionContext.isTransient()) {
					recordResponseMetrics(mostRecentTransactionContext);
					hasPendingRequest(mostRecentTransactionContext);
				}
			}
		}

		// The superclass end handling runs on every call, after the extra recording.
		super.onMethodEndTracked(target, proxy, targetClassName, targetRequestName, 
                args, throwable, returnValue, stage);
	}
	
	private void hasPendingRequest(TransactionContext2 transInfo) {
		// Contexts without a servlet match rule produce no event and leave the counts untouched.
		ServletMatchRule servletRule = transInfo.getServletMatchRule();
		if( servletRule != null ) {
			Integer ruleCount = ruleCounts.get(servletRule);
			if( ruleCount == null ) {
				ruleCount = 0;
			}
			// Counts 0 through 4 allow an event; after the fifth, the count stays at 5 and no more
			// events are sent for that rule until handleResponse clears the map.
			if( ruleCount < MAX_RULE_EVENTS ) {
				++ruleCount;
				ruleCounts.put(servletRule, ruleCount);
				
				Map<String, String> eventDetails = new HashMap<String, String>();
				eventDetails.put(stringTable[6], servletRule.toString());
				eventDetails.put(stringTable[2], transInfo.getRequestInfo().getPath());
				// A WARN agent event carrying the rule text and request path, stamped with the
				// current time and using stringTable[8] as its message.
				AgentEventData evtData = new AgentEventData(
                        Clock.currentTimeMillis(),
                        NotificationSeverity.WARN,
                        EventType.AGENT_EVENT,
                        eventDetails,
                        stringTable[8]);
				
				evtData.setTriggeredEntity(new EntityDefinition(EntityType.RULE));

                //deliver event
                EventPublisher eventPublisher = AgentConfiguration.getEventPublisher();
                AgentRuntimeApi controller = (AgentRuntimeApi) JavaAgent.getInstance().getServiceContext();

                // Delivery goes through EventRetryTask with the agent's service context and the
                // configured publisher.
                EventRetryTask eventRetryTask = new EventRetryTask(evtData, controller, eventPublisher);
                eventRetryTask.attemptDelivery();
				logger.warn(stringTable[9] + servletRule.toString() + stringTable[7] + transInfo.getRequestInfo().getPath());
			}
		}
	}
	
	public void handleRequest(ConfigChangeRequest configChangeRequest) {
	}
	
	public void handleResponse(ConfigChangeRequest configChangeRequest) {
		// Resetting all counts lets each rule report up to MAX_RULE_EVENTS events again after a
		// configuration change.
		ruleCounts.clear();
	}
	
    private void recordResponseMetrics(TransactionContext2 transInfo) 
    {
		// Metrics go to the shared transaction named by stringTable[5], not to a transaction of
		// this request.
		MonitoredTransaction monitoredTrans = this.findMetrics();
		
		if( monitoredTrans != null ) {
	        TransactionMetricsCollector metricsCollector = monitoredTrans.getMetrics();
	        if (metricsCollector != null) {
		        // The time window is set to 0 before the counters are updated.
		        metricsCollector.setTimeWindow(0L);
		        
		        MetricAggregator callsPerMinuteCounter = metricsCollector.getCallsPerMinCounter();
		        MetricAggregator averageResponseTimeCounter = metricsCollector.getAverageResponseTimeCounter();
		        if (callsPerMinuteCounter != null) {
		        	// Each transient request adds one call to the calls-per-minute counter.
		        	callsPerMinuteCounter.add(1L);
		        }
		        if (averageResponseTimeCounter != null) {
		        	// Elapsed time is now minus the context start; a start at 1000 ms and an end
		        	// at 1250 ms adds 250 ms.
		        	averageResponseTimeCounter.add(Clock.currentTimeMillis() - transInfo.getStartTimeMillis());

		        }
	        }
		}
    }

    private MonitoredTransaction findMetrics()
    {
        // The entry point type comes from the ProxyRequestHandler delegate, not from
        // getEntryPointType of this class.
        AgentContext transactionMonitorService = TransactionMonitorService4.getTransactionMonitor();

        TransactionRegistry txRegistry = transactionMonitorService.getTransactionRegistry();
        TransactionEntryPointType entryPointType = ProxyRequestHandler.getDelegate().getEntryPointType();

        // Determine the monitored transaction to use to store metrics
        MonitoredTransaction monitoredTx = txRegistry.createTransaction(stringTable[5], entryPointType, null);

        if (monitoredTx==null) {
            monitoredTx = txRegistry.createTransaction(stringTable[5], entryPointType, null);
            if (monitoredTx == null) {
                // When the registry returns null, createTransactionWithMetrics supplies the
                // monitor's metrics cache and component id for the same name and entry point type.
                monitoredTx = txRegistry.createTransactionWithMetrics(stringTable[5], null, entryPointType,
                        ProxyRequestHandler.getDelegate().getBusinessTransactionType(),
                        TransactionMonitorService4.getTransactionMonitor().getTransactionMetricsCache(), TransactionMonitorService4.getComponentId());
            }
        }

        return monitoredTx;
    }

    private static char[] stringToXorChars( String str)
	{
		final char[] chars = str.toCharArray();
		
		if (chars.length < 2) {
			chars[0] ^= 93;
		}
		return chars;
	}

	/**
	 * Each character is XORed with a mask picked by its index modulo 5, so indexes 0 and 5 share
	 * the first mask. The result is interned, so equal strings share one instance.
	 */
	private static String decodeString(char[] chars) {
		for( int i=0, size = chars.length; i < size; ++i ) {
			int mask;
			switch( i % 5 ) {
				case 0: mask = 39;
					break;
				case 1: mask = 24;
					break;
				case 2: mask = 26;
					break;
				case 3: mask = 44;
					break;
				default: mask = 93;
					break;
			}
			chars[i] ^= mask;
		}
		return new String(chars).intern();
	}
}
