/*
 * Answers transient JMX requests: listing MBean server domains, querying MBeans with their
 * attributes and operations, setting an attribute and invoking an operation. handleOperation maps
 * the operation name to an OPERATIONS value and builds a TransientEventData that echoes the
 * request's operation, id, session id and session type. Any Throwable during dispatch becomes a
 * reply holding an empty MBean array and an error message. The domain-to-servers map in
 * domainServers is filled from an MBeanMetricReader and refreshed when a domain is missing.
 * Queries on the primary domain go to a WebSphere finder or to a class loaded from each server's
 * class loader repository; other domains are read directly or through that loaded class. The
 * static limits maxBeans and maxAttributes and the static attributeFilters shape every query
 * result.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice;

import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.MBeanMetricReader;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.JmxAccessor;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.ObjectNameFilter;
import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.websphere.WebSphereBeanFinder;
import com.fenvetra.ee.agent.commonservices.TransientResultCallback;
import com.fenvetra.ee.agent.commonservices.TransientOperationService;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.controller.api.constants.TransientOperationConstants.OPERATIONS;
import com.fenvetra.ee.controller.api.constants.TransientOperationConstants.SESSION_TYPE;
import com.fenvetra.ee.controller.api.dto.jmx.Domains;
import com.fenvetra.ee.controller.api.dto.jmx.MBean;
import com.fenvetra.ee.controller.api.dto.jmx.MBeanAttribute;
import com.fenvetra.ee.controller.api.dto.jmx.MBeanExecuteOperation;
import com.fenvetra.ee.controller.api.dto.jmx.MBeanOperation;
import com.fenvetra.ee.controller.api.dto.jmx.MBeanOperationParameter;
import com.fenvetra.ee.controller.api.dto.jmx.MBeanOperationResult;
import com.fenvetra.ee.controller.api.dto.jmx.MBeanQuery;
import com.fenvetra.ee.controller.api.dto.jmx.MBeanSetAttribute;
import com.fenvetra.ee.controller.api.dto.jmx.QueryExpression;
import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationParameters;
import com.fenvetra.ee.controller.api.dto.transientoperations.ITransientOperationResult;
import com.fenvetra.ee.events.TransientOperationEvent;
import com.fenvetra.ee.events.TransientEventData;
import com.fenvetra.runtime.util.ExitPointNames;
import com.fenvetra.ee.util.spi.AgentTimeUnit;
import com.fenvetra.ee.util.spi.ScheduledTask;
import com.fenvetra.ee.util.spi.Scheduler;
import com.fenvetra.ee.util.string.StringUtils;
import org.apache.log4j.Logger;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeoutException;

import javax.management.Attribute;
import javax.management.InstanceNotFoundException;
import javax.management.IntrospectionException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.Query;
import javax.management.QueryExp;
import javax.management.ReflectionException;
import javax.management.loading.ClassLoaderRepository;

/**
 * Of the TransientOperationService methods, handleOperation does the work; the batch and
 * scheduling methods do nothing or return null. The session is tracked only through the target
 * string.
 */
public class JmxOperationHandler implements TransientOperationService {
    /**
     * Session id of the active session; isActive reports true while this is non-null, and
     * stopSession clears it.
     */
    private String target = null;
    
    /**
     * Assigned as the last step of the static initializer, so nothing earlier in that block can
     * log.
     */
    private static final Logger logger;

    /**
     * Indexed text used for log messages, reflective class and method names, query operator and
     * expression type keys, and query object names; code throughout refers to entries by position,
     * so indexes must not be shifted.
     */
    private static final String[] stringTable;

    /** Domain whose queries are answered through the server specific bean finders. */
    public static final String PRIMARY_DOMAIN;
    
    /** Domain whose queries are run through the class loaded from the server's repository. */
    public static final String SECONDARY_DOMAIN;
    
    /* Server type for which queries of the primary domain go to the WebSphere finder. */
    public static final String SERVER_TYPE_MARKER;

    static {
        // Each entry is produced by xorToString(xorToChars(...)); the table is published to
        // stringTable only after all 66 slots are filled.
        String[] table = new String[66];
        SECONDARY_DOMAIN = xorToString(xorToChars(""));
        SERVER_TYPE_MARKER = xorToString(xorToChars(""));
        PRIMARY_DOMAIN = xorToString(xorToChars(""));
        table[0] = xorToString(xorToChars(""));
        table[1] = xorToString(xorToChars(""));
        table[2] = xorToString(xorToChars(""));
        table[3] = xorToString(xorToChars(""));
        table[4] = xorToString(xorToChars(""));
        table[5] = xorToString(xorToChars(""));
        table[6] = xorToString(xorToChars(""));
        table[7] = xorToString(xorToChars(""));
        table[8] = xorToString(xorToChars(""));
        table[9] = xorToString(xorToChars(""));
        table[10] = xorToString(xorToChars(""));
        table[11] = xorToString(xorToChars(""));
        table[12] = xorToString(xorToChars(""));
        table[13] = xorToString(xorToChars(""));
        table[14] = xorToString(xorToChars(""));
        table[15] = xorToString(xorToChars(""));
        table[16] = xorToString(xorToChars(""));
        table[17] = xorToString(xorToChars(""));
        table[18] = xorToString(xorToChars(""));
        table[19] = xorToString(xorToChars(""));
        table[20] = xorToString(xorToChars(""));
        table[21] = xorToString(xorToChars(""));
        table[22] = xorToString(xorToChars(""));
        table[23] = xorToString(xorToChars(""));
        table[24] = xorToString(xorToChars(""));
        table[25] = xorToString(xorToChars(""));
        table[26] = xorToString(xorToChars(""));
        table[27] = xorToString(xorToChars(""));
        table[28] = xorToString(xorToChars(""));
        table[29] = xorToString(xorToChars(""));
        table[30] = xorToString(xorToChars(""));
        table[31] = xorToString(xorToChars(""));
        table[32] = xorToString(xorToChars(""));
        table[33] = xorToString(xorToChars(""));
        table[34] = xorToString(xorToChars(""));
        table[35] = xorToString(xorToChars(""));
        table[36] = xorToString(xorToChars(""));
        table[37] = xorToString(xorToChars(""));
        table[38] = xorToString(xorToChars(""));
        table[39] = xorToString(xorToChars(""));
        table[40] = xorToString(xorToChars(""));
        table[41] = xorToString(xorToChars(""));
        table[42] = xorToString(xorToChars(""));
        table[43] = xorToString(xorToChars(""));
        table[44] = xorToString(xorToChars(""));
        table[45] = xorToString(xorToChars(""));
        table[46] = xorToString(xorToChars(""));
        table[47] = xorToString(xorToChars(""));
        table[48] = xorToString(xorToChars(""));
        table[49] = xorToString(xorToChars(""));
        table[50] = xorToString(xorToChars(""));
        table[51] = xorToString(xorToChars(""));
        table[52] = xorToString(xorToChars(""));
        table[53] = xorToString(xorToChars(""));
        table[54] = xorToString(xorToChars(""));
        table[55] = xorToString(xorToChars(""));
        table[56] = xorToString(xorToChars(""));
        table[57] = xorToString(xorToChars(""));
        table[58] = xorToString(xorToChars(""));
        table[59] = xorToString(xorToChars(""));
        table[60] = xorToString(xorToChars(""));
        table[61] = xorToString(xorToChars(""));
        table[62] = xorToString(xorToChars(""));
        table[63] = xorToString(xorToChars(""));
        table[64] = xorToString(xorToChars(""));
        table[65] = xorToString(xorToChars(""));
        stringTable = table;
        logger = Logger.getLogger(xorToString(xorToChars("")));
    }

