package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.rabbitmq;

import org.apache.log4j.Logger;

abstract class AbstractRabbitMQPropertyAccessor implements RabbitMqFieldAccessor {
    private static final Logger logger = Logger.getLogger("");
    
    private static final String DENY_READ_FROM_FIELD = ("");

    private static final String DENY_READ_SUFFIX = ("");

    private static final String NULL_META = ("");
    
    private static final String CACHING_META = ("");

    private static final String NO_STATE_META = ("");
    
    private final ThreadLocal<PropertyAccessState> state = new ThreadLocal<PropertyAccessState>();
    
	/** 
	 * Extracts the target object from the supplied object and records it in the
	 * access state of the current thread.
	 * 
	 * @param methodToContextObject the object to extract the target from
	 */
	public void detach(Object methodToContextObject) throws Exception {
		Object activeMQQueue = null;
		PropertyAccessState traceInstrumentation = null;
		activeMQQueue = this.extract(methodToContextObject);
		if (activeMQQueue != null) {
			traceInstrumentation = getOrCreateState(activeMQQueue);
		
			if (traceInstrumentation != null) {
				traceInstrumentation.capture(activeMQQueue);
				if (logger.isDebugEnabled()) {
					logger.debug(CACHING_META);
				}
			} else if (logger.isDebugEnabled()) {
				logger.debug(NULL_META);
			}
		}
	
		if (logger.isDebugEnabled() && activeMQQueue == null) {
			logger.debug( DENY_READ_FROM_FIELD + methodToContextObject + DENY_READ_SUFFIX);
		}
	}


	
	/**
	 * Looks up the value for the given key through the access state of the current thread.
	 * 
	 * @param context
	 * @param key
	 * @return the value found, or null
	 * @throws Exception
	 */
	protected Object lookupValue(Object context, String key) throws Exception {
		final PropertyAccessState traceInstrumentation = getOrCreateState(context);
		
		if (traceInstrumentation != null) {
			return traceInstrumentation.lookup(context, key);
		} else {
			if (logger.isDebugEnabled()) {
				logger.debug(NO_STATE_META);
			}
			return null;
		}
	}

	private PropertyAccessState getOrCreateState(Object contextObject) throws Exception {
		PropertyAccessState state = this.state.get();
			
		if (state == null) {
			state = new PropertyAccessState(contextObject.getClass());
			this.state.set(state);
		}
		return state;
	}
	
}
