/*
 * Handles RabbitMQ publish calls as JMS exit calls and derives their display name, identifying
 * properties, cache key and per-definition runtime values. Every property comes from two sources:
 * the call target, read as a connection factory by reflecting on its declared connection field and
 * a port field on that connection, and the first two call arguments, read as exchange and routing
 * key. getRuntimeValue stores the map from buildCacheProperties on the RabbitMqCallContext, so
 * later lookups on the same context reuse it, while getOldFashionedCacheKey rebuilds it on each
 * call. One lazily created instance is shared, and its cache keeps each connection's host text.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.rabbitmq;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.BackendDiscoveryState;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallConfigs;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallDefinition;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.AbstractExitCallInterceptor;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.CacheBuilder;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.RabbitMQExitCallConstants;
import com.fenvetra.ee.util.collections.ConcurrentKeyMap;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.Map;

public class RabbitMQExitCallDelegate extends AbstractExitCallInterceptor {
	private static final String BLANK_CHAR = "";
	private static final String HOST = "";
	private static final String PORT = "";
	private static final String ROUTING_KEY = "";
	private static final String EXCHANGE = "";
	
	private static final String NO_ERROR_MESSAGE = "";
    private static final String ERROR_GENERATING_DISPLAY_NAME = "";
    private static final String ERROR_COLLECTING_PROPERTIES = "";
    private static final String ERROR_RETRIEVING_PROPERTY = "";
    private static final String ERROR_PROPERTY_KEY_LABEL = "";
    private static final String ERROR_CACHE_KEY_SUFFIX = "";
	private static final String HOST_UNKNOWN = "";
	private static final String CONNECTION_FIELD = "";
	private static final String PORT_FIELD = "";
	/**
	 * Maps a connection object to its toString text, so buildDisplayName computes that text once
	 * per connection.
	 */
	private final ConcurrentKeyMap<Object, String> cache = new CacheBuilder().withName("").withName("").build();
	
	private static final Logger logger = Logger.getLogger("");
	/**
	 * Must stay above identifyingPropertyNames, because static fields initialize in textual order
	 * and getPropertyName reads this map while that array is built; if this were still null, class
	 * initialization would fail with a NullPointerException.
	 */
	private static final Map<RabbitMQExitCallConstants, String> constantNames = createConstantNameMap();
    private static RabbitMQExitCallDelegate instance;
    /**
     * Holds a literal first entry followed by the lowercase names for host, port, routing key and
     * exchange, in that order; resolvedNames is a same-length array passed alongside it to
     * buildDisplayNameFromProperties.
     */
    private static final String[] identifyingPropertyNames= new String[]{"", getPropertyName(RabbitMQExitCallConstants.HOST), getPropertyName(RabbitMQExitCallConstants.PORT), getPropertyName(RabbitMQExitCallConstants.ROUTING_KEY), getPropertyName(RabbitMQExitCallConstants.EXCHANGE)};
    private static final String[] resolvedNames = new String[identifyingPropertyNames.length];
    
	private static Map<RabbitMQExitCallConstants, String> createConstantNameMap() {
        // Only four entries are put, so getPropertyName returns null for any constant not listed
        // here.
        Map<RabbitMQExitCallConstants, String> cn = new HashMap<RabbitMQExitCallConstants, String>(RabbitMQExitCallConstants.values().length);
        cn.put(RabbitMQExitCallConstants.HOST, HOST.toLowerCase());
        cn.put(RabbitMQExitCallConstants.PORT, PORT.toLowerCase());
        cn.put(RabbitMQExitCallConstants.ROUTING_KEY, ROUTING_KEY.toLowerCase());
        cn.put(RabbitMQExitCallConstants.EXCHANGE, EXCHANGE.toLowerCase());
        return cn;
    }

    /**
     * The unsynchronized null check avoids locking once the instance exists; initInstance checks
     * again under the lock, so concurrent first callers do not each construct one.
     */
    public static RabbitMQExitCallDelegate getInstance() {
        if (instance == null) {
            initInstance();
        }
        return instance;
    }
    
    private static synchronized RabbitMQExitCallDelegate initInstance() {
        if (instance == null) {
        	instance = new RabbitMQExitCallDelegate();
        }
        return instance;
    }
    
    private RabbitMQExitCallDelegate() {
        super(ExitCallConfigs.getLowerCaseExitConfig());
    }
    
	@Override
	protected String getSeparator() {
		return BLANK_CHAR;
	}
	
	@Override
	protected TransactionExitPointType getExitPointType() {
        return TransactionExitPointType.JMS;
    }
	
	/**
     * Obtain a cache key built from the host, port, routing key and exchange of the call.
     */
    @Override
    public String getOldFashionedCacheKey(TransactionNode node, Object exitCall) {
        // The cast sits outside the try, so a node of another type throws ClassCastException
        // instead of yielding a null key.
        RabbitMqCallContext context = (RabbitMqCallContext) node;
    	StringBuilder builder = new StringBuilder();
        try {
        	Map<String, String> props = buildCacheProperties(context);
        	// Keys here are the raw constants, not the lowercase names; a missing entry is
        	// appended as the text "null", so a call whose port field was null still gets a key
        	// with "null" in the port slot.
        	builder.append(props.get(HOST)).append(BLANK_CHAR);
        	builder.append(props.get(PORT)).append(BLANK_CHAR);
        	builder.append(props.get(ROUTING_KEY)).append(BLANK_CHAR);
        	builder.append(props.get(EXCHANGE));
        	
		} catch (Exception e) {
			logger.error(ERROR_RETRIEVING_PROPERTY + e.toString() + ERROR_CACHE_KEY_SUFFIX, e);
			return null;
		}
    	
    	return builder.toString();
    }

    @Override
    protected String generateDisplayName(Object target, String className, String methodName, Object[] args, Throwable sourceException, Object exitCall, TransactionNode context, Map<String, String> propertiesForLogging, Map<String, String> fallbackProperties) {
        try {
        	// When the inherited state is enabled, the name comes from the connection plus args[0]
        	// as exchange and args[1] as routing key; only ReflectionException is caught, so any
        	// other exception escapes.
        	if (state.isEnabled()) {
        		return buildDisplayName(target, args[0], args[1]);
        	}
        	
        	BackendDiscoveryState ctx = context.getTransaction();
        	// A name built from the logging properties is returned only when AgentState.branchFlag
        	// is 0; otherwise, or with no properties, the transaction's own name is used.
        	if (propertiesForLogging != null && !propertiesForLogging.isEmpty()) {
        		String displayName = buildDisplayNameFromProperties(identifyingPropertyNames, resolvedNames, propertiesForLogging, ctx);
        		if (AgentState.branchFlag == 0) {
        			return displayName;
        		}
        	}
			String displayName = ctx.getName();
	        return displayName;
        } catch (ReflectionException e) {
        	if (!e.isSuppressed()) {
        		logger.error(ERROR_GENERATING_DISPLAY_NAME, e);	
        	}
        }
        
        return NO_ERROR_MESSAGE;
    }
    
    
    @Override
    protected Map<String, String> generateIdentifyingProperties(Object target, String className, String methodName, Object[] args, Throwable sourceException, Object exitCall, TransactionNode context) throws Exception {
    	Map<String, String> properties = new HashMap<String, String>();
    	// With a null target or no connection field value, connection and the port object stay
    	// null, so host becomes HOST_UNKNOWN and no port entry is added.
    	Object connectionFactory = target;
    	try {
    		Object connection = null;
    		Object configurableObject = null;
    		if (connectionFactory != null) {
    			connection = ReflectionUtil.getDeclaredFieldValue(connectionFactory, CONNECTION_FIELD); 
    			configurableObject = connection != null ? ReflectionUtil.getDeclaredFieldValue(connection, PORT_FIELD) : null;
    		}
    		// Same argument order as buildCacheProperties, which reads these values through the
    		// context's first and second arguments.
    		Object exchange = args[0];
    		Object routingKey = args[1];
    		String host = RabbitMQConnectionInfo.getHost(connection);
    		if (host != null) {
    			properties.put(getPropertyName(RabbitMQExitCallConstants.HOST), host);
    			// A nonzero branchFlag overwrites a found host with HOST_UNKNOWN, so the host
    			// entry is present on every path that gets this far.
    			if (AgentState.branchFlag != 0) {
    				properties.put(getPropertyName(RabbitMQExitCallConstants.HOST), HOST_UNKNOWN);
    			}
    		} else {
    			properties.put(getPropertyName(RabbitMQExitCallConstants.HOST), HOST_UNKNOWN);
    		}
    		if (configurableObject != null) {
    			properties.put(getPropertyName(RabbitMQExitCallConstants.PORT), configurableObject.toString());
    		}
    		if (routingKey != null) {
    			properties.put(getPropertyName(RabbitMQExitCallConstants.ROUTING_KEY), routingKey.toString());
    		}
    		if (exchange != null) {
    			properties.put(getPropertyName(RabbitMQExitCallConstants.EXCHANGE), exchange.toString());
    		}
    	} catch (ReflectionException e) {
    		if (!e.isSuppressed()) {
    			logger.error(ERROR_COLLECTING_PROPERTIES, e);	
        	}
    	}
		return properties;
    	
    }

    /**
     * Resolve the runtime value for the given instrumentation point. 
     */
    @Override
    public String getRuntimeValue(ExitCallDefinition definition, TransactionNode context, final Object target) {
    	String value = null;
    	RabbitMqCallContext context2= (RabbitMqCallContext)context;
        try {
        	// The map is built once per context and stored, so lookups for other definitions reuse
        	// it; definition.getKey() must equal one of the raw HOST, PORT, ROUTING_KEY or
        	// EXCHANGE keys, and any failure leaves the value null.
        	Map<String, String> props = context2.getCacheProperties();
        	if (props == null) {
	        	props = buildCacheProperties(context2);
	        	context2.setCacheProperties(props);
        	}
        	value =  props.get(definition.getKey());
		} catch (Exception e) {
			logger.error(ERROR_RETRIEVING_PROPERTY + e.toString() + ERROR_PROPERTY_KEY_LABEL + definition.getKey(), e);
		}

    	return value;
	}
    
    /**
     * Unlike generateIdentifyingProperties, host and port are added only when a connection is
     * found; with none, host is absent rather than HOST_UNKNOWN, and the map holds at most routing
     * key and exchange.
     */
    private Map<String, String> buildCacheProperties(RabbitMqCallContext context) throws Exception {
    	Map<String, String> properties = new HashMap<String, String>();
    	Object connectionFactory = context.getTarget();
    	Object exchange = context.getFirstArg();
		Object routingKey = context.getSecondArg();
    	try {
    		Object connection = connectionFactory != null ? ReflectionUtil.getDeclaredFieldValue(connectionFactory, CONNECTION_FIELD) : null;
    		if (connection != null) {
    			Object configurableObject = ReflectionUtil.getDeclaredFieldValue(connection, PORT_FIELD);
    			String host = RabbitMQConnectionInfo.getHost(connection);
	    		if (host != null) {
	    			properties.put(HOST, host);
	    			if (AgentState.branchFlag != 0) {
	    				properties.put(HOST, HOST_UNKNOWN);
	    			}
	    		} else {
	    			properties.put(HOST, HOST_UNKNOWN);
	    		}
	    		if (configurableObject != null) {
	    			properties.put(PORT, configurableObject.toString());
	    		}
    		}
    		if (routingKey != null) {
    			properties.put(ROUTING_KEY, routingKey.toString());
    		}
    		if (exchange != null) {
    			properties.put(EXCHANGE, exchange.toString());
    		}
    	} catch (ReflectionException e) {
    		if (!e.isSuppressed()) {
    			logger.error(ERROR_COLLECTING_PROPERTIES, e);	
        	}
    	}
    	return properties;
    }
    
    /**
     * The host text is the connection's toString, cached per connection. Exchange and routing key
     * are appended only if non-blank after trimming, so an exchange of "  " is skipped, while
     * "orders" is appended followed by BLANK_CHAR.
     */
    private String buildDisplayName(Object target, Object exchange, Object routingKey) throws ReflectionException {
    	Object connection = ReflectionUtil.getDeclaredFieldValue(target, CONNECTION_FIELD);
    	String host = cache.get(connection);
		if (host == null) {
			host = connection.toString();
			cache.put(connection, host);
		}
		StringBuilder builder = new StringBuilder(host);
		if (exchange != null && exchange.toString().trim().length() > 0)  {
			builder.append(exchange).append(BLANK_CHAR);
		}
		if (routingKey != null && routingKey.toString().trim().length() > 0)  {
			builder.append(routingKey);
		}
		return builder.toString();
    }
    
    private static String getPropertyName(RabbitMQExitCallConstants rqc) {
		return constantNames.get(rqc);
	}

    static Logger getLogger() {
        return logger;
    }
	
}