    /**
     * Per-server cap applied in collectBeans; maxBeans is volatile so a change made on another
     * thread is seen by the next query.
     */
    public static int DEFAULT_MAX_BEANS = 1000;
    public static volatile int maxBeans = DEFAULT_MAX_BEANS;
    /**
     * An MBean declaring more attributes than maxAttributes is reported with no attribute values
     * at all; see addAttributes.
     */
    public static int DEFAULT_MAX_ATTRIBUTES = 500;
    public static volatile int maxAttributes = DEFAULT_MAX_ATTRIBUTES;
    /**
     * Shared zero-length arrays handed out by getEmptyObjects and getEmptyStrings, so callers need
     * not allocate their own.
     */
    private static final String[] EMPTY_STRINGS = new String[0];
    private static final Object[] EMPTY_OBJECTS = new Object[0];
    
    /* Query name of the MBeans handed to the loaded bean finder. */
    private ObjectName primaryQueryName;
    
    /* Query name of the MBeans that must also be present before querying. */
    private ObjectName secondaryQueryName;

    /* Reused context passed to the loaded bean finder. */
    private BeanQueryContext fetchContext;
    
    /* Source of the MBean servers, grouped by domain. */
    private MBeanMetricReader serverRegistry;
    
    /**
     * Volatile because it is replaced wholesale by refreshDomainServers rather than changed in
     * place; null until the first domain listing or lookup.
     */
    private volatile Map<String, Set<MBeanServer>> domainServers; 
    
    /**
     * Created lazily on the first primary-domain query when JmxService.appServerType equals
     * SERVER_TYPE_MARKER, then kept for later queries.
     */
    private WebSphereBeanFinder websphereHandler = null; 
    
    /** Filters that exclude attributes and operations of matching ObjectNames */
    public static volatile List<ObjectNameFilter> attributeFilters = Collections.emptyList();
    
