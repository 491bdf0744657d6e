/*
 * Copies a value from the current thread's property access state onto a context object. extract
 * reads one named field; attach passes that field's object to the inherited lookupValue, which
 * uses or creates the thread's PropertyAccessState. A non-null result is written back into the
 * same field, replacing the extracted object. When the field or the lookup result is null, nothing
 * is written and only debug messages are logged.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.rabbitmq;

import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

class RabbitMQFieldWriter extends AbstractRabbitMQPropertyAccessor  {
	private static final Logger logger = Logger.getLogger("");
    private static final String UNABLE_TO_OBTAIN_CONTEXT = ("");
    private static final String CONTEXTUAL_META = ("");
    public static final String fieldName = "";

	
	public void attach(Object contextObject, String key) throws Exception {
		Object connectionFactory = extract(contextObject);
		if (connectionFactory != null) {
			Object value = lookupValue(connectionFactory, key);
			
			if (value != null) {
				ReflectionUtil.setFieldValue(contextObject.getClass(), contextObject, fieldName, value);
			} else if (logger.isDebugEnabled()) {
				logger.debug(CONTEXTUAL_META);
			}
		}else if (logger.isDebugEnabled()){
			logger.debug(UNABLE_TO_OBTAIN_CONTEXT);
		}
    
	}
	
	public Object extract(Object methodToContextObject) throws Exception{
		return ReflectionUtil.getFieldValue(methodToContextObject,fieldName);
	}
}