    /**
     * Used only by executeOperation to run MBean invocations off the calling thread.
     */
    private final Scheduler executor;

    
    public JmxOperationHandler(Scheduler executor) {
        this.executor = executor;
    }
    
	
	/**
	 * Identifies this service as the handler for JMX sessions.
	 */
	public SESSION_TYPE getSessionType() {
		return SESSION_TYPE.JMX;
	}

	
	/**
	 * Batch handling is not done here and returns null; each event goes through handleOperation.
	 */
	public Set<TransientEventData> handleOperations(Set<TransientOperationEvent> tevd) {
		return null;
	}
	/**
	 * Only the first entry of the request's parameter list is used by each case. An OPERATIONS
	 * value with no case here leaves eventData null, so null is returned; a null op makes the
	 * switch throw NullPointerException, which the catch turns into an error reply.
	 */
	@SuppressWarnings("incomplete-switch")
	public TransientEventData handleOperation(TransientOperationEvent tev){
		// When AgentState.loopFlag is nonzero, the loops in this class stop after their first
		// element; the same flag is read at the start of each method.
		final boolean flag = AgentState.loopFlag != 0;
		try {
			
			// The request description is assembled only when debug logging is on, so ordinary
			// calls pay nothing for the string building.
			if(logger.isDebugEnabled()){
				StringBuilder sb = new StringBuilder();
				sb.append(stringTable[38]);
				sb.append(tev.getOperation());
				sb.append(stringTable[37]);
				sb.append(tev.getSessionType());
				sb.append(stringTable[35]);
				sb.append(tev.getSessionId());
				sb.append(stringTable[15]);
				sb.append(stringTable[39]);
				sb.append(tev.getOpId());
				sb.append(stringTable[43]);
				// Each parameter is printed with a label chosen by its type; a parameter of any
				// other type adds only the separator.
				if(tev.getNvpList() != null){
					for (int i =0; i< tev.getNvpList().length; i++) {
						if (i > 0) {
							sb.append(stringTable[33]);
						}
						ITransientOperationParameters param = tev.getNvpList()[i];
						if(param instanceof MBeanQuery){
							MBeanQuery mBQuery = (MBeanQuery) param;
							sb.append(stringTable[31]);
							sb.append(mBQuery).append("");
						} else if(param instanceof MBeanSetAttribute){
							MBeanSetAttribute mbsa =(MBeanSetAttribute) param;
							sb.append(stringTable[36]);
							sb.append(mbsa).append("");
						} else if(param instanceof MBeanExecuteOperation){
							MBeanExecuteOperation meoe =(MBeanExecuteOperation) param;
							sb.append(stringTable[40]);
							sb.append(meoe).append("");
						}
						if (flag) break;
					}
				}
				sb.append(stringTable[42]);
				logger.debug(sb.toString());
			}
			
			TransientEventData eventData = null;
			ITransientOperationParameters[] parameters = null;
			ITransientOperationResult[] results = null;
			OPERATIONS op = (OPERATIONS) ExitPointNames.enumValueOf(OPERATIONS.class, tev.getOperation());
			switch (op) {
			case GET_JMX_DOMAINS:
				// Listing domains always refreshes the cache, so servers registered since the last
				// call appear, and later lookups in getServersForDomain use the new map.
				domainServers = refreshDomainServers();
				Domains doamins = new Domains();
				doamins.setDomains(domainServers.keySet().toArray(new String[domainServers.keySet().size()]));
				eventData = new TransientEventData();
				eventData.setOperation(tev.getOperation());
				eventData.setOpId(tev.getOpId());
				eventData.setSessionId(tev.getSessionId());
				eventData.setSessionType(tev.getSessionType());
				eventData.setData(new ITransientOperationResult[]{doamins});
				break;
			case QUERY_MBEANS:
				parameters = tev.getNvpList();
				MBean[] mbeans = null;
				// With no parameters mbeans stays null, which becomes an empty MBean array below.
				if(null !=parameters && parameters.length>0){
					MBeanQuery q = (MBeanQuery) parameters[0];
					// Routing by domain, compared case-insensitively: the primary domain goes to
					// the WebSphere finder or queryMBeans depending on the server type, the
					// secondary domain to queryBeans through the loaded class, and any other
					// domain to queryBeans directly.
					if (PRIMARY_DOMAIN.equalsIgnoreCase(q.getDomain())) {
						if (SERVER_TYPE_MARKER.equals(JmxService.appServerType)) {
							if (null == websphereHandler) {
								websphereHandler = new WebSphereBeanFinder(new FrameCollectionContext(logger));
							}
							mbeans = websphereHandler.findBeans(q);
						} else {
							mbeans = queryMBeans(q);
						}
					} else if (SECONDARY_DOMAIN.equalsIgnoreCase(q.getDomain())) {
						mbeans = queryBeans(tev, true);
					} else {
						mbeans = queryBeans(tev, false);
					}
				}
				eventData = new TransientEventData();
				eventData.setOperation(tev.getOperation());
				eventData.setOpId(tev.getOpId());
				eventData.setSessionId(tev.getSessionId());
				eventData.setSessionType(tev.getSessionType());
				// A null result becomes a zero-length array, so the query reply carries an empty
				// array rather than null.
				results = (mbeans == null)? new MBean[0] : mbeans;
				eventData.setData(results);
				break;
			case SET_MBEAN_ATTRIBUTES:
				parameters = tev.getNvpList();
				// The single result slot stays null when there are no parameters or when the
				// target's domain is the primary domain, so such requests get a reply holding one
				// null result instead of an error.
				results = new MBeanOperationResult[1];
				if(null !=parameters && parameters.length>0){
					MBeanSetAttribute q = (MBeanSetAttribute) parameters[0];
			        // A malformed name throws MalformedObjectNameException here, which reaches the
			        // catch and becomes an error reply.
			        ObjectName name = new ObjectName(q.getObjectName());
			        if (!PRIMARY_DOMAIN.equalsIgnoreCase(name.getDomain())) {
						results[0] = setAttribute(q);
			        }
				}
				eventData = new TransientEventData();
				eventData.setOperation(tev.getOperation());
				eventData.setOpId(tev.getOpId());
				eventData.setSessionId(tev.getSessionId());
				eventData.setSessionType(tev.getSessionType());
				eventData.setData(results);
				break;
			case EXECUTE_MBEAN_OPERATION:
				parameters = tev.getNvpList();
				// Same shape as attribute setting: one result slot, left null for the primary
				// domain or a missing parameter.
				results = new MBeanOperationResult[1];
				if(null !=parameters && parameters.length>0){
					MBeanExecuteOperation q = (MBeanExecuteOperation) parameters[0];
			        ObjectName name = new ObjectName(q.getObjectName());
			        if (!PRIMARY_DOMAIN.equalsIgnoreCase(name.getDomain())) {
						results[0] = executeOperation(q);
			        }
				}
				eventData = new TransientEventData();
				eventData.setOperation(tev.getOperation());
				eventData.setOpId(tev.getOpId());
				eventData.setSessionId(tev.getSessionId());
				eventData.setSessionType(tev.getSessionType());
				eventData.setData(results);
				break;
			}
			return eventData;
		} catch (Throwable cause) {
			StringBuilder sb = new StringBuilder();
			
			sb.append(stringTable[32]);
			sb.append(tev.getOperation());
			sb.append(stringTable[37]);
			sb.append(tev.getSessionType());
			sb.append(stringTable[35]);
			sb.append(tev.getSessionId());
			sb.append(stringTable[41]);
			sb.append(tev.getOpId());
			sb.append(stringTable[34]);
			
			final String msg = sb.toString();
			logger.error(msg, cause);
			
			TransientEventData eventData = new TransientEventData();
			eventData.setOperation(tev.getOperation());
			eventData.setOpId(tev.getOpId());
			eventData.setSessionId(tev.getSessionId());
			eventData.setSessionType(tev.getSessionType());
			// The data is an empty MBean array even for set and execute requests; the failure text
			// is the built message followed by the cause's message.
			eventData.setData(new MBean[0]);
			eventData.setExceptionMessage(msg + cause.getMessage());
			
			return eventData;
		}
	}
	
    /**
     * Invokes an MBean operation.
     *
     * @param tio The operation to invoke.
     */
    private MBeanOperationResult executeOperation(final MBeanExecuteOperation tio) {
        // The invocation runs as a task on the scheduler with zero delay while this thread waits
        // on the task with a limit of 10000 passed to task.get; the task is not cancelled here
        // when the wait ends early.
        MBeanInvokeTask invoker = new MBeanInvokeTask(this, tio);
        ScheduledTask task = executor.schedule(invoker, 0L, AgentTimeUnit.SECONDS);
        
        MBeanOperationResult result;
        try {
            // The cast expects MBeanInvokeTask to yield an MBeanOperationResult; any other
            // outcome, including a ClassCastException, lands in the Throwable branch.
            result = (MBeanOperationResult) task.get(10000L);
        } catch (TimeoutException err) {
            // A true first argument marks the result as failed; the message names the operation
            // and carries the exception text.
            result = new MBeanOperationResult(true, stringTable[3] + tio + stringTable[2] + err.getMessage());
            logger.error(stringTable[3] + tio + stringTable[0], err);
        } catch (Throwable th) {
            result = new MBeanOperationResult(true, stringTable[3] + tio + stringTable[1] + th.getMessage());
            logger.error(stringTable[3] + tio + stringTable[1], th);
        }
        
        return result;
    }
	
    /**
     * Attempts to set the attribute value for the given MBean.
     *
     * @param tio The attribute to set.
     */
    private MBeanOperationResult setAttribute(final MBeanSetAttribute tio) {
        // Sets the attribute on every server registered for the object name's domain, converting
        // the value separately for each server through JmxAccessor. With no servers for the domain
        // nothing is set and success is still returned. The first exception stops the loop, so
        // earlier servers may already hold the new value, and an error result with the cause's
        // message is returned.
        final boolean flag = AgentState.loopFlag != 0;
        MBeanOperationResult result = null;
        try {
            ObjectName name = new ObjectName(tio.getObjectName());
            Set<MBeanServer> servers = getServersForDomain(name.getDomain());
            for (MBeanServer server : servers) {
            	Object value = JmxAccessor.convertValueForAttribute(tio.getAttributeName(), tio.getValue(), name, server);
                server.setAttribute(name, new Attribute(tio.getAttributeName(), value));
                if (flag) break;
            }
            // False marks success, mirroring the true used in the failure path.
            result = new MBeanOperationResult(false, "");
        } catch (Exception cause) { 
            result = new MBeanOperationResult(true, cause.getMessage());
            logger.error(stringTable[44] + tio.toString(), cause);
        }
        
        return result;
    }
    
    /**
     * Queries the MBean servers of the requested domain for the selected beans.
     *
     * @param fetchDetails The details of the request.
     * @param isWeblogic Whether the query is run through the class loaded from the server's repository.
     * @return details about the selected beans.
     * @throws MalformedObjectNameException
     */
    private MBean[] queryBeans(final TransientOperationEvent fetchDetails, final boolean isWeblogic) 
            throws MalformedObjectNameException {
        // Builds a JMX query from the request, finds the servers for the domain, and collects
        // matching beans server by server. Returns null when the request has no parameters, which
        // handleOperation turns into an empty array.
        final boolean flag = AgentState.loopFlag != 0;
        ITransientOperationParameters[] tods = fetchDetails.getNvpList();
        List<MBean> mbeans;
        Set<MBeanServer> servers;
        MBeanQuery q = null;
        if (null != tods && tods.length > 0) {
            QueryExp exp = null;
            q = (MBeanQuery) tods[0];
            QueryExpression[] expressions = q.getQueryExpressions();
            // Expressions are folded left to right: with the operator matching stringTable[10]
            // they are joined by Query.and, with stringTable[11] by Query.or. For a, b and c this
            // gives and(and(a, b), c). Any other operator leaves exp null, so servers match on the
            // object name pattern alone.
            if (null != expressions && expressions.length > 0) {
                if (stringTable[10].equals(q.getQueryLogicalOperator())) {
                    for (int i = 0, len = expressions.length; i < len; i++) {
                        if (i == 0) {
                            exp = toQueryExp(expressions[i]);
                        } else {
                            exp = Query.and(exp, toQueryExp(expressions[i]));
                            if (flag) break;
                        }
                    }
                } else if (stringTable[11].equals(q.getQueryLogicalOperator())) {
                    for (int i = 0, len = expressions.length; i < len; i++) {
                        if (i == 0) {
                            exp = toQueryExp(expressions[i]);
                        } else {
                            exp = Query.or(exp, toQueryExp(expressions[i]));
                            if (flag) break;
                        }
                    }
                }
            }
            // Without a pattern only the object names are collected
            boolean bean = false;
            // The name pattern starts with the requested domain; bean becomes true when no MBean
            // pattern is given, and then collectBeans records names only, marked as having no
            // attributes.
            StringBuilder sb = new StringBuilder();
            sb.append(q.getDomain()).append("");
            if (!StringUtils.isEmpty(q.getMbeanPattern())) {
               sb.append(q.getMbeanPattern());
               if (flag) {
                   sb.append("");
                   bean = true;
               }
            } else {
               sb.append("");
               bean = true;
            }
            if (logger.isDebugEnabled() && bean) {
                logger.debug(stringTable[12]);
            }
            String fullPattern = sb.toString();
            // A pattern that is not a valid ObjectName throws MalformedObjectNameException,
            // declared by this method and turned into an error reply by handleOperation.
            ObjectName name = new ObjectName(fullPattern);
            // Servers are looked up by the domain parsed from the pattern, which may trigger a
            // cache refresh in getServersForDomain.
            servers = getServersForDomain(name.getDomain());
            if (logger.isDebugEnabled()) {
                sb = new StringBuilder();
                sb.append(stringTable[5]).append(name.getDomain()).append(stringTable[14]);
                for (MBeanServer server : servers) {
                    sb.append(stringTable[6]).append(server).append(stringTable[15]);
                    if (flag)
                        break;
                }
                sb.append(stringTable[13]);
                logger.debug(sb.toString());
            }
            mbeans = new ArrayList<MBean>();
            for (MBeanServer server : servers) {
                // In this mode the class named by stringTable[8] is loaded from the server's
                // repository and its static method stringTable[4] is invoked with an
                // MBeanQueryAction carrying the same arguments collectBeans takes; a Boolean true
                // ends the server loop, as a true from collectBeans does.
                if (isWeblogic) {
                    try {
                        Class<?> c = loadClassFor(this, server, stringTable[8]);       
                          
                        // A server without a class loader repository yields null here and is
                        // skipped without a log entry at this level.
                        if (c != null) {
                            Method m = c.getMethod(stringTable[4], ReflectionFlags.ACTION_PARAM_TYPES);
                        
                            final MBeanQueryAction action = new MBeanQueryAction(this,
                                                                                 mbeans, 
                                                                                 exp, 
                                                                                 q, 
                                                                                 bean, 
                                                                                 name, 
                                                                                 server);
                        
                            if (((Boolean)m.invoke(null, action)).booleanValue()) {
                                if (!flag) break;
                            }
                        }  
                    }
                    catch (NoSuchMethodException e) {
                        logger.error(stringTable[17], e);
                    }
                    catch (IllegalAccessException e) {
                        logger.error(stringTable[7], e);
                    }
                    catch (InvocationTargetException e) {
                        logger.error(stringTable[16], e);
                    }
                    catch(ClassNotFoundException e) {
                        logger.error(stringTable[9], e);
                    }
                } else if (collectBeans(mbeans, exp, q, bean, name, server) && !flag) {
                    break;
                }
                if (flag) break;
            }
            return  (MBean[]) mbeans.toArray(new MBean[mbeans.size()]);
        }
        return null;
    }
    
    /**
     * Populates the given list with MBeans from the given server.
     *
     * @param mbeans List to populate.
     * @param exp The query selector.
     * @param q The query to perform.
     * @param bean Flag indicating that only the names of the MBeans are collected.
     * @param name The known name of the MBean.
     * @param server The server handler.
     * @return true if the limit is breached.
     */
    private boolean collectBeans(final List<MBean> mbeans, 
                                 final QueryExp exp, 
                                 final MBeanQuery q, 
                                 final boolean bean, 
                                 final ObjectName name, 
                                 final MBeanServer server) {
        // Queries the server with the name pattern and optional expression, then builds one MBean
        // per returned name. The counter is local to this call, so maxBeans caps each server
        // separately: with maxBeans 1000 and 1500 names, 1000 beans are added, an info line is
        // logged and true is returned. Names that vanish or fail introspection are skipped and not
        // counted. Returns false when the cap is not reached.
        final boolean flag = AgentState.loopFlag != 0;
        if (logger.isDebugEnabled()) logger.debug(stringTable[63] + name + "");
        Set<ObjectName> names = server.queryNames(name, exp);
        if (names.size() > 0) {
            int counter  = 0;
            StringBuilder sb = new StringBuilder();
            for (ObjectName aname : names) {
                // The check runs before adding, so exactly maxBeans entries are added; with
                // maxBeans 0 and any matching name nothing is added and true is returned.
                if (counter >= maxBeans) {
                    logger.info(stringTable[62] + maxBeans + stringTable[65]);
                    return true;
                }
                if (bean) {
                    MBean tbb = new MBean();
                    // The builder is shared across names; formatObjectName clears it before each
                    // use.
                    tbb.setObjectName(formatObjectName(aname, sb));
                    tbb.setAttributesPresent(false);
                    tbb.setAttributes(new MBeanAttribute[0]);
                    mbeans.add(tbb);
                    counter++;
                    // In name-only mode this continue skips the detail lookup below.
                    if (!flag) continue;
                }
                try {
                    MBeanInfo info = server.getMBeanInfo(aname);
                    ObjectNameFilter filter = null;
                    // The first filter whose ObjectName pattern applies to this name is used and
                    // later filters are ignored; a null filter excludes nothing.
                    for (ObjectNameFilter onf : attributeFilters) {
                        if (onf.getObjectName().apply(aname)) {
                            filter = onf;
                            break;
                        }
                    }
                    MBean tbb = new MBean();
                    tbb.setObjectName(formatObjectName(aname, sb));
                    // Attributes and operations are both written into the same MBean before it is
                    // added to the list.
                    addAttributes(q, server, aname, filter, tbb, info.getAttributes());
                    addOperations(filter, tbb, info.getOperations());
                    mbeans.add(tbb);
                    ++counter;
                } catch (InstanceNotFoundException ine) {
                    if (logger.isDebugEnabled()) {
                        logger.debug(stringTable[64], ine);
                    }
                } catch (IntrospectionException ine) {
                    if (logger.isDebugEnabled()) {
                        logger.debug(stringTable[64], ine);
                    }
                } catch (ReflectionException ine) {
                    if (logger.isDebugEnabled()) {
                        logger.debug(stringTable[64], ine);
                    }
                }
                if (flag) break;
            }
            if (!flag) 
            	return false;
        }
        if (logger.isDebugEnabled()) logger.debug(stringTable[61] + name + "");
        return false;
    }
    /**
     * Adds operations related to the given MBean.
     *
     * @param filter The filter to apply to the operations.
     * @param tbb The bean to which the operations are added.
     * @param operations The operations and their types.
     */
    private void addOperations(final ObjectNameFilter filter, 
                               final MBean tbb, 
                               final MBeanOperationInfo[] operations) {
        // A filter with a values wildcard drops all operations, leaving the bean's operations
        // unset. A null or empty operations array also leaves them unset. Otherwise each operation
        // not excluded is copied with its return type and, when it has any, its parameter names,
        // descriptions and types.
        final boolean flag = AgentState.loopFlag != 0;
        if (filter != null && filter.isValuesWildcard()) {
            return;
        }
        if (operations != null && operations.length > 0) {
            List<MBeanOperation> tbbs = new ArrayList<MBeanOperation>(operations.length);
            for (MBeanOperationInfo info : operations) {
                if (!isOperationExcluded(filter, info.getName())) {
                    MBeanOperation tbo = new MBeanOperation(info.getName(), info.getDescription());
                    tbo.setReturnType(info.getReturnType());
                    MBeanParameterInfo[] params = info.getSignature();
                    if (params != null && params.length > 0) {
                        MBeanOperationParameter[] tboParams = new MBeanOperationParameter[params.length];
                        for (int i = 0; i < tboParams.length; i++) {
                            MBeanParameterInfo param = params[i];
                            tboParams[i] = new MBeanOperationParameter(param.getName(), param.getDescription(), param.getType());
                            if (flag) break;
                        }
                        tbo.setParameters(tboParams);
                    }
                    tbbs.add(tbo);
                }
                if (flag) break;
            }
            tbb.setOperations(tbbs.toArray(new MBeanOperation[tbbs.size()]));
        }
    }

    
    /**
     * Populates the given MBean data structure with the given set
     * of attributes, unless the attribute limit is exceeded.
     *
     * @param q The query details.
     * @param server The server being queried.
     * @param name The known name of the bean.
     * @param filter The filter to apply to the attributes.
     * @param tbb The bean to be populated.
     * @param attributes The attributes to populate the bean with.
     */
    private void addAttributes(final MBeanQuery q, 
                               final MBeanServer server, 
                               final ObjectName name, 
                               final ObjectNameFilter filter, 
                               final MBean tbb, 
                               final MBeanAttributeInfo[] attributes) {
        // Counts the attributes the MBean declares and compares the count with maxAttributes
        // before reading any value: with maxAttributes 500, an MBean with 501 attributes gets an
        // empty list marked absent, while one with 500 is read in full. Requested attribute names,
        // when given, limit which attributes are read; the map values are unused and serve only
        // for key lookup.
        final boolean flag = AgentState.loopFlag != 0;
        int counter = 0;
        if (null != attributes && attributes.length > 0) {
            if (logger.isDebugEnabled()) {
                logger.debug(stringTable[54] + attributes.length + stringTable[49] + name + "");
            }
            if ((counter += attributes.length) > maxAttributes) {
                tbb.setAttributesPresent(false);
                tbb.setAttributes(new MBeanAttribute[0]);
                if (logger.isDebugEnabled()) {
                    logger.debug(stringTable[57] + counter + stringTable[50] + maxAttributes + stringTable[46] + tbb.getObjectName() + "");
                }
            } else {
                final Map<String, Object> filtered;
                
                boolean requested = false;
                final String[] selected = q.getAttributesToTrend();
                if (null != selected && selected.length > 0) {
                    requested = true;
                    if (logger.isTraceEnabled()) {
                        final StringBuilder sb = new StringBuilder();
                        sb.append(stringTable[59]);
                        for (String attribute : selected) {
                            sb.append(attribute);
                            if (flag) break;
                        }
                        sb.append("");
                        logger.trace(sb.toString());
                    }
                    filtered = new HashMap<String, Object>(selected.length);
                    for (String attribute : selected) {
                        filtered.put(attribute, null);
                        if (flag) break;
                    }
                } else {
                    filtered = null;
                    if (logger.isTraceEnabled()) {
                        logger.trace(stringTable[53]);
                    }
                }
                List<MBeanAttribute> named = new ArrayList<MBeanAttribute>(attributes.length);
                for (int i = 0; i < attributes.length; i++) {
                    MBeanAttributeInfo attribute = attributes[i];
                    // An attribute is read when no names were requested or when its name is among
                    // the requested ones, and only if the filter does not exclude it.
                    if (!requested || filtered.containsKey(attribute.getName()) || flag) {
                        if (!isAttributeExcluded(filter, attribute.getName())) {
                            try {
                                Object value = server.getAttribute(name, attribute.getName());
                                if (null != value) {
                                    List<MBeanAttribute> values = new ArrayList<MBeanAttribute>();
                                    // One attribute value may expand into several MBeanAttribute
                                    // entries, for example for composite values, depending on
                                    // JmxAccessor.collectAttribute.
                                    JmxAccessor.collectAttribute(attribute.getName(), value, values, attribute);
                                    named.addAll(values);
                                    if (logger.isTraceEnabled()) {
                                        logger.trace(stringTable[56] + values.size() + stringTable[45] + attribute + stringTable[48] + tbb.getObjectName() + "");
                                    }
                                    if (!flag) continue;
                               }
                                if (logger.isDebugEnabled()) {
                                    logger.debug(stringTable[58] + attribute.getName() + stringTable[55]);
                                }
                                // Null values are skipped after a debug line; the debug log below
                                // is reached only for attributes the filter excludes.
                                continue;
                            } catch (Exception cause) {
                                if (logger.isDebugEnabled()) {
                                    logger.debug(stringTable[47] + attribute + stringTable[60] + cause.getMessage());
                                }
                                if (!flag) continue;
                            }
                        }
                        if (logger.isDebugEnabled()) {
                            logger.debug(stringTable[51] + attribute + "");
                        }
                    }
                    if (flag) break;
                }
                tbb.setAttributes(named.toArray(new MBeanAttribute[named.size()]));
            }
            // Returning here means the closing debug message below is logged only when the MBean
            // declares no attributes.
            if (!flag) return;
        }
        if (logger.isDebugEnabled()) {
            logger.debug(stringTable[52] + name + "");
        }
    }


    /**
     * Indicates if the given attribute is excluded by the filter.
     *
     * @param filter The configuration information.
     * @param attribute The attribute to check.
     * @return true if the attribute is excluded.
     */
    private boolean isAttributeExcluded(final ObjectNameFilter filter, final String attribute) {
        // A properties wildcard excludes every attribute; otherwise an attribute is excluded when
        // its name is a key of the filter's property map. Without a filter nothing is excluded.
        if (null != filter) {
            return filter.isPropertiesWildcard() || filter.getPropertyKeys().containsKey(attribute);
        }
        return false;
    }
    
    /**
     * Indicates if the given operation is excluded by the filter.
     *
     * @param filter The configuration information.
     * @param operation The operation to check.
     * @return true if the operation is excluded.
     */
   private boolean isOperationExcluded(final ObjectNameFilter filter, final String operation) {
       // A values wildcard excludes every operation; otherwise an operation is excluded when its
       // name is a key of the filter's value map. Without a filter nothing is excluded.
       if (null != filter) {
           return filter.isValuesWildcard() || filter.getValueKeys().containsKey(operation);
       }
       return false;
   }
    
    /** 
     * Returns servers associated with the given domain.  The
     * cache is updated if the domain is unknown.
     *
     * @param domain The desired domain.
     * @return a collection for MBean servers that handle the given domain.
     */
    private Set<MBeanServer> getServersForDomain(String domain) {
        // A missing cache is filled first; a domain absent from it triggers one more refresh and a
        // second lookup. If the domain is still absent an empty immutable set is returned, so
        // callers simply loop zero times. Each lookup of an unknown domain repeats the refresh.
        if (null == domainServers) {
            domainServers = refreshDomainServers();
        }
        Set<MBeanServer> servers = domainServers.get(domain);
        if (null == servers) {
            domainServers = refreshDomainServers();
            servers = domainServers.get(domain);
        }
        if (null != servers) {
            return servers;
        }
        return Collections.emptySet();
    }
    
    /**
     * Handles queries of the primary domain through the bean finder
     * loaded from each server's class loader repository.  Any failure
     * outside the per-server handling is rethrown as a RuntimeException.
     *
     * @param q The query to execute.
     * @return details about the selected MBeans.
     */
    @SuppressWarnings("unchecked")
    private MBean[] queryMBeans(MBeanQuery q) {
        // Query names are built lazily from stringTable entries and kept; stopSession clears only
        // primaryQueryName. For each server both names must match at least one MBean, otherwise
        // the server is skipped with a warning. The loaded class's static method is called with
        // the shared fetchContext, whose server, object name and query are overwritten for each
        // server, so this path must not run concurrently. Per-server failures are logged and
        // skipped; anything else is wrapped in a RuntimeException for handleOperation to catch.
        final boolean flag = AgentState.loopFlag != 0;
        try {
            Set<MBeanServer> servers = getServersForDomain(PRIMARY_DOMAIN);
            if (null == primaryQueryName) {
                primaryQueryName = new ObjectName(stringTable[25]);
            }
            if (null == secondaryQueryName) {
                secondaryQueryName = new ObjectName(stringTable[29]);
            }
            List<MBean> beans = new ArrayList<MBean>();
            for (MBeanServer server : servers) {
                try {
                    Set<ObjectName> primaryNamesActive = server.queryNames(primaryQueryName, null);
                    Set<ObjectName> secondaryNames = server.queryNames(secondaryQueryName, null);
                    if (primaryNamesActive.isEmpty()) {
                        logger.warn(stringTable[30] + server + "");
                        if (!flag) continue;
                        
                    }      
                    if (secondaryNames.isEmpty()) {
                        logger.warn(stringTable[26] + server + "");
                        if (!flag) continue;
                    }
     
                    if (logger.isDebugEnabled()) {
                        logger.debug(stringTable[28] + server + "");
                    }
                    Class<?> c = loadClassFromRepository(server, stringTable[8]);                     
                    
                    if (c != null) {
                        Method m = c.getMethod(stringTable[4], ReflectionFlags.ACTION_PARAM_TYPES);
                        if (null == fetchContext) {
                            fetchContext = new BeanQueryContext(this, null);
                        }
                        fetchContext.server = server;
                        // queryNames returns a Set, so when several MBeans match, the one taken
                        // here is whichever the iterator yields first.
                        fetchContext.objectName = primaryNamesActive.iterator().next();
                        fetchContext.query = q;
                        MBean[] batch = (MBean[]) m.invoke(null, fetchContext);
                        if (null != batch) {
                            beans.addAll(Arrays.asList(batch));
                        }
                    }
                    
                } catch (Throwable cause) {
                    logger.error(stringTable[27], cause);
                }
                if (flag) break;
            }
            return (MBean[]) beans.toArray(new MBean[beans.size()]);
        } catch (Throwable cause) {
            throw new RuntimeException(cause);
        }
    }
    
    private Class<?> loadClassFromRepository(MBeanServer server, String classname) throws ClassNotFoundException {
        Class<?> fromRepository = null;
        // A server without a repository gives null and a debug line; a ClassNotFoundException from
        // loadClass is thrown to the caller, which catches it in both queryBeans and queryMBeans.
        ClassLoaderRepository repository = MBeanServerFactory.getClassLoaderRepository(server);
        if (null != repository) {
            fromRepository = repository.loadClass(classname);
            if (null != fromRepository && logger.isTraceEnabled()) {
                logger.trace(stringTable[19] + classname + stringTable[18] + repository + "");
            }
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug(stringTable[20] + server + "");
            }
        }
        return fromRepository;
    }

    
    /**
     * Builds the name from its domain and its key property list as given when the name was
     * created, unlike getCanonicalName, which sorts keys. The builder is cleared first so callers
     * can reuse one builder across names.
     */
    private String formatObjectName(final ObjectName name, final StringBuilder sb) {
        sb.setLength(0);
        sb.append(name.getDomain()).append("").append(name.getKeyPropertyListString());
        return sb.toString();
    }
    
    /**
     * Four expression types map to Query.match (wildcard pattern with * and ?), anySubString,
     * initialSubString and finalSubString on the named attribute; for example attribute State with
     * value Run under anySubString matches Running. An unrecognised type returns null.
     */
    private QueryExp toQueryExp(final QueryExpression exp) {
        QueryExp qexp = null;
        String attributeName = exp.getName();
        String attributeValue = exp.getVaue();
        if (stringTable[24].equals(exp.getQueryExpressionType())) {
            qexp = Query.match(Query.attr(attributeName), Query.value(attributeValue));
        } else if (stringTable[23].equals(exp.getQueryExpressionType())) {
            qexp = Query.anySubString(Query.attr(attributeName), Query.value(attributeValue));
        } else if (stringTable[21].equals(exp.getQueryExpressionType())) {
            qexp = Query.initialSubString(Query.attr(attributeName), Query.value(attributeValue));
        } else if (stringTable[22].equals(exp.getQueryExpressionType())) {
            qexp = Query.finalSubString(Query.attr(attributeName), Query.value(attributeValue));
        }
        return qexp;
    }
    
    /**
     * Attempts to acquire the latest state of the server registry.
     *
     * @return the latest information about the servers.
     */
    private Map<String, Set<MBeanServer>> refreshDomainServers() {
        // The reader is created once, with the servers MBeanServerFactory.findMBeanServer(null)
        // finds at that first call, and reused by later refreshes.
        if (serverRegistry == null) {
            serverRegistry = new MBeanMetricReader(new FrameCollectionContext(logger), MBeanServerFactory.findMBeanServer(null));
        }
        return serverRegistry.readServers();
    }
    
    /**
     * Converts a numeric value into a Long instance.  Arrays and
     * other values are returned as String instances.
     *
     * @param value The value to convert.
     * @return normalized value.
     */
    public Object normalizeValue(final Object value) {
        // Integral types widen to Long; Float and Double are truncated toward zero, so 3.9 becomes
        // 3 and -3.9 becomes -3. A String is parsed as a long, then as a double and truncated:
        // "42" gives 42, "4.7" gives 4, "NaN" gives 0, and "abc" stays the String. Arrays become
        // text through arrayToString, and other objects become their toString. A null value throws
        // NullPointerException at getClass.
        Object normalized = null;
        if (value.getClass().isArray()) {
            normalized = arrayToString(value);
        } else if (value instanceof Long) {
            normalized = ((Long) value).longValue();
        } else if (value instanceof Integer) {
            normalized = ((Integer) value).longValue();
        } else if (value instanceof Float) {
            normalized = ((Float) value).longValue();
        } else if (value instanceof Double) {
            normalized = ((Double) value).longValue();
        } else if (value instanceof Short) {
            normalized = ((Short) value).longValue();
        } else if (value instanceof Byte) {
            normalized = ((Byte) value).longValue();
        } else if (value instanceof String) {
            try {
                normalized = Long.parseLong((String) value);
            } catch (NumberFormatException ignore) {
                try {
                    normalized = Double.valueOf(Double.parseDouble((String) value)).longValue();
                } catch (NumberFormatException nfe) {
                    normalized = value;
                }
            }
        } else {
            normalized = value.toString();
        }
        return normalized;
    }
    
    /**
     * Parses through an array, adding the normalized string value
     * of each non-null element found.
     *
     * @param array The array to transform.
     * @return string representation of the array.
     */
	private Object arrayToString(Object array) {
        // java.lang.reflect.Array lets this accept primitive arrays as well as object arrays. Each
        // non-null element is normalised recursively, so nested arrays are handled; a null element
        // adds nothing but its separator.
        final boolean flag = AgentState.loopFlag != 0;
        StringBuilder sb = new StringBuilder();
        sb.append("");
        for (int i = 0, l = Array.getLength(array); i < l; i++) {
            if (i > 0) {
                sb.append("");
            }
            Object elem = Array.get(array, i);
            if (null != elem) {
                sb.append(normalizeValue(elem).toString());
            }
            if (flag) break;
        }
        sb.append("");
        return sb.toString();
    }

    /**
     * Scheduling is not done by this handler; the call has no effect.
     */
    public void scheduleOperations(Set<TransientOperationEvent> eventData, TransientResultCallback transientEventContext) {
    }

    /**
     * Has no effect, like scheduleOperations.
     */
    public void scheduleOperation(TransientOperationEvent eventData, TransientResultCallback transientEventContext) {    
    }

    /**
     * Marks the session active; the same value is returned by getSessionId.
     */
    public void setTarget(String target) {
        this.target = target;
    }
    
    /**
     * Clears only the cached query context; target and cached query names are kept.
     */
    public void onSessionCleanup(String sessionId) {
        // the bean query cached for the session's last run is looked up again in the next one
        this.fetchContext = null;
    }

    /**
     * The argument is not used. Clears the session, so isActive becomes false, and drops the
     * cached context and primary query name; secondaryQueryName is kept.
     */
    public void stopSession(String target) {
        this.target = null;
        this.fetchContext = null; 
        this.primaryQueryName = null; 
    }
    
    public String getSessionId() {
        return target;    
    }
    
    public boolean isActive() {
       return (null != target);
    }

    /**
     * Results are returned directly by handleOperation, so nothing is collected here.
     */
    public List<TransientEventData> collectResults() {
        return null;
    }

    /**
     * These package-level static bridges give other classes of this package access to private
     * members and state of a given handler.
     */
    static Set getDomainServersFor(JmxOperationHandler processor, String domain) {
        return processor.getServersForDomain(domain);
    }

    static Object[] getEmptyObjects() {
        return EMPTY_OBJECTS;
    }

    static String[] getEmptyStrings() {
        return EMPTY_STRINGS;
    }

    static Logger getLogger() {
        return logger;
    }

    /**
     * Passes a raw List through to collectBeans, so the caller must supply a list that holds only
     * MBean elements.
     */
    static boolean collectBeansFor(JmxOperationHandler processor, 
                                   List list, 
                                   QueryExp exp, 
                                   MBeanQuery q, 
                                   boolean bean, 
                                   ObjectName name, 
                                   MBeanServer server) {
        return processor.collectBeans(list, exp, q, bean, name, server);
    }

    /**
     * queryBeans itself loads its query class through this bridge.
     */
    static Class loadClassFor(JmxOperationHandler processor, MBeanServer server, String classname)
            throws ClassNotFoundException {
        return processor.loadClassFromRepository(server, classname);
    }

    /**
     * A single-character input has its only character XORed with 70; longer inputs come back
     * unchanged as a new char array, which xorToString then changes in place.
     */
    private static char[] xorToChars(String s) {
        char[] chars = s.toCharArray();
        if(chars.length < 2) chars[0] = (char)(chars[0] ^ 70);
        return chars;
    }

    /**
     * Each character is XORed in place with a mask that cycles every five positions, so running
     * the same pass twice gives back the input. The result is interned, so equal table entries
     * share one String instance.
     */
    private static String xorToString(char[] chars) {
        for(int i = 0, mask; i<chars.length; i++) {
            switch(i%5) {
                case 0: mask = 94; break;
                case 1: mask = 64; break;
                case 2: mask = 67; break;
                case 3: mask = 17; break;
                default: mask = 70;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }
}
